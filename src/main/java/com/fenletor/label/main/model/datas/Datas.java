package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the PrintLabelData action, saved verbatim as &lt;brand_code&gt;datas.json: the food
 * data of one brand and its downloaded favourite lists. Each list stays null, not empty, when its
 * key is missing.
 */
public class Datas implements Serializable {

    private static final long serialVersionUID = -5508424716207283916L;

    /**
     * Boxed Long, so a missing "Status" stays null; callers compare it with 0 and would then throw.
     */
    @SerializedName("Status")
    @Expose
    private Long status;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ItemCategory")
    @Expose
    private List<ItemCategory> itemCategory = null;

    @SerializedName("Storage")
    @Expose
    private List<Storage> storage = null;

    @SerializedName("StorageType")
    @Expose
    private List<StorageType> storageType = null;

    @SerializedName("TimeType")
    @Expose
    private List<TimeType> timeType = null;

    @SerializedName("Item")
    @Expose
    private List<Item> item = null;

    /**
     * One entry per shop.
     */
    @SerializedName("Famous")
    @Expose
    private List<Famou> famous = null;

    public Datas() {
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ItemCategory> getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(List<ItemCategory> itemCategory) {
        this.itemCategory = itemCategory;
    }

    public List<Storage> getStorage() {
        return storage;
    }

    public void setStorage(List<Storage> storage) {
        this.storage = storage;
    }

    public List<StorageType> getStorageType() {
        return storageType;
    }

    public void setStorageType(List<StorageType> storageType) {
        this.storageType = storageType;
    }

    public List<TimeType> getTimeType() {
        return timeType;
    }

    public void setTimeType(List<TimeType> timeType) {
        this.timeType = timeType;
    }

    public List<Item> getItem() {
        return item;
    }

    public void setItem(List<Item> item) {
        this.item = item;
    }

    public List<Famou> getFamous() {
        return famous;
    }

    public void setFamous(List<Famou> famous) {
        this.famous = famous;
    }
}
