/*
 * Sorts favourite items by creation date, oldest first, by parsing each item's date string in a
 * year-month-day pattern.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_page;

import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;
import com.fenletor.label.main.utils.TimeUtils;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

public class SortCreationDate implements Comparator<FavouriteListItem> {
    @Override
    public int compare(FavouriteListItem o1, FavouriteListItem o2) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = TimeUtils.formatDate("yyyy-MM-dd").parse(o1.getCreationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = TimeUtils.formatDate("yyyy-MM-dd").parse(o2.getCreationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either date string fails to parse, its date stays null and the pair counts as equal,
        // so that item keeps no fixed place in the order.
        if (date1 != null && date2 != null) {
            return date1.compareTo(date2);
        } else {
            return 0;
        }
    }
}
