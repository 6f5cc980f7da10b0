/*
 * Shows one stored favourite list as a table of food rows and lets the user search, sort, check
 * rows, batch print, delete the checked rows or delete the whole favourite. onCreateView reads the
 * favourite id from the arguments and loads the favourite record to fill the header. It builds the
 * rows with getFinalItems and hands one list object to the adapter. Later actions clear and refill
 * or sort that same list, then call notifyDataSetChanged, so the adapter never needs a new list.
 * Deletions go through ObjectBox boxes taken from the application's BoxStore, and the rows are
 * then rebuilt from the database. setLabel writes into views found during onCreateView, so it runs
 * last there.
 */
package com.fenletor.label.main.ui.favourite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.favourite.adapter.FavouriteAndPrintingListViewAdapter;
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.FilterCanChangePeriod;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortCanChangePeriodJustDateSort;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortCanChangePeriodJustStringSort;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortFoodName;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortLifeCycle;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortQuantity;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortSelection;
import com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing.SortStorageCategory;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.BatchPrintUtils;
import com.fenletor.label.main.utils.FavouriteUtils;
import com.fenletor.label.main.utils.TimeUtils;
import com.fenletor.label.main.utils.ToCut;

import io.objectbox.Box;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row texts come from the database through getFinalItems, while setLabel fills only the fixed
 * headings and buttons.
 */
public class FavouriteAndPrintingFragment extends SetLabelFragment {
    private View selectSortButton;
    private View foodNameSortButton;
    private View lifeCycleSortButton;
    private View canChangePeriodSortButton;
    private FavouriteUtils favouriteUtils;
    private TextView searchPrompt;
    /**
     * Id of the favourite record this page shows. newInstance sets it, and onCreateView overwrites
     * it from the arguments when they exist, so the arguments value wins.
     */
    private long favouriteItemId;
    private ListView listView;
    private FavouriteAndPrintingListViewAdapter favouriteAndPrintingListViewAdapter;
    /**
     * The single list the adapter draws from. After onCreateView assigns it, the code only clears,
     * refills or sorts it and never reassigns it, so the adapter keeps seeing the current rows.
     */
    private List<FavouriteAndPrintingItem> favouriteAndPrintingItemList;
    private TextView noFoodDisplayTV;
    /**
     * Weak, so the static field does not keep an old page's adapter alive; any reader must expect
     * get() to return null once the adapter has been collected.
     */
    public static WeakReference<FavouriteAndPrintingListViewAdapter> weakReferenceFavouriteAndPrintingListViewAdapter;
    /**
     * Points to the same list object the adapter holds, and is also weak, so a reader must handle
     * get() returning null.
     */
    public static WeakReference<List<FavouriteAndPrintingItem>> weakReferenceFavouriteAndPrintingItemList;
    private View quantitySortButton;
    private View storageSortButton;
    /**
     * Static, so it holds the id of whichever instance newInstance created last, whichever page is
     * showing.
     */
    public static long favouriteDBItemId;

