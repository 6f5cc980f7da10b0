/*
 * Pairs a row title with its storage buttons. setItems keeps the given list itself, so changes to
 * that list show through getItems, and items stays null until it is set.
 */
package com.fenletor.label.main.ui.Printing.model;

import java.util.List;

/**
 * One row of the printing first page: a storage type's name and the storages of that type.
 */
public class FirstPageItem {

    private String itemName;
    private List<FirstPageItemInStorageCategory> items;

    public FirstPageItem() {
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<FirstPageItemInStorageCategory> getItems() {
        return items;
    }

    public void setItems(List<FirstPageItemInStorageCategory> items) {
        this.items = items;
    }
}
