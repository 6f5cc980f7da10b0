/*
 * Binds the dialog_favourite_list_item_edit layout: a ConstraintLayout with cancel and confirm
 * Buttons, an EditText for the item value and two title TextViews. Callers can inflate the
 * resource and let inflate call bind, or call bind on a view tree from elsewhere. bind stops at
 * the first missing ID and throws NullPointerException naming it, so a returned binding always
 * holds all five views.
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

public final class DialogFavouriteListItemEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogItemEditCancel;

  @NonNull
  public final Button buttonDialogItemEditConfirm;

  /**
   * Only the reference is stored. The entered text lives in the EditText itself, and nothing here
   * reads or checks it.
   */
  @NonNull
  public final EditText edittextDialogItemValue;

  @NonNull
  public final TextView textviewDialogItemEditTitle;

  @NonNull
  public final TextView textviewItemValueTitle;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private DialogFavouriteListItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogItemEditCancel, @NonNull Button buttonDialogItemEditConfirm,
      @NonNull EditText edittextDialogItemValue, @NonNull TextView textviewDialogItemEditTitle,
      @NonNull TextView textviewItemValueTitle) {
    this.rootView = rootView;
    this.buttonDialogItemEditCancel = buttonDialogItemEditCancel;
    this.buttonDialogItemEditConfirm = buttonDialogItemEditConfirm;
    this.edittextDialogItemValue = edittextDialogItemValue;
    this.textviewDialogItemEditTitle = textviewDialogItemEditTitle;
    this.textviewItemValueTitle = textviewItemValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavouriteListItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavouriteListItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take its layout params from it, while attaching stays a
    // separate step. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_favourite_list_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavouriteListItemEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // Lookups run cancel, confirm, value field, then the two titles. If both buttons are missing,
    // only button_dialog_item_edit_cancel is reported, because the first break ends the search.
    missingId: {
      id = R.id.button_dialog_item_edit_cancel;
      Button buttonDialogItemEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogItemEditCancel == null) {
        break missingId;
      }

      id = R.id.button_dialog_item_edit_confirm;
      Button buttonDialogItemEditConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogItemEditConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_dialog_item_value;
      EditText edittextDialogItemValue = ViewBindings.findChildViewById(rootView, id);
      if (edittextDialogItemValue == null) {
        break missingId;
      }

      id = R.id.textview_dialog_item_edit_title;
      TextView textviewDialogItemEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogItemEditTitle == null) {
        break missingId;
      }

      id = R.id.textview_item_value_title;
      TextView textviewItemValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemValueTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new DialogFavouriteListItemEditBinding((ConstraintLayout) rootView,
          buttonDialogItemEditCancel, buttonDialogItemEditConfirm, edittextDialogItemValue,
          textviewDialogItemEditTitle, textviewItemValueTitle);
    }
    // Builds a readable package:type/entry name from the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
