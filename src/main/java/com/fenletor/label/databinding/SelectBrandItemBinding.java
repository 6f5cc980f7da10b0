/*
 * Binds the select_brand_item layout, which holds two parallel brand entries, each with a
 * container, a radio button and an image. bind looks up the first entry's three views, then the
 * second's, and builds the binding only when all six exist. The first missing ID ends binding with
 * an exception naming it. The inflate methods only create the tree and delegate to bind.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class SelectBrandItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so another root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the first entry. Its radio button and image are looked up as separate IDs under
   * the same root, not under this container.
   */
  @NonNull
  public final LinearLayout firstBrandBrandsPageItem;

  @NonNull
  public final RadioButton firstBrandRadioButtonInBrandsPageItem;

  @NonNull
  public final ImageView firstImageViewInBrandsPageItem;

  /**
   * Container of the second entry, checked only after all three views of the first entry were
   * found.
   */
  @NonNull
  public final LinearLayout secondBrandBrandsPageItem;

  @NonNull
  public final RadioButton secondBrandRadioButtonInBrandsPageItem;

  @NonNull
  public final ImageView secondImageViewInBrandsPageItem;

  /**
   * Private. bind calls it only after all six views have passed their null checks.
   */
  private SelectBrandItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstBrandBrandsPageItem,
      @NonNull RadioButton firstBrandRadioButtonInBrandsPageItem,
      @NonNull ImageView firstImageViewInBrandsPageItem,
      @NonNull LinearLayout secondBrandBrandsPageItem,
      @NonNull RadioButton secondBrandRadioButtonInBrandsPageItem,
      @NonNull ImageView secondImageViewInBrandsPageItem) {
    this.rootView = rootView;
    this.firstBrandBrandsPageItem = firstBrandBrandsPageItem;
    this.firstBrandRadioButtonInBrandsPageItem = firstBrandRadioButtonInBrandsPageItem;
    this.firstImageViewInBrandsPageItem = firstImageViewInBrandsPageItem;
    this.secondBrandBrandsPageItem = secondBrandBrandsPageItem;
    this.secondBrandRadioButtonInBrandsPageItem = secondBrandRadioButtonInBrandsPageItem;
    this.secondImageViewInBrandsPageItem = secondImageViewInBrandsPageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the layout_ attributes of the XML root are dropped until the view is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static SelectBrandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root, which bind requires for its search and cast.
    View root = inflater.inflate(R.layout.select_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBrandItemBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup. It is declared outside the labeled block so the throw can still
    // read it after a break.
    int id;
    // Lookups run in the order of the fields. Each failure jumps past the return straight to the
    // throw.
    missingId: {
      id = R.id.first_brand_brands_page_item;
      LinearLayout firstBrandBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (firstBrandBrandsPageItem == null) {
        break missingId;
      }

      id = R.id.first_brand_radio_button_in_brands_page_item;
      // The typed assignment casts the found view, so a view with this ID that is not a
      // RadioButton raises ClassCastException rather than returning null.
      RadioButton firstBrandRadioButtonInBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (firstBrandRadioButtonInBrandsPageItem == null) {
        break missingId;
      }

      id = R.id.first_image_view_in_brands_page_item;
      ImageView firstImageViewInBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (firstImageViewInBrandsPageItem == null) {
        break missingId;
      }

      id = R.id.second_brand_brands_page_item;
      LinearLayout secondBrandBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandBrandsPageItem == null) {
        break missingId;
      }

      id = R.id.second_brand_radio_button_in_brands_page_item;
      RadioButton secondBrandRadioButtonInBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (secondBrandRadioButtonInBrandsPageItem == null) {
        break missingId;
      }

      id = R.id.second_image_view_in_brands_page_item;
      ImageView secondImageViewInBrandsPageItem = ViewBindings.findChildViewById(rootView, id);
      if (secondImageViewInBrandsPageItem == null) {
        break missingId;
      }

      // All six views exist. The cast assumes the root passed to bind is a LinearLayout.
      return new SelectBrandItemBinding((LinearLayout) rootView, firstBrandBrandsPageItem,
          firstBrandRadioButtonInBrandsPageItem, firstImageViewInBrandsPageItem,
          secondBrandBrandsPageItem, secondBrandRadioButtonInBrandsPageItem,
          secondImageViewInBrandsPageItem);
    }
    // Example: if only the second image is absent, five lookups succeed, id holds
    // R.id.second_image_view_in_brands_page_item, and the message ends in
    // id/second_image_view_in_brands_page_item.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException naming the resource, so the failure shows up at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
