/*
 * Adapter that lays brands out two per list row: row n shows brands 2n and 2n+1, each with its
 * logo from FileUtils and a radio button. Tapping the radio button, the cell or the logo of either
 * brand calls setCheckedAndClearOthers, which leaves only that brand checked, redraws the list and
 * passes the brand code to the GetMemberDataAndGotoLoginPage callback. getCount reports rows
 * rather than brands, which keeps the index arithmetic in getView in range.
 */
package com.fenletor.label.main.ui.brands.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.brands.Interfaces.GetMemberDataAndGotoLoginPage;
import com.fenletor.label.main.ui.brands.model.BrandItemForSelection;
import com.fenletor.label.main.utils.FileUtils;

import java.util.List;

public class SelectBrandAdapter extends ArrayAdapter<BrandItemForSelection> {
    /**
     * The same list given to the super constructor; check state lives on its items, so each redraw
     * reads radio button state back from here.
     */
    List<BrandItemForSelection> brandItemList;
    GetMemberDataAndGotoLoginPage getMemberDataAndGotoLoginPage;
    private final FileUtils fileUtils;

    public SelectBrandAdapter(
            Context context,
            List<BrandItemForSelection> data,
            GetMemberDataAndGotoLoginPage gml)
    {
        // Resource id 0 is passed because getView inflates its own layout instead of using
        // ArrayAdapter's.
        super(context, 0 ,data);
        brandItemList = data;
        getMemberDataAndGotoLoginPage = gml;
        fileUtils = new FileUtils(getContext());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so listeners and the
        // second cell's visibility start fresh each time.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_brand_item, null);
        final RadioButton firstRadioButton = view.findViewById(R.id.first_brand_radio_button_in_brands_page_item);
        final ImageView firstImageView = view.findViewById(R.id.first_image_view_in_brands_page_item);
        final View firstView = view.findViewById(R.id.first_brand_brands_page_item);
        final RadioButton secondRadioButton = view.findViewById(R.id.second_brand_radio_button_in_brands_page_item);
        final ImageView secondImageView = view.findViewById(R.id.second_image_view_in_brands_page_item);
        final View secondView = view.findViewById(R.id.second_brand_brands_page_item);

        if (brandItemList != null) {
            // Example: with 5 brands getCount gives 3 rows; row 2 fills the first cell with index
            // 4 and hides the second, since index 5 is out of range.
            if ((position * 2) < brandItemList.size()) {
                firstImageView.setImageBitmap( fileUtils.getLargeBrandLogo(brandItemList.get(position * 2).getBrandCode()) );
                firstRadioButton.setChecked(brandItemList.get(position * 2).isChecked());

                // The radio button, the cell and the logo all select the same brand index.
                firstRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers(position * 2);
                    }
                });
                firstView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers(position * 2);
                    }
                });
                firstImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers(position * 2);
                    }
                });
            }
            if ((position * 2) + 1 < brandItemList.size()) {
                secondImageView.setImageBitmap( fileUtils.getLargeBrandLogo(brandItemList.get((position * 2) + 1).getBrandCode())  );
                secondRadioButton.setChecked(brandItemList.get((position * 2) + 1).isChecked());

                secondRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers((position * 2) + 1);
                    }
                });
                secondView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers((position * 2) + 1);
                    }
                });
                secondImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCheckedAndClearOthers((position * 2) + 1);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
                secondView.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }
    /**
     * Clears every item before checking one, so exactly one brand is checked; notifyDataSetChanged
     * then redraws the rows so the radio buttons match, and the callback runs last, after the
     * state has changed.
     */
    void setCheckedAndClearOthers(final int thePosition) {
        for (BrandItemForSelection brandItemForSelection : brandItemList) {
            brandItemForSelection.setChecked(false);
        }
        brandItemList.get(thePosition).setChecked(true);
        SelectBrandAdapter.this.notifyDataSetChanged();

        getMemberDataAndGotoLoginPage.delegate(brandItemList.get(thePosition).getBrandCode());
    }

    // Two brands per row; an odd last brand gets a row of its own
    @Override
    public int getCount() {
        if (brandItemList != null) {
            // Rounds up: 4 brands give 2 rows, 5 brands give 3.
            return (brandItemList.size() + 1) / 2;
        } else {
            return 0;
        }
    }
}
