package com.fenletor.label.main.ui.favourite.model;

/**
 * ObjectBox entity. When id is 0, a put assigns a new id and writes it back here.
 */
public class FavouriteDBTimeItem {

    public long id;

    public long storageId;

    public String storageCode;

    public String timeType;

    public long caculateValue;

    public String caculateLabel;

    public String caculateLabelEn;

    public String caculateLabelTc;

    public String caculateType;
}
