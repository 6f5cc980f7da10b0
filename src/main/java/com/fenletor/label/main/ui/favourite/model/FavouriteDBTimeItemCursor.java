/*
 * Writes FavouriteDBTimeItem objects into ObjectBox. Factory creates one cursor per transaction
 * and cursor handle. put sends the entity's fields to the native cursor in two collect calls, then
 * copies the returned id back onto the entity. Property ids come from the static Property fields
 * in FavouriteDBTimeItem_, so the two files must change together.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated cursor for "FavouriteDBTimeItem" entities.
 */

public final class FavouriteDBTimeItemCursor extends Cursor<FavouriteDBTimeItem> {

    private static final FavouriteDBTimeItem_.FavouriteDBTimeItemIdGetter ID_GETTER = FavouriteDBTimeItem_.__ID_GETTER;

    /**
     * These are model property ids, not array positions; caculateType, for example, has id 7
     * although it sits at position 8.
     */
    private static final int __ID_storageId = FavouriteDBTimeItem_.storageId.id;
    private static final int __ID_storageCode = FavouriteDBTimeItem_.storageCode.id;
    private static final int __ID_timeType = FavouriteDBTimeItem_.timeType.id;
    private static final int __ID_caculateValue = FavouriteDBTimeItem_.caculateValue.id;
    private static final int __ID_caculateLabel = FavouriteDBTimeItem_.caculateLabel.id;
    private static final int __ID_caculateLabelEn = FavouriteDBTimeItem_.caculateLabelEn.id;
    private static final int __ID_caculateLabelTc = FavouriteDBTimeItem_.caculateLabelTc.id;
    private static final int __ID_caculateType = FavouriteDBTimeItem_.caculateType.id;


    public FavouriteDBTimeItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FavouriteDBTimeItem_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FavouriteDBTimeItem entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(FavouriteDBTimeItem entity) {
        String storageCode = entity.storageCode;
        // A null string gets property id 0, which tells collect to skip that slot, so a null field
        // is not written.
        int __id3 = storageCode != null ? __ID_storageCode : 0;
        String timeType = entity.timeType;
        int __id4 = timeType != null ? __ID_timeType : 0;
        String caculateLabel = entity.caculateLabel;
        int __id6 = caculateLabel != null ? __ID_caculateLabel : 0;
        String caculateLabelEn = entity.caculateLabelEn;
        int __id8 = caculateLabelEn != null ? __ID_caculateLabelEn : 0;

        // This is the first of two calls: PUT_FLAG_FIRST starts the object, 0 fills the id slot,
        // and the call carries four of the six strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, storageCode, __id4, timeType, __id6, caculateLabel, __id8, caculateLabelEn);

        String caculateLabelTc = entity.caculateLabelTc;
        int __id9 = caculateLabelTc != null ? __ID_caculateLabelTc : 0;
        String caculateType = entity.caculateType;
        int __id7 = caculateType != null ? __ID_caculateType : 0;

        // PUT_FLAG_COMPLETE finishes the object with the entity's id, the last two strings, two
        // empty string slots, and the two long fields storageId and caculateValue; the remaining
        // zero pairs fill unused slots.
        long __insertedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id9, caculateLabelTc, __id7, caculateType, 0, null, 0, null,

                // extra properties:
                __ID_storageId, entity.storageId, __ID_caculateValue, entity.caculateValue, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update its row instead of
        // adding a new one.
        entity.id = __insertedId;

        return __insertedId;
    }

    /**
     * Referenced by FavouriteDBTimeItem_.__CURSOR_FACTORY, which is how ObjectBox obtains this
     * cursor.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<FavouriteDBTimeItem> {
        @Override
        public Cursor<FavouriteDBTimeItem> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new FavouriteDBTimeItemCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
