/*
 * Binds a screen layout rooted at a ConstraintLayout, giving typed access to its button, text
 * views and three included sub-layouts. bind resolves thirteen children in a fixed order. Plain
 * views are stored directly. Each included layout is found as a View and passed to its own binding
 * class's bind, so those fields hold nested binding objects. If any lookup returns null, bind
 * throws with the resource name of the first missing id; otherwise the private constructor stores
 * everything in final fields.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Instances come only from bind; callers then reach nested content through the three binding-typed
 * fields rather than by looking up ids themselves.
 */
public final class ChangeFragmentFavouriteAndPrinitingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonFavouriteListItemEditName;

    /**
     * A nested binding, not a View: it is built by passing the view found under the cicle_buttons
     * id to CicleButtonsBinding.bind.
     */
    @NonNull
    public final CicleButtonsBinding cicleButtons;

    @NonNull
    public final FavouriteHeadLogoAndDescriptionBinding favouriteHeadLogoAndDescription;

    @NonNull
    public final ConstraintLayout layoutFavouriteInfo;

    /**
     * Also a nested binding, built from the view found under the search_bar_printing_third_page
     * id.
     */
    @NonNull
    public final SearchBoxBinding searchBarPrintingThirdPage;

    @NonNull
    public final TextView textviewFavouriteListItemId;

    @NonNull
    public final TextView textviewFavouriteListItemIdTitle;

    @NonNull
    public final TextView textviewFavouriteListItemName;

    @NonNull
    public final TextView textviewFavouriteListItemNameTitle;

    @NonNull
    public final TextView textviewFavouriteListItemTotal;

    @NonNull
    public final TextView textviewFavouriteListItemTotalLabel;

    @NonNull
    public final TextView textviewFavouriteListItemTotalLabelTitle;

    @NonNull
    public final TextView textviewFavouriteListItemTotalTitle;

    /**
     * Receives nested bindings already built for the three included layouts, in the same order
     * bind passes them; the root is stored as a ConstraintLayout.
     */
    private ChangeFragmentFavouriteAndPrinitingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonFavouriteListItemEditName, @NonNull CicleButtonsBinding cicleButtons,
            @NonNull FavouriteHeadLogoAndDescriptionBinding favouriteHeadLogoAndDescription,
            @NonNull ConstraintLayout layoutFavouriteInfo,
            @NonNull SearchBoxBinding searchBarPrintingThirdPage,
            @NonNull TextView textviewFavouriteListItemId,
            @NonNull TextView textviewFavouriteListItemIdTitle,
            @NonNull TextView textviewFavouriteListItemName,
            @NonNull TextView textviewFavouriteListItemNameTitle,
            @NonNull TextView textviewFavouriteListItemTotal,
            @NonNull TextView textviewFavouriteListItemTotalLabel,
            @NonNull TextView textviewFavouriteListItemTotalLabelTitle,
            @NonNull TextView textviewFavouriteListItemTotalTitle) {
        this.rootView = rootView;
        this.buttonFavouriteListItemEditName = buttonFavouriteListItemEditName;
        this.cicleButtons = cicleButtons;
        this.favouriteHeadLogoAndDescription = favouriteHeadLogoAndDescription;
        this.layoutFavouriteInfo = layoutFavouriteInfo;
        this.searchBarPrintingThirdPage = searchBarPrintingThirdPage;
        this.textviewFavouriteListItemId = textviewFavouriteListItemId;
        this.textviewFavouriteListItemIdTitle = textviewFavouriteListItemIdTitle;
        this.textviewFavouriteListItemName = textviewFavouriteListItemName;
        this.textviewFavouriteListItemNameTitle = textviewFavouriteListItemNameTitle;
        this.textviewFavouriteListItemTotal = textviewFavouriteListItemTotal;
        this.textviewFavouriteListItemTotalLabel = textviewFavouriteListItemTotalLabel;
        this.textviewFavouriteListItemTotalLabelTitle = textviewFavouriteListItemTotalLabelTitle;
        this.textviewFavouriteListItemTotalTitle = textviewFavouriteListItemTotalTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeFragmentFavouriteAndPrinitingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached form: null parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeFragmentFavouriteAndPrinitingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the call returns this layout's root, which bind
        // needs; when attachToParent is true, parent must be non-null because addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.change_fragment_favourite_and_priniting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on an existing tree built from this layout; the root must be a ConstraintLayout
     * for the final cast.
     */
    @NonNull
    public static ChangeFragmentFavouriteAndPrinitingBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id of the failed
        // lookup.
        int id;
        // Breaking out of this block is the only way to reach the exception code below; success
        // returns from inside it.
        missingId: {
            id = R.id.button_favourite_list_item_edit_name;
            Button buttonFavouriteListItemEditName = ViewBindings.findChildViewById(rootView, id);
            if (buttonFavouriteListItemEditName == null) {
                break missingId;
            }

            id = R.id.cicle_buttons;
            // The included layout is looked up as a plain View, since only its id is known here;
            // typed access to it comes from the nested bind below.
            View cicleButtons = ViewBindings.findChildViewById(rootView, id);
            if (cicleButtons == null) {
                break missingId;
            }
            // Runs right after the null check and before the later lookups, so the nested binding
            // is built only from a view known to be present.
            CicleButtonsBinding binding_cicleButtons = CicleButtonsBinding.bind(cicleButtons);

            id = R.id.favourite_head_logo_and_description;
            View favouriteHeadLogoAndDescription = ViewBindings.findChildViewById(rootView, id);
            if (favouriteHeadLogoAndDescription == null) {
                break missingId;
            }
            // Follows the same pattern as the previous included layout: check for null, then build
            // its binding.
            FavouriteHeadLogoAndDescriptionBinding binding_favouriteHeadLogoAndDescription = FavouriteHeadLogoAndDescriptionBinding.bind(favouriteHeadLogoAndDescription);

            id = R.id.layout_favourite_info;
            // Not an included layout, so the found view is kept directly and cast to
            // ConstraintLayout through the local's type.
            ConstraintLayout layoutFavouriteInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutFavouriteInfo == null) {
                break missingId;
            }

            id = R.id.search_bar_printing_third_page;
            View searchBarPrintingThirdPage = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPrintingThirdPage == null) {
                break missingId;
            }
            // Third and last included layout; after this, only plain TextViews remain to be found.
            SearchBoxBinding binding_searchBarPrintingThirdPage = SearchBoxBinding.bind(searchBarPrintingThirdPage);

            id = R.id.textview_favourite_list_item_id;
            TextView textviewFavouriteListItemId = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemId == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_id_title;
            TextView textviewFavouriteListItemIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemIdTitle == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_name;
            TextView textviewFavouriteListItemName = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemName == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_name_title;
            TextView textviewFavouriteListItemNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemNameTitle == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_total;
            TextView textviewFavouriteListItemTotal = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemTotal == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_total_label;
            TextView textviewFavouriteListItemTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemTotalLabel == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_total_label_title;
            TextView textviewFavouriteListItemTotalLabelTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemTotalLabelTitle == null) {
                break missingId;
            }

            id = R.id.textview_favourite_list_item_total_title;
            TextView textviewFavouriteListItemTotalTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewFavouriteListItemTotalTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view; for the three included layouts
            // it passes the nested bindings, not the raw views.
            return new ChangeFragmentFavouriteAndPrinitingBinding((ConstraintLayout) rootView,
                    buttonFavouriteListItemEditName, binding_cicleButtons,
                    binding_favouriteHeadLogoAndDescription, layoutFavouriteInfo,
                    binding_searchBarPrintingThirdPage, textviewFavouriteListItemId,
                    textviewFavouriteListItemIdTitle, textviewFavouriteListItemName,
                    textviewFavouriteListItemNameTitle, textviewFavouriteListItemTotal,
                    textviewFavouriteListItemTotalLabel, textviewFavouriteListItemTotalLabelTitle,
                    textviewFavouriteListItemTotalTitle);
        }
        // Converts the id from the failed lookup into its package:type/entry resource name; for
        // example, if the total label text view were the first one absent, the
        // textview_favourite_list_item_total_label entry would appear.
        String missingId = rootView.getResources().getResourceName(id);
        // Uses an unchecked exception so that a layout lacking a required view fails at bind time,
        // not at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
