/*
 * Binds the seven required child views of the set_item_quantity_dialog layout to typed fields. The
 * inflate methods inflate the layout and pass the root to bind. bind looks up each child by id in
 * order and either builds an immutable binding or throws a NullPointerException naming the first
 * missing id. The binding holds only view references; it keeps no quantity value of its own.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * One instance per inflated dialog tree. The root and seven fields are final and non-null, so
 * callers can use them without null checks.
 */
public final class SetItemQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButtonInQuantityDialog;

  @NonNull
  public final TextView minusQuantityDialog;

  @NonNull
  public final FrameLayout okButtonQuantityDialog;

  @NonNull
  public final TextView okSetItemQuantityDialog;

  @NonNull
  public final TextView pleaseSelectQuantitySetItemQuantityDialog;

  @NonNull
  public final TextView plusQuantityDialog;

  @NonNull
  public final TextView quantityQuantityDialog;

  /**
   * Only bind constructs instances, passing views it has already checked for null. The argument
   * order in bind must match this parameter order.
   */
  private SetItemQuantityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButtonInQuantityDialog, @NonNull TextView minusQuantityDialog,
      @NonNull FrameLayout okButtonQuantityDialog, @NonNull TextView okSetItemQuantityDialog,
      @NonNull TextView pleaseSelectQuantitySetItemQuantityDialog,
      @NonNull TextView plusQuantityDialog, @NonNull TextView quantityQuantityDialog) {
    this.rootView = rootView;
    this.closeButtonInQuantityDialog = closeButtonInQuantityDialog;
    this.minusQuantityDialog = minusQuantityDialog;
    this.okButtonQuantityDialog = okButtonQuantityDialog;
    this.okSetItemQuantityDialog = okSetItemQuantityDialog;
    this.pleaseSelectQuantitySetItemQuantityDialog = pleaseSelectQuantitySetItemQuantityDialog;
    this.plusQuantityDialog = plusQuantityDialog;
    this.quantityQuantityDialog = quantityQuantityDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant: the root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetItemQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned root is the
    // dialog's own RelativeLayout. Attaching happens below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.set_item_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetItemQuantityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the code after this block. The last id assigned
    // identifies the missing view. If plus_quantity_dialog is absent, for instance, the first five
    // lookups succeed and the throw reports that id.
    missingId: {
      id = R.id.close_button_in_quantity_dialog;
      ImageView closeButtonInQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonInQuantityDialog == null) {
        break missingId;
      }

      id = R.id.minus_quantity_dialog;
      TextView minusQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (minusQuantityDialog == null) {
        break missingId;
      }

      id = R.id.ok_button_quantity_dialog;
      FrameLayout okButtonQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonQuantityDialog == null) {
        break missingId;
      }

      id = R.id.ok_set_item_quantity_dialog;
      TextView okSetItemQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (okSetItemQuantityDialog == null) {
        break missingId;
      }

      id = R.id.please_select_quantity_set_item_quantity_dialog;
      TextView pleaseSelectQuantitySetItemQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelectQuantitySetItemQuantityDialog == null) {
        break missingId;
      }

      id = R.id.plus_quantity_dialog;
      TextView plusQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (plusQuantityDialog == null) {
        break missingId;
      }

      id = R.id.quantity_quantity_Dialog;
      TextView quantityQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (quantityQuantityDialog == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a RelativeLayout fails at
      // this cast instead of producing the missing-view error.
      return new SetItemQuantityDialogBinding((RelativeLayout) rootView,
          closeButtonInQuantityDialog, minusQuantityDialog, okButtonQuantityDialog,
          okSetItemQuantityDialog, pleaseSelectQuantitySetItemQuantityDialog, plusQuantityDialog,
          quantityQuantityDialog);
    }
    // Resolves the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
