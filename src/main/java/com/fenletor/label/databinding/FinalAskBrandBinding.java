/*
 * Maps the final_ask_brand layout, whose LinearLayout root contains two radio buttons looked up by
 * id, to typed, final fields. bind looks up the first button and then the second. It builds the
 * binding only when both exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FinalAskBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton firstBrandBrandsPage;

  @NonNull
  public final RadioButton secondBrandBrandsPage;

  /**
   * The constructor is private, so both buttons have already been checked for null by bind.
   */
  private FinalAskBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton firstBrandBrandsPage, @NonNull RadioButton secondBrandBrandsPage) {
    this.rootView = rootView;
    this.firstBrandBrandsPage = firstBrandBrandsPage;
    this.secondBrandBrandsPage = secondBrandBrandsPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalAskBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are ignored until the caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalAskBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that bind gets the layout root. parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.final_ask_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalAskBrandBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.first_brand_brands_page;
      RadioButton firstBrandBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (firstBrandBrandsPage == null) {
        break missingId;
      }

      id = R.id.second_brand_brands_page;
      RadioButton secondBrandBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandBrandsPage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both buttons are found. A root of another type
      // throws a ClassCastException here.
      return new FinalAskBrandBinding((LinearLayout) rootView, firstBrandBrandsPage,
          secondBrandBrandsPage);
    }
    // Example: if first_brand_brands_page is found but second_brand_brands_page is not, id was
    // last set to R.id.second_brand_brands_page, so that name is the one that appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
