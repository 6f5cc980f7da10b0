/*
 * Wraps the food_enquiry_page_item layout so callers reach its six required child views as typed
 * fields. Callers either inflate the layout, which then hands the new root to bind, or pass an
 * already inflated root to bind directly. bind resolves each id in a fixed order and gives up at
 * the first missing one, so a returned instance always has every field set.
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

public final class FoodEnquiryPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addToFavouriteButtonEnquiryPage;

  @NonNull
  public final TextView addToFavouriteTvButtonEnquiryPage;

  @NonNull
  public final TextView canChangePeriodThirdPageItem;

  @NonNull
  public final TextView foodNameThirdPageItem;

  @NonNull
  public final TextView periodThirdPageItem;

  @NonNull
  public final TextView timeTypeThirdPageItem;

  /**
   * Private so instances come only from bind. All five TextView parameters share a type, so
   * swapping two of them still compiles but wires the fields to the wrong views.
   */
  private FoodEnquiryPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addToFavouriteButtonEnquiryPage,
      @NonNull TextView addToFavouriteTvButtonEnquiryPage,
      @NonNull TextView canChangePeriodThirdPageItem, @NonNull TextView foodNameThirdPageItem,
      @NonNull TextView periodThirdPageItem, @NonNull TextView timeTypeThirdPageItem) {
    this.rootView = rootView;
    this.addToFavouriteButtonEnquiryPage = addToFavouriteButtonEnquiryPage;
    this.addToFavouriteTvButtonEnquiryPage = addToFavouriteTvButtonEnquiryPage;
    this.canChangePeriodThirdPageItem = canChangePeriodThirdPageItem;
    this.foodNameThirdPageItem = foodNameThirdPageItem;
    this.periodThirdPageItem = periodThirdPageItem;
    this.timeTypeThirdPageItem = timeTypeThirdPageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEnquiryPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEnquiryPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below. This makes the returned view
    // the layout's own root rather than parent; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.food_enquiry_page_item, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEnquiryPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. If only food_name_third_page_item is absent, three lookups succeed, the fourth
    // breaks, and that id is reported.
    missingId: {
      id = R.id.add_to_favourite_button_enquiry_page;
      LinearLayout addToFavouriteButtonEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (addToFavouriteButtonEnquiryPage == null) {
        break missingId;
      }

      id = R.id.add_to_favourite_tv_button_enquiry_page;
      TextView addToFavouriteTvButtonEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (addToFavouriteTvButtonEnquiryPage == null) {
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

      id = R.id.time_type_third_page_item;
      TextView timeTypeThirdPageItem = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeThirdPageItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FoodEnquiryPageItemBinding((LinearLayout) rootView, addToFavouriteButtonEnquiryPage,
          addToFavouriteTvButtonEnquiryPage, canChangePeriodThirdPageItem, foodNameThirdPageItem,
          periodThirdPageItem, timeTypeThirdPageItem);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
