/*
 * Holds one named list and the ListItem entries it contains, mapped to and from JSON by Gson
 * through the key in each SerializedName. Keys mix styles: the sequence uses "famous_list_seq"
 * while the others are capitalised. Values are stored as given, with no checks.
 */
package com.fenletor.label.main.model.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FamousList implements Serializable {

    private static final long serialVersionUID = -5608679267458875204L;

    /**
     * An int, so a missing key leaves 0, which cannot be told apart from an explicit zero.
     */
    @Expose
    @SerializedName("famous_list_seq")
    private int sequenceNumber;

    @Expose
    @SerializedName("FamousListAction")
    private String famousListAction;


    @Expose
    @SerializedName("FamousListCode")
    private String famousListCode;

    @Expose
    @SerializedName("FamousListName")
    private String famousListName;

    @Expose
    @SerializedName("CreateDate")
    private String createDate;

    @Expose
    @SerializedName("ListItem")
    private List<ListItem> listItem = null;

    public String getFamousListAction() {
        return famousListAction;
    }

    public void setFamousListAction(String famousListAction) {
        this.famousListAction = famousListAction;
    }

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

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<ListItem> getListItem() {
        return listItem;
    }

    public void setListItem(List<ListItem> listItem) {
        this.listItem = listItem;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
