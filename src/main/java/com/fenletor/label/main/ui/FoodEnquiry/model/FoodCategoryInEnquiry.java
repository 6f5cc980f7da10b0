/*
 * Adds no state or behaviour of its own; the type only marks a button item as a food category for
 * the enquiry page.
 */
package com.fenletor.label.main.ui.FoodEnquiry.model;

import com.fenletor.label.main.ui.Model.StoreAndFoodButtonItem;

/**
 * A food (item) category button of the food enquiry page. Its item id is the category id.
 */
public class FoodCategoryInEnquiry extends StoreAndFoodButtonItem {

    public FoodCategoryInEnquiry() {
    }
}
