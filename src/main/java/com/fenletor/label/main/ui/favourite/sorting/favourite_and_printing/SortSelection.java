package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.Comparator;

public class SortSelection implements Comparator<FavouriteAndPrintingItem> {

    // sort item in terms of Selection, checked items first
    @Override
    public int compare(FavouriteAndPrintingItem item, FavouriteAndPrintingItem t1) {
        // Operands are reversed, so a checked item against an unchecked one gives 0 - 1 = -1 and
        // sorts first.
        return (t1.isChecked() ? 1 : 0) - (item.isChecked() ? 1 : 0);
    }
}
