/*
 * Runs the label printing flow for a list of PrintingDataObject items. showDisplayEndDateDialog
 * asks whether to print the end date and passes the answer to go, whose dialog asks about printing
 * the year and about the label language. Its OK button calls afterDialog, which resets id and
 * counter and hands the whole list and the choices to PrinterAdapter.printLabels. execute fills
 * the label layout for the item at counter and renders the view to a bitmap. saveToDB writes one
 * PrintLabelItemLog per call into the ObjectBox store, taking the brand code from DatasUtils and
 * the shop code from shared preferences.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.fenletor.common.printer.PrinterAdapter;
import com.fenletor.label.R;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.common.printer.tsc.TscInstance;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ToPrint {

    /**
     * Default shared preferences of the activity; saveToDB reads the shop code from them.
     */
    private final SharedPreferences pref;
    private final GetLabel getLabel;
    Activity activity;
    List<PrintingDataObject> printingDataObjectList;
    BoxStore boxStore;
    Box<PrintLabelItemLog> box;
    DatasUtils datasUtils;
    String brandCode;
    private TscInstance tscInstance;
    /**
     * Progress dialog field that afterDialog dismisses when it is showing; the dialogs built in go
     * and showDisplayEndDateDialog are locals and never touch it.
     */
    ProgressDialog dialog;
    /**
     * id is the print job number passed to the printer and stamped on the current item, and
     * counter indexes the item that execute renders; afterDialog resets them to 1 and 0.
     */
    int id, counter = 0;
    private boolean autoCut;

    /**
     * The activity's Application must be an AppDelegate, or the cast throws. The brand code is
     * read once here, so a later brand change is not seen by this instance. The list is held by
     * reference, so changes the caller makes to it are seen here.
     */
    public ToPrint(Activity activity, List<PrintingDataObject> printingDataObject, boolean autoCut) {
        this.activity = activity;
        this.printingDataObjectList = printingDataObject;
        boxStore = ((AppDelegate) activity.getApplication()).getBoxStore();
        box = boxStore.boxFor(PrintLabelItemLog.class);
        datasUtils = new DatasUtils(this.activity);
        brandCode = datasUtils.getCurrentBrand().getBrandCode();
        pref = PreferenceManager.getDefaultSharedPreferences(this.activity);
        getLabel = new GetLabel(this.activity);
        this.autoCut = autoCut;
    }

    /**
     * Second dialog of the flow. When isEmptyprint is true the year question is hidden and its
     * answer stays No; isEndDateDisplay is not shown and is only passed on to afterDialog.
     */
    public void go(boolean isEmptyprint, boolean isEndDateDisplay){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.print_and_choose_layout);
        // Stretches the dialog to the screen width and sizes it to the height of its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatRadioButton yesRadioButton = dialog.findViewById(R.id.yes_print_and_choose_layout);
        final AppCompatRadioButton noRadioButton = dialog.findViewById(R.id.no_print_and_choose_layout);
        final AppCompatRadioButton chineseRadioButton = dialog.findViewById(R.id.chinese_radio_button_print_and_choose_layout);
        final AppCompatRadioButton englishRadioButton = dialog.findViewById(R.id.english_radio_button_print_and_choose_layout);
        Button okButton = dialog.findViewById(R.id.ok_print_and_choose_layout);
        Button cancelButton = dialog.findViewById(R.id.cancel_print_and_choose_layout);

        okButton.setText(this.getLabel.getLabelWithKey("ok"));
        cancelButton.setText(this.getLabel.getLabelWithKey("cancel"));

        final TextView print_year_or_not_label_tv = dialog.findViewById(R.id.print_year_or_not_label_tv_print_and_choose_layout);
        final TextView print_in_chinese_or_english = dialog.findViewById(R.id.print_in_chinese_or_english_print_and_choose_layout);
        print_year_or_not_label_tv.setText(this.getLabel.getLabelWithKey("Print_and_Choose_Dialog.PrintYearOrNot"));
        print_in_chinese_or_english.setText(this.getLabel.getLabelWithKey("Print_and_Choose_Dialog.Print_in_Chinese_or_English"));

        // Printing the year defaults to No.
        noRadioButton.setChecked(true);
        noRadioButton.setText(this.getLabel.getLabelWithKey("No"));

        yesRadioButton.setChecked(false);
        yesRadioButton.setText(this.getLabel.getLabelWithKey("Yes"));

        if(isEmptyprint){
            yesRadioButton.setVisibility(View.GONE);
            noRadioButton.setVisibility(View.GONE);
            print_year_or_not_label_tv.setVisibility(View.GONE);
        }

        // The language choice starts from the app language: English when it equals Config.ENGLISH
        // ignoring case, and Chinese for any other language.
        if(this.getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
            chineseRadioButton.setChecked(false);
            englishRadioButton.setChecked(true);
        }
        else{
            chineseRadioButton.setChecked(true);
            englishRadioButton.setChecked(false);
        }

        chineseRadioButton.setText(this.getLabel.getLabelWithKey("Chinese"));
        englishRadioButton.setText(this.getLabel.getLabelWithKey("English"));

        // Each listener sets both buttons of its pair, so exactly one of Yes/No and one of
        // Chinese/English stays checked.
        noRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRadioButton.setChecked(true);
                yesRadioButton.setChecked(false);
            }
        });

        yesRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRadioButton.setChecked(false);
                yesRadioButton.setChecked(true);
            }
        });


        chineseRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chineseRadioButton.setChecked(true);
                englishRadioButton.setChecked(false);
            }
        });

        englishRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chineseRadioButton.setChecked(false);
                englishRadioButton.setChecked(true);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPrintWeek is the inverse of isEmptyprint.
                afterDialog(yesRadioButton.isChecked(), chineseRadioButton.isChecked(), isEndDateDisplay, !isEmptyprint);
                // The buttons are read before the dialog is dismissed.
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without printing.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Does nothing when the list is null or empty. Otherwise the whole list goes to PrinterAdapter
     * in a single call with job id "1", and the printer receives the year, language, end-date and
     * week choices together.
     */
    void afterDialog(boolean isPrintYear, boolean isChineseChecked, boolean isEndDateDisplay, boolean isPrintWeek){

        PrinterAdapter printerAdapter = new PrinterAdapter(this.getLabel, activity);

        if(printingDataObjectList != null && printingDataObjectList.size() > 0) {

            // Both are reset on every print run, so execute starts at the first item with job id
            // 1.
            id = 1;

            counter = 0;

            if(dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }

            printerAdapter.printLabels(id + "", printingDataObjectList, isPrintYear, isChineseChecked, isEndDateDisplay, isPrintWeek);
        }
    }

    /**
     * Renders the item at counter into a freshly inflated label_layout, with captions in the
     * chosen language. Inflating with no parent means the view is never attached to a window.
     */
    void execute(Boolean printDevice_posPrinter, boolean isYearDisplay, boolean isChineseChecked){

        LayoutInflater inflater = LayoutInflater.from(activity);
        View labelView = inflater.inflate(R.layout.label_layout, null);

        TextView food_name_label_layout = labelView.findViewById(R.id.food_name_label_layout);
        TextView user_label_layout = labelView.findViewById(R.id.user_label_layout);
        TextView start_date_label_layout = labelView.findViewById(R.id.start_date_label_layout);
        TextView start_time_label_layout = labelView.findViewById(R.id.start_time_label_layout);
        TextView end_date_label_layout = labelView.findViewById(R.id.end_date_label_layout);
        TextView end_time_label_layout = labelView.findViewById(R.id.end_time_label_layout);
        TextView day_label_layout = labelView.findViewById(R.id.day_label_layout);
        TextView storage_category_label_layout = labelView.findViewById(R.id.storage_category_label_layout);

        //Thawed label
        TextView thawed_label_layout = labelView.findViewById(R.id.thawed_label_layout);
        thawed_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKey("ToPrint.Thawed")));


        //label text view
        TextView ready_for_use_label_layout = labelView.findViewById(R.id.ready_for_use_label_layout);
        TextView food_name_label_label_layout = labelView.findViewById(R.id.food_name_label_label_layout);
        TextView start_date_label_label_layout = labelView.findViewById(R.id.start_date_label_label_layout);
        TextView start_time_label_lable_layout = labelView.findViewById(R.id.start_time_label_lable_layout);
        TextView end_date_label_label_layout = labelView.findViewById(R.id.end_date_label_label_layout);
        TextView end_time_label_label_layout = labelView.findViewById(R.id.end_time_label_label_layout);

        // Captions are looked up explicitly in Chinese or English, so the printed language can
        // differ from the language the app displays.
        if(isChineseChecked){
            ready_for_use_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.ReadyForUse", Config.CHINESE)));
            food_name_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Goods", Config.CHINESE)));
            start_date_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Date", Config.CHINESE)));
            start_time_label_lable_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Time", Config.CHINESE)));
            end_date_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Date", Config.CHINESE)));
            end_time_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Time", Config.CHINESE)));
        }
        else{
            ready_for_use_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.ReadyForUse", Config.ENGLISH)));
            food_name_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Goods", Config.ENGLISH)));
            start_date_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Date", Config.ENGLISH)));
            start_time_label_lable_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.Start_Time", Config.ENGLISH)));
            end_date_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Date", Config.ENGLISH)));
            end_time_label_label_layout.setText(Html.fromHtml(this.getLabel.getLabelWithKeyAndLanguage("Print_Label.End_Time", Config.ENGLISH)));
        }

        tscInstance = new TscInstance();

        if(printingDataObjectList != null && printingDataObjectList.size() != 0){

            // counter must be a valid index; this branch only checks that the list is not empty.
            PrintingDataObject object = printingDataObjectList.get(counter);

            // The item is stamped with the current job id as a string, for example "1".
            printingDataObjectList.get(counter).setPrintJobId(id + "");

            // Thawed items show the thawed text in place of the weekday number; the storage code
            // is compared ignoring case.
            if(object.getStorageCode().equalsIgnoreCase("thawed")){
                day_label_layout.setVisibility(View.GONE); //hide the dayText
                thawed_label_layout.setVisibility(View.VISIBLE); //show the thawed
            }else{
                day_label_layout.setVisibility(View.VISIBLE); //show the dayText
                thawed_label_layout.setVisibility(View.GONE); //hide the thawed
            }

            if(isChineseChecked){
                food_name_label_layout.setText(object.getFoodNameTc());
                storage_category_label_layout.setText(object.getStorageCategoryTc());

                // Long names get a smaller size: a Chinese name of more than 6 characters or an
                // English name of more than 10 uses 25 instead of 35, so a 13-character English
                // name prints at 25.
                if(object.getFoodNameTc().length() > 6){
                    food_name_label_layout.setTextSize(25);
                }
                else{
                    food_name_label_layout.setTextSize(35);
                }
            }
            else{
                food_name_label_layout.setText(object.getFoodNameEn());
                storage_category_label_layout.setText(object.getStorageCategoryEn());

                if(object.getFoodNameEn().length() > 10){
                    food_name_label_layout.setTextSize(25);
                }
                else{
                    food_name_label_layout.setTextSize(35);
                }
            }

            // With the year shown, the year goes after a line break (<br>, as Html.fromHtml turns a
            // newline into a space) and a smaller size is used, 28 instead of 34.
            if(isYearDisplay){
                start_date_label_layout.setText(Html.fromHtml(TimeUtils.formatDate("dd/MM/\nyyyy").format(new Date(object.getStartDateTimeInMiliSeconds())).replace("\n", "<br>")));
                end_date_label_layout.setText(Html.fromHtml(TimeUtils.formatDate("dd/MM/\nyyyy").format(new Date(object.getDueDateTimeInMiliSeconds())).replace("\n", "<br>")));
                start_date_label_layout.setTextSize(28);
                end_date_label_layout.setTextSize(28);
            }
            else{
                start_date_label_layout.setText(Html.fromHtml(TimeUtils.formatDate("dd/MM").format(new Date(object.getStartDateTimeInMiliSeconds()))));
                end_date_label_layout.setText(Html.fromHtml(TimeUtils.formatDate("dd/MM").format(new Date(object.getDueDateTimeInMiliSeconds()))));
                start_date_label_layout.setTextSize(34);
                end_date_label_layout.setTextSize(34);
            }

            // Start and due times come preformatted from the item, so only the dates are formatted
            // here.
            start_time_label_layout.setText(object.getStartTime());
            end_time_label_layout.setText(object.getDueTime());

            //day of week of the due date, Sunday shown as 7
            Date dueDate = new Date(object.getDueDateTimeInMiliSeconds());
            Calendar cal = Calendar.getInstance();
            cal.setTime(dueDate);
            int dueDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so index 0 only pads the
            // array; Monday (2) maps to "1" and Sunday (1) to "7".
            String[] daysName = {"", "7", "1", "2", "3", "4", "5", "6"};
            day_label_layout.setText(daysName[dueDayOfWeek]);

            // The filled view, which has never been laid out on screen, is rendered through
            // Utils.getBitmapFromView.
            Utils.getBitmapFromView(labelView);
        }
        else{
            // Posted with runOnUiThread, so the alert is shown on the UI thread whichever thread
            // runs execute.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialogUtils.showAlertDialog(activity, getLabel.getLabelWithKey("ToPrint.PleaseSelectPrintingItems"));
                }
            });

        }
    }

    /**
     * Stores one print log entry for the item and writes nothing when pref is null. labelDate is
     * the due time and printDate is the start time, both in yyyy/MM/dd HH:mm:ss in the default
     * time zone.
     */
    void saveToDB(PrintingDataObject object, boolean isChineseChecked, boolean isEndDateDisplay){
        if(pref != null){
            PrintLabelItemLog printLabelItemLog = new PrintLabelItemLog();
            printLabelItemLog.setItemCode(object.getItemCode());
            printLabelItemLog.setLabelDate(TimeUtils.formatDate("yyyy/MM/dd HH:mm:ss").format(new Date(object.getDueDateTimeInMiliSeconds())));
            printLabelItemLog.setMember(object.getUser());
            printLabelItemLog.setPrintDate(TimeUtils.formatDate("yyyy/MM/dd HH:mm:ss").format(new Date(object.getStartDateTimeInMiliSeconds())));
            printLabelItemLog.setTimeType(object.getTime().getTimeType());
            printLabelItemLog.setBrandCode(brandCode);
            printLabelItemLog.setStorageCode(object.getStorageCode());
            printLabelItemLog.setCalcType(object.getTime().getCaculateType());
            printLabelItemLog.setCalcVal(object.getTime().getCaculateValue() + "");
            // The shop code falls back to an empty string when the preference is missing.
            printLabelItemLog.setShopCode(pref.getString(Config.BRAND_SHOP_CODE, ""));
            // The language is stored as "tc" when Chinese was chosen and as "en" otherwise.
            printLabelItemLog.setPrintLanguage(isChineseChecked ? "tc" : "en");
            // The display flag is stored as "y" or "n", following isEndDateDisplay.
            printLabelItemLog.setDisplayYear(isEndDateDisplay ? "y" : "n");
            // box.put inserts a new object and assigns its id, so each call adds one log row.
            box.put(printLabelItemLog);
        }
    }

    /**
     * First dialog of the flow: it asks whether to print the end date, with No as the default; OK
     * opens go with that answer, and Cancel ends the flow without printing.
     */
    public void showDisplayEndDateDialog(boolean isEmptyprint) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_print_select_end_date);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatRadioButton yesRadioButton = dialog.findViewById(R.id.radiobutton_print_end_date_yes);
        final AppCompatRadioButton noRadioButton = dialog.findViewById(R.id.radiobutton_print_end_date_no);
        Button okButton = dialog.findViewById(R.id.button_print_end_date_ok);
        Button cancelButton = dialog.findViewById(R.id.button_print_end_date_cancel);
        okButton.setText(this.getLabel.getLabelWithKey("ok"));
        cancelButton.setText(this.getLabel.getLabelWithKey("cancel"));

        final TextView print_year_or_not_label_tv = dialog.findViewById(R.id.textview_print_end_date_title);
        print_year_or_not_label_tv.setText(this.getLabel.getLabelWithKey("Print_and_Choose_Dialog.PrintEndDateOrNot"));

        noRadioButton.setChecked(true);
        noRadioButton.setText(this.getLabel.getLabelWithKey("No"));

        yesRadioButton.setChecked(false);
        yesRadioButton.setText(this.getLabel.getLabelWithKey("Yes"));

        noRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRadioButton.setChecked(true);
                yesRadioButton.setChecked(false);
            }
        });

        yesRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRadioButton.setChecked(false);
                yesRadioButton.setChecked(true);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year and language dialog and passes the end-date answer on as
                // isEndDateDisplay.
                ToPrint.this.go(isEmptyprint, yesRadioButton.isChecked());
                dialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
