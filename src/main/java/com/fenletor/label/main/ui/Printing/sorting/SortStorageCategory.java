/*
 * Orders rows alphabetically, ignoring case, by the storage category name that FoodUtils looks up
 * from each row's storage id.
 */
package com.fenletor.label.main.ui.Printing.sorting;

import android.content.Context;

import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.utils.FoodUtils;

import java.util.Comparator;

public class SortStorageCategory implements Comparator<ThirdPageItem> {
    private final FoodUtils foodUtils;
    Context context;

    public SortStorageCategory(Context context) {
        this.context = context;
        // Built once from the given context and reused for every lookup in compare.
        foodUtils = new FoodUtils(context);
    }


    @Override
    public int compare(ThirdPageItem o1, ThirdPageItem o2) {
        // The storage id must be non-null, since it is unboxed with intValue() before the lookup.
        String o1StorageName = foodUtils.getStoreCategoryName(o1.getFoodItemForDisplay().getTime().getStorageId().intValue());
        String o2StorageName = foodUtils.getStoreCategoryName(o2.getFoodItemForDisplay().getTime().getStorageId().intValue());
         return o1StorageName.compareToIgnoreCase(o2StorageName);
    }
}
