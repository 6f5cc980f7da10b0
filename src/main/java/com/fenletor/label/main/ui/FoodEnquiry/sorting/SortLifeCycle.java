/*
 * Comparator that orders food enquiry rows by the millisecond value TimeUtils derives from each
 * row's calculate type and value, smallest first.
 */
package com.fenletor.label.main.ui.FoodEnquiry.sorting;

import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;
import com.fenletor.label.main.utils.TimeUtils;

import java.util.Comparator;

public class SortLifeCycle implements Comparator<FoodEnquiryItem> {
    /**
     * One TimeUtils per comparator, reused across every compare call.
     */
    private final TimeUtils timeUtils = new TimeUtils();

    @Override
    public int compare(FoodEnquiryItem o1, FoodEnquiryItem o2) {

        long valueO1 = timeUtils.getCalculatedTypeMiliSeconds(o1.getFoodItemForDisplay().getTime().getCaculateType(), o1.getFoodItemForDisplay().getTime().getCaculateValue());
        long valueO2 = timeUtils.getCalculatedTypeMiliSeconds(o2.getFoodItemForDisplay().getTime().getCaculateType(), o2.getFoodItemForDisplay().getTime().getCaculateValue());
        // Long.compare avoids the overflow that subtracting two large millisecond values could
        // cause.
        return Long.compare(valueO1, valueO2);
    }

}
