/*
 * Inflates or binds the printing_first_page tree and holds typed references to its LinearLayout
 * root, a title TextView and a ListView. The one-argument inflate passes a null parent and no
 * attach. Both paths end in bind, the only route to the private constructor. bind finds the title
 * first and the list second before building the object.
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

public final class PrintingFirstPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstPageOfPrintingPageTitle;

  @NonNull
  public final ListView listviewInPrintingFirstPage;

  /**
   * Private. Instances exist only after bind has found both children.
   */
  private PrintingFirstPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstPageOfPrintingPageTitle,
      @NonNull ListView listviewInPrintingFirstPage) {
    this.rootView = rootView;
    this.firstPageOfPrintingPageTitle = firstPageOfPrintingPageTitle;
    this.listviewInPrintingFirstPage = listviewInPrintingFirstPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintingFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintingFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.printing_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintingFirstPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.first_page_of_printing_page_title;
      TextView firstPageOfPrintingPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstPageOfPrintingPageTitle == null) {
        break missingId;
      }

      id = R.id.listview_in_printing_first_page;
      // A view with this id that is not a ListView fails with ClassCastException at this
      // assignment instead of taking the missing-id path.
      ListView listviewInPrintingFirstPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewInPrintingFirstPage == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root surfaces only once both children have
      // been found.
      return new PrintingFirstPageBinding((LinearLayout) rootView, firstPageOfPrintingPageTitle,
          listviewInPrintingFirstPage);
    }
    // For example, if the title is present but the list is not, id still holds
    // listview_in_printing_first_page and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
