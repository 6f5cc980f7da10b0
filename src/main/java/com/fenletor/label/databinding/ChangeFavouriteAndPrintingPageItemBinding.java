/*
 * Wraps one inflated list-row layout as a set of typed, non-null view references, so callers can
 * reach each child without repeated id lookups. Both inflate overloads lead into bind. Bind looks
 * up fifteen required children in a fixed order and stops at the first one that is absent.
 * Otherwise it hands them all to the private constructor. The object holds nothing beyond these
 * final references, so one instance can be kept per row and reused for as long as that view tree
 * lives.
 */
package com.fenletor.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.Buttons.MyDots;

/**
 * Instances are made only through bind, because the constructor is private; every field is final
 * and set once there, so a binding never comes to point at a different view tree.
 */
public final class ChangeFavouriteAndPrintingPageItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView buttonEditFavouriteListItemQuantity;

    @NonNull
    public final Button buttonEditFavouriteListItemSequenceNumberDown;

    @NonNull
    public final Button buttonEditFavouriteListItemSequenceNumberUp;

    @NonNull
    public final TextView canChangePeriodThirdPageItem;

    @NonNull
    public final TextView changePeriodButtonFavouritePrintingItem;

    @NonNull
    public final MyDots dotFavouriteAndPrintingPage;

    @NonNull
    public final TextView foodNameThirdPageItem;

    @NonNull
    public final FrameLayout layoutDotFavouriteAndPrintingPage;

    @NonNull
    public final TableLayout layoutFavouriteAndPrintingPageItem;

    @NonNull
    public final TextView periodThirdPageItem;

    @NonNull
    public final TextView quanityFavouriteAndPrintingPageItem;

    @NonNull
    public final TextView singlePrintingButtonFavouriteAndPrintingItem;

    @NonNull
    public final TextView timeTypeFavouriteAndPrintingPageItem;

    /**
     * A plain View rather than a widget subclass, so only generic View properties such as
     * visibility or layout params are reachable through it.
     */
    @NonNull
    public final View viewSeperatorEditQuantity;

    @NonNull
    public final View viewSeperatorEditSequenceNumber;

    /**
     * Takes the root plus one argument per child, in the same order as the fields; bind is the
     * only caller and passes only values it has already checked for null, which is what the
     * NonNull markings rely on.
     */
    private ChangeFavouriteAndPrintingPageItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView buttonEditFavouriteListItemQuantity,
            @NonNull Button buttonEditFavouriteListItemSequenceNumberDown,
            @NonNull Button buttonEditFavouriteListItemSequenceNumberUp,
            @NonNull TextView canChangePeriodThirdPageItem,
            @NonNull TextView changePeriodButtonFavouritePrintingItem,
            @NonNull MyDots dotFavouriteAndPrintingPage, @NonNull TextView foodNameThirdPageItem,
            @NonNull FrameLayout layoutDotFavouriteAndPrintingPage,
            @NonNull TableLayout layoutFavouriteAndPrintingPageItem,
            @NonNull TextView periodThirdPageItem, @NonNull TextView quanityFavouriteAndPrintingPageItem,
            @NonNull TextView singlePrintingButtonFavouriteAndPrintingItem,
            @NonNull TextView timeTypeFavouriteAndPrintingPageItem,
            @NonNull View viewSeperatorEditQuantity, @NonNull View viewSeperatorEditSequenceNumber) {
        this.rootView = rootView;
        this.buttonEditFavouriteListItemQuantity = buttonEditFavouriteListItemQuantity;
        this.buttonEditFavouriteListItemSequenceNumberDown = buttonEditFavouriteListItemSequenceNumberDown;
        this.buttonEditFavouriteListItemSequenceNumberUp = buttonEditFavouriteListItemSequenceNumberUp;
        this.canChangePeriodThirdPageItem = canChangePeriodThirdPageItem;
        this.changePeriodButtonFavouritePrintingItem = changePeriodButtonFavouritePrintingItem;
        this.dotFavouriteAndPrintingPage = dotFavouriteAndPrintingPage;
        this.foodNameThirdPageItem = foodNameThirdPageItem;
        this.layoutDotFavouriteAndPrintingPage = layoutDotFavouriteAndPrintingPage;
        this.layoutFavouriteAndPrintingPageItem = layoutFavouriteAndPrintingPageItem;
        this.periodThirdPageItem = periodThirdPageItem;
        this.quanityFavouriteAndPrintingPageItem = quanityFavouriteAndPrintingPageItem;
        this.singlePrintingButtonFavouriteAndPrintingItem = singlePrintingButtonFavouriteAndPrintingItem;
        this.timeTypeFavouriteAndPrintingPageItem = timeTypeFavouriteAndPrintingPageItem;
        this.viewSeperatorEditQuantity = viewSeperatorEditQuantity;
        this.viewSeperatorEditSequenceNumber = viewSeperatorEditSequenceNumber;
    }

    /**
     * Returns the same root on every call; this is the view a caller attaches or hands on as the
     * row's content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached row: it passes a null parent and false, so the returned root has no parent
     * and gets no layout params from a container.
     */
    @NonNull
    public static ChangeFavouriteAndPrintingPageItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets LayoutInflater build layout params for the root that match the
     * parent's type, even though the inflater itself never attaches; attachToParent true needs a
     * non-null parent, because addView is then called on it directly.
     */
    @NonNull
    public static ChangeFavouriteAndPrintingPageItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so attaching happens in one place, below, and the
        // inflater always returns the layout's own root rather than the parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.change_favourite_and_printing_page_item, parent, false);
        if (attachToParent) {
            // Adds the row as the parent's last child, using the layout params that inflate
            // produced from parent.
            parent.addView(root);
        }
        // Binding runs after any attach, so when a child is missing the exception is thrown after
        // the row has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, not only on views inflated here; the root
     * itself must be a LinearLayout for the final cast to succeed.
     */
    @NonNull
    public static ChangeFavouriteAndPrintingPageItemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup assigns id first and breaks out of this block on null; a run that passes
        // every check returns from inside, so the code after the block runs only for a missing
        // view.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss: if both this view and
            // the dots view were absent, only this id would be reported.
            id = R.id.button_edit_favourite_list_item_quantity;
            // findChildViewById searches the root's descendants and returns null when the id is
            // not found; the result is cast to the local's declared type.
            AppCompatTextView buttonEditFavouriteListItemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditFavouriteListItemQuantity == null) {
                break missingId;
            }

            id = R.id.button_edit_favourite_list_item_sequence_number_down;
            Button buttonEditFavouriteListItemSequenceNumberDown = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditFavouriteListItemSequenceNumberDown == null) {
                break missingId;
            }

            id = R.id.button_edit_favourite_list_item_sequence_number_up;
            Button buttonEditFavouriteListItemSequenceNumberUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditFavouriteListItemSequenceNumberUp == null) {
                break missingId;
            }

            id = R.id.can_change_period_third_page_item;
            TextView canChangePeriodThirdPageItem = ViewBindings.findChildViewById(rootView, id);
            if (canChangePeriodThirdPageItem == null) {
                break missingId;
            }

            id = R.id.change_period_button_favourite_printing_item;
            TextView changePeriodButtonFavouritePrintingItem = ViewBindings.findChildViewById(rootView, id);
            if (changePeriodButtonFavouritePrintingItem == null) {
                break missingId;
            }

            id = R.id.dot_favourite_and_printing_page;
            // Assigning to a MyDots local casts the found view, so a view of another class under
            // this id raises ClassCastException instead of the missing-view error.
            MyDots dotFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
            if (dotFavouriteAndPrintingPage == null) {
                break missingId;
            }

            id = R.id.food_name_third_page_item;
            TextView foodNameThirdPageItem = ViewBindings.findChildViewById(rootView, id);
            if (foodNameThirdPageItem == null) {
                break missingId;
            }

            id = R.id.layout_dot_favourite_and_printing_page;
            FrameLayout layoutDotFavouriteAndPrintingPage = ViewBindings.findChildViewById(rootView, id);
            if (layoutDotFavouriteAndPrintingPage == null) {
                break missingId;
            }

            id = R.id.layout_favourite_and_printing_page_item;
            TableLayout layoutFavouriteAndPrintingPageItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutFavouriteAndPrintingPageItem == null) {
                break missingId;
            }

            id = R.id.period_third_page_item;
            TextView periodThirdPageItem = ViewBindings.findChildViewById(rootView, id);
            if (periodThirdPageItem == null) {
                break missingId;
            }

            id = R.id.quanity_favourite_and_printing_page_item;
            TextView quanityFavouriteAndPrintingPageItem = ViewBindings.findChildViewById(rootView, id);
            if (quanityFavouriteAndPrintingPageItem == null) {
                break missingId;
            }

            id = R.id.single_printing_button_favourite_and_printing_item;
            TextView singlePrintingButtonFavouriteAndPrintingItem = ViewBindings.findChildViewById(rootView, id);
            if (singlePrintingButtonFavouriteAndPrintingItem == null) {
                break missingId;
            }

            id = R.id.time_type_favourite_and_printing_page_item;
            TextView timeTypeFavouriteAndPrintingPageItem = ViewBindings.findChildViewById(rootView, id);
            if (timeTypeFavouriteAndPrintingPageItem == null) {
                break missingId;
            }

            id = R.id.view_seperator_edit_quantity;
            View viewSeperatorEditQuantity = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorEditQuantity == null) {
                break missingId;
            }

            id = R.id.view_seperator_edit_sequence_number;
            View viewSeperatorEditSequenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (viewSeperatorEditSequenceNumber == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException
            // if the root view is some other ViewGroup.
            return new ChangeFavouriteAndPrintingPageItemBinding((LinearLayout) rootView,
                    buttonEditFavouriteListItemQuantity, buttonEditFavouriteListItemSequenceNumberDown,
                    buttonEditFavouriteListItemSequenceNumberUp, canChangePeriodThirdPageItem,
                    changePeriodButtonFavouritePrintingItem, dotFavouriteAndPrintingPage,
                    foodNameThirdPageItem, layoutDotFavouriteAndPrintingPage,
                    layoutFavouriteAndPrintingPageItem, periodThirdPageItem,
                    quanityFavouriteAndPrintingPageItem, singlePrintingButtonFavouriteAndPrintingItem,
                    timeTypeFavouriteAndPrintingPageItem, viewSeperatorEditQuantity,
                    viewSeperatorEditSequenceNumber);
        }
        // Turns the numeric id left by the failed lookup into its full resource name, in
        // package:type/entry form, so the message names the missing view; for example, a row
        // lacking the period text would report the period_third_page_item entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the layout mismatch as an unchecked exception at bind time, instead of returning
        // a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
