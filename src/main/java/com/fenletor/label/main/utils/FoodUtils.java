/*
 * Reads a brand's data file once, parses it with Gson into a Datas object, and answers lookups and
 * searches over its items, categories, storages, time types and Famou entries. Each public method
 * first builds the cache it needs, either the item list, the category or storage map keyed by int
 * id, or the time-type list. Each builder calls loadDatas when datas is still null. If loading
 * fails, an alert is shown, datas stays null, and the cache being built is set empty, so that
 * lookup returns empty lists or empty strings from then on. Names come from the GetLabel language:
 * the En fields when it matches Config.ENGLISH ignoring case, otherwise the Tc fields.
 */
package com.fenletor.label.main.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.Datas;
import com.fenletor.label.main.model.datas.Famou;
import com.fenletor.label.main.model.datas.Item;
import com.fenletor.label.main.model.datas.ItemCategory;
import com.fenletor.label.main.model.datas.Storage;
import com.fenletor.label.main.model.datas.Time;
import com.fenletor.label.main.model.datas.TimeType;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.FoodItemForDisplay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodUtils {

    Context context;
    /**
     * Parsed brand data shared by every cache; null until a load succeeds.
     */
    Datas datas;
    /**
     * These caches are built lazily from datas and null means not yet built; once set they are
     * never rebuilt, so they keep the data of the first load even if empty.
     */
    List<Item> itemList;
    HashMap<Integer, ItemCategory> itemCategoryMap;
    private List<TimeType> timeTypeList;
    HashMap<Integer, Storage> storageMap ;

    /**
     * Read once in the constructor from default SharedPreferences under Config.BRAND; only the
     * no-argument loadDatas uses it.
     */
    private final String brandCode;
    private final GetLabel getLabel ;
    public FoodUtils(Context context){
        this.context = context;
        brandCode = PreferenceManager.getDefaultSharedPreferences(context).getString(Config.BRAND, "");
        getLabel = new GetLabel(context);
    }
    /**
     * Sets an empty list when the load fails, so the search loops run zero times; because itemList
     * is then non-null, later searches do not retry the load.
     */
    void loadItemList(){
        if(datas==null){
            loadDatas();
        }
        itemList = datas == null ? new ArrayList<>() : datas.getItem();
    }

    void loadDatas(){
        loadDatas(brandCode);
    }

    /**
     * Checks the FileUtils error flag before parsing; on error the message is shown in an alert
     * and datas keeps its previous value, which is null on a first load. The parameter hides the
     * field, so the favourite-list methods can load a brand other than the stored one.
     */
    void loadDatas(String brandCode){
        FileUtils fileUtils = new FileUtils(context);
        String brandDatasJsonStr = fileUtils.readDatasJsonStringFromFile(brandCode);
        if(fileUtils.isHasError()){
            AlertDialogUtils.showAlertDialog(context, fileUtils.getErrorMessage());
            return;
        }else{
            Gson gson = new Gson();
            datas = gson.fromJson(brandDatasJsonStr, Datas.class);
        }
    }

    void loadFoodCategoryList(){
        if(datas==null){
            loadDatas();
        }
        // Keys are the int value of each category id; a repeated id keeps the last category in the
        // list.
        itemCategoryMap = new HashMap<>();
        List<ItemCategory> itemCategoryList = datas == null ? new ArrayList<>() : datas.getItemCategory();
        for (ItemCategory itemCategory : itemCategoryList) {
            itemCategoryMap.put(itemCategory.getItemCategoryId().intValue(), itemCategory);
        }
    }

    void loadTimeTypeList(){
        if(datas==null){
            loadDatas();
        }
        timeTypeList = datas == null ? new ArrayList<>() : datas.getTimeType();
    }

    /**
     * Matches the trimmed code case-insensitively, so " ab" matches "AB"; timeType must not be
     * null. Returns the localized name of the first match, or an empty string when none matches.
     */
    public String getTimeTypeName(String timeType){
        if(timeTypeList==null) loadTimeTypeList();
        for(TimeType timeTypeItem : timeTypeList){
            if(timeTypeItem.getTimeType().trim().equalsIgnoreCase(timeType.trim())){
                if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                    return timeTypeItem.getTimeTypeNameEn();
                }else{
                    return timeTypeItem.getTimeTypeNameTc();
                }
            }
        }
        return "";
    }


    void loadStorageCategoryList(){
        if(datas==null){
            loadDatas();
        }
        // Keyed like the category map: int storage id, with the last duplicate winning.
        storageMap = new HashMap<>();
        List<Storage> storageList = datas == null ? new ArrayList<>() : datas.getStorage();
        for (Storage storage : storageList) {
            storageMap.put(storage.getStorageId().intValue(), storage);
        }

    }


    /**
     * Matches on the localized category name, not the item name, using case-sensitive
     * String.contains. Each matching item yields one display row per Time entry, so an item with
     * three Time entries gives three rows.
     */
    public List<FoodItemForDisplay> search(String text){
        if(itemList==null){
            loadItemList();
        }
        List<FoodItemForDisplay> foodItemList = new ArrayList<>();
        for (Item item : itemList) {
            // An unknown category id yields an empty string here, which is what contains is then
            // tested against.
            String categoryName = getItemCategoryName(item.getItemCategoryId().intValue());
            if(categoryName.contains(text)) {
                List<Time> timeList = item.getTime();
                for (Time time : timeList) {
                    FoodItemForDisplay foodItemForDisplay = new FoodItemForDisplay();
                    foodItemForDisplay.setItemCategoryName(categoryName);
                    foodItemForDisplay.setItemCategoryCode(item.getItemCategoryCode());
                    foodItemForDisplay.setTime(time);
                    foodItemForDisplay.setItemCategoryId(item.getItemCategoryId().intValue());
                    if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                        foodItemForDisplay.setItemName(item.getItemNameEn());
                    }else{
                        foodItemForDisplay.setItemName(item.getItemNameTc());
                    }
                    foodItemForDisplay.setItemNameEn(item.getItemNameEn());
                    foodItemForDisplay.setItemNameTc(item.getItemNameTc());
                    foodItemForDisplay.setItemCode(item.getItemCode());
                    foodItemList.add(foodItemForDisplay);
                }
            }
        }
        return foodItemList;
    }

    /**
     * Works only on the given item and loads nothing; returns the first Time whose storage id
     * equals storageId, or null when none does.
     */
    public Time getTimeItemByStorageId(Item item, long storageId){
        List<Time> timeList = item.getTime();
        for (Time time : timeList) {
            if(time.getStorageId()==storageId){
                return time;
            }
        }
        return null;
    }

    /**
     * Code match ignores case; the first match wins, and null is returned when no item has that
     * code.
     */
    public Item getItemByItemCode(String itemCode){
        if(itemList==null){
            loadItemList();
        }
        for (Item item : itemList) {
            if(item.getItemCode().equalsIgnoreCase(itemCode)){
                return item;
            }
        }
        return null;
    }

    /**
     * Flattens every item into one row per Time entry with no filtering. The language is checked
     * again for each row, so a language change between calls shows in the next result.
     */
    public List<FoodItemForDisplay> searchAll(){
        if(itemList==null){
            loadItemList();
        }
        List<FoodItemForDisplay> foodItemList = new ArrayList<>();
        for (Item item : itemList) {
                List<Time> timeList = item.getTime();
                for (Time time : timeList) {
                    FoodItemForDisplay foodItemForDisplay = new FoodItemForDisplay();
                    foodItemForDisplay.setItemId(item.getItemId().intValue());
                    foodItemForDisplay.setItemCategoryId(item.getItemCategoryId().intValue());
                    foodItemForDisplay.setItemCategoryCode(item.getItemCategoryCode());
                    foodItemForDisplay.setItemCategoryName(getItemCategoryName(item.getItemCategoryId().intValue()));
                    foodItemForDisplay.setItemCode(item.getItemCode());
                    if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                        foodItemForDisplay.setItemName(item.getItemNameEn());
                    }else{
                        foodItemForDisplay.setItemName(item.getItemNameTc());
                    }
                    foodItemForDisplay.setItemNameEn(item.getItemNameEn());
                    foodItemForDisplay.setItemNameTc(item.getItemNameTc());
                    foodItemForDisplay.setTime(time);
                    foodItemList.add(foodItemForDisplay);
                }
        }
        return foodItemList;
    }

    /**
     * -1 is a wildcard for either argument, and both -1 hands over to searchAll. Example:
     * storageId 2 with itemCategoryId -1 keeps every item but only its Time entries whose storage
     * id is 2, one row each.
     */
    public List<FoodItemForDisplay> search(int storageId, int itemCategoryId){
        if(itemList==null){
            loadItemList();
        }
        if(storageId==-1 && itemCategoryId==-1){
            return searchAll();
        }
        List<FoodItemForDisplay> foodItemList = new ArrayList<>();
        for (Item item : itemList) {
            // Category is filtered per item and storage per Time entry, so an item in the category
            // with no matching Time adds no rows.
            if(itemCategoryId==-1 || item.getItemCategoryId()==itemCategoryId){
                List<Time> timeList = item.getTime();
                for (Time time : timeList) {
                    if(storageId==-1 || time.getStorageId()==storageId){
                        FoodItemForDisplay foodItemForDisplay = new FoodItemForDisplay();
                        foodItemForDisplay.setItemId(item.getItemId().intValue());
                        foodItemForDisplay.setItemCategoryId(item.getItemCategoryId().intValue());
                        foodItemForDisplay.setItemCategoryCode(item.getItemCategoryCode());
                        foodItemForDisplay.setItemCategoryName(getItemCategoryName(item.getItemCategoryId().intValue()));
                        foodItemForDisplay.setItemCode(item.getItemCode());
                        if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                            foodItemForDisplay.setItemName(item.getItemNameEn());
                        }else{
                            foodItemForDisplay.setItemName(item.getItemNameTc());
                        }
                        foodItemForDisplay.setItemNameEn(item.getItemNameEn());
                        foodItemForDisplay.setItemNameTc(item.getItemNameTc());
                        foodItemForDisplay.setTime(time);
                        foodItemList.add(foodItemForDisplay);
                    }
                }
            }
        }
        return foodItemList;
    }

    /**
     * Builds the category map on first use; an unknown id gives an empty string instead of null,
     * so callers can use the result directly.
     */
    public String getItemCategoryName(int itemCategoryId){
        if(itemCategoryMap==null) loadFoodCategoryList();
        ItemCategory itemCategory = itemCategoryMap.get(itemCategoryId);
        if(itemCategory!=null){
            if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                return itemCategory.getItemCategoryNameEn();
            }else{
                return itemCategory.getItemCategoryNameTc();
            }
        }
        return "";
    }

    public String getStoreCategoryName(int storageCategoryId){
        if(storageMap==null) loadStorageCategoryList();
        Storage storage = storageMap.get(storageCategoryId);
        if(storage!=null){
            if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                return storage.getStorageNameEn();
            }else{
                return storage.getStorageNameTc();
            }
        }
        return "";
    }

    /**
     * Same lookup as getStoreCategoryName, but the caller chooses the language instead of
     * GetLabel.
     */
    public String getStoreCategoryNameWithLanguage(int storageCategoryId, String language){
        if(storageMap==null) loadStorageCategoryList();
        Storage storage = storageMap.get(storageCategoryId);
        if(storage!=null){
            if(language.equalsIgnoreCase(Config.ENGLISH)){
                return storage.getStorageNameEn();
            }else{
                return storage.getStorageNameTc();
            }
        }
        return "";
    }

    /**
     * Returns the storage's colour code as stored in the data, or an empty string for an unknown
     * id.
     */
    public String getStoreCategoryBackgroundColor(int storageCategoryId){
        if(storageMap==null) loadStorageCategoryList();
        Storage storage = storageMap.get(storageCategoryId);
        if(storage!=null){
            return storage.getColorCode();
        }
        return "";
    }

    /**
     * Builds the same unfiltered rows as searchAll: one per Time entry of every item.
     */
    public List<FoodItemForDisplay> loadAllItems(){
        if(itemList==null){
            loadItemList();
        }
        List<FoodItemForDisplay> foodItemList = new ArrayList<>();
        for (Item item : itemList) {
            List<Time> timeList = item.getTime();
            for (Time time : timeList) {
                FoodItemForDisplay foodItemForDisplay = new FoodItemForDisplay();
                foodItemForDisplay.setItemId(item.getItemId().intValue());
                foodItemForDisplay.setItemCategoryId(item.getItemCategoryId().intValue());
                foodItemForDisplay.setItemCategoryCode(item.getItemCategoryCode());
                foodItemForDisplay.setItemCategoryName(getItemCategoryName(item.getItemCategoryId().intValue()));
                if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                    foodItemForDisplay.setItemName(item.getItemNameEn());
                }else{
                    foodItemForDisplay.setItemName(item.getItemNameTc());
                }
                foodItemForDisplay.setItemNameEn(item.getItemNameEn());
                foodItemForDisplay.setItemNameTc(item.getItemNameTc());
                foodItemForDisplay.setItemCode(item.getItemCode());
                foodItemForDisplay.setTime(time);
                foodItemList.add(foodItemForDisplay);
            }
        }

        return foodItemList;
    }

    /**
     * Builds the category map only to force the data load. The list returned is the one inside
     * datas, in file order, or a new empty list if loading failed.
     */
    public List<ItemCategory> getItemCategoryList() {
        if(itemCategoryMap==null) loadFoodCategoryList();
        return datas == null ? new ArrayList<>() : datas.getItemCategory();
    }

    /**
     * Loads the given brand only when nothing is loaded yet; if data for another brand is already
     * cached, that data's Famou list is returned instead.
     */
    public List<Famou> getCurrentBrandFavouriteList(String brandCode){
        if(datas==null){
            loadDatas(brandCode);
        }
        if(datas==null){
            return new ArrayList<>();
        }else{
            return datas.getFamous();
        }
    }

    /**
     * Keeps only Famou entries whose shop code equals shopCode exactly, skipping entries with no
     * shop code. The result is a new list, so changing it leaves datas untouched.
     */
    public ArrayList<Famou> getCurrentShopFavouriteList(String brandCode, String shopCode){
        if(datas==null){
            loadDatas(brandCode);
        }
        if(datas==null){
            return new ArrayList<>();
        }else{
            List<Famou> allFavouriteList = datas.getFamous();
            ArrayList<Famou> currentShopFavouriteList = new ArrayList<>();
            for (Famou famouItem : allFavouriteList) {
                if(famouItem.getShopCode()!=null) {
                    if (famouItem.getShopCode().equals(shopCode)) {
                        currentShopFavouriteList.add(famouItem);
                    }
                }
            }
            return currentShopFavouriteList;
        }
    }
}
