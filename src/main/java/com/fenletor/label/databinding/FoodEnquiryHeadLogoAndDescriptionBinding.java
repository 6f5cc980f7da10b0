/*
 * Binds the food_enquiry_head_logo_and_description layout, which has one required child, the title
 * TextView, under a LinearLayout root. inflate delegates to bind, and FoodEnquiryPageBinding calls
 * bind on its included header view.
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

public final class FoodEnquiryHeadLogoAndDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleEnquiryPage;

  private FoodEnquiryHeadLogoAndDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleEnquiryPage) {
    this.rootView = rootView;
    this.titleEnquiryPage = titleEnquiryPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEnquiryHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEnquiryHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_enquiry_head_logo_and_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEnquiryHeadLogoAndDescriptionBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; a missing title is reported right here with
    // its resource name.
    TextView titleEnquiryPage = ViewBindings.findChildViewById(rootView, R.id.title_enquiry_page);
    if (titleEnquiryPage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_enquiry_page);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the given root to be a LinearLayout; an included header whose root has
    // another class throws ClassCastException.
    return new FoodEnquiryHeadLogoAndDescriptionBinding((LinearLayout) rootView, titleEnquiryPage);
  }
}
