/*
 * RecyclerView adapter that draws each item as a StoreLocationButton, serving both the
 * storage-category row and the food-category row of the food enquiry screen. A tap unchecks every
 * item in that group through lists reached via FoodEnquiryFragment's static weak references,
 * checks the tapped item, stores its id in a static field and redraws that group's adapter. Once
 * neither the storage nor the food category id is -1, it runs FoodUtils.search, rebuilds the
 * shared FoodEnquiryItem list and the save list, notifies the list adapter, and switches between
 * the list view and the no-food text. Any cleared weak reference makes its step be skipped.
 */
package com.fenletor.label.main.ui.FoodEnquiry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.FoodEnquiry.FoodEnquiryFragment;
import com.fenletor.label.main.ui.FoodEnquiry.model.FoodCategoryInEnquiry;
import com.fenletor.label.main.ui.FoodEnquiry.model.FoodEnquiryItem;
import com.fenletor.label.main.ui.FoodEnquiry.model.StorageCategory;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.FoodItemForDisplay;
import com.fenletor.label.main.ui.Model.StoreAndFoodButtonItem;
import com.fenletor.label.main.utils.FoodUtils;
import com.fenletor.label.main.utils.TimeUtils;
import com.fenletor.label.main.utils.Utils;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so every holder is cast to the inner ViewHolder before
 * use.
 */
public class RecycleViewAdapterForStorage<T extends StoreAndFoodButtonItem> extends RecyclerView.Adapter {

    private List<T> items;
    private Context context;

