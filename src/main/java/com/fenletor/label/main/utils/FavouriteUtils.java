/*
 * Stores, queries and deletes favourite lists in the ObjectBox database, scoped by brand, user and
 * shop code. The constructor captures the current user and brand from DatasUtils and reads the
 * shop code and shop id from default shared preferences, and these values then stay fixed for the
 * instance. Each FavouriteDBItem holds its food entries in items, and each FavouriteDBFoodItem
 * links one FavouriteDBTimeItem through timeItem. createFavouriteListAndFoodItemsAndTime builds
 * that tree from server data and saves it with one put per list, and deleteForAList takes it apart
 * child-first.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.datas.Famou;
import com.fenletor.label.main.model.datas.FamousList;
import com.fenletor.label.main.model.datas.Item;
import com.fenletor.label.main.model.datas.ListItem;
import com.fenletor.label.main.model.datas.Time;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem_;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class FavouriteUtils {

    private final DatasUtils datasUtils;
    /**
     * Static, so every construction replaces it; the static getFavouriteDBItemById works only
     * after at least one instance has been built.
     */
    private static Box<FavouriteDBItem> box;
    Activity activity;
    private BoxStore boxStore;
    private final Member currentUser;
    private final Brand currentBrand;
    private Box<FavouriteDBFoodItem> boxForFood;
    private Box<FavouriteDBTimeItem> boxForTime;
    /**
     * Also static and overwritten by each construction; it is "" when no shop code was ever saved,
     * and that value then matches only lists stored with an empty shop code.
     */
    private static String shopCode;
    /**
     * Falls back to 0 when no shop id is saved.
     */
    private static Long shopId;

    public FavouriteUtils(Activity activity) {
        this.activity = activity;
        datasUtils = new DatasUtils(activity);
        currentUser = datasUtils.getCurrentUser();
        currentBrand = datasUtils.getCurrentBrand();
        boxStore = ((AppDelegate) this.activity.getApplication()).getBoxStore();
        box = boxStore.boxFor(FavouriteDBItem.class);
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        shopCode = settings.getString(Config.BRAND_SHOP_CODE, "");
        shopId = settings.getLong(Config.BRAND_SHOP_ID, 0);
    }

    /**
     * Includes lists from every user of the current brand, but not those with an empty or null
     * shop code; the set drops repeats, so lists in shops A, A and B give {A, B}.
     */
    public HashSet<String> getAllShopCodeForSyncUse() {
        List<FavouriteDBItem> dbItems = box.query()
                .equal(FavouriteDBItem_.brandId, currentBrand.getBrandId())
                .and()
                .notEqual(FavouriteDBItem_.shopCode, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                .notNull(FavouriteDBItem_.shopCode)
                .build()
                .find();

        HashSet<String> hashSet = new HashSet<>();

        for (FavouriteDBItem item : dbItems) {
            hashSet.add(item.getShopCode());
        }

        return hashSet;
    }

    /**
     * ObjectBox does not cascade removals through relations, so time items go first, then food
     * items, then the lists themselves; removing the lists first would leave their children
     * orphaned in their boxes.
     */
    public void deleteForAList(List<FavouriteDBItem> deleteItems) {

        boxForFood = boxStore.boxFor(FavouriteDBFoodItem.class);
        boxForTime = boxStore.boxFor(FavouriteDBTimeItem.class);

        for (FavouriteDBItem item : deleteItems) {
            for (FavouriteDBFoodItem foodItem : item.items) {
                // A food entry may have no linked time record, and then there is nothing to
                // remove.
                if (foodItem.timeItem.getTarget() != null) {
                    boxForTime.remove(foodItem.timeItem.getTarget());
                }
                boxForFood.remove(foodItem);
            }
        }

        box.remove(deleteItems);
    }

    public List<FavouriteDBItem> getAllFavouriteListForBrandCode(String brandCode) {

        // Assumes brandCode resolves to a known brand, because its id is read straight from the
        // lookup result.
        return box.query()
                .equal(FavouriteDBItem_.brandId, datasUtils.getBrandByBrandCode(brandCode).getBrandId())
                .and()
                .notEqual(FavouriteDBItem_.shopCode, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                .notNull(FavouriteDBItem_.shopCode)
                .build()
                .find();
    }

    public List<FavouriteDBItem> getAllFavouriteListForCurrentBrand() {

        return box.query()
                .equal(FavouriteDBItem_.brandId, currentBrand.getBrandId())
                .and()
                .notEqual(FavouriteDBItem_.shopCode, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                .notNull(FavouriteDBItem_.shopCode)
                .build()
                .find();
    }

    /**
     * The member id is narrowed with intValue, which matches how createNewFavouriteItem stores
     * userId, so both sides compare as int.
     */
    public List<FavouriteDBItem> getAllFavouriteListForCurrentUserAndCurrentBrand() {

        return box.query()
                .equal(FavouriteDBItem_.brandId, currentBrand.getBrandId())
                .and()
                .equal(FavouriteDBItem_.userId, currentUser.getMemberId().intValue())
                .notEqual(FavouriteDBItem_.shopCode, "", QueryBuilder.StringOrder.CASE_SENSITIVE)
                .notNull(FavouriteDBItem_.shopCode)
                .build()
                .find();
    }

    public void changeListAction() {

    }

    /**
     * Unlike the other queries, this one includes all users and matches the shop code exactly
     * instead of filtering out empty codes.
     */
    public List<FavouriteDBItem> getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode() {

        List<FavouriteDBItem> list = box.query()
                .equal(FavouriteDBItem_.brandId, currentBrand.getBrandId())
                .and()
                .equal(FavouriteDBItem_.shopCode, shopCode, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .find();


        // if any sequence number is 0, renumber the whole list from 1
        boolean breakForSequence = false;
        for (FavouriteDBItem item : list) {
            if (item.getSequenceNumber() == 0) {
                breakForSequence = true;
                break;
            }
        }

        if (breakForSequence) {
            // Numbers follow the order in which the query returned the lists, and each change is
            // saved at once; for example, sequence numbers 3, 0, 1 become 1, 2, 3.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSequenceNumber(i + 1);
                boxStore.boxFor(FavouriteDBItem.class).put(list.get(i));
            }
        }

        return list;
    }

    /**
     * The name match is a case-sensitive substring test, and the list must also belong to the
     * current brand code, user and shop; for example, "Sal" matches "Salad" but not "salad".
     */
    public List<FavouriteDBItem> searchFavouritePartialName(String text) {
        return box.query()
                .contains(FavouriteDBItem_.favouriteName, text,
                        QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(FavouriteDBItem_.brandCode, currentBrand.getBrandCode(),
                        QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(FavouriteDBItem_.userId, currentUser.getMemberId().intValue())
                .equal(FavouriteDBItem_.shopCode, shopCode, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .build()
                .find();
    }

    /**
     * ObjectBox returns null for an id with no stored object.
     */
    public static FavouriteDBItem getFavouriteDBItemById(long favouriteDbItemId) {
        return box.get(favouriteDbItemId);
    }

    public FavouriteDBTimeItem getFavouriteDBTimeItemById(long id) {
        return boxStore.boxFor(FavouriteDBTimeItem.class).get(id);
    }

    /**
     * Builds a local list with no food entries, stamped with the current shop, brand and user and
     * a date of the form year-month-day.
     */
    public void createNewFavouriteItem(String favouriteName, String ownerName, int sequenceNumber) {

        FavouriteDBItem dbItem = new FavouriteDBItem();

        dbItem.setBrandCode(currentBrand.getBrandCode());
        dbItem.setShopCode(shopCode);

        dbItem.setBrandId(datasUtils.getCurrentBrand().getBrandId());
        dbItem.setFavouriteName(favouriteName);
        dbItem.setCreationTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(new Date().getTime())));
        dbItem.setUserId(datasUtils.getCurrentUser().getMemberId().intValue());
        dbItem.setFavouriteItemCode(generateItemCode());
        dbItem.setSequenceNumber(sequenceNumber);

        // add list flag to Insert
        dbItem.setFamousListAction(Config.FAVOURITE_LIST_ACTION_NEW);

        box.put(dbItem);
    }

    /**
     * The local variables shadow the fields on purpose, so lists are built for the given brandCode
     * rather than the instance's current brand. Each FamousList inside each Famou becomes one
     * stored list marked UPDATE, because it already exists on the server.
     */
    public void createFavouriteListAndFoodItemsAndTime(String brandCode) {

        FoodUtils foodUtils = new FoodUtils(activity);
        DatasUtils datasUtils = new DatasUtils(activity);
        Brand currentBrand = datasUtils.getBrandByBrandCode(brandCode);

        List<Famou> famouList = foodUtils.getCurrentBrandFavouriteList(brandCode);

        for (Famou famou : famouList) {
            for (FamousList famousList : famou.getFamousList()) {
                FavouriteDBItem dbItem = new FavouriteDBItem();

                // An id of 0 makes ObjectBox assign a new id on put, so every call inserts new
                // rows.
                dbItem.setId(0);
                dbItem.setBrandId(currentBrand.getBrandId());
                dbItem.setBrandCode(currentBrand.getBrandCode());
                dbItem.setFavouriteItemCode(famousList.getFamousListCode());
                dbItem.setShopCode(famou.getShopCode());
                dbItem.setUserId(famou.getMemberId());

                dbItem.setCreationTime(TimeUtils.transformDateTime(famousList.getCreateDate(), SyncFavouriteListUtils.DATETIMEFORMAT_IN_SERVER, SyncFavouriteListUtils.DATETIMEFORMAT_IN_CLIENT_ONLY_DATE));
                dbItem.setFavouriteName(famousList.getFamousListName());

                //set list Action
                dbItem.setFamousListAction(Config.FAVOURITE_LIST_ACTION_UPDATE);

                for (ListItem listItem : famousList.getListItem()) {

                    FavouriteDBFoodItem dbFoodItem = new FavouriteDBFoodItem();
                    dbFoodItem.setCreateDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(new Date().getTime())));
                    dbFoodItem.setId(0);
                    Item item = foodUtils.getItemByItemCode(listItem.getItemCode());
                    // The food item code comes from the list entry's own code, while the item code
                    // set below is the product's code.
                    dbFoodItem.setFoodItemCode(listItem.getListItemCode());

                    dbFoodItem.setItemName(item.getItemNameEn());
                    dbFoodItem.setItemNameEn(item.getItemNameEn());
                    dbFoodItem.setItemNameTc(item.getItemNameTc());
                    // A null, empty or "1900/01/01 00:00:00" label date leaves the time and date
                    // presets unset.
                    if (listItem.getLabelDate() != null && listItem.getLabelDate().length() > 0 && !listItem.getLabelDate().equalsIgnoreCase("1900/01/01 00:00:00")) {
                        dbFoodItem.setTimePreset(TimeUtils.transformDateTime(listItem.getLabelDate(), SyncFavouriteListUtils.DATETIMEFORMAT_IN_SERVER, SyncFavouriteListUtils.DATETIMEFORMAT_IN_CLIENT_ONLY_TIME));
                        dbFoodItem.setDatePreset(TimeUtils.transformDateTime(listItem.getLabelDate(), SyncFavouriteListUtils.DATETIMEFORMAT_IN_SERVER, SyncFavouriteListUtils.DATETIMEFORMAT_IN_CLIENT_ONLY_DATE_IN_DB));
                    }

                    dbFoodItem.setItemCode(listItem.getItemCode());
                    dbFoodItem.setQuantity(listItem.getQty());
                    // The long sequence number is cast down to int.
                    dbFoodItem.itemSequenceNumber = (int) listItem.getListItemSequenceNumber();
                    dbFoodItem.setItemCategoryCode(item.getItemCategoryCode());
                    dbFoodItem.setItemCategoryId(item.getItemCategoryId());
                    dbFoodItem.setItemId(item.getItemId());

                    FavouriteDBTimeItem dbTimeItem = new FavouriteDBTimeItem();

                    // The storage settings are looked up for this item by the entry's storage id,
                    // and their fields are copied, so later edits to them do not reach the saved
                    // favourite.
                    Time timeItem = foodUtils.getTimeItemByStorageId(item, listItem.getStorageId());
                    dbTimeItem.setTimeType(timeItem.getTimeType());
                    dbTimeItem.setStorageId(listItem.getStorageId());
                    dbTimeItem.setCaculateValue(timeItem.getCaculateValue());
                    dbTimeItem.setCaculateType(timeItem.getCaculateType());
                    dbTimeItem.setStorageCode(timeItem.getStorageCode());
                    dbTimeItem.setCaculateLabel(timeItem.getCaculateLabelEn());
                    dbTimeItem.setCaculateLabelEn(timeItem.getCaculateLabelEn());
                    dbTimeItem.setCaculateLabelTc(timeItem.getCaculateLabelTc());

                    dbTimeItem.setId(0);
                    // New objects linked through the relations are saved along with the parent, so
                    // the single put below stores the list, its food items and their time items
                    // together.
                    dbFoodItem.timeItem.setTarget(dbTimeItem);

                    //set list item Action
                    dbFoodItem.setListItemAction(Config.FAVOURITE_LIST_ACTION_UPDATE);
                    dbItem.items.add(dbFoodItem);
                }

                // One put per list stores the whole tree built above.
                box.put(dbItem);
            }
        }
    }

    /**
     * Joins the brand code, shop code, current user's name, member id and email with the current
     * milliseconds; the timestamp makes codes from the same user differ whenever calls fall in
     * different milliseconds.
     */
    public String generateItemCode() {
        return currentBrand.getBrandCode() + shopCode + datasUtils.getCurrentUser().getName() + datasUtils.getCurrentUser().getMemberId() + datasUtils.getCurrentUser().getEmail() + System.currentTimeMillis();
    }

    /**
     * Returns -1 when the item or its entries are null, so callers can tell missing data from an
     * empty list, which gives 0; otherwise it sums the quantities, so quantities 2 and 3 give 5.
     */
    public static long getTotalLabelForFavouriteItem(FavouriteDBItem item) {
        long count = 0;
        if (item == null) return -1;
        if (item.items == null) return -1;
        for (FavouriteDBFoodItem foodItem : item.items) {
            count = count + foodItem.getQuantity();
        }

        return count;
    }
}
