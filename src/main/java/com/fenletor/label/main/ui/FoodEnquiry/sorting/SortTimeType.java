/*
 * Comparator that orders food enquiry rows by the time type string of their display item, ignoring
 * case, so "a" and "A" tie.
 */
package com.fenletor.label.main.ui.FoodEnquiry.sorting;

import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;

import java.util.Comparator;

public class SortTimeType implements Comparator<FoodEnquiryItem> {

    @Override
    public int compare(FoodEnquiryItem o1, FoodEnquiryItem o2) {

        return o1.getFoodItemForDisplay().getTime().getTimeType().compareToIgnoreCase(o2.getFoodItemForDisplay().getTime().getTimeType());

    }
}
