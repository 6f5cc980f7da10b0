/*
 * Gives typed access to the nine required children of a favourite-list row layout rooted at a
 * LinearLayout. inflate builds the view tree and hands it to bind. Bind resolves each child by id
 * in a fixed order and builds the instance only when all nine are found; otherwise it throws,
 * naming the first missing id. The result keeps only final references and needs no further setup.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;

/**
 * Constructed only from bind; getRoot returns the LinearLayout that bind was given.
 */
public final class ChangeFavouriteItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonEditFavouriteListSequenceNumberDown;

    @NonNull
    public final Button buttonEditFavouriteListSequenceNumberUp;

    @NonNull
    public final TextView createDateFavouritePageItem;

    @NonNull
    public final TextView createPersonFavouritePageItem;

    @NonNull
    public final TextView detailTvFavouriteItem;

    @NonNull
    public final TextView favouriteNameFavouritePageItem;

    @NonNull
    public final TextView idNumberFavouritePageItem;

    @NonNull
    public final TableLayout layoutFavouriteItem;

    @NonNull
    public final TextView quantityFavouritePageItem;

    /**
     * The argument order mirrors bind's return statement; swapping two TextView parameters would
     * still compile but would wire fields to the wrong views.
     */
    private ChangeFavouriteItemBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonEditFavouriteListSequenceNumberDown,
            @NonNull Button buttonEditFavouriteListSequenceNumberUp,
            @NonNull TextView createDateFavouritePageItem,
            @NonNull TextView createPersonFavouritePageItem, @NonNull TextView detailTvFavouriteItem,
            @NonNull TextView favouriteNameFavouritePageItem, @NonNull TextView idNumberFavouritePageItem,
            @NonNull TableLayout layoutFavouriteItem,
            @NonNull TextView quantityFavouritePageItem) {
        this.rootView = rootView;
        this.buttonEditFavouriteListSequenceNumberDown = buttonEditFavouriteListSequenceNumberDown;
        this.buttonEditFavouriteListSequenceNumberUp = buttonEditFavouriteListSequenceNumberUp;
        this.createDateFavouritePageItem = createDateFavouritePageItem;
        this.createPersonFavouritePageItem = createPersonFavouritePageItem;
        this.detailTvFavouriteItem = detailTvFavouriteItem;
        this.favouriteNameFavouritePageItem = favouriteNameFavouritePageItem;
        this.idNumberFavouritePageItem = idNumberFavouritePageItem;
        this.layoutFavouriteItem = layoutFavouriteItem;
        this.quantityFavouritePageItem = quantityFavouritePageItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached row: with no parent, the root's own layout attributes get no
     * container-specific params.
     */
    @NonNull
    public static ChangeFavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeFavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root itself; the optional attach
        // is done below with addView, which needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.change_favourite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout; its root must be a LinearLayout, or the final
     * cast throws.
     */
    @NonNull
    public static ChangeFavouriteItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to the failing view's id; only that path
        // reaches the code after this block.
        missingId: {
            // Checked first, so a row missing several of these views reports this one ahead of the
            // others.
            id = R.id.button_edit_favourite_list_sequence_number_down;
            Button buttonEditFavouriteListSequenceNumberDown = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditFavouriteListSequenceNumberDown == null) {
                break missingId;
            }

            id = R.id.button_edit_favourite_list_sequence_number_up;
            Button buttonEditFavouriteListSequenceNumberUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditFavouriteListSequenceNumberUp == null) {
                break missingId;
            }

            id = R.id.create_date_favourite_page_item;
            TextView createDateFavouritePageItem = ViewBindings.findChildViewById(rootView, id);
            if (createDateFavouritePageItem == null) {
                break missingId;
            }

            id = R.id.create_person_favourite_page_item;
            TextView createPersonFavouritePageItem = ViewBindings.findChildViewById(rootView, id);
            if (createPersonFavouritePageItem == null) {
                break missingId;
            }

            id = R.id.detail_tv_favourite_item;
            TextView detailTvFavouriteItem = ViewBindings.findChildViewById(rootView, id);
            if (detailTvFavouriteItem == null) {
                break missingId;
            }

            id = R.id.favourite_name_favourite_page_item;
            TextView favouriteNameFavouritePageItem = ViewBindings.findChildViewById(rootView, id);
            if (favouriteNameFavouritePageItem == null) {
                break missingId;
            }

            id = R.id.id_number_favourite_page_item;
            TextView idNumberFavouritePageItem = ViewBindings.findChildViewById(rootView, id);
            if (idNumberFavouritePageItem == null) {
                break missingId;
            }

            id = R.id.layout_favourite_item;
            TableLayout layoutFavouriteItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutFavouriteItem == null) {
                break missingId;
            }

            id = R.id.quantity_favourite_page_item;
            TextView quantityFavouritePageItem = ViewBindings.findChildViewById(rootView, id);
            if (quantityFavouritePageItem == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null views.
            return new ChangeFavouriteItemBinding((LinearLayout) rootView,
                    buttonEditFavouriteListSequenceNumberDown,
                    buttonEditFavouriteListSequenceNumberUp, createDateFavouritePageItem,
                    createPersonFavouritePageItem, detailTvFavouriteItem, favouriteNameFavouritePageItem,
                    idNumberFavouritePageItem, layoutFavouriteItem, quantityFavouritePageItem);
        }
        // getResourceName gives the package:type/entry name for id, for example the
        // quantity_favourite_page_item entry when that view is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so the failure points
        // at the exact view rather than at a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