    //label
    private TextView actionTV;
    private TextView selectAllTV;
    private TextView unselectAllTV;
    private TextView batchPrintTV;
    private TextView deleteFavouriteListTV;
    private TextView clearAllSelectedTV;
    private TextView foodItemTotalNumberTV;
    private TextView titleTV;
    private TextView idNumberTV;
    private TextView favouriteListName;
    private TextView totalItemTV;
    private TextView totalLabelNumberTV;
    private TextView foodItemTotalLabelsTV;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the id
     * then comes back through the arguments.
     */
    public FavouriteAndPrintingFragment() {

    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment FavouriteAndPrintingFragment.
     */
    public static FavouriteAndPrintingFragment newInstance(long favouriteItemId) {
        FavouriteAndPrintingFragment favouriteAndPrintingFragment = new FavouriteAndPrintingFragment();
        // Setting the field directly means the id is known even before onCreateView reads the
        // arguments.
        favouriteAndPrintingFragment.setFavouriteItemId(favouriteItemId);
        // Kept in the arguments as well, so a fragment that the framework recreates still knows its
        // favourite.
        Bundle arguments = new Bundle();
        arguments.putLong("favouriteItemId", favouriteItemId);
        favouriteAndPrintingFragment.setArguments(arguments);
        // The most recent call wins for all instances.
        FavouriteAndPrintingFragment.favouriteDBItemId = favouriteItemId;
        return favouriteAndPrintingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // container.
        View content = inflater.inflate(R.layout.favourite_and_printing, null);
        noFoodDisplayTV = content.findViewById(R.id.find_no_food_material_favourite_and_printing_page);
        // The title text sits inside the header include, so it is looked up through that view.
        titleTV = content.findViewById(R.id.favourite_head_logo_and_description).findViewById(R.id.title_favourite_page);

        idNumberTV = content.findViewById(R.id.id_number_favourite_and_print_page);
        favouriteListName = content.findViewById(R.id.favourite_name_tv_favourite_and_print_page);
        totalItemTV = content.findViewById(R.id.total_item_tv_favourite_and_printing_page);
        totalLabelNumberTV = content.findViewById(R.id.total_label_number_tv_favourite_and_printing_page);
        actionTV = content.findViewById(R.id.action_prompt_favourite_and_printing_page);
        selectAllTV = content.findViewById(R.id.select_all_tv_favourite_and_printing_page);
        unselectAllTV = content.findViewById(R.id.unselect_all_tv_favourite_and_printing_page);
        clearAllSelectedTV = content.findViewById(R.id.clear_all_item_selected_tv_favourite_and_printing_page);
        deleteFavouriteListTV = content.findViewById(R.id.delete_favourite_item_tv_favourite_and_printing_page);
        batchPrintTV = content.findViewById(R.id.batch_print_tv_favourite_and_printing_page);
        View selectAllRV = content.findViewById(R.id.select_all_favourite_and_printing_page);
        View unselectAllRV = content.findViewById(R.id.unselect_all_favourite_and_printing_page);
        View allSelectedRV = content.findViewById(R.id.deselect_all_favourite_and_printing_page);
        favouriteUtils = new FavouriteUtils(getActivity());
        // Without arguments the field keeps the value from setFavouriteItemId, or zero if that was
        // never called.
        if (getArguments() != null) favouriteItemId = getArguments().getLong("favouriteItemId");

        // Loaded once here only for the header values; the rows load the record again through
        // getFinalItems.
        FavouriteDBItem favouriteDBItemById = FavouriteUtils.getFavouriteDBItemById(favouriteItemId);
        //name
        TextView favouriteName = content.findViewById(R.id.favourite_name_in_favourite_and_printing_page);
        String text = favouriteDBItemById.favouriteName;
        if (text != null) {
            favouriteName.setText(text);
        } else {
            favouriteName.setText("");
        }

        //id
        TextView favouriteItemIdTV = content.findViewById(R.id.favourite_item_id_in_favourite_and_printing_page);
        String idText = "" + favouriteDBItemById.id;
        if (idText != null) {
            favouriteItemIdTV.setText(idText);
        } else {
            favouriteItemIdTV.setText("");
        }

        //totalItem
        foodItemTotalNumberTV = content.findViewById(R.id.total_food_favourite_and_printing_page);
        String totalItemNumber = "" + favouriteDBItemById.items.size();
        if (idText != null) {
            foodItemTotalNumberTV.setText(totalItemNumber);
        } else {
            foodItemTotalNumberTV.setText("");
        }

        //totalLabel
        foodItemTotalLabelsTV = content.findViewById(R.id.total_label_in_favourite_and_printing_page);
        // A total of -1 is shown as an empty field. For example, 12 shows "12" and -1 shows
        // nothing.
        String totalLabelText = "" + FavouriteUtils.getTotalLabelForFavouriteItem(favouriteDBItemById);
        if (totalLabelText != null && !totalLabelText.trim().equalsIgnoreCase("-1")) {
            foodItemTotalLabelsTV.setText(totalLabelText);
        } else {
            foodItemTotalLabelsTV.setText("");
        }


        listView = content.findViewById(R.id.listview_printing_third_page);
        // Every row starts checked, so Select All has no visible effect until something is
        // unchecked.
        favouriteAndPrintingItemList = getFinalItems(getContext(), favouriteUtils, favouriteItemId);
        // The same list object goes into the weak reference and the adapter, so changes made
        // through either are seen by both.
        weakReferenceFavouriteAndPrintingItemList = new WeakReference<>(favouriteAndPrintingItemList);
        favouriteAndPrintingListViewAdapter = new FavouriteAndPrintingListViewAdapter(getActivity(), favouriteAndPrintingItemList);
        weakReferenceFavouriteAndPrintingListViewAdapter = new WeakReference<>(favouriteAndPrintingListViewAdapter);
        listView.setAdapter(favouriteAndPrintingListViewAdapter);

        // A null or empty list hides the ListView and shows the no-food message instead.
        displayListViewOrNoFoodMaterial();


        //search
        View searchBar = content.findViewById(R.id.search_bar_printing_third_page);
        // Kept in a field because setLabel writes the localized prompt into it.
        searchPrompt = searchBar.findViewById(R.id.search_label_search_box);
        EditText editText = searchBar.findViewById(R.id.search_edit_text_search_box);
        //search all about the food
        View searchButton = searchBar.findViewById(R.id.search_button_of_search_box);
        // Each search rebuilds rows from the database, so checks go back to all checked and any
        // earlier sort order is lost.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close the keyboard
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                // Trimmed, so a query of only spaces counts as empty and shows every row.
                String searchText = editText.getText().toString().trim();
                if (searchText.length() == 0) {
                    //show all food
                    favouriteAndPrintingItemList.clear();
                    // Replaces the contents of the shared list instead of assigning a new one, so
                    // the adapter keeps the same reference.
                    favouriteAndPrintingItemList.addAll(getFinalItems(getContext(), favouriteUtils, favouriteItemId));
                    favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
                    displayListViewOrNoFoodMaterial();
                } else {
                    List<FavouriteAndPrintingItem> finalItems = getFinalItems(getContext(), favouriteUtils, favouriteItemId);
                    List<FavouriteAndPrintingItem> satifiedFoodList = new ArrayList<>();
                    for (FavouriteAndPrintingItem favouriteAndPrintingItem : finalItems) {
                        // Both sides are lowercased, and getFoodName holds the code and the name
                        // on two lines, so the item code also matches. For example, a row
                        // "A12\nApple" matches both "app" and "a12".
                        if ((favouriteAndPrintingItem.getFoodName()).toLowerCase().contains(searchText.trim().toLowerCase())) {
                            satifiedFoodList.add(favouriteAndPrintingItem);
                        }
                    }

                    favouriteAndPrintingItemList.clear();
                    favouriteAndPrintingItemList.addAll(satifiedFoodList);
                    favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
                    displayListViewOrNoFoodMaterial();
                }

            }
        });

        //main navigation bar
        View circle = content.findViewById(R.id.cicle_buttons);
        View scissor = content.findViewById(R.id.cut_button_cicle_buttons_view);
        View star = circle.findViewById(R.id.favourite_button_cicle_buttons_view);
        // The favourite button is hidden on this page.
        star.setVisibility(View.GONE);
        View home_button = circle.findViewById(R.id.home_button_cicle_button_view);
        home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the switch to ActivityUtils with a new HomeFragment, the content frame id
                // and the home tag.
                ActivityUtils.changeFragmentTo(FavouriteAndPrintingFragment.this.getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);

            }
        });


        //selection listeners
        selectAllRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favouriteAndPrintingItemList != null) {
                    // Only rows now in the list change; rows a search filtered out are not in the
                    // list and are rebuilt as checked later anyway.
                    for (FavouriteAndPrintingItem favouriteAndPrintingItem : favouriteAndPrintingItemList) {
                        favouriteAndPrintingItem.setChecked(true);
                    }
                    favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
                }
            }
        });
        unselectAllRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favouriteAndPrintingItemList != null) {
                    for (FavouriteAndPrintingItem favouriteAndPrintingItem : favouriteAndPrintingItemList) {
                        favouriteAndPrintingItem.setChecked(false);
                    }
                    favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
                }
            }
        });
        // Whatever its view id suggests, this opens the confirmation to delete every checked row.
        allSelectedRV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favouriteAndPrintingItemList != null) {
                    //delete all selected items
                    showComfirmDeletionOfSelectedItemsDialog();
                }
            }
        });

        //load time
        MainActivityForFinal mainActivityForFinal = (MainActivityForFinal) getActivity();
        // The cast requires the host to be a MainActivityForFinal; any other activity throws
        // ClassCastException here.
        mainActivityForFinal.setHeaderTodayDate();

        //total print label
        View batchPrintButton = content.findViewById(R.id.batch_print_favourite_and_printing_page);
        batchPrintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets the list as it stands, so a search filter and the current check marks
                // decide what BatchPrintUtils receives.
                new BatchPrintUtils(FavouriteAndPrintingFragment.this.getActivity(), favouriteAndPrintingItemList).go(false);
            }
        });

        //delete the whole favourite item
        View deleteAllFavouriteItemViewButton = content.findViewById(R.id.delete_favourite_item_and_all_food_item_button_in_favourite_and_printing_page);
        // The whole favourite is deleted only after the user confirms the dialog.
        deleteAllFavouriteItemViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //delete the whole list
                showComfirmDeletionOfFavouriteListDialog();
            }
        });

        //sort
        selectSortButton = content.findViewById(R.id.selection_favourite_and_printing_page);
        foodNameSortButton = content.findViewById(R.id.food_name_favourite_and_printing_page);
        lifeCycleSortButton = content.findViewById(R.id.life_cycle_favourite_and_printing_page);
        canChangePeriodSortButton = content.findViewById(R.id.can_change_period_favourite_and_printing_page);
        quantitySortButton = content.findViewById(R.id.quanity_favourite_and_printing_page);

        //selection
        selectSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorts the shared list in place, then notifies the adapter; the other sort
                // buttons follow the same pattern with their own comparator.
                Collections.sort(favouriteAndPrintingItemList, new SortSelection());
                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });
        //food name
        foodNameSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(favouriteAndPrintingItemList, new SortFoodName());
                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });
        //life cycle
        lifeCycleSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(favouriteAndPrintingItemList, new SortLifeCycle());
                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });
        //can change date
        canChangePeriodSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FilterCanChangePeriod splits the rows into those showing a text label, such as
                // the Can or unavailable text, and those showing a preset date.
                FilterCanChangePeriod filterCanChangePeriod = new FilterCanChangePeriod(favouriteAndPrintingItemList);
                List<FavouriteAndPrintingItem> canAndCanNotItems = filterCanChangePeriod.getCanAndCanNotItems();
                List<FavouriteAndPrintingItem> dateItems = filterCanChangePeriod.getDateItems();
                // Each group gets its own comparator, because text labels and dates cannot be
                // ordered by the same rule.
                Collections.sort(canAndCanNotItems, new SortCanChangePeriodJustStringSort());
                Collections.sort(dateItems, new SortCanChangePeriodJustDateSort());

                //rebuild the original list: text entries first, then dates
                favouriteAndPrintingItemList.clear();
                favouriteAndPrintingItemList.addAll(canAndCanNotItems);
                favouriteAndPrintingItemList.addAll(dateItems);

                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });
        //quantity
        quantitySortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(favouriteAndPrintingItemList, new SortQuantity());
                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });
        //storage
        storageSortButton = content.findViewById(R.id.time_type_title_favourite_and_printing_page);
        storageSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(favouriteAndPrintingItemList, new SortStorageCategory(getContext()));
                favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            }
        });

        //cut
        scissor.setVisibility(View.GONE);
        scissor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ToCut(FavouriteAndPrintingFragment.this.getActivity()).cutIt();
            }
        });

        ((MainActivityForFinal) getActivity()).hideExtraButton();
        ((MainActivityForFinal) getActivity()).setHeaderImageView(true);

        // Runs last because it writes into views found above; running it earlier would meet null
        // fields.
        setLabel();
        return content;
    }

    /**
     * Builds fresh rows from the database on each call. It returns null when no favourite has the
     * id, and an empty list when the favourite has no visible items. Every row starts checked, and
     * names and labels follow the language GetLabel reports.
     */
    public static List<FavouriteAndPrintingItem> getFinalItems(Context context, FavouriteUtils favouriteUtils, long itemId) {
        GetLabel getLabel = new GetLabel(context);
        List<FavouriteAndPrintingItem> list = new ArrayList<>();
        // Each call reads the record anew, so rows reflect the latest stored state.
        FavouriteDBItem favouriteDBItemById = FavouriteUtils.getFavouriteDBItemById(itemId);
        if (favouriteDBItemById != null) {
            List<FavouriteDBFoodItem> items = favouriteDBItemById.items;

            for (FavouriteDBFoodItem item : items) {
                // Items kept only to tell the server of their deletion are not shown.
                if (Config.FAVOURITE_LIST_ACTION_DELETE.equals(item.listItemAction)) continue;
                FavouriteAndPrintingItem favouriteAndPrintingItem = new FavouriteAndPrintingItem();
                favouriteAndPrintingItem.setChecked(true);


                // English uses the En fields; every other language falls back to the Tc fields.
                if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                    // The display name stacks the code above the name, while foodNameOnly keeps
                    // the bare name for code that needs it alone.
                    favouriteAndPrintingItem.setFoodName(item.itemCode + "\n" + item.itemNameEn);
                    favouriteAndPrintingItem.setFoodNameOnly(item.itemNameEn);
                    favouriteAndPrintingItem.setFoodCode(item.itemCode);
                    // Assumes every food item has a linked time item; its stored label becomes the
                    // life-cycle text.
                    favouriteAndPrintingItem.setPeriod(item.timeItem.getTarget().caculateLabelEn);

                } else {
                    favouriteAndPrintingItem.setFoodName(item.itemCode + "\n" + item.itemNameTc);
                    favouriteAndPrintingItem.setFoodNameOnly(item.itemNameTc);
                    favouriteAndPrintingItem.setFoodCode(item.itemCode);
                    favouriteAndPrintingItem.setPeriod(item.timeItem.getTarget().caculateLabelTc);
                }


                TimeUtils timeUtils = new TimeUtils();

                //can change time?
                if (timeUtils.canChangePeriod(item.timeItem.getTarget().timeType)) {
                    // A null or empty preset, or one equal to the fixed placeholder compared
                    // below, shows the localized Can label; any other preset string is shown as
                    // is.
                    if (item.datePreset != null && item.datePreset.length() > 0) {
                        if (item.datePreset.equalsIgnoreCase("01/01/1900")) {
                            favouriteAndPrintingItem.setCanChangePeriod(getLabel.getLabelWithKey("Table.Can"));
                        } else {
                            favouriteAndPrintingItem.setCanChangePeriod(item.datePreset);
                        }
                    } else {
                        favouriteAndPrintingItem.setCanChangePeriod(getLabel.getLabelWithKey("Table.Can"));
                    }
                } else {
                    favouriteAndPrintingItem.setCanChangePeriod(getLabel.getLabelWithKey("FavouriteListAndPrinting.unavailable"));
                }

                // Narrowed to int because the row stores an int quantity.
                int quantity = (int) item.quantity;
                favouriteAndPrintingItem.setQuantity(quantity);
                // Keeps the database entity so deletion and printing can reach the stored item
                // behind the row.
                favouriteAndPrintingItem.setFavouriteDBFoodItem(item);
                list.add(favouriteAndPrintingItem);
            }


            return list;
        } else {
            return null;
        }
    }

    /**
     * Deletes only checked rows in the current list, so rows a search hides survive even if they
     * were checked before. The time item, the food item and the link from the parent all go, and
     * the parent is saved again after each removal.
     */
    private void deleteSelectedFoodItems() {
        if (favouriteAndPrintingItemList != null) {
            // Loaded once before the loop, so each removal builds up on the same parent object
            // that is finally saved.
            FavouriteDBItem favouriteDBItemById = FavouriteUtils.getFavouriteDBItemById(favouriteItemId);
            for (FavouriteAndPrintingItem favouriteAndPrintingItem : favouriteAndPrintingItemList) {
                if (favouriteAndPrintingItem.isChecked()) {
                    FavouriteDBFoodItem favouriteDBFoodItem = favouriteAndPrintingItem.getFavouriteDBFoodItem();
                    // The boxes are fetched again for each checked row; they come from the
                    // application's BoxStore.
                    Box<FavouriteDBItem> favouriteDBBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBItem.class);
                    Box<FavouriteDBFoodItem> favouriteDBFoodItemBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBFoodItem.class);
                    Box<FavouriteDBTimeItem> favouriteDBTimeItemBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBTimeItem.class);
                    // The time item is removed first, while the food item still links to it.
                    favouriteDBTimeItemBox.remove(favouriteDBFoodItem.timeItem.getTarget());
                    favouriteDBFoodItemBox.remove(favouriteDBFoodItem);
                    // Removing from the parent's relation and then putting the parent stores the
                    // list of items without the deleted one.
                    favouriteDBItemById.items.remove(favouriteDBFoodItem);
                    favouriteDBBox.put(favouriteDBItemById);
                }

            }
            favouriteAndPrintingItemList.clear();
            // The rebuild clears any search filter and sets every remaining row back to checked.
            favouriteAndPrintingItemList.addAll(getFinalItems(getContext(), favouriteUtils, favouriteItemId));
            favouriteAndPrintingListViewAdapter.notifyDataSetChanged();
            displayListViewOrNoFoodMaterial();
            // The counts are read from the parent updated in memory, so they match what was just
            // stored.
            foodItemTotalNumberTV.setText("" + favouriteDBItemById.items.size());
            foodItemTotalLabelsTV.setText("" + FavouriteUtils.getTotalLabelForFavouriteItem(favouriteDBItemById));
        }
    }

    /**
     * Removes the whole favourite along with the food and time items behind all its rows, also
     * those a search hides.
     */
    private void deleteFavouriteItem() {
        if (favouriteAndPrintingItemList != null) {
            FavouriteDBItem favouriteDBItemById = FavouriteUtils.getFavouriteDBItemById(favouriteItemId);
            Box<FavouriteDBItem> favouriteDBBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBItem.class);
            Box<FavouriteDBFoodItem> favouriteDBFoodItemBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBFoodItem.class);
            Box<FavouriteDBTimeItem> favouriteDBTimeItemBox = ((AppDelegate) getActivity().getApplication()).getBoxStore().boxFor(FavouriteDBTimeItem.class);
            // Every food item of the favourite and its time item are removed, and then the
            // favourite record itself. The parent is removed rather than put, so its items relation
            // is not saved again.
            for (FavouriteDBFoodItem favouriteDBFoodItem : new ArrayList<>(favouriteDBItemById.items)) {
                // The loop walks a copy of items, so removing from the relation inside it does not
                // disturb the iteration.
                favouriteDBTimeItemBox.remove(favouriteDBFoodItem.timeItem.getTarget());
                favouriteDBFoodItemBox.remove(favouriteDBFoodItem);
                favouriteDBItemById.items.remove(favouriteDBFoodItem);

            }

            favouriteDBBox.remove(favouriteDBItemById);
            // Leaves the page, since the favourite it showed no longer exists.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public long getFavouriteItemId() {
        return favouriteItemId;
    }

    /**
     * Used by newInstance; onCreateView replaces this value with the arguments value when
     * arguments exist.
     */
    public void setFavouriteItemId(long favouriteItemId) {
        this.favouriteItemId = favouriteItemId;
    }

    /**
     * Asks for confirmation with localized texts; only OK calls deleteFavouriteItem, and Cancel
     * just closes the dialog.
     */
    private void showComfirmDeletionOfFavouriteListDialog() {
        GetLabel getLabel = new GetLabel(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton(getLabel.getLabelWithKey("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteFavouriteItem();
            }
        });
        builder.setNegativeButton(getLabel.getLabelWithKey("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setMessage(getLabel.getLabelWithKey("FavouriteListAndPrinting.Dialog.ConfirmDeletionOfFavouriteList"));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same dialog pattern as for the whole list, but OK calls deleteSelectedFoodItems.
     */
    private void showComfirmDeletionOfSelectedItemsDialog() {
        GetLabel getLabel = new GetLabel(getContext());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton(getLabel.getLabelWithKey("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSelectedFoodItems();
            }
        });
        builder.setNegativeButton(getLabel.getLabelWithKey("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setMessage(getLabel.getLabelWithKey("FavouriteListAndPrinting.Dialog.ConfirmDeletionOfAllSelectedItems"));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Called after every change to the list's contents so the empty message and the table stay in
     * step.
     */
    private void displayListViewOrNoFoodMaterial() {
        if (favouriteAndPrintingItemList != null && favouriteAndPrintingItemList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noFoodDisplayTV.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noFoodDisplayTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every fixed text from GetLabel keys parsed as HTML, so the labels may carry markup. The
     * sort headings are cast to TextView, so the layout must declare them as TextViews. Row names
     * and the Can or unavailable texts are not touched here; getFinalItems fixes them when it
     * builds the rows.
     */
    @Override
    public void setLabel() {
        GetLabel getLabel = new GetLabel(getContext());

        searchPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Search.PromptOfFoodMaterial")));
        titleTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.Title")));
        idNumberTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.id")));
        favouriteListName.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.FavouriteListName")));
        totalItemTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TotalITem")));
        totalLabelNumberTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TotalLabel")));
        actionTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.Action")));
        ((TextView) selectSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.Select")));
        ((TextView) foodNameSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.FoodName")));
        ((TextView) lifeCycleSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.LifeCycle")));
        ((TextView) canChangePeriodSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.CanChangePeriod")));
        ((TextView) quantitySortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.Quantity")));
        ((TextView) storageSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableTitles.StoreLocation")));

        // The button texts are set here, while their click listeners sit on the enclosing views
        // found in onCreateView.
        selectAllTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.Buttons.SelectAll")));
        unselectAllTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.Buttons.UnSelectAll")));
        clearAllSelectedTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.Buttons.DeleteItemSelected")));
        deleteFavouriteListTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.Buttons.DeleteFavouriteList")));
        batchPrintTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteListAndPrinting.Buttons.BatchPrint")));

        // This is the text shown when a search or a deletion leaves the list empty.
        noFoodDisplayTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Table.NoFoodMaterial")));
    }
}
