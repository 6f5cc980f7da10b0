/*
 * Shows each third-page food item with its name, period, period-change text and storage location,
 * plus Print and Add to favourites actions. Add opens a ShowFavouriteDialog for the item. Print
 * runs a chain of dialogs: a QuanityDialog asks for a quantity, its callback builds a
 * PrintingDataObject from the item's FoodItemForDisplay and the current user, a first
 * CalendarForChooseDueDateOrNotDialog asks for dates, and its callback opens a second instance
 * with the chosen start and end dates. Each step starts only from the previous step's callback, so
 * the order is fixed.
 */
package com.fenletor.label.main.ui.Printing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;
import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.utils.CalendarForChooseDueDateOrNotDialog;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.QuanityDialog;
import com.fenletor.label.main.utils.ShowFavouriteDialog;

import java.util.List;

public class ThirdPageListViewArrayAdapter extends ArrayAdapter<ThirdPageItem> {

    private List<ThirdPageItem> items;
    private Activity activity;
    private final FoodUtils foodUtils;
    /**
     * Captions are fetched once in the constructor and set on every row.
     */
    private String printString = "";
    private String addToFavouriteString = "";



    public ThirdPageListViewArrayAdapter(Activity activity, List<ThirdPageItem> items) {
        super(activity, 0, items);
        this.items = items;
        this.activity = activity;
        foodUtils = new FoodUtils(getContext());

        GetLabel getLabel = new GetLabel(getContext());
        printString = getLabel.getLabelWithKey("Printing.TabelButton.Print");
        addToFavouriteString = getLabel.getLabelWithKey("Printing.TabelButton.AddToFavouriteList");

    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {

        // A fresh row is inflated on every call; the passed view is not reused.
        view = LayoutInflater.from(getContext()).inflate(R.layout.third_page_item, null);

        TextView foodName = view.findViewById(R.id.food_name_third_page_item);
        TextView period = view.findViewById(R.id.period_third_page_item);
        TextView can_change_period = view.findViewById(R.id.can_change_period_third_page_item);


        TextView timeType = view.findViewById(R.id.time_type_tv_printing_third_page);


        TextView add_item_to_favourite_list = view.findViewById(R.id.add_item_to_favourite_list_item_third_page_item);
        TextView print_tv = view.findViewById(R.id.print_button_in_third_page_item);

        print_tv.setText(printString);
        add_item_to_favourite_list.setText(addToFavouriteString);

        // A null list, an out-of-range position or a null item leaves the row with captions only
        // and no click handlers.
        if(items != null && items.size() > position){

            final ThirdPageItem item = items.get(position);

            if(item != null){
                // A null name or period is shown as empty text.
                foodName.setText(item.getFoodNameOnly() != null? item.getFoodNameOnly(): "");
                period.setText(item.getPeriod() != null? item.getPeriod(): "");
                can_change_period.setText(item.getCanChangePeriodString());

                timeType.setText(item.getStorageLocationString());


                add_item_to_favourite_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowFavouriteDialog showFavouriteDialog = new ShowFavouriteDialog(activity, item);
                        showFavouriteDialog.showDialog();
                    }
                });

                print_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three record arguments are null here, and the quantity arrives only
                        // through the handler below.
                        QuanityDialog quanityDialog = new QuanityDialog(activity, null, null, null);
                        quanityDialog.showDialog(new QuanityDialog.CompletionHandler() {
                            @Override
                            public void onComplete(int quanity) {
                                FoodUtils foodUtils = new FoodUtils(getContext());
                                DatasUtils dataUtils = new DatasUtils(getContext());
                                PrintingDataObject printingDataObject = new PrintingDataObject();
                                // The item's food must have a non-null time record and storage ID;
                                // the ID is unboxed with intValue for the three storage-name
                                // lookups.
                                printingDataObject.setStorageCode(item.getFoodItemForDisplay().getTime().getStorageCode());
                                printingDataObject.setItemCode(item.getFoodItemForDisplay().getItemCode());
                                printingDataObject.setFoodName(item.getFoodNameOnly() != null? item.getFoodNameOnly(): "");
                                printingDataObject.setFoodNameEn(item.getFoodItemForDisplay().getItemNameEn());
                                printingDataObject.setFoodNameTc(item.getFoodItemForDisplay().getItemNameTc());
                                // The storage category name is stored three ways: in the current
                                // language, in English and in Chinese.
                                printingDataObject.setStorageCategory(foodUtils.getStoreCategoryName(item.getFoodItemForDisplay().getTime().getStorageId().intValue()));
                                printingDataObject.setStorageCategoryEn(foodUtils.getStoreCategoryNameWithLanguage(item.getFoodItemForDisplay().getTime().getStorageId().intValue(), Config.ENGLISH));
                                printingDataObject.setStorageCategoryTc(foodUtils.getStoreCategoryNameWithLanguage(item.getFoodItemForDisplay().getTime().getStorageId().intValue(), Config.CHINESE));
                                // getCurrentUser must return a user, since its name is read
                                // directly.
                                printingDataObject.setUser(dataUtils.getCurrentUser().getName());
                                printingDataObject.setTime(item.getFoodItemForDisplay().getTime());
                                // Food category joins code and name with a space, so code 3 and
                                // name Fish gives "3 Fish".
                                printingDataObject.setFoodCategory(item.getFoodItemForDisplay().getItemCategoryCode() + " " + item.getFoodItemForDisplay().getItemCategoryName());
                                // The quantity from the first dialog is passed to both calendar
                                // dialogs along with the same data object.
                                CalendarForChooseDueDateOrNotDialog calendarForChooseDueDateOrNotDialog = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, quanity, null, null, false);
                                // Only the start-date step runs here; its callback supplies the
                                // start and end dates.
                                calendarForChooseDueDateOrNotDialog.showCalendarDialogToGetStartDate(new CalendarForChooseDueDateOrNotDialog.CompletionHandler() {
                                    @Override
                                    public void onComplete(String startDate, String endDate) {
                                        // A second instance, built with the same arguments, shows
                                        // the calendar for the chosen dates.
                                        CalendarForChooseDueDateOrNotDialog calendarForChooseDueDateOrNotDialog = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, quanity, null, null, false);
                                        calendarForChooseDueDateOrNotDialog.showCalendarDialog(startDate, endDate);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }

        return view;
    }

    @Override
    public int getCount() {
        // Counts the list handed to the superclass constructor, which is the same list held in
        // items.
        return super.getCount();
    }
}
