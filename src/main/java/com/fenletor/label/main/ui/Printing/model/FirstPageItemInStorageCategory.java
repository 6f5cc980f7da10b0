/*
 * Holds what one storage button draws: its caption, its id, three colour strings and a chosen
 * flag. The colours stay raw text until a view parses them, so a malformed value only fails there,
 * when Color.parseColor throws IllegalArgumentException.
 */
package com.fenletor.label.main.ui.Printing.model;

/**
 * One storage button of the printing first page. The three colours are strings that
 * Color.parseColor must accept, such as "#RRGGBB"; checked marks the chosen storage.
 */
public class FirstPageItemInStorageCategory {

    private String categoryName;
    /**
     * Stored as an int as given; nothing checks it against any stored storage.
     */
    private int storageCategoryId;
    private String backgroundColor;
    private String textColor;
    private String borderColor;
    /**
     * Starts false; setting it on one button does not clear it on the others.
     */
    private boolean checked;

    public FirstPageItemInStorageCategory() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getStorageCategoryId() {
        return storageCategoryId;
    }

    public void setStorageCategoryId(int storageCategoryId) {
        this.storageCategoryId = storageCategoryId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
