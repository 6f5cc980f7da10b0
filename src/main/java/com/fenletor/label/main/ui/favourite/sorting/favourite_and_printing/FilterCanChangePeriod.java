package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits items into fixed-phrase periods ("可以" or "不適用") and everything else, so each group can be
 * sorted differently.
 */
public class FilterCanChangePeriod {
    private List<FavouriteAndPrintingItem> itemList, canAndCanNotItemList, dateItemList;

    private String canString = "可以";
    private String canNotString = "不適用";

    public FilterCanChangePeriod(List<FavouriteAndPrintingItem> itemList)
    {
        this.itemList = itemList;
        // Runs only here, so later changes to itemList do not reach the two result lists.
        filter();
    }

    private void filter()
    {
        canAndCanNotItemList = new ArrayList<>();
        dateItemList = new ArrayList<>();

        for(FavouriteAndPrintingItem item : itemList)
        {
            // getCanChangePeriod must be non-null. Trimming lets the phrases match even with
            // surrounding spaces.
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
        // Returns the internal list itself; changes made to it by callers show up here.
        return canAndCanNotItemList;
    }

    public List<FavouriteAndPrintingItem> getDateItems()
    {
        return dateItemList;
    }
}
