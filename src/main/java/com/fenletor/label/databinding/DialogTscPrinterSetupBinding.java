/*
 * Binds the dialog_tsc_printer_setup layout: a ConstraintLayout with cancel and confirm Buttons,
 * an EditText for the target and two title TextViews. inflate builds the tree from the resource
 * and passes it to bind, which can also bind an existing tree. bind checks the five IDs in order
 * and only then calls the private constructor, so each public field of the result is non-null and
 * never reassigned.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class DialogTscPrinterSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTscPrinterCancel;

  @NonNull
  public final Button buttonTscPrinterConfirm;

  /**
   * Only the view is held. Nothing in this class reads the target text or checks its format.
   */
  @NonNull
  public final EditText edittextTscPrinterTarget;

  @NonNull
  public final TextView textviewTscPrinterTargetTitle;

  @NonNull
  public final TextView textviewTscPrinterTitle;

  /**
   * Private; bind is the sole caller and passes five non-null views.
   */
  private DialogTscPrinterSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTscPrinterCancel, @NonNull Button buttonTscPrinterConfirm,
      @NonNull EditText edittextTscPrinterTarget, @NonNull TextView textviewTscPrinterTargetTitle,
      @NonNull TextView textviewTscPrinterTitle) {
    this.rootView = rootView;
    this.buttonTscPrinterCancel = buttonTscPrinterCancel;
    this.buttonTscPrinterConfirm = buttonTscPrinterConfirm;
    this.edittextTscPrinterTarget = edittextTscPrinterTarget;
    this.textviewTscPrinterTargetTitle = textviewTscPrinterTargetTitle;
    this.textviewTscPrinterTitle = textviewTscPrinterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTscPrinterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTscPrinterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_tsc_printer_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTscPrinterSetupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // Each step assigns id before looking up. At the first null, the break jumps past the return
    // with id naming that view, and later IDs are never checked.
    missingId: {
      id = R.id.button_tsc_printer_cancel;
      Button buttonTscPrinterCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonTscPrinterCancel == null) {
        break missingId;
      }

      id = R.id.button_tsc_printer_confirm;
      Button buttonTscPrinterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonTscPrinterConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_tsc_printer_target;
      EditText edittextTscPrinterTarget = ViewBindings.findChildViewById(rootView, id);
      if (edittextTscPrinterTarget == null) {
        break missingId;
      }

      id = R.id.textview_tsc_printer_target_title;
      TextView textviewTscPrinterTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTscPrinterTargetTitle == null) {
        break missingId;
      }

      id = R.id.textview_tsc_printer_title;
      TextView textviewTscPrinterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTscPrinterTitle == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogTscPrinterSetupBinding((ConstraintLayout) rootView,
          buttonTscPrinterCancel, buttonTscPrinterConfirm, edittextTscPrinterTarget,
          textviewTscPrinterTargetTitle, textviewTscPrinterTitle);
    }
    // Resolves the missing ID to its package:type/entry resource name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
