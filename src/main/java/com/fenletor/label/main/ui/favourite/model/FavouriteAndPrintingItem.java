/*
 * Mutable holder that pairs a stored FavouriteDBFoodItem with values for one entry: a checked
 * flag, the food name and a separate name-only field, a code, a period and whether it can change,
 * a quantity and a sequence number. Apart from hashCode, every method is a plain accessor.
 */
package com.fenletor.label.main.ui.favourite.model;

import java.util.Objects;

public class FavouriteAndPrintingItem {
    private boolean checked;
    private String foodName;
    private String period;
    private String canChangePeriod;
    private int quantity;

    private FavouriteDBFoodItem favouriteDBFoodItem;
    private String foodCode;
    private String foodNameOnly;
    /**
     * Starts at -1, so -1 means the number was never set unless a caller stores -1 itself.
     */
    private int itemSequenceNumber = -1;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The hash uses only foodCode, foodName and favouriteDBFoodItem. FavouriteDBFoodItem does not
     * override hashCode, so that part is based on object identity. If any of the three changes
     * while the item sits in a hash-based collection, the item stays filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(foodCode, foodName, favouriteDBFoodItem);
    }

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

    public String getCanChangePeriod() {
        return canChangePeriod;
    }

    public void setCanChangePeriod(String canChangePeriod) {
        this.canChangePeriod = canChangePeriod;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public FavouriteDBFoodItem getFavouriteDBFoodItem() {
        return favouriteDBFoodItem;
    }

    public void setFavouriteDBFoodItem(FavouriteDBFoodItem favouriteDBFoodItem) {
        this.favouriteDBFoodItem = favouriteDBFoodItem;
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

    /**
     * The parameter is called foodName, but it sets foodNameOnly and leaves the foodName field
     * alone.
     */
    public void setFoodNameOnly(String foodName) {
        this.foodNameOnly = foodName;
    }

    public int getItemSequenceNumber() {
        return itemSequenceNumber;
    }

    public void setItemSequenceNumber(int itemSequenceNumber) {
        this.itemSequenceNumber = itemSequenceNumber;
    }
}
