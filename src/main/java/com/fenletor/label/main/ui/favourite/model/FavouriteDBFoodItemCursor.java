/*
 * Writes FavouriteDBFoodItem objects into the store. put first saves any pending timeItem target.
 * It then sends the fields in four native collect calls: the first opens the record and the last
 * completes it and returns the id. Every property id comes from FavouriteDBFoodItem_, so that
 * class's static setup runs before this class can load. The Factory lets the store create one of
 * these cursors for a given transaction.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FavouriteDBFoodItemCursor extends Cursor<FavouriteDBFoodItem> {
    /**
     * Shared id getter from FavouriteDBFoodItem_; getId reads entity.id through it.
     */
    private static final FavouriteDBFoodItem_.FavouriteDBFoodItemIdGetter ID_GETTER = FavouriteDBFoodItem_.__ID_GETTER;
    /**
     * These are schema property ids, not ordinals; for example __ID_itemCode is 8 although
     * itemCode's ordinal is 7. Each one tags the matching value in the collect calls.
     */
    private static final int __ID_itemId = FavouriteDBFoodItem_.itemId.id;
    private static final int __ID_itemCategoryId = FavouriteDBFoodItem_.itemCategoryId.id;
    private static final int __ID_itemCategoryCode = FavouriteDBFoodItem_.itemCategoryCode.id;
    private static final int __ID_quantity = FavouriteDBFoodItem_.quantity.id;
    private static final int __ID_datePreset = FavouriteDBFoodItem_.datePreset.id;
    private static final int __ID_timePreset = FavouriteDBFoodItem_.timePreset.id;
    private static final int __ID_itemCode = FavouriteDBFoodItem_.itemCode.id;
    private static final int __ID_itemNameEn = FavouriteDBFoodItem_.itemNameEn.id;
    private static final int __ID_itemNameTc = FavouriteDBFoodItem_.itemNameTc.id;
    private static final int __ID_itemName = FavouriteDBFoodItem_.itemName.id;
    private static final int __ID_foodItemCode = FavouriteDBFoodItem_.foodItemCode.id;
    private static final int __ID_createDate = FavouriteDBFoodItem_.createDate.id;
    private static final int __ID_itemSequenceNumber = FavouriteDBFoodItem_.itemSequenceNumber.id;
    private static final int __ID_listItemAction = FavouriteDBFoodItem_.listItemAction.id;
    /**
     * The entity has no timeItemId field; put fills this slot from timeItem.getTargetId().
     */
    private static final int __ID_timeItemId = FavouriteDBFoodItem_.timeItemId.id;

    public FavouriteDBFoodItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavouriteDBFoodItem_.__INSTANCE, boxStore);
    }

    public long getId(FavouriteDBFoodItem entity) {
        return ID_GETTER.getId(entity);
    }

    public long put(FavouriteDBFoodItem entity) {
        ToOne<FavouriteDBTimeItem> timeItem = entity.timeItem;
        // A ToOne holding a new or changed target object has that target stored first, so the
        // target has an id before timeItemId is written.
        if (timeItem != null && timeItem.internalRequiresPutTarget()) {
            Cursor<FavouriteDBTimeItem> targetCursor = getRelationTargetCursor(FavouriteDBTimeItem.class);

            try {
                timeItem.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the relation cursor is released even if storing the target
                // throws.
                targetCursor.close();
            }
        }

        String itemCategoryCode = entity.itemCategoryCode;
        // A null string is paired with id 0 so its slot carries no value. For example, a null
        // itemCategoryCode gives __id6 = 0; otherwise __id6 is __ID_itemCategoryCode, which is 6.
        int __id6 = itemCategoryCode != null ? __ID_itemCategoryCode : 0;
        String datePreset = entity.datePreset;
        int __id7 = datePreset != null ? __ID_datePreset : 0;
        String timePreset = entity.timePreset;
        int __id8 = timePreset != null ? __ID_timePreset : 0;
        String itemCode = entity.itemCode;
        int __id9 = itemCode != null ? __ID_itemCode : 0;
        // Flag 1 with id 0L opens a new record; the next two calls pass flag 0 and add to it.
        collect400000(this.cursor, 0L, 1, __id6, itemCategoryCode, __id7, datePreset, __id8, timePreset, __id9, itemCode);
        String itemNameEn = entity.itemNameEn;
        int __id10 = itemNameEn != null ? __ID_itemNameEn : 0;
        String itemNameTc = entity.itemNameTc;
        int __id11 = itemNameTc != null ? __ID_itemNameTc : 0;
        String itemName = entity.itemName;
        int __id12 = itemName != null ? __ID_itemName : 0;
        String foodItemCode = entity.foodItemCode;
        int __id13 = foodItemCode != null ? __ID_foodItemCode : 0;
        collect400000(this.cursor, 0L, 0, __id10, itemNameEn, __id11, itemNameTc, __id12, itemName, __id13, foodItemCode);
        String createDate = entity.createDate;
        int __id14 = createDate != null ? __ID_createDate : 0;
        String listItemAction = entity.listItemAction;
        int __id15 = listItemAction != null ? __ID_listItemAction : 0;
        // Carries the last two strings, itemId, itemCategoryId and quantity as longs, and
        // itemSequenceNumber in an int slot; the pairs with id 0 leave the spare slots empty.
        collect313311(this.cursor, 0L, 0, __id14, createDate, __id15, listItemAction, 0, null, 0, null, __ID_itemId, entity.itemId, __ID_itemCategoryId, entity.itemCategoryId, __ID_quantity, entity.quantity, __ID_itemSequenceNumber, entity.itemSequenceNumber, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Flag 2 completes the record with entity.id and the timeItem target id; the store returns
        // the id it used, which is a new one when entity.id is 0.
        long __assignedId = collect313311(this.cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_timeItemId, entity.timeItem.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates its record instead of
        // inserting a new one.
        entity.id = __assignedId;
        // Links the object to the store only after the write has succeeded.
        this.attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FavouriteDBFoodItem entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FavouriteDBFoodItem> {
        Factory() {
        }

        public Cursor<FavouriteDBFoodItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FavouriteDBFoodItemCursor(tx, cursor, boxStore);
        }
    }
}
