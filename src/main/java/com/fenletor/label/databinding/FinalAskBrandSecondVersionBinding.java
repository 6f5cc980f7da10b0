/*
 * Gathers the widgets of the brand-selection layout into one object, so callers reach each one
 * through a typed field instead of looking it up by id. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind finds each of the seventeen required
 * children by id in a fixed order and hands them all to the private constructor. A binding
 * therefore exists only when every child was found, so none of its fields is null. If a child is
 * absent, bind stops at the first one and throws an exception that names that id.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FinalAskBrandSecondVersionBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed only through getRoot, whose return
   * type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadBrandsAskBrandsPage;

  @NonNull
  public final Button downloadFoodMaterialForAllBrandsAskBrandsPage;

  @NonNull
  public final Button downloadMembersForAllBrandsAskBrandsPage;

  @NonNull
  public final ListView listviewAskBrandPage;

  @NonNull
  public final Button loadListViewAskBrandPage;

  @NonNull
  public final EditText passwordEdittextAskBrandsPage;

  @NonNull
  public final TextView passwordPromptAskBrandsPage;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView promptOfSelectBrand;

  @NonNull
  public final TextView shopAddressPromptAskBrandsPage;

  @NonNull
  public final LinearLayout shopSelectionBox;

  @NonNull
  public final Spinner spinnerAskBrandPage;

  /**
   * Declared as a FrameLayout, so the view with this id must be a FrameLayout or a subclass of it,
   * or bind fails when it assigns the lookup result.
   */
  @NonNull
  public final FrameLayout submitButtonAskBrandsPage;

  @NonNull
  public final TextView summitPromptAskBrandsPage;

  @NonNull
  public final EditText userNameEdittextAskBrandPage;

  @NonNull
  public final TextView usernamePromptAskBrandsPage;

  @NonNull
  public final FrameLayout viewGroupLoadingOverlay;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private FinalAskBrandSecondVersionBinding(@NonNull LinearLayout rootView,
      @NonNull Button downloadBrandsAskBrandsPage,
      @NonNull Button downloadFoodMaterialForAllBrandsAskBrandsPage,
      @NonNull Button downloadMembersForAllBrandsAskBrandsPage,
      @NonNull ListView listviewAskBrandPage, @NonNull Button loadListViewAskBrandPage,
      @NonNull EditText passwordEdittextAskBrandsPage,
      @NonNull TextView passwordPromptAskBrandsPage, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView promptOfSelectBrand, @NonNull TextView shopAddressPromptAskBrandsPage,
      @NonNull LinearLayout shopSelectionBox, @NonNull Spinner spinnerAskBrandPage,
      @NonNull FrameLayout submitButtonAskBrandsPage,
      @NonNull TextView summitPromptAskBrandsPage, @NonNull EditText userNameEdittextAskBrandPage,
      @NonNull TextView usernamePromptAskBrandsPage,
      @NonNull FrameLayout viewGroupLoadingOverlay) {
    this.rootView = rootView;
    this.downloadBrandsAskBrandsPage = downloadBrandsAskBrandsPage;
    this.downloadFoodMaterialForAllBrandsAskBrandsPage = downloadFoodMaterialForAllBrandsAskBrandsPage;
    this.downloadMembersForAllBrandsAskBrandsPage = downloadMembersForAllBrandsAskBrandsPage;
    this.listviewAskBrandPage = listviewAskBrandPage;
    this.loadListViewAskBrandPage = loadListViewAskBrandPage;
    this.passwordEdittextAskBrandsPage = passwordEdittextAskBrandsPage;
    this.passwordPromptAskBrandsPage = passwordPromptAskBrandsPage;
    this.progressBarLoading = progressBarLoading;
    this.promptOfSelectBrand = promptOfSelectBrand;
    this.shopAddressPromptAskBrandsPage = shopAddressPromptAskBrandsPage;
    this.shopSelectionBox = shopSelectionBox;
    this.spinnerAskBrandPage = spinnerAskBrandPage;
    this.submitButtonAskBrandsPage = submitButtonAskBrandsPage;
    this.summitPromptAskBrandsPage = summitPromptAskBrandsPage;
    this.userNameEdittextAskBrandPage = userNameEdittextAskBrandPage;
    this.usernamePromptAskBrandsPage = usernamePromptAskBrandsPage;
    this.viewGroupLoadingOverlay = viewGroupLoadingOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalAskBrandSecondVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalAskBrandSecondVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own top view and
    // never the parent; a parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.final_ask_brand_second_version, parent, false);
    // Attaches by hand after inflating; parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether or not the root was attached, because lookups start from the
    // root and not from the parent.
    return bind(root);
  }

  @NonNull
  public static FinalAskBrandSecondVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the resource that failed;
      // for example, if the list view is missing, id ends as R.id.listview_ask_brand_page, and the
      // three button lookups before it have already succeeded.
      id = R.id.download_brands_ask_brands_page;
      // findChildViewById searches below the root; its generic result is cast to Button on
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // giving null.
      Button downloadBrandsAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (downloadBrandsAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.download_food_material_for_all_brands_ask_brands_page;
      Button downloadFoodMaterialForAllBrandsAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (downloadFoodMaterialForAllBrandsAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.download_members_for_all_brands_ask_brands_page;
      Button downloadMembersForAllBrandsAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (downloadMembersForAllBrandsAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.listview_ask_brand_page;
      ListView listviewAskBrandPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewAskBrandPage == null) {
        break missingId;
      }

      id = R.id.load_list_view_ask_brand_page;
      Button loadListViewAskBrandPage = ViewBindings.findChildViewById(rootView, id);
      if (loadListViewAskBrandPage == null) {
        break missingId;
      }

      id = R.id.password_edittext_ask_brands_page;
      EditText passwordEdittextAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittextAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.password_prompt_ask_brands_page;
      TextView passwordPromptAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (passwordPromptAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.prompt_of_select_brand;
      TextView promptOfSelectBrand = ViewBindings.findChildViewById(rootView, id);
      if (promptOfSelectBrand == null) {
        break missingId;
      }

      id = R.id.shop_address_prompt_ask_brands_page;
      TextView shopAddressPromptAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressPromptAskBrandsPage == null) {
        break missingId;
      }

      // Only this child is typed as a LinearLayout, so a differently typed view with this id fails
      // at assignment, not at the null check.
      id = R.id.shop_selection_box;
      LinearLayout shopSelectionBox = ViewBindings.findChildViewById(rootView, id);
      if (shopSelectionBox == null) {
        break missingId;
      }

      id = R.id.spinner_ask_brand_page;
      Spinner spinnerAskBrandPage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAskBrandPage == null) {
        break missingId;
      }

      id = R.id.submit_button_ask_brands_page;
      FrameLayout submitButtonAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.summit_prompt_ask_brands_page;
      TextView summitPromptAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (summitPromptAskBrandsPage == null) {
        break missingId;
      }

      id = R.id.user_name_edittext_ask_brand_page;
      EditText userNameEdittextAskBrandPage = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdittextAskBrandPage == null) {
        break missingId;
      }

      id = R.id.username_prompt_ask_brands_page;
      TextView usernamePromptAskBrandsPage = ViewBindings.findChildViewById(rootView, id);
      if (usernamePromptAskBrandsPage == null) {
        break missingId;
      }

      // Last lookup in the order; a null here still discards all sixteen views found so far, and
      // no partial binding is returned.
      id = R.id.viewGroup_loading_overlay;
      FrameLayout viewGroupLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLoadingOverlay == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast needs the layout's top
      // view to be a LinearLayout, or it throws ClassCastException.
      return new FinalAskBrandSecondVersionBinding((LinearLayout) rootView,
          downloadBrandsAskBrandsPage, downloadFoodMaterialForAllBrandsAskBrandsPage,
          downloadMembersForAllBrandsAskBrandsPage, listviewAskBrandPage,
          loadListViewAskBrandPage, passwordEdittextAskBrandsPage, passwordPromptAskBrandsPage,
          progressBarLoading, promptOfSelectBrand, shopAddressPromptAskBrandsPage,
          shopSelectionBox, spinnerAskBrandPage, submitButtonAskBrandsPage,
          summitPromptAskBrandsPage, userNameEdittextAskBrandPage, usernamePromptAskBrandsPage,
          viewGroupLoadingOverlay);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result of bind true; the message names only the first missing
    // view, even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
