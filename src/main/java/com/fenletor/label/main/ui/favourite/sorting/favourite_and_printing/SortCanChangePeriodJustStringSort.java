/*
 * Orders items by change-period text; for example "abc" and "ABC" tie case-insensitively, then
 * compareTo puts "ABC" first because uppercase letters have lower char values, so only identical
 * strings compare equal.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.Comparator;

public class SortCanChangePeriodJustStringSort implements Comparator<FavouriteAndPrintingItem> {

    // case-insensitive order, ties broken by case-sensitive order
    @Override
    public int compare(FavouriteAndPrintingItem o1, FavouriteAndPrintingItem o2) {

        int compareValue = String.CASE_INSENSITIVE_ORDER.
                compare(o1.getCanChangePeriod(), o2.getCanChangePeriod());

        if(compareValue != 0)
        {
            return compareValue;
        }
        else
        {
            return (o1.getCanChangePeriod().compareTo(o2.getCanChangePeriod()));
        }
    }
}
