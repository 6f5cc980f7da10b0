/*
 * Orders rows by the time type string in each row's time data, ignoring case, so case-only
 * differences compare equal.
 */
package com.fenletor.label.main.ui.Printing.sorting;

import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;

import java.util.Comparator;

public class SortTimeType implements Comparator<ThirdPageItem> {
    @Override
    public int compare(ThirdPageItem o1, ThirdPageItem o2) {
        return o1.getFoodItemForDisplay().getTime().getTimeType().compareToIgnoreCase( o2.getFoodItemForDisplay().getTime().getTimeType());
    }
}
