/*
 * Inflates or binds one printing_first_page_item view and keeps typed references to its
 * LinearLayout root, a FlexboxLayout from the Google flexbox library and a label TextView. Both
 * inflate overloads end in bind, which alone calls the private constructor, and only once both
 * children are found.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenletor.label.R;

public final class PrintingFirstPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxPrintingFirstPageItem;

  @NonNull
  public final TextView printingPageFirstPageItemLabel;

  /**
   * Only bind reaches this, after both lookups have returned non-null views.
   */
  private PrintingFirstPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexboxPrintingFirstPageItem,
      @NonNull TextView printingPageFirstPageItemLabel) {
    this.rootView = rootView;
    this.flexboxPrintingFirstPageItem = flexboxPrintingFirstPageItem;
    this.printingPageFirstPageItemLabel = printingPageFirstPageItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintingFirstPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes produce no layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintingFirstPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params here. Attachment comes from addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.printing_first_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintingFirstPageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flexbox_printing_first_page_item;
      // The generic lookup casts to FlexboxLayout at this assignment. A different view type under
      // this id throws ClassCastException.
      FlexboxLayout flexboxPrintingFirstPageItem = ViewBindings.findChildViewById(rootView, id);
      if (flexboxPrintingFirstPageItem == null) {
        break missingId;
      }

      id = R.id.printing_page_first_page_item_label;
      TextView printingPageFirstPageItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (printingPageFirstPageItemLabel == null) {
        break missingId;
      }

      return new PrintingFirstPageItemBinding((LinearLayout) rootView,
          flexboxPrintingFirstPageItem, printingPageFirstPageItemLabel);
    }
    // id holds the last id tried. If the flexbox is missing, the label lookup never runs and the
    // message names flexbox_printing_first_page_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
