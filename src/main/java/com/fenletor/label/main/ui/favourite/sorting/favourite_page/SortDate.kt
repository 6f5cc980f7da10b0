/*
 * Orders favourite database items by the date parsed from creationTime with the yyyy-MM-dd
 * pattern, earliest first, so the newest comes last.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_page

import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem
import com.fenletor.label.main.utils.TimeUtils
import java.text.ParseException
import java.util.Comparator
import java.util.Date

class SortDate : Comparator<FavouriteDBItem> {
    override fun compare(o1: FavouriteDBItem, o2: FavouriteDBItem): Int {
        var d1 : Date? = null
        var d2: Date? = null
        try {
            // A parse failure is only printed, leaving d1 null.
            d1 = TimeUtils.formatDate("yyyy-MM-dd").parse(o1.creationTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            d2 = TimeUtils.formatDate("yyyy-MM-dd").parse(o2.creationTime)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If either side failed to parse, the pair compares as 0 (equal) instead of throwing.
        return if (d1 == null || d2 == null){
            0
        } else {
            d1.compareTo(d2)
        }
    }
}
