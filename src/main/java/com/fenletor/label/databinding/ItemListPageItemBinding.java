/*
 * Wraps the item_list_page_item layout so callers reach its name text view and remove button as
 * typed fields, by inflating the layout or binding an existing root; bind throws with the name of
 * the first required id it cannot find.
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

public final class ItemListPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNameItemListPage;

  @NonNull
  public final Button removeItemItemListPage;

  /**
   * Private so only bind, after both lookups succeeded, constructs instances.
   */
  private ItemListPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNameItemListPage, @NonNull Button removeItemItemListPage) {
    this.rootView = rootView;
    this.itemNameItemListPage = itemNameItemListPage;
    this.removeItemItemListPage = removeItemItemListPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; an attaching call needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup. If item_name_item_list_page is missing, the block breaks at
    // once and that id is reported even when the button is also absent.
    missingId: {
      id = R.id.item_name_item_list_page;
      TextView itemNameItemListPage = ViewBindings.findChildViewById(rootView, id);
      if (itemNameItemListPage == null) {
        break missingId;
      }

      id = R.id.remove_item_item_list_page;
      Button removeItemItemListPage = ViewBindings.findChildViewById(rootView, id);
      if (removeItemItemListPage == null) {
        break missingId;
      }

      return new ItemListPageItemBinding((LinearLayout) rootView, itemNameItemListPage,
          removeItemItemListPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
