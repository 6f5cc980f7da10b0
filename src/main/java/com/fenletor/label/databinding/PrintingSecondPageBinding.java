/*
 * Inflates or binds the printing_second_page tree and holds typed references to its LinearLayout
 * root, a FlexboxLayout, a ListView and a title TextView. The one-argument inflate passes a null
 * parent and no attach. Both paths end in bind, the sole caller of the private constructor. bind
 * resolves the three children in the order flexbox, list, title, and creates the object only when
 * all three exist.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenletor.label.R;

public final class PrintingSecondPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexBoxPrintingSecondPage;

  @NonNull
  public final ListView listviewInSecondPage;

  @NonNull
  public final TextView secondPageTitlePringintPage;

  /**
   * Reached only from bind, after all three lookups succeed, so every field is non-null.
   */
  private PrintingSecondPageBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBoxPrintingSecondPage, @NonNull ListView listviewInSecondPage,
      @NonNull TextView secondPageTitlePringintPage) {
    this.rootView = rootView;
    this.flexBoxPrintingSecondPage = flexBoxPrintingSecondPage;
    this.listviewInSecondPage = listviewInSecondPage;
    this.secondPageTitlePringintPage = secondPageTitlePringintPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintingSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintingSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attachment happens through addView,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.printing_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintingSecondPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flex_box_printing_second_page;
      // The generic lookup casts at this assignment, so a view with this id of another type throws
      // ClassCastException rather than being treated as missing.
      FlexboxLayout flexBoxPrintingSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxPrintingSecondPage == null) {
        break missingId;
      }

      id = R.id.listview_in_second_page;
      ListView listviewInSecondPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewInSecondPage == null) {
        break missingId;
      }

      id = R.id.second_page_title_pringint_page;
      TextView secondPageTitlePringintPage = ViewBindings.findChildViewById(rootView, id);
      if (secondPageTitlePringintPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a missing child is
      // reported before a wrong root type.
      return new PrintingSecondPageBinding((LinearLayout) rootView, flexBoxPrintingSecondPage,
          listviewInSecondPage, secondPageTitlePringintPage);
    }
    // Lookup order fixes the reported id. If the flexbox and list exist but the title does not,
    // the message names second_page_title_pringint_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
