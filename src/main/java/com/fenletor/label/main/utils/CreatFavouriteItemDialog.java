/*
 * Shows a dialog that asks for the name of a new favourite list and creates that list for the
 * current user. showDialog reads the current member from DatasUtils, fills the texts from language
 * keys and sets up the two buttons. The create button passes the typed name, the owner's name and
 * a sequence number to FavouriteUtils, then asks the caller to refresh.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.ui.Language.GetLabel;

public class CreatFavouriteItemDialog {
	private Activity activity;
	
	public interface AfterCreationAndDoARefresh {
		public void refresh() ;
	}
	
	public CreatFavouriteItemDialog(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * afterCreationAndDoARefresh may be null; in that case the list is still created, but the
	 * dialog stays open after create.
	 */
	public void showDialog(final AfterCreationAndDoARefresh afterCreationAndDoARefresh) {
		DatasUtils datasUtils = new DatasUtils(this.activity);
		final Member member = datasUtils.getCurrentUser();
		
		final Dialog dialog = new Dialog(this.activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.favourite_item_creation_dialog);
		
		TextView title = dialog.findViewById(R.id.title_favourite_item_creation_dialog);
		TextView favouriteListNameLabel = dialog.findViewById(R.id.favourite_name_label_in_favourite_item_creation_dialog);
		TextView favouriteOfWhoLabel = dialog.findViewById(R.id.favourite_owner_name_label_in_favourite_item_creation_dialog);
		TextView cancelLabel = dialog.findViewById(R.id.cancel_text_favourite_item_creation_dialog);
		TextView createLabel = dialog.findViewById(R.id.create_tv_favourite_item_creation_dialog);
		
		final GetLabel getLabel = new GetLabel(this.activity);
		title.setText(getLabel.getLabelWithKey("Dialog.PleaseSelectANewFavouriteListName"));
		favouriteListNameLabel.setText(getLabel.getLabelWithKey("Dialog.FavouriteListName"));
		favouriteOfWhoLabel.setText(getLabel.getLabelWithKey("Dialog.Creator"));
		cancelLabel.setText(getLabel.getLabelWithKey("Dialog.Cancel"));
		createLabel.setText(getLabel.getLabelWithKey("Dialog.Create"));
		
		final EditText favouriteNameEditText = dialog.findViewById(R.id.favourite_name_edit_box_in_favourite_item_creation_dialog);
		final TextView favouriteOwnerNameDisplay = dialog.findViewById(R.id.favourite_owner_name_display_in_favourite_item_creation_dialog);

		// A null owner name leaves the display as the layout defines it, and that null is still
		// passed on as the owner when the list is created.
		final String ownerName = member.getName();
		if(ownerName != null) {
			favouriteOwnerNameDisplay.setText(ownerName);
		}
		
		View cancel = dialog.findViewById(R.id.cancel_button_favourite_item_creation_dialog);
		View create = dialog.findViewById(R.id.create_button_favourite_item_creation_dialog);
		
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					dialog.dismiss();
			}
		});
		
		create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty name creates nothing: an alert asks for a name and this dialog closes,
				// so the user must open it again to retry.
				String favouriteName = favouriteNameEditText.getText().toString();
				if(favouriteName != null && favouriteName.length() > 0) {
					FavouriteUtils favouriteUtils = new FavouriteUtils(activity);
					// The new list goes last: one past the count of all favourite lists for every
					// user in the current brand and shop code. For example, 4 existing lists give
					// sequence 5.
					int sequence = favouriteUtils.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode().size() + 1;
					favouriteUtils.createNewFavouriteItem(favouriteName, ownerName, sequence);
					// Refresh runs before the dialog is dismissed, and both happen only when a
					// callback was given.
					if(afterCreationAndDoARefresh != null) {
						afterCreationAndDoARefresh.refresh();	
						dialog.dismiss();	
					}
				}else {
					AlertDialogUtils.showAlertDialog(activity, getLabel.getLabelWithKey("Dialog.PleaseSelectANewFavouriteListName"));
					dialog.dismiss();
				}
					
			}
		});
		
		dialog.show();
		
	}
}
