/*
 * Comparator that orders food enquiry rows by food name, ignoring case first.
 */
package com.fenletor.label.main.ui.FoodEnquiry.sorting;

import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;

import java.util.Comparator;

public class SortFoodName implements Comparator<FoodEnquiryItem> {

    @Override
    public int compare(FoodEnquiryItem o1, FoodEnquiryItem o2) {
        int result = String.CASE_INSENSITIVE_ORDER.compare(o1.getFoodName(), o2.getFoodName());

        // Breaks case-only ties by char code, so "Apple" sorts before "apple" because 'A' is 65
        // and 'a' is 97.
        if(result == 0) {
            result = o1.getFoodName().compareTo(o2.getFoodName());
        }

        return result;
    }
}
