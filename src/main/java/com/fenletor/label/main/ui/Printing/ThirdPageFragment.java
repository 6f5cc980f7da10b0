/*
 * Lists the food items for one storage category and one food category as a sortable, searchable
 * table for printing. onCreateView builds thirdPageItemList from FoodUtils.search, binds it to the
 * adapter, shows either the table or a no-food message, and wires the search box, sort headers and
 * navigation buttons. runSearch filters against a snapshot of the first full list and refills the
 * shared list in place, so the adapter always draws the same list object. When created with a
 * name, onResume puts it in the search box and runs the search.
 */
package com.fenletor.label.main.ui.Printing;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.Model.FoodItemForDisplay;
import com.fenletor.label.main.ui.Printing.adapter.ThirdPageFavouriteListViewDialogAdapter;
import com.fenletor.label.main.ui.Printing.adapter.ThirdPageListViewArrayAdapter;
import com.fenletor.label.main.ui.Printing.model.ThirdPageFavouriteItem;
import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.ui.Printing.sorting.SortCanChangePeriodJustStringSort;
import com.fenletor.label.main.ui.Printing.sorting.SortFoodName;
import com.fenletor.label.main.ui.Printing.sorting.SortLifeCycle;
import com.fenletor.label.main.ui.Printing.sorting.SortStorageCategory;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.favourite.ChangeFavouriteFragment;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.TimeUtils;
import com.fenletor.label.main.utils.ToCut;
import com.fenletor.label.main.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills its fixed texts through setLabel; the host activity must be a MainActivityForFinal,
 * because onCreateView casts to it.
 */
public class ThirdPageFragment extends SetLabelFragment {


    /**
     * -1 means no category was given; the selected-category header is shown only when neither id
     * is -1.
     */
    int foodCategoryId = -1;
    int storageCategoryId = -1;
    /**
     * Name that onResume writes into the search box and searches for, only when remoteSearch is
     * true.
     */
    private String remoteSearchPartialName;
    private TextView titleTV;
    private TextView alreadySelectedTV;
    private TextView noFoodDisplayTV;
    private TextView searchPrompt;
    private EditText searchEditText;
    private TextView actionTV;
    private View foodNameSortButton;
    private View lifeCycleSortButton;
    private View canChangePeriodSortButton;
    private View storageLocationSortButton;
    private ListView listView;

    public static WeakReference<List<ThirdPageFavouriteItem>> weakReferenceThirdPageFavouriteItemList;
    private List<ThirdPageFavouriteItem> thirdPageFavouriteItemList;

    public static WeakReference<ThirdPageFavouriteListViewDialogAdapter> weakReferenceThirdPageFavouriteListViewDialogAdapter;
    private ThirdPageFavouriteListViewDialogAdapter thirdPageFavouriteListViewDialogAdapter;

    private List<ThirdPageItem> thirdPageItemList;

    private ThirdPageListViewArrayAdapter thirdPageListViewArrayAdapter;

    /**
     * Copy of the full result list, taken on the first search and reused by every later one; null
     * until then.
     */
    List<ThirdPageItem> tempSaveItemList;

    /**
     * Opens the screen for the given categories with no search.
     */
    public static ThirdPageFragment newInstance(int storageCategory, int foodCategory) {

        ThirdPageFragment thirdPageFragment = new ThirdPageFragment();
        thirdPageFragment.setStorageCategoryId(storageCategory);
        thirdPageFragment.setFoodCategoryId(foodCategory);
        thirdPageFragment.remoteSearch = false;
        thirdPageFragment.remoteSearchPartialName = "";
        return thirdPageFragment;
    }


    /**
     * Opens the screen for the given categories and filters it by nameEntered each time the
     * fragment resumes.
     */
    public static ThirdPageFragment newInstance(int storageCategory, int foodCategory, String nameEntered) {

        ThirdPageFragment thirdPageFragment = new ThirdPageFragment();
        thirdPageFragment.setStorageCategoryId(storageCategory);
        thirdPageFragment.setFoodCategoryId(foodCategory);
        thirdPageFragment.remoteSearch = true;
        thirdPageFragment.remoteSearchPartialName = nameEntered;
        return thirdPageFragment;
    }

