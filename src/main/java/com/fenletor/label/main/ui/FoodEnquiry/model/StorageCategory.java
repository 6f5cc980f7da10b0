/*
 * A storage button item that adds a colour code to the inherited button fields.
 */
package com.fenletor.label.main.ui.FoodEnquiry.model;

import com.fenletor.label.main.ui.Model.StoreAndFoodButtonItem;

/**
 * A storage button of the food enquiry page. Its item id is the storage id, and color is the
 * storage's colour code, which must be accepted by Color.parseColor, such as "#RRGGBB".
 */
public class StorageCategory extends StoreAndFoodButtonItem {

    /**
     * Stored as given with no check here. A string that Color.parseColor rejects only fails, with
     * IllegalArgumentException, when it is parsed.
     */
    private String color;

    public StorageCategory() {
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
