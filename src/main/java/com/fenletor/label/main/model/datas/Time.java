/*
 * Model of one timing rule for a storage: the storage id and code, a time_type, and a caculate
 * type with a numeric value and labels under _en and _tc keys.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Time implements Serializable{


	private static final long serialVersionUID = -8370516100112754441L;

	/**
	 * storage_id and storage_code use the same keys as Storage, so a Time can be matched to a
	 * Storage by either one.
	 */
	@SerializedName("storage_id")
	@Expose
	private Long storageId;

	public Long getStorageId() {
		return storageId;
	}

	public void setStorageId(Long storageId) {
		this.storageId = storageId;
	}

	public String getStorageCode() {
		return storageCode;
	}

	public void setStorageCode(String storageCode) {
		this.storageCode = storageCode;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public String getCaculateType() {
		return caculateType;
	}

	public void setCaculateType(String caculateType) {
		this.caculateType = caculateType;
	}

	public Long getCaculateValue() {
		return caculateValue;
	}

	public void setCaculateValue(Long caculateValue) {
		this.caculateValue = caculateValue;
	}

	public String getCaculateLabelEn() {
		return caculateLabelEn;
	}

	public void setCaculateLabelEn(String caculateLabelEn) {
		this.caculateLabelEn = caculateLabelEn;
	}

	public String getCaculateLabelTc() {
		return caculateLabelTc;
	}

	public void setCaculateLabelTc(String caculateLabelTc) {
		this.caculateLabelTc = caculateLabelTc;
	}

	@SerializedName("storage_code")
	@Expose
	private String storageCode;

	@SerializedName("time_type")
	@Expose
	private String timeType;

	/**
	 * The caculate_* keys must keep this exact spelling to match the JSON. Renaming only the
	 * getters is harmless, but renaming the fields breaks Java-serialized data.
	 */
	@SerializedName("caculate_type")
	@Expose
	private String caculateType;

	/**
	 * A boxed Long: an absent key gives null, which getCaculateValue returns as is, so unboxing it
	 * in arithmetic throws.
	 */
	@SerializedName("caculate_value")
	@Expose
	private Long caculateValue;

	@SerializedName("caculate_label_en")
	@Expose
	private String caculateLabelEn;

	@SerializedName("caculate_label_tc")
	@Expose
	private String caculateLabelTc;

}