    private boolean remoteSearch = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.printing_third_page, null);

        titleTV = view.findViewById(R.id.printing_header_logo_and_description)
                .findViewById(R.id.printing_title_printing_header);

        alreadySelectedTV = view.findViewById(R.id.already_selected_prompt_printing_third_page);

        noFoodDisplayTV = view.findViewById(R.id.find_no_food_material_printing_third_page);

        listView = view.findViewById(R.id.listview_printing_third_page);


        // Creates the list the adapter is given, so it must run before the adapter is built.
        getFinalItemsForSearchCategorys();

        thirdPageListViewArrayAdapter =
                new ThirdPageListViewArrayAdapter(getActivity(),

                        thirdPageItemList);
        listView.setAdapter(thirdPageListViewArrayAdapter);


        // Chooses between the table and the no-food message for the list just built.
        displayListViewOrNoFoodMaterial();

        LinearLayout alreadySelectedCategoryLayout = view.findViewById(R.id.already_selected_category_thirdpage);
        // Both ids are needed to name the storage place and the food category in the header;
        // otherwise the header is hidden.
        if (foodCategoryId != -1 && storageCategoryId != -1) {

            alreadySelectedCategoryLayout.setVisibility(View.VISIBLE);
            alreadySelectedCategoryLayout.setOrientation(LinearLayout.VERTICAL);

            FoodUtils foodUtils = new FoodUtils(getContext());


            // The storage button's fill comes from the storage category's colour string, parsed by
            // Color.parseColor.
            StoreLocationButton storageButton = new StoreLocationButton(getContext(),
                    foodUtils.getStoreCategoryName(storageCategoryId), 80, 80, false,
                    Color.parseColor("#000000"), Color.parseColor(foodUtils.
                    getStoreCategoryBackgroundColor(storageCategoryId)), Color.parseColor("#FFFFFF"));

            StoreLocationButton foodCategoryButton = new StoreLocationButton(getContext(),
                    foodUtils.getItemCategoryName(foodCategoryId), -1, 40, false,
                    Color.parseColor("#FFFFFF"), Color.parseColor("#878787"), Color.parseColor("#FFFFFF"));

            LinearLayout.LayoutParams oneParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams twoParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only the storage button gets a bottom gap; the food category button below it
            // stretches to full width.
            oneParam.bottomMargin = (int) (Utils.convertDpToPixel(10));
            alreadySelectedCategoryLayout.addView(storageButton, oneParam);
            alreadySelectedCategoryLayout.addView(foodCategoryButton, twoParam);

        } else {
            alreadySelectedCategoryLayout.setVisibility(View.GONE);
        }

        View searchBox = view.findViewById(R.id.search_bar_printing_third_page);
        searchPrompt = searchBox.findViewById(R.id.search_label_search_box);
        View searchButton = searchBox.findViewById(R.id.search_button_of_search_box);
        searchEditText = searchBox.findViewById(R.id.search_edit_text_search_box);

        // Hides the soft keyboard when a view has focus, then filters by the trimmed text; an
        // empty box brings back every item from the snapshot.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusedView = getActivity().getCurrentFocus();
                if (focusedView != null) {

                    /*InputMethodManager is responsible for showing and hiding soft input from screen*/
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    /*Hide soft input from screen*/
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                            0);
                }
                String string = searchEditText.getText().toString().trim();
                if (string != null) {
                    runSearch(string);
                }
            }
        });

        View cicleButtons = view.findViewById(R.id.cicle_buttons);


        View cutButton = view.findViewById(R.id.cut_button_cicle_buttons_view);
        View homeButton = cicleButtons.findViewById(R.id.home_button_cicle_button_view);
        View favouriteButton=cicleButtons.findViewById(R.id.favourite_button_cicle_buttons_view);





        // Home and favourite buttons replace the content frame with another screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),ChangeFavouriteFragment.newInstance(),R.id.contentFrame);
            }
        });



        foodNameSortButton = view.findViewById(R.id.food_name_printing_third_page);
        lifeCycleSortButton = view.findViewById(R.id.life_cycle_printing_third_page);
        canChangePeriodSortButton = view.findViewById(R.id.can_change_period_printing_third_page);
        storageLocationSortButton = view.findViewById(R.id.time_type_printing_third_page);

        // Each sort header reorders thirdPageItemList in place and redraws; the snapshot in
        // tempSaveItemList keeps its own order, so a later search lists items in snapshot order,
        // not the sorted one.
        foodNameSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collections.sort(thirdPageItemList, new SortFoodName());
                thirdPageListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        lifeCycleSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collections.sort(thirdPageItemList, new SortLifeCycle());
                thirdPageListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        canChangePeriodSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Collections.sort(thirdPageItemList, new SortCanChangePeriodJustStringSort());
                thirdPageListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        storageLocationSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The storage-place sort is the only comparator here that is given a context.
                Collections.sort(thirdPageItemList, new SortStorageCategory(getContext()));
                thirdPageListViewArrayAdapter.notifyDataSetChanged();
            }
        });


        // The cut button is hidden, though it still gets its listener.
        cutButton.setVisibility(View.GONE);
        cutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToCut toCut = new ToCut(getActivity());
                toCut.cutIt();
            }
        });
        actionTV = view.findViewById(R.id.action_prompt_printing_third_page);

        ((MainActivityForFinal) getActivity()).setHeaderImageView(true);

        // Runs last because it writes into every text view looked up above.
        setLabel();


        return view;
    }

    /**
     * Keeps items whose foodName, which holds both code and name, contains the fragment, ignoring
     * case, so a code can match too. The first call snapshots the current list, and each call
     * starts from that snapshot, not from the previous filtered result. Example: of 10 items,
     * searching beef may leave 3, and a later empty search restores all 10. Kept items are fresh
     * ThirdPageItem copies whose can-change and storage texts are rebuilt from the current labels.
     */
    void runSearch(String nameFragment) {
        GetLabel getLabel = new GetLabel(getContext());
        if (tempSaveItemList == null) {
            tempSaveItemList = new ArrayList<>();
            tempSaveItemList.addAll(thirdPageItemList);
        }

        FoodUtils foodUtils = new FoodUtils(getContext());
        foodUtils.loadAllItems();

        List<ThirdPageItem> finalListTemp = new ArrayList<>();
        finalListTemp.addAll(tempSaveItemList);


        // Cleared rather than replaced, so the adapter, which holds this list, shows the new rows
        // after notifyDataSetChanged.
        thirdPageItemList.clear();

        for (ThirdPageItem thirdPageItem : finalListTemp) {
            // An empty fragment keeps every item; a fragment of only spaces also keeps all, since
            // the match below trims it to empty.
            if (nameFragment != null && nameFragment.length() == 0) {
                ThirdPageItem thirdPageItemTemp = new ThirdPageItem();
                thirdPageItemTemp.setFoodName(thirdPageItem.getFoodName());
                thirdPageItemTemp.setFoodCode(thirdPageItem.getFoodCode());
                thirdPageItemTemp.setFoodNameOnly(thirdPageItem.getFoodNameOnly());
                thirdPageItemTemp.setPeriod(thirdPageItem.getPeriod());
                thirdPageItemTemp.setCanChangePeriod(thirdPageItem.getCanChangePeriod());
                thirdPageItemTemp.setFoodItemForDisplay(thirdPageItem.getFoodItemForDisplay());


                thirdPageItemTemp.setCanChangePeriodString(thirdPageItemTemp.getCanChangePeriod() ?
                        getLabel.getLabelWithKey("Table.Can") :
                        getLabel.getLabelWithKey("Table.Cannot"));

                thirdPageItemTemp.setStorageLocationString(
                        foodUtils.getStoreCategoryName(
                                thirdPageItem.getFoodItemForDisplay().getTime().getStorageId().intValue()));

                thirdPageItemList.add(thirdPageItemTemp);
            } else {

                if (thirdPageItem.getFoodName().toLowerCase().contains(nameFragment.trim().toLowerCase())) {
                    ThirdPageItem thirdPageItemTemp = new ThirdPageItem();
                    thirdPageItemTemp.setFoodName(thirdPageItem.getFoodName());
                    thirdPageItemTemp.setFoodCode(thirdPageItem.getFoodCode());
                    thirdPageItemTemp.setFoodNameOnly(thirdPageItem.getFoodNameOnly());
                    thirdPageItemTemp.setPeriod(thirdPageItem.getPeriod());
                    thirdPageItemTemp.setCanChangePeriod(thirdPageItem.getCanChangePeriod());
                    thirdPageItemTemp.setCanChangePeriodString(thirdPageItemTemp.getCanChangePeriod() ? getLabel.getLabelWithKey("Table.Can") : getLabel.getLabelWithKey("Table.Cannot"));
                    thirdPageItemTemp.setStorageLocationString(foodUtils.
                            getStoreCategoryName(thirdPageItem.getFoodItemForDisplay().getTime().getStorageId().intValue()));

                    thirdPageItemTemp.setFoodItemForDisplay(thirdPageItem.getFoodItemForDisplay());
                    thirdPageItemList.add(thirdPageItemTemp);
                }
            }
        }


        // Redraws the rows and switches to the no-food message when nothing matched.
        thirdPageListViewArrayAdapter.notifyDataSetChanged();
        displayListViewOrNoFoodMaterial();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment repeats the search with the
        // original name and overwrites whatever the user typed.
        if (remoteSearch) {
            searchEditText.setText(remoteSearchPartialName);
            runSearch(remoteSearchPartialName);
        }
    }

    /**
     * Makes one row per FoodUtils.search result for the two category ids. foodName joins code and
     * name, so code A01 and name Beef give A01, a line break, a space and Beef; period and
     * name-only use the English texts when the language is English and the Tc ones otherwise.
     */
    void getFinalItemsForSearchCategorys() {
        GetLabel getLabel = new GetLabel(getContext());
        FoodUtils foodUtils = new FoodUtils(getContext());
        List<FoodItemForDisplay> foodItemForDisplayList = foodUtils.search(storageCategoryId, foodCategoryId);
        // A new list object: calling this after the adapter exists would leave the adapter drawing
        // the old list.
        thirdPageItemList = new ArrayList<>();
        for (FoodItemForDisplay foodItemForDisplay : foodItemForDisplayList) {
            ThirdPageItem thirdPageItem = new ThirdPageItem();
            thirdPageItem.setFoodName(foodItemForDisplay.getItemCode() + "\n " + foodItemForDisplay.getItemName());

            thirdPageItem.setFoodCode(foodItemForDisplay.getItemCode());
            TimeUtils timeUtils = new TimeUtils();
            // Whether the period may be changed depends only on the item's time type, as judged by
            // TimeUtils.
            if (timeUtils.canChangePeriod(foodItemForDisplay.getTime().getTimeType())) {
                thirdPageItem.setCanChangePeriod(true);
            } else
                thirdPageItem.setCanChangePeriod(false);

            thirdPageItem.setCanChangePeriodString(thirdPageItem.getCanChangePeriod() ?
                    getLabel.getLabelWithKey("Table.Can") :
                    getLabel.getLabelWithKey("Table.Cannot"));


            if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                thirdPageItem.setPeriod(foodItemForDisplay.getTime().getCaculateLabelEn());
                thirdPageItem.setFoodNameOnly(foodItemForDisplay.getItemNameEn());
            } else {
                thirdPageItem.setPeriod(foodItemForDisplay.getTime().getCaculateLabelTc());
                thirdPageItem.setFoodNameOnly(foodItemForDisplay.getItemNameTc());
            }

            thirdPageItem.setStorageLocationString(
                    foodUtils.
                            getStoreCategoryName(
                                    foodItemForDisplay.getTime().getStorageId().intValue()));

            // Keeps the source item, so runSearch can later rebuild storage texts from its time
            // data.
            thirdPageItem.setFoodItemForDisplay(foodItemForDisplay);
            thirdPageItemList.add(thirdPageItem);
        }

    }


    /**
     * A null or empty list shows the no-food message in place of the table.
     */
    private void displayListViewOrNoFoodMaterial() {
        if (thirdPageItemList != null && thirdPageItemList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noFoodDisplayTV.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noFoodDisplayTV.setVisibility(View.VISIBLE);
        }
    }


    public int getFoodCategoryId() {
        return foodCategoryId;
    }

    public void setFoodCategoryId(int foodCategoryId) {
        this.foodCategoryId = foodCategoryId;
    }

    public int getStorageCategoryId() {
        return storageCategoryId;
    }

    public void setStorageCategoryId(int storageCategoryId) {
        this.storageCategoryId = storageCategoryId;
    }

    /**
     * Passes each label through Html.fromHtml, so labels may carry HTML markup; the four sort
     * headers must be TextViews in the layout for the casts to hold.
     */
    @Override
    public void setLabel() {
        GetLabel getLabel = new GetLabel(getContext());
        titleTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.Title")));


        searchPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Search.PromptOfFoodMaterial")));

        alreadySelectedTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.AlreadySelect")));

        actionTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.TabelTitle.Action")));

        ((TextView) foodNameSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.TabelTitle.FoodName")));
        ((TextView) lifeCycleSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.TabelTitle.LifeCycle")));
        ((TextView) canChangePeriodSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.TabelTitle.CanChangePeriod")));
        ((TextView) storageLocationSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("Printing.TabelTitle.FoodStoragePlace")));
        noFoodDisplayTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Table.NoFoodMaterial")));
    }
}
