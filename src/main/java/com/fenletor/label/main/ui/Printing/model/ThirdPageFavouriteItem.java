/*
 * Holds one dialog row's display strings together with the FavouriteDBItem they were taken from.
 * That item is kept by reference, so a chosen row carries the stored list with it.
 */
package com.fenletor.label.main.ui.Printing.model;

import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;

/**
 * One row of the favourite-list dialog of the printing third page, with the stored list it shows.
 */
public class ThirdPageFavouriteItem {

    /**
     * The stored list's id as a decimal string; it is parsed back with Long.parseLong.
     */
    private String idFinal;
    private String favouriteListName;
    /**
     * Shown as given; the class never looks it up or checks it.
     */
    private String creater;
    /**
     * Already text; nothing here parses or formats a date.
     */
    private String creationDate;
    private FavouriteDBItem favouriteDBItem;

    public ThirdPageFavouriteItem() {
    }

    public String getIdFinal() {
        return idFinal;
    }

    /**
     * Stored without a check, so a value that is not a decimal number only fails when it is
     * parsed, where Long.parseLong throws NumberFormatException.
     */
    public void setIdFinal(String idFinal) {
        this.idFinal = idFinal;
    }

    public String getFavouriteListName() {
        return favouriteListName;
    }

    public void setFavouriteListName(String favouriteListName) {
        this.favouriteListName = favouriteListName;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public FavouriteDBItem getFavouriteDBItem() {
        return favouriteDBItem;
    }

    /**
     * Keeps the reference; changes made to that FavouriteDBItem elsewhere show through
     * getFavouriteDBItem.
     */
    public void setFavouriteDBItem(FavouriteDBItem favouriteDBItem) {
        this.favouriteDBItem = favouriteDBItem;
    }
}
