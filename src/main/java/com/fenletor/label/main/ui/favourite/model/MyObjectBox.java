/*
 * Builds the ObjectBox schema for the four stored types and returns a store builder that knows
 * them. builder() first serializes the model from getModel, then registers each entity's
 * EntityInfo singleton, and leaves building the store to the caller. Each entity and property
 * pairs a small id with a long unique id. These ids, and the last-used ids recorded at the top of
 * getModel, have to stay consistent with the matching underscore classes and with any database
 * already written.
 */
package com.fenletor.label.main.ui.favourite.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Registers the same four entities that getModel describes, in the same order.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FavouriteDBFoodItem_.__INSTANCE);
        builder.entity(FavouriteDBItem_.__INSTANCE);
        builder.entity(FavouriteDBTimeItem_.__INSTANCE);
        builder.entity(PrintLabelItemLog_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last-id call names the highest id in use and its unique id: entity 4 is
        // PrintLabelItemLog, index 1 is the timeItemId index, and relation 1 is
        // FavouriteDBItem.items, with the same long values as at those declarations.
        modelBuilder.lastEntityId(4, 6927108718337675403L);
        modelBuilder.lastIndexId(1, 6666024416619140758L);
        modelBuilder.lastRelationId(1, 8535430925025142406L);
        buildEntityFavouriteDBFoodItem(modelBuilder);
        buildEntityFavouriteDBItem(modelBuilder);
        buildEntityFavouriteDBTimeItem(modelBuilder);
        buildEntityPrintLabelItemLog(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityFavouriteDBFoodItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FavouriteDBFoodItem");
        // lastPropertyId(16, ...) repeats the id and unique id of listItemAction, the highest of
        // the property ids 1 to 16 below; the same holds for every entity here.
        entityBuilder.id(2, 4981055108741094527L).lastPropertyId(16, 2811554357888467765L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6667495961791054718L).flags(1);
        // Ids need not follow declaration order: itemId is 4 while datePreset below is 2. The type
        // codes match the field types in the Property classes: 6 for long, 9 for String, 5 for
        // int, as brandId, brandCode and sequenceNumber show in FavouriteDBItem_.
        entityBuilder.property("itemId", 6).id(4, 2388177071545621048L);
        entityBuilder.property("itemCategoryId", 6).id(5, 5891457293543276946L);
        entityBuilder.property("itemCategoryCode", 9).id(6, 3460219322727997750L);
        entityBuilder.property("quantity", 6).id(7, 631677139141977647L);
        entityBuilder.property("datePreset", 9).id(2, 5671793035205794878L);
        entityBuilder.property("timePreset", 9).id(10, 5415182332226001297L);
        entityBuilder.property("itemCode", 9).id(8, 1597983476258109820L);
        entityBuilder.property("itemNameEn", 9).id(12, 2688338121350225812L);
        entityBuilder.property("itemNameTc", 9).id(13, 1571246214363574180L);
        entityBuilder.property("itemName", 9).id(9, 3869359213540653549L);
        entityBuilder.property("foodItemCode", 9).id(11, 4631534950471907305L);
        entityBuilder.property("createDate", 9).id(14, 1913041371870688023L);
        entityBuilder.property("itemSequenceNumber", 5).id(15, 594948547963946111L);
        entityBuilder.property("listItemAction", 9).id(16, 2811554357888467765L);
        // The form with a target entity declares timeItemId as the link to a FavouriteDBTimeItem
        // row, exposed as timeItem. It attaches index 1, the one lastIndexId names.
        entityBuilder.property("timeItemId", "FavouriteDBTimeItem", "timeItem", 11).id(3, 5795338047967744163L).flags(1544).indexId(1, 6666024416619140758L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFavouriteDBItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FavouriteDBItem");
        entityBuilder.id(1, 7360137812678797731L).lastPropertyId(10, 2483081875894373995L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6071143791421407249L).flags(1);
        entityBuilder.property("brandId", 6).id(2, 4762494595445143531L);
        entityBuilder.property("brandCode", 9).id(3, 6872864139182158701L);
        entityBuilder.property("shopCode", 9).id(7, 2618697332174783686L);
        entityBuilder.property("userId", 6).id(4, 5394617642597134440L);
        entityBuilder.property("favouriteName", 9).id(5, 4123842974899769939L);
        entityBuilder.property("creationTime", 9).id(6, 3779519815706311191L);
        entityBuilder.property("favouriteItemCode", 9).id(8, 8621768456992170343L);
        entityBuilder.property("sequenceNumber", 5).id(9, 8672027270059409490L);
        entityBuilder.property("famousListAction", 9).id(10, 2483081875894373995L);
        // Relation 1 runs from FavouriteDBItem to entity 2, whose id and unique id are those given
        // to FavouriteDBFoodItem above; FavouriteDBItem_.items uses the same relation id.
        entityBuilder.relation("items", 1, 8535430925025142406L, 2, 4981055108741094527L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFavouriteDBTimeItem(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FavouriteDBTimeItem");
        // Entity 3 matches __ENTITY_ID and getEntityId in FavouriteDBTimeItem_, and the property
        // ids match that class's Property fields, including caculateLabelEn as 8 and caculateType
        // as 7.
        entityBuilder.id(3, 5832575999350053412L).lastPropertyId(9, 7387681224939877314L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8286048128393689809L).flags(1);
        entityBuilder.property("storageId", 6).id(2, 2159209482307710936L);
        entityBuilder.property("storageCode", 9).id(3, 7562509051494267673L);
        entityBuilder.property("timeType", 9).id(4, 7809755536309073559L);
        entityBuilder.property("caculateValue", 6).id(5, 3460116137649654072L);
        entityBuilder.property("caculateLabel", 9).id(6, 3918767229595784532L);
        entityBuilder.property("caculateLabelEn", 9).id(8, 7084061989626023305L);
        entityBuilder.property("caculateLabelTc", 9).id(9, 7387681224939877314L);
        entityBuilder.property("caculateType", 9).id(7, 320011648370740575L);
        entityBuilder.entityDone();
    }

    private static void buildEntityPrintLabelItemLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintLabelItemLog");
        // Entity 4 is the highest entity id, the one lastEntityId names; here storageCode takes id
        // 8 and brandCode id 7.
        entityBuilder.id(4, 6927108718337675403L).lastPropertyId(13, 5024741290700434251L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7902248640861384404L).flags(1);
        entityBuilder.property("itemCode", 9).id(2, 2401023412933914439L);
        entityBuilder.property("printDate", 9).id(3, 7767468505529006723L);
        entityBuilder.property("timeType", 9).id(4, 220288363381203636L);
        entityBuilder.property("labelDate", 9).id(5, 7955826134741799084L);
        entityBuilder.property("member", 9).id(6, 1068975274978647766L);
        entityBuilder.property("storageCode", 9).id(8, 1235917658980224603L);
        entityBuilder.property("calcType", 9).id(9, 5703622569575226158L);
        entityBuilder.property("calcVal", 9).id(10, 3917130753716404385L);
        entityBuilder.property("shopCode", 9).id(11, 3723446676677385242L);
        entityBuilder.property("brandCode", 9).id(7, 4775808724706217003L);
        entityBuilder.property("displayYear", 9).id(12, 8597561524223047047L);
        entityBuilder.property("printLanguage", 9).id(13, 5024741290700434251L);
        entityBuilder.entityDone();
    }
}
