/*
 * Turns a list of FavouriteListItem objects into rows built from the favourite_item layout. The
 * constructor keeps the list and looks up the detail-button label once. Each getView call then
 * builds a row, sets that shared label on it, and fills the id, name, owner, creation date and
 * quantity from the item at that position.
 */
package com.fenletor.label.main.ui.favourite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;

import java.util.List;

public class FavouriteListViewArrayAdapter extends ArrayAdapter<FavouriteListItem> {

    /**
     * The same list is passed to the superclass; getView reads each row's data from it by
     * position.
     */
    List<FavouriteListItem> items;
    private Activity activity;
    /**
     * Localised text for the detail button, shared by every row.
     */
    private String detailString;

    public FavouriteListViewArrayAdapter(Activity activity, List<FavouriteListItem> items) {
        super(activity,0,items);
        this.items = items;
        this.activity = activity;
        // Looked up once with the key FavouriteList.TableButton.Detail, so getView does not repeat
        // the lookup for each row.
        this.detailString = new GetLabel(getContext()).getLabelWithKey("FavouriteList.TableButton.Detail");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on each call, so nothing set on an earlier row carries over.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.favourite_item, null);

        TextView idNumber = convertView.findViewById(R.id.id_number_favourite_page_item);
        TextView favouriteName = convertView.findViewById(R.id.favourite_name_favourite_page_item);
        TextView createdPerson = convertView.findViewById(R.id.create_person_favourite_page_item);
        TextView createDate = convertView.findViewById(R.id.create_date_favourite_page_item);
        TextView quantity = convertView.findViewById(R.id.quantity_favourite_page_item);
        View detailButton = convertView.findViewById(R.id.detail_button_favourite_item);

        TextView detailTv = convertView.findViewById(R.id.detail_tv_favourite_item);
        detailTv.setText(detailString);

        // If the list is null or the position is past its end, the row keeps its inflated text
        // except for the detail label.
        if(items != null && items.size() > position) {

            FavouriteListItem favouriteListItem = items.get(position);


            // Appending "" makes a String, so the CharSequence form of setText is called.
            idNumber.setText(favouriteListItem.getIdExternal()+"");
            favouriteName.setText(favouriteListItem.getFavouriteListName());
            createdPerson.setText(favouriteListItem.getOwner());
            createDate.setText(favouriteListItem.getCreationDate());
            quantity.setText(favouriteListItem.getQuantity()+"");

            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        return convertView;

    }
}
