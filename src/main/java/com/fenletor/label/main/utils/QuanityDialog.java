/*
 * Shows a dialog for picking a print quantity, starting at 1, with minus and plus buttons. With a
 * handler, OK passes the quantity to it and closes the dialog. Without a handler, OK stamps the
 * quantity, time item and next sequence number on the food item, appends it to the favourite,
 * saves the favourite to ObjectBox, and opens a confirmation dialog.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class QuanityDialog {
    Activity activity;

    /**
     * Set to 1 only in the constructor, so reopening the dialog on the same instance starts from
     * the last value chosen.
     */
    private int quantity;
    private FavouriteDBFoodItem favouriteDBFoodItem;
    private FavouriteDBItem favouriteDBItem;
    private FavouriteDBTimeItem favouriteDBTimeItem;

    public QuanityDialog(Activity activity, FavouriteDBItem favouriteDBItem, FavouriteDBFoodItem favouriteDBFoodItem, FavouriteDBTimeItem favouriteDBTimeItem) {
        this.activity = activity;
        quantity = 1;
        this.favouriteDBItem = favouriteDBItem;
        this.favouriteDBFoodItem = favouriteDBFoodItem;
        this.favouriteDBTimeItem = favouriteDBTimeItem;
    }
    /**
     * completionHandler may be null, and that choice picks the save path below.
     */
    public void showDialog(CompletionHandler completionHandler) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.set_item_quantity_dialog);
        TextView please_select_quantity = dialog.findViewById(R.id.please_select_quantity_set_item_quantity_dialog);
        TextView ok = dialog.findViewById(R.id.ok_set_item_quantity_dialog);

        GetLabel getLabel = new GetLabel(activity);
        please_select_quantity.setText(getLabel.getLabelWithKey("QuantiyDialog.PleaseSelectPrintingQuantity"));
        ok.setText(getLabel.getLabelWithKey("Dialog.Ok"));

        final View minusButton = dialog.findViewById(R.id.minus_quantity_dialog);
        final View plusButton = dialog.findViewById(R.id.plus_quantity_dialog);
        final View closeButton = dialog.findViewById(R.id.close_button_in_quantity_dialog);
        final TextView quantityTextView = dialog.findViewById(R.id.quantity_quantity_Dialog) ;
        quantityTextView.setText(quantity+"");
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The floor is 1: at 1 a press does nothing, and at 3 it goes to 2. The plus
                // button has no upper limit.
                if(quantity!=1) {
                    quantity--;
                    quantityTextView.setText(quantity+"");
                }
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quantity++;
                quantityTextView.setText(quantity+"");

            }
        });
        dialog.findViewById(R.id.ok_button_quantity_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler path returns here, so the favourite objects are not touched or
                // saved.
                if(completionHandler != null){
                    completionHandler.onComplete(quantity);
                    dialog.dismiss();
                    return;
                }
                // Only this path uses the three constructor items, so they must be non-null when
                // no handler is given.
                favouriteDBFoodItem.quantity = quantity;
                favouriteDBFoodItem.timeItem.setTarget(favouriteDBTimeItem);
                // The number is taken before the add, so it equals the new list size. For example,
                // a favourite holding 2 items gives the new item 3.
                favouriteDBFoodItem.itemSequenceNumber = favouriteDBItem.items.size()+1;
                favouriteDBItem.items.add(favouriteDBFoodItem);
                BoxStore boxStore = ((AppDelegate) (activity.getApplication())).getBoxStore();
                Box<FavouriteDBItem> favouriteBox = boxStore.boxFor(FavouriteDBItem.class);
                // Putting the parent favourite saves the changed items relation, which now
                // includes the appended food item.
                favouriteBox.put(favouriteDBItem);
                FoodUtils foodUtils = new FoodUtils(activity);
                String itemNameString = favouriteDBFoodItem.itemCode+" "+favouriteDBFoodItem.itemName;
                // The long category and storage ids are cast to int for the name lookups.
                String category = foodUtils.getItemCategoryName((int)favouriteDBFoodItem.itemCategoryId);
                String storageAndDueDateString = foodUtils.getStoreCategoryName((int)favouriteDBTimeItem.storageId);
                String favouriteNameString = favouriteDBItem.favouriteName;
                // The quantity dialog closes before the confirmation dialog opens with the same
                // name, storage, category, item and quantity values.
                dialog.dismiss();
                //Show Completion Dialog
                new AddAFoodConfirmDialog(activity, favouriteNameString, storageAndDueDateString, category, itemNameString, quantity).showDialog();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
                dialog.show();
    }
    public interface CompletionHandler {
        public void onComplete(int quantity);
    }
}
