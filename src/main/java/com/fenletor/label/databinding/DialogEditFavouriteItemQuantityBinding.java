/*
 * Binds the dialog_edit_favourite_item_quantity layout, rooted in a ConstraintLayout, to six typed
 * views: a confirm Button, a cancel ImageView and four TextViews. inflate builds the tree from the
 * layout resource and passes it to bind. bind can also be called on a tree inflated elsewhere.
 * bind looks up the IDs in a fixed order and returns a binding only when all six exist, so callers
 * can use each field without null checks.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class DialogEditFavouriteItemQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDialogItemQuantityConfirm;

  /**
   * Typed as ImageView. The lookup returns whatever view carries this ID, so if the layout used
   * another view type the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView imageviewDialogItemQuantityCancel;

  @NonNull
  public final TextView textviewDialogItemQuantityMinus;

  @NonNull
  public final TextView textviewDialogItemQuantityPlus;

  /**
   * The binding exposes only the view that shows the quantity. It keeps no numeric value of its
   * own.
   */
  @NonNull
  public final TextView textviewDialogItemQuantityQuantity;

  @NonNull
  public final TextView textviewDialogItemQuantityTitle;

  /**
   * Private; instances come only from bind, after all six views are confirmed non-null.
   */
  private DialogEditFavouriteItemQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDialogItemQuantityConfirm,
      @NonNull ImageView imageviewDialogItemQuantityCancel,
      @NonNull TextView textviewDialogItemQuantityMinus,
      @NonNull TextView textviewDialogItemQuantityPlus,
      @NonNull TextView textviewDialogItemQuantityQuantity,
      @NonNull TextView textviewDialogItemQuantityTitle) {
    this.rootView = rootView;
    this.buttonDialogItemQuantityConfirm = buttonDialogItemQuantityConfirm;
    this.imageviewDialogItemQuantityCancel = imageviewDialogItemQuantityCancel;
    this.textviewDialogItemQuantityMinus = textviewDialogItemQuantityMinus;
    this.textviewDialogItemQuantityPlus = textviewDialogItemQuantityPlus;
    this.textviewDialogItemQuantityQuantity = textviewDialogItemQuantityQuantity;
    this.textviewDialogItemQuantityTitle = textviewDialogItemQuantityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFavouriteItemQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFavouriteItemQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the root itself. The explicit addView below
    // attaches it when asked and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_favourite_item_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFavouriteItemQuantityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that was null, and the
    // remaining lookups are not attempted.
    missingId: {
      id = R.id.button_dialog_item_quantity_confirm;
      Button buttonDialogItemQuantityConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogItemQuantityConfirm == null) {
        break missingId;
      }

      id = R.id.imageview_dialog_item_quantity_cancel;
      ImageView imageviewDialogItemQuantityCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogItemQuantityCancel == null) {
        break missingId;
      }

      id = R.id.textview_dialog_item_quantity_minus;
      TextView textviewDialogItemQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogItemQuantityMinus == null) {
        break missingId;
      }

      id = R.id.textview_dialog_item_quantity_plus;
      TextView textviewDialogItemQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogItemQuantityPlus == null) {
        break missingId;
      }

      id = R.id.textview_dialog_item_quantity_quantity;
      TextView textviewDialogItemQuantityQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogItemQuantityQuantity == null) {
        break missingId;
      }

      id = R.id.textview_dialog_item_quantity_title;
      TextView textviewDialogItemQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogItemQuantityTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new DialogEditFavouriteItemQuantityBinding((ConstraintLayout) rootView,
          buttonDialogItemQuantityConfirm, imageviewDialogItemQuantityCancel,
          textviewDialogItemQuantityMinus, textviewDialogItemQuantityPlus,
          textviewDialogItemQuantityQuantity, textviewDialogItemQuantityTitle);
    }
    // getResourceName turns the missing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
