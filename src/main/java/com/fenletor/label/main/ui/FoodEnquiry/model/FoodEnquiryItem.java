/*
 * Holds one row of the food enquiry list: a display name and a bare name, a code, a period text, a
 * flag and a separate text for whether the period may change, a checked state, and the
 * FoodItemForDisplay the row was built from. The comparators in the sorting package read these
 * values to order rows.
 */
package com.fenletor.label.main.ui.FoodEnquiry.model;

import com.fenletor.label.main.ui.Model.FoodItemForDisplay;

public class FoodEnquiryItem {

    /**
     * SortFoodName compares this value, so it must be non-null on every row sorted with that
     * comparator.
     */
    private String foodName;
    /**
     * Kept apart from foodName; nothing here derives one from the other.
     */
    private String foodNameOnly;
    private String period;
    /**
     * Not linked to canChangePeriodString; setting one leaves the other as it was.
     */
    private boolean canChangePeriod;
    /**
     * SortLifeCycle, SortStorageCategory and SortTimeType all call getTime() on this, so it must
     * be set, with a time, before rows are sorted with them.
     */
    private FoodItemForDisplay foodItemForDisplay;
    private boolean checked;
    private String canChangePeriodString;
    private String foodCode;

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public boolean getCanChangePeriod() {
        return canChangePeriod;
    }

    public void setCanChangePeriod(boolean canChangePeriod) {
        this.canChangePeriod = canChangePeriod;
    }
    public FoodItemForDisplay getFoodItemForDisplay() {
        return foodItemForDisplay;
    }

    public void setFoodItemForDisplay(FoodItemForDisplay foodItemForDisplay) {
        this.foodItemForDisplay = foodItemForDisplay;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getCanChangePeriodString() {
        return canChangePeriodString;
    }

    public void setCanChangePeriodString(String canChangePeriodString) {
        this.canChangePeriodString = canChangePeriodString;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }

    public String getFoodNameOnly() {
        return foodNameOnly;
    }

    public void setFoodNameOnly(String foodNameOnly) {
        this.foodNameOnly = foodNameOnly;
    }
}
