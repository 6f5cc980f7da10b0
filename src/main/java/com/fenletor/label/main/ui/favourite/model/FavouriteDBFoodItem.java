/*
 * Stored form of one food entry in a favourite list. FavouriteDBFoodItemCursor writes it to the
 * store using the property table in FavouriteDBFoodItem_. The cursor reads the public fields
 * directly, so only some fields have setters and only quantity has a getter. The timeItem relation
 * points to a FavouriteDBTimeItem, and that target's id is stored as the timeItemId property.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class FavouriteDBFoodItem {
    /**
     * Set by the cursor's attachEntity after every put. Being transient keeps it out of Java
     * serialization.
     */
    transient BoxStore __boxStore;
    /**
     * Stays 0 until the first put, which writes the store-assigned id back here.
     */
    public long id;
    public long itemId;
    public long itemCategoryId;
    public String itemCategoryCode;
    public long quantity;
    public String datePreset;
    public String timePreset;
    public String itemCode;
    public String itemNameEn;
    public String itemNameTc;
    public String itemName;
    public String foodItemCode;
    public String createDate;
    public int itemSequenceNumber;
    public String listItemAction;
    /**
     * Built with the RelationInfo from FavouriteDBFoodItem_, so creating an instance first runs
     * that class's static setup. Only the target's id is stored, as timeItemId.
     */
    public ToOne<FavouriteDBTimeItem> timeItem = new ToOne(this, FavouriteDBFoodItem_.timeItem);

    @Override
    public String toString() {
        // Tags each field with @; timeItem is printed through ToOne's own toString.
        return "id@"+id+" itemId@"+itemId+" itemCategoryId@"+itemCategoryId+" itemCategoryCode@"+itemCategoryCode
                +" timeItem@" +timeItem
                + " quantity@" + quantity +" datePreset@"+datePreset+" timePreset@"+timePreset
                +"itemCode@"+itemCode
                +"itemNameEn@"+ itemNameEn
                +"itemNameTc@"+ itemNameTc
                +"itemName@"+itemName
                +"foodItemCode@"+foodItemCode
                +"createDate@"+ createDate
                +"itemSequenceNumber@"+itemSequenceNumber
                +"listItemAction@"+ listItemAction;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemCategoryCode(String itemCategoryCode) {
        this.itemCategoryCode = itemCategoryCode;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public void setDatePreset(String datePreset) {
        this.datePreset = datePreset;
    }

    public void setTimePreset(String timePreset) {
        this.timePreset = timePreset;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemNameEn(String itemNameEn) {
        this.itemNameEn = itemNameEn;
    }

    public void setItemNameTc(String itemNameTc) {
        this.itemNameTc = itemNameTc;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setFoodItemCode(String foodItemCode) {
        this.foodItemCode = foodItemCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setListItemAction(String listItemAction) {
        this.listItemAction = listItemAction;
    }
}
