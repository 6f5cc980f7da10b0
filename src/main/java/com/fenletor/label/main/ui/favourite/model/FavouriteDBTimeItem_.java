/*
 * Describes the FavouriteDBTimeItem entity to ObjectBox through one shared instance: its name,
 * entity id 3, a Property per stored field, the id property, the cursor factory and the id getter.
 * It has no relation fields of its own; FavouriteDBFoodItem points at it through timeItemId in
 * MyObjectBox. FavouriteDBTimeItemCursor reads its property ids and __ID_GETTER, and
 * MyObjectBox.builder registers __INSTANCE.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FavouriteDBTimeItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FavouriteDBTimeItem_ implements EntityInfo<FavouriteDBTimeItem> {

    public static final Class<FavouriteDBTimeItem> __ENTITY_CLASS = FavouriteDBTimeItem.class;

    public static final String __DB_NAME = "FavouriteDBTimeItem";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "FavouriteDBTimeItem";

    public static final CursorFactory<FavouriteDBTimeItem> __CURSOR_FACTORY = new FavouriteDBTimeItemCursor.Factory();

    /**
     * Package-private; FavouriteDBTimeItemCursor copies it into its own ID_GETTER.
     */
    static final FavouriteDBTimeItemIdGetter __ID_GETTER = new FavouriteDBTimeItemIdGetter();

    /**
     * Must be created before the Property fields below, which take it as their entity during
     * static initialization.
     */
    public final static FavouriteDBTimeItem_ __INSTANCE = new FavouriteDBTimeItem_();

    public final static Property<FavouriteDBTimeItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FavouriteDBTimeItem> storageId = new Property<>(__INSTANCE, 1, 2, long.class, "storageId");

    public final static Property<FavouriteDBTimeItem> storageCode = new Property<>(__INSTANCE, 2, 3, String.class, "storageCode");

    public final static Property<FavouriteDBTimeItem> timeType = new Property<>(__INSTANCE, 3, 4, String.class, "timeType");

    public final static Property<FavouriteDBTimeItem> caculateValue = new Property<>(__INSTANCE, 4, 5, long.class, "caculateValue");

    public final static Property<FavouriteDBTimeItem> caculateLabel = new Property<>(__INSTANCE, 5, 6, String.class, "caculateLabel");

    /**
     * Position 6 but model id 8, while caculateType at position 8 has model id 7; the cursor and
     * MyObjectBox both use the model ids.
     */
    public final static Property<FavouriteDBTimeItem> caculateLabelEn = new Property<>(__INSTANCE, 6, 8, String.class, "caculateLabelEn");

    public final static Property<FavouriteDBTimeItem> caculateLabelTc = new Property<>(__INSTANCE, 7, 9, String.class, "caculateLabelTc");

    public final static Property<FavouriteDBTimeItem> caculateType = new Property<>(__INSTANCE, 8, 7, String.class, "caculateType");

    /**
     * The order must match each property's position argument, 0 through 8.
     */
    public final static Property<FavouriteDBTimeItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        storageId,
        storageCode,
        timeType,
        caculateValue,
        caculateLabel,
        caculateLabelEn,
        caculateLabelTc,
        caculateType
    };

    public final static Property<FavouriteDBTimeItem> __ID_PROPERTY = id;

    @Override
    public Class<FavouriteDBTimeItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "FavouriteDBTimeItem";
    }

    @Override
    public Property<FavouriteDBTimeItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FavouriteDBTimeItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FavouriteDBTimeItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FavouriteDBTimeItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Duplicates __ENTITY_ID as a literal; both must stay 3 to match entity id 3 in
        // MyObjectBox.
        return 3;
    }

    @Override
    public String getEntityName() {
        return "FavouriteDBTimeItem";
    }

    /**
     * Reads the public id field, so that field must stay accessible from this package.
     */
    static final class FavouriteDBTimeItemIdGetter implements IdGetter<FavouriteDBTimeItem> {
        @Override
        public long getId(FavouriteDBTimeItem object) {
            return object.id;
        }
    }

}
