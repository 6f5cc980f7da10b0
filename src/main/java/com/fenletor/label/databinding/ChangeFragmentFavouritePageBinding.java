/*
 * Holds typed references to the views of the change_fragment_favourite_page layout: a
 * RelativeLayout root, several TextViews, a FrameLayout, a RecyclerView and three nested bindings
 * for included sub-layouts. Callers can use inflate, which builds the view tree from the resource
 * and hands it to bind. They can also pass an existing tree straight to bind. bind resolves each
 * ID in a fixed order and wraps the three included views in their own binding classes. Only then
 * does it call the private constructor, so every public field of a returned instance is non-null
 * and never reassigned.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class ChangeFragmentFavouritePageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPromptFavouritePage;

  @NonNull
  public final FrameLayout addNewFavouriteFavouritePage;

  @NonNull
  public final TextView addNewTvFavouritePage;

  /**
   * Built by CicleButtonsBinding.bind from the view found under cicle_buttons; the three frame
   * layouts inside are reached through this binding's own fields.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtons;

  @NonNull
  public final TextView creationDateFavouritePage;

  /**
   * Nested binding created from the view found under favourite_header_logo_and_description, during
   * the same bind call.
   */
  @NonNull
  public final FavouriteHeadLogoAndDescriptionBinding favouriteHeaderLogoAndDescription;

  @NonNull
  public final TextView favouriteNameFavouritePage;

  @NonNull
  public final TextView findNoFavouriteItemFavouritePage;

  @NonNull
  public final TextView idNumberFavouritePage;

  @NonNull
  public final TextView ownerFavouritePage;

  @NonNull
  public final TextView quantityFavouritePage;

  @NonNull
  public final RecyclerView recyclerviewFavouritePage;

  /**
   * Nested binding created from the view found under search_bar_printing_favourite_page, the last
   * lookup bind performs.
   */
  @NonNull
  public final SearchBoxBinding searchBarPrintingFavouritePage;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views already
   * checked for null.
   */
  private ChangeFragmentFavouritePageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPromptFavouritePage,
      @NonNull FrameLayout addNewFavouriteFavouritePage, @NonNull TextView addNewTvFavouritePage,
      @NonNull CicleButtonsBinding cicleButtons, @NonNull TextView creationDateFavouritePage,
      @NonNull FavouriteHeadLogoAndDescriptionBinding favouriteHeaderLogoAndDescription,
      @NonNull TextView favouriteNameFavouritePage,
      @NonNull TextView findNoFavouriteItemFavouritePage, @NonNull TextView idNumberFavouritePage,
      @NonNull TextView ownerFavouritePage, @NonNull TextView quantityFavouritePage,
      @NonNull RecyclerView recyclerviewFavouritePage,
      @NonNull SearchBoxBinding searchBarPrintingFavouritePage) {
    this.rootView = rootView;
    this.actionPromptFavouritePage = actionPromptFavouritePage;
    this.addNewFavouriteFavouritePage = addNewFavouriteFavouritePage;
    this.addNewTvFavouritePage = addNewTvFavouritePage;
    this.cicleButtons = cicleButtons;
    this.creationDateFavouritePage = creationDateFavouritePage;
    this.favouriteHeaderLogoAndDescription = favouriteHeaderLogoAndDescription;
    this.favouriteNameFavouritePage = favouriteNameFavouritePage;
    this.findNoFavouriteItemFavouritePage = findNoFavouriteItemFavouritePage;
    this.idNumberFavouritePage = idNumberFavouritePage;
    this.ownerFavouritePage = ownerFavouritePage;
    this.quantityFavouritePage = quantityFavouritePage;
    this.recyclerviewFavouritePage = recyclerviewFavouritePage;
    this.searchBarPrintingFavouritePage = searchBarPrintingFavouritePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFragmentFavouritePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeFragmentFavouritePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // left to the next step so that the root, not the parent, is what bind receives. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.change_fragment_favourite_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeFragmentFavouritePageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // Each lookup first stores its ID in id. On the first null, the break skips the return and
    // leaves id holding the ID to report. For example, if only search_bar_printing_favourite_page
    // is absent, all twelve earlier lookups succeed and the error names that last ID.
    missingId: {
      id = R.id.action_prompt_favourite_page;
      TextView actionPromptFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (actionPromptFavouritePage == null) {
        break missingId;
      }

      id = R.id.add_new_favourite_favourite_page;
      FrameLayout addNewFavouriteFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (addNewFavouriteFavouritePage == null) {
        break missingId;
      }

      id = R.id.add_new_tv_favourite_page;
      TextView addNewTvFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (addNewTvFavouritePage == null) {
        break missingId;
      }

      id = R.id.cicle_buttons;
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      // The included view is wrapped at once, so a missing child inside it surfaces as
      // CicleButtonsBinding's own NullPointerException before the later IDs here are checked.
      CicleButtonsBinding binding_cicleButtons = CicleButtonsBinding.bind(cicleButtons);

      id = R.id.creation_date_favourite_page;
      TextView creationDateFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (creationDateFavouritePage == null) {
        break missingId;
      }

      id = R.id.favourite_header_logo_and_description;
      View favouriteHeaderLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (favouriteHeaderLogoAndDescription == null) {
        break missingId;
      }
      // Wrapped before the next lookup, in the same way as cicle_buttons.
      FavouriteHeadLogoAndDescriptionBinding binding_favouriteHeaderLogoAndDescription = FavouriteHeadLogoAndDescriptionBinding.bind(favouriteHeaderLogoAndDescription);

      id = R.id.favourite_name_favourite_page;
      TextView favouriteNameFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteNameFavouritePage == null) {
        break missingId;
      }

      id = R.id.find_no_favourite_item_favourite_page;
      TextView findNoFavouriteItemFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (findNoFavouriteItemFavouritePage == null) {
        break missingId;
      }

      id = R.id.id_number_favourite_page;
      TextView idNumberFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (idNumberFavouritePage == null) {
        break missingId;
      }

      id = R.id.owner_favourite_page;
      TextView ownerFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (ownerFavouritePage == null) {
        break missingId;
      }

      id = R.id.quantity_favourite_page;
      TextView quantityFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (quantityFavouritePage == null) {
        break missingId;
      }

      id = R.id.recyclerview_favourite_page;
      RecyclerView recyclerviewFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFavouritePage == null) {
        break missingId;
      }

      id = R.id.search_bar_printing_favourite_page;
      View searchBarPrintingFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPrintingFavouritePage == null) {
        break missingId;
      }
      SearchBoxBinding binding_searchBarPrintingFavouritePage = SearchBoxBinding.bind(searchBarPrintingFavouritePage);

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's top
      // element is a RelativeLayout.
      return new ChangeFragmentFavouritePageBinding((RelativeLayout) rootView,
          actionPromptFavouritePage, addNewFavouriteFavouritePage, addNewTvFavouritePage,
          binding_cicleButtons, creationDateFavouritePage, binding_favouriteHeaderLogoAndDescription,
          favouriteNameFavouritePage, findNoFavouriteItemFavouritePage, idNumberFavouritePage,
          ownerFavouritePage, quantityFavouritePage, recyclerviewFavouritePage,
          binding_searchBarPrintingFavouritePage);
    }
    // Converts the numeric ID to its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
