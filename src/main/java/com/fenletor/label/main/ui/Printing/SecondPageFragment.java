/*
 * Shows the item categories as a selectable list for a printing step and records the chosen one in
 * the static categoryId. onCreateView loads the categories through FoodUtils, builds rows with
 * loadSecondItemList and hands them to an adapter that calls delegate when a row is tapped.
 * delegate highlights that row alone, stores its category id and asks PrintingFragment to check
 * and submit. reload rebuilds the rows and clears the choice.
 */
package com.fenletor.label.main.ui.Printing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.ItemCategory;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Printing.adapter.SecondPageDelegate;
import com.fenletor.label.main.ui.Printing.adapter.SecondPageListViewArrayAdapter;
import com.fenletor.label.main.ui.Printing.model.SecondPageItem;
import com.fenletor.label.main.utils.FoodUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondPageFragment extends ReloadFragment implements SecondPageDelegate {

    private FlexboxLayout flexboxLayout;
    private String brandCode;
    private List<ItemCategory> itemCategoryList;
    private FoodUtils foodUtils;
    private List<SecondPageItem> secondPageItemList;
    private SecondPageListViewArrayAdapter secondPageListViewArrayAdapter;

    /**
     * Static weak handle on the title view, replaced on each onCreateView, so other code can reach
     * the title without keeping the view alive.
     */
    public static WeakReference<TextView> weakReferenceSecondPageTitle;
    /**
     * Set to null on every pause, so any holder must treat null as the normal state once this
     * fragment leaves the foreground.
     */
    public static HashMap<Integer, WeakReference<StoreLocationButton>> secondPageButtonsMap;


    public SecondPageFragment() {
    }

    public static Fragment newInstance() {
        return new SecondPageFragment();
    }

    /**
     * Id of the chosen category, or -1 when none is chosen; public and static so it can be read
     * without a reference to this fragment.
     */
    public static int categoryId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.printing_second_page, null);


        flexboxLayout = view.findViewById(R.id.flex_box_printing_second_page);
        categoryId = -1;

        final GetLabel getLabel = new GetLabel(getContext());

        TextView titleTV = view.findViewById(R.id.second_page_title_pringint_page);
        titleTV.setText(getLabel.getLabelWithKey("Printing.StepTwoPrompt"));
        weakReferenceSecondPageTitle = new WeakReference<TextView>(titleTV);


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        brandCode = sharedPreferences.getString(Config.BRAND, "");


        foodUtils = new FoodUtils(getContext());

        ListView listView = view.findViewById(R.id.listview_in_second_page);
        itemCategoryList = foodUtils.getItemCategoryList();

        categoryId = -1;
        // Must run before the adapter is built, because it creates the list the adapter is given;
        // without an activity that list stays null.
        loadSecondItemList();

        // The adapter keeps this same list object, and later changes edit it in place.
        secondPageListViewArrayAdapter = new SecondPageListViewArrayAdapter(getActivity(), secondPageItemList, this);

        listView.setAdapter(secondPageListViewArrayAdapter);


        return view;
    }

    /**
     * Refills the list the adapter already holds, then redraws; before onCreateView has run there
     * is no adapter to redraw.
     */
    @Override
    public void reload() {
        loadSecondItemList();
        if (secondPageListViewArrayAdapter != null) {
            secondPageListViewArrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        secondPageButtonsMap = null;
    }

    /**
     * Builds one unhighlighted row per category, named in English when the label language is
     * English and in the Tc text otherwise. The list is cleared rather than replaced so the
     * adapter stays bound to it.
     */
    void loadSecondItemList() {

        if (getActivity() == null) {
            return;
        }
        GetLabel getLabel = new GetLabel(getActivity().getApplicationContext());

        if (secondPageItemList == null) {
            secondPageItemList = new ArrayList<>();
        }

        if (itemCategoryList != null) {
            secondPageItemList.clear();
            // No entry stays highlighted, so no choice stays either.
            categoryId = -1;
            for (int i = 0; i < itemCategoryList.size(); i++) {
                SecondPageItem sp = new SecondPageItem();
                sp.setHighlighted(false);
                if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                    sp.setItemCategoryName(itemCategoryList.get(i).getItemCategoryNameEn());

                } else {
                    sp.setItemCategoryName(itemCategoryList.get(i).getItemCategoryNameTc());
                }


                sp.setItemCategory(itemCategoryList.get(i));
                secondPageItemList.add(sp);
            }
        }
    }


    /**
     * Example: with four rows and position 2, rows 0, 1 and 3 lose their highlight, row 2 gains it
     * and categoryId becomes its category id; a position outside 0..3 clears every highlight and
     * leaves categoryId as it was.
     */
    @Override
    public void delegate(int position) {

        if (secondPageItemList == null) {
            return;
        }

        SecondPageItem sp = null;
        if (secondPageItemList != null) {

            for (int i = 0; i < secondPageItemList.size(); i++) {
                sp = secondPageItemList.get(i);
                if (i == (position)) {
                    sp.setHighlighted(true);
                    secondPageItemList.set(i, sp);
                    categoryId = sp.getItemCategory().getItemCategoryId().intValue();
                    // Runs inside the loop, after categoryId is set but before later rows are
                    // unhighlighted and before the list is redrawn.
                    PrintingFragment.checkAndSubmit(getActivity());
                } else {
                    sp.setHighlighted(false);
                    secondPageItemList.set(i, sp);
                }
            }

            secondPageListViewArrayAdapter.notifyDataSetChanged();
        }

    }
}
