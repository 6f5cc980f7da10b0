/*
 * Shows a modal summary of one item added to a favourite list: the list name, storage category,
 * item category, item name and quantity. The captions come from GetLabel keys so they follow the
 * app language, while the values are shown exactly as passed to the constructor. The dialog is
 * built fresh on each showDialog call. Either of its two buttons only dismisses it, and nothing is
 * returned to the caller.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.Language.GetLabel;

public class AddAFoodConfirmDialog {

    private Activity activity;
    private String favouriteName;
    private String foodCategory;
    private String foodName;
    private String storageCategory;
    private int quantity;

    /**
     * Here storageCategory comes before foodCategory, unlike the field order, so swapping them at
     * a call site shows each value under the other caption.
     */
    public AddAFoodConfirmDialog(Activity activity, String favouriteName, String storageCategory, String foodCategory, String foodName, int quantity) {
        this.activity = activity;
        this.favouriteName = favouriteName;
        this.foodCategory = foodCategory;
        this.foodName = foodName;
        this.storageCategory = storageCategory;
        this.quantity = quantity;
    }

    public void showDialog() {
        final Dialog dialog = new Dialog(activity);
        // The title feature has to be dropped before setContentView, because Android rejects
        // window feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The Back key also closes the dialog, with the same effect as the buttons.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.favourite_one_food_item_display);

        TextView titleTV = dialog.findViewById(R.id.title_favourite_one_food_item_display_dialog);
        TextView favouriteListName = dialog.findViewById(R.id.favourite_list_name_addone_food_confirm_dialog);
        TextView storageLocation = dialog.findViewById(R.id.storage_location_add_a_food_confirm_dialog);
        TextView itemCategory = dialog.findViewById(R.id.item_category_add_a_food_confirm_dialog);
        TextView itemName = dialog.findViewById(R.id.item_name_add_a_food_confirm_dialog);
        TextView quantityTextView = dialog.findViewById(R.id.quantity_favourite_one_food_confirm_dialog);
        TextView ok = dialog.findViewById(R.id.ok_favourite_one_food_item_display_page);
        GetLabel getLabel = new GetLabel(activity);
        // Each caption looks up a dotted key, and the string split over the next two lines joins
        // into a single key.
        titleTV.setText(getLabel.getLabelWithKey("DisplayDialog.AlreadyAddTheFollowingItemToFavouriteList"));
        favouriteListName.setText(getLabel.getLabelWithKey("FavouriteListAndPrinting." +
                "FavouriteListName"));
        storageLocation.setText(getLabel.getLabelWithKey("Dialog.StorageLocation"));
        itemCategory.setText(getLabel.getLabelWithKey("Dialog.ItemCategory"));
        itemName.setText(getLabel.getLabelWithKey("Dialog.ItemName"));
        quantityTextView.setText(getLabel.getLabelWithKey("Dialog.Quantity"));
        ok.setText(getLabel.getLabelWithKey("Dialog.Ok"));

        TextView foodNameTV = dialog.findViewById(R.id.food_name_favourite_one_food_item_display_page);
        TextView foodCategoryTV = dialog.findViewById(R.id.food_category__favourite_one_food_item_display_page);
        TextView storageCategoryTV = dialog.findViewById(R.id.storage_category__favourite_one_food_item_display_page);
        TextView quantityTV = dialog.findViewById(R.id.quantity_favourite_one_food_item_display_page);
        TextView favouriteNameTV = dialog.findViewById(R.id.favourite_name_favourite_one_food_item_display_page);
        favouriteNameTV.setText(favouriteName);
        // Concatenating with an empty string turns the int into text, so 3 shows as "3";
        // setText(int) would treat the number as a resource id instead.
        quantityTV.setText(quantity + "");
        storageCategoryTV.setText(storageCategory);
        foodCategoryTV.setText(foodCategory);
        foodNameTV.setText(foodName);

        dialog.findViewById(R.id.ok_button_quantity_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.close_button_add_comfirm_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
