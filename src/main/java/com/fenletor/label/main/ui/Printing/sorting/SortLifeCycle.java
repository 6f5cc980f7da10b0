/*
 * Orders rows by the span TimeUtils computes from each row's calculate type and value, shortest
 * first.
 */
package com.fenletor.label.main.ui.Printing.sorting;

import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.utils.TimeUtils;

import java.util.Comparator;

public class SortLifeCycle implements Comparator<ThirdPageItem> {
    /**
     * Created once in the constructor and reused by every compare call.
     */
    private final TimeUtils timeUtils;
    public SortLifeCycle() {
        timeUtils = new TimeUtils();
    }
    /**
     * Each row needs a non-null FoodItemForDisplay and time; Long.compare gives the order without
     * subtracting the spans.
     */
    @Override
    public int compare(ThirdPageItem o1, ThirdPageItem o2) {
        // Each span comes from the time's calculate type and value, compared as long milliseconds.
        return Long.compare(timeUtils.getCalculatedTypeMiliSeconds(o1.getFoodItemForDisplay().getTime().getCaculateType(), o1.getFoodItemForDisplay().getTime().getCaculateValue()), timeUtils.getCalculatedTypeMiliSeconds(o2.getFoodItemForDisplay().getTime().getCaculateType(), o2.getFoodItemForDisplay().getTime().getCaculateValue())  ) ;
    }
}
