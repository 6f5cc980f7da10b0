/*
 * Turns favourite lists into the JSON shape used for sync: one object per shop, holding its lists
 * and their items, with dates converted from client patterns to the server pattern. A render
 * method reads favourites from FavouriteUtils and builds a JsonArray. It stores both that array
 * and its parsed ShopCodesFavourite list in fields before returning the text.
 * addDeleteItemsFromDownloadedVersion returns that stored list, so a render call must come first.
 * addDeleteItemsFromDownloadedVersionFromAssetFile instead starts from a bundled asset and merges
 * in the brand's downloaded favourites, adding DELETE entries for those the asset lacks; both of
 * these methods leave their result in shopCodeFavouriteListFinal.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.datas.Famou;
import com.fenletor.label.main.model.datas.FamousList;
import com.fenletor.label.main.model.datas.ListItem;
import com.fenletor.label.main.model.favourite.ShopCodesFavourite;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class SyncFavouriteListUtils {

    /**
     * Server strings use the SERVER pattern. CreateDate is read with CLIENT_ONLY_DATE and
     * LabelDate with CLIENT, and both are then rewritten with SERVER.
     */
    public static String DATETIMEFORMAT_IN_SERVER = "yyyy/MM/dd HH:mm:ss";
    public static String DATETIMEFORMAT_IN_CLIENT = "dd/MM/yyyy HH:mm";
    public static String DATETIMEFORMAT_IN_CLIENT_ONLY_TIME = "HH:mm";
    public static String DATETIMEFORMAT_IN_CLIENT_ONLY_DATE = "yyyy-MM-dd";
    public static String DATETIMEFORMAT_IN_CLIENT_ONLY_DATE_IN_DB = "dd/MM/yyyy";
    /**
     * Action value given to generated list and item entries that exist in the downloaded data but
     * not in the local data.
     */
    private final String DELETE = "delete";
    private final String UPDATE = "update";
    private  final  DatasUtils datasUtils;
    private  Member currentUser;
    private  Brand currentBrand;
    private Activity activity;
    private FavouriteUtils favouriteUtils;
    /**
     * resultJsonArray and shopCodesFavouriteList hold the result of the last render call.
     * shopCodeFavouriteListFinal holds the result of the last addDelete call.
     */
    private JsonArray resultJsonArray;
    private  List<ShopCodesFavourite> shopCodesFavouriteList;
    private  String shopCode;
    private  String brandCode;
    private List<ShopCodesFavourite> shopCodeFavouriteListFinal;
    /**
     * The current user and brand are read once here, so a later brand change needs a new instance.
     * The shop code, by contrast, is read again from preferences on every getShopCode call.
     */
    public SyncFavouriteListUtils(Activity activity) {
        favouriteUtils = new FavouriteUtils(activity);
        PreferenceManager.getDefaultSharedPreferences(activity);
         datasUtils = new DatasUtils(activity);
         currentUser = datasUtils.getCurrentUser();
         currentBrand = datasUtils.getCurrentBrand();

        this.activity = activity;
    }

    /**
     * Returns the saved brand shop code, or an empty string when none is stored.
     */
    private String getShopCode(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        return prefs.getString(Config.BRAND_SHOP_CODE, "");
    }
    /**
     * Builds a one-element array for the current shop only. It stores both the raw JsonArray and
     * its parsed ShopCodesFavourite form. addDeleteItemsFromDownloadedVersion reads that parsed
     * form, so one of the render methods must run first, or shopCodesFavouriteList is still null.
     */
    public String renderCurrentShopLocalDBItem() {
        // The current shop's downloaded favourites are fetched here only to be serialized for the
        // debug log.
        ArrayList<Famou> currentShopFavouriteList = new
                FoodUtils(activity).getCurrentShopFavouriteList(currentBrand.getBrandCode(),getShopCode());
        Gson gson = new Gson();
        String currentShopFavouriteListJson = gson.toJson(currentShopFavouriteList);
        Logger.d(currentBrand.getBrandCode()+"1: "+currentShopFavouriteListJson);
        // Every favourite returned goes under the single current-shop object; no filter by shop
        // code is applied here.
        List<FavouriteDBItem> favouriteDBItems = favouriteUtils.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode();

        // 创建JSON
        JsonArray jsonArray = new JsonArray();
        favouriteUtils.getAllShopCodeForSyncUse();

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("ShopCode", getShopCode());
        JsonArray jsonFamouseListArray = new JsonArray();
            for (FavouriteDBItem favouriteDBItem : favouriteDBItems) {

                    JsonObject jsonObject2 = new JsonObject();
                    // MemberLogin is set on the shop object, not on the list object, so each
                    // favourite overwrites it. With favourites by users a then b, the shop ends
                    // with b's login; with no favourites, the key is absent.
                    jsonObject1.addProperty("MemberLogin", datasUtils.getUser(favouriteDBItem.userId).getLogin());
                    jsonObject2.addProperty("FamousListAction", favouriteDBItem.famousListAction);
                    jsonObject2.addProperty("FamousListCode", favouriteDBItem.favouriteItemCode);
                    jsonObject2.addProperty("FamousListName", favouriteDBItem.favouriteName);
                    // creationTime is parsed with the client date-only pattern and written back
                    // out with the server pattern.
                    jsonObject2.addProperty("CreateDate",
                            TimeUtils.transformDateTime(favouriteDBItem.creationTime, DATETIMEFORMAT_IN_CLIENT_ONLY_DATE, DATETIMEFORMAT_IN_SERVER));
                    jsonObject2.addProperty("famous_list_seq", favouriteDBItem.sequenceNumber);
                    JsonArray jsonListItemArray = new JsonArray();
                    for (FavouriteDBFoodItem item : favouriteDBItem.items) {
                        JsonObject jsonObject3 = new JsonObject();
                        jsonObject3.addProperty("ItemCode", item.itemCode);
                        // Each item's timeItem must have a target, because its storage code is
                        // sent for every item.
                        jsonObject3.addProperty("StorageCode", item.timeItem.getTarget().storageCode);
                        jsonObject3.addProperty("list_item_seq", item.itemSequenceNumber);
                        // A label date is sent only when a time preset exists. The date and time
                        // presets are joined with a space and read with the client pattern;
                        // otherwise the fixed 1900 default is sent.
                        if (item.timePreset != null && item.timePreset.length() > 0) {
                            jsonObject3.addProperty("LabelDate",
                                    TimeUtils.transformDateTime(item.datePreset + " " + item.timePreset, DATETIMEFORMAT_IN_CLIENT, DATETIMEFORMAT_IN_SERVER));
                        } else {
                            jsonObject3.addProperty("LabelDate", "1900/01/01 00:00:00");
                        }
                        jsonObject3.addProperty("Qty", item.quantity);
                        jsonObject3.addProperty("ListItemAction", item.listItemAction);
                        jsonObject3.addProperty("ListItemCode", item.foodItemCode);
                        // The default is written back into the item itself, not only into the
                        // JSON, so the entity keeps it afterwards.
                        if (item.createDate == null || item.createDate.length() == 0) {
                            item.createDate = "1900/01/01 00:00:00";
                        }
                        jsonObject3.addProperty("ListItemCreateDate", item.createDate);
                        jsonListItemArray.add(jsonObject3);
                    }// end for list item
                    jsonObject2.add("ListItem", jsonListItemArray);
                    jsonFamouseListArray.add(jsonObject2);

            } //end for item
        jsonObject1.add("FamousList", jsonFamouseListArray);
        jsonArray.add(jsonObject1);

        resultJsonArray = jsonArray;
        // The array is parsed again into ShopCodesFavourite objects through Gson. A key that the
        // model does not map is dropped from the parsed list while still present in the returned
        // string.
        Type shopCodesFavouriteListType = new TypeToken<ArrayList<ShopCodesFavourite>>() {
        }.getType();
        shopCodesFavouriteList = new Gson().fromJson(jsonArray, shopCodesFavouriteListType);

        return jsonArray.toString();
    }

    /**
     * Builds one object per shop code from getAllShopCodeForSyncUse, each holding the current
     * brand's favourites whose shopCode matches ignoring case. A shop with no match gets an empty
     * FamousList, and a favourite whose shop code is not in that list is left out.
     */
    public String renderAllLocalDBItemForCurrentUserAndCurrentBrand() {
        List<FavouriteDBItem> favouriteDBItems = favouriteUtils.getAllFavouriteListForCurrentBrand();

        // 创建JSON
        JsonArray jsonArray = new JsonArray();
        Iterable<String> allShopCodes = favouriteUtils.getAllShopCodeForSyncUse();

        for (String allShopCode : allShopCodes) {

            JsonObject jsonObject1 = new JsonObject();
            jsonObject1.addProperty("ShopCode", allShopCode);
            JsonArray jsonFamouseListArray = new JsonArray();

            for (FavouriteDBItem favouriteDBItem : favouriteDBItems) {
                // The match ignores case, so "S01" and "s01" land in the same shop object;
                // favouriteDBItem.shopCode must not be null.
                if(favouriteDBItem.shopCode.equalsIgnoreCase(allShopCode)){

                    JsonObject jsonObject2 = new JsonObject();
                    // MemberLogin is overwritten the same way as in the current-shop version: the
                    // last matching favourite decides it.
                    jsonObject1.addProperty("MemberLogin", datasUtils.getUser(favouriteDBItem.userId).getLogin());
                    jsonObject2.addProperty("FamousListAction", favouriteDBItem.famousListAction);
                    jsonObject2.addProperty("FamousListCode", favouriteDBItem.favouriteItemCode);
                    jsonObject2.addProperty("FamousListName", favouriteDBItem.favouriteName);
                    jsonObject2.addProperty("CreateDate",
                            TimeUtils.transformDateTime(favouriteDBItem.creationTime, DATETIMEFORMAT_IN_CLIENT_ONLY_DATE, DATETIMEFORMAT_IN_SERVER));
                    jsonObject2.addProperty("famous_list_seq", favouriteDBItem.sequenceNumber);
                    JsonArray jsonListItemArray = new JsonArray();
                    for (FavouriteDBFoodItem item : favouriteDBItem.items) {
                        JsonObject jsonObject3 = new JsonObject();
                        jsonObject3.addProperty("ItemCode", item.itemCode);
                        jsonObject3.addProperty("StorageCode", item.timeItem.getTarget().storageCode);
                        jsonObject3.addProperty("list_item_seq", item.itemSequenceNumber);
                        if (item.timePreset != null && item.timePreset.length() > 0) {
                            jsonObject3.addProperty("LabelDate",
                                    TimeUtils.transformDateTime(item.datePreset + " " + item.timePreset,
                                            DATETIMEFORMAT_IN_CLIENT, DATETIMEFORMAT_IN_SERVER));
                        } else {
                            jsonObject3.addProperty("LabelDate", "1900/01/01 00:00:00");
                        }
                        jsonObject3.addProperty("Qty", item.quantity);
                        jsonObject3.addProperty("ListItemAction", item.listItemAction);
                        jsonObject3.addProperty("ListItemCode", item.foodItemCode);
                        if (item.createDate == null || item.createDate.length() == 0) {
                            item.createDate = "1900/01/01 00:00:00";
                        }
                        jsonObject3.addProperty("ListItemCreateDate", item.createDate);
                        jsonListItemArray.add(jsonObject3);
                    }// end for list item
                    jsonObject2.add("ListItem", jsonListItemArray);
                    jsonFamouseListArray.add(jsonObject2);

                }
            } //end for item
            jsonObject1.add("FamousList", jsonFamouseListArray);
            jsonArray.add(jsonObject1);

        }// end for shop code

        // Overwrites whatever an earlier render call stored.
        resultJsonArray = jsonArray;
        Type shopCodesFavouriteListType = new TypeToken<ArrayList<ShopCodesFavourite>>() {
        }.getType();
        shopCodesFavouriteList = new Gson().fromJson(jsonArray, shopCodesFavouriteListType);

        return jsonArray.toString();
    }


    /**
     * Copies the rendered list into a new list and returns its JSON; this method adds no delete
     * entries itself. It throws if no render method has run, because shopCodesFavouriteList is
     * then null.
     */
    public String addDeleteItemsFromDownloadedVersion() {
        List<ShopCodesFavourite> finalData = new ArrayList();
        finalData.addAll(shopCodesFavouriteList);
        Logger.d("shopCodesFavouriteList" + shopCodesFavouriteList.size());
        FoodUtils foodUtils = new FoodUtils(activity);
        // The current shop's downloaded list is read only for the size it writes to the log.
        ArrayList<Famou> currentShopFavouriteList = foodUtils.getCurrentShopFavouriteList(currentBrand.getBrandCode(),getShopCode());
        Logger.d("CurrentShopFavouriteList" + currentShopFavouriteList.size());

        // Both list copies hold the same ShopCodesFavourite objects, so changing an element
        // through one list also changes it as seen through shopCodesFavouriteList.
        shopCodeFavouriteListFinal = new ArrayList<>();
        shopCodeFavouriteListFinal.addAll(finalData);
        return new Gson().toJson(finalData);
    }

    /**
     * Starts from the bundled asset contents. It then walks the downloaded brand favourites (one
     * Famou per shop) against those contents and appends DELETE entries for anything not found
     * there.
     */
    public String addDeleteItemsFromDownloadedVersionFromAssetFile() {
        List<ShopCodesFavourite> local = new ArrayList();

        Type shopCodesFavouriteListType = new TypeToken<ArrayList<ShopCodesFavourite>>() {
        }.getType();
        // If the asset cannot be read, the exception is swallowed and local stays empty. Every
        // downloaded shop then falls into the matchingShopCount == 0 branch and is added whole
        // with DELETE actions.
        try {
            local.addAll(new Gson().fromJson(getJsonFile(), shopCodesFavouriteListType));
        } catch (IOException e) {
        }

        FoodUtils foodUtils = new FoodUtils(activity);
        List<Famou> currentBrandFavouriteList = foodUtils.getCurrentBrandFavouriteList(currentBrand.getBrandCode());
        if (currentBrandFavouriteList != null) {
            // For each downloaded shop, looks for local shop entries with the same code ignoring
            // case, and merges into each match in place.
            for (Famou famou : currentBrandFavouriteList) {
                int matchingShopCount = 0;
                for (int y = 0; y < local.size(); y++) {
                    if (famou.getShopCode().equalsIgnoreCase(local.get(y).getShopCode())) {
                        matchingShopCount++;
                        ShopCodesFavourite shopCodesFavourite = local.get(y);
                        for (FamousList famousList : famou.getFamousList()) {
                            // Counts the local lists whose code differs. If the count equals the
                            // number of local lists, the downloaded list is missing and is
                            // appended as a DELETE list; for example, with 3 local lists and no
                            // code match, the count reaches 3.
                            int unmatchedListCount = 0;
                            for (int x = 0; x < shopCodesFavourite.getFamousList().size(); x++) {
                                com.fenletor.label.main.model.favourite.FamousList famousList1 = shopCodesFavourite.getFamousList().get(x);
                                if (famousList.getFamousListCode().equalsIgnoreCase(famousList1.getFamousListCode())) {

                                    for (ListItem listItem : famousList.getListItem()) {
                                        // Counts local items whose code differs. The item is
                                        // missing locally only when every local item differs. For
                                        // example, 2 local items that both differ give a count of 2.
                                        int unmatchedItemCount = 0;
                                        for (int z = 0; z < famousList1.getListItem().size(); z++) {
                                            com.fenletor.label.main.model.favourite.ListItem listItem1 = famousList1.getListItem().get(z);
                                            if (!listItem.getListItemCode().equalsIgnoreCase(listItem1.getListItemCode())) {
                                                unmatchedItemCount++;
                                            }
                                        }
                                        if (unmatchedItemCount == famousList1.getListItem().size()) {
                                            // The copy keeps the downloaded storage code,
                                            // quantity, label date and codes; only the action is
                                            // replaced with DELETE.
                                            com.fenletor.label.main.model.favourite.ListItem listItem1 = new com.fenletor.label.main.model.favourite.ListItem();
                                            listItem1.setStorageCode(listItem.getStorageCode());
                                            listItem1.setListItemCode(listItem.getListItemCode());
                                            listItem1.setQty(listItem.getQty());
                                            listItem1.setListItemAction(DELETE);
                                            listItem1.setLabelDate(listItem.getLabelDate());
                                            listItem1.setItemCode(listItem.getItemCode());
                                            // The delete entry is written into local at the shop
                                            // index y and list index x where it was looked for.
                                            local.get(y).getFamousList().get(x).getListItem().add(listItem1);
                                        }
                                    } //end for for item
                                } else {
                                    unmatchedListCount++;
                                }

                            } //end famouse list in shop code in finaldata
                            // An empty local shop also gives 0 == 0 here, so every downloaded list
                            // is then appended as DELETE.
                            if (unmatchedListCount == shopCodesFavourite.getFamousList().size()) {
                                com.fenletor.label.main.model.favourite.FamousList famousList1 = new com.fenletor.label.main.model.favourite.FamousList();
                                famousList1.setCreateDate(famousList.getCreateDate());
                                famousList1.setFamousListCode(famousList.getFamousListCode());
                                famousList1.setFamousListName(famousList.getFamousListName());
                                famousList1.setFamousListAction(DELETE);
                                List<com.fenletor.label.main.model.favourite.ListItem> listItemList = new ArrayList();
                                for (ListItem listItem : famousList.getListItem()) {
                                    com.fenletor.label.main.model.favourite.ListItem lItem = new com.fenletor.label.main.model.favourite.ListItem();
                                    lItem.setItemCode(listItem.getItemCode());
                                    lItem.setLabelDate(listItem.getLabelDate());
                                    lItem.setListItemAction(DELETE);
                                    lItem.setQty(listItem.getQty());
                                    lItem.setListItemCode(listItem.getListItemCode());
                                    lItem.setStorageCode(listItem.getStorageCode());
                                    listItemList.add(lItem);
                                }
                                famousList1.setListItem(listItemList);

                                // The append happens after the inner scan ends, so the new list is
                                // not revisited for this downloaded list. It is, however, compared
                                // against the later downloaded lists of the same shop.
                                local.get(y).getFamousList().add(famousList1);

                            }
                        } //end famouse list in shop code
                    }
                }
                // No local shop matched, so the whole downloaded shop is appended with its member
                // login, and every list and item in it is marked DELETE.
                if (matchingShopCount == 0) {
                    ShopCodesFavourite shopCodesFavourite = new ShopCodesFavourite();
                    shopCodesFavourite.setShopCode(famou.getShopCode());
                    shopCodesFavourite.setMemberLogin(famou.getMemberLogin());
                    List<com.fenletor.label.main.model.favourite.FamousList> famousLists = new ArrayList();
                    for (FamousList famousList : famou.getFamousList()) {
                        com.fenletor.label.main.model.favourite.FamousList famousList1 = new com.fenletor.label.main.model.favourite.FamousList();
                        famousList1.setCreateDate(famousList.getCreateDate());
                        famousList1.setFamousListCode(famousList.getFamousListCode());
                        famousList1.setFamousListName(famousList.getFamousListName());
                        famousList1.setFamousListAction(DELETE);
                        List<com.fenletor.label.main.model.favourite.ListItem> listItemList = new ArrayList();
                        for (ListItem listItem : famousList.getListItem()) {
                            com.fenletor.label.main.model.favourite.ListItem lItem = new com.fenletor.label.main.model.favourite.ListItem();
                            lItem.setItemCode(listItem.getItemCode());
                            lItem.setLabelDate(listItem.getLabelDate());
                            lItem.setListItemAction(DELETE);
                            lItem.setQty(listItem.getQty());
                            lItem.setListItemCode(listItem.getListItemCode());
                            lItem.setStorageCode(listItem.getStorageCode());
                            listItemList.add(lItem);
                        }
                        famousList1.setListItem(listItemList);
                        famousLists.add(famousList1);
                    }
                    shopCodesFavourite.setFamousList(famousLists);
                    // Because this appends to local inside the outer loop, a later downloaded shop
                    // with the same code matches this new entry instead of being added a second
                    // time.
                    local.add(shopCodesFavourite);
                }
            }// end check again
        }

        // Stores and returns the merged result; nothing is written back to the database or to
        // shopCodesFavouriteList.
        shopCodeFavouriteListFinal = new ArrayList<>();
        shopCodeFavouriteListFinal.addAll(local);
        return new Gson().toJson(local);
    }

    /**
     * Reads the bundled asset as UTF-8. Try-with-resources closes the stream even when reading
     * fails, and the IOException reaches the caller.
     */
    private String getJsonFile() throws IOException {
        try (InputStream is = activity.getAssets().open("goLabel_final.txt")) {
            return IOUtils.toString(is, StandardCharsets.UTF_8);
        }
    }
}
