/*
 * Holds one print-log record that ObjectBox stores, using the thirteen properties declared for
 * PrintLabelItemLog in MyObjectBox, and that Gson writes or reads as JSON. Annotated fields take
 * the JSON key given in @SerializedName. When Gson is set to honour @Expose, only those fields
 * take part, which leaves out id and brandCode. Every value except id is a string.
 */
package com.fenletor.label.main.ui.favourite.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrintLabelItemLog {
    public long id;

    @Expose
    @SerializedName("ItemCode")
    public String itemCode;

    @Expose
    @SerializedName("PrintDate")
    public String printDate;

    @Expose
    @SerializedName("TimeType")
    public String timeType;

    @Expose
    @SerializedName("LabelDate")
    public String labelDate;


    @Expose
    @SerializedName("Member")
    public String member;

    public String brandCode;

    @Expose
    @SerializedName("StorageCode")
    public String storageCode;

    @Expose
    @SerializedName("CalcType")
    public String calcType;

    @Expose
    @SerializedName("CalcVal")
    public String calcVal;

    @Expose
    @SerializedName("ShopCode")
    public String shopCode;

    /**
     * The JSON key PrintYear differs from the field and database name displayYear.
     */
    @Expose
    @SerializedName("PrintYear")
    public String displayYear;

    @Expose
    @SerializedName("PrintLang")
    public String printLanguage;

    /**
     * A no-argument constructor lets ObjectBox and Gson create an instance before setting its
     * fields.
     */
    public PrintLabelItemLog() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getLabelDate() {
        return labelDate;
    }

    public void setLabelDate(String labelDate) {
        this.labelDate = labelDate;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public String getCalcVal() {
        return calcVal;
    }

    public void setCalcVal(String calcVal) {
        this.calcVal = calcVal;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getDisplayYear() {
        return displayYear;
    }

    public void setDisplayYear(String displayYear) {
        this.displayYear = displayYear;
    }

    /**
     * Returns the field sent under the JSON key PrintLang.
     */
    public String getPrintLanguage() {
        return printLanguage;
    }

    public void setPrintLanguage(String printLanguage) {
        this.printLanguage = printLanguage;
    }
}
