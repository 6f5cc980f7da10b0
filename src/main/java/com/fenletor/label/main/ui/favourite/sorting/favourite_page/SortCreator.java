/*
 * Sorts favourite items by owner, ignoring case first; for example "bob" and "Bob" tie, and then
 * "Bob" sorts first because 'B' precedes 'b'.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_page;

import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;

import java.util.Comparator;

public class SortCreator implements Comparator<FavouriteListItem> {
    @Override
    public int compare(FavouriteListItem o1, FavouriteListItem o2) {
//        ignore case
        int result = String.CASE_INSENSITIVE_ORDER.compare(o1.getOwner(), o2.getOwner());
        return result == 0 ? o1.getOwner().compareTo(o2.getOwner()) : result;
    }
}
