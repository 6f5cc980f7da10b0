/*
 * Hosts the printing screen: a two-page ViewPager whose pages each set a category id, a search
 * box, a submit button, page indicator radio buttons and home and favourite buttons. The pages
 * hold no link to this fragment; the static categoryId fields of FirstPageFragment and
 * SecondPageFragment, where -1 means not chosen, and their static weak references to views,
 * adapters and buttons carry the shared state. Submit opens ThirdPageFragment with both ids once
 * both are chosen, or moves the pager to the first page still missing a choice. Search clears both
 * choices and opens ThirdPageFragment with the search text instead. setLabel rewrites the titles
 * in the current language and reloads both pages.
 */
package com.fenletor.label.main.ui.Printing;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Buttons.StoreLocationButton;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.Printing.adapter.ViewPagerAdapter;
import com.fenletor.label.main.ui.Printing.model.FirstPageItemInStorageCategory;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.favourite.ChangeFavouriteFragment;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PrintingFragment extends SetLabelFragment {


    private ViewPagerAdapter adapter;

    /**
     * Static so checkAndSubmit, which has no instance, can move the pager; weak so it does not
     * keep a destroyed view alive.
     */
    public static WeakReference<ViewPager> viewPagerWeakReference;

    private TextView titleTV;

    private TextView searchBoxLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.final_printing, null);

        ViewPager viewPager = view.findViewById(R.id.printing_page_viewpager);

        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

        viewPagerWeakReference = new WeakReference<>(viewPager) ;

        View preTitle = view.findViewById(R.id.printing_title_inlcude_printing_page);

        titleTV = preTitle.findViewById(R.id.printing_title_printing_header);

        View searchTitle = view.findViewById(R.id.search_box_printing_page);
        searchBoxLabel = searchTitle.findViewById(R.id.search_label_search_box);
        View searchButton = view.findViewById(R.id.search_button_of_search_box);

        final EditText searchTextET = view.findViewById(R.id.search_edit_text_search_box);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getText().toString() never returns null, so only the emptiness check below
                // decides whether to search.
                String s = searchTextET.getText().toString().trim() ;

                    // reset the original choose
                   FirstPageFragment.categoryId = -1 ;
                    // Both choices are cleared on every press, even when the box is empty and
                    // nothing else happens.
                    SecondPageFragment.categoryId = -1 ;

                    // A sublist reference may already be cleared; those are skipped, and every
                    // category in the rest is unchecked.
                    if (FirstPageFragment.weakReferenceStorageCategoryList != null) {
                        for (WeakReference<List<FirstPageItemInStorageCategory>> r : FirstPageFragment.weakReferenceStorageCategoryList) {
                            if (r != null && r.get() != null) {
                                for (FirstPageItemInStorageCategory f : r.get()) {
                                    f.setChecked(false);
                                }

                            }
                        }
                    }

                    // Assumes the first page has created its view, since this static adapter
                    // reference is set only in its onCreateView.
                    if (FirstPageFragment.weakReferenceFirstPageListViewArrayAdapter.get() != null) {
                        FirstPageFragment.weakReferenceFirstPageListViewArrayAdapter.get().notifyDataSetChanged();
                    }


                    // Hides the selection border on each second page button that is still alive.
                    if (SecondPageFragment.secondPageButtonsMap != null) {
                        for (WeakReference<StoreLocationButton> r : SecondPageFragment.secondPageButtonsMap.values()) {
                            if (r != null && r.get() != null) {
                                r.get().setHideBorder(true);
                            }
                        }
                    }

                if (s == null || s.trim().length() <= 0) {
                    // do nothing
                } else {
                    // Passes -1 for both ids, the same value that means not chosen, with the
                    // search text as the third argument.
                    ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), ThirdPageFragment.newInstance(-1, -1, s), R.id.contentFrame);

                }

            }
        });
        View submitButton = view.findViewById(R.id.submit_button_printing_page) ;
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with FirstPageFragment.categoryId 3 and
                // SecondPageFragment.categoryId -1, the alert shows and the pager moves to page 1.
                if (FirstPageFragment.categoryId == -1 || SecondPageFragment.categoryId == -1) {
                    AlertDialogUtils.showAlertDialog(getContext(), "請選擇分類！");
                    //加入移動點到未寫的一頁
                    if (FirstPageFragment.categoryId == -1) {
                        // change to first page
                        viewPager.setCurrentItem(0);
                    } else if (SecondPageFragment.categoryId == -1) {
                        // change to second page
                        viewPager.setCurrentItem(1);
                    }
                } else {
                    // Both ids are set here, so the third page receives the chosen pair.
                    ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), ThirdPageFragment.newInstance(FirstPageFragment.categoryId, SecondPageFragment.categoryId), R.id.contentFrame);
                }
            }
        });



        final RadioButton rb1 = view.findViewById(R.id.radio_button_page_one_printing_page);
        final RadioButton rb2 = view.findViewById(R.id.radio_button_page_two_printing_page);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the index of the leftmost page on screen, so while dragging from page 0 to
                // page 1 the first button stays checked until page 1 fills the screen; any index
                // other than 0 checks the second.
                if (i==0) {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                } else {
                    rb1.setChecked(false);
                    rb2.setChecked(true);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        View pageOneButton = view.findViewById(R.id.page_one_button_printing_page) ;
        View pageTwoButton = view.findViewById(R.id.page_two_button_printing_page) ;

        pageOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });

        pageTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });


        rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are set by hand so exactly one stays checked before the pager
                // moves.
                rb1.setChecked(true);
                rb2.setChecked(false);
                viewPager.setCurrentItem(0);
            }
        });
        rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb2.setChecked(true);
                rb1.setChecked(false);
                viewPager.setCurrentItem(1);
            }
        });



        // cicle buttons


        View homeButton = view.findViewById(R.id.home_button_cicle_button_view);
        View favouriteButton = view.findViewById(R.id.favourite_button_cicle_buttons_view);



        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens home under Config.HOME_FRAGMENT_TAG as its tag.
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), ChangeFavouriteFragment.newInstance(), R.id.contentFrame);
            }
        });

        // set datetime

        ((MainActivityForFinal)getActivity()).setHeaderTodayDate();


        ((MainActivityForFinal)getActivity()).setHeaderImageView(true);

        // Runs after the header calls above, which need the host to be MainActivityForFinal, and
        // after titleTV and searchBoxLabel are found, since setLabel writes to both.
        setLabel();

        return view;
    }


    /**
     * The submit check for callers outside this fragment. Unlike the button, it shows no alert. It
     * switches pages only when the pager is still reachable.
     */
    public static void checkAndSubmit(FragmentActivity activity) {
        // Same ids and page choice as the submit button, but the pager is reached through the
        // static weak reference.
        if (FirstPageFragment.categoryId == -1 || SecondPageFragment.categoryId == -1) {

            //加入移動點到未寫的一頁
            if (FirstPageFragment.categoryId == -1 ) {
                // change to first page
                if (PrintingFragment.viewPagerWeakReference != null && PrintingFragment.viewPagerWeakReference.get() != null) {
                    PrintingFragment.viewPagerWeakReference.get().setCurrentItem(0);
                }
            } else if (SecondPageFragment.categoryId == -1) {
                // change to second page
                if (PrintingFragment.viewPagerWeakReference != null && PrintingFragment.viewPagerWeakReference.get() != null) {
                    PrintingFragment.viewPagerWeakReference.get().setCurrentItem(1);
                }
            }
        } else {
            ActivityUtils.changeFragmentTo(activity.getSupportFragmentManager(), ThirdPageFragment.newInstance(FirstPageFragment.categoryId, SecondPageFragment.categoryId), R.id.contentFrame);
        }
    }

    @Override
    public void setLabel() {

        // A fresh GetLabel reads the saved language now, so calling this after a language change
        // shows the new text.
        GetLabel label = new GetLabel(getActivity().getApplicationContext());

        // Html.fromHtml renders any markup the label text carries.
        titleTV.setText(Html.fromHtml(label.getLabelWithKey("Printing.Title")));
        searchBoxLabel.setText(Html.fromHtml(label.getLabelWithKey("Search.Prompt")));

        // Each page title is updated only while its view is still alive.
        if (FirstPageFragment.weakReferenceFirstPageTitle != null && FirstPageFragment.weakReferenceFirstPageTitle.get() != null) {
            FirstPageFragment.weakReferenceFirstPageTitle.get().setText(Html.fromHtml(label.getLabelWithKey("Printing.StepOnePrompt")));
        }

        if (SecondPageFragment.weakReferenceSecondPageTitle != null && SecondPageFragment.weakReferenceSecondPageTitle.get() != null) {
            SecondPageFragment.weakReferenceSecondPageTitle.get().setText(Html.fromHtml(label.getLabelWithKey("Printing.StepTwoPrompt")));
        }

        // Reloading the first page rebuilds its items in the new language and, when its data
        // reads, resets FirstPageFragment.categoryId to -1, so that choice is cleared.
        if (ViewPagerAdapter.weakReferenceForReloadFragmentFirstPage != null && ViewPagerAdapter.weakReferenceForReloadFragmentFirstPage.get() != null) {
            ViewPagerAdapter.weakReferenceForReloadFragmentFirstPage.get().reload();
        }

        if (ViewPagerAdapter.weakReferenceForReloadFragmentSecondPage != null && ViewPagerAdapter.weakReferenceForReloadFragmentSecondPage.get() != null) {
            ViewPagerAdapter.weakReferenceForReloadFragmentSecondPage.get().reload();
        }



    }


}
