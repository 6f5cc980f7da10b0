/*
 * Comparator that splits food enquiry rows into two groups by their change-period flag.
 */
package com.fenletor.label.main.ui.FoodEnquiry.sorting;

import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;

import java.util.Comparator;

public class SortCanChangePeriodJustStringSort implements Comparator<FoodEnquiryItem> {
    @Override
    public int compare(FoodEnquiryItem o1, FoodEnquiryItem o2) {
        // items whose period can be changed come first
        int o1Order = o1.getCanChangePeriod() ? 1 : 0 ;
        int o2Order = o2.getCanChangePeriod() ? 1 : 0 ;
        // Ranks map true to 1 and false to 0; e.g. o1 true and o2 false give 0 - 1 = -1, so o1
        // sorts first, and equal flags give 0.
        return o2Order - o1Order ;
    }
}
