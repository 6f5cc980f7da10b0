/*
 * Holds one button's name, id and chosen flag for the two category rows. The id is stored as a
 * long and read back as an int. Nothing here makes sure that only one item is checked; whoever
 * sets the flags must clear the others.
 */
package com.fenletor.label.main.ui.Model;

/**
 * Common base of the buttons in the food enquiry page's two category rows: a name, the id of the
 * category or storage behind it, and whether it is the chosen one. RecycleViewAdapterForStorage
 * tells the two kinds apart with instanceof.
 */
public class StoreAndFoodButtonItem {

    private long itemId;
    private String itemName;
    private boolean checked;

    public StoreAndFoodButtonItem() {
    }

    /**
     * The id narrowed to int, as FoodEnquiryFragment keeps the chosen ids in int fields.
     */
    public int getItemId() {
        // The cast keeps the low 32 bits, so an id in int range comes back unchanged: 42L reads as
        // 42.
        return (int) itemId;
    }

    /**
     * Takes the Long ids of the Gson models too; a null id throws NullPointerException.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
