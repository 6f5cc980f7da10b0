/*
 * Maps the favourite_page layout, whose root is a RelativeLayout, to thirteen typed, final fields.
 * Most fields hold plain views, but three hold bindings of included layouts: cicle_buttons, the
 * header logo and description, and the search bar. bind builds each of these three by finding the
 * include's root view and passing it to that binding class's own bind. Lookups run in field order
 * and stop at the first missing id, which is named in the thrown NullPointerException. Only when
 * every lookup succeeds is a binding constructed.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class FavouritePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPromptFavouritePage;

  @NonNull
  public final FrameLayout addNewFavouriteFavouritePage;

  @NonNull
  public final TextView addNewTvFavouritePage;

  /**
   * This field stores the nested binding, not the included View. That View can be reached through
   * the nested binding's getRoot.
   */
  @NonNull
  public final CicleButtonsBinding cicleButtons;

  @NonNull
  public final TextView creationDateFavouritePage;

  @NonNull
  public final FavouriteHeadLogoAndDescriptionBinding favouriteHeaderLogoAndDescription;

  @NonNull
  public final TextView favouriteNameFavouritePage;

  @NonNull
  public final TextView findNoFavouriteItemFavouritePage;

  @NonNull
  public final TextView idNumberFavouritePage;

  @NonNull
  public final ListView listviewFavouritePage;

  @NonNull
  public final TextView ownerFavouritePage;

  @NonNull
  public final TextView quantityFavouritePage;

  @NonNull
  public final SearchBoxBinding searchBarPrintingFavouritePage;

  /**
   * The constructor is private so that instances come only from bind, after each argument has
   * passed its null check.
   */
  private FavouritePageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPromptFavouritePage,
      @NonNull FrameLayout addNewFavouriteFavouritePage,
      @NonNull TextView addNewTvFavouritePage, @NonNull CicleButtonsBinding cicleButtons,
      @NonNull TextView creationDateFavouritePage,
      @NonNull FavouriteHeadLogoAndDescriptionBinding favouriteHeaderLogoAndDescription,
      @NonNull TextView favouriteNameFavouritePage,
      @NonNull TextView findNoFavouriteItemFavouritePage,
      @NonNull TextView idNumberFavouritePage, @NonNull ListView listviewFavouritePage,
      @NonNull TextView ownerFavouritePage, @NonNull TextView quantityFavouritePage,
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
    this.listviewFavouritePage = listviewFavouritePage;
    this.ownerFavouritePage = ownerFavouritePage;
    this.quantityFavouritePage = quantityFavouritePage;
    this.searchBarPrintingFavouritePage = searchBarPrintingFavouritePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static FavouritePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout_ attributes are ignored,
    // and the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, then adds the view by hand. This ensures bind receives
    // the layout's own root rather than the parent. parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.favourite_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritePageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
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
      // The include is found as a plain View, since only its root's presence is checked here. The
      // views inside the included layout are not looked up in this method.
      View cicleButtons = ViewBindings.findChildViewById(rootView, id);
      if (cicleButtons == null) {
        break missingId;
      }
      // Building the nested binding is left entirely to CicleButtonsBinding.bind, which receives
      // the include root found above.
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
      // Same pattern as for the circle buttons: the include root is found here, then handed to
      // FavouriteHeadLogoAndDescriptionBinding.bind.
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

      id = R.id.listview_favourite_page;
      // If the view with this id is not a ListView, the cast inside findChildViewById throws a
      // ClassCastException rather than returning null.
      ListView listviewFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (listviewFavouritePage == null) {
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

      id = R.id.search_bar_printing_favourite_page;
      View searchBarPrintingFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (searchBarPrintingFavouritePage == null) {
        break missingId;
      }
      // The search box binding is created last, after every plain view before it has been found.
      SearchBoxBinding binding_searchBarPrintingFavouritePage = SearchBoxBinding.bind(searchBarPrintingFavouritePage);

      // Reached only when all thirteen lookups succeeded. The RelativeLayout cast is applied only
      // at this point, after every child check has passed.
      return new FavouritePageBinding((RelativeLayout) rootView, actionPromptFavouritePage,
          addNewFavouriteFavouritePage, addNewTvFavouritePage, binding_cicleButtons,
          creationDateFavouritePage, binding_favouriteHeaderLogoAndDescription,
          favouriteNameFavouritePage, findNoFavouriteItemFavouritePage, idNumberFavouritePage,
          listviewFavouritePage, ownerFavouritePage, quantityFavouritePage,
          binding_searchBarPrintingFavouritePage);
    }
    // Example: if everything up to owner_favourite_page is found but quantity_favourite_page is
    // missing, id holds R.id.quantity_favourite_page, and that full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
