/*
 * Binds the dialog_print_select_end_date layout, whose root is a LinearLayout, to its views: OK
 * and cancel Buttons, a yes and a no AppCompatRadioButton, and a title TextView. inflate creates
 * the tree from the resource and hands it to bind, which also accepts a tree built elsewhere. bind
 * checks all five IDs in order before constructing. Otherwise it throws NullPointerException with
 * the first missing ID's name.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class DialogPrintSelectEndDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPrintEndDateCancel;

  @NonNull
  public final Button buttonPrintEndDateOk;

  /**
   * This class does not link the yes and no buttons to each other; any mutual exclusion between
   * them comes from outside it.
   */
  @NonNull
  public final AppCompatRadioButton radiobuttonPrintEndDateNo;

  @NonNull
  public final AppCompatRadioButton radiobuttonPrintEndDateYes;

  @NonNull
  public final TextView textviewPrintEndDateTitle;

  /**
   * Private; the only caller is bind, which passes views it has already found.
   */
  private DialogPrintSelectEndDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPrintEndDateCancel, @NonNull Button buttonPrintEndDateOk,
      @NonNull AppCompatRadioButton radiobuttonPrintEndDateNo,
      @NonNull AppCompatRadioButton radiobuttonPrintEndDateYes,
      @NonNull TextView textviewPrintEndDateTitle) {
    this.rootView = rootView;
    this.buttonPrintEndDateCancel = buttonPrintEndDateCancel;
    this.buttonPrintEndDateOk = buttonPrintEndDateOk;
    this.radiobuttonPrintEndDateNo = radiobuttonPrintEndDateNo;
    this.radiobuttonPrintEndDateYes = radiobuttonPrintEndDateYes;
    this.textviewPrintEndDateTitle = textviewPrintEndDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintSelectEndDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintSelectEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the dialog root rather than the parent. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_print_select_end_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintSelectEndDateBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // The order is cancel, OK, no, yes, then title. For example, a layout missing both radio
    // buttons is reported as missing radiobutton_print_end_date_no, since that lookup breaks
    // first.
    missingId: {
      id = R.id.button_print_end_date_cancel;
      Button buttonPrintEndDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintEndDateCancel == null) {
        break missingId;
      }

      id = R.id.button_print_end_date_ok;
      Button buttonPrintEndDateOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintEndDateOk == null) {
        break missingId;
      }

      id = R.id.radiobutton_print_end_date_no;
      AppCompatRadioButton radiobuttonPrintEndDateNo = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonPrintEndDateNo == null) {
        break missingId;
      }

      id = R.id.radiobutton_print_end_date_yes;
      AppCompatRadioButton radiobuttonPrintEndDateYes = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonPrintEndDateYes == null) {
        break missingId;
      }

      id = R.id.textview_print_end_date_title;
      TextView textviewPrintEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrintEndDateTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new DialogPrintSelectEndDateBinding((LinearLayout) rootView, buttonPrintEndDateCancel,
          buttonPrintEndDateOk, radiobuttonPrintEndDateNo, radiobuttonPrintEndDateYes,
          textviewPrintEndDateTitle);
    }
    // The message uses the package:type/entry name of the ID held in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
