/*
 * Inflates or binds the printing_head_logo_and_description tree and keeps typed references to its
 * LinearLayout root and one title TextView. Both inflate overloads end in bind. bind builds the
 * object only when the title is found, and otherwise throws NullPointerException naming its id.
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

public final class PrintingHeadLogoAndDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView printingTitlePrintingHeader;

  /**
   * Private. bind is the only caller and passes a title it has already found.
   */
  private PrintingHeadLogoAndDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView printingTitlePrintingHeader) {
    this.rootView = rootView;
    this.printingTitlePrintingHeader = printingTitlePrintingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintingHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintingHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.printing_head_logo_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintingHeadLogoAndDescriptionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.printing_title_printing_header;
      // A view under this id that is not a TextView throws ClassCastException at this assignment.
      TextView printingTitlePrintingHeader = ViewBindings.findChildViewById(rootView, id);
      if (printingTitlePrintingHeader == null) {
        break missingId;
      }

      return new PrintingHeadLogoAndDescriptionBinding((LinearLayout) rootView,
          printingTitlePrintingHeader);
    }
    // With a single lookup, id can only be printing_title_printing_header here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
