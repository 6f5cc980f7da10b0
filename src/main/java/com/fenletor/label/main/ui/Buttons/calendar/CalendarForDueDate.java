/*
 * Builds a date-and-time picker as a tree of Android views: a header with a date label and a time
 * label, and below it a frame in which a six-row month grid and a pair of hour and minute number
 * pickers take turns being visible. An init overload sets the fields from a parsed date or from
 * the clock, then calls calendar(), which assembles the tree. The month arrows move currentMonth
 * and currentYear, empty calendarContainer and add a fresh calendar() build to it. Day-cell clicks
 * and picker changes write back into selectedDayString, selectedHour, selectedMin and
 * selectedTime, which the getters expose. Day cells of every build go into a static list of weak
 * references on CalendarElement, so a click clears highlights in every build still alive.
 */
package com.fenletor.label.main.ui.Buttons.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;
import com.fenletor.label.R;
import com.fenletor.label.main.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarForDueDate {
    Context context;
    /**
     * Only the month arrows touch this frame: they empty it and add the rebuilt view. init and
     * calendar return their view without adding it anywhere.
     */
    FrameLayout calendarContainer;

    /**
     * One list per weekday column, replaced on every weekdayColumns call. The calendar() loop
     * reads them by index, Sunday first.
     */
    private List<String> tueList;
    private List<String> monList;
    private List<String> sunList;
    private List<String> wedList;
    private List<String> satList;
    private List<String> thuList;
    private List<String> friList;

    /**
     * The clock reading in milliseconds that every getCurrent* method formats. It is 0 until an
     * init overload sets it, and init() trims it to the start of the minute.
     */
    private long currentTimeInMiliSecond;

    /**
     * Both point at the containers of the latest calendar() build. The date and time header labels
     * switch their visibility.
     */
    private LinearLayout timeContainer;
    private LinearLayout dateContainer;

    /**
     * selectedTime is "HH:mm" once a picker moves; before that it holds whatever string init
     * received. selectedHour and selectedMin are two-digit strings that the pickers parse on each
     * build.
     */
    private String selectedTime;
    private String selectedHour;
    private String selectedMin;

    /**
     * Field initializers run before any init, while currentTimeInMiliSecond is still 0, so these
     * start as the epoch's day, month and year in the default time zone. Both init overloads
     * overwrite them. The seed fields mark the one month in which the arrows re-highlight seedDay.
     */
    String seedDay = getCurrentDay();
    String seedMonth = getCurrentMonthInNumber();
    String seedYear = getCurrentYear();

    /**
     * currentMonth and currentYear are the displayed month as two-digit and four-digit strings,
     * and the arrows change them. selectedDayString is the highlighted day number and does not
     * follow month changes.
     */
    String currentMonth = getCurrentMonthInNumber();
    String currentYear = getCurrentYear();
    String selectedDayString = getCurrentDay();

    /**
     * Only stores the references; no view exists until an init overload or calendar() runs.
     */
    public CalendarForDueDate(Context context, FrameLayout calendarContainer) {
        this.context = context;
        this.calendarContainer = calendarContainer;
    }

    /**
     * Parses the date and the time joined by one space, so inputFormat must put a single space
     * between its date and time parts, as "yyyy/MM/dd HH:mm" does. On success the fields and the
     * view follow the parsed moment; on failure it falls back to init() and the clock.
     */
    public View init(String inputFormat, String selectedDate, String selectedTime){
        View view = null;

        // Read before parsing so that the seed fields below, and the header texts of later arrow
        // rebuilds, use this moment.
        currentTimeInMiliSecond = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);

        Date date = null;
        try {
            date = sdf.parse(selectedDate + " " + selectedTime);
            // Stored as given, not reformatted; getSelectedTime returns this string until a picker
            // moves.
            this.selectedTime = selectedTime;
            this.selectedHour = TimeUtils.formatDate("HH").format(date);
            this.selectedMin = TimeUtils.formatDate("mm").format(date);
            // The seed comes from the clock, not from selectedDate. The grid opens on the month
            // of the parsed date, which also gives the highlighted day number, the hour and the
            // minute.
            this.seedDay = TimeUtils.formatDate("dd").format(new Date(currentTimeInMiliSecond));
            this.seedMonth = TimeUtils.formatDate("MM").format(new Date(currentTimeInMiliSecond));
            this.seedYear = TimeUtils.formatDate("yyyy").format(new Date(currentTimeInMiliSecond));
            this.currentMonth = TimeUtils.formatDate("MM").format(date);
            this.currentYear = TimeUtils.formatDate("yyyy").format(date);
            // Two-digit, e.g. "05"; a later cell click stores the unpadded "5" instead.
            this.selectedDayString = new SimpleDateFormat("dd").format(date);
            view = calendar(
                    TimeUtils.formatDate("d/M/yyyy").format(date),
                    TimeUtils.formatDate("MMM").format(date),
                    currentMonth,
                    currentYear,
                    this.selectedTime,
                    selectedDayString);
        } catch (ParseException e) {
            e.printStackTrace();
            // The parse throws before any selected or seed field is written, and init() then sets
            // them all from the clock.
            return init();
        }
        return view;
    }

    /**
     * Builds the view for the present minute, with today highlighted and the pickers on the
     * current hour and minute.
     */
    public View init() {
        View view;
        // Formatting to minutes and parsing back drops seconds and milliseconds, e.g. 10:15:42.300
        // becomes 10:15:00.000. If the parse fails, the field keeps its previous value, which is 0
        // on a first call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String format = sdf.format(new Date(System.currentTimeMillis()));
        try {
            currentTimeInMiliSecond = sdf.parse(format).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedTime = getCurrentTime();
        selectedMin  = getCurrentMin();
        selectedHour = getCurrentHour();
        seedDay = getCurrentDay();
        seedMonth = getCurrentMonthInNumber();
        seedYear = getCurrentYear();
        // Set before the calendar() call because getCurrentMonthInEnglish reads these fields, not
        // the clock.
        currentMonth = getCurrentMonthInNumber();
        currentYear = getCurrentYear();
        selectedDayString = getCurrentDay();
        view = calendar(getCurrentDate(),
                getCurrentMonthInEnglish(),
                currentMonth,
                currentYear,
                selectedTime,
                selectedDayString);
        return view;
    }

    /**
     * Each getCurrent* method formats currentTimeInMiliSecond with the default time zone and
     * locale, so its result changes only when an init overload runs.
     */
    private String getCurrentMonthInNumber(){
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    private String getCurrentYear(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    private String getCurrentDay(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    private String getCurrentDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    public String getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    private String getCurrentHour(){
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    private String getCurrentMin() {
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        return sdf.format(new Date(currentTimeInMiliSecond));
    }

    /**
     * Returns "" when currentYear and currentMonth do not form a parsable year and month.
     */
    private String getCurrentMonthInEnglish(){
        SimpleDateFormat monthInEnglishDF = new SimpleDateFormat("MMM");
        SimpleDateFormat newDF = new SimpleDateFormat("yyyyMMdd");
        String result = "";
        try {
            // Only the year and month matter here. The name follows the default locale, like all
            // "MMM" output in this class.
            Date date = newDF.parse(currentYear + currentMonth + "01"); //parse the first day of the current month to get its short name
            result = monthInEnglishDF.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Steps the displayed month back by one and wraps January to December of the year before, e.g.
     * "01" of year Y becomes "12" of Y-1. Only currentMonth has a fallback; currentYear must hold
     * a number or parseInt throws.
     */
    void toPreviousMonthInMM(){
        if(currentMonth == null || currentMonth.length() == 0){
            currentMonth = getCurrentMonthInNumber();
        }

        int month = Integer.parseInt(currentMonth); // value: 01 to 12
        if(month == 1){
            currentYear = String.format("%04d", Integer.parseInt(currentYear) - 1); //decrease the currentYear by 1 and format the number
            currentMonth = String.format("%02d", 12);
        }else{
            currentMonth = String.format("%02d", month-1);
        }
    }

    void getPreviousMonthAndFirstDay(){

    }

    /**
     * Mirror of toPreviousMonthInMM: "12" becomes "01" and the year grows by one, kept at four
     * digits. Other months add one and keep two digits, e.g. "09" becomes "10".
     */
    void toNextMonthInMM(){
        if(currentMonth == null || currentMonth.length() == 0){
            currentMonth = getCurrentMonthInNumber();
        }

        int month = Integer.parseInt(currentMonth);
        if(month == 12){
            currentYear = String.format("%04d", Integer.parseInt(currentYear) + 1);
            currentMonth = "01";
        }else{
            currentMonth = String.format("%02d", month+1);
        }
    }

    //groups the day numbers of the month by weekday column;
    //columns before the weekday of a day get a blank leading cell if still empty
    List<List<String>> weekdayColumns(String currentYear, String currentMonth){
        List<String> listOfDay = getDayList(currentYear, currentMonth);
        // Fresh lists on each call, also written to the fields, so a rebuild never appends to the
        // previous month's columns.
        sunList = new ArrayList<>();
        monList = new ArrayList<>();
        tueList = new ArrayList<>();
        wedList = new ArrayList<>();
        thuList = new ArrayList<>();
        friList = new ArrayList<>();
        satList = new ArrayList<>();

        List<List<String>> result = new ArrayList<>();
        // Index i is the day number minus one. Padding fills only empty columns, so blanks appear
        // only in the first row, before day 1. For a month starting on Wednesday, Sun, Mon and Tue
        // get a leading "", and Sun becomes ["", 5, 12, 19, 26]. Element i of every column is then
        // week row i of the grid. Names come from "EEE" in English (getDayList); a name not
        // listed here leaves every column with only a blank.
        for(int i = 0 ; i< listOfDay.size(); i++){
            String day = listOfDay.get(i);
            if(day.equals("Sun") || day.equals("週日")){
                sunList.add(""+(i+1));
            } else {
                if(sunList.size() == 0) sunList.add("");
                if(day.equals("Mon") || day.equals("週一")){
                    monList.add(""+(i+1));
                } else {
                    if(monList.size() == 0) monList.add("");
                    if(day.equals("Tue") || day.equals("週二")){
                        tueList.add(""+(i+1));
                    } else {
                        if(tueList.size() == 0) tueList.add("");
                        if(day.equals("Wed") || day.equals("週三")){
                            wedList.add(""+(i+1));
                        } else {
                            if(wedList.size() == 0) wedList.add("");
                            if(day.equals("Thu") || day.equals("週四")){
                                thuList.add(""+(i+1));
                            } else {
                                if(thuList.size() == 0) thuList.add("");
                                if(day.equals("Fri") || day.equals("週五")){
                                    friList.add(""+(i+1));
                                } else {
                                    if(friList.size() == 0) friList.add("");
                                    if(day.equals("Sat") || day.equals("週六")){
                                        satList.add(""+(i+1));
                                    } else {
                                        if(satList.size() == 0) satList.add("");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sunday first; calendar() treats list j as grid column j, in the same order as
        // headerView.
        result.add(sunList);
        result.add(monList);
        result.add(tueList);
        result.add(wedList);
        result.add(thuList);
        result.add(friList);
        result.add(satList);

        // A column holds at most six entries. A 31-day month starting on Friday gives Sun ["", 3,
        // 10, 17, 24, 31], which fills all six rows calendar() draws; shorter columns leave blanks
        // at the bottom.
        return result;
    }

    //return the short weekday name of every day in the given month
    List<String> getDayList(String currentYear, String currentMonth){
        // currentMonth must be two digits. The "yyyyMMdd" parse splits the joined string by field
        // width and gives the day whatever is left, so year, "09" and the unpadded "1" from
        // DecimalFormat("##") read as the first of September.
        SimpleDateFormat sdfDayOfMonth = new SimpleDateFormat("dd");

        SimpleDateFormat newSDF = new SimpleDateFormat("yyyyMMdd");
        // Fixed to English, so the names match the "Sun" to "Sat" checks in weekdayColumns
        // whatever the default locale is.
        SimpleDateFormat dayOfWeekDF = new SimpleDateFormat("EEE", Locale.ENGLISH);

        Date date = null;
        List<String> result = new ArrayList<>();
        for(int i = 0 ; i < 28;i++){
            try {
                date = newSDF.parse(currentYear + currentMonth + new DecimalFormat("##").format(i+1));
                result.add(dayOfWeekDF.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // date holds the last day that parsed, which is day 28 when all did. It stays null only if
        // every parse failed, and then the list is empty.
        if(date != null) {
            //add days 29 to 31 only while they still belong to this month
            for (int i = 0; i < 3; i++) {
                // Three one-day calendar steps from day 28 reach at most the 3rd of the next month,
                // so a "29", "30" or "31" here always belongs to this month. A 30-day month adds 29
                // and 30, then the third step lands on "01" and is skipped. A 28-day February adds
                // nothing. Calendar days, not 24 hours, so a 25-hour day (daylight saving ends)
                // repeats no day.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1);
                date = calendar.getTime();
                String day = sdfDayOfMonth.format(date);
                if (day.equals("29")) {
                    result.add(dayOfWeekDF.format(date));
                } else if (day.equals("30")) {
                    result.add(dayOfWeekDF.format(date));
                } else if (day.equals("31")) {
                    result.add(dayOfWeekDF.format(date));
                }
            }
        }
        return result;
    }

    /**
     * currentMonthInNumber is the two-digit month passed to weekdayColumns. selectedHour and
     * selectedMin must be set before this runs, since the pickers parse them; init() sets them. Each call
     * builds a new view tree and adds more cells to the static highlight list.
     */
    public View calendar(String currentDate, String currentMonthInEng, String currentMonthInNumber, String currentYear, String currentTime, String currentDay){
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The header row is seven day cells wide and one cell high.
        LinearLayout.LayoutParams singleLayerParam = new LinearLayout.LayoutParams(
                7 * (int)getContext().getResources().getDimension(R.dimen.calendar_day_size),
                (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));


        container.addView(

                dateHeaderView(currentDate, currentTime),
                singleLayerParam);

        // The grid and the pickers overlap in this frame, and the header labels decide which one
        // is visible.
        FrameLayout dateOrTime = new FrameLayout(getContext());


        FrameLayout.LayoutParams fullDaysParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams commonParam = new FrameLayout.LayoutParams(
                7 * (int)getContext().getResources().getDimension(R.dimen.calendar_day_size),
                8 * (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));
        // The picker area is seven cells wide and eight high. Width 0 with weight 1 gives each of
        // the two pickers half of that width.
        LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams( 0 ,
                8 * (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));
        dateContainer= new LinearLayout(getContext());
        dateContainer.setVisibility(View.VISIBLE);

        timeContainer = new LinearLayout(getContext());
        // INVISIBLE rather than GONE keeps the picker area measured in the frame while the grid
        // shows, so the frame stays at least that large.
        timeContainer.setVisibility(View.INVISIBLE);
        timeContainer.setOrientation(LinearLayout.HORIZONTAL);
        rowParam.weight = 1;
        rowParam.gravity = Gravity.CENTER;
        dateOrTime.addView(timeContainer, commonParam);

        MaterialNumberPicker npHour=new MaterialNumberPicker(context);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        // Parses the stored two-digit hour, so after each arrow rebuild the picker reopens on the
        // last chosen hour.
        npHour.setValue(Integer.parseInt(selectedHour));

        npHour.setSeparatorColor(getContext().getResources().getColor(android.R.color.holo_red_dark));
        npHour.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        npHour.setTextSize((int) context.getResources().getDimension(R.dimen.numberpicker_textsize));


        MaterialNumberPicker npMin=new MaterialNumberPicker(context);
        npMin.setMinValue(0);
        npMin.setMaxValue(59);
        npMin.setValue(Integer.parseInt(selectedMin));
        npMin.setTextSize((int) context.getResources().getDimension(R.dimen.numberpicker_textsize));
        npMin.setBackgroundColor(context.getResources().getColor(android.R.color.white));

        npHour.setGravity(Gravity.CENTER);
        npMin.setGravity(Gravity.CENTER);

        // Pads 0 to 9 to two digits, e.g. 7 shows as "07", matching the "HH" and "mm" strings.
        NumberPicker.Formatter formatter=new NumberPicker.Formatter()
        {
            @Override
            public String format(int i)
            {
                return String.format("%02d",i);
            }
        };

        npMin.setFormatter(formatter);
        npHour.setFormatter(formatter);

        npMin.setSeparatorColor(getContext().getResources().getColor(android.R.color.holo_red_dark));

        npHour.setOnValueChangedListener(
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // Each listener rebuilds selectedTime from both fields, so changing only
                        // the hour keeps the last minute: hour 9 with minute "05" gives "09:05".
                        // The header time label is not redrawn.
                        selectedHour = String.format("%02d", newVal);
                        selectedTime = selectedHour +":"+selectedMin;
                    }
                }
        );
        npMin.setOnValueChangedListener(
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal,int newVal) {
                        selectedMin = String.format("%02d", newVal);
                        selectedTime = selectedHour +":"+selectedMin;
                    }
                }
        );

        timeContainer.addView(npHour, rowParam);
        timeContainer.addView(npMin, rowParam);
        timeContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Added after timeContainer, so the grid is drawn above it in the frame.
        dateOrTime.addView(dateContainer,fullDaysParam);
        container.addView(dateOrTime,layoutParam);

        dateContainer.setOrientation(LinearLayout.VERTICAL);
        // Month name and year are joined with no space between them.
        dateContainer.addView(monthHeaderView(currentMonthInEng + currentYear), layoutParam);

        dateContainer.addView(headerView(), layoutParam);


        // currentYear here is the parameter, which shadows the field.
        List<List<String>> listOfAllWeeks = weekdayColumns(currentYear, currentMonthInNumber);

        // Six rows of seven cells. A cell past the end of its column gets "" and stays blank.
        for(int i = 0 ; i< 6; i++) {

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
                    (int)getContext().getResources().getDimension(R.dimen.calendar_day_size),
                    (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));


            for (int j = 0; j < 7; j++) {
                // The highlight list is static and shared by every build, so it is created once
                // and after that only grows.
                if (CalendarElement.calendarDayCellList == null) {
                    CalendarElement.calendarDayCellList = new ArrayList<>();
                }
                String day = "";
                if (listOfAllWeeks.size() > j && listOfAllWeeks.get(j).size() > i) {
                    day = listOfAllWeeks.get(j).get(i);
                } else {
                    day = "";
                }

                CalendarElement cell = new CalendarElement(getContext(), day, android.R.color.black, false);
                // A null currentDay, which the arrows pass outside the seed month, means no cell
                // in this build is highlighted.
                if (currentDay != null) {
                    try {
                        if (currentDay.trim().length() > 0) {
                            // Compared as numbers, so "05" from "dd" matches the unpadded "5" from
                            // weekdayColumns.
                            int dayInt = Integer.parseInt(currentDay.trim());
                            int dayIntInDay = Integer.parseInt(day.trim());
                            if (dayInt == dayIntInDay) {
                                cell = new CalendarElement(getContext(), day, android.R.color.black, true);
                            }
                        }
                    } catch (NumberFormatException nfe) {
                        //blank cells are not numbers and are never highlighted
                    }
                }
                final CalendarElement calendarElement = cell;
                // A click clears every cell still reachable through the weak list, from this build
                // and any earlier one not yet collected, then highlights this cell.
                calendarElement.getContainer().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A blank padding cell is no day: the selection stays.
                        if (calendarElement.getDayString().length() == 0) {
                            return;
                        }
                        for (WeakReference<CalendarElement> weakCalendarElement : CalendarElement.calendarDayCellList) {
                            CalendarElement element = weakCalendarElement.get();
                            if (element != null) {
                                element.setHighLight(false);
                            }
                        }
                        calendarElement.setHighLight(true);
                        // Stores the cell's unpadded number, e.g. "5", where init stored "05". The
                        // month and year of the choice stay in currentMonth and currentYear.
                        selectedDayString = calendarElement.getDayString();
                    }
                });
                // Weak references let the cells of views removed by an arrow rebuild be collected;
                // the click loop skips the nulls this leaves.
                CalendarElement.calendarDayCellList.add(new WeakReference<>(calendarElement));
                row.addView(calendarElement.getContainer(), linearParam);
            }
            dateContainer.addView(row, layoutParam);
        }


        return container;
    }

    /**
     * Two labels of equal width, each with width 0 and weight 1. The date label shows the grid and
     * the time label shows the pickers; the clicked label turns white with black text, and the
     * other takes the header colour with white text.
     */
    View dateHeaderView(String currentDate, String currentTime){
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));
        layoutParams.weight = 1;
        TextView dateTV = new TextView(getContext());
        dateTV.setText(currentDate);
        dateTV.setGravity(Gravity.CENTER);
        TextView timeTV = new TextView(getContext());
        // The listeners read the dateContainer and timeContainer fields at click time. calendar()
        // assigns those fields only after this method returns, so clicks reach the containers of
        // the latest build.
        dateTV.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateContainer.setVisibility(View.VISIBLE);
                timeContainer.setVisibility(View.INVISIBLE);
                timeTV.setBackgroundResource(R.color.calendar_header_color);
                dateTV.setBackgroundResource(android.R.color.white);
                timeTV.setTextColor(getContext().getResources().getColor(android.R.color.white));
                dateTV.setTextColor(getContext().getResources().getColor(android.R.color.black));
            }
        }));

        timeTV.setText(currentTime);
        timeTV.setGravity(Gravity.CENTER);
        // The time label starts in the header colour, matching the grid being the side shown
        // first.
        timeTV.setBackgroundResource(R.color.calendar_header_color);
        timeTV.setTextColor(getContext().getResources().getColor(android.R.color.white));
        timeTV.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeContainer.setVisibility(View.VISIBLE);
                dateContainer.setVisibility(View.INVISIBLE);
                timeTV.setBackgroundResource(android.R.color.white);
                timeTV.setTextColor(getContext().getResources().getColor(android.R.color.black));
                dateTV.setBackgroundResource(R.color.calendar_header_color);
                dateTV.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }));

        container.addView(dateTV, layoutParams);
        container.addView(timeTV, layoutParams);
        return container;
    }

    /**
     * Lays out "<", a middle area holding the title, and ">" in one row.
     */
    View monthHeaderView(String monthTitle){
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout leftContainer = new LinearLayout(getContext());
        leftContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int)getContext().getResources().getDimension(R.dimen.calendar_day_size),
                (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));

        View v = new CalendarElement(getContext(), "<",  android.R.color.black, false).getContainer();
        v.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the month, empties calendarContainer and adds a fresh build. The header
                // date and time come from currentTimeInMiliSecond, the reading init took, not from
                // the picked day or time, while the pickers reopen on selectedHour and
                // selectedMin.
                toPreviousMonthInMM();
                calendarContainer.removeAllViews();
                // The string comparison works because both sides are padded the same way, e.g.
                // seed "03" against "03" after stepping back from "04". Only in that month is
                // seedDay highlighted; a day picked by a click is not highlighted again.
                if(seedMonth.equals(currentMonth) && seedYear.equals(currentYear)){
                    calendarContainer.addView(
                            calendar(getCurrentDate(),
                                getCurrentMonthInEnglish(),
                                currentMonth,
                                currentYear,
                                getCurrentTime(),
                                seedDay));
                }else{
                    calendarContainer.addView(
                            calendar(getCurrentDate(),
                                getCurrentMonthInEnglish(),
                                currentMonth,
                                currentYear,
                                getCurrentTime(),
                                null));
                }
            }
        }));

        container.addView(v, layoutParams);

        FrameLayout fl = new FrameLayout(getContext());

        FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams flTextViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Five blank cells under the title give the middle area content five cells wide, so
        // together with the two arrows the row spans the seven grid columns.
        for(int i = 0 ; i< 5; i++){
            View vv = new CalendarElement(getContext(), "",  android.R.color.black, false).getContainer();
            leftContainer.addView(vv, layoutParams);
        }

        fl.addView(leftContainer,flLayoutParams);

        TextView textView = new TextView(getContext());
        textView.setText(monthTitle);
        textView.setGravity(Gravity.CENTER);
        flTextViewLayoutParams.gravity = Gravity.CENTER;
        fl.addView(textView, flTextViewLayoutParams);

        LinearLayout.LayoutParams centerLayoutParams = new LinearLayout.LayoutParams(0, (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));
        centerLayoutParams.weight = 1;

        container.addView(fl, centerLayoutParams);

        View vv = new CalendarElement(getContext(), ">",  android.R.color.black, false).getContainer();
        vv.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rebuild as the "<" arrow, one month forward.
                toNextMonthInMM();
                calendarContainer.removeAllViews();
                if(seedMonth.equals(currentMonth) && seedYear.equals(currentYear)){
                    calendarContainer.addView(
                            calendar(getCurrentDate(),
                                    getCurrentMonthInEnglish(),
                                    currentMonth,
                                    currentYear,
                                    getCurrentTime(),
                                    seedDay));
                }else {
                    calendarContainer.addView(
                            calendar(getCurrentDate(),
                                    getCurrentMonthInEnglish(),
                                    currentMonth,
                                    currentYear,
                                    getCurrentTime(),
                                    null));
                }
            }
        })
        );
        container.addView(vv, layoutParams);

        return container;
    }

    View headerView(){
        LinearLayout container = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int)getContext().getResources().getDimension(R.dimen.calendar_day_size),
                (int)getContext().getResources().getDimension(R.dimen.calendar_day_size));
        container.setOrientation( LinearLayout.HORIZONTAL);
        // Columns start on Sunday to match the order of the lists from weekdayColumns.
        container.addView(header("S"), layoutParams);
        container.addView(header("M"), layoutParams);
        container.addView(header("T"), layoutParams);
        container.addView(header("W"), layoutParams);
        container.addView(header("T"), layoutParams);
        container.addView(header("F"), layoutParams);
        container.addView(header("S"), layoutParams);
        return container;
    }


    View header(String dayOfWeek){
        CalendarElement e = new CalendarElement(getContext(), dayOfWeek, R.color.calendar_header_color, false);
        return e.getContainer();
    }

    public Context getContext() { return context; }
    /**
     * Returns the displayed month, which the arrows change. The day from getSelectedDay does not
     * move with it.
     */
    public String getSelectedMonth() {
        return currentMonth;
    }
    /**
     * Takes a two-digit month, because the arrows parse it and the seed check compares it as a
     * string. Nothing is rebuilt until the next calendar() call.
     */
    public void setSelectedMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }
    public String getSelectedYear() { return currentYear; }
    public void setSelectedYear(String currentYear){ this.currentYear = currentYear; }

    public String getSelectedDay() {
        return selectedDayString;
    }
    /**
     * Changes only the field; highlights in the current view stay as they are.
     */
    public void setSelectedDay(String selectedDayString) {
        this.selectedDayString = selectedDayString;
    }

    public String getSeedDay() {
        return seedDay;
    }

    /**
     * The seed setters change only which month re-highlights seedDay on the next arrow click.
     */
    public void setSeedDay(String seedDay) {
        this.seedDay = seedDay;
    }

    public String getSeedMonth() {
        return seedMonth;
    }

    public void setSeedMonth(String seedMonth) {
        this.seedMonth = seedMonth;
    }

    public String getSeedYear() {
        return seedYear;
    }

    public void setSeedYear(String seedYear) {
        this.seedYear = seedYear;
    }

    /**
     * Returns "HH:mm" once a picker has moved. After init with a format, it is the time string as
     * passed in.
     */
    public String getSelectedTime(){
        return this.selectedTime;
    }
}
