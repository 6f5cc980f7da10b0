/*
 * Plain holder for one stored time entry: public fields that ObjectBox reads and writes directly
 * (see FavouriteDBTimeItemCursor.put), and setters that assign without any checks.
 */
package com.fenletor.label.main.ui.favourite.model;

public class FavouriteDBTimeItem {

    /**
     * Passed to each put and overwritten there with the id the store returns.
     */
    public long id;

    public long storageId;

    public String storageCode;

    public String timeType;

    /**
     * Stored as a long property (model id 5), unlike the string label fields.
     */
    public long caculateValue;

    public String caculateLabel;

    public String caculateLabelEn;

    public String caculateLabelTc;

    public String caculateType;

    public void setId(long id) {
        this.id = id;
    }

    public void setStorageId(long storageId) {
        this.storageId = storageId;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setCaculateValue(long caculateValue) {
        this.caculateValue = caculateValue;
    }

    public void setCaculateLabel(String caculateLabel) {
        this.caculateLabel = caculateLabel;
    }

    public void setCaculateLabelEn(String caculateLabelEn) {
        this.caculateLabelEn = caculateLabelEn;
    }

    public void setCaculateLabelTc(String caculateLabelTc) {
        this.caculateLabelTc = caculateLabelTc;
    }

    public void setCaculateType(String caculateType) {
        this.caculateType = caculateType;
    }
}
