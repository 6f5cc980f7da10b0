/*
 * Wraps the favourite page header layout so callers reach its title TextView without looking it up
 * themselves. The static inflate methods build the header's views and hand them to bind(). bind()
 * finds the title by id and stores it together with the root LinearLayout. Screens that include
 * the header call bind() directly on the included view.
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

/**
 * Binds favourite_head_logo_and_description, the page header of the favourite screens. Those
 * layouts include it and reach it through bind() on the included view; the title TextView is the
 * only child bound.
 */
public final class FavouriteHeadLogoAndDescriptionBinding implements ViewBinding {
  /**
   * The header's root view, handed out unchanged by getRoot(); the title view sits somewhere
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleFavouritePage;

  private FavouriteHeadLogoAndDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleFavouritePage) {
    this.rootView = rootView;
    this.titleFavouritePage = titleFavouritePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteHeadLogoAndDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the header's own root for bind(). parent only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favourite_head_logo_and_description, parent, false);
    // Attaching here, after inflation, gives the same result as attachToRoot true, but inflate
    // still returns the header's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteHeadLogoAndDescriptionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return, so the code after it
    // only runs for a missing child and id still holds that child's id.
    missingId: {
      id = R.id.title_favourite_page;
      TextView titleFavouritePage = ViewBindings.findChildViewById(rootView, id);
      if (titleFavouritePage == null) {
        break missingId;
      }

      // rootView is the include's view in the favourite layouts, so it must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new FavouriteHeadLogoAndDescriptionBinding((LinearLayout) rootView,
          titleFavouritePage);
    }
    // getResourceName gives the full "package:type/entry" name, so the exception names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
