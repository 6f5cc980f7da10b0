/*
 * Orders items by the difference of their quantities; for example 3 against 5 gives -2, so 3 sorts
 * first.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.Comparator;

public class SortQuantity implements Comparator<FavouriteAndPrintingItem> {

    // sort item by quantity, ascending
    @Override
    public int compare(FavouriteAndPrintingItem item, FavouriteAndPrintingItem t1) {
        return item.getQuantity() - t1.getQuantity();
    }
}
