/*
 * Orders rows by food name ignoring case, and names must be non-null.
 */
package com.fenletor.label.main.ui.Printing.sorting;

import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;

import java.util.Comparator;

public class SortFoodName implements Comparator<ThirdPageItem> {

    @Override
    public int compare(ThirdPageItem o1, ThirdPageItem o2) {
        int result = String.CASE_INSENSITIVE_ORDER.compare(o1.getFoodName(), o2.getFoodName());

        // Case-only ties fall back to compareTo, so "Apple" sorts before "apple".
        if(result == 0){
            result = o1.getFoodName().compareTo(o2.getFoodName());
        }

        return result;
    }
}
