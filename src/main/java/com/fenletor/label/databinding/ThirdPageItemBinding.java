/*
 * Binds the third_page_item layout, whose root must be a LinearLayout, to final fields for its six
 * required TextViews. inflate inflates the layout and passes the root to bind. bind looks up each
 * TextView in a fixed order and either builds the binding with all six or throws, naming the first
 * id that is missing.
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

public final class ThirdPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addItemToFavouriteListItemThirdPageItem;

  @NonNull
  public final TextView canChangePeriodThirdPageItem;

  @NonNull
  public final TextView foodNameThirdPageItem;

  @NonNull
  public final TextView periodThirdPageItem;

  @NonNull
  public final TextView printButtonInThirdPageItem;

  @NonNull
  public final TextView timeTypeTvPrintingThirdPage;

  private ThirdPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addItemToFavouriteListItemThirdPageItem,
      @NonNull TextView canChangePeriodThirdPageItem, @NonNull TextView foodNameThirdPageItem,
      @NonNull TextView periodThirdPageItem, @NonNull TextView printButtonInThirdPageItem,
      @NonNull TextView timeTypeTvPrintingThirdPage) {
    this.rootView = rootView;
    this.addItemToFavouriteListItemThirdPageItem = addItemToFavouriteListItemThirdPageItem;
    this.canChangePeriodThirdPageItem = canChangePeriodThirdPageItem;
    this.foodNameThirdPageItem = foodNameThirdPageItem;
    this.periodThirdPageItem = periodThirdPageItem;
    this.printButtonInThirdPageItem = printButtonInThirdPageItem;
    this.timeTypeTvPrintingThirdPage = timeTypeTvPrintingThirdPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root rather than parent, while parent,
    // when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.third_page_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPageItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break lands after this block, so the return below runs only when all six lookups
    // succeed, and id then plays no part.
    missingId: {
      id = R.id.add_item_to_favourite_list_item_third_page_item;
      TextView addItemToFavouriteListItemThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (addItemToFavouriteListItemThirdPageItem == null) {
        break missingId;
      }

      id = R.id.can_change_period_third_page_item;
      TextView canChangePeriodThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (canChangePeriodThirdPageItem == null) {
        break missingId;
      }

      id = R.id.food_name_third_page_item;
      TextView foodNameThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (foodNameThirdPageItem == null) {
        break missingId;
      }

      id = R.id.period_third_page_item;
      TextView periodThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (periodThirdPageItem == null) {
        break missingId;
      }

      // Example: if only this view is missing, the first four lookups pass, id is set to
      // R.id.print_button_in_third_page_item, and the final lookup for
      // time_type_tv_printing_third_page is never attempted.
      id = R.id.print_button_in_third_page_item;
      TextView printButtonInThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (printButtonInThirdPageItem == null) {
        break missingId;
      }

      id = R.id.time_type_tv_printing_third_page;
      TextView timeTypeTvPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeTvPrintingThirdPage == null) {
        break missingId;
      }

      // Throws ClassCastException instead of building the binding if the bound root is not a
      // LinearLayout.
      return new ThirdPageItemBinding((LinearLayout) rootView, addItemToFavouriteListItemThirdPageItem,
          canChangePeriodThirdPageItem, foodNameThirdPageItem, periodThirdPageItem,
          printButtonInThirdPageItem, timeTypeTvPrintingThirdPage);
    }
    // getResourceName gives the full package:id/entry name for id, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
