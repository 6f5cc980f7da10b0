/*
 * Hosts a calendar and time picker in a dialog, used in two modes that share setDialogInfo for
 * labels and the close and cancel buttons. showCalendarDialogGetStartDate returns the picked date
 * and time to a handler. showCalendarDialog writes the picked due date and time onto a favourite
 * food item, saves it to ObjectBox, and asks the listener to reload that favourite. Which
 * constructor is used matters, because only the six-argument one sets every field that
 * showCalendarDialog's OK button uses.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.Buttons.calendar.CalendarForDueDate;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;
import com.fenletor.label.main.ui.favourite.EditReturnListener;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class SelectEndDateDialog {

    Activity context;

    PrintingDataObject printingDataObject;

    private TimeUtils timeUtils;
    private CalendarForDueDate calendarForDueDate;
    private String userAlreadyInputedEndDate;
    private String userAlreadyInputedEndTime;
    private long quantity=1;

    /**
     * These patterns are joined as "dd/MM/yyyy HH:mm" and passed to the calendar, along with any
     * stored date and time, to preselect a value.
     */
    String endDateFormat = "dd/MM/yyyy";
    String endTimeFormat = "HH:mm";
    FrameLayout calendarContainer;

    FavouriteDBFoodItem favouriteDBFoodItem;
    EditReturnListener editReturnListener;
    Long favouriteDBItemId;

    /**
     * Sets only the activity, which is enough for showCalendarDialogGetStartDate.
     */
    public SelectEndDateDialog(Activity context) {
        this.context = context;
    }

    /**
     * Only this constructor sets editReturnListener and favouriteDBItemId, which
     * showCalendarDialog's OK button needs to reload the favourite.
     */
    public SelectEndDateDialog(Activity context, FavouriteDBFoodItem favouriteDBFoodItem, String userAlreadyInputedEndDate, String userAlreadyInputedEndTime, EditReturnListener editReturnListener, Long favouriteDBItemId) {
        this.context = context;
        timeUtils = new TimeUtils();
        this.favouriteDBFoodItem = favouriteDBFoodItem;
        this.userAlreadyInputedEndDate = userAlreadyInputedEndDate;
        this.userAlreadyInputedEndTime = userAlreadyInputedEndTime;
        this.editReturnListener = editReturnListener;
        this.favouriteDBItemId = favouriteDBItemId;
    }

    /**
     * The stored date and time are null, so a calendar opened from here starts at its default
     * selection.
     */
    public SelectEndDateDialog(Activity context, PrintingDataObject printingDataObject) {
        this.context = context;
        this.printingDataObject = printingDataObject;
        timeUtils = new TimeUtils();
        this.userAlreadyInputedEndDate = null;
        this.userAlreadyInputedEndTime = null;
    }

    /**
     * The food item and stored values are set, but editReturnListener stays null.
     */
    public SelectEndDateDialog(Activity context, FavouriteDBFoodItem favouriteDBFoodItem, String userAlreadyInputedEndDate, String userAlreadyInputedEndTime) {
        this.context = context;
        timeUtils = new TimeUtils();
        this.favouriteDBFoodItem = favouriteDBFoodItem;
        this.userAlreadyInputedEndDate = userAlreadyInputedEndDate;
        this.userAlreadyInputedEndTime = userAlreadyInputedEndTime;
    }

    /**
     * Each call builds a fresh CalendarForDueDate and keeps it in the field so the OK handler
     * reads this dialog's picker. completionHandler must be non-null.
     */
    public void showCalendarDialogGetStartDate(CompletionHandler completionHandler) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.select_end_date);
        setDialogInfo(dialog, "Dialog.PleaseSelectStartDateAndTime");
        calendarContainer = dialog.findViewById(R.id.calenderContainer_select_calendar_page);
        calendarForDueDate = new CalendarForDueDate(getContext(), calendarContainer);
        calendarContainer.addView(calendarForDueDate.init());

        dialog.findViewById(R.id.print_button_select_calendar_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day, month and year are joined with "/" exactly as the calendar returns them,
                // with no padding, so day D, month M and year Y give "D/M/Y".
                completionHandler.onComplete(calendarForDueDate.getSelectedDay()+"/"+
                        calendarForDueDate.getSelectedMonth()+"/"+
                        calendarForDueDate.getSelectedYear(), calendarForDueDate.getSelectedTime());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showCalendarDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.select_end_date);


        setDialogInfo(dialog, "Dialog.PleaseSelectDueDateAndTime");
        calendarContainer = dialog.findViewById(R.id.calenderContainer_select_calendar_page);
        calendarForDueDate = new CalendarForDueDate(getContext(), calendarContainer);
        // A stored non-empty date preselects the calendar using the combined pattern. Otherwise
        // the calendar opens at its default. The time is passed along as is.
        if (userAlreadyInputedEndDate != null && userAlreadyInputedEndDate.length() > 0) {
            calendarContainer.addView(calendarForDueDate.init(endDateFormat + " " + endTimeFormat, userAlreadyInputedEndDate, userAlreadyInputedEndTime));
        }
        else {
            calendarContainer.addView(calendarForDueDate.init());
        }
        dialog.findViewById(R.id.print_button_select_calendar_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the day is zero-padded, so "5" becomes "05", while the month and year are
                // used as returned. parseInt throws NumberFormatException if the day is not
                // numeric.
                favouriteDBFoodItem.datePreset = String.format("%02d",Integer.parseInt(calendarForDueDate.getSelectedDay()))+"/"+
                        calendarForDueDate.getSelectedMonth()+"/"+
                        calendarForDueDate.getSelectedYear();
                favouriteDBFoodItem.timePreset = calendarForDueDate.getSelectedTime();
                BoxStore boxStore = ((AppDelegate) (context.getApplication())).getBoxStore();
                Box<FavouriteDBFoodItem> favouriteDBFoodItemBox = boxStore.boxFor(FavouriteDBFoodItem.class);
                // The item is saved first, so the listener's reload by favouriteDBItemId sees the
                // new date and time preset.
                favouriteDBFoodItemBox.put(favouriteDBFoodItem);
                editReturnListener.reloadFavouriteItems(favouriteDBItemId);
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    /**
     * Sets the prompt from the given label key and localises the cancel and OK texts. Both close
     * and cancel only dismiss the dialog, so no handler is called and nothing is saved.
     */
    private void setDialogInfo(Dialog dialog, String label) {
        final TextView prompt = dialog.findViewById(R.id.select_due_date_prompt_select_end_date_dialog);
        TextView cancelText = dialog.findViewById(R.id.cancel_tv_select_end_date_dialog);
        TextView confirmText = dialog.findViewById(R.id.confirm_text_select_end_date_page);
        GetLabel getLabel = new GetLabel(getContext());
        prompt.setText(getLabel.getLabelWithKey(label));
        cancelText.setText(getLabel.getLabelWithKey("Dialog.Cancel"));
        confirmText.setText(getLabel.getLabelWithKey("Dialog.Ok"));
        dialog.findViewById(R.id.close_button_select_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel_select_calendar_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    public interface CompletionHandler {
        public void onComplete(String date, String time);
    }

    /**
     * The activity stored by the constructor, used here as the dialog and calendar context.
     */
    public Context getContext() {
        return context;
    }
}
