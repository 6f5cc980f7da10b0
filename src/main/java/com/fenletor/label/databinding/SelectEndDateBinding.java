/*
 * Binds the views of the select_end_date layout to typed fields. It works the same way as the
 * other bindings: the inflate methods inflate the layout and pass the root to bind, and bind finds
 * eight required views by id, in order. It returns an immutable binding or throws with the first
 * missing view's resource name. Several of its ids and field names carry the select_calendar
 * naming, so the same field names appear in SelectCalendarBinding. Each class still looks them up
 * in its own inflated tree.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Wraps one inflated select_end_date tree. Its eight view fields are all non-null and fixed from
 * construction on.
 */
public final class SelectEndDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarBoxSelectCalendar;

  @NonNull
  public final FrameLayout calenderContainerSelectCalendarPage;

  @NonNull
  public final FrameLayout cancelSelectCalendarPage;

  @NonNull
  public final TextView cancelTvSelectEndDateDialog;

  @NonNull
  public final ImageView closeButtonSelectCalendar;

  @NonNull
  public final TextView confirmTextSelectEndDatePage;

  @NonNull
  public final FrameLayout printButtonSelectCalendarPage;

  @NonNull
  public final TextView selectDueDatePromptSelectEndDateDialog;

  /**
   * Private and called only from bind, after all eight views are found. The parameter order must
   * match the argument order in bind's return statement. Five of the parameters are a TextView or
   * a FrameLayout, so swapping two of the same type would compile without complaint.
   */
  private SelectEndDateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarBoxSelectCalendar,
      @NonNull FrameLayout calenderContainerSelectCalendarPage,
      @NonNull FrameLayout cancelSelectCalendarPage,
      @NonNull TextView cancelTvSelectEndDateDialog,
      @NonNull ImageView closeButtonSelectCalendar,
      @NonNull TextView confirmTextSelectEndDatePage,
      @NonNull FrameLayout printButtonSelectCalendarPage,
      @NonNull TextView selectDueDatePromptSelectEndDateDialog) {
    this.rootView = rootView;
    this.calendarBoxSelectCalendar = calendarBoxSelectCalendar;
    this.calenderContainerSelectCalendarPage = calenderContainerSelectCalendarPage;
    this.cancelSelectCalendarPage = cancelSelectCalendarPage;
    this.cancelTvSelectEndDateDialog = cancelTvSelectEndDateDialog;
    this.closeButtonSelectCalendar = closeButtonSelectCalendar;
    this.confirmTextSelectEndDatePage = confirmTextSelectEndDatePage;
    this.printButtonSelectCalendarPage = printButtonSelectCalendarPage;
    this.selectDueDatePromptSelectEndDateDialog = selectDueDatePromptSelectEndDateDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectEndDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the boolean passed is always false. A non-null parent only
    // lends its layout params here, and attachToParent then adds the root below. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.select_end_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectEndDateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw after it. The return statement runs
    // only if all eight views exist.
    missingId: {
      // The id is recorded before each lookup, so at any break it holds the id of the missing
      // view. For example, if confirm_text_select_end_date_page is absent, the sixth lookup breaks
      // with that id.
      id = R.id.calendar_box_select_calendar;
      LinearLayout calendarBoxSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (calendarBoxSelectCalendar == null) {
        break missingId;
      }

      id = R.id.calenderContainer_select_calendar_page;
      FrameLayout calenderContainerSelectCalendarPage = ViewBindings.findChildViewById(rootView, id);
      if (calenderContainerSelectCalendarPage == null) {
        break missingId;
      }

      id = R.id.cancel_select_calendar_page;
      FrameLayout cancelSelectCalendarPage = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectCalendarPage == null) {
        break missingId;
      }

      id = R.id.cancel_tv_select_end_date_dialog;
      TextView cancelTvSelectEndDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelTvSelectEndDateDialog == null) {
        break missingId;
      }

      id = R.id.close_button_select_calendar;
      ImageView closeButtonSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSelectCalendar == null) {
        break missingId;
      }

      id = R.id.confirm_text_select_end_date_page;
      TextView confirmTextSelectEndDatePage = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextSelectEndDatePage == null) {
        break missingId;
      }

      id = R.id.print_button_select_calendar_page;
      FrameLayout printButtonSelectCalendarPage = ViewBindings.findChildViewById(rootView, id);
      if (printButtonSelectCalendarPage == null) {
        break missingId;
      }

      id = R.id.select_due_date_prompt_select_end_date_dialog;
      TextView selectDueDatePromptSelectEndDateDialog = ViewBindings.findChildViewById(rootView, id);
      if (selectDueDatePromptSelectEndDateDialog == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all eight lookups have already passed.
      return new SelectEndDateBinding((RelativeLayout) rootView, calendarBoxSelectCalendar,
          calenderContainerSelectCalendarPage, cancelSelectCalendarPage,
          cancelTvSelectEndDateDialog, closeButtonSelectCalendar, confirmTextSelectEndDatePage,
          printButtonSelectCalendarPage, selectDueDatePromptSelectEndDateDialog);
    }
    // Converts the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
