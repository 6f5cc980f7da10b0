/*
 * Binds the cicle_buttons layout, a LinearLayout holding three FrameLayout children, to typed
 * fields. It can be used on its own through inflate. It can also be used, as
 * ChangeFragmentFavouritePageBinding does, by calling bind on an already inflated included view.
 * bind checks the three IDs in order and constructs the binding only when all are found. Otherwise
 * it throws NullPointerException naming the first missing ID.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

public final class CicleButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cutButtonCicleButtonsView;

  @NonNull
  public final FrameLayout favouriteButtonCicleButtonsView;

  @NonNull
  public final FrameLayout homeButtonCicleButtonView;

  private CicleButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cutButtonCicleButtonsView,
      @NonNull FrameLayout favouriteButtonCicleButtonsView,
      @NonNull FrameLayout homeButtonCicleButtonView) {
    this.rootView = rootView;
    this.cutButtonCicleButtonsView = cutButtonCicleButtonsView;
    this.favouriteButtonCicleButtonsView = favouriteButtonCicleButtonsView;
    this.homeButtonCicleButtonView = homeButtonCicleButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CicleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CicleButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. attachToParent is honoured by the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cicle_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CicleButtonsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so the error can name its ID.
    int id;
    // If the cut button is found but favourite_button_cicle_buttons_view is not, the break leaves
    // id at that second ID and the message names it.
    missingId: {
      id = R.id.cut_button_cicle_buttons_view;
      FrameLayout cutButtonCicleButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (cutButtonCicleButtonsView == null) {
        break missingId;
      }

      id = R.id.favourite_button_cicle_buttons_view;
      FrameLayout favouriteButtonCicleButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButtonCicleButtonsView == null) {
        break missingId;
      }

      id = R.id.home_button_cicle_button_view;
      FrameLayout homeButtonCicleButtonView = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonCicleButtonView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout. This also holds when
      // ChangeFragmentFavouritePageBinding passes its included cicle_buttons view here.
      return new CicleButtonsBinding((LinearLayout) rootView, cutButtonCicleButtonsView,
          favouriteButtonCicleButtonsView, homeButtonCicleButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
