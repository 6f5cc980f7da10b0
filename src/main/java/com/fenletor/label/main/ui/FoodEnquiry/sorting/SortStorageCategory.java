/*
 * Comparator that orders food enquiry rows alphabetically, ignoring case, by the storage category
 * name FoodUtils looks up from each row's storage id.
 */
package com.fenletor.label.main.ui.FoodEnquiry.sorting;

import android.content.Context;

import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;
import com.fenletor.label.main.utils.FoodUtils;

import java.util.Comparator;

public class SortStorageCategory implements Comparator<FoodEnquiryItem> {
    Context context;
    private final FoodUtils foodUtils;
    public SortStorageCategory(Context context) {
        this.context = context;
        // The FoodUtils built here is reused for every lookup in compare.
        this.foodUtils = new FoodUtils(context);
    }

    @Override
    public int compare(FoodEnquiryItem o1, FoodEnquiryItem o2) {
        // The storage id is unboxed with intValue, so it must be non-null, and both looked-up
        // names must be non-null for compareToIgnoreCase.
        String o1StorageName = this.foodUtils.getStoreCategoryName(o1.getFoodItemForDisplay().getTime().getStorageId().intValue());
        String o2StorageName = this.foodUtils.getStoreCategoryName(o2.getFoodItemForDisplay().getTime().getStorageId().intValue());
        return o1StorageName.compareToIgnoreCase(o2StorageName);
    }
}
