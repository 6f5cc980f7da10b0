package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

/**
 * Favourite list entity. items holds its food rows as a to-many relation that is applied when the
 * list is put.
 */
public class FavouriteDBItem {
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

    public ToMany<FavouriteDBFoodItem> items = new ToMany<>(this, FavouriteDBItem_.items);
}
