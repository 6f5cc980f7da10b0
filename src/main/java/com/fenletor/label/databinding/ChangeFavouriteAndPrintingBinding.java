/*
 * Ties the views of the change_favourite_and_printing layout to typed final fields so a screen can
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated root to bind; both paths end in bind, which
 * finds every required child by ID, wraps three included layouts in their own binding objects, and
 * hands everything to the private constructor. Construction is all or nothing: if any required
 * view is absent, bind throws, so every field of a returned instance refers to a real view. The
 * root passed to bind must be a RelativeLayout, because bind casts it to that type.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Holds one reference per required child view plus the root; references are final and set once,
 * and instances can only be obtained through inflate or bind because the constructor is private.
 */
public final class ChangeFavouriteAndPrintingBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; typed RelativeLayout because bind casts the
   * view it receives to that class before construction.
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
   * A nested binding rather than a View: the widgets inside the included layout are reached
   * through this object's own fields, and it is built by CicleButtonsBinding.bind on the child
   * found under R.id.cicle_buttons.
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
   * Nested binding for an included layout, built by FavouriteHeadLogoAndDescriptionBinding.bind
   * from the child view found under its include ID.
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

  @NonNull
  public final TextView quanityFavouriteAndPrintingPage;

  /**
   * Only the reference is stored here; nothing in this class sets an adapter or layout manager, so
   * the screen using this binding has to attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerviewFavouriteFavouriteAndPrintingPage;

  /**
   * Nested binding for the included search box layout, created by SearchBoxBinding.bind from the
   * child found under R.id.search_bar_printing_third_page.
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
   * Stores the references exactly as given, without checks; the non-null annotations hold because
   * bind only reaches the constructor call after every lookup has returned a view.
   */
  private ChangeFavouriteAndPrintingBinding(@NonNull RelativeLayout rootView,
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
      @NonNull TextView lifeCycleFavouriteAndPrintingPage,
      @NonNull TextView quanityFavouriteAndPrintingPage,
      @NonNull RecyclerView recyclerviewFavouriteFavouriteAndPrintingPage,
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
    // Each argument goes into the field of the same name. The order of parameters must match the
    // call in bind, because most of them share the type TextView or FrameLayout, so two swapped
    // arguments would still compile but would wire the wrong widgets to the fields.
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
    this.quanityFavouriteAndPrintingPage = quanityFavouriteAndPrintingPage;
    this.recyclerviewFavouriteFavouriteAndPrintingPage = recyclerviewFavouriteFavouriteAndPrintingPage;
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
   * Satisfies ViewBinding by returning the same root instance on each call; the narrower
   * RelativeLayout return type lets callers use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; without a parent the inflater cannot
   * turn the root's layout_ attributes into LayoutParams, so the returned root gets its parameters
   * only when it is later added to a container.
   */
  @NonNull
  public static ChangeFavouriteAndPrintingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used so the inflater can build LayoutParams matching that
   * container; attachToParent decides whether the root is also added to it before the binding is
   * built.
   */
  @NonNull
  public static ChangeFavouriteAndPrintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachment it returns the parent
    // instead of the layout root; bind needs the root itself, both to search from it and to cast
    // it to RelativeLayout, so adding to the parent is done by hand on the next lines.
    View root = inflater.inflate(R.layout.change_favourite_and_printing, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // parent.addView, before any view lookup takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, but the lookups search only below the root, so
    // the result is the same whether or not the view was attached.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one produced by a fragment or adapter
   * that inflated it separately. Each required child is found among the descendants of rootView;
   * on success a new binding is returned, otherwise a NullPointerException naming the missing ID
   * is thrown.
   */
  @NonNull
  public static ChangeFavouriteAndPrintingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for failures: any lookup that returns null breaks
    // out with id still holding that view's ID, so the code after the block can report exactly
    // which view was missing. Lookups run in the listed order and the first failure wins; if both
    // the batch print frame and the circle buttons include were absent, only the batch print ID
    // would be reported, since it is checked earlier.
    missingId: {
      // The ID is stored in the shared variable before each lookup so that a break right
      // afterwards leaves the ID of the failing view in place for the error message.
      id = R.id.action_prompt_favourite_and_printing_page;
      // The returned view is cast to the type of the local variable, so a view of a different
      // class under this ID fails with a ClassCastException at this assignment instead of going
      // through the missing-ID path.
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
      // An included layout is looked up as a plain View, since the type of its root is set by the
      // included layout file rather than by this one.
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the nested bind is never handed a
      // null view.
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
      View favouriteHeadLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (favouriteHeadLogoAndDescription == null) {
        break missingId;
      }
      // Same pattern as the circle buttons: find the include by ID, stop on null, then build the
      // nested binding from the found view.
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

      id = R.id.quanity_favourite_and_printing_page;
      TextView quanityFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (quanityFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.recyclerview_favourite_favourite_and_printing_page;
      RecyclerView recyclerviewFavouriteFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFavouriteFavouriteAndPrintingPage == null) {
        break missingId;
      }

      id = R.id.search_bar_printing_third_page;
      View searchBarPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPrintingThirdPage == null) {
        break missingId;
      }
      // Wraps the included search box once it is known to be present; the resulting binding
      // object, not the raw view, is what gets stored.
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
      TextView unselectAllTvFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
      if (unselectAllTvFavouriteAndPrintingPage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is not checked beforehand, so a
      // root of another class throws ClassCastException here after all lookups have passed; nested
      // bindings are passed in place of their raw include views, in the order the constructor
      // declares.
      return new ChangeFavouriteAndPrintingBinding((RelativeLayout) rootView,
          actionPromptFavouriteAndPrintingPage, batchPrintFavouriteAndPrintingPage,
          batchPrintTvFavouriteAndPrintingPage, canChangePeriodFavouriteAndPrintingPage,
          binding_cicleButtons, clearAllItemSelectedTvFavouriteAndPrintingPage,
          deleteFavouriteItemAndAllFoodItemButtonInFavouriteAndPrintingPage,
          deleteFavouriteItemTvFavouriteAndPrintingPage, deselectAllFavouriteAndPrintingPage,
          binding_favouriteHeadLogoAndDescription, favouriteItemIdInFavouriteAndPrintingPage,
          favouriteNameInFavouriteAndPrintingPage, favouriteNameTvFavouriteAndPrintPage,
          findNoFoodMaterialFavouriteAndPrintingPage, foodNameFavouriteAndPrintingPage,
          idNumberFavouriteAndPrintPage, lifeCycleFavouriteAndPrintingPage,
          quanityFavouriteAndPrintingPage, recyclerviewFavouriteFavouriteAndPrintingPage,
          binding_searchBarPrintingThirdPage, selectAllFavouriteAndPrintingPage,
          selectAllTvFavouriteAndPrintingPage, selectionFavouriteAndPrintingPage,
          signatureFavouriteAndPrintingPage, timeTypeTitleFavouriteAndPrintingPage,
          totalFoodFavouriteAndPrintingPage, totalItemTvFavouriteAndPrintingPage,
          totalLabelInFavouriteAndPrintingPage, totalLabelNumberTvFavouriteAndPrintingPage,
          unselectAllFavouriteAndPrintingPage, unselectAllTvFavouriteAndPrintingPage);
    }
    // Reached only through a break from the block above, with id holding a valid R.id constant;
    // getResourceName turns the number into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the batch print frame were removed from the layout, the message would read
    // "Missing required view with ID:
    // com.fenletor.label:id/batch_print_favourite_and_printing_page".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
