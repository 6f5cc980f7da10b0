/*
 * Shows a dialog for choosing the start or due date and time of one label, fills a
 * PrintingDataObject from that choice and hands it to ToPrint. A caller may first use
 * showCalendarDialogToGetStartDate, whose handler receives a start date and time or two nulls, and
 * then pass those values into showCalendarDialog. Both methods use setDialogInfo for the header
 * texts and store the CalendarForDueDate they create in an instance field. The button handlers
 * read that field, so they see whichever calendar the latest call created. In both methods,
 * TimeUtils.canChangePeriod on the item's time type decides whether the user picks a date in the
 * calendar or the due date is worked out from the item's calculation type and value.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.model.datas.Time;
import com.fenletor.label.main.ui.Buttons.calendar.CalendarForDueDate;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.PrintingDataObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarForChooseDueDateOrNotDialog {
	PrintingDataObject printingDataObject;
	Activity activity;
	private CalendarForDueDate calendarForDueDate;
	FrameLayout calendarContainer;
	private TimeUtils timeUtils;
	/**
	 * Number of copies put in the print list; the three-argument constructor leaves it at 1.
	 */
	private long quantity = 1;
	/**
	 * Start date and time joined with a space. Only showCalendarDialog sets it, and only when both
	 * parts are given; the print button checks whether it is null to choose between the given
	 * start and the calendar's seed values. It is not cleared between calls, so a value from an
	 * earlier call on the same instance stays.
	 */
	private String startFullDate = null;
	private boolean autoCut;
	/**
	 * End date and time already entered by the user. They count as given only when both are
	 * non-null and non-empty; then they preset the calendar and, where the period can change,
	 * become the due date exactly as entered.
	 */
	private String userAlreadyInputedEndDate;
	private String userAlreadyInputedEndTime;
	
	/**
	 * Receives the picked start date as day/month/year together with the time, or null for both
	 * when no start date is needed. Cancelling, closing or dismissing with back never calls it.
	 */
	public interface CompletionHandler {
		public void onComplete(String date, String time);
	}
	
	public CalendarForChooseDueDateOrNotDialog(Activity activity, PrintingDataObject printingDataObject, long quantity, String userAlreadyInputedEndDate, String userAlreadyInputedEndTime, boolean autoCut) {
		this.activity = activity;
		this.printingDataObject = printingDataObject;
		this.timeUtils = new TimeUtils();
		this.quantity = quantity;
		this.userAlreadyInputedEndDate = userAlreadyInputedEndDate;
		this.userAlreadyInputedEndTime = userAlreadyInputedEndTime;
		this.autoCut = autoCut;
	}
	
	/**
	 * For one copy with no preset end date or time.
	 */
	public CalendarForChooseDueDateOrNotDialog(Activity activity, PrintingDataObject printingDataObject, boolean autoCut) {
		this.activity = activity;
		this.printingDataObject = printingDataObject;
		this.timeUtils = new TimeUtils();
		this.quantity = 1;
		this.userAlreadyInputedEndDate = null;
		this.userAlreadyInputedEndTime = null;
		this.autoCut = autoCut;
	}

	public void showCalendarDialogToGetStartDate(final CompletionHandler completionHandler) {
		// When the period can be changed no start date is asked for: the handler runs at once with
		// two nulls and no dialog is shown.
		if(this.timeUtils.canChangePeriod(this.printingDataObject.getTime().getTimeType())) {
			completionHandler.onComplete(null, null);
			return;
		}
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.select_calendar);
		
		this.setDialogInfo(dialog, "Dialog.PleaseSelectStartDateAndTime");
		
		this.calendarContainer = dialog.findViewById(R.id.calenderContainer_select_calendar_page);
		this.calendarForDueDate = new CalendarForDueDate(getActivity(), this.calendarContainer);
		
		// Both end parts must be present to preset the calendar with the dd/MM/yyyy HH:mm pattern;
		// otherwise the calendar is built with its no-argument init.
		if(this.userAlreadyInputedEndDate != null && this.userAlreadyInputedEndDate.length() > 0 && this.userAlreadyInputedEndTime != null && this.userAlreadyInputedEndTime.length() > 0) {
			this.calendarContainer.addView(calendarForDueDate.init("dd/MM/yyyy HH:mm",this.userAlreadyInputedEndDate,this.userAlreadyInputedEndTime));
		}else {
			this.calendarContainer.addView(calendarForDueDate.init());
		}
		
		final View calendarBox = dialog.findViewById(R.id.calendar_box_select_calendar);
		View noNeedDueDateView = dialog.findViewById(R.id.no_need_due_date_enter_auto_calculate_select_calendar);
		
		// This dialog always shows the calendar and hides the panel for the automatically
		// calculated due date.
		noNeedDueDateView.setVisibility(View.GONE);
		calendarBox.setVisibility(View.VISIBLE);
		
		dialog.findViewById(R.id.print_button_select_calendar_page).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The date is built as day/month/year joined by slashes, the same shape as the
				// dd/MM/yyyy part of the pattern that showCalendarDialog later parses.
				String date = calendarForDueDate.getSelectedDay() + "/" + calendarForDueDate.getSelectedMonth() + "/" + calendarForDueDate.getSelectedYear();
				String time = calendarForDueDate.getSelectedTime();
				completionHandler.onComplete(date, time);
				dialog.dismiss();
			}
		});
		
		
		dialog.show();
	}
	
	
	/**
	 * Shows the due date dialog. startDate and startTime come from the start date dialog's
	 * handler; when either one is null, the print button takes the start from the calendar's seed
	 * values instead.
	 */
	public void showCalendarDialog(final String startDate,final String startTime) {
		final Dialog dialog = new Dialog(this.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.select_calendar);
		
		this.setDialogInfo(dialog, "Dialog.PleaseSelectDueDateAndTime");
		
		this.calendarContainer = dialog.findViewById(R.id.calenderContainer_select_calendar_page);
		this.calendarForDueDate = new CalendarForDueDate(getActivity(), this.calendarContainer);
		if(this.userAlreadyInputedEndDate != null && this.userAlreadyInputedEndDate.length() > 0 && this.userAlreadyInputedEndTime != null && this.userAlreadyInputedEndTime.length() > 0) {
			this.calendarContainer.addView(calendarForDueDate.init("dd/MM/yyyy HH:mm",this.userAlreadyInputedEndDate,this.userAlreadyInputedEndTime));
		}else {
			this.calendarContainer.addView(calendarForDueDate.init());
		}
		
		final View calendarBox = dialog.findViewById(R.id.calendar_box_select_calendar);
		final View noNeedDueDateView = dialog.findViewById(R.id.no_need_due_date_enter_auto_calculate_select_calendar);
		final TextView dueDateDisplay = dialog.findViewById(R.id.due_date_display_select_calendar);
		
		final Time time = this.printingDataObject.getTime();
		
		if(startDate != null && startTime != null) {
			startFullDate = startDate + " " + startTime;
		}
		
		// The calendar is shown only when the period can be changed and no end date and time were
		// given. Otherwise the due date is worked out now and shown as text instead.
		if((this.timeUtils.canChangePeriod(time.getTimeType()) && (this.userAlreadyInputedEndDate == null || this.userAlreadyInputedEndDate.length() == 0 || this.userAlreadyInputedEndTime == null || this.userAlreadyInputedEndTime.length() == 0))) {
			noNeedDueDateView.setVisibility(View.GONE);
			calendarBox.setVisibility(View.VISIBLE);
		}else {
			if(this.timeUtils.canChangePeriod(time.getTimeType())) {
				// In this branch, if the period can change, the end date and time were given, so
				// they go as the first argument. Otherwise only the start is known and goes as the
				// second argument. Either call leaves its result in timeUtils, which is read back
				// a few lines below.
				timeUtils.getEndDate(this.userAlreadyInputedEndDate + " " + this.userAlreadyInputedEndTime, null, time.getCaculateType(), time.getTimeType(), time.getCaculateValue());
			}else {
				timeUtils.getEndDate(null, this.startFullDate, time.getCaculateType(), time.getTimeType(), time.getCaculateValue());
			}
			noNeedDueDateView.setVisibility(View.VISIBLE);
			calendarBox.setVisibility(View.GONE);
			dueDateDisplay.setText(timeUtils.getEndDateString() + " " + timeUtils.getEndTimeString());
		}
		
		
		// On print, the object gets its start, then its due date, then its derived texts, in that
		// order. The derived texts read the due milliseconds that the steps before them set.
		dialog.findViewById(R.id.print_button_select_calendar_page).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(startFullDate != null) {
					printingDataObject.setStartDate(startDate);
					printingDataObject.setStartTime(startTime);
				}else {
					printingDataObject.setStartDate(calendarForDueDate.getSeedDay() + "/" + calendarForDueDate.getSeedMonth() + "/" + calendarForDueDate.getSeedYear());
					printingDataObject.setStartTime(calendarForDueDate.getCurrentTime());					
				}
				
				try {
					// A parse failure is only logged, and the start milliseconds on the object
					// stay as they were.
					Date startDateTime=TimeUtils.formatDate("dd/MM/yyyy HH:mm").parse(printingDataObject.getStartDate() + " " + printingDataObject.getStartTime());
					printingDataObject.setStartDateTimeInMiliSeconds(startDateTime.getTime());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				if(timeUtils.canChangePeriod(time.getTimeType())) {
					// If either the end date or the end time is null or empty, the date picked in
					// the calendar is used.
					if(userAlreadyInputedEndTime != null && userAlreadyInputedEndTime.length() > 0 && userAlreadyInputedEndDate != null && userAlreadyInputedEndDate.length() > 0) {
						printingDataObject.setDueDate(userAlreadyInputedEndDate);
						printingDataObject.setDueTime(userAlreadyInputedEndTime);
						try {
							// The given end is stored exactly as entered; only its milliseconds
							// come from parsing, and a parse failure leaves them unchanged.
							Date dueDateTime=TimeUtils.formatDate("dd/MM/yyyy HH:mm").parse(userAlreadyInputedEndDate + " " + userAlreadyInputedEndTime);
							printingDataObject.setDueDateTimeInMiliSeconds(dueDateTime.getTime());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
					}else {
						printingDataObject.setDueDate(calendarForDueDate.getSelectedDay() + "/" + calendarForDueDate.getSelectedMonth() + "/" + calendarForDueDate.getSelectedYear());
						printingDataObject.setDueTime(calendarForDueDate.getSelectedTime());
						// The picked day and time go through getEndDate. The due date and time
						// just stored are then replaced by the end strings and milliseconds that
						// timeUtils produces.
						timeUtils.getEndDate(printingDataObject.getDueDate() + " " + printingDataObject.getDueTime(), null, time.getCaculateType(), time.getTimeType(), time.getCaculateValue());
						printingDataObject.setDueDateTimeInMiliSeconds(timeUtils.getDueDateInMiliSeconds());
						printingDataObject.setDueDate(timeUtils.getEndDateString());
						printingDataObject.setDueTime(timeUtils.getEndTimeString());
					}
				}else {
					// With a fixed period the due date always comes from startFullDate and the
					// item's calculation type and value, never from the calendar.
					timeUtils.getEndDate(null, startFullDate, time.getCaculateType(), time.getTimeType(), time.getCaculateValue());
					printingDataObject.setDueDateTimeInMiliSeconds(timeUtils.getDueDateInMiliSeconds());
					printingDataObject.setDueDate(timeUtils.getEndDateString());
					printingDataObject.setDueTime(timeUtils.getEndTimeString());
				}
				
				
				// The right-side date, the day of month and the short weekday all come from the
				// due milliseconds, so they follow whichever branch above set them.
				printingDataObject.setRightSideDate(TimeUtils.formatDate("dd/MM/yyyy").format(new Date(printingDataObject.getDueDateTimeInMiliSeconds())));
				printingDataObject.setDay(TimeUtils.formatDate("d").format(new Date(printingDataObject.getDueDateTimeInMiliSeconds())));
				printingDataObject.setWeekDay(TimeUtils.formatDate("EEE").format(new Date(printingDataObject.getDueDateTimeInMiliSeconds())));
				
				// The list holds the same object quantity times, not copies. A quantity of 3 gives
				// three entries that all point to this one object; a quantity of 0 or less gives
				// an empty list.
				List<PrintingDataObject> prints = new ArrayList<>();
				for (int i = 0; i < quantity; i++) {
					prints.add(printingDataObject);
				}
				// The dialog is dismissed only after the list has been handed to ToPrint.
				ToPrint toPrint = new ToPrint(getActivity(),prints,autoCut);
				toPrint.showDisplayEndDateDialog(false);
				dialog.dismiss();
			}
		});
		
		dialog.show();
	} 
	
	/**
	 * Fills the shared header texts from language keys. promptKey is the key for the prompt line. A
	 * null food, category or storage name shows as empty text.
	 */
	private void setDialogInfo(final Dialog dialog, String promptKey) {
		TextView titleTV = dialog.findViewById(R.id.title_tv_select_calendar);
		TextView storageLocationTV = dialog.findViewById(R.id.storage_location_select_calendar);
		TextView itemCategoryTV = dialog.findViewById(R.id.item_category_select_calendar_page);
		TextView itemNamePromptTV = dialog.findViewById(R.id.item_name_prompt_select_calendar);
		TextView selectCalendarPromptTV = dialog.findViewById(R.id.select_calendar_prompt_select_calendar);
		TextView systemCalculatePromptTV = dialog.findViewById(R.id.system_calculate_prompt_select_calendar);
		TextView cancelTV = dialog.findViewById(R.id.cancel_tv_select_calendar);
		TextView printTV = dialog.findViewById(R.id.print_select_calendar);
		
		GetLabel getLabel = new GetLabel(getActivity());
		titleTV.setText(getLabel.getLabelWithKey("Dialog.SinglePrintLabel"));
		storageLocationTV.setText(getLabel.getLabelWithKey("Dialog.StorageLocation"));
		itemCategoryTV.setText(getLabel.getLabelWithKey("Dialog.ItemCategory"));
		itemNamePromptTV.setText(getLabel.getLabelWithKey("Dialog.ItemName"));
		selectCalendarPromptTV.setText(getLabel.getLabelWithKey(promptKey));
		systemCalculatePromptTV.setText(getLabel.getLabelWithKey("Dialog.SystemCalculated"));
		cancelTV.setText(getLabel.getLabelWithKey("Dialog.Cancel"));
		printTV.setText(getLabel.getLabelWithKey("Dialog.Print"));
		
		TextView foodNameTV = dialog.findViewById(R.id.food_name_select_calendar);
		if (this.printingDataObject.getFoodName() != null) {
			foodNameTV.setText(this.printingDataObject.getFoodName());
		}else {
			foodNameTV.setText("");
		}
		
		TextView foodCategoryTV = dialog.findViewById(R.id.food_category_select_calendar);
		if (this.printingDataObject.getFoodCategory() != null) {
			foodCategoryTV.setText(this.printingDataObject.getFoodCategory());
		}else {
			foodCategoryTV.setText("");
		}
		
		TextView storageCategoryTV = dialog.findViewById(R.id.storage_category_select_calendar);
		if (this.printingDataObject.getStorageCategory() != null) {
			storageCategoryTV.setText(this.printingDataObject.getStorageCategory());
		}else {
			storageCategoryTV.setText("");
		}
		
		// Close and cancel only dismiss the dialog; neither fills the printing object nor calls a
		// handler.
		dialog.findViewById(R.id.close_button_select_calendar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();				
			}
		});
		
		dialog.findViewById(R.id.cancel_select_calendar_page).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	}
	
	public Activity getActivity() {
		return this.activity;
	}
}
