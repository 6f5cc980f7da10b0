/*
 * Declares a RecyclerView adapter over favourite-and-printing items. Its view holder looks up the
 * same row view ids as FavouriteAndPrintingListViewAdapter, and binding sets the two button
 * captions by label key.
 */
package com.fenletor.label.main.ui.favourite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.favourite.model.FavouriteAndPrintingItem;
import com.fenletor.label.main.utils.FoodUtils;

import java.util.ArrayList;

/**
 * The constructor is package-private, so only code in this package can create the adapter.
 */
public class FavouriteAndPrintingRecyclerviewAdapter extends RecyclerView.Adapter<FavouriteAndPrintingRecyclerviewAdapter.FavouriteListItemViewHolder> {

    /**
     * Kept as the caller's list, not a copy; getItemCount reads its size on every call.
     */
    ArrayList<FavouriteAndPrintingItem> favouriteAndPrintingItemList;
    GetLabel getLabel;
    Activity activity;
    private final FoodUtils foodUtils;

    /**
     * FoodUtils is built from the given context, while GetLabel is built from the activity.
     */
    FavouriteAndPrintingRecyclerviewAdapter(Activity activity, Context context, ArrayList<FavouriteAndPrintingItem> favouriteAndPrintingItemList) {
        this.favouriteAndPrintingItemList = favouriteAndPrintingItemList;
        this.activity = activity;
        foodUtils = new FoodUtils(context);
        getLabel = new GetLabel(activity);
    }

    @Override
    public FavouriteListItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(FavouriteListItemViewHolder holder, final int position) {
        FavouriteAndPrintingItem item = favouriteAndPrintingItemList.get(position);


        ((TextView) holder.singlePrintingButton).setText(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableButtons.SinglePrint"));
        ((TextView) holder.changePeriodButton).setText(getLabel.getLabelWithKey("FavouriteListAndPrinting.TableButtons.ChangePeriod"));


    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so a row added to that list appears once the adapter is
        // notified.
        return favouriteAndPrintingItemList.size();
    }

    /**
     * Finds each row view once, when the holder is created, so a bind does not repeat the
     * findViewById lookups.
     */
    class FavouriteListItemViewHolder extends RecyclerView.ViewHolder {
        TextView foodName;
        TextView period;
        TextView canChangePeriod;
        TextView quantity;
        View singlePrintingButton;
        View changePeriodButton;
        TextView storageLocationTV;

        public FavouriteListItemViewHolder(View itemView) {
            super(itemView);
            foodName = itemView.findViewById(R.id.food_name_third_page_item);
            period = itemView.findViewById(R.id.period_third_page_item);
            canChangePeriod = itemView.findViewById(R.id.can_change_period_third_page_item);
            quantity = itemView.findViewById(R.id.quanity_favourite_and_printing_page_item);
            singlePrintingButton = itemView.findViewById(R.id.single_printing_button_favourite_and_printing_item);
            changePeriodButton = itemView.findViewById(R.id.change_period_button_favourite_printing_item);
            storageLocationTV = itemView.findViewById(R.id.time_type_favourite_and_printing_page_item);
        }
    }

}
