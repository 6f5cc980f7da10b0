/*
 * Mutable holder pairing an ItemCategory with its display name and a highlighted flag. Setters
 * store values as given, with no checks.
 */
package com.fenletor.label.main.ui.Printing.model;

import com.fenletor.label.main.model.datas.ItemCategory;

public class SecondPageItem {
    /**
     * Defaults to false until setHighlighted is called; fields are package-private, so classes in
     * this package can bypass the accessors.
     */
    boolean highlighted;
    ItemCategory itemCategory;
    String itemCategoryName;

    public ItemCategory getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(ItemCategory itemCategory) {
        this.itemCategory = itemCategory;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }
}
