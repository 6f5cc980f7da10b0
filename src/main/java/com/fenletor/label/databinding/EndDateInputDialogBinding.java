/*
 * Gives typed access to the views of the end_date_input_dialog layout. Both inflate methods
 * inflate that layout and pass its root to bind, and callers holding an inflated root can call
 * bind directly. bind looks up six child views by id in a fixed order and builds the instance only
 * if every lookup returns a view. Otherwise it throws with the resource name of the first id not
 * found, so a constructed binding never holds a null view.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class EndDateInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateInputBox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  @NonNull
  public final Button enterEndDate;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check when it reaches here.
   */
  private EndDateInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateInputBox, @NonNull EditText editText, @NonNull EditText editText2,
      @NonNull EditText editText3, @NonNull Button enterEndDate, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.dateInputBox = dateInputBox;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.enterEndDate = enterEndDate;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndDateInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndDateInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so it returns the layout's own root rather than the
    // parent, while parent still supplies layout params. Attaching is then done by hand, and a
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.end_date_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndDateInputDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, jumps out with its id to the error below.
    int id;
    missingId: {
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

      id = R.id.enterEndDate;
      Button enterEndDate = ViewBindings.findChildViewById(rootView, id);
      if (enterEndDate == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new EndDateInputDialogBinding((LinearLayout) rootView, dateInputBox, editText,
          editText2, editText3, enterEndDate, textView5);
    }
    // id still holds the value set just before the failed lookup. For example, if the first three
    // lookups succeed, it is R.id.editText3, so getResourceName turns that int into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
