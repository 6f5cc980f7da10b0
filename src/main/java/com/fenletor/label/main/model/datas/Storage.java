/*
 * Model of one storage entry from JSON: a numeric id, a type and a code, names under _en and _tc
 * keys, and a colour code string.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Storage implements Serializable {

	/**
	 * Java deserialization of instances saved earlier fails if this number changes.
	 */
	private static final long serialVersionUID = -1544334444982645769L;

	/**
	 * Time uses the same storage_id key. ListItem also carries storage_type and storage_code, but
	 * there the keys also accept a trailing space, while here they must match exactly.
	 */
	@SerializedName("storage_id")
	@Expose
	private Long storageId;

	@SerializedName("storage_type")
	@Expose
	private String storageType;

	@SerializedName("storage_code")
	@Expose
	private String storageCode;

	public Long getStorageId() {
		return storageId;
	}

	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	public String getStorageType() {
		return storageType;
	}

	public void setStorageType(String storageType) {
		this.storageType = storageType;
	}

	public String getStorageCode() {
		return storageCode;
	}

	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}

	public String getStorageNameEn() {
		return storageNameEn;
	}

	public void setStorageNameEn(String storageNameEn) {
		this.storageNameEn = storageNameEn;
	}

	public String getStorageNameTc() {
		return storageNameTc;
	}

	public void setStorageNameTc(String storageNameTc) {
		this.storageNameTc = storageNameTc;
	}

	public String getColorCode() {
		return colorCode;
	}

	public void setColorCode(String colorCode) {
		this.colorCode = colorCode;
	}

	@SerializedName("storage_name_en")
	@Expose
	private String storageNameEn;

	@SerializedName("storage_name_tc")
	@Expose
	private String storageNameTc;


	/**
	 * Stored as given in the JSON. No format is checked.
	 */
	@SerializedName("color_code")
	@Expose
	private String colorCode;

}
