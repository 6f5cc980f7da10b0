package com.fenletor.label.main.ui.favourite.sorting.favourite_page;

import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;

import java.util.Comparator;

public class SortId implements Comparator<FavouriteListItem> {
    @Override
    public int compare(FavouriteListItem o1, FavouriteListItem o2) {
        // Sorts ascending by external id: ids 7 and 3 give a positive value, placing 7 after 3.
        return Long.compare(o1.getIdExternal(), o2.getIdExternal());
    }
}
