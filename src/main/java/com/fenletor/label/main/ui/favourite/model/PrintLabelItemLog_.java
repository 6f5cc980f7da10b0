/*
 * Describes the PrintLabelItemLog entity to ObjectBox: its name, entity id 4, the id property,
 * every stored property, how to read an id and how to create a cursor. Static fields are
 * initialised in textual order, so __INSTANCE exists before the static block passes it to each
 * Property. The Property objects serve both queries and PrintLabelItemLogCursor, which caches
 * their ids for put. Each accessor returns a shared static value, so callers get the same array
 * and objects every time.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox properties for entity "PrintLabelItemLog". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PrintLabelItemLog_ implements EntityInfo<PrintLabelItemLog> {

    public static final String __DB_NAME = "PrintLabelItemLog";
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "PrintLabelItemLog";
    public static final Class<PrintLabelItemLog> __ENTITY_CLASS = PrintLabelItemLog.class;
    public static final CursorFactory<PrintLabelItemLog> __CURSOR_FACTORY = new PrintLabelItemLogCursor.Factory();

    public static final Property<PrintLabelItemLog>  id;
    public static final Property<PrintLabelItemLog>  itemCode;
    public static final Property<PrintLabelItemLog>  printDate;
    public static final Property<PrintLabelItemLog>  timeType;
    public static final Property<PrintLabelItemLog>  labelDate;
    public static final Property<PrintLabelItemLog>  member;
    public static final Property<PrintLabelItemLog>  shopCode;
    public static final Property<PrintLabelItemLog>  brandCode;
    public static final Property<PrintLabelItemLog>  storageCode;
    public static final Property<PrintLabelItemLog>  calcType;
    public static final Property<PrintLabelItemLog>  calcVal;
    public static final Property<PrintLabelItemLog>  displayYear;
    public static final Property<PrintLabelItemLog>  printLanguage;
    public static final Property<PrintLabelItemLog>[] __ALL_PROPERTIES;
    public static final Property<PrintLabelItemLog> __ID_PROPERTY;

    static final PrintLabelItemLogIdGetter __ID_GETTER = new PrintLabelItemLogIdGetter();
    public static final PrintLabelItemLog_ __INSTANCE = new PrintLabelItemLog_();


    static {
        // Arguments are ordinal, store id, Java type and name; for id the extra true marks it as
        // the id property, followed by its DB name.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
        itemCode = new Property<>(__INSTANCE, 1, 2, String.class, "itemCode");
        printDate = new Property<>(__INSTANCE, 2, 3, String.class, "printDate");
        timeType = new Property<>(__INSTANCE, 3, 4, String.class, "timeType");
        labelDate = new Property<>(__INSTANCE, 4, 5, String.class, "labelDate");
        member = new Property<>(__INSTANCE, 5, 6, String.class, "member");
        // Ordinal and store id differ for these fields: shopCode is ordinal 9 with id 11 and
        // brandCode is ordinal 10 with id 7, so neither number can stand in for the other.
        shopCode = new Property<>(__INSTANCE, 9, 11, String.class, "shopCode");
        brandCode = new Property<>(__INSTANCE, 10, 7, String.class, "brandCode");
        storageCode = new Property<>(__INSTANCE, 6, 8, String.class, "storageCode");
        calcType = new Property<>(__INSTANCE, 7, 9, String.class, "calcType");
        calcVal = new Property<>(__INSTANCE, 8, 10, String.class, "calcVal");
        displayYear = new Property<>(__INSTANCE, 11, 12, String.class, "displayYear");
        printLanguage = new Property<>(__INSTANCE, 12, 13, String.class, "printLanguage");
        // Listed by ordinal, not by the declaration order above, so each property sits at the
        // index equal to its ordinal, e.g. storageCode at 6 through brandCode at 10.
        __ALL_PROPERTIES = new Property[] {
            id,
            itemCode,
            printDate,
            timeType,
            labelDate,
            member,
            storageCode,
            calcType,
            calcVal,
            shopCode,
            brandCode,
            displayYear,
            printLanguage
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Property<PrintLabelItemLog> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<PrintLabelItemLog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<PrintLabelItemLog> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PrintLabelItemLog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly; PrintLabelItemLogCursor uses it through getId.
     */
    static final class PrintLabelItemLogIdGetter implements IdGetter<PrintLabelItemLog> {
        @Override
        public long getId(PrintLabelItemLog object) {
            return object.id;
        }
    }

    @Override
    public String getDbName() {
        // Returns the literal rather than __DB_NAME, so the two must be kept equal; the same holds
        // for getEntityName and getEntityId against their constants.
        return "PrintLabelItemLog";
    }

    @Override
    public String getEntityName() {
        return "PrintLabelItemLog";
    }

    @Override
    public Class<PrintLabelItemLog> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 4;
    }

}
