/*
 * Typed holder for the views of the activity_main layout. inflate builds the layout and hands its
 * root to bind. bind looks up every required child by id in a fixed order. It either returns a
 * binding whose public fields point at those views, or throws naming the first id it could not
 * find. The fields are final, so one binding stays tied to one inflated view tree.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final LinearLayout dateInputBox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final Button enterEndDate;

  /**
   * Must be a TableLayout: the generic lookup casts on assignment, so a view with this id but
   * another class throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final TableLayout fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final TextView itemPreviewTv;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerItem;

  @NonNull
  public final Spinner spinnerStage;

  @NonNull
  public final Spinner spinnerSubcategory;

  @NonNull
  public final TextView staffNameTv;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textviewCategory;

  @NonNull
  public final TextView textviewItem;

  @NonNull
  public final TextView textviewStage;

  @NonNull
  public final TextView textviewSubcategory;

  /**
   * Declared as plain View, so a view of any class with the id view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, after every view has been found non-null, which is
   * what keeps the NonNull fields true.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPrint,
      @NonNull LinearLayout dateInputBox, @NonNull EditText editText, @NonNull EditText editText2,
      @NonNull EditText editText3, @NonNull TextView endDate, @NonNull TextView endTime,
      @NonNull Button enterEndDate, @NonNull TableLayout fullscreenContent,
      @NonNull LinearLayout fullscreenContentControls, @NonNull TextView itemPreviewTv,
      @NonNull Spinner spinnerCategory, @NonNull Spinner spinnerItem, @NonNull Spinner spinnerStage,
      @NonNull Spinner spinnerSubcategory, @NonNull TextView staffNameTv,
      @NonNull TextView startDate, @NonNull TextView startTime, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textviewCategory,
      @NonNull TextView textviewItem, @NonNull TextView textviewStage,
      @NonNull TextView textviewSubcategory, @NonNull View view) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.dateInputBox = dateInputBox;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.endDate = endDate;
    this.endTime = endTime;
    this.enterEndDate = enterEndDate;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.itemPreviewTv = itemPreviewTv;
    this.spinnerCategory = spinnerCategory;
    this.spinnerItem = spinnerItem;
    this.spinnerStage = spinnerStage;
    this.spinnerSubcategory = spinnerSubcategory;
    this.staffNameTv = staffNameTv;
    this.startDate = startDate;
    this.startTime = startTime;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textviewCategory = textviewCategory;
    this.textviewItem = textviewItem;
    this.textviewStage = textviewStage;
    this.textviewSubcategory = textviewSubcategory;
    this.view = view;
  }

  /**
   * Returns the LinearLayout that bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is left to
    // the next step, so this returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each lookup so that, when a break
    // leaves the block, it still names the view that was missing.
    int id;
    // Labelled block: every lookup that returns null breaks out to the throw below, and only a run
    // where all 25 lookups succeed reaches the return inside.
    missingId: {
      id = R.id.button_print;
      // findChildViewById searches the children below rootView, not rootView itself, and returns
      // null when none matches.
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.date_input_box;
      LinearLayout dateInputBox = ViewBindings.findChildViewById(rootView, id);
      if (dateInputBox == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.editText3;
      EditText editText3 = ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.enterEndDate;
      Button enterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (enterEndDate == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TableLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.item_preview_tv;
      TextView itemPreviewTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPreviewTv == null) {
        break missingId;
      }

      // Lookups run in field order, so if several ids are missing only the first is reported: with
      // spinner_category and view both absent, the message names spinner_category.
      id = R.id.spinner_category;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinner_item;
      Spinner spinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItem == null) {
        break missingId;
      }

      id = R.id.spinner_stage;
      Spinner spinnerStage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStage == null) {
        break missingId;
      }

      id = R.id.spinner_subcategory;
      Spinner spinnerSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubcategory == null) {
        break missingId;
      }

      id = R.id.staff_name_tv;
      TextView staffNameTv = ViewBindings.findChildViewById(rootView, id);
      if (staffNameTv == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textview_category;
      TextView textviewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewCategory == null) {
        break missingId;
      }

      id = R.id.textview_item;
      TextView textviewItem = ViewBindings.findChildViewById(rootView, id);
      if (textviewItem == null) {
        break missingId;
      }

      id = R.id.textview_stage;
      TextView textviewStage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStage == null) {
        break missingId;
      }

      id = R.id.textview_subcategory;
      TextView textviewSubcategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubcategory == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order; views of the
      // same type, such as the three EditTexts, would be swapped silently if reordered.
      return new ActivityMainBinding((LinearLayout) rootView, buttonPrint, dateInputBox, editText,
          editText2, editText3, endDate, endTime, enterEndDate, fullscreenContent,
          fullscreenContentControls, itemPreviewTv, spinnerCategory, spinnerItem, spinnerStage,
          spinnerSubcategory, staffNameTv, startDate, startTime, textView5, textView6,
          textviewCategory, textviewItem, textviewStage, textviewSubcategory, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException whose message ends with that resource
    // name, for example the name of button_print when the first lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
