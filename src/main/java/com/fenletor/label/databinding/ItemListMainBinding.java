/*
 * Wraps the item_list_main layout so callers reach its list view, four buttons and two text views
 * as typed fields. The layout is either inflated here and handed to bind, or an already inflated
 * root goes to bind directly. bind looks up all seven required ids in a fixed order and throws at
 * the first missing one, so a returned instance never has a null field.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ItemListMainBinding implements ViewBinding {
  /**
   * Reached through getRoot, whose override narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearAllItemListMainPage;

  @NonNull
  public final ListView itemListListViewItemListMainPage;

  @NonNull
  public final TextView noItemIndicatorItemListMainPage;

  @NonNull
  public final Button printAllItemListMainPage;

  @NonNull
  public final TextView printerStatusDisplayItemListMainPage;

  @NonNull
  public final Button refreshButtonItemListMainPages;

  @NonNull
  public final Button saveAsItemListMain;

  /**
   * Private so only bind, after every lookup succeeded, can construct it. The four Button and two
   * TextView parameters each share a type, so their argument order must match the field order or
   * views land in the wrong fields.
   */
  private ItemListMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearAllItemListMainPage, @NonNull ListView itemListListViewItemListMainPage,
      @NonNull TextView noItemIndicatorItemListMainPage, @NonNull Button printAllItemListMainPage,
      @NonNull TextView printerStatusDisplayItemListMainPage,
      @NonNull Button refreshButtonItemListMainPages, @NonNull Button saveAsItemListMain) {
    this.rootView = rootView;
    this.clearAllItemListMainPage = clearAllItemListMainPage;
    this.itemListListViewItemListMainPage = itemListListViewItemListMainPage;
    this.noItemIndicatorItemListMainPage = noItemIndicatorItemListMainPage;
    this.printAllItemListMainPage = printAllItemListMainPage;
    this.printerStatusDisplayItemListMainPage = printerStatusDisplayItemListMainPage;
    this.refreshButtonItemListMainPages = refreshButtonItemListMainPages;
    this.saveAsItemListMain = saveAsItemListMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_list_main, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. For example, if
    // only save_as_item_list_main is absent, six lookups succeed, the seventh breaks, and that id
    // ends up in the message.
    missingId: {
      id = R.id.clear_all_item_list_main_page;
      Button clearAllItemListMainPage = ViewBindings.findChildViewById(rootView, id);
      if (clearAllItemListMainPage == null) {
        break missingId;
      }

      id = R.id.item_list_list_view_item_list_main_page;
      ListView itemListListViewItemListMainPage = ViewBindings.findChildViewById(rootView, id);
      if (itemListListViewItemListMainPage == null) {
        break missingId;
      }

      id = R.id.no_item_indicator_item_list_main_page;
      TextView noItemIndicatorItemListMainPage = ViewBindings.findChildViewById(rootView, id);
      if (noItemIndicatorItemListMainPage == null) {
        break missingId;
      }

      id = R.id.print_all_item_list_main_page;
      Button printAllItemListMainPage = ViewBindings.findChildViewById(rootView, id);
      if (printAllItemListMainPage == null) {
        break missingId;
      }

      id = R.id.printer_status_display_item_list_main_page;
      TextView printerStatusDisplayItemListMainPage = ViewBindings.findChildViewById(rootView, id);
      if (printerStatusDisplayItemListMainPage == null) {
        break missingId;
      }

      id = R.id.refresh_button_item_list_main_pages;
      Button refreshButtonItemListMainPages = ViewBindings.findChildViewById(rootView, id);
      if (refreshButtonItemListMainPages == null) {
        break missingId;
      }

      id = R.id.save_as_item_list_main;
      Button saveAsItemListMain = ViewBindings.findChildViewById(rootView, id);
      if (saveAsItemListMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ItemListMainBinding((LinearLayout) rootView, clearAllItemListMainPage,
          itemListListViewItemListMainPage, noItemIndicatorItemListMainPage,
          printAllItemListMainPage, printerStatusDisplayItemListMainPage,
          refreshButtonItemListMainPages, saveAsItemListMain);
    }
    // getResourceName gives the readable package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
