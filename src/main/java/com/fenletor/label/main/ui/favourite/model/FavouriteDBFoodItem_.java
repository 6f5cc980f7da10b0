/*
 * Describes the FavouriteDBFoodItem entity to the store: its names, entity id, properties, id
 * property, id getter, cursor factory and the timeItem relation. The static block builds one
 * shared instance first, then a Property for each stored value, then the relation. Each Property
 * holds an ordinal, its index in __ALL_PROPERTIES, and a schema id that the cursor uses to tag
 * values. FavouriteDBFoodItem's field initialiser and FavouriteDBFoodItemCursor's constants both
 * read these statics, so both depend on this setup having run.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FavouriteDBFoodItem_ implements EntityInfo<FavouriteDBFoodItem> {
    public static final Property<FavouriteDBFoodItem>[] __ALL_PROPERTIES;
    public static final Property<FavouriteDBFoodItem> __ID_PROPERTY;
    /**
     * getDbName and getEntityName return this same text as literals, so renaming means changing
     * all four places.
     */
    public static final String __DB_NAME = "FavouriteDBFoodItem";
    /**
     * getEntityId returns its own literal 2, so it and this constant must change together.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "FavouriteDBFoodItem";
    public static final Class<FavouriteDBFoodItem> __ENTITY_CLASS = FavouriteDBFoodItem.class;
    public static final CursorFactory<FavouriteDBFoodItem> __CURSOR_FACTORY = new FavouriteDBFoodItemCursor.Factory();
    /**
     * The same getter instance that FavouriteDBFoodItemCursor keeps as ID_GETTER.
     */
    static final FavouriteDBFoodItem_.FavouriteDBFoodItemIdGetter __ID_GETTER = new FavouriteDBFoodItem_.FavouriteDBFoodItemIdGetter();
    public static final FavouriteDBFoodItem_ __INSTANCE;
    public static final Property<FavouriteDBFoodItem> id;
    public static final Property<FavouriteDBFoodItem> itemId;
    public static final Property<FavouriteDBFoodItem> itemCategoryId;
    public static final Property<FavouriteDBFoodItem> itemCategoryCode;
    public static final Property<FavouriteDBFoodItem> quantity;
    public static final Property<FavouriteDBFoodItem> datePreset;
    public static final Property<FavouriteDBFoodItem> timePreset;
    public static final Property<FavouriteDBFoodItem> itemCode;
    public static final Property<FavouriteDBFoodItem> itemNameEn;
    public static final Property<FavouriteDBFoodItem> itemNameTc;
    public static final Property<FavouriteDBFoodItem> itemName;
    public static final Property<FavouriteDBFoodItem> foodItemCode;
    public static final Property<FavouriteDBFoodItem> createDate;
    public static final Property<FavouriteDBFoodItem> itemSequenceNumber;
    public static final Property<FavouriteDBFoodItem> listItemAction;
    public static final Property<FavouriteDBFoodItem> timeItemId;
    /**
     * Connects timeItemId to the FavouriteDBTimeItem entity and gives the store a way to reach
     * each entity's ToOne.
     */
    public static final RelationInfo<FavouriteDBFoodItem, FavouriteDBTimeItem> timeItem;

    public FavouriteDBFoodItem_() {
    }

    public Class<FavouriteDBFoodItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "FavouriteDBFoodItem";
    }

    public int getEntityId() {
        return 2;
    }

    public Property<FavouriteDBFoodItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<FavouriteDBFoodItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<FavouriteDBFoodItem> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<FavouriteDBFoodItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public String getDbName() {
        return "FavouriteDBFoodItem";
    }

    static {
        // Created first because every Property and the RelationInfo below take it as their owner.
        __INSTANCE = new FavouriteDBFoodItem_();
        // After the owner come the ordinal, the schema id, the value type and the name. The id
        // property is the only one marked true and given "id" as an extra argument, and
        // __ID_PROPERTY points to it.
        id = new Property(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        itemId = new Property(__INSTANCE, 1, 4, Long.TYPE, "itemId");
        itemCategoryId = new Property(__INSTANCE, 2, 5, Long.TYPE, "itemCategoryId");
        itemCategoryCode = new Property(__INSTANCE, 3, 6, String.class, "itemCategoryCode");
        quantity = new Property(__INSTANCE, 4, 7, Long.TYPE, "quantity");
        // The ordinal and schema id need not match: datePreset has ordinal 5 but schema id 2, and
        // the cursor's __ID_datePreset is that 2.
        datePreset = new Property(__INSTANCE, 5, 2, String.class, "datePreset");
        timePreset = new Property(__INSTANCE, 6, 10, String.class, "timePreset");
        itemCode = new Property(__INSTANCE, 7, 8, String.class, "itemCode");
        itemNameEn = new Property(__INSTANCE, 8, 12, String.class, "itemNameEn");
        itemNameTc = new Property(__INSTANCE, 9, 13, String.class, "itemNameTc");
        itemName = new Property(__INSTANCE, 10, 9, String.class, "itemName");
        foodItemCode = new Property(__INSTANCE, 11, 11, String.class, "foodItemCode");
        createDate = new Property(__INSTANCE, 12, 14, String.class, "createDate");
        // The only Integer.TYPE property; the cursor writes it in an int slot and sends the others
        // as longs or strings.
        itemSequenceNumber = new Property(__INSTANCE, 13, 15, Integer.TYPE, "itemSequenceNumber");
        listItemAction = new Property(__INSTANCE, 14, 16, String.class, "listItemAction");
        // No field backs this property; the cursor takes its value from timeItem.getTargetId().
        timeItemId = new Property(__INSTANCE, 15, 3, Long.TYPE, "timeItemId", true);
        // Listed in ordinal order 0 to 15, so each property's ordinal equals its index here.
        __ALL_PROPERTIES = new Property[]{id, itemId, itemCategoryId, itemCategoryCode, quantity, datePreset, timePreset, itemCode, itemNameEn, itemNameTc, itemName, foodItemCode, createDate, itemSequenceNumber, listItemAction, timeItemId};
        __ID_PROPERTY = id;
        // Built last because it needs timeItemId, and it also reads
        // FavouriteDBTimeItem_.__INSTANCE. The anonymous getter returns the entity's timeItem so
        // the store can read or fill the relation.
        timeItem = new RelationInfo(__INSTANCE, FavouriteDBTimeItem_.__INSTANCE, timeItemId, new ToOneGetter<FavouriteDBFoodItem, FavouriteDBTimeItem>() {
            public ToOne<FavouriteDBTimeItem> getToOne(FavouriteDBFoodItem entity) {
                return entity.timeItem;
            }
        });
    }

    static final class FavouriteDBFoodItemIdGetter implements IdGetter<FavouriteDBFoodItem> {
        FavouriteDBFoodItemIdGetter() {
        }

        /**
         * Returns the public id field, which is 0 for an object that has never been put.
         */
        public long getId(FavouriteDBFoodItem object) {
            return object.id;
        }
    }
}
