/*
 * Carries the data for one label as plain fields, each with a getter and a setter that store and
 * return it without checks or conversions. Every string starts as null and both millisecond fields
 * start at 0 until a setter runs. Nothing links the display strings to the millisecond values, so
 * whoever fills the object sets both forms of a moment so that they agree. The Time entry is held
 * by reference.
 */
package com.fenletor.label.main.ui.Model;

import com.fenletor.label.main.model.datas.Time;

/**
 * Everything one printed label shows, filled in by the print dialogs and adapters and read by
 * ToPrint and the printer adapters. The date and time strings are already formatted for display;
 * the two millisecond fields hold the same moments as epoch milliseconds, and 0 means not set.
 */
public class PrintingDataObject {

    private String itemCode;
    private String storageCode;
    private String foodName;
    /**
     * The En and Tc names sit beside foodName as separate fields; the class never picks one, so
     * the reader chooses which to print.
     */
    private String foodNameEn;
    private String foodNameTc;
    private String foodCategory;
    private String storageCategory;
    /**
     * Like the food names, the three storage category texts are independent, and setting one
     * leaves the others unchanged.
     */
    private String storageCategoryEn;
    private String storageCategoryTc;
    private String user;
    /**
     * startDate and startTime are only text and are never parsed here, so changing them does not
     * move startDateTimeInMiliSeconds.
     */
    private String startDate;
    private String startTime;
    /**
     * Epoch milliseconds of the start date and time; 0 means none.
     */
    private long startDateTimeInMiliSeconds;
    /**
     * The due strings are likewise kept apart from dueDateTimeInMiliSeconds, and each must be set
     * on its own.
     */
    private String dueDate;
    private String dueTime;
    /**
     * Epoch milliseconds of the due date and time; 0 means none, as for an empty label.
     */
    private long dueDateTimeInMiliSeconds;
    /**
     * day, weekDay and rightSideDate are stored as given; no setter derives them from the start or
     * due fields.
     */
    private String day;
    private String weekDay;
    private String rightSideDate;
    /**
     * The time entry the due date was worked out from; null for an empty label.
     */
    private Time time;
    /**
     * Id of the print job this label belongs to, as a string.
     */
    private String printJobId;

    /**
     * Leaves every field at its default, so an unset moment reads as 0, the value that stands for
     * none.
     */
    public PrintingDataObject() {
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodNameEn() {
        return foodNameEn;
    }

    public void setFoodNameEn(String foodNameEn) {
        this.foodNameEn = foodNameEn;
    }

    public String getFoodNameTc() {
        return foodNameTc;
    }

    public void setFoodNameTc(String foodNameTc) {
        this.foodNameTc = foodNameTc;
    }

    public String getFoodCategory() {
        return foodCategory;
    }

    public void setFoodCategory(String foodCategory) {
        this.foodCategory = foodCategory;
    }

    public String getStorageCategory() {
        return storageCategory;
    }

    public void setStorageCategory(String storageCategory) {
        this.storageCategory = storageCategory;
    }

    public String getStorageCategoryEn() {
        return storageCategoryEn;
    }

    public void setStorageCategoryEn(String storageCategoryEn) {
        this.storageCategoryEn = storageCategoryEn;
    }

    public String getStorageCategoryTc() {
        return storageCategoryTc;
    }

    public void setStorageCategoryTc(String storageCategoryTc) {
        this.storageCategoryTc = storageCategoryTc;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartDateTimeInMiliSeconds() {
        return startDateTimeInMiliSeconds;
    }

    public void setStartDateTimeInMiliSeconds(long startDateTimeInMiliSeconds) {
        this.startDateTimeInMiliSeconds = startDateTimeInMiliSeconds;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public long getDueDateTimeInMiliSeconds() {
        return dueDateTimeInMiliSeconds;
    }

    /**
     * Does not touch dueDate or dueTime; the text and the number are updated separately.
     */
    public void setDueDateTimeInMiliSeconds(long dueDateTimeInMiliSeconds) {
        this.dueDateTimeInMiliSeconds = dueDateTimeInMiliSeconds;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getRightSideDate() {
        return rightSideDate;
    }

    public void setRightSideDate(String rightSideDate) {
        this.rightSideDate = rightSideDate;
    }

    public Time getTime() {
        return time;
    }

    /**
     * Keeps the given object itself, so later changes to that Time show through getTime.
     */
    public void setTime(Time time) {
        this.time = time;
    }

    public String getPrintJobId() {
        return printJobId;
    }

    /**
     * Any string is accepted; nothing here checks that it is numeric.
     */
    public void setPrintJobId(String printJobId) {
        this.printJobId = printJobId;
    }
}
