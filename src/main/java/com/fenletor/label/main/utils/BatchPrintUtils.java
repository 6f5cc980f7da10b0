/*
 * Turns the checked favourite items into one print record per label and hands them to ToPrint. go
 * first filters out the unchecked items. It then requires a preset end date on every item whose
 * time type allows a changeable period, and only after that asks for a start date and time through
 * SelectEndDateDialog. The callback builds printingDataObjectList, computing each item's due date
 * with one shared TimeUtils, and passes the list with the autoCut flag to ToPrint. selectedItems
 * and printingDataObjectList are rebuilt on each pass, so go can be called again on the same
 * instance.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;

import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.Time;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BatchPrintUtils {

    Activity activity;
    /**
     * Kept by reference and read each time go runs, so checkbox changes made after construction
     * still count.
     */
    List<FavouriteAndPrintingItem> itemsInputed;
    List<FavouriteAndPrintingItem> selectedItems;

    private TimeUtils timeUtils;
    private List<PrintingDataObject> printingDataObjectList;
    private FoodUtils foodUtils;
    private final DatasUtils datasUtils;

    public BatchPrintUtils(Activity activity, List<FavouriteAndPrintingItem> itemsInputed) {
        this.activity = activity;
        this.itemsInputed = itemsInputed;
        this.timeUtils = new TimeUtils();
        foodUtils = new FoodUtils(this.activity);
        datasUtils = new DatasUtils(this.activity);
    }

    /**
     * Builds a new list on each call so repeated go calls do not pile up items; if itemsInputed is
     * null, selectedItems keeps its last value, which is null on first use.
     */
    private void getSelectedItemList() {
        if(itemsInputed != null) {
            selectedItems = new ArrayList<FavouriteAndPrintingItem>();
            for(FavouriteAndPrintingItem f: itemsInputed) {
                if(f.isChecked()) {
                    selectedItems.add(f);
                }
            }
        }
    }

    /**
     * Returns false when there is no selection list at all, true for an empty one, and false as
     * soon as one changeable-period item has a null or blank datePreset.
     */
    private boolean checkAllEndDateInputedIfNecessary() {
        if(selectedItems != null) {
            for(FavouriteAndPrintingItem f: selectedItems) {
                if(timeUtils.canChangePeriod(f.getFavouriteDBFoodItem().timeItem.getTarget().timeType)) {
                    if(f.getFavouriteDBFoodItem().datePreset == null || f.getFavouriteDBFoodItem().datePreset.trim().length() == 0) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public void go(final Boolean autoCut) {
        getSelectedItemList();
        boolean isReady = checkAllEndDateInputedIfNecessary();
        if(!isReady) {
            // Shown instead of the start-date dialog; nothing is built or printed until the
            // presets are filled in.
            AlertDialogUtils.showAlertDialog(activity, "請輸入到期日在已選擇了的項目的可變週期寫著可以的");
        } else {
            SelectEndDateDialog selectEndDateDialog = new SelectEndDateDialog(activity);
            selectEndDateDialog.showCalendarDialogGetStartDate(new SelectEndDateDialog.CompletionHandler() {
                @Override
                public void onComplete(String selectedStartDate, String selectedStartTime) {
                    // The list has to be built before ToPrint is created, because ToPrint receives
                    // the reference this call sets up.
                    setUpMappingForPrinterToPrint(selectedStartDate, selectedStartTime);
                    ToPrint toPrint = new ToPrint(activity, printingDataObjectList, autoCut);
                    toPrint.showDisplayEndDateDialog(false);
                }
            });
        }
    }

    /**
     * 送到印表機頁(供印表用)
     */
    private void setUpMappingForPrinterToPrint(String selectedStartDate, String selectedStartTime) {
        String todayDate = "";
        String nowLabelTime = "";
        String currentDateAndTime = "";
        GetLabel getLabel = new GetLabel(activity);
        if(selectedItems != null) {
            // The picked values are used as given whenever either one is non-null, and the clock
            // is read only when both are null.
            if(selectedStartDate != null || selectedStartTime != null) {
                todayDate = selectedStartDate;
                nowLabelTime = selectedStartTime;
                currentDateAndTime = todayDate + " " + nowLabelTime;
            } else {
                DateFormat dateFormat = TimeUtils.formatDate("dd/MM/yyyy");
                DateFormat timeFormat = TimeUtils.formatDate("HH:mm");
                // A single clock reading feeds both formats, so the date and time cannot straddle
                // a minute or midnight boundary.
                long currentMiliSeconds = System.currentTimeMillis();
                todayDate = dateFormat.format(new Date(currentMiliSeconds));
                nowLabelTime = timeFormat.format(new Date(currentMiliSeconds));
                currentDateAndTime = todayDate + " " + nowLabelTime;
            }
            printingDataObjectList = new ArrayList<PrintingDataObject>();
            for (FavouriteAndPrintingItem modelTemp : selectedItems) {
                PrintingDataObject modelDataToPrint = new PrintingDataObject();
                modelDataToPrint.setItemCode(modelTemp.getFavouriteDBFoodItem().itemCode);
                modelDataToPrint.setStorageCode(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageCode);
                modelDataToPrint.setStartDate(todayDate);
                modelDataToPrint.setStartTime(nowLabelTime);
                try {
                    // The joined text, a dd/MM/yyyy date, a space and an HH:mm time such as 14:30,
                    // matches this pattern; on a ParseException the start milliseconds stay unset
                    // and the stack trace is only printed.
                    modelDataToPrint.setStartDateTimeInMiliSeconds(TimeUtils.formatDate("dd/MM/yyyy HH:mm").parse(currentDateAndTime).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                modelDataToPrint.setFoodName(modelTemp.getFoodNameOnly());
                modelDataToPrint.setFoodNameEn(modelTemp.getFavouriteDBFoodItem().itemNameEn);
                modelDataToPrint.setFoodNameTc(modelTemp.getFavouriteDBFoodItem().itemNameTc);
                modelDataToPrint.setFoodCategory(foodUtils.getItemCategoryName((int) modelTemp.getFavouriteDBFoodItem().itemCategoryId));
                modelDataToPrint.setStorageCategory(foodUtils.getStoreCategoryName((int) modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageId));
                modelDataToPrint.setStorageCategoryEn(foodUtils.getStoreCategoryNameWithLanguage((int) modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageId, Config.ENGLISH));
                modelDataToPrint.setStorageCategoryTc(foodUtils.getStoreCategoryNameWithLanguage((int) modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageId, Config.CHINESE));
                // The current user's name is stamped on every record of the batch.
                modelDataToPrint.setUser(datasUtils.getCurrentUser().getName());
                Time time = new Time();
                time.setTimeType(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().timeType);
                time.setStorageCode(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageCode);
                time.setCaculateValue(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateValue);
                time.setCaculateType(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateType);
                // Only one language slot receives caculateLabel, English or Chinese according to
                // the current GetLabel language, and the other slot stays unset on this Time.
                if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                    time.setCaculateLabelEn(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateLabel);
                }else {
                    time.setCaculateLabelTc(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateLabel);
                }
                time.setStorageId(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().storageId);
                modelDataToPrint.setTime(time);
                // 取得到期日
                if (timeUtils.canChangePeriod(modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().timeType)) {
                    timeUtils.getEndDate(modelTemp.getFavouriteDBFoodItem().datePreset + " "
                        + modelTemp.getFavouriteDBFoodItem().timePreset, null, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateType, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().timeType, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateValue);
                } else {
                    timeUtils.getEndDate(null, currentDateAndTime, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateType, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().timeType, modelTemp.getFavouriteDBFoodItem().timeItem.getTarget().caculateValue);
                }
                // TimeUtils keeps the result of getEndDate internally, so these getters must be
                // read right after it and before the next item reuses the same instance.
                modelDataToPrint.setDueDateTimeInMiliSeconds(timeUtils.getDueDateInMiliSeconds());
                modelDataToPrint.setDueDate(timeUtils.getEndDateString());
                modelDataToPrint.setDueTime(timeUtils.getEndTimeString());
                DateFormat dayFormat = TimeUtils.formatDate("dd");
                // The day of month, the abbreviated weekday and the dd/MM/yyyy side date are all
                // derived from the due time, not from the start.
                modelDataToPrint.setDay(dayFormat.format(new Date(modelDataToPrint.getDueDateTimeInMiliSeconds())));
                DateFormat weekDayFormat = TimeUtils.formatDate("EEE");
                modelDataToPrint.setWeekDay(weekDayFormat.format(new Date(modelDataToPrint.getDueDateTimeInMiliSeconds())));
                DateFormat rightSideDateFormat = TimeUtils.formatDate("dd/MM/yyyy");
                modelDataToPrint.setRightSideDate(rightSideDateFormat.format(new Date(modelDataToPrint.getDueDateTimeInMiliSeconds())));

                // The same object is added quantity times, so a quantity of 3 gives three list
                // entries sharing one record, and a quantity of 0 or less adds none.
                for(int iForSize = 0; iForSize < modelTemp.getQuantity(); iForSize++) {
                    printingDataObjectList.add(modelDataToPrint);
                }
            }
        }
    }
}
