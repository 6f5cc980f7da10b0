/*
 * Partitions the given list once in the constructor, keeping each item's original order within its
 * group. The getters return those same lists, so later changes to the input list are not reflected
 * in them.
 */
package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits items into fixed-phrase periods (the "Table.Can" or "unavailable" label of the current
 * language) and everything else, so each group can be sorted differently.
 */
public class FilterCanChangePeriod {
    private List<FavouriteAndPrintingItem> itemList, canAndCanNotItemList, dateItemList;

    private final GetLabel getLabel = new GetLabel(AppDelegate.getAppContext());
    /**
     * Field initializers run before the constructor body, so both labels are loaded by the time
     * filter uses them.
     */
    private String canString = getLabel.getLabelWithKey("Table.Can");
    private String canNotString = getLabel.getLabelWithKey("FavouriteListAndPrinting.unavailable");

    public FilterCanChangePeriod(List<FavouriteAndPrintingItem> itemList)
    {
        this.itemList = itemList;
        filter();
    }

    private void filter()
    {
        canAndCanNotItemList = new ArrayList<>();
        dateItemList = new ArrayList<>();

        for(FavouriteAndPrintingItem item : itemList)
        {
            // Only the item's value is trimmed and the match is exact and case-sensitive, so a
            // value that differs from a label only in case lands in dateItemList; a null change
            // period would throw here.
            if((item.getCanChangePeriod().trim().equals(canString)) ||
                    (item.getCanChangePeriod().trim().equals(canNotString)))
            {
                canAndCanNotItemList.add(item);
            }
            else
            {
                dateItemList.add(item);
            }
        }
    }

    public List<FavouriteAndPrintingItem> getCanAndCanNotItems()
    {
        return canAndCanNotItemList;
    }

    public List<FavouriteAndPrintingItem> getDateItems()
    {
        return dateItemList;
    }
}
