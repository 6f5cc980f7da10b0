/*
 * Inflates or binds one row of the printer list dialog and keeps typed references to its
 * LinearLayout root and two text views, one for location and one for name. Both inflate overloads
 * end in bind, the only caller of the private constructor. bind finds both children before
 * building the object, so a returned binding never holds a null field.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class PrinterItemForPrinterListViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView printerLocationPrinterItem;

  @NonNull
  public final TextView printerNamePrinterItem;

  /**
   * Private and reached only from bind, after both lookups have succeeded.
   */
  private PrinterItemForPrinterListViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView printerLocationPrinterItem, @NonNull TextView printerNamePrinterItem) {
    this.rootView = rootView;
    this.printerLocationPrinterItem = printerLocationPrinterItem;
    this.printerNamePrinterItem = printerNamePrinterItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterItemForPrinterListViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterItemForPrinterListViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.printer_item_for_printer_list_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterItemForPrinterListViewDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.printer_location_printer_item;
      // The generic lookup casts at this assignment, so a view with this id that is not a TextView
      // throws ClassCastException.
      TextView printerLocationPrinterItem = ViewBindings.findChildViewById(rootView, id);
      if (printerLocationPrinterItem == null) {
        break missingId;
      }

      id = R.id.printer_name_printer_item;
      TextView printerNamePrinterItem = ViewBindings.findChildViewById(rootView, id);
      if (printerNamePrinterItem == null) {
        break missingId;
      }

      return new PrinterItemForPrinterListViewDialogBinding((LinearLayout) rootView,
          printerLocationPrinterItem, printerNamePrinterItem);
    }
    // id names whichever lookup failed. If the location view exists but the name view does not,
    // the message carries printer_name_printer_item. getResourceName throws
    // Resources.NotFoundException for an id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
