package com.fenletor.label.main.ui.favourite.sorting.favourite_and_printing;

import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.utils.TimeUtils;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

public class SortCanChangePeriodJustDateSort implements Comparator<FavouriteAndPrintingItem> {

    // sort item by the dd/MM/yyyy date in its change period
    @Override
    public int compare(FavouriteAndPrintingItem o1, FavouriteAndPrintingItem o2) {

        Date settingTime1 = null, settingTime2 = null;

        try {
            // Day comes first, so parsing is required. As strings, "31/01" would sort after
            // "01/02" of the same year.
            settingTime1 = TimeUtils.formatDate("dd/MM/yyyy").parse(o1.getCanChangePeriod());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            settingTime2 = TimeUtils.formatDate("dd/MM/yyyy").parse(o2.getCanChangePeriod());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Values that parse as dates are ordered by date and come before those that do not, which
        // compare as equal among themselves.
        if(settingTime1 != null && settingTime2 != null) {
            return settingTime1.compareTo(settingTime2);
        }
        else
        {
            return settingTime1 != null ? -1 : settingTime2 != null ? 1 : 0;
        }
    }
}
