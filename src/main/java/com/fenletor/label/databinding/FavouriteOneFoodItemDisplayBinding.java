/*
 * Maps the views of the favourite_one_food_item_display layout to typed, final fields so that
 * callers can reach them without their own findViewById calls. Callers either inflate the layout
 * with one of the two inflate methods, which both end in bind, or pass an already inflated tree
 * straight to bind. bind looks up fourteen child views by id in a fixed order. It builds an
 * instance only when every one of them is found, so a constructed binding never holds a null view.
 * The root passed to bind must be a LinearLayout, because bind casts it to that type.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Instances never change after construction: every view reference is final and is assigned once by
 * the private constructor, and only bind calls that constructor.
 */
public final class FavouriteOneFoodItemDisplayBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. It is kept private and is exposed only through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButtonAddComfirmPage;

  @NonNull
  public final TextView favouriteListNameAddoneFoodConfirmDialog;

  @NonNull
  public final TextView favouriteNameFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView foodCategoryFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView foodNameFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView itemCategoryAddAFoodConfirmDialog;

  @NonNull
  public final TextView itemNameAddAFoodConfirmDialog;

  /**
   * The declared type is FrameLayout, unlike the other text and image fields. If the view with
   * this id is of another class, bind fails with a ClassCastException instead of returning.
   */
  @NonNull
  public final FrameLayout okButtonQuantityDialog;

  @NonNull
  public final TextView okFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView quantityFavouriteOneFoodConfirmDialog;

  @NonNull
  public final TextView quantityFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView storageCategoryFavouriteOneFoodItemDisplayPage;

  @NonNull
  public final TextView storageLocationAddAFoodConfirmDialog;

  @NonNull
  public final TextView titleFavouriteOneFoodItemDisplayDialog;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null. The constructor stores the arguments without checking them again.
   */
  private FavouriteOneFoodItemDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButtonAddComfirmPage,
      @NonNull TextView favouriteListNameAddoneFoodConfirmDialog,
      @NonNull TextView favouriteNameFavouriteOneFoodItemDisplayPage,
      @NonNull TextView foodCategoryFavouriteOneFoodItemDisplayPage,
      @NonNull TextView foodNameFavouriteOneFoodItemDisplayPage,
      @NonNull TextView itemCategoryAddAFoodConfirmDialog,
      @NonNull TextView itemNameAddAFoodConfirmDialog, @NonNull FrameLayout okButtonQuantityDialog,
      @NonNull TextView okFavouriteOneFoodItemDisplayPage,
      @NonNull TextView quantityFavouriteOneFoodConfirmDialog,
      @NonNull TextView quantityFavouriteOneFoodItemDisplayPage,
      @NonNull TextView storageCategoryFavouriteOneFoodItemDisplayPage,
      @NonNull TextView storageLocationAddAFoodConfirmDialog,
      @NonNull TextView titleFavouriteOneFoodItemDisplayDialog) {
    this.rootView = rootView;
    this.closeButtonAddComfirmPage = closeButtonAddComfirmPage;
    this.favouriteListNameAddoneFoodConfirmDialog = favouriteListNameAddoneFoodConfirmDialog;
    this.favouriteNameFavouriteOneFoodItemDisplayPage = favouriteNameFavouriteOneFoodItemDisplayPage;
    this.foodCategoryFavouriteOneFoodItemDisplayPage = foodCategoryFavouriteOneFoodItemDisplayPage;
    this.foodNameFavouriteOneFoodItemDisplayPage = foodNameFavouriteOneFoodItemDisplayPage;
    this.itemCategoryAddAFoodConfirmDialog = itemCategoryAddAFoodConfirmDialog;
    this.itemNameAddAFoodConfirmDialog = itemNameAddAFoodConfirmDialog;
    this.okButtonQuantityDialog = okButtonQuantityDialog;
    this.okFavouriteOneFoodItemDisplayPage = okFavouriteOneFoodItemDisplayPage;
    this.quantityFavouriteOneFoodConfirmDialog = quantityFavouriteOneFoodConfirmDialog;
    this.quantityFavouriteOneFoodItemDisplayPage = quantityFavouriteOneFoodItemDisplayPage;
    this.storageCategoryFavouriteOneFoodItemDisplayPage = storageCategoryFavouriteOneFoodItemDisplayPage;
    this.storageLocationAddAFoodConfirmDialog = storageLocationAddAFoodConfirmDialog;
    this.titleFavouriteOneFoodItemDisplayDialog = titleFavouriteOneFoodItemDisplayDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast. The narrower return type lets callers use it
    // without a cast of their own.
    return rootView;
  }

  @NonNull
  public static FavouriteOneFoodItemDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. With a null parent, the inflater ignores the
    // root's layout_ attributes, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteOneFoodItemDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way
    // parent only supplies layout params during inflation, and bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.favourite_one_food_item_display, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteOneFoodItemDisplayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // id is assigned before each lookup. On a break it therefore still holds the id of the view
      // that was not found, which the error message below relies on.
      id = R.id.close_button_add_comfirm_page;
      ImageView closeButtonAddComfirmPage = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonAddComfirmPage == null) {
        break missingId;
      }

      id = R.id.favourite_list_name_addone_food_confirm_dialog;
      TextView favouriteListNameAddoneFoodConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (favouriteListNameAddoneFoodConfirmDialog == null) {
        break missingId;
      }

      id = R.id.favourite_name_favourite_one_food_item_display_page;
      TextView favouriteNameFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteNameFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.food_category__favourite_one_food_item_display_page;
      TextView foodCategoryFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (foodCategoryFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.food_name_favourite_one_food_item_display_page;
      TextView foodNameFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (foodNameFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.item_category_add_a_food_confirm_dialog;
      TextView itemCategoryAddAFoodConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryAddAFoodConfirmDialog == null) {
        break missingId;
      }

      id = R.id.item_name_add_a_food_confirm_dialog;
      TextView itemNameAddAFoodConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemNameAddAFoodConfirmDialog == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared variable type. A view with this id that
      // is not a FrameLayout therefore throws here rather than returning null.
      id = R.id.ok_button_quantity_dialog;
      FrameLayout okButtonQuantityDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonQuantityDialog == null) {
        break missingId;
      }

      id = R.id.ok_favourite_one_food_item_display_page;
      TextView okFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (okFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.quantity_favourite_one_food_confirm_dialog;
      TextView quantityFavouriteOneFoodConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (quantityFavouriteOneFoodConfirmDialog == null) {
        break missingId;
      }

      id = R.id.quantity_favourite_one_food_item_display_page;
      TextView quantityFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (quantityFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.storage_category__favourite_one_food_item_display_page;
      TextView storageCategoryFavouriteOneFoodItemDisplayPage = ViewBindings.findChildViewById(rootView, id);
      if (storageCategoryFavouriteOneFoodItemDisplayPage == null) {
        break missingId;
      }

      id = R.id.storage_location_add_a_food_confirm_dialog;
      TextView storageLocationAddAFoodConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (storageLocationAddAFoodConfirmDialog == null) {
        break missingId;
      }

      id = R.id.title_favourite_one_food_item_display_dialog;
      TextView titleFavouriteOneFoodItemDisplayDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleFavouriteOneFoodItemDisplayDialog == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast runs after every child check,
      // so a root that is not a LinearLayout fails only at this point, with a ClassCastException.
      return new FavouriteOneFoodItemDisplayBinding((LinearLayout) rootView, closeButtonAddComfirmPage,
          favouriteListNameAddoneFoodConfirmDialog, favouriteNameFavouriteOneFoodItemDisplayPage,
          foodCategoryFavouriteOneFoodItemDisplayPage, foodNameFavouriteOneFoodItemDisplayPage,
          itemCategoryAddAFoodConfirmDialog, itemNameAddAFoodConfirmDialog, okButtonQuantityDialog,
          okFavouriteOneFoodItemDisplayPage, quantityFavouriteOneFoodConfirmDialog,
          quantityFavouriteOneFoodItemDisplayPage, storageCategoryFavouriteOneFoodItemDisplayPage,
          storageLocationAddAFoodConfirmDialog, titleFavouriteOneFoodItemDisplayDialog);
    }
    // Example: if every lookup up to item_name_add_a_food_confirm_dialog succeeds but
    // ok_button_quantity_dialog is missing, id still holds R.id.ok_button_quantity_dialog.
    // getResourceName then turns it into a full name of the form
    // package:id/ok_button_quantity_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail at once and names the id in the message, instead of a null
    // reaching the caller and failing later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
