/*
 * Builds the food enquiry screen: a list of every food item loaded through FoodUtils, with a name
 * search, four column sorts, and two pickers of item categories and storage places built from
 * brand data read from a JSON file. The item list is created once and afterwards only cleared and
 * refilled, so the list adapter bound to it keeps showing current data after a search, sort or
 * reset. A second list keeps the unfiltered snapshot taken on the first search. onCreateView has
 * to run its steps in order: read the brand code, load items, bind the adapter, load brand data,
 * build the pickers, then set the localized labels. Lists, adapters and views are also published
 * through static weak references and two static ids, and reset puts the ids back to their starting
 * values.
 */
package com.fenletor.label.main.ui.FoodEnquiry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.Datas;
import com.fenletor.label.main.model.datas.ItemCategory;
import com.fenletor.label.main.model.datas.Storage;
import com.fenletor.label.main.ui.FoodEnquiry.adapter.FoodEnquiryListViewAdapter;
import com.fenletor.label.main.ui.FoodEnquiry.adapter.RecycleViewAdapterForStorage;
import com.fenletor.label.main.ui.FoodEnquiry.model.FoodCategoryInEnquiry;
import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;
import com.fenletor.label.main.ui.FoodEnquiry.model.StorageCategory;
import com.fenletor.label.main.ui.FoodEnquiry.sorting.SortCanChangePeriodJustStringSort;
import com.fenletor.label.main.ui.FoodEnquiry.sorting.SortFoodName;
import com.fenletor.label.main.ui.FoodEnquiry.sorting.SortLifeCycle;
import com.fenletor.label.main.ui.FoodEnquiry.sorting.SortStorageCategory;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.Model.FoodItemForDisplay;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.favourite.ChangeFavouriteFragment;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.FileUtils;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Overrides setLabel from SetLabelFragment to fill every caption in the current language.
 */
public class FoodEnquiryFragment extends SetLabelFragment {

    /**
     * Reassigned on each onCreateView. Being weak, they don't keep their targets alive, so a
     * reader must null-check get(), as the reset handler does.
     */
    public static WeakReference<List<FoodEnquiryItem>> weakReferenceFoodItemForSaveList,weakReferenceForFoodEnquiryItemList;
    public static WeakReference<List<FoodCategoryInEnquiry>> weakReferenceFoodCategoryInEnquiryList;
    public static WeakReference<List<StorageCategory>> weakReferenceStorageCategoryList;
    public static WeakReference<RecycleViewAdapterForStorage> weakReferenceRecycleViewAdapterForStorageForStorageCategory;
    public static WeakReference<RecycleViewAdapterForStorage> weakReferenceRecycleViewAdapterForStorageForFoodCategory;
    public static WeakReference<FoodEnquiryListViewAdapter> weakReferenceForFoodEnquiryItemListAdapter;
    public static WeakReference<View> weakReferenceListView, weakReferenceNoFoodDisplayTV;

    /**
     * Set to -1 on each onCreateView and again on reset, when every category and storage place is
     * also unchecked; this class never sets any other value.
     */
    public static int foodCategoryId = -1;
    public static int storageCategoryId = -1;

    private TextView titleTV,noFoodDisplayTV,actionPromptTV;

    private View resetButton,foodNameSortButton,lifeCycleSortButton,foodStoreLocationButton,canChangePeriodSortButton;
    private GetLabel getLabel;

    private TextView foodStoreLocationTV, foodCategoryPromptTV, searchPrompt;

    /**
     * foodEnquiryItemList is the list the adapter shows, and it is only ever refilled in place.
     * foodItemForSaveList is the unfiltered copy: it stays empty until the first non-empty search
     * fills it, and reset clears it again.
     */
    private List<FoodEnquiryItem> foodItemForSaveList, foodEnquiryItemList;
    private List<FoodCategoryInEnquiry> foodCategoryInEnquiryList;
    private List<StorageCategory> storageCategoryList;

    private RecycleViewAdapterForStorage recycleViewAdapterForStorageForFoodCategory, recycleViewAdapterForStorageForStorageCategory;

    private FoodUtils foodUtils;
    private String brandCode;
    /**
     * Stays null when the data file can't be read, and then both picker builders return null.
     */
    Datas datas = null;
    private FoodEnquiryListViewAdapter foodEnquiryListViewAdapter;
    private ListView listView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // the container.
        final View view = inflater.inflate(R.layout.food_enquiry_page,null);
        View headerView = view.findViewById(R.id.food_enquiry_header_logo_and_description);
        titleTV = headerView.findViewById(R.id.title_enquiry_page);
        getLabel = new GetLabel(getContext());

