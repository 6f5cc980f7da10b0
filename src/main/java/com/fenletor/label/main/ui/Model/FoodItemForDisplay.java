/*
 * Holds one row of a food list: an item's ids, code and names, its category, and one time entry.
 * All fields are plain values set through setters, with no checks and no derived state, so whoever
 * builds the row must keep the fields consistent with each other.
 */
package com.fenletor.label.main.ui.Model;

import com.fenletor.label.main.model.datas.Time;

/**
 * One food item at one storage, as FoodUtils builds it for the lists: an item with several time
 * entries gives one FoodItemForDisplay per entry. itemName is already in the chosen language, and
 * itemCategoryName is the localised name of the category.
 */
public class FoodItemForDisplay {

    /**
     * An int, while Item keeps a boxed Long, so a null or out-of-range id cannot be stored here as
     * it was.
     */
    private int itemId;
    private String itemCode;
    /**
     * Holds one of itemNameEn and itemNameTc, already chosen for display; changing the language
     * does not update it.
     */
    private String itemName;
    private String itemNameEn;
    private String itemNameTc;
    /**
     * An int like itemId, so a category id must fit into an int.
     */
    private int itemCategoryId;
    private String itemCategoryCode;
    /**
     * A display name set by the builder of the row; it is not derived from itemCategoryCode here.
     */
    private String itemCategoryName;
    /**
     * The item's time entry for one storage: storage id and code, time type and the life span.
     */
    private Time time;

    public FoodItemForDisplay() {
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNameEn() {
        return itemNameEn;
    }

    public void setItemNameEn(String itemNameEn) {
        this.itemNameEn = itemNameEn;
    }

    public String getItemNameTc() {
        return itemNameTc;
    }

    public void setItemNameTc(String itemNameTc) {
        this.itemNameTc = itemNameTc;
    }

    public int getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(int itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public String getItemCategoryCode() {
        return itemCategoryCode;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public Time getTime() {
        return time;
    }

    /**
     * The Time reference is stored as passed, so rows built from the same entry hold the same
     * object.
     */
    public void setTime(Time time) {
        this.time = time;
    }
}
