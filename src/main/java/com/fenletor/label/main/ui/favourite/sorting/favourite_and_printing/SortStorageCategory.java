/*
 * Orders items alphabetically, ignoring case, by the storage category name that FoodUtils resolves
 * from the storageId on each item's linked time item. The FoodUtils is built once from the Context
 * given to the constructor.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import android.content.Context;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.utils.FoodUtils;

import java.util.Comparator;

public class SortStorageCategory implements Comparator<FavouriteAndPrintingItem> {

    private final FoodUtils foodUtils;
    Context context;

    public SortStorageCategory(Context context) {
        this.context = context;
        foodUtils = new FoodUtils(context);
    }

    @Override
    public int compare(FavouriteAndPrintingItem item, FavouriteAndPrintingItem t1) {
        // storageId is narrowed to int for the lookup; items whose categories resolve to names
        // equal when case is ignored compare as 0.
        return foodUtils.getStoreCategoryName((int) item.getFavouriteDBFoodItem().timeItem.getTarget().storageId)
                .compareToIgnoreCase(foodUtils.getStoreCategoryName((int) t1.getFavouriteDBFoodItem().timeItem.getTarget().storageId));
    }
}
