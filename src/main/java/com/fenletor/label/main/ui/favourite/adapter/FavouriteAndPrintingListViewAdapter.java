/*
 * Builds one row per food item of a favourite, showing a check dot, name, period, change-period
 * text, quantity and storage location, plus buttons for single print and change period. getView
 * inflates a new row on each call, binds the item at that position and attaches three listeners. A
 * row tap flips the item's checked flag and redraws. Single print turns the stored food and time
 * data into a PrintingDataObject and passes it to CalendarForChooseDueDateOrNotDialog. Change
 * period opens SelectEndDateDialog and redraws when it finishes.
 */
package com.fenletor.label.main.ui.favourite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.Time;
import com.fenletor.label.main.ui.Buttons.MyDots;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;
import com.fenletor.label.main.ui.favourite.FavouriteAndPrintingFragment;
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem;
import com.fenletor.label.main.utils.CalendarForChooseDueDateOrNotDialog;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.SelectEndDateDialog;
import com.fenletor.label.main.utils.TimeUtils;

import java.util.List;

/**
 * Holds the activity so dialogs can be opened from it, and keeps the same list given to
 * ArrayAdapter, so an item changed in a handler shows on the next redraw.
 */
public class FavouriteAndPrintingListViewAdapter extends ArrayAdapter<FavouriteAndPrintingItem> {

    Activity activity;
    List<FavouriteAndPrintingItem> items;
    private final FoodUtils foodUtils;
    /**
     * Both button captions are read once in the constructor, so a language change reaches the rows
     * only after a new adapter is built.
     */
    private  String changePeriodString;
    private String singlePrintingString;

    public FavouriteAndPrintingListViewAdapter(Activity activity, List<FavouriteAndPrintingItem> items) {
        super(activity, 0, items);
        this.items = items;
        this.activity = activity;
        foodUtils = new FoodUtils(getContext());
        GetLabel getLabel = new GetLabel(activity);
        changePeriodString = getLabel.getLabelWithKey("FavouriteListAndPrinting.TableButtons.ChangePeriod");
        singlePrintingString = getLabel.getLabelWithKey("FavouriteListAndPrinting.TableButtons.SinglePrint");
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The convertView passed in is ignored and a new row is inflated every time, so recycled
        // rows never carry state or listeners from an earlier position.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.favourite_and_printing_page_item, null);
        final MyDots myDots = convertView.findViewById(R.id.dot_favourite_and_printing_page);
        TextView foodName = convertView.findViewById(R.id.food_name_third_page_item);
        TextView period = convertView.findViewById(R.id.period_third_page_item);
        TextView canChangePeriod = convertView.findViewById(R.id.can_change_period_third_page_item);
        TextView quantity = convertView.findViewById(R.id.quanity_favourite_and_printing_page_item);
        final View singlePrintingButton = convertView.findViewById(R.id.single_printing_button_favourite_and_printing_item);
        final View changePeriodButton = convertView.findViewById(R.id.change_period_button_favourite_printing_item);
        final TextView storageLocationTV = convertView.findViewById(R.id.time_type_favourite_and_printing_page_item);


        ((TextView)changePeriodButton).setText(changePeriodString);
        ((TextView)singlePrintingButton).setText(singlePrintingString);


        // For a position past the end of items, the row keeps its inflated defaults and gets no
        // listeners.
        if (items != null && items.size() > position) {
            final FavouriteAndPrintingItem item = items.get(position);
            if (item != null) {
                myDots.setActiveDot(item.isChecked());
                foodName.setText(item.getFoodNameOnly());
                period.setText(item.getPeriod());
                canChangePeriod.setText(item.getCanChangePeriod());
                // Appending an empty string turns the int into text; passing a bare int to setText
                // would be read as a string resource id.
                quantity.setText(item.getQuantity() + "");

                TimeUtils timeUtils = new TimeUtils();
                // INVISIBLE, unlike GONE, keeps the button's space, so rows with and without it
                // keep the same column positions.
                if(timeUtils.canChangePeriod(item.getFavouriteDBFoodItem().timeItem.getTarget().timeType)){
                    changePeriodButton.setVisibility(View.VISIBLE);
                }else{
                    changePeriodButton.setVisibility(View.INVISIBLE);
                }

                String storageLocationString = foodUtils.getStoreCategoryName((int) item.getFavouriteDBFoodItem().timeItem.getTarget().storageId);
                if(storageLocationString != null){
                    storageLocationTV.setText(storageLocationString);
                }else{
                    storageLocationTV.setText(storageLocationString);
                }




                // The new value is taken from the dot as drawn, then stored on the item;
                // notifyDataSetChanged rebuilds the dot from isChecked. For example, an unchecked
                // row becomes checked on the first tap and unchecked on the second.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean currentValue = myDots.isActiveDot();
                        currentValue = !currentValue;
                        item.setChecked(currentValue);
                        FavouriteAndPrintingListViewAdapter.this.notifyDataSetChanged();
                    }
                });

                singlePrintingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Copies the food's code and its names in both languages, and resolves the
                        // category and storage names through FoodUtils; storage names are fetched
                        // in English and Chinese as well as in the current language.
                        PrintingDataObject printingDataObject = new PrintingDataObject();
                        DatasUtils datasUtils = new DatasUtils(getContext());

                        printingDataObject.setItemCode(item.getFavouriteDBFoodItem().itemCode);
                        // The print is attributed to the current user from DatasUtils, not to the
                        // favourite's owner.
                        printingDataObject.setUser(datasUtils.getCurrentUser().getName());
                        printingDataObject.setFoodName(item.getFoodNameOnly());
                        printingDataObject.setFoodNameEn(item.getFavouriteDBFoodItem().itemNameEn);
                        printingDataObject.setFoodNameTc(item.getFavouriteDBFoodItem().itemNameTc);
                        printingDataObject.setFoodCategory(foodUtils.getItemCategoryName((int) item.getFavouriteDBFoodItem().itemCategoryId));
                        printingDataObject.setStorageCategory(foodUtils.getStoreCategoryName((int) item.getFavouriteDBFoodItem().timeItem.getTarget().storageId));
                        printingDataObject.setStorageCategoryEn(foodUtils.getStoreCategoryNameWithLanguage((int) item.getFavouriteDBFoodItem().timeItem.getTarget().storageId, Config.ENGLISH));
                        printingDataObject.setStorageCategoryTc(foodUtils.getStoreCategoryNameWithLanguage((int) item.getFavouriteDBFoodItem().timeItem.getTarget().storageId, Config.CHINESE));

                        FavouriteDBTimeItem timeItemInDB = item.getFavouriteDBFoodItem().timeItem.getTarget();

                        // The stored time rule has a single calculation label, so it is copied
                        // into both the Tc and En fields of Time.
                        Time time = new Time();
                        time.setStorageId(timeItemInDB.storageId);
                        time.setCaculateLabelTc(timeItemInDB.caculateLabel);
                        time.setCaculateLabelEn(timeItemInDB.caculateLabel);
                        time.setCaculateType(timeItemInDB.caculateType);
                        time.setCaculateValue(timeItemInDB.caculateValue);
                        time.setStorageCode(timeItemInDB.storageCode);
                        time.setTimeType(timeItemInDB.timeType);

                        printingDataObject.setStorageCode(timeItemInDB.storageCode);

                        printingDataObject.setTime(time);

                        // With a stored date preset, the start-date step is skipped: the dialog
                        // opens at once with that preset, plus the time preset when one is set.
                        // Without a date preset, the user first picks a start date, and a second
                        // dialog then opens with the chosen start and end dates.
                        if (item.getFavouriteDBFoodItem().datePreset != null && item.getFavouriteDBFoodItem().datePreset.length() > 0) {
                            CalendarForChooseDueDateOrNotDialog calendarForChooseDueDateOrNotDialog = null;
                            if (item.getFavouriteDBFoodItem().timePreset != null && item.getFavouriteDBFoodItem().timePreset.length() > 0) {
                                calendarForChooseDueDateOrNotDialog = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, item.getQuantity(), item.getFavouriteDBFoodItem().datePreset, item.getFavouriteDBFoodItem().timePreset, true);
                            } else {
                                calendarForChooseDueDateOrNotDialog = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, item.getQuantity(), item.getFavouriteDBFoodItem().datePreset, null, true);
                            }

                            calendarForChooseDueDateOrNotDialog.showCalendarDialog(null,null);
                        } else {
                            CalendarForChooseDueDateOrNotDialog calendarForChooseDueDateOrNotDialog = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, item.getQuantity(), null, null, false);
                            calendarForChooseDueDateOrNotDialog.showCalendarDialogToGetStartDate(new CalendarForChooseDueDateOrNotDialog.CompletionHandler() {
                                @Override
                                public void onComplete(String startDate, String endDate) {
                                    // For the second step a new dialog is built with the last flag
                                    // set to true, rather than reusing the start-date dialog.
                                    CalendarForChooseDueDateOrNotDialog calendarForChooseDueDateOrNotDialog1 = new CalendarForChooseDueDateOrNotDialog(activity, printingDataObject, item.getQuantity(), null, null, true);
                                    calendarForChooseDueDateOrNotDialog1.showCalendarDialog(startDate, endDate);
                                }
                            });
                        }
                    }
                });

                changePeriodButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the end-date dialog on the favourite's stored food item, seeded
                        // with its current date and time presets. Once saved, the row shows
                        // the new preset.
                        new SelectEndDateDialog(activity, item.getFavouriteDBFoodItem(), item.getFavouriteDBFoodItem().datePreset, item.getFavouriteDBFoodItem().timePreset, favouriteDBItemId -> {
                            item.setCanChangePeriod(item.getFavouriteDBFoodItem().datePreset);
                            notifyDataSetChanged();
                        }, FavouriteAndPrintingFragment.favouriteDBItemId).showCalendarDialog();
                    }
                });
            }
        }
        return convertView;
    }
}
