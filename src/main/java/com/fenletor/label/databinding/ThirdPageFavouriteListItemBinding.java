/*
 * Binds the third_page_favourite_list_item layout to final fields for its eight required child
 * views: six TextViews and two FrameLayouts. Either inflate overload inflates the layout and hands
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind finds each
 * child in a fixed order and constructs the binding once all eight are present; otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ThirdPageFavouriteListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view bind received, cast to LinearLayout, so it is the
   * view under which all the other fields were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createDateThirdPageItem;

  @NonNull
  public final TextView createPersonThirdPageItem;

  @NonNull
  public final FrameLayout detailButtonThirdPageFavouriteItemPage;

  @NonNull
  public final TextView detailTvThirdPage;

  @NonNull
  public final TextView favouriteListNameThirdPageItem;

  @NonNull
  public final TextView idNumberThirdPageItem;

  @NonNull
  public final FrameLayout selectButtonThirdPageFavouriteListItem;

  @NonNull
  public final TextView selectThirdPage;

  private ThirdPageFavouriteListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createDateThirdPageItem, @NonNull TextView createPersonThirdPageItem,
      @NonNull FrameLayout detailButtonThirdPageFavouriteItemPage,
      @NonNull TextView detailTvThirdPage, @NonNull TextView favouriteListNameThirdPageItem,
      @NonNull TextView idNumberThirdPageItem,
      @NonNull FrameLayout selectButtonThirdPageFavouriteListItem,
      @NonNull TextView selectThirdPage) {
    this.rootView = rootView;
    this.createDateThirdPageItem = createDateThirdPageItem;
    this.createPersonThirdPageItem = createPersonThirdPageItem;
    this.detailButtonThirdPageFavouriteItemPage = detailButtonThirdPageFavouriteItemPage;
    this.detailTvThirdPage = detailTvThirdPage;
    this.favouriteListNameThirdPageItem = favouriteListNameThirdPageItem;
    this.idNumberThirdPageItem = idNumberThirdPageItem;
    this.selectButtonThirdPageFavouriteListItem = selectButtonThirdPageFavouriteListItem;
    this.selectThirdPage = selectThirdPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPageFavouriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container at inflation time
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPageFavouriteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself for bind; attaching, if asked, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.third_page_favourite_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPageFavouriteListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On any null lookup the break skips the constructor call and falls through to the throw, with
    // id naming the view that failed.
    missingId: {
      id = R.id.create_date_third_page_item;
      TextView createDateThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (createDateThirdPageItem == null) {
        break missingId;
      }

      id = R.id.create_person_third_page_item;
      TextView createPersonThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (createPersonThirdPageItem == null) {
        break missingId;
      }

      id = R.id.detail_button_third_page_favourite_item_page;
      FrameLayout detailButtonThirdPageFavouriteItemPage = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonThirdPageFavouriteItemPage == null) {
        break missingId;
      }

      id = R.id.detail_tv_third_page;
      TextView detailTvThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (detailTvThirdPage == null) {
        break missingId;
      }

      id = R.id.favourite_list_name_third_page_item;
      TextView favouriteListNameThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (favouriteListNameThirdPageItem == null) {
        break missingId;
      }

      id = R.id.id_number_third_page_item;
      TextView idNumberThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (idNumberThirdPageItem == null) {
        break missingId;
      }

      // Example: if every lookup above succeeds but this FrameLayout is absent, id is
      // R.id.select_button_third_page_favourite_list_item when the break runs, and the last lookup
      // is never made.
      id = R.id.select_button_third_page_favourite_list_item;
      FrameLayout selectButtonThirdPageFavouriteListItem = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonThirdPageFavouriteListItem == null) {
        break missingId;
      }

      id = R.id.select_third_page;
      TextView selectThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (selectThirdPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when
      // every child was found.
      return new ThirdPageFavouriteListItemBinding((LinearLayout) rootView, createDateThirdPageItem,
          createPersonThirdPageItem, detailButtonThirdPageFavouriteItemPage, detailTvThirdPage,
          favouriteListNameThirdPageItem, idNumberThirdPageItem,
          selectButtonThirdPageFavouriteListItem, selectThirdPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
