/*
 * Inflates or binds the printer_list_dialog tree and keeps typed references to its LinearLayout
 * root, a TextView and a ListView. Both inflate overloads end in bind. bind checks both children
 * before calling the private constructor, so every binding it returns has both fields set.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class PrinterListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discoverNoPrinter;

  @NonNull
  public final ListView listviewPrinterListDialog;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private PrinterListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discoverNoPrinter, @NonNull ListView listviewPrinterListDialog) {
    this.rootView = rootView;
    this.discoverNoPrinter = discoverNoPrinter;
    this.listviewPrinterListDialog = listviewPrinterListDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies layout params during inflation. Attachment happens only through
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.printer_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterListDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.discover_no_printer;
      TextView discoverNoPrinter = ViewBindings.findChildViewById(rootView, id);
      if (discoverNoPrinter == null) {
        break missingId;
      }

      id = R.id.listview_printer_list_dialog;
      // Lookup order decides which id is reported when both views are missing: discover_no_printer
      // is checked first, so it is the one named.
      ListView listviewPrinterListDialog = ViewBindings.findChildViewById(rootView, id);
      if (listviewPrinterListDialog == null) {
        break missingId;
      }

      return new PrinterListDialogBinding((LinearLayout) rootView, discoverNoPrinter,
          listviewPrinterListDialog);
    }
    // Turns the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
