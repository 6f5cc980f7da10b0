/*
 * Writes FavouriteDBItem objects into the store. put sends the fields in two collect calls: the
 * first opens the record and the second completes it and returns the id. It then writes that id
 * back, links the object to the store, and saves pending changes to the items relation. The
 * Factory lets the store build this cursor for a given transaction.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FavouriteDBItemCursor extends Cursor<FavouriteDBItem> {
    private static final FavouriteDBItem_.FavouriteDBItemIdGetter ID_GETTER = FavouriteDBItem_.__ID_GETTER;
    /**
     * Schema property ids taken from FavouriteDBItem_; each one tags the matching value sent in
     * put.
     */
    private static final int __ID_brandId = FavouriteDBItem_.brandId.id;
    private static final int __ID_brandCode = FavouriteDBItem_.brandCode.id;
    private static final int __ID_shopCode = FavouriteDBItem_.shopCode.id;
    private static final int __ID_userId = FavouriteDBItem_.userId.id;
    private static final int __ID_favouriteName = FavouriteDBItem_.favouriteName.id;
    private static final int __ID_creationTime = FavouriteDBItem_.creationTime.id;
    private static final int __ID_favouriteItemCode = FavouriteDBItem_.favouriteItemCode.id;
    private static final int __ID_sequenceNumber = FavouriteDBItem_.sequenceNumber.id;
    private static final int __ID_famousListAction = FavouriteDBItem_.famousListAction.id;

    public FavouriteDBItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavouriteDBItem_.__INSTANCE, boxStore);
    }

    public long getId(FavouriteDBItem entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(FavouriteDBItem entity) {
        String brandCode = entity.brandCode;
        // A null string gets id 0 so its slot carries no value; a non-null brandCode is tagged
        // with __ID_brandCode.
        int __id2 = brandCode != null ? __ID_brandCode : 0;
        String shopCode = entity.shopCode;
        int __id3 = shopCode != null ? __ID_shopCode : 0;
        String favouriteName = entity.favouriteName;
        int __id4 = favouriteName != null ? __ID_favouriteName : 0;
        String creationTime = entity.creationTime;
        int __id5 = creationTime != null ? __ID_creationTime : 0;
        // Flag 1 with id 0L opens the record with the first four strings.
        collect400000(this.cursor, 0L, 1, __id2, brandCode, __id3, shopCode, __id4, favouriteName, __id5, creationTime);
        String favouriteItemCode = entity.favouriteItemCode;
        int __id6 = favouriteItemCode != null ? __ID_favouriteItemCode : 0;
        String famousListAction = entity.famousListAction;
        int __id7 = famousListAction != null ? __ID_famousListAction : 0;
        // The completing call, with flag 2 and entity.id, carries the last two strings, brandId
        // and userId as longs, and sequenceNumber in an int slot. It returns the id used, which is
        // a new one when entity.id is 0.
        long __assignedId = collect313311(this.cursor, entity.id, 2, __id6, favouriteItemCode, __id7, famousListAction, 0, null, 0, null, __ID_brandId, entity.brandId, __ID_userId, entity.userId, __ID_sequenceNumber, entity.sequenceNumber, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;
        this.attachEntity(entity);
        // Runs after the id is assigned because the food-entry links refer to this list's id.
        // Pending additions and removals are written through this cursor's transaction.
        this.checkApplyToManyToDb(entity.items, FavouriteDBFoodItem.class);
        return __assignedId;
    }

    private void attachEntity(FavouriteDBItem entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FavouriteDBItem> {
        Factory() {
        }

        public Cursor<FavouriteDBItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FavouriteDBItemCursor(tx, cursor, boxStore);
        }
    }
}
