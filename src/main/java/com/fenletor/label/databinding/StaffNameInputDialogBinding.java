/*
 * Binds the two required children of the staff_name_input_dialog layout, an OK button and a text
 * field, to typed fields. Inflation and binding follow the same path as the other bindings:
 * inflate the layout, then bind looks up each id and throws with the name of the first one
 * missing.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * The root here is a LinearLayout, unlike the RelativeLayout roots of the other bindings. Both
 * getRoot and the cast in bind depend on that type.
 */
public final class StaffNameInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButtonStaffNameDialog;

  @NonNull
  public final EditText staffNameInputEt;

  private StaffNameInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButtonStaffNameDialog, @NonNull EditText staffNameInputEt) {
    this.rootView = rootView;
    this.okButtonStaffNameDialog = okButtonStaffNameDialog;
    this.staffNameInputEt = staffNameInputEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffNameInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffNameInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the dialog's own LinearLayout is returned. It is added to
    // parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.staff_name_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffNameInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up first, so if both views are missing, only its id is reported.
    missingId: {
      id = R.id.ok_button_staff_name_dialog;
      Button okButtonStaffNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonStaffNameDialog == null) {
        break missingId;
      }

      id = R.id.staff_name_input_et;
      EditText staffNameInputEt = ViewBindings.findChildViewById(rootView, id);
      if (staffNameInputEt == null) {
        break missingId;
      }

      // Built only when both views were found. A root that is not a LinearLayout throws at this
      // cast.
      return new StaffNameInputDialogBinding((LinearLayout) rootView, okButtonStaffNameDialog,
          staffNameInputEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
