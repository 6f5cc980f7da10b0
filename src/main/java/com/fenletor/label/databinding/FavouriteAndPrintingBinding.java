/*
 * Gives typed access to the views of the favourite_and_printing layout, whose root is a
 * RelativeLayout. The inflate methods inflate that layout and hand its root to bind, which runs 31
 * lookups in alphabetical order of their id names. Three of these ids lead to included
 * sub-layouts, and bind wraps each found view in that sub-layout's own binding class rather than
 * storing the raw view. The constructor receives each result only after every lookup has found its
 * view. The first id that is not found stops the run and is reported by resource name in a
 * NullPointerException.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class FavouriteAndPrintingBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only from bind's cast, so it is the same object that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPromptFavouriteAndPrintingPage;

  @NonNull
  public final FrameLayout batchPrintFavouriteAndPrintingPage;

  @NonNull
  public final TextView batchPrintTvFavouriteAndPrintingPage;

  @NonNull
  public final TextView canChangePeriodFavouriteAndPrintingPage;

  /**
   * Holds a binding object rather than a view: bind wraps the view found under R.id.cicle_buttons
   * with CicleButtonsBinding.bind and stores the result here.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtons;

  @NonNull
  public final TextView clearAllItemSelectedTvFavouriteAndPrintingPage;

  @NonNull
  public final FrameLayout deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage;

  @NonNull
  public final TextView deleteFavouriteItemTvFavouriteAndPrintingPage;

  @NonNull
  public final FrameLayout deselectAllFavouriteAndPrintingPage;

  /**
   * Like cicleButtons, holds the result of FavouriteHeadLogoAndDescriptionBinding.bind applied to
   * the view found under R.id.favourite_head_logo_and_description.
   */
  @NonNull
  public final FavouriteHeadLogoAndDescriptionBinding favouriteHeadLogoAndDescription;

  @NonNull
  public final TextView favouriteItemIdInFavouriteAndPrintingPage;

  @NonNull
  public final TextView favouriteNameInFavouriteAndPrintingPage;

  @NonNull
  public final TextView favouriteNameTvFavouriteAndPrintPage;

  @NonNull
  public final TextView findNoFoodMaterialFavouriteAndPrintingPage;

  @NonNull
  public final TextView foodNameFavouriteAndPrintingPage;

  @NonNull
  public final TextView idNumberFavouriteAndPrintPage;

  @NonNull
  public final TextView lifeCycleFavouriteAndPrintingPage;

  /**
   * The only ListView held here; it is typed as such because bind assigns the lookup result
   * straight to a ListView variable.
   */
  @NonNull
  public final ListView listviewPrintingThirdPage;

  @NonNull
  public final TextView quanityFavouriteAndPrintingPage;

  /**
   * Holds the SearchBoxBinding built from the view under R.id.search_bar_printing_third_page, so
   * the search bar's inner views are reached through this object.
   */
  @NonNull
  public final SearchBoxBinding searchBarPrintingThirdPage;

  @NonNull
  public final FrameLayout selectAllFavouriteAndPrintingPage;

  @NonNull
  public final TextView selectAllTvFavouriteAndPrintingPage;

  @NonNull
  public final TextView selectionFavouriteAndPrintingPage;

  @NonNull
  public final LinearLayout signatureFavouriteAndPrintingPage;

  @NonNull
  public final TextView timeTypeTitleFavouriteAndPrintingPage;

  @NonNull
  public final TextView totalFoodFavouriteAndPrintingPage;

  @NonNull
  public final TextView totalItemTvFavouriteAndPrintingPage;

  @NonNull
  public final TextView totalLabelInFavouriteAndPrintingPage;

  @NonNull
  public final TextView totalLabelNumberTvFavouriteAndPrintingPage;

  @NonNull
  public final FrameLayout unselectAllFavouriteAndPrintingPage;

  @NonNull
  public final TextView unselectAllTvFavouriteAndPrintingPage;

  /**
   * Private, and the parameter order matches the argument order in bind's return statement, which
   * follows the alphabetical order of the ids. Adding a view means adding it in the same place in
   * the fields, this list, the assignments and that call.
   */
  private FavouriteAndPrintingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPromptFavouriteAndPrintingPage,
      @NonNull FrameLayout batchPrintFavouriteAndPrintingPage,
      @NonNull TextView batchPrintTvFavouriteAndPrintingPage,
      @NonNull TextView canChangePeriodFavouriteAndPrintingPage,
      @NonNull CicleButtonsBinding cicleButtons,
      @NonNull TextView clearAllItemSelectedTvFavouriteAndPrintingPage,
      @NonNull FrameLayout deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage,
      @NonNull TextView deleteFavouriteItemTvFavouriteAndPrintingPage,
      @NonNull FrameLayout deselectAllFavouriteAndPrintingPage,
      @NonNull FavouriteHeadLogoAndDescriptionBinding favouriteHeadLogoAndDescription,
      @NonNull TextView favouriteItemIdInFavouriteAndPrintingPage,
      @NonNull TextView favouriteNameInFavouriteAndPrintingPage,
      @NonNull TextView favouriteNameTvFavouriteAndPrintPage,
      @NonNull TextView findNoFoodMaterialFavouriteAndPrintingPage,
      @NonNull TextView foodNameFavouriteAndPrintingPage,
      @NonNull TextView idNumberFavouriteAndPrintPage,
      @NonNull TextView lifeCycleFavouriteAndPrintingPage, @NonNull ListView listviewPrintingThirdPage,
      @NonNull TextView quanityFavouriteAndPrintingPage,
      @NonNull SearchBoxBinding searchBarPrintingThirdPage,
      @NonNull FrameLayout selectAllFavouriteAndPrintingPage,
      @NonNull TextView selectAllTvFavouriteAndPrintingPage,
      @NonNull TextView selectionFavouriteAndPrintingPage,
      @NonNull LinearLayout signatureFavouriteAndPrintingPage,
      @NonNull TextView timeTypeTitleFavouriteAndPrintingPage,
      @NonNull TextView totalFoodFavouriteAndPrintingPage,
      @NonNull TextView totalItemTvFavouriteAndPrintingPage,
      @NonNull TextView totalLabelInFavouriteAndPrintingPage,
      @NonNull TextView totalLabelNumberTvFavouriteAndPrintingPage,
      @NonNull FrameLayout unselectAllFavouriteAndPrintingPage,
      @NonNull TextView unselectAllTvFavouriteAndPrintingPage) {
    // Plain assignments with no checks; non-null values are guaranteed because bind breaks out
    // before this constructor is reached whenever a lookup returns null.
    this.rootView = rootView;
    this.actionPromptFavouriteAndPrintingPage = actionPromptFavouriteAndPrintingPage;
    this.batchPrintFavouriteAndPrintingPage = batchPrintFavouriteAndPrintingPage;
    this.batchPrintTvFavouriteAndPrintingPage = batchPrintTvFavouriteAndPrintingPage;
    this.canChangePeriodFavouriteAndPrintingPage = canChangePeriodFavouriteAndPrintingPage;
    this.cicleButtons = cicleButtons;
    this.clearAllItemSelectedTvFavouriteAndPrintingPage = clearAllItemSelectedTvFavouriteAndPrintingPage;
    this.deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage = deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage;
    this.deleteFavouriteItemTvFavouriteAndPrintingPage = deleteFavouriteItemTvFavouriteAndPrintingPage;
    this.deselectAllFavouriteAndPrintingPage = deselectAllFavouriteAndPrintingPage;
    this.favouriteHeadLogoAndDescription = favouriteHeadLogoAndDescription;
    this.favouriteItemIdInFavouriteAndPrintingPage = favouriteItemIdInFavouriteAndPrintingPage;
    this.favouriteNameInFavouriteAndPrintingPage = favouriteNameInFavouriteAndPrintingPage;
    this.favouriteNameTvFavouriteAndPrintPage = favouriteNameTvFavouriteAndPrintPage;
    this.findNoFoodMaterialFavouriteAndPrintingPage = findNoFoodMaterialFavouriteAndPrintingPage;
    this.foodNameFavouriteAndPrintingPage = foodNameFavouriteAndPrintingPage;
    this.idNumberFavouriteAndPrintPage = idNumberFavouriteAndPrintPage;
    this.lifeCycleFavouriteAndPrintingPage = lifeCycleFavouriteAndPrintingPage;
    this.listviewPrintingThirdPage = listviewPrintingThirdPage;
    this.quanityFavouriteAndPrintingPage = quanityFavouriteAndPrintingPage;
    this.searchBarPrintingThirdPage = searchBarPrintingThirdPage;
    this.selectAllFavouriteAndPrintingPage = selectAllFavouriteAndPrintingPage;
    this.selectAllTvFavouriteAndPrintingPage = selectAllTvFavouriteAndPrintingPage;
    this.selectionFavouriteAndPrintingPage = selectionFavouriteAndPrintingPage;
    this.signatureFavouriteAndPrintingPage = signatureFavouriteAndPrintingPage;
    this.timeTypeTitleFavouriteAndPrintingPage = timeTypeTitleFavouriteAndPrintingPage;
    this.totalFoodFavouriteAndPrintingPage = totalFoodFavouriteAndPrintingPage;
    this.totalItemTvFavouriteAndPrintingPage = totalItemTvFavouriteAndPrintingPage;
    this.totalLabelInFavouriteAndPrintingPage = totalLabelInFavouriteAndPrintingPage;
    this.totalLabelNumberTvFavouriteAndPrintingPage = totalLabelNumberTvFavouriteAndPrintingPage;
    this.unselectAllFavouriteAndPrintingPage = unselectAllFavouriteAndPrintingPage;
    this.unselectAllTvFavouriteAndPrintingPage = unselectAllTvFavouriteAndPrintingPage;
  }

  /**
   * Narrows the return type to RelativeLayout, which the bind cast guarantees, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteAndPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the inflated root detached, with no parent layout
    // params, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteAndPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout's root rather than
    // parent. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.favourite_and_printing, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating; a true flag with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteAndPrintingBinding bind(@NonNull View rootView) {
    // On the first missing view, jumps out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing only
      // the earliest one is reported. For example, if both search_bar_printing_third_page and
      // signature_favourite_and_printing_page are absent, the message names the search bar id.
      id = R.id.action_prompt_favourite_and_printing_page;
      TextView actionPromptFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (actionPromptFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.batch_print_favourite_and_printing_page;
      FrameLayout batchPrintFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (batchPrintFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.batch_print_tv_favourite_and_printing_page;
      TextView batchPrintTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (batchPrintTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.can_change_period_favourite_and_printing_page;
      TextView canChangePeriodFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (canChangePeriodFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.cicle_buttons;
      // Typed as a plain View because only its binding class, not the view itself, is stored in
      // the result.
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the later lookups. If a later
      // lookup fails, this nested binding is simply dropped along with the other locals.
      CicleButtonsBinding binding_cicleButtons = CicleButtonsBinding.bind(cicleButtons);

      id = R.id.clear_all_item_selected_tv_favourite_and_printing_page;
      TextView clearAllItemSelectedTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (clearAllItemSelectedTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.delete_favourite_item_and_all_food_item_button_in_favourite_and_printing_page;
      FrameLayout deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.delete_favourite_item_tv_favourite_and_printing_page;
      TextView deleteFavouriteItemTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavouriteItemTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.deselect_all_favourite_and_printing_page;
      FrameLayout deselectAllFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (deselectAllFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.favourite_head_logo_and_description;
      // Same pattern as cicle_buttons: the raw view is checked for null here and then handed to
      // the nested binding class on the next step.
      View favouriteHeadLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (favouriteHeadLogoAndDescription == null) {
        break missingId;
      }
      // Only the nested binding object reaches the constructor; the raw included view is not kept
      // as a field.
      FavouriteHeadLogoAndDescriptionBinding binding_favouriteHeadLogoAndDescription = FavouriteHeadLogoAndDescriptionBinding.bind(favouriteHeadLogoAndDescription);

      id = R.id.favourite_item_id_in_favourite_and_printing_page;
      TextView favouriteItemIdInFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteItemIdInFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.favourite_name_in_favourite_and_printing_page;
      TextView favouriteNameInFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteNameInFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.favourite_name_tv_favourite_and_print_page;
      TextView favouriteNameTvFavouriteAndPrintPage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteNameTvFavouriteAndPrintPage == null) {
        break missingId;
      }

      id = R.id.find_no_food_material_favourite_and_printing_page;
      TextView findNoFoodMaterialFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (findNoFoodMaterialFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.food_name_favourite_and_printing_page;
      TextView foodNameFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (foodNameFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.id_number_favourite_and_print_page;
      TextView idNumberFavouriteAndPrintPage = ViewBindings.findChildViewById(rootView, id);
      if (idNumberFavouriteAndPrintPage == null) {
        break missingId;
      }

      id = R.id.life_cycle_favourite_and_printing_page;
      TextView lifeCycleFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (lifeCycleFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.listview_printing_third_page;
      // Assigned straight to a ListView variable, so the view under this id must be a ListView for
      // the assignment to succeed.
      ListView listviewPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (listviewPrintingThirdPage == null) {
        break missingId;
      }

      id = R.id.quanity_favourite_and_printing_page;
      TextView quanityFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (quanityFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.search_bar_printing_third_page;
      // The third and last included sub-layout; as with the other two, a null here reports this
      // id, and a found view is wrapped by SearchBoxBinding.bind.
      View searchBarPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPrintingThirdPage == null) {
        break missingId;
      }
      // Its result is passed to the constructor in place of the raw view, between
      // quanityFavouriteAndPrintingPage and selectAllFavouriteAndPrintingPage, matching the
      // alphabetical order.
      SearchBoxBinding binding_searchBarPrintingThirdPage = SearchBoxBinding.bind(searchBarPrintingThirdPage);

      id = R.id.select_all_favourite_and_printing_page;
      FrameLayout selectAllFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (selectAllFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.select_all_tv_favourite_and_printing_page;
      TextView selectAllTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.selection_favourite_and_printing_page;
      TextView selectionFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (selectionFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.signature_favourite_and_printing_page;
      // The only LinearLayout among the looked-up views; it is typed that way in the field, the
      // constructor and this variable.
      LinearLayout signatureFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (signatureFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.time_type_title_favourite_and_printing_page;
      TextView timeTypeTitleFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeTitleFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.total_food_favourite_and_printing_page;
      TextView totalFoodFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (totalFoodFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.total_item_tv_favourite_and_printing_page;
      TextView totalItemTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (totalItemTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.total_label_in_favourite_and_printing_page;
      TextView totalLabelInFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelInFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.total_label_number_tv_favourite_and_printing_page;
      TextView totalLabelNumberTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelNumberTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.unselect_all_favourite_and_printing_page;
      FrameLayout unselectAllFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.unselect_all_tv_favourite_and_printing_page;
      // Last of the 31 lookups. Reaching the line after this check means every view and all three
      // nested bindings exist.
      TextView unselectAllTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here, even though all lookups succeeded.
      return new FavouriteAndPrintingBinding((RelativeLayout) rootView,
          actionPromptFavouriteAndPrintingPage, batchPrintFavouriteAndPrintingPage,
          batchPrintTvFavouriteAndPrintingPage, canChangePeriodFavouriteAndPrintingPage,
          binding_cicleButtons, clearAllItemSelectedTvFavouriteAndPrintingPage,
          deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage,
          deleteFavouriteItemTvFavouriteAndPrintingPage, deselectAllFavouriteAndPrintingPage,
          binding_favouriteHeadLogoAndDescription, favouriteItemIdInFavouriteAndPrintingPage,
          favouriteNameInFavouriteAndPrintingPage, favouriteNameTvFavouriteAndPrintPage,
          findNoFoodMaterialFavouriteAndPrintingPage, foodNameFavouriteAndPrintingPage,
          idNumberFavouriteAndPrintPage, lifeCycleFavouriteAndPrintingPage,
          listviewPrintingThirdPage, quanityFavouriteAndPrintingPage, binding_searchBarPrintingThirdPage,
          selectAllFavouriteAndPrintingPage, selectAllTvFavouriteAndPrintingPage,
          selectionFavouriteAndPrintingPage, signatureFavouriteAndPrintingPage,
          timeTypeTitleFavouriteAndPrintingPage, totalFoodFavouriteAndPrintingPage,
          totalItemTvFavouriteAndPrintingPage, totalLabelInFavouriteAndPrintingPage,
          totalLabelNumberTvFavouriteAndPrintingPage, unselectAllFavouriteAndPrintingPage,
          unselectAllTvFavouriteAndPrintingPage);
    }
    // Reached only through a break, so id holds the id of the failed lookup. For example, a
    // missing listview_printing_third_page leaves id at R.id.listview_printing_third_page, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
