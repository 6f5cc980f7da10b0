/*
 * Model of one entry in a famous list: item and storage identifiers, a label date string, a
 * quantity and a sequence number. Both Gson and Java serialization read and write it.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a FamousList "ListItem" array. Java serialization matches fields by name, so
 * renaming a field drops its value from data serialized before the change. Five keys are read
 * with or without a trailing space ("item_id " or "item_id").
 */
public class ListItem implements Serializable{

	private static final long serialVersionUID = -6943882605914672053L;

	@SerializedName("list_item_code")
	@Expose
	private String listItemCode;

	public String getListItemCode() {
		return listItemCode;
	}

	public void setListItemCode(String listItemCode) {
		this.listItemCode = listItemCode;
	}

	/**
	 * Gson writes the primary name, so serializing this class emits "item_id " with its trailing
	 * space. The same holds for item_code, storage_id, storage_type and storage_code, while either
	 * spelling is accepted on input.
	 */
	@SerializedName(value = "item_id ", alternate = "item_id")
	@Expose
	private Long itemId;

	@SerializedName(value = "item_code ", alternate = "item_code")
	@Expose
	private String itemCode;

	@SerializedName(value = "storage_id ", alternate = "storage_id")
	@Expose
	private Long storageId;

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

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

	public String getLabelDate() {
		return labelDate;
	}

	public void setLabelDate(String labelDate) {
		this.labelDate = labelDate;
	}

	public long getQty() {
		return qty;
	}

	public void setQty(long qty) {
		this.qty = qty;
	}

	public long getListItemSequenceNumber() {
		return listItemSequenceNumber;
	}

	public void setListItemSequenceNumber(long listItemSequenceNumber) {
		this.listItemSequenceNumber = listItemSequenceNumber;
	}

	@SerializedName(value = "storage_type ", alternate = "storage_type")
	@Expose
	private String storageType;

	@SerializedName(value = "storage_code ", alternate = "storage_code")
	@Expose
	private String storageCode;

	/**
	 * Kept as the raw JSON string. No date parsing happens here.
	 */
	@SerializedName("label_date")
	@Expose
	private String labelDate;

	/**
	 * Example: {"qty":"3"} parses to 3, because Gson's long adapter accepts numeric strings.
	 * {"qty":null} or an absent key leaves 0.
	 */
	@SerializedName("qty")
	@Expose
	private long qty;

	@SerializedName("list_item_seq")
	@Expose
	private long listItemSequenceNumber;

}