        foodStoreLocationTV = view.findViewById(R.id.food_store_location_enquiry_page);
        foodCategoryPromptTV = view.findViewById(R.id.food_category_enquiry_page);
        actionPromptTV = view.findViewById(R.id.action_prompt_enquiry_page);
        listView = view.findViewById(R.id.listview_food_enquiry_page);
        noFoodDisplayTV = view.findViewById(R.id.find_no_food_material_food_enquiry_page);
        // Published before anything is shown, so code holding the static references works on the
        // same two views that displayListViewOrNoFoodMaterial toggles.
        weakReferenceListView = new WeakReference<>(listView);
        weakReferenceNoFoodDisplayTV = new WeakReference<>(noFoodDisplayTV);

        foodItemForSaveList = new ArrayList<>();
        weakReferenceFoodItemForSaveList = new WeakReference<>(foodItemForSaveList);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Read here because loadDatas, called later in this method, picks its data file by this
        // code.
        brandCode = sharedPreferences.getString(Config.BRAND, "");

        // Has to come before the adapter is built, because the adapter is given this exact list
        // object.
        loadFoodEnquiryItemList();
        foodUtils = new FoodUtils(getContext());

        foodEnquiryListViewAdapter = new FoodEnquiryListViewAdapter(getActivity(), foodEnquiryItemList);
        weakReferenceForFoodEnquiryItemList = new WeakReference<>(foodEnquiryItemList);
        weakReferenceForFoodEnquiryItemListAdapter = new WeakReference<>(foodEnquiryListViewAdapter);
        listView.setAdapter(foodEnquiryListViewAdapter);

        // Shows the empty-state text instead of the list when loading gave no items.
        displayListViewOrNoFoodMaterial();


        View searchBar = view.findViewById(R.id.search_bar_food_enquiry_page);
        searchPrompt = searchBar.findViewById(R.id.search_label_search_box);
        final View searchButton = searchBar.findViewById(R.id.search_button_of_search_box);
        // Final so the search and reset handlers can both read and clear this field.
        final EditText searchEditText = searchBar.findViewById(R.id.search_edit_text_search_box);

        // filter the list by food name; an empty key restores the saved full list
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from whichever view has focus, if any, before filtering.
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                String searchKey = searchEditText.getText().toString().trim();

                // An empty key puts back the snapshot only if one exists. With no snapshot, the
                // current list stays as it is.
                if (searchKey != null && searchKey.length() == 0) {
                    if (foodItemForSaveList != null && foodItemForSaveList.size() > 0) {
                        foodEnquiryItemList.clear();
                        foodEnquiryItemList.addAll(foodItemForSaveList);
                    }
                } else if (searchKey != null && searchKey.length() > 0) {
                    List<FoodEnquiryItem> foodItemForSaveListTemp = new ArrayList<>();
                    // On the first search there is no snapshot yet, so the full current list is
                    // saved before it is cleared. Later searches filter the snapshot, so each key
                    // is matched against all items and not against the previous result. For
                    // example, searching "egg" and then "milk" still finds the milk items.
                    if (foodItemForSaveList != null && foodItemForSaveList.size() != 0) {
                        foodItemForSaveListTemp.addAll(foodItemForSaveList);
                    } else {
                        foodItemForSaveList.addAll(foodEnquiryItemList);
                        foodItemForSaveListTemp.addAll(foodEnquiryItemList);
                    }


                    foodEnquiryItemList.clear();

                    for (FoodEnquiryItem foodEnquiryItem : foodItemForSaveListTemp) {
                        // Case-insensitive substring match on getFoodName, not on the short name:
                        // the key "EGG" matches the name "Boiled egg". Each match is added as a
                        // new item, so the snapshot objects are not the ones shown.
                        if (foodEnquiryItem.getFoodName().toLowerCase().contains(searchKey.toLowerCase())) {
                            FoodEnquiryItem foodEnquiryItemTemp = new FoodEnquiryItem();
                            foodEnquiryItemTemp.setFoodName(foodEnquiryItem.getFoodName());
                            foodEnquiryItemTemp.setFoodNameOnly(foodEnquiryItem.getFoodNameOnly());
                            foodEnquiryItemTemp.setFoodCode(foodEnquiryItem.getFoodCode());
                            foodEnquiryItemTemp.setPeriod(foodEnquiryItem.getPeriod());
                            foodEnquiryItemTemp.setCanChangePeriod(foodEnquiryItem.getCanChangePeriod());
                            foodEnquiryItemTemp.setFoodItemForDisplay(foodEnquiryItem.getFoodItemForDisplay());
                            // The can or cannot text is recomputed from the label keys instead of
                            // being copied from the source item.
                            foodEnquiryItemTemp.setCanChangePeriodString(
                                    foodEnquiryItemTemp.getCanChangePeriod() ? getLabel.getLabelWithKey("Table.Can") : getLabel.getLabelWithKey("Table.Cannot"));
                            foodEnquiryItemList.add(foodEnquiryItemTemp);
                        }
                    }
                }

