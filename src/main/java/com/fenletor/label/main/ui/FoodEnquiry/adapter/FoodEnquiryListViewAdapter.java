/*
 * Renders each FoodEnquiryItem as a row from food_enquiry_page_item, showing the food name, its
 * period, whether that period can change, and a storage category name looked up through FoodUtils.
 * The add-to-favourite label is read once in the constructor and reused for every row. Each row's
 * button copies the item's fields into a ThirdPageItem and hands it to a ShowFavouriteDialog on
 * click.
 */
package com.fenletor.label.main.ui.FoodEnquiry.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.ShowFavouriteDialog;

import java.util.List;

public class FoodEnquiryListViewAdapter extends ArrayAdapter<FoodEnquiryItem> {

    Activity activity;
    /**
     * Holds the same list reference passed to super, so getView and the base adapter's count both
     * read whatever that list holds when notifyDataSetChanged is called.
     */
    List<FoodEnquiryItem> items;
    private final FoodUtils foodUtils;
    private String addToFavouriteString;

    public FoodEnquiryListViewAdapter(Activity activity, List<FoodEnquiryItem> objects) {
        super(activity, 0, objects);
        items = objects;
        this.activity = activity;
        foodUtils = new FoodUtils(this.getContext());
        GetLabel getLabelUtils = new GetLabel(getContext());
        // The label is looked up once per adapter, not once per row, so a language change shows
        // only in an adapter built after it.
        addToFavouriteString = getLabelUtils.getLabelWithKey("EnquiryFood.TableButton.AddToFavouriteList");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.food_enquiry_page_item,null);
        TextView foodNameThirdPageItem = rootView.findViewById(R.id.food_name_third_page_item);
        TextView periodThirdPageItem = rootView.findViewById(R.id.period_third_page_item);
        TextView canChangePeriodThirdPageItem = rootView.findViewById(R.id.can_change_period_third_page_item);
        View addToFavouriteButton = rootView.findViewById(R.id.add_to_favourite_button_enquiry_page);
        TextView storeCategoryThirdPageItem = rootView.findViewById(R.id.time_type_third_page_item);
        TextView addToFavouriteTVButton = rootView.findViewById(R.id.add_to_favourite_tv_button_enquiry_page);
        addToFavouriteTVButton.setText(addToFavouriteString);

        // A position past the end of the list leaves the row showing only the button label, with
        // no data and no click listener.
        if(items != null && items.size() > position) {
            FoodEnquiryItem foodEnquiryItem = items.get(position);
            foodNameThirdPageItem.setText(foodEnquiryItem.getFoodNameOnly());
            periodThirdPageItem.setText(foodEnquiryItem.getPeriod());
            canChangePeriodThirdPageItem.setText(foodEnquiryItem.getCanChangePeriodString());

            // A fresh copy is built for each row and captured as final by the listener, so each
            // button opens the dialog with its own row's data.
            final ThirdPageItem thirdPageItem = new ThirdPageItem();
            thirdPageItem.setFoodItemForDisplay(foodEnquiryItem.getFoodItemForDisplay());
            thirdPageItem.setCanChangePeriod(foodEnquiryItem.getCanChangePeriod());
            thirdPageItem.setPeriod(foodEnquiryItem.getPeriod());
            thirdPageItem.setFoodName(foodEnquiryItem.getFoodName());
            thirdPageItem.setFoodNameOnly(foodEnquiryItem.getFoodNameOnly());
            thirdPageItem.setFoodCode(foodEnquiryItem.getFoodCode());

            if(foodUtils != null){
                // The storage id comes from the item's time object, is unboxed with intValue, and
                // is turned into a display name by FoodUtils.
                storeCategoryThirdPageItem.setText(foodUtils.getStoreCategoryName(foodEnquiryItem.getFoodItemForDisplay().getTime().getStorageId().intValue()));
            }else{
                storeCategoryThirdPageItem.setText("");
            }

            addToFavouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is given the Activity rather than the adapter's Context.
                    ShowFavouriteDialog showFavouriteDialog = new ShowFavouriteDialog(activity,thirdPageItem);
                    showFavouriteDialog.showDialog();
                }
            });
        }
        return rootView;
    }
}