    public RecycleViewAdapterForStorage(Context context,List<T> items){
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The dimension resource in pixels goes through Utils.convertPixelsToDp and is truncated
        // to an int, giving the side length of the square buttons.
        int buttonSize = (int)Utils.convertPixelsToDp(parent.getContext().getResources().getDimension(R.dimen.store_location_button_size));
        int foodCategoryButtonHeight = 40;

        StoreLocationButton storeLocationButton = null;
        if(items != null && items.size() > 0){
            // The first item decides the button style for every row. Food categories get
            // full-width buttons 40 dp high, and anything else gets square buttons. This
            // assumes a list never mixes kinds.
            if(items.get(0) instanceof FoodCategoryInEnquiry){
                storeLocationButton = new StoreLocationButton(parent.getContext(), "", ViewGroup.LayoutParams.MATCH_PARENT, foodCategoryButtonHeight , true, Color.parseColor("#FFFFFF"), Color.parseColor("#878787"), Color.parseColor("#FFFFFF"));
                storeLocationButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }else{
                storeLocationButton = new StoreLocationButton(parent.getContext(), "", buttonSize, buttonSize, true, Color.parseColor("#FFFFFF"), Color.parseColor("#878787"), Color.parseColor("#FFFFFF"));
            }

        }
        // The holder wraps the button built above.
        return new ViewHolder(storeLocationButton);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Created on every bind and kept final because the click listener below uses it for labels
        // and the language check.
        final GetLabel getLabel = new GetLabel(context);
        if(items != null && items.size() > position){
            final StoreAndFoodButtonItem item = items.get(position);
            // Storage categories take their background from their own colour string via
            // Color.parseColor, which throws IllegalArgumentException if the string is not a valid
            // colour, and switch the text to black.
            if(item instanceof StorageCategory){
                StorageCategory storageCategory = (StorageCategory) item;
                ((ViewHolder)holder).getStoreLocationButton().setBackgroundColor(Color.parseColor(storageCategory.getColor()));
                ((ViewHolder)holder).getStoreLocationButton().setTextColor(Color.parseColor("#000000"));
            }
            ((ViewHolder)holder).getStoreLocationButton().setHideBorder(!item.isChecked());
            ((ViewHolder)holder).getStoreLocationButton().setButtonName(item.getItemName() == null ? "" : item.getItemName());
            ((ViewHolder)holder).getStoreLocationButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(item != null){
                        if(item instanceof FoodCategoryInEnquiry){
                            // If the fragment's list has been collected, the other items keep
                            // their checked flag, but the tapped item is still checked and its id
                            // still recorded.
                            if(FoodEnquiryFragment.weakReferenceFoodCategoryInEnquiryList.get() != null) {
                                for(FoodCategoryInEnquiry foodCategory : FoodEnquiryFragment.weakReferenceFoodCategoryInEnquiryList.get()){
                                    foodCategory.setChecked(false);
                                }
                            }
                            item.setChecked(true);
                            // Stored statically so a later tap in the storage group can pair it
                            // with the storage id for the search.
                            FoodEnquiryFragment.foodCategoryId = item.getItemId();


                            if(FoodEnquiryFragment.weakReferenceRecycleViewAdapterForStorageForFoodCategory.get() != null){
                                // Redrawing the whole group is what clears the border from the
                                // previously checked button.
                                FoodEnquiryFragment.weakReferenceRecycleViewAdapterForStorageForFoodCategory.get().notifyDataSetChanged();
                            }
                        }else if(item instanceof StorageCategory){
                            if(FoodEnquiryFragment.weakReferenceStorageCategoryList.get() != null) {
                                for(StorageCategory storageCategory : FoodEnquiryFragment.weakReferenceStorageCategoryList.get()){
                                    storageCategory.setChecked(false);
                                }
                            }
                            item.setChecked(true);
                            FoodEnquiryFragment.storageCategoryId = item.getItemId();


                            if(FoodEnquiryFragment.weakReferenceRecycleViewAdapterForStorageForStorageCategory.get() != null){
                                FoodEnquiryFragment.weakReferenceRecycleViewAdapterForStorageForStorageCategory.get().notifyDataSetChanged();
                            }
                        }
                    }
                    // Refresh the food list once both a storage and a food category are selected
                    if(item != null && FoodEnquiryFragment.storageCategoryId != -1 && FoodEnquiryFragment.foodCategoryId != -1){
                        // Example: tapping a storage category first sets storageCategoryId while
                        // foodCategoryId is still -1, so no search runs. A following food category
                        // tap sets both ids and the search runs, and it runs again on every later
                        // tap in either group.
                        FoodUtils foodUtils = new FoodUtils(context);
                        List<FoodItemForDisplay> foodItemForDisplays = foodUtils.search(FoodEnquiryFragment.storageCategoryId, FoodEnquiryFragment.foodCategoryId);
                        final List<FoodEnquiryItem> foodEnquiryItems = FoodEnquiryFragment.weakReferenceForFoodEnquiryItemList.get();
                        // If the shared list has been collected, the search result is dropped and
                        // nothing on screen changes.
                        if(foodEnquiryItems != null){
                            foodEnquiryItems.clear();
                            for(FoodItemForDisplay foodItemForDisplay : foodItemForDisplays){
                                FoodEnquiryItem foodEnquiryItem = new FoodEnquiryItem();
                                // Code and name are joined with a space and a newline, so code
                                // "A1" with name "Rice" becomes "A1 \nRice".
                                foodEnquiryItem.setFoodName(foodItemForDisplay.getItemCode() + " \n" + foodItemForDisplay.getItemName());
                                foodEnquiryItem.setFoodNameOnly(foodItemForDisplay.getItemName());
                                foodEnquiryItem.setFoodCode(foodItemForDisplay.getItemCode());


                                // English selects the En label, and every other language falls
                                // back to the Tc label.
                                if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                                    foodEnquiryItem.setPeriod(foodItemForDisplay.getTime().getCaculateLabelEn());
                                }else{
                                    foodEnquiryItem.setPeriod(foodItemForDisplay.getTime().getCaculateLabelTc());
                                }

                                // The same time type decides both the boolean and its shown text,
                                // picked between the Table.Can and Table.Cannot labels.
                                foodEnquiryItem.setCanChangePeriod(new TimeUtils().canChangePeriod(foodItemForDisplay.getTime().getTimeType()));
                                foodEnquiryItem.setCanChangePeriodString(new TimeUtils().canChangePeriod(foodItemForDisplay.getTime().getTimeType()) ? getLabel.getLabelWithKey("Table.Can") : getLabel.getLabelWithKey("Table.Cannot"));
                                foodEnquiryItem.setFoodItemForDisplay(foodItemForDisplay);
                                foodEnquiryItems.add(foodEnquiryItem);
                            }
                            // The save list is replaced with the same FoodEnquiryItem objects, so
                            // both lists refer to one set of items.
                            if(FoodEnquiryFragment.weakReferenceFoodItemForSaveList != null){
                                if(FoodEnquiryFragment.weakReferenceFoodItemForSaveList.get() != null){
                                    FoodEnquiryFragment.weakReferenceFoodItemForSaveList.get().clear();
                                    FoodEnquiryFragment.weakReferenceFoodItemForSaveList.get().addAll(foodEnquiryItems);
                                }
                            }

                            FoodEnquiryListViewAdapter adapter = FoodEnquiryFragment.weakReferenceForFoodEnquiryItemListAdapter.get();
                            if(adapter != null){
                                adapter.notifyDataSetChanged();
                                // Visibility is updated only when the list adapter is still
                                // reachable.
                                displayListViewOrNoFoodMaterial();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no holders are created or bound.
        return items != null ? items.size() : 0;
    }

    /**
     * The item view itself is the button, cast on construction, since onCreateViewHolder passes
     * the StoreLocationButton as the item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        StoreLocationButton storeLocationButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            storeLocationButton = (StoreLocationButton)itemView;
        }

        public StoreLocationButton getStoreLocationButton() {
            return storeLocationButton;
        }

        public void setStoreLocationButton(StoreLocationButton storeLocationButton) {
            this.storeLocationButton = storeLocationButton;
        }
    }

    /**
     * Shows the list view when the shared FoodEnquiryItem list has at least one entry and the
     * no-food text otherwise. It changes nothing if the list view, the text view or the list's
     * reference object is missing.
     */
    public void displayListViewOrNoFoodMaterial(){
        if(FoodEnquiryFragment.weakReferenceListView != null && FoodEnquiryFragment.weakReferenceListView.get() != null && FoodEnquiryFragment.weakReferenceNoFoodDisplayTV != null && FoodEnquiryFragment.weakReferenceNoFoodDisplayTV.get() != null && FoodEnquiryFragment.weakReferenceForFoodEnquiryItemList != null) {
            if (FoodEnquiryFragment.weakReferenceForFoodEnquiryItemList.get() != null && FoodEnquiryFragment.weakReferenceForFoodEnquiryItemList.get().size() > 0) {
                FoodEnquiryFragment.weakReferenceListView.get().setVisibility(View.VISIBLE);
                FoodEnquiryFragment.weakReferenceNoFoodDisplayTV.get().setVisibility(View.GONE);
            }else{
                FoodEnquiryFragment.weakReferenceListView.get().setVisibility(View.GONE);
                FoodEnquiryFragment.weakReferenceNoFoodDisplayTV.get().setVisibility(View.VISIBLE);
            }
        }
    }
}
