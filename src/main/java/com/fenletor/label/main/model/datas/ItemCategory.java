/*
 * Holds one item category read from JSON: a numeric id, a code, and names under _en and _tc keys.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCategory implements Serializable{


	/**
	 * Previously serialized instances load only while this value stays the same.
	 */
	private static final long serialVersionUID = 6636061207301796704L;

	@SerializedName("item_category_id")
	@Expose
	private Long itemCategoryId;

	public Long getItemCategoryId() {
		return itemCategoryId;
	}

	public void setItemCategoryId(Long itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	@SerializedName("item_category_code")
	@Expose
	private String itemCategoryCode;

	@SerializedName("item_category_name_en")
	@Expose
	private String itemCategoryNameEn;

	@SerializedName("item_category_name_tc")
	@Expose
	private String itemCategoryNameTc;

	public String getItemCategoryCode() {
		return itemCategoryCode;
	}

	public void setItemCategoryCode(String itemCategoryCode) {
		this.itemCategoryCode = itemCategoryCode;
	}

	public String getItemCategoryNameEn() {
		return itemCategoryNameEn;
	}

	public void setItemCategoryNameEn(String itemCategoryNameEn) {
		this.itemCategoryNameEn = itemCategoryNameEn;
	}

	public String getItemCategoryNameTc() {
		return itemCategoryNameTc;
	}

	public void setItemCategoryNameTc(String itemCategoryNameTc) {
		this.itemCategoryNameTc = itemCategoryNameTc;
	}

}
