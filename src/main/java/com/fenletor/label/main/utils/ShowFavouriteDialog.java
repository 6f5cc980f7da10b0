/*
 * Shows a dialog listing the favourite lists that FavouriteUtils returns, one row per list with
 * its id, name, creator and creation date. showDialog builds a new dialog on each call and sets
 * the header texts from GetLabel keys. It fills the list through getFavouriteListItems and
 * ThirdPageFavouriteListViewDialogAdapter, then records the dialog in the static weak reference.
 * The add button dismisses the dialog and opens CreatFavouriteItemDialog, whose refresh callback
 * calls showDialog again so the list is reloaded; the close button only dismisses.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Printing.adapter.ThirdPageFavouriteListViewDialogAdapter;
import com.fenletor.label.main.ui.Printing.model.ThirdPageFavouriteItem;
import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShowFavouriteDialog {

    /**
     * Refers to the most recently built dialog. Each showDialog call replaces it, and the weak
     * reference does not stop the dialog from being collected.
     */
    public static WeakReference<Dialog> weakReferenceDialog;
    Activity activity;
    ThirdPageItem thirdPageItem;
    ThirdPageFavouriteListViewDialogAdapter thirdPageFavouriteListViewDialogAdapter;

    /**
     * Keeps the activity for the dialog, the label lookups and the data lookups, and keeps the
     * item that is handed on to the list adapter.
     */
    public ShowFavouriteDialog(Activity activity, ThirdPageItem thirdPageItem) {
        this.activity = activity;
        this.thirdPageItem = thirdPageItem;
    }


    /**
     * Builds a fresh dialog on every call, so reopening it after a creation queries the favourites
     * again and shows any newly created list.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(activity);
        ShowFavouriteDialog.weakReferenceDialog = new WeakReference<Dialog>(dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.favourite_list_dialog);

        TextView pleaseSelectFavouriteListTitleFavouriteListDialog = dialog.findViewById(R.id.please_select_favourite_list_title_favourite_list_dialog);
        TextView id_number_favourite_list_dialog = dialog.findViewById(R.id.id_number_favourite_list_dialog);
        TextView favourite_item_name_favourite_list_dialog = dialog.findViewById(R.id.favourite_item_name_favourite_list_dialog);
        TextView creator_favourite_list_dialog = dialog.findViewById(R.id.creator_favourite_list_dialog);
        TextView create_date_favourite_list_dialog = dialog.findViewById(R.id.create_date_favourite_list_dialog);
        TextView action_prompt_favourite_list_dialog = dialog.findViewById(R.id.action_prompt_favourite_list_dialog);
        TextView add_new_favourite_item_favourite_list_dialog = dialog.findViewById(R.id.add_new_favourite_item_favourite_list_dialog);

        // Every header text is looked up by key through GetLabel, so these texts replace whatever
        // the layout itself defines.
        GetLabel getLabel = new GetLabel(activity);
        pleaseSelectFavouriteListTitleFavouriteListDialog.setText(getLabel.getLabelWithKey("SelectFavourite.title"));
        id_number_favourite_list_dialog.setText(getLabel.getLabelWithKey("SelectFavouriteDialog.id"));
        favourite_item_name_favourite_list_dialog.setText(getLabel.getLabelWithKey("SelectFavouriteDialog.FavourieName"));
        creator_favourite_list_dialog.setText(getLabel.getLabelWithKey("FavouriteList.TableTitle.Creator"));
        create_date_favourite_list_dialog.setText(getLabel.getLabelWithKey("FavouriteList.TableTitle.CreateDate"));
        action_prompt_favourite_list_dialog.setText(getLabel.getLabelWithKey("Printing.TabelTitle.Action"));
        add_new_favourite_item_favourite_list_dialog.setText(getLabel.getLabelWithKey("FavouriteList.AddFavourite"));




        ListView listView = dialog.findViewById(R.id.listview_favourite_list_dialog_third_page);
        getFavouriteListItems();
        // The adapter is kept in the field and receives the rows built by getFavouriteListItems
        // together with thirdPageItem.
        listView.setAdapter(thirdPageFavouriteListViewDialogAdapter =
                new ThirdPageFavouriteListViewDialogAdapter(activity, getFavouriteListItems(), thirdPageItem)
        );
        dialog.findViewById(R.id.add_new_favourite_favourite_list_in_third_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed before the create dialog opens. The refresh callback
                // then calls showDialog, which builds a new dialog and reloads the list rather
                // than reusing this one.
                dialog.dismiss();
                new CreatFavouriteItemDialog(activity).showDialog(new CreatFavouriteItemDialog.AfterCreationAndDoARefresh() {
                    @Override
                    public void refresh() {
                        showDialog();
                    }
                });
            }
        });



        dialog.findViewById(R.id.close_button_favourite_list_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses: nothing is refreshed or saved.
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Returns one row per favourite list returned by
     * getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode, or an empty list when there
     * are none. The creator name is looked up by userId for each row, so every favourite's userId
     * must resolve to a user.
     */
    List<ThirdPageFavouriteItem> getFavouriteListItems() {
        List<ThirdPageFavouriteItem> thirdPageFavouriteItems = new ArrayList<>();
        List<FavouriteDBItem> allFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode
                = new FavouriteUtils(activity).getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode();
        for (FavouriteDBItem favouriteDBItem : allFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode) {
            ThirdPageFavouriteItem thirdPageFavouriteItem = new ThirdPageFavouriteItem();
            // Rows keep the order that FavouriteUtils returns. The numeric id becomes text by
            // concatenation, so 12 becomes "12".
            thirdPageFavouriteItem.setIdFinal(favouriteDBItem.id + "");
            // A new DatasUtils is created for each row to look up the creator.
            thirdPageFavouriteItem.setCreater(new DatasUtils(activity).getUser(favouriteDBItem.userId).getName());
            thirdPageFavouriteItem.setCreationDate(favouriteDBItem.creationTime);
            thirdPageFavouriteItem.setFavouriteListName(favouriteDBItem.favouriteName);
            thirdPageFavouriteItem.setFavouriteDBItem(favouriteDBItem);
            thirdPageFavouriteItems.add(thirdPageFavouriteItem);
        }
        return thirdPageFavouriteItems;
    }
}
