/*
 * Adapter that shows shops with the same layout in both the selected view and the drop-down list.
 * A shop with a shop code shows its code and name and hides the address line; a shop whose code is
 * null shows only its address. All three text views are set to black, and getCount returns 0 for a
 * null or empty list, so neither view method is asked to draw a missing item.
 */
package com.fenletor.label.main.ui.brands.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.ui.brands.model.Shop;

import java.util.List;

public class SelectShopAdapter extends ArrayAdapter<Shop>  {
    /**
     * The same list handed to the super constructor, read directly by both view methods.
     */
    List<Shop> brandShopList;
    Context context;
    public SelectShopAdapter(
            Context context,
            List<Shop> data
    ) {
        // Resource id 0 is passed because each view method inflates brand_shop_item itself.
        super(context, 0, data);
        brandShopList = data;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call and convertView is not reused, so visibility set
        // below never carries over from another shop.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.brand_shop_item, null);
        TextView shopCode = view.findViewById(R.id.brand_shop_code_brand_shop_item);
        TextView shopName = view.findViewById(R.id.brand_shop_name_brand_shop_item);
        shopCode.setTextColor(Color.parseColor("#000000"));
        shopName.setTextColor(Color.parseColor("#000000"));

        TextView shopAddress = view.findViewById(R.id.brand_shop_address_brand_shop_item);
        View displayShopView = view.findViewById(R.id.display_box_brand_shop_item);
        shopAddress.setTextColor(Color.parseColor("#000000"));

        // Guards against a null list or a position past its end; when the guard fails, the
        // inflated row is returned with no shop data filled in.
        if (brandShopList != null && brandShopList.size() > 0 && brandShopList.size() > position) {
            Shop shopItem = brandShopList.get(position);
            // Whether the code is present decides the layout: code and name, or the address alone.
            if (shopItem.getShopCode() != null) {
                displayShopView.setVisibility(View.VISIBLE);
                shopAddress.setVisibility(View.GONE);
                String codeText = shopItem.getShopCode();
                if (codeText != null) {
                    shopCode.setText(codeText);
                } else {
                    shopCode.setText("");
                }
                String nameText = shopItem.getShopName();
                if (nameText != null) {
                    shopName.setText(nameText);
                } else {
                    // A missing name shows the literal text none, while a missing code or address
                    // shows blank.
                    shopName.setText("none");
                }
            } else {
                // GONE removes the code and name box from the layout so the address takes its
                // place.
                displayShopView.setVisibility(View.GONE);
                shopAddress.setVisibility(View.VISIBLE);
                String addressText = shopItem.getShopAddress();
                if (addressText != null) {
                    shopAddress.setText(addressText);
                } else {
                    shopAddress.setText("");
                }
            }
        }
        return view;
    }


    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // Mirrors getView line for line, so the drop-down rows match the selected view; change
        // both together to keep them the same.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.brand_shop_item, null);
        TextView shopCode = view.findViewById(R.id.brand_shop_code_brand_shop_item);
        TextView shopName = view.findViewById(R.id.brand_shop_name_brand_shop_item);
        TextView shopAddress = view.findViewById(R.id.brand_shop_address_brand_shop_item);
        View displayShopView = view.findViewById(R.id.display_box_brand_shop_item);
        shopCode.setTextColor(Color.parseColor("#000000"));
        shopName.setTextColor(Color.parseColor("#000000"));
        shopAddress.setTextColor(Color.parseColor("#000000"));


        // Same guard as in getView: a null list or an out-of-range position leaves the row
        // unfilled.
        if (brandShopList != null && brandShopList.size() > 0 && brandShopList.size() > position) {
            Shop shopItem = brandShopList.get(position);
            if (shopItem.getShopCode() != null) {
                displayShopView.setVisibility(View.VISIBLE);
                shopAddress.setVisibility(View.GONE);
                String codeText = shopItem.getShopCode();
                if (codeText != null) {
                    shopCode.setText(codeText);
                } else {
                    shopCode.setText("");
                }
                String nameText = shopItem.getShopName();
                if (nameText != null) {
                    shopName.setText(nameText);
                } else {
                    shopName.setText("none");
                }
            } else {
                // A shop without a code switches to the address-only layout, as in getView.
                displayShopView.setVisibility(View.GONE);
                shopAddress.setVisibility(View.VISIBLE);
                String addressText = shopItem.getShopAddress();
                if (addressText != null) {
                    shopAddress.setText(addressText);
                } else {
                    shopAddress.setText("");
                }
            }
        }
        return view;
    }
    @Override
    public int getCount() {
        // A null list makes the count 0 instead of reaching ArrayAdapter's own count.
        if (brandShopList != null && brandShopList.size() > 0) {
            // Defers to ArrayAdapter's count of the items passed to the constructor.
            return super.getCount();
        } else {
            return 0;
        }
    }
}
