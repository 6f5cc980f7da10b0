/*
 * Stored form of one favourite list: user, name, code, brand, shop, creation time, sequence number
 * and an action string. It also has a to-many list of FavouriteDBFoodItem entries.
 * FavouriteDBItemCursor reads the public fields directly and saves changes to that list after the
 * list's own id is set.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

public class FavouriteDBItem {
    /**
     * Set by the cursor after each put; being transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;
    public long id;
    public long userId;
    public String favouriteName;
    public String favouriteItemCode;
    public long brandId;
    public String brandCode;
    public String shopCode;
    public String creationTime;
    public int sequenceNumber;
    public String famousListAction;

    /**
     * Records added and removed food entries; FavouriteDBItemCursor.put writes those changes once
     * this object has its id.
     */
    public ToMany<FavouriteDBFoodItem> items = new ToMany<>(this, FavouriteDBItem_.items);

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFavouriteName(String favouriteName) {
        this.favouriteName = favouriteName;
    }

    public void setFavouriteItemCode(String favouriteItemCode) {
        this.favouriteItemCode = favouriteItemCode;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setFamousListAction(String famousListAction) {
        this.famousListAction = famousListAction;
    }
}
