/*
 * Wraps the item layout so callers reach its two buttons and one text view as typed fields, either
 * by inflating the layout or by binding an existing root; bind fails with the name of the first
 * required id it cannot find.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addItemItemPage;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final TextView itemTextview;

  /**
   * Private so every instance comes from bind after all three views were found. The two Button
   * parameters can be swapped without a compile error, so argument order matters.
   */
  private ItemBinding(@NonNull LinearLayout rootView, @NonNull Button addItemItemPage,
      @NonNull Button itemButton, @NonNull TextView itemTextview) {
    this.rootView = rootView;
    this.addItemItemPage = addItemItemPage;
    this.itemButton = itemButton;
    this.itemTextview = itemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding the view by hand makes bind always receive the layout root;
    // attaching needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its id first. If item_button is missing,
    // add_item_item_page succeeds, the second lookup breaks, and item_button is named in the
    // message.
    missingId: {
      id = R.id.add_item_item_page;
      Button addItemItemPage = ViewBindings.findChildViewById(rootView, id);
      if (addItemItemPage == null) {
        break missingId;
      }

      id = R.id.item_button;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_textview;
      TextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      return new ItemBinding((LinearLayout) rootView, addItemItemPage, itemButton, itemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
