/*
 * Gson and Java-serialization model of one famous list: its code, its name, a creation date kept
 * as a string, a sequence number and the ListItem entries it holds.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamousList implements Serializable {

	/**
	 * Changing this number makes Java deserialization reject instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = -7734240325309822551L;

	@SerializedName("famous_list_code")
    @Expose
    private String famousListCode;

	@SerializedName("famous_list_name")
    @Expose
    private String famousListName;

	@SerializedName("create_date")
    @Expose
	private String createDate;

	/**
	 * Stays null, not an empty list, when the JSON has no ListItem key, so callers must check it
	 * before iterating. Serializing this class requires every ListItem to be Serializable, which
	 * ListItem is.
	 */
	@SerializedName("ListItem")
    @Expose
    private List<ListItem> listItem = null;

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * A primitive int, so a missing famous_list_seq reads as 0 rather than null.
     */
    @SerializedName("famous_list_seq")
    @Expose
    private int sequenceNumber;

    public String getFamousListCode() {
        return famousListCode;
    }

    public void setFamousListCode(String famousListCode) {
        this.famousListCode = famousListCode;
    }

    public String getFamousListName() {
        return famousListName;
    }

    public void setFamousListName(String famousListName) {
        this.famousListName = famousListName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<ListItem> getListItem() {
        return listItem;
    }

    public void setListItem(List<ListItem> listItem) {
        this.listItem = listItem;
    }

}
