/*
 * Describes the FavouriteDBItem entity to ObjectBox through one shared instance: its name, entity
 * id 1, a Property per stored field, which property is the id, the cursor factory, the id getter,
 * and the to-many link items to FavouriteDBFoodItem. Queries name the static Property fields, and
 * MyObjectBox.builder registers __INSTANCE with the store. Every id here has to agree with the
 * model built in MyObjectBox.buildEntityFavouriteDBItem: entity id 1, the property ids and
 * relation id 1.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "FavouriteDBItem". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FavouriteDBItem_ implements EntityInfo<FavouriteDBItem> {

    public static final Class<FavouriteDBItem> __ENTITY_CLASS = FavouriteDBItem.class;

    public static final String __DB_NAME = "FavouriteDBItem";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "FavouriteDBItem";

    public static final CursorFactory<FavouriteDBItem> __CURSOR_FACTORY = new FavouriteDBItemCursor.Factory();

    static final FavouriteDBItemIdGetter __ID_GETTER = new FavouriteDBItemIdGetter();

    /**
     * Static fields initialize in textual order, so this instance must be created before the
     * Property and RelationInfo fields below; if it were moved after them, they would receive null
     * as their entity.
     */
    public final static FavouriteDBItem_ __INSTANCE = new FavouriteDBItem_();

    /**
     * The second argument is the position in __ALL_PROPERTIES and the third is the model property
     * id; true marks this as the id property.
     */
    public final static Property<FavouriteDBItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FavouriteDBItem> brandId = new Property<>(__INSTANCE, 1, 2, long.class, "brandId");

    public final static Property<FavouriteDBItem> brandCode = new Property<>(__INSTANCE, 2, 3, String.class, "brandCode");

    /**
     * Position 3 but model id 7, matching property("shopCode", 9).id(7, ...) in MyObjectBox, so
     * the two numbers need not be equal.
     */
    public final static Property<FavouriteDBItem> shopCode = new Property<>(__INSTANCE, 3, 7, String.class, "shopCode");

    public final static Property<FavouriteDBItem> userId = new Property<>(__INSTANCE, 4, 4, long.class, "userId");

    public final static Property<FavouriteDBItem> favouriteName = new Property<>(__INSTANCE, 5, 5, String.class, "favouriteName");

    public final static Property<FavouriteDBItem> creationTime = new Property<>(__INSTANCE, 6, 6, String.class, "creationTime");

    public final static Property<FavouriteDBItem> favouriteItemCode = new Property<>(__INSTANCE, 7, 8, String.class, "favouriteItemCode");

    public final static Property<FavouriteDBItem> sequenceNumber = new Property<>(__INSTANCE, 8, 9, int.class, "sequenceNumber");

    public final static Property<FavouriteDBItem> famousListAction = new Property<>(__INSTANCE, 9, 10, String.class, "famousListAction");

    /**
     * The order must follow each property's position argument, 0 through 9.
     */
    public final static Property<FavouriteDBItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        brandId,
        brandCode,
        shopCode,
        userId,
        favouriteName,
        creationTime,
        favouriteItemCode,
        sequenceNumber,
        famousListAction
    };

    public final static Property<FavouriteDBItem> __ID_PROPERTY = id;

    /**
     * Relation id 1 matches relation("items", 1, ...) in MyObjectBox; the getter hands ObjectBox
     * the entity's own items list reference.
     */
    public final static RelationInfo<FavouriteDBItem, FavouriteDBFoodItem> items =
        new RelationInfo<>(__INSTANCE, FavouriteDBFoodItem_.__INSTANCE, new ToManyGetter<FavouriteDBItem,FavouriteDBFoodItem>() {
            @Override
            public List<FavouriteDBFoodItem> getToMany(FavouriteDBItem entity) {
                return entity.items;
            }
        }, 1);

    @Override
    public Class<FavouriteDBItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "FavouriteDBItem";
    }

    @Override
    public Property<FavouriteDBItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FavouriteDBItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FavouriteDBItem> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FavouriteDBItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the literal rather than __ENTITY_ID, so both must stay 1.
     */
    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public String getEntityName() {
        return "FavouriteDBItem";
    }

    /**
     * Reads the public id field directly, with no accessor, so that field has to stay visible to
     * this package.
     */
    static final class FavouriteDBItemIdGetter implements IdGetter<FavouriteDBItem> {
        @Override
        public long getId(FavouriteDBItem object) {
            return object.id;
        }
    }

}
