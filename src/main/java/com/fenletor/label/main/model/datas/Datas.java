/*
 * Gson model of one brand's food download: categories, storages, storage types, time types, items
 * and per-shop favourite lists, plus a status code. Items point to their category through
 * item_category_id. Every field is filled only by parsing.
 */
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

    /**
     * The categories that Item.item_category_id refers to.
     */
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

    /**
     * Each Item brings its own Time list, so the number of display rows built from it can be
     * larger than the number of items.
     */
    @SerializedName("Item")
    @Expose
    private List<Item> item = null;

    /**
     * One entry per shop.
     */
    @SerializedName("Famous")
    @Expose
    private List<Famou> famous = null;

    public Long getStatus() {
        return status;
    }

    public List<ItemCategory> getItemCategory() {
        return itemCategory;
    }

    public List<Storage> getStorage() {
        return storage;
    }

    public List<StorageType> getStorageType() {
        return storageType;
    }

    public List<TimeType> getTimeType() {
        return timeType;
    }

    public List<Item> getItem() {
        return item;
    }

    /**
     * Returned as stored; a shop with no entry simply has no downloaded favourites.
     */
    public List<Famou> getFamous() {
        return famous;
    }
}
