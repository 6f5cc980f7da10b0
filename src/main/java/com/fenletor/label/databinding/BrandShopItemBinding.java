/*
 * Typed holder for the views of the brand_shop_item layout. inflate builds the layout and passes
 * its root to bind. bind finds the four required children by id and either returns a binding with
 * final fields pointing at them, or throws naming the first missing id.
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

public final class BrandShopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandShopAddressBrandShopItem;

  @NonNull
  public final TextView brandShopCodeBrandShopItem;

  @NonNull
  public final TextView brandShopNameBrandShopItem;

  /**
   * Must be a LinearLayout: the lookup casts on assignment, so a view with this id but another
   * class throws ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final LinearLayout displayBoxBrandShopItem;

  private BrandShopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandShopAddressBrandShopItem,
      @NonNull TextView brandShopCodeBrandShopItem, @NonNull TextView brandShopNameBrandShopItem,
      @NonNull LinearLayout displayBoxBrandShopItem) {
    this.rootView = rootView;
    this.brandShopAddressBrandShopItem = brandShopAddressBrandShopItem;
    this.brandShopCodeBrandShopItem = brandShopCodeBrandShopItem;
    this.brandShopNameBrandShopItem = brandShopNameBrandShopItem;
    this.displayBoxBrandShopItem = displayBoxBrandShopItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root takes layout params from parent when one is given;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.brand_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandShopItemBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each of the four lookups, so a null result breaks out with id naming
    // that view; only when all four succeed is the return reached.
    missingId: {
      id = R.id.brand_shop_address_brand_shop_item;
      TextView brandShopAddressBrandShopItem = ViewBindings.findChildViewById(rootView, id);
      if (brandShopAddressBrandShopItem == null) {
        break missingId;
      }

      id = R.id.brand_shop_code_brand_shop_item;
      TextView brandShopCodeBrandShopItem = ViewBindings.findChildViewById(rootView, id);
      if (brandShopCodeBrandShopItem == null) {
        break missingId;
      }

      id = R.id.brand_shop_name_brand_shop_item;
      TextView brandShopNameBrandShopItem = ViewBindings.findChildViewById(rootView, id);
      if (brandShopNameBrandShopItem == null) {
        break missingId;
      }

      id = R.id.display_box_brand_shop_item;
      LinearLayout displayBoxBrandShopItem = ViewBindings.findChildViewById(rootView, id);
      if (displayBoxBrandShopItem == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind accepts only a tree whose root has that class.
      return new BrandShopItemBinding((LinearLayout) rootView, brandShopAddressBrandShopItem,
          brandShopCodeBrandShopItem, brandShopNameBrandShopItem, displayBoxBrandShopItem);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the message,
    // and getResourceName throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
