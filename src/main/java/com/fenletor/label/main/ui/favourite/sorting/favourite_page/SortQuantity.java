/*
 * Sorts favourite items by quantity, smallest first: quantities 2 and 5 give -3, so 2 comes first.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_page;

import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;

import java.util.Comparator;

public class SortQuantity implements Comparator<FavouriteListItem> {
    @Override
    public int compare(FavouriteListItem o1, FavouriteListItem o2) {
        return o1.getQuantity() - o2.getQuantity();
    }
}
