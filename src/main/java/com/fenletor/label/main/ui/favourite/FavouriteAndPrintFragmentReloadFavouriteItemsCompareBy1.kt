/*
 * Orders favourite-and-printing items by sequence number when they are reloaded. Equal numbers
 * compare as 0, so a stable sort such as sortWith keeps those items in their input order.
 */
package com.fenletor.label.main.ui.favourite

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem

class FavouriteAndPrintFragmentReloadFavouriteItemsCompareBy1 : Comparator<FavouriteAndPrintingItem> {
    override fun compare(o1: FavouriteAndPrintingItem, o2: FavouriteAndPrintingItem): Int {
        // Ascending by itemSequenceNumber; a null number sorts first, since compareValues ranks
        // null lowest.
        return compareValues(o1.itemSequenceNumber, o2.itemSequenceNumber);
    }
}
