/*
 * Renders each first-page entry as a row with a title and a wrapping group of storage-category
 * buttons, and turns a button tap into one selection across the category lists registered on
 * FirstPageFragment. When FirstPageFragment's static list of weak references is set, a tap clears
 * the checked flag in every still-reachable list, checks the tapped category and refreshes the
 * adapter held through another static weak reference. Every tap then records the category ID in a
 * static field and calls PrintingFragment.checkAndSubmit. Selection state lives in the shared
 * category objects, so each redraw rebuilds the buttons from those flags.
 */
package com.fenletor.label.main.ui.Printing.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenletor.label.R;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.Printing.FirstPageFragment;
import com.fenletor.label.main.ui.Printing.PrintingFragment;
import com.fenletor.label.main.ui.Printing.model.FirstPageItem;
import com.fenletor.label.main.ui.Printing.model.FirstPageItemInStorageCategory;
import com.fenletor.label.main.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

public class FirstPageListViewArrayAdapter extends ArrayAdapter<FirstPageItem> {

    /**
     * Same list instance handed to the superclass; getView and getCount read it directly, so
     * changes to it show after notifyDataSetChanged.
     */
    List<FirstPageItem> items;
    /**
     * Passed to PrintingFragment.checkAndSubmit when a category button is tapped.
     */
    FragmentActivity activity;

    public FirstPageListViewArrayAdapter(@NonNull FragmentActivity activity, List<FirstPageItem> items) {
        super(activity, 0, items);
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, so no buttons from
        // a previous binding stay in the flexbox.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.printing_first_page_item, null);
        TextView label = convertView.findViewById(R.id.printing_page_first_page_item_label);
        final FlexboxLayout flexboxLayout = convertView.findViewById(R.id.flexbox_printing_first_page_item);

        // A null list or a position past its end yields the inflated row with the layout's default
        // label and no buttons.
        if(items != null && items.size() > position){
            final FirstPageItem firstPageItem = items.get(position);
            if(firstPageItem.getItemName() != null){
                label.setText(firstPageItem.getItemName());
            }

            List<FirstPageItemInStorageCategory> firstPageItemInStorageCategories = firstPageItem.getItems();

            // Walks the categories from last to first and inserts each button at index 0, which
            // leaves them in list order: for A, B, C the flexbox holds C, then B C, then A B C.
            for(int i=firstPageItemInStorageCategories.size() - 1;i>=0;i--){
                final FirstPageItemInStorageCategory firstPageItemInStorageCategory = firstPageItemInStorageCategories.get(i);
                // The button dimension is read in pixels, passed through Utils.convertPixelsToDp
                // and truncated to int; the same value is used for width and height.
                int size = (int) Utils.convertPixelsToDp((int) getContext().getResources().getDimension(R.dimen.store_location_button_size));
                // Color.parseColor throws IllegalArgumentException if any of the three color
                // strings is in a form it does not accept.
                StoreLocationButton button = new StoreLocationButton(
                        getContext(),
                        firstPageItemInStorageCategory.getCategoryName(),
                        size,
                        size,
                        !firstPageItemInStorageCategory.isChecked(),
                        Color.parseColor(firstPageItemInStorageCategory.getTextColor()),
                        Color.parseColor(firstPageItemInStorageCategory.getBackgroundColor()),
                        Color.parseColor(firstPageItemInStorageCategory.getBorderColor())
                );

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reset and highlight run only when the static list exists; the
                        // category ID and the submit call below run either way.
                        if(FirstPageFragment.weakReferenceStorageCategoryList != null){
                            for(WeakReference<List<FirstPageItemInStorageCategory>> weakReference : FirstPageFragment.weakReferenceStorageCategoryList){
                                // A cleared reference means its list was collected, so it is
                                // skipped.
                                if(weakReference.get() != null){
                                    for(FirstPageItemInStorageCategory tmp : weakReference.get()){
                                        tmp.setChecked(false);
                                    }
                                }
                            }
                            // Set after the reset loop so this category ends as the only checked
                            // one among the reachable lists.
                            firstPageItemInStorageCategory.setChecked(true);

                            // Redraws so the buttons are rebuilt from the new checked flags;
                            // skipped if that adapter was collected.
                            if(FirstPageFragment.weakReferenceFirstPageListViewArrayAdapter.get() != null){
                                FirstPageFragment.weakReferenceFirstPageListViewArrayAdapter.get().notifyDataSetChanged();
                            }
                        }

                        // Stored before the submit call so the chosen category ID is in place when
                        // checkAndSubmit runs.
                        FirstPageFragment.categoryId = firstPageItemInStorageCategory.getStorageCategoryId();

                        PrintingFragment.checkAndSubmit(activity);
                    }
                });

                flexboxLayout.addView(
                        button,
                        0,
                        new FlexboxLayoutManager.LayoutParams(
                                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                FlexboxLayout.LayoutParams.WRAP_CONTENT
                        )
                );
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null? items.size():0;
    }
}
