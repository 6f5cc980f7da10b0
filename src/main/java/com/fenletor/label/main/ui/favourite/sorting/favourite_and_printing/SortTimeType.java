/*
 * Orders items by the timeType text of each item's linked time item, ignoring case, so values such
 * as "a" and "A" compare as equal.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.Comparator;

public class SortTimeType implements Comparator<FavouriteAndPrintingItem> {

    // sort item in terms of TimeType
    @Override
    public int compare(FavouriteAndPrintingItem item, FavouriteAndPrintingItem t1) {
        return item.getFavouriteDBFoodItem().timeItem.getTarget().timeType.compareToIgnoreCase(
                t1.getFavouriteDBFoodItem().timeItem.getTarget().timeType);
    }
}
