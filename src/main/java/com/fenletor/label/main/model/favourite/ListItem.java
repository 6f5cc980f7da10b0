/*
 * Describes one entry of a FamousList: its item, storage code, label date, quantity, action, codes
 * and creation date, each bound by Gson to the JSON key in its SerializedName. Dates stay as raw
 * strings, so any format checks or parsing happen wherever they are read.
 */
package com.fenletor.label.main.model.favourite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListItem implements Serializable {

    private static final long serialVersionUID = 3909275594788340508L;

    @Expose
    @SerializedName("ListItemAction")
    private String listItemAction;

    @Expose
    @SerializedName("ListItemCode")
    private String listItemCode;

    @Expose
    @SerializedName("ItemCode")
    private String itemCode;

    /**
     * Kept as text exactly as received, and no date format is enforced here.
     */
    @Expose
    @SerializedName("LabelDate")
    private String labelDate;

    @Expose
    @SerializedName("StorageCode")
    private String storageCode;

    /**
     * A primitive long, so an absent "Qty" key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("Qty")
    private long qty;

    /**
     * Bound to the JSON key "list_item_seq"; it has no getter or setter, so Java code reaches it
     * only through reflection such as Gson's.
     */
    @Expose
    @SerializedName("list_item_seq")
    private long listItemSequenceNumber;

    @Expose
    @SerializedName("ListItemCreateDate")
    private String listItemCreateDate;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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

    public String getListItemAction() {
        return listItemAction;
    }

    public void setListItemAction(String listItemAction) {
        this.listItemAction = listItemAction;
    }

    public String getListItemCode() {
        return listItemCode;
    }

    public void setListItemCode(String listItemCode) {
        this.listItemCode = listItemCode;
    }

    public long getQty() {
        return qty;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public String getListItemCreateDate() {
        return listItemCreateDate;
    }

    public void setListItemCreateDate(String listItemCreateDate) {
        this.listItemCreateDate = listItemCreateDate;
    }
}
