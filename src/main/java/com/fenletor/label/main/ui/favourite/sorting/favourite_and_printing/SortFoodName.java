/*
 * Orders items by food name; for example "apple" and "Apple" tie case-insensitively, and the
 * case-sensitive step then puts "Apple" first, so only identical names compare equal.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.Comparator;

public class SortFoodName implements Comparator<FavouriteAndPrintingItem> {

    // case-insensitive order, ties broken by case-sensitive order
    @Override
    public int compare(FavouriteAndPrintingItem o1, FavouriteAndPrintingItem o2) {

        int compareValue = String.CASE_INSENSITIVE_ORDER.
                compare(o1.getFoodName(), o2.getFoodName());

        if(compareValue != 0)
        {
            return compareValue;
        }
        else
        {
            return (o1.getFoodName().compareTo(o2.getFoodName()));
        }
    }
}
