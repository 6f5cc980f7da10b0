/*
 * Orders items by the duration each one's linked time item describes, shortest first: TimeUtils
 * turns the calculation type and value into milliseconds, and Long.compare compares them without
 * the overflow a subtraction could cause.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.utils.TimeUtils;

import java.util.Comparator;

public class SortLifeCycle implements Comparator<FavouriteAndPrintingItem> {

    /**
     * One TimeUtils per comparator, reused for every comparison.
     */
    private final TimeUtils timeUtils = new TimeUtils();

    @Override
    public int compare(FavouriteAndPrintingItem item, FavouriteAndPrintingItem t1) {
        return Long.compare(timeUtils.getCalculatedTypeMiliSeconds(item.getFavouriteDBFoodItem().timeItem.getTarget().caculateType,
                item.getFavouriteDBFoodItem().timeItem.getTarget().caculateValue),
                timeUtils.getCalculatedTypeMiliSeconds(t1.getFavouriteDBFoodItem().timeItem.getTarget().caculateType,
                t1.getFavouriteDBFoodItem().timeItem.getTarget().caculateValue));
    }
}
