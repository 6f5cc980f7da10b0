/*
 * Writes PrintLabelItemLog entities into an ObjectBox store through the native cursor handle held
 * by the base Cursor. put reads the twelve string fields and sends them in three calls of four
 * values each. Each value is paired with its property id from PrintLabelItemLog_, or with 0 when
 * the value is null. The three calls form one write and must stay in this order: the first is
 * flagged 1, the middle 0 and the last 2, and only the last passes the entity id and returns the
 * stored id. The Factory lets the store build this cursor from PrintLabelItemLog_.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "PrintLabelItemLog".
 */
public final class PrintLabelItemLogCursor extends Cursor<PrintLabelItemLog> {
    /**
     * Reads the entity's id field; getId below hands it to the base class.
     */
    private static final PrintLabelItemLog_.PrintLabelItemLogIdGetter ID_GETTER = PrintLabelItemLog_.__ID_GETTER;


    /**
     * Property ids are cached once here so put reads plain ints; these are store ids, not
     * ordinals, e.g. itemCode is 2, shopCode 11 and brandCode 7.
     */
    private final static int __ID_itemCode = PrintLabelItemLog_.itemCode.id;
    private final static int __ID_printDate = PrintLabelItemLog_.printDate.id;
    private final static int __ID_timeType = PrintLabelItemLog_.timeType.id;
    private final static int __ID_labelDate = PrintLabelItemLog_.labelDate.id;
    private final static int __ID_member = PrintLabelItemLog_.member.id;
    private final static int __ID_shopCode = PrintLabelItemLog_.shopCode.id;
    private final static int __ID_brandCode = PrintLabelItemLog_.brandCode.id;
    private final static int __ID_storageCode = PrintLabelItemLog_.storageCode.id;
    private final static int __ID_calcType = PrintLabelItemLog_.calcType.id;
    private final static int __ID_calcVal = PrintLabelItemLog_.calcVal.id;
    private final static int __ID_displayYear = PrintLabelItemLog_.displayYear.id;
    private final static int __ID_printLanguage = PrintLabelItemLog_.printLanguage.id;

    public PrintLabelItemLogCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PrintLabelItemLog_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PrintLabelItemLog entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PrintLabelItemLog entity) {
        String itemCode = entity.itemCode;
        // A null string gets id 0, which leaves that slot unused in the call, so null fields are
        // not written as values.
        int __id1 = itemCode != null ? __ID_itemCode : 0;
        String printDate = entity.printDate;
        int __id2 = printDate != null ? __ID_printDate : 0;
        String timeType = entity.timeType;
        int __id3 = timeType != null ? __ID_timeType : 0;
        String labelDate = entity.labelDate;
        int __id4 = labelDate != null ? __ID_labelDate : 0;

        // first chunk of the put
        collect400000(cursor, 0, 1, __id1, itemCode, __id2, printDate, __id3, timeType, __id4, labelDate);

        String member = entity.member;
        int __id5 = member != null ? __ID_member : 0;
        String storageCode = entity.storageCode;
        int __id6 = storageCode != null ? __ID_storageCode : 0;
        String calcType = entity.calcType;
        int __id7 = calcType != null ? __ID_calcType : 0;
        String calcVal = entity.calcVal;
        int __id8 = calcVal != null ? __ID_calcVal : 0;

        // Middle call: id 0 and flag 0, since the write is neither started nor finished here.
        collect400000(cursor, 0, 0, __id5, member, __id6, storageCode, __id7, calcType, __id8, calcVal);

        String shopCode = entity.shopCode;
        int __id9 = shopCode != null ? __ID_shopCode : 0;
        String brandCode = entity.brandCode;
        int __id10 = brandCode != null ? __ID_brandCode : 0;
        String displayYear = entity.displayYear;
        int __id11 = displayYear != null ? __ID_displayYear : 0;
        String printLanguage = entity.printLanguage;
        int __id12 = printLanguage != null ? __ID_printLanguage : 0;

        // last chunk completes the put and yields the assigned id
        long __assignedId = collect400000(cursor, entity.id, 2, __id9, shopCode, __id10, brandCode, __id11, displayYear, __id12, printLanguage);
        // Writing the id back lets a new entity, passed with id 0, carry the id the store assigned
        // to it.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Reached through PrintLabelItemLog_.__CURSOR_FACTORY, which is how the store obtains a cursor
     * for this entity.
     */
    static final class Factory implements CursorFactory<PrintLabelItemLog> {
        @Override
        public Cursor<PrintLabelItemLog> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PrintLabelItemLogCursor(tx, cursor, boxStore);
        }
    }
}
