/*
 * Holds one list row as copied values, linked back to the stored list only through idExternal and
 * not by reference. Editing these fields does not change the stored list.
 */
package com.fenletor.label.main.ui.favourite.model;

/**
 * One row of the favourite lists page, built from a stored FavouriteDBItem.
 */
public class FavouriteListItem {

    /**
     * The id of the stored FavouriteDBItem.
     */
    private long idExternal;
    private String favouriteListName;
    private String owner;
    /**
     * Display text only; it is never parsed here.
     */
    private String creationDate;
    /**
     * Number of food items in the list.
     */
    private int quantity;
    /**
     * Position of the list in the user's order, copied from the stored list.
     */
    private int sequenceNumber;

    public FavouriteListItem() {
    }

    public long getIdExternal() {
        return idExternal;
    }

    public void setIdExternal(long idExternal) {
        this.idExternal = idExternal;
    }

    public String getFavouriteListName() {
        return favouriteListName;
    }

    public void setFavouriteListName(String favouriteListName) {
        this.favouriteListName = favouriteListName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stored as given and not recounted when the stored list changes, so it is a snapshot of the
     * list when the row was built.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Changing it here does not reorder the stored list.
     */
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
