/*
 * Sorts favourite items by list name without regard to case, then breaks case-only ties by plain
 * string order, so "Milk" comes before "milk".
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_page;

import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;

import java.util.Comparator;

public class SortFavouriteName implements Comparator<FavouriteListItem> {
    @Override
    public int compare(FavouriteListItem o1, FavouriteListItem o2) {
//        ignore case
        int result = String.CASE_INSENSITIVE_ORDER.compare(o1.getFavouriteListName(),o2.getFavouriteListName());
        return result == 0 ? o1.getFavouriteListName().compareTo(o2.getFavouriteListName()):result;
    }
}
