/*
 * Orders favourite-and-printing items by ascending itemSequenceNumber, using compareValues; items
 * with equal numbers compare as 0.
 */
package com.fenletor.label.main.ui.favourite

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem

class FavouriteAndPrintFragmentOnCreateViewCompareBy1 : Comparator<FavouriteAndPrintingItem> {
    override fun compare(o1: FavouriteAndPrintingItem, o2: FavouriteAndPrintingItem): Int {
        return compareValues(o1.itemSequenceNumber, o2.itemSequenceNumber);
    }
}
