/*
 * Binds the views of the select_calendar layout to typed fields so callers can reach them without
 * their own findViewById calls. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which looks up
 * eighteen required views by id, in a fixed order, beneath the root. If every lookup succeeds, it
 * builds an immutable binding around them. If any lookup fails, it stops there and throws with
 * that view's resource name. Nothing is shared between instances; each binding holds only the
 * views of one inflated tree.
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
 * One instance wraps exactly one inflated select_calendar tree. All fields are final and set once
 * in the constructor, so a binding never changes which views it points to. Inflating the layout
 * again produces a new binding.
 */
public final class SelectCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first of eighteen public view fields. Each one is guaranteed non-null, because
   * bind returns a binding only after every lookup has found its view.
   */
  @NonNull
  public final LinearLayout calendarBoxSelectCalendar;

  @NonNull
  public final FrameLayout calenderContainerSelectCalendarPage;

  @NonNull
  public final FrameLayout cancelSelectCalendarPage;

  @NonNull
  public final TextView cancelTvSelectCalendar;

  @NonNull
  public final ImageView closeButtonSelectCalendar;

  @NonNull
  public final TextView dueDateDisplaySelectCalendar;

  @NonNull
  public final TextView foodCategorySelectCalendar;

  @NonNull
  public final TextView foodNameSelectCalendar;

  @NonNull
  public final TextView itemCategorySelectCalendarPage;

  @NonNull
  public final TextView itemNamePromptSelectCalendar;

  @NonNull
  public final LinearLayout noNeedDueDateEnterAutoCalculateSelectCalendar;

  @NonNull
  public final FrameLayout printButtonSelectCalendarPage;

  @NonNull
  public final TextView printSelectCalendar;

  @NonNull
  public final TextView selectCalendarPromptSelectCalendar;

  @NonNull
  public final TextView storageCategorySelectCalendar;

  @NonNull
  public final TextView storageLocationSelectCalendar;

  @NonNull
  public final TextView systemCalculatePromptSelectCalendar;

  @NonNull
  public final TextView titleTvSelectCalendar;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all
   * eighteen lookups have succeeded. Arguments arrive in the same order as the fields are
   * declared. Reordering them here without changing the call in bind would put views in the wrong
   * fields whenever two of them share a type, such as the many TextView arguments.
   */
  private SelectCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarBoxSelectCalendar,
      @NonNull FrameLayout calenderContainerSelectCalendarPage,
      @NonNull FrameLayout cancelSelectCalendarPage, @NonNull TextView cancelTvSelectCalendar,
      @NonNull ImageView closeButtonSelectCalendar,
      @NonNull TextView dueDateDisplaySelectCalendar,
      @NonNull TextView foodCategorySelectCalendar, @NonNull TextView foodNameSelectCalendar,
      @NonNull TextView itemCategorySelectCalendarPage,
      @NonNull TextView itemNamePromptSelectCalendar,
      @NonNull LinearLayout noNeedDueDateEnterAutoCalculateSelectCalendar,
      @NonNull FrameLayout printButtonSelectCalendarPage, @NonNull TextView printSelectCalendar,
      @NonNull TextView selectCalendarPromptSelectCalendar,
      @NonNull TextView storageCategorySelectCalendar,
      @NonNull TextView storageLocationSelectCalendar,
      @NonNull TextView systemCalculatePromptSelectCalendar,
      @NonNull TextView titleTvSelectCalendar) {
    this.rootView = rootView;
    this.calendarBoxSelectCalendar = calendarBoxSelectCalendar;
    this.calenderContainerSelectCalendarPage = calenderContainerSelectCalendarPage;
    this.cancelSelectCalendarPage = cancelSelectCalendarPage;
    this.cancelTvSelectCalendar = cancelTvSelectCalendar;
    this.closeButtonSelectCalendar = closeButtonSelectCalendar;
    this.dueDateDisplaySelectCalendar = dueDateDisplaySelectCalendar;
    this.foodCategorySelectCalendar = foodCategorySelectCalendar;
    this.foodNameSelectCalendar = foodNameSelectCalendar;
    this.itemCategorySelectCalendarPage = itemCategorySelectCalendarPage;
    this.itemNamePromptSelectCalendar = itemNamePromptSelectCalendar;
    this.noNeedDueDateEnterAutoCalculateSelectCalendar = noNeedDueDateEnterAutoCalculateSelectCalendar;
    this.printButtonSelectCalendarPage = printButtonSelectCalendarPage;
    this.printSelectCalendar = printSelectCalendar;
    this.selectCalendarPromptSelectCalendar = selectCalendarPromptSelectCalendar;
    this.storageCategorySelectCalendar = storageCategorySelectCalendar;
    this.storageLocationSelectCalendar = storageLocationSelectCalendar;
    this.systemCalculatePromptSelectCalendar = systemCalculatePromptSelectCalendar;
    this.titleTvSelectCalendar = titleTvSelectCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root then gets no layout params from a parent, and
   * it is left unattached for the caller to place.
   */
  @NonNull
  public static SelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the addView call.
   */
  @NonNull
  public static SelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean passed to the inflater is always false, even when attaching. When parent is
    // non-null, it still supplies the layout params. Attaching is done separately below, so the
    // method can return the layout's own root rather than the parent, which the inflater returns
    // when it attaches the view itself.
    View root = inflater.inflate(R.layout.select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path the caller takes, the freshly inflated tree goes through the same
    // required-view checks as a tree passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of a select_calendar tree. A root that is not a
   * RelativeLayout fails at the cast in the return statement. A tree lacking any of the ids fails
   * with the exception at the end.
   */
  @NonNull
  public static SelectCalendarBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after the block can still read the
    // id of the lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return statement and falling
    // through to the throw. Only the first missing view is reported. For example, if the due date
    // display is absent, the five lookups before it succeed, id holds
    // R.id.due_date_display_select_calendar, and the lookups after it never run.
    missingId: {
      // id is assigned before every lookup, not after, so at a break it always names the view that
      // was just found missing.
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

      id = R.id.cancel_tv_select_calendar;
      TextView cancelTvSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cancelTvSelectCalendar == null) {
        break missingId;
      }

      id = R.id.close_button_select_calendar;
      ImageView closeButtonSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonSelectCalendar == null) {
        break missingId;
      }

      id = R.id.due_date_display_select_calendar;
      TextView dueDateDisplaySelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dueDateDisplaySelectCalendar == null) {
        break missingId;
      }

      id = R.id.food_category_select_calendar;
      TextView foodCategorySelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (foodCategorySelectCalendar == null) {
        break missingId;
      }

      id = R.id.food_name_select_calendar;
      TextView foodNameSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (foodNameSelectCalendar == null) {
        break missingId;
      }

      id = R.id.item_category_select_calendar_page;
      TextView itemCategorySelectCalendarPage = ViewBindings.findChildViewById(rootView, id);
      if (itemCategorySelectCalendarPage == null) {
        break missingId;
      }

      id = R.id.item_name_prompt_select_calendar;
      TextView itemNamePromptSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemNamePromptSelectCalendar == null) {
        break missingId;
      }

      id = R.id.no_need_due_date_enter_auto_calculate_select_calendar;
      LinearLayout noNeedDueDateEnterAutoCalculateSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (noNeedDueDateEnterAutoCalculateSelectCalendar == null) {
        break missingId;
      }

      id = R.id.print_button_select_calendar_page;
      FrameLayout printButtonSelectCalendarPage = ViewBindings.findChildViewById(rootView, id);
      if (printButtonSelectCalendarPage == null) {
        break missingId;
      }

      id = R.id.print_select_calendar;
      TextView printSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (printSelectCalendar == null) {
        break missingId;
      }

      id = R.id.select_calendar_prompt_select_calendar;
      TextView selectCalendarPromptSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (selectCalendarPromptSelectCalendar == null) {
        break missingId;
      }

      id = R.id.storage_category_select_calendar;
      TextView storageCategorySelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (storageCategorySelectCalendar == null) {
        break missingId;
      }

      id = R.id.storage_location_select_calendar;
      TextView storageLocationSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (storageLocationSelectCalendar == null) {
        break missingId;
      }

      id = R.id.system_calculate_prompt_select_calendar;
      TextView systemCalculatePromptSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (systemCalculatePromptSelectCalendar == null) {
        break missingId;
      }

      id = R.id.title_tv_select_calendar;
      TextView titleTvSelectCalendar = ViewBindings.findChildViewById(rootView, id);
      if (titleTvSelectCalendar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new SelectCalendarBinding((RelativeLayout) rootView, calendarBoxSelectCalendar,
          calenderContainerSelectCalendarPage, cancelSelectCalendarPage, cancelTvSelectCalendar,
          closeButtonSelectCalendar, dueDateDisplaySelectCalendar, foodCategorySelectCalendar,
          foodNameSelectCalendar, itemCategorySelectCalendarPage, itemNamePromptSelectCalendar,
          noNeedDueDateEnterAutoCalculateSelectCalendar, printButtonSelectCalendarPage,
          printSelectCalendar, selectCalendarPromptSelectCalendar, storageCategorySelectCalendar,
          storageLocationSelectCalendar, systemCalculatePromptSelectCalendar,
          titleTvSelectCalendar);
    }
    // Turns the numeric id into its full resource name, so the exception message identifies the
    // view in readable form rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
