/*
 * Turns a time rule into an absolute due time and formats it. A rule has a time type (Default,
 * ExpiryDate, SelectDateAfter or SelectDateBefore), a unit (minutes, hours, days or months) and a
 * count. getEndDate picks the base moment, converts the count to milliseconds with
 * getCalculatedTypeMiliSeconds, and stores the result in dueDateInMiliSeconds. getEndDateString
 * and getEndTimeString then format that field, so getEndDate must run first on the same instance.
 * The static helpers create a new SimpleDateFormat on every call and share no state.
 */
package com.fenletor.label.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils{
    /**
     * Calculate Type
     * */
    private String CALCULATE_TYPE_EMPTY = "";
    /**
     * Unit names are matched ignoring case, and the singular and plural forms mean the same unit,
     * so "day", "Day" and "DAYS" all select days.
     */
    private String CALCULATE_TYPE_DAY = "Day";
    private String CALCULATE_TYPE_HOUR = "Hour";
    private String CALCULATE_TYPE_MIN = "Min";
    private String CALCULATE_TYPE_Month = "Month";
    private String CALCULATE_TYPE_DAYS = "Days";
    private String CALCULATE_TYPE_HOURS = "Hours";
    private String CALCULATE_TYPE_MINS = "Mins";
    private String CALCULATE_TYPE_Months = "Months";

    /**
     * Time Type
     * */
    private String TIME_TYPE_DEFAULT = "Default";
    private String TIME_TYPE_EXPIRYDATE = "ExpiryDate";
    private String TIME_TYPE_SELECTDATEBEFORE = "SelectDateBefore";
    private String TIME_TYPE_SELECTDATEAFTER = "SelectDateAfter";

    /**
     * Fixed unit lengths: a day is 86,400,000 ms, an hour 3,600,000 and a minute 60,000.
     * getCalculatedTypeMiliSeconds works out months from the calendar instead.
     */
    private static long DAY_MILISECONDS = 24 * 60 * 60 * 1000;
    private static long HOUR_MILISECONDS = 60 * 60 * 1000;
    private static long MIN_MILISECONDS = 60 * 1000;
    private static long MONTH_MILISECONDS = 30 * 24 * 60 * 60 * 1000;
    /**
     * Equals 604,800,000 ms, computed in long arithmetic because DAY_MILISECONDS is a long.
     */
    private static long ONE_WEEK_TIME_IN_MILISECONDS = DAY_MILISECONDS * 7;
    /**
     * Holds the result of the last getEndDate call and is 0 until then, so the string getters
     * would format the epoch before that call.
     */
    long dueDateInMiliSeconds;


    private long getDateMiliSeconds(String dateValue) {

        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd HH:mm");
        try {
            Date d = f.parse(dateValue);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Converts a calculate type and its value into milliseconds.
     * Returns 0 for an empty type and -1 for an unknown type.
     * */
    public long getCalculatedTypeMiliSeconds (String calculatedType, long calculatedTypeValue) {

        // An empty unit means no offset, so the base time is used unchanged.
        if (calculatedType.equalsIgnoreCase(CALCULATE_TYPE_EMPTY)) {
            return 0;
        }
        else if (calculatedType.equalsIgnoreCase(CALCULATE_TYPE_DAY) || calculatedType.equalsIgnoreCase(CALCULATE_TYPE_DAYS)) {
            // Example: Days with value 3 gives 3 × 86,400,000 = 259,200,000 ms.
            return DAY_MILISECONDS * calculatedTypeValue;
        }
        else if (calculatedType.equalsIgnoreCase(CALCULATE_TYPE_HOUR) || calculatedType.equalsIgnoreCase(CALCULATE_TYPE_HOURS)) {
            return HOUR_MILISECONDS * calculatedTypeValue;
        }
        else if (calculatedType.equalsIgnoreCase(CALCULATE_TYPE_MIN) || calculatedType.equalsIgnoreCase(CALCULATE_TYPE_MINS)) {
            return MIN_MILISECONDS * calculatedTypeValue;
        }
        else if (calculatedType.equalsIgnoreCase(CALCULATE_TYPE_Month) || calculatedType.equalsIgnoreCase(CALCULATE_TYPE_Months)) {

            Calendar now = Calendar.getInstance();
            Calendar calendar = Calendar.getInstance();

            // The months are added on the calendar from now and the difference is taken, so the
            // length depends on today's date. One month added on the 1st of a 31-day month is 31
            // days of milliseconds, and Calendar.add clamps the day, so adding one month on the
            // 31st lands on the last day of a shorter month.
            calendar.add(Calendar.MONTH, (int) calculatedTypeValue);

            return calendar.getTimeInMillis() - now.getTimeInMillis();

        }
        // Any other unit name yields -1.
        return -1;
    }


    /**
     * Chooses the base moment, then applies the offset according to the time type. A changeable
     * type with no start time uses expiryDate; otherwise the start time is used, or now when it is
     * null. Both strings must be in dd/MM/yyyy HH:mm, and a parse failure leaves the base at 0.
     * Example: a start of 10:00 with unit Hour and value 3 gives 13:00 the same day for Default,
     * and 07:00 for SelectDateBefore.
     */
    private long getCalculatedMiliSecondWithTimeTypeAndCalculatedType (String expiryDate, String startDateTime, String calculatedType, String timeType, long calculatedTypeValue) {
        long baseMilliSeconds = 0;
        if (canChangePeriod(timeType) && (startDateTime == null)) {
            try {
                baseMilliSeconds = formatDate("dd/MM/yyyy HH:mm").parse(expiryDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else {
            // Now is formatted and parsed again at minute precision, so its seconds and
            // milliseconds are dropped from the base.
            String baseDateTime = (startDateTime == null) ? new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis())) : startDateTime;
            try {
                baseMilliSeconds = formatDate("dd/MM/yyyy HH:mm").parse(baseDateTime).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        long calculatedMiliSecond = getCalculatedTypeMiliSeconds(calculatedType, calculatedTypeValue);

        // Default and SelectDateAfter add the offset, ExpiryDate ignores it and returns the base,
        // and SelectDateBefore subtracts it; an unrecognised time type returns -1.
        if (TIME_TYPE_DEFAULT.equalsIgnoreCase(timeType)) {
            return baseMilliSeconds + calculatedMiliSecond;
        }
        else if (TIME_TYPE_EXPIRYDATE.equalsIgnoreCase(timeType)) {
            return baseMilliSeconds;
        }
        else if (TIME_TYPE_SELECTDATEAFTER.equalsIgnoreCase(timeType)) {
            return baseMilliSeconds + calculatedMiliSecond;
        }
        else if (TIME_TYPE_SELECTDATEBEFORE.equalsIgnoreCase(timeType)) {
            return baseMilliSeconds - calculatedMiliSecond;
        }
        return -1;

    }

    /**
     * Returns nothing: it only stores the result, which getDueDateInMiliSeconds, getEndDateString
     * and getEndTimeString then read.
     */
    public void getEndDate (String expiryDate, String startDateTime, String calculatedType, String timeType, long calculatedTypeValue) {
        dueDateInMiliSeconds  = getCalculatedMiliSecondWithTimeTypeAndCalculatedType(expiryDate, startDateTime, calculatedType, timeType, calculatedTypeValue);
    }

    public String getEndDateString() {
        // Both string getters format in the device's default time zone.
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(dueDateInMiliSeconds));
    }

    public String getEndTimeString() {
        return new SimpleDateFormat("HH:mm").format(new Date(dueDateInMiliSeconds));
    }

    /**
     * True for the three types that take their base from a chosen date; Default, null and any
     * unknown type give false.
     */
    public boolean canChangePeriod(String timeType) {
        if (TIME_TYPE_DEFAULT.equalsIgnoreCase(timeType)) {
            return false;
        }
        else if (TIME_TYPE_EXPIRYDATE.equalsIgnoreCase(timeType)) {
            return true;
        }
        else if (TIME_TYPE_SELECTDATEAFTER.equalsIgnoreCase(timeType)) {
            return true;
        }
        else if (TIME_TYPE_SELECTDATEBEFORE.equalsIgnoreCase(timeType)) {
            return true;
        }
        return false;

    }

    public long getDueDateInMiliSeconds() {
        return dueDateInMiliSeconds;
    }

    /**
     * Returns a new instance on each call, so callers never share one SimpleDateFormat and its
     * parse state.
     */
    public static SimpleDateFormat formatDate(String pattern){
        return new SimpleDateFormat(pattern);
    }

    public static boolean isLessThanOneWeek(long startDateTimeInMiliSeconds, long dueDateTimeInMiliSeconds) {

        // A due time exactly seven days after the start counts as within a week, and so does a due
        // time before the start, because any negative delta is below the threshold.
        long delta = dueDateTimeInMiliSeconds - startDateTimeInMiliSeconds;
        return  ONE_WEEK_TIME_IN_MILISECONDS >= delta;
    }

    public static String transformDateTime(String dateString, String pattern1, String pattern2){
        SimpleDateFormat format1 = new SimpleDateFormat(pattern1);
        SimpleDateFormat format2 = new SimpleDateFormat(pattern2);
        // If parsing fails the epoch is formatted instead, so the caller still gets a string in
        // pattern2.
        Date date = new Date(0);
        try {
            date = format1.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format2.format(date);
    }
}
