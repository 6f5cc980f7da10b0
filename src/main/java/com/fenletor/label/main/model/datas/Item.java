/*
 * Gson model of one food item: id, code, names in two languages, its category by id and code, and
 * its Time entries. The fields are set only by parsing, and a missing key leaves its field null.
 */
package com.fenletor.label.main.model.datas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a food item. Each entry of its time list ties the item to one storage, and
 * FoodUtils builds one display row per entry.
 */
public class Item implements Serializable {

    private static final long serialVersionUID = 2375905185618233127L;

    /**
     * Boxed Long, so it stays null when absent; callers unbox it with intValue().
     */
    @SerializedName("item_id")
    @Expose
    private Long itemId;

    @SerializedName("item_code")
    @Expose
    private String itemCode;

    @SerializedName("item_name_en")
    @Expose
    private String itemNameEn;

    @SerializedName("item_name_tc")
    @Expose
    private String itemNameTc;

    /**
     * Boxed like itemId, so it is null when "item_category_id" is missing; it should match an
     * ItemCategory of the same reply.
     */
    @SerializedName("item_category_id")
    @Expose
    private Long itemCategoryId;

    /**
     * The category's code, kept next to its id.
     */
    @SerializedName("item_category_code")
    @Expose
    private String itemCategoryCode;

    /**
     * Null, not empty, when the JSON has no "Time" key. Note that this key is capitalised, unlike
     * the others.
     */
    @SerializedName("Time")
    @Expose
    private List<Time> time = null;

    public Long getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemNameEn() {
        return itemNameEn;
    }

    public String getItemNameTc() {
        return itemNameTc;
    }

    public Long getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    /**
     * Returned as stored, so an item with no Time entries yields no display rows at all.
     */
    public List<Time> getTime() {
        return time;
    }
}
