/*
 * Comparator that puts rows whose canChangePeriod is true ahead of rows where it is false.
 */
package com.fenletor.label.main.ui.Printing.sorting;

import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;

import java.util.Comparator;

public class SortCanChangePeriodJustStringSort implements Comparator<ThirdPageItem> {
    @Override
    public int compare(ThirdPageItem o1, ThirdPageItem o2) {
        boolean o1CanChangePeriod = o1.getCanChangePeriod();
        int o1Number = 0;
        if (o1CanChangePeriod) {
            o1Number = 1;
        }
        boolean o2CanChangePeriod = o2.getCanChangePeriod();
        int o2Number = 0;
        if (o2CanChangePeriod) {
            o2Number = 1;
        }
        // Example: o1 true and o2 false gives 0 - 1 = -1, so o1 sorts first; equal flags give 0.
        return o2Number - o1Number;

    }
}