                // Both branches end here, so the adapter refreshes and the empty-state text
                // appears when no name matched.
                foodEnquiryListViewAdapter.notifyDataSetChanged();
                displayListViewOrNoFoodMaterial();

            }
        });

        RecyclerView recyclerViewForStorageCategory = view.findViewById(R.id.recycleview_of_storage_category_food_enquiry_page);
        RecyclerView recyclerViewForFoodCategory = view.findViewById(R.id.recycleview_food_category_food_enquiry_page);

        // Storage places scroll horizontally and food categories scroll vertically.
        LinearLayoutManager linearLayoutManagerForStorageCategory = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager linearLayoutManagerForFoodCategory = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerViewForStorageCategory.setLayoutManager(linearLayoutManagerForStorageCategory);
        recyclerViewForFoodCategory.setLayoutManager(linearLayoutManagerForFoodCategory);

        // Has to run before the two picker builders below, which read datas.
        loadDatas();  //加载 datas

        // Each new view starts with no category and no storage place chosen.
        foodCategoryId = -1;
        storageCategoryId = -1;
        foodCategoryInEnquiryList = getFoodCategoryItems();
        storageCategoryList = getStorageCategoryList();

        // The same adapter class serves both pickers, typed by its entry class.
        recycleViewAdapterForStorageForFoodCategory =
                new RecycleViewAdapterForStorage<FoodCategoryInEnquiry>(getContext(), foodCategoryInEnquiryList);
        recycleViewAdapterForStorageForStorageCategory =
                new RecycleViewAdapterForStorage<StorageCategory>(getContext(), storageCategoryList);

        weakReferenceRecycleViewAdapterForStorageForFoodCategory = new WeakReference<>(recycleViewAdapterForStorageForFoodCategory);
        weakReferenceRecycleViewAdapterForStorageForStorageCategory = new WeakReference<>(recycleViewAdapterForStorageForStorageCategory);
        weakReferenceFoodCategoryInEnquiryList = new WeakReference<>(foodCategoryInEnquiryList);
        weakReferenceStorageCategoryList = new WeakReference<>(storageCategoryList);

        recyclerViewForFoodCategory.setAdapter(recycleViewAdapterForStorageForFoodCategory);
        recyclerViewForStorageCategory.setAdapter(recycleViewAdapterForStorageForStorageCategory);

        //回主页和收藏夹的两个按钮
        View homeButton = view.findViewById(R.id.home_button_cicle_button_view);
        View favouriteButton = view.findViewById(R.id.favourite_button_cicle_buttons_view);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragment homeFragment = new HomeFragment();
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        homeFragment, R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetLabelFragment fragment = ChangeFavouriteFragment.newInstance();
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), fragment, R.id.contentFrame);
            }
        });

        ((MainActivityForFinal) getActivity()).setHeaderTodayDate();

        //textview for sort
        foodNameSortButton = view.findViewById(R.id.food_name_food_enquiry_page);
        lifeCycleSortButton = view.findViewById(R.id.life_cycle_food_enquiry_page);

        canChangePeriodSortButton = view.findViewById(R.id.can_change_period_food_enquiry_page);

        foodNameSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each sort reorders foodEnquiryItemList in place, and that is the list the
                // adapter holds, so a notify is all that is needed. The order lasts until the next
                // search, reset or sort, and the saved snapshot keeps its own order.
                Collections.sort(foodEnquiryItemList, new SortFoodName());
                foodEnquiryListViewAdapter.notifyDataSetChanged();
            }
        });

        lifeCycleSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(foodEnquiryItemList, new SortLifeCycle());
                foodEnquiryListViewAdapter.notifyDataSetChanged();
            }
        });

        canChangePeriodSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(foodEnquiryItemList, new SortCanChangePeriodJustStringSort());
                foodEnquiryListViewAdapter.notifyDataSetChanged();
            }
        });


        resetButton = view.findViewById(R.id.reset_button);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search text and snapshot are cleared first so the next search starts a new
                // snapshot. The reload then refills the same list object, so the adapter only
                // needs a notify.
                searchEditText.setText("");
                foodItemForSaveList.clear();
                loadFoodEnquiryItemList();
                foodEnquiryListViewAdapter.notifyDataSetChanged();
                displayListViewOrNoFoodMaterial();

                // Category and storage checks are cleared through the weak references, so a list
                // that has been collected is skipped.
                if (weakReferenceFoodCategoryInEnquiryList != null) {
                    List<FoodCategoryInEnquiry> foodCategoryInEnquiryList = weakReferenceFoodCategoryInEnquiryList.get();
                    if (foodCategoryInEnquiryList != null) {
                        for (FoodCategoryInEnquiry foodCategoryInEnquiryTemp : foodCategoryInEnquiryList) {
                            foodCategoryInEnquiryTemp.setChecked(false);
                        }
                    }
                }

                if (weakReferenceStorageCategoryList != null) {
                    List<StorageCategory> storageCategoryList = weakReferenceStorageCategoryList.get();
                    if (storageCategoryList != null) {
                        for (StorageCategory storageCategoryTemp : storageCategoryList) {
                            storageCategoryTemp.setChecked(false);
                        }
                    }
                }

                if (weakReferenceRecycleViewAdapterForStorageForFoodCategory.get() != null) {
                    weakReferenceRecycleViewAdapterForStorageForFoodCategory.get().notifyDataSetChanged();
                }

                if (weakReferenceRecycleViewAdapterForStorageForStorageCategory.get() != null) {
                    weakReferenceRecycleViewAdapterForStorageForStorageCategory.get().notifyDataSetChanged();
                }

                // Done after the pickers are redrawn; this matches the state onCreateView sets.
                foodCategoryId = -1;
                storageCategoryId = -1;
            }
        });

        foodStoreLocationButton = view.findViewById(R.id.time_type_food_enquiry_page);
        foodStoreLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other three comparators, this one is built with a Context.
                Collections.sort(foodEnquiryItemList, new SortStorageCategory(getContext()));
                foodEnquiryListViewAdapter.notifyDataSetChanged();
            }
        });

        ((MainActivityForFinal) getActivity()).hideExtraButton();
        ((MainActivityForFinal) getActivity()).setHeaderImageView(true);

        // Runs last because setLabel writes to views looked up throughout this method, including
        // the search prompt, reset button and sort buttons.
        setLabel();
        return view;
    }

    /**
     * Rebuilds the displayed items from FoodUtils.loadAllItems. It clears the existing list
     * instead of replacing it, so the adapter bound in onCreateView stays in step. Each item gets
     * its name and code, a short name and period label in English or Tc, a can-change flag from
     * TimeUtils for the item's time type, its localized Can or Cannot text, and a reference to its
     * source item.
     */
    void loadFoodEnquiryItemList() {
        GetLabel getLabel = new GetLabel(getContext());
        // The list is null only on the first call, from onCreateView; every later call reuses it.
        if (foodEnquiryItemList != null) {
            foodEnquiryItemList.clear();
        } else {
            foodEnquiryItemList = new ArrayList<>();
        }

        FoodUtils fu = new FoodUtils(getContext());
        List<FoodItemForDisplay> foodItemForDisplayList = fu.loadAllItems();

        for (FoodItemForDisplay foodItemForDisplay : foodItemForDisplayList) {
            FoodEnquiryItem foodEnquiryItemTemp = new FoodEnquiryItem();
            foodEnquiryItemTemp.setChecked(false);
            foodEnquiryItemTemp.setFoodName(foodItemForDisplay.getItemName());
            foodEnquiryItemTemp.setFoodCode(foodItemForDisplay.getItemCode());
            // English is chosen when the language equals Config.ENGLISH ignoring case; any other
            // language gets the Tc name and period label.
            if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                foodEnquiryItemTemp.setFoodNameOnly(foodItemForDisplay.getItemNameEn());
                foodEnquiryItemTemp.setPeriod(foodItemForDisplay.getTime().getCaculateLabelEn());
            } else {
                foodEnquiryItemTemp.setPeriod(foodItemForDisplay.getTime().getCaculateLabelTc());
                foodEnquiryItemTemp.setFoodNameOnly(foodItemForDisplay.getItemNameTc());
            }
            TimeUtils timeUtils = new TimeUtils();
            foodEnquiryItemTemp.setCanChangePeriod(timeUtils.canChangePeriod(foodItemForDisplay.getTime().getTimeType()));
            foodEnquiryItemTemp.setCanChangePeriodString(foodEnquiryItemTemp.getCanChangePeriod() ? getLabel.getLabelWithKey("Table.Can") : getLabel.getLabelWithKey("Table.Cannot"));
            foodEnquiryItemTemp.setFoodItemForDisplay(foodItemForDisplay);
            foodEnquiryItemList.add(foodEnquiryItemTemp);
        }


    }

    //加载数据到Datas
    void loadDatas() {

        // Reads the brand's JSON file and parses it with Gson. On a read error an alert shows the
        // file error message and datas keeps its old value, which is null in onCreateView. A null
        // parse result also leaves datas unchanged.
        FileUtils fileUtils = new FileUtils(getContext());
        String datasJsonString = fileUtils.readDatasJsonStringFromFile(brandCode);
        if (!fileUtils.isHasError()) {
            Gson gson = new Gson();
            Datas datas = gson.fromJson(datasJsonString, Datas.class);
            if (datas != null) {
                this.datas = datas;
            }

        } else {
            AlertDialogUtils.showAlertDialog(getContext(), fileUtils.getErrorMessage());
        }

    }

    //--------------寻找保存的数据------------
    List<FoodCategoryInEnquiry> getFoodCategoryItems() {
        // Maps each ItemCategory in datas to a picker entry holding the localized name and the
        // category id. Returns null, not an empty list, when datas is null or has no categories.
        GetLabel getLabel = new GetLabel(getContext());

        if (datas != null) {
            List<ItemCategory> itemCategoryList = datas.getItemCategory();
            List<FoodCategoryInEnquiry> foodCategoryInEnquiryList = new ArrayList<>();
            if (itemCategoryList != null && itemCategoryList.size() > 0) {

                for (ItemCategory itemCategory : itemCategoryList) {
                    FoodCategoryInEnquiry foodCategoryInEnquiryTemp = new FoodCategoryInEnquiry();

                    if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                        foodCategoryInEnquiryTemp.setItemName(itemCategory.getItemCategoryNameEn());
                    } else {
                        foodCategoryInEnquiryTemp.setItemName(itemCategory.getItemCategoryNameTc());
                    }
                    foodCategoryInEnquiryTemp.setItemId(itemCategory.getItemCategoryId());
                    foodCategoryInEnquiryList.add(foodCategoryInEnquiryTemp);
                }

                return foodCategoryInEnquiryList;
            }

        }

        return null;
    }


    /**
     * Builds storage picker entries with the localized name, storage id and color code. Returns
     * null when datas is null or holds no storage places.
     */
    List<StorageCategory> getStorageCategoryList() {
        GetLabel getLabel = new GetLabel(getContext());

        if (datas != null) {
            List<Storage> storageList = datas.getStorage();
            List<StorageCategory> storageCategoryList = new ArrayList<>();
            if (storageList != null && storageList.size() > 0) {

                for (Storage storage : storageList) {
                    StorageCategory storageCategoryTemp = new StorageCategory();
                    if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                        storageCategoryTemp.setItemName(storage.getStorageNameEn());
                    } else {
                        storageCategoryTemp.setItemName(storage.getStorageNameTc());
                    }
                    storageCategoryTemp.setItemId(storage.getStorageId());
                    storageCategoryTemp.setColor(storage.getColorCode());
                    storageCategoryList.add(storageCategoryTemp);
                }

                return storageCategoryList;
            }

        }

        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the list when it has at least one item and the empty-state text otherwise. A null list
     * counts as empty.
     */
    public void displayListViewOrNoFoodMaterial() {
        if (foodEnquiryItemList == null || foodEnquiryItemList.size() <= 0) {
            listView.setVisibility(View.GONE);
            noFoodDisplayTV.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noFoodDisplayTV.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every caption from label keys through Html.fromHtml, so the labels may carry markup.
     * The reset and sort button fields are cast to TextView, so their layout views have to be
     * TextViews. Needs every field it writes to be set first.
     */
    @Override
    public void setLabel() {
        GetLabel getLabel = new GetLabel(getContext());
        searchPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Search.PromptOfFoodMaterial")));

        titleTV.setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryPage.EnquiryFoodMaterial")));
        foodStoreLocationTV.setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.FoodStoragePlace")));
        foodCategoryPromptTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Enquiry.FoodCategoryPrompt")));
        ((TextView) resetButton).setText(Html.fromHtml(getLabel.getLabelWithKey("Enquiry.Reset")));
        ((TextView) foodNameSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.FoodMaterialName")));
        ((TextView) lifeCycleSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.LifeCycle")));
        ((TextView) canChangePeriodSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.CanChangePeriod")));
        ((TextView) foodStoreLocationButton).setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.FoodStoragePlace")));
        actionPromptTV.setText(Html.fromHtml(getLabel.getLabelWithKey("EnquiryFood.TableTitle.Action")));
        noFoodDisplayTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Table.NoFoodMaterial")));
    }
}
