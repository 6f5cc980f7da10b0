/*
 * Shows each second-page item as one full-width button labelled with its category code and name,
 * highlighted according to the item's flag, and reports taps by list position to the
 * SecondPageDelegate given at construction. The adapter keeps no selection state of its own; the
 * delegate decides what a tap does.
 */
package com.fenletor.label.main.ui.Printing.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fenletor.label.main.model.datas.ItemCategory;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.Printing.model.SecondPageItem;
import com.fenletor.label.main.utils.Utils;

import java.util.List;

public class SecondPageListViewArrayAdapter extends ArrayAdapter<SecondPageItem> {

    private List<SecondPageItem> secondPageItemList;
    private SecondPageDelegate secondPageDelegate;
    private FragmentActivity activity;

    public SecondPageListViewArrayAdapter(@NonNull FragmentActivity activity, List<SecondPageItem> secondPageItemList, SecondPageDelegate secondPageDelegate) {
        super(activity, 0, secondPageItemList);
        this.secondPageItemList = secondPageItemList;
        this.secondPageDelegate = secondPageDelegate;
        this.activity = activity;
    }

    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // No layout is inflated; the button itself is the row view, created anew on each call.
        if(secondPageItemList != null){
            ItemCategory itemCategory = secondPageItemList.get(position).getItemCategory();
            SecondPageItem secondPageItem = secondPageItemList.get(position);
            String categoryName = secondPageItem.getItemCategoryName();
            // The label joins code and name with one space, so code 12 and name Dairy gives "12
            // Dairy". Width fills the parent, height is the raw value 60, and the two dp values,
            // 14 and 5, are converted to pixels.
            StoreLocationButton button = new StoreLocationButton(
                    getContext(),
                    itemCategory.getItemCategoryCode() + " " + categoryName,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    60,
                    !secondPageItem.isHighlighted(),
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#878787"),
                    Color.parseColor("#FFFFFF"),
                    (int) Utils.convertDpToPixel(14f),
                    Gravity.CENTER_VERTICAL | Gravity.LEFT,
                    (int) Utils.convertDpToPixel(5f)
            );
            // The delegate must be non-null; it receives the row position captured when the view
            // was built.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    secondPageDelegate.delegate(position);
                }
            });
            return button;
        }
        // Reached only with a null list, for which getCount reports 0.
        return null;
    }

    @Override
    public int getCount() {
        return secondPageItemList != null?secondPageItemList.size():0;
    }
}
