/*
 * Mutable row model for a food entry: text for name, code, period and storage location, a
 * canChangePeriod flag, and the FoodItemForDisplay it wraps. The comparators in the sorting
 * package order lists of these rows, each reading either a field here or the time data reached
 * through FoodItemForDisplay. Setters store values as given, with no checks.
 */
package com.fenletor.label.main.ui.Printing.model;

import com.fenletor.label.main.ui.Model.FoodItemForDisplay;

public class ThirdPageItem {
    private String canChangePeriodString;
    /**
     * Read through getCanChangePeriod rather than an is-prefixed getter, and set separately from
     * canChangePeriodString, which is not derived from it.
     */
    private boolean canChangePeriod;
    private String foodName;
    private String period;
    /**
     * Must be set before sorting with SortLifeCycle, SortStorageCategory or SortTimeType, because
     * each calls getTime() on it.
     */
    private FoodItemForDisplay foodItemForDisplay;
    private String storageLocationString;
    /**
     * Stored apart from foodName; SortFoodName orders by foodName, not this field.
     */
    private String foodNameOnly;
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

    public String getCanChangePeriodString() {
        return canChangePeriodString;
    }

    public void setCanChangePeriodString(String canChangePeriodString) {
        this.canChangePeriodString = canChangePeriodString;
    }

    public String getStorageLocationString() {
        return storageLocationString;
    }

    public void setStorageLocationString(String storageLocationString) {
        this.storageLocationString = storageLocationString;
    }

    public String getFoodNameOnly() {
        return foodNameOnly;
    }

    public void setFoodNameOnly(String foodNameOnly) {
        this.foodNameOnly = foodNameOnly;
    }

    public String getFoodCode() {
        return foodCode;
    }

    public void setFoodCode(String foodCode) {
        this.foodCode = foodCode;
    }
}
