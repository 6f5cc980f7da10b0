/*
 * Wraps the food_enquiry_page layout: a RelativeLayout root holding the page's text views, a
 * ListView, two RecyclerViews, grouping LinearLayouts and three included sections. inflate creates
 * the tree and defers to bind. bind visits the seventeen required ids in alphabetical order, stops
 * at the first null through one labeled block and throws with that view's resource name. Included
 * sections are resolved to their root view first and then turned into CicleButtonsBinding,
 * FoodEnquiryHeadLogoAndDescriptionBinding and SearchBoxBinding objects, so the constructor stores
 * those bindings rather than raw views.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FoodEnquiryPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is set from the root passed to bind, after the
   * cast at the constructor call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPromptEnquiryPage;

  @NonNull
  public final TextView canChangePeriodFoodEnquiryPage;

  @NonNull
  public final LinearLayout categoryBoxFoodEnquiryPage;

  /**
   * Nested binding built from the view found under cicle_buttons_in_enquiry_page; that section's
   * views are reached through it.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtonsInEnquiryPage;

  @NonNull
  public final TextView findNoFoodMaterialFoodEnquiryPage;

  @NonNull
  public final TextView foodCategoryEnquiryPage;

  @NonNull
  public final FoodEnquiryHeadLogoAndDescriptionBinding foodEnquiryHeaderLogoAndDescription;

  @NonNull
  public final TextView foodNameFoodEnquiryPage;

  @NonNull
  public final TextView foodStoreLocationEnquiryPage;

  @NonNull
  public final TextView lifeCycleFoodEnquiryPage;

  /**
   * Both list widgets are plain references; bind finds them but sets no adapter, so filling them
   * is left to the caller.
   */
  @NonNull
  public final ListView listviewFoodEnquiryPage;

  @NonNull
  public final RecyclerView recycleviewFoodCategoryFoodEnquiryPage;

  @NonNull
  public final RecyclerView recycleviewOfStorageCategoryFoodEnquiryPage;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final LinearLayout searchAndResetBox;

  @NonNull
  public final SearchBoxBinding searchBarFoodEnquiryPage;

  @NonNull
  public final TextView timeTypeFoodEnquiryPage;

  /**
   * Parameter order matches the field order and the bind lookup order; the three included sections
   * arrive as bindings that bind has already built.
   */
  private FoodEnquiryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPromptEnquiryPage, @NonNull TextView canChangePeriodFoodEnquiryPage,
      @NonNull LinearLayout categoryBoxFoodEnquiryPage,
      @NonNull CicleButtonsBinding cicleButtonsInEnquiryPage,
      @NonNull TextView findNoFoodMaterialFoodEnquiryPage,
      @NonNull TextView foodCategoryEnquiryPage,
      @NonNull FoodEnquiryHeadLogoAndDescriptionBinding foodEnquiryHeaderLogoAndDescription,
      @NonNull TextView foodNameFoodEnquiryPage, @NonNull TextView foodStoreLocationEnquiryPage,
      @NonNull TextView lifeCycleFoodEnquiryPage, @NonNull ListView listviewFoodEnquiryPage,
      @NonNull RecyclerView recycleviewFoodCategoryFoodEnquiryPage,
      @NonNull RecyclerView recycleviewOfStorageCategoryFoodEnquiryPage,
      @NonNull TextView resetButton, @NonNull LinearLayout searchAndResetBox,
      @NonNull SearchBoxBinding searchBarFoodEnquiryPage,
      @NonNull TextView timeTypeFoodEnquiryPage) {
    this.rootView = rootView;
    this.actionPromptEnquiryPage = actionPromptEnquiryPage;
    this.canChangePeriodFoodEnquiryPage = canChangePeriodFoodEnquiryPage;
    this.categoryBoxFoodEnquiryPage = categoryBoxFoodEnquiryPage;
    this.cicleButtonsInEnquiryPage = cicleButtonsInEnquiryPage;
    this.findNoFoodMaterialFoodEnquiryPage = findNoFoodMaterialFoodEnquiryPage;
    this.foodCategoryEnquiryPage = foodCategoryEnquiryPage;
    this.foodEnquiryHeaderLogoAndDescription = foodEnquiryHeaderLogoAndDescription;
    this.foodNameFoodEnquiryPage = foodNameFoodEnquiryPage;
    this.foodStoreLocationEnquiryPage = foodStoreLocationEnquiryPage;
    this.lifeCycleFoodEnquiryPage = lifeCycleFoodEnquiryPage;
    this.listviewFoodEnquiryPage = listviewFoodEnquiryPage;
    this.recycleviewFoodCategoryFoodEnquiryPage = recycleviewFoodCategoryFoodEnquiryPage;
    this.recycleviewOfStorageCategoryFoodEnquiryPage = recycleviewOfStorageCategoryFoodEnquiryPage;
    this.resetButton = resetButton;
    this.searchAndResetBox = searchAndResetBox;
    this.searchBarFoodEnquiryPage = searchBarFoodEnquiryPage;
    this.timeTypeFoodEnquiryPage = timeTypeFoodEnquiryPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEnquiryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater builds no layout params for the root until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEnquiryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; addView below attaches the root when asked, and
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.food_enquiry_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEnquiryPageBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block to the throw after it.
    int id;
    missingId: {
      id = R.id.action_prompt_enquiry_page;
      // Each assignment casts the found view to the declared type, so an id bound to a view of
      // another class throws ClassCastException rather than breaking out.
      TextView actionPromptEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (actionPromptEnquiryPage == null) {
        break missingId;
      }

      id = R.id.can_change_period_food_enquiry_page;
      TextView canChangePeriodFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (canChangePeriodFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.category_box_food_enquiry_page;
      LinearLayout categoryBoxFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (categoryBoxFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.cicle_buttons_in_enquiry_page;
      View cicleButtonsInEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtonsInEnquiryPage == null) {
        break missingId;
      }
      // The included section is bound at once; if CicleButtonsBinding.bind throws, the exception
      // propagates and the remaining lookups never run.
      CicleButtonsBinding binding_cicleButtonsInEnquiryPage = CicleButtonsBinding.bind(cicleButtonsInEnquiryPage);

      id = R.id.find_no_food_material_food_enquiry_page;
      TextView findNoFoodMaterialFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (findNoFoodMaterialFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.food_category_enquiry_page;
      TextView foodCategoryEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (foodCategoryEnquiryPage == null) {
        break missingId;
      }

      id = R.id.food_enquiry_header_logo_and_description;
      View foodEnquiryHeaderLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (foodEnquiryHeaderLogoAndDescription == null) {
        break missingId;
      }
      // Uses the header binding from this package, so this field's titleEnquiryPage is the
      // TextView inside the included header.
      FoodEnquiryHeadLogoAndDescriptionBinding binding_foodEnquiryHeaderLogoAndDescription = FoodEnquiryHeadLogoAndDescriptionBinding.bind(foodEnquiryHeaderLogoAndDescription);

      id = R.id.food_name_food_enquiry_page;
      TextView foodNameFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (foodNameFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.food_store_location_enquiry_page;
      TextView foodStoreLocationEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (foodStoreLocationEnquiryPage == null) {
        break missingId;
      }

      id = R.id.life_cycle_food_enquiry_page;
      TextView lifeCycleFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (lifeCycleFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.listview_food_enquiry_page;
      ListView listviewFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.recycleview_food_category_food_enquiry_page;
      RecyclerView recycleviewFoodCategoryFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewFoodCategoryFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.recycleview_of_storage_category_food_enquiry_page;
      RecyclerView recycleviewOfStorageCategoryFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewOfStorageCategoryFoodEnquiryPage == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.search_and_reset_box;
      LinearLayout searchAndResetBox = ViewBindings.findChildViewById(rootView, id);
      if (searchAndResetBox == null) {
        break missingId;
      }

      id = R.id.search_bar_food_enquiry_page;
      View searchBarFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarFoodEnquiryPage == null) {
        break missingId;
      }
      // Last nested binding; the search bar section is wrapped by SearchBoxBinding.bind, the same
      // binding type FinalPrintingBinding uses for its search box.
      SearchBoxBinding binding_searchBarFoodEnquiryPage = SearchBoxBinding.bind(searchBarFoodEnquiryPage);

      id = R.id.time_type_food_enquiry_page;
      TextView timeTypeFoodEnquiryPage = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeFoodEnquiryPage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the RelativeLayout cast throws
      // ClassCastException for a root of any other class.
      return new FoodEnquiryPageBinding((RelativeLayout) rootView, actionPromptEnquiryPage,
          canChangePeriodFoodEnquiryPage, categoryBoxFoodEnquiryPage,
          binding_cicleButtonsInEnquiryPage, findNoFoodMaterialFoodEnquiryPage,
          foodCategoryEnquiryPage, binding_foodEnquiryHeaderLogoAndDescription,
          foodNameFoodEnquiryPage, foodStoreLocationEnquiryPage, lifeCycleFoodEnquiryPage,
          listviewFoodEnquiryPage, recycleviewFoodCategoryFoodEnquiryPage,
          recycleviewOfStorageCategoryFoodEnquiryPage, resetButton, searchAndResetBox,
          binding_searchBarFoodEnquiryPage, timeTypeFoodEnquiryPage);
    }
    // Example: if the first fourteen ids resolve but search_and_reset_box is absent, id holds
    // R.id.search_and_reset_box here, and the message reads "Missing required view with ID: " plus
    // its package:id/search_and_reset_box name; later ids such as time_type_food_enquiry_page are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
