/*
 * Wraps the fragment_empty_print layout so callers reach its confirm button, four text views and a
 * nested CicleButtonsBinding as typed fields. inflate creates the view tree and hands its root to
 * bind, which can also take a root inflated elsewhere. bind checks the required ids in a fixed
 * order, wraps the cicle_buttons subtree in its own binding, and throws at the first id it cannot
 * find.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FragmentEmptyPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEmptyPrintConfirm;

  /**
   * Holds the binding built from the cicle_buttons view rather than that view itself.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtons;

  @NonNull
  public final TextView textviewEmptyPrintMinus;

  @NonNull
  public final TextView textviewEmptyPrintPlus;

  @NonNull
  public final TextView textviewEmptyPrintQuantity;

  @NonNull
  public final TextView textviewEmptyPrintTitle;

  private FragmentEmptyPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEmptyPrintConfirm, @NonNull CicleButtonsBinding cicleButtons,
      @NonNull TextView textviewEmptyPrintMinus, @NonNull TextView textviewEmptyPrintPlus,
      @NonNull TextView textviewEmptyPrintQuantity, @NonNull TextView textviewEmptyPrintTitle) {
    this.rootView = rootView;
    this.buttonEmptyPrintConfirm = buttonEmptyPrintConfirm;
    this.cicleButtons = cicleButtons;
    this.textviewEmptyPrintMinus = textviewEmptyPrintMinus;
    this.textviewEmptyPrintPlus = textviewEmptyPrintPlus;
    this.textviewEmptyPrintQuantity = textviewEmptyPrintQuantity;
    this.textviewEmptyPrintTitle = textviewEmptyPrintTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding the view below keeps bind's input the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_empty_print, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyPrintBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break exits this block id still holds the view
    // that was missing. The first missing view in this order is the one reported.
    missingId: {
      id = R.id.button_empty_print_confirm;
      Button buttonEmptyPrintConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmptyPrintConfirm == null) {
        break missingId;
      }

      id = R.id.cicle_buttons;
      // Found as a plain View and only wrapped once it is known to exist, so a missing
      // cicle_buttons id is reported like any other missing id.
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      // Built before the remaining four lookups, so if one of those later fails, this nested
      // binding is discarded along with the rest.
      CicleButtonsBinding binding_cicleButtons = CicleButtonsBinding.bind(cicleButtons);

      id = R.id.textview_empty_print_minus;
      TextView textviewEmptyPrintMinus = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyPrintMinus == null) {
        break missingId;
      }

      id = R.id.textview_empty_print_plus;
      TextView textviewEmptyPrintPlus = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyPrintPlus == null) {
        break missingId;
      }

      id = R.id.textview_empty_print_quantity;
      TextView textviewEmptyPrintQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyPrintQuantity == null) {
        break missingId;
      }

      id = R.id.textview_empty_print_title;
      TextView textviewEmptyPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyPrintTitle == null) {
        break missingId;
      }

      return new FragmentEmptyPrintBinding((ConstraintLayout) rootView, buttonEmptyPrintConfirm,
          binding_cicleButtons, textviewEmptyPrintMinus, textviewEmptyPrintPlus,
          textviewEmptyPrintQuantity, textviewEmptyPrintTitle);
    }
    // The numeric id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
