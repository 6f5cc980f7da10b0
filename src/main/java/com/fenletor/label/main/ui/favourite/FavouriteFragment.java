/*
 * Shows the favourite lists as a sortable, searchable table, with entry points to create a new
 * list and to go back home. onCreate builds the FavouriteUtils that every load and search goes
 * through. onCreateView then looks up the views, fills `items` through getFinalItems, binds the
 * adapter and wires the listeners. getFinalItems turns stored FavouriteDBItem records into
 * FavouriteListItem rows. displayListViewOrNoFoodMaterial follows each reload to choose between
 * the table and the empty-state text, and setLabel runs last because it writes to header views
 * assigned near the end of onCreateView.
 */
package com.fenletor.label.main.ui.favourite;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.members.Member;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.favourite.adapter.FavouriteListViewArrayAdapter;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteListItem;
import com.fenletor.label.main.ui.favourite.sorting.favourite_page.SortCreationDate;
import com.fenletor.label.main.ui.favourite.sorting.favourite_page.SortCreator;
import com.fenletor.label.main.ui.favourite.sorting.favourite_page.SortFavouriteName;
import com.fenletor.label.main.ui.favourite.sorting.favourite_page.SortId;
import com.fenletor.label.main.ui.favourite.sorting.favourite_page.SortQuantity;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.CreatFavouriteItemDialog;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.FavouriteUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the favourite lists of all users for the current brand and shop code, with search and
 * column sorting. Every refresh clears and refills `items` in place and then notifies the adapter,
 * because the adapter was built with that same list instance.
 */
public class FavouriteFragment extends SetLabelFragment {
    private ListView listView;
    private FavouriteListViewArrayAdapter favouriteListViewArrayAdapter;
    /**
     * Built in onCreate, before any view exists, because the first getFinalItems call in
     * onCreateView already dereferences it; both the full load and the partial-name search use
     * this one instance.
     */
    private FavouriteUtils favouriteUtils;

    private TextView searchBoxPrompt;
    private TextView titleTV;
    private TextView addNewTV;
    private TextView actionPromptTV;

    /**
     * Shown in place of listView whenever items is null or empty; only
     * displayListViewOrNoFoodMaterial changes the visibility of the two.
     */
    private TextView noFavouriteItemDisplayTV;
    /**
     * The five column headers are typed as View but cast to TextView in setLabel, so each of these
     * layout ids must name a TextView or setLabel throws ClassCastException.
     */
    private View idSortButton;
    private View favouriteNameSortButton;
    private View ownerSortButton;
    private View creationDateSortButton;
    private View quantitySortButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls getFinalItems and so needs favouriteUtils to
        // be non-null.
        favouriteUtils = new FavouriteUtils(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the page's root element
        // are not applied against the fragment container.
        View favouriteLayout = inflater.inflate(R.layout.favourite_page, null);

        noFavouriteItemDisplayTV = favouriteLayout.findViewById(R.id.find_no_favourite_item_favourite_page);
        // The title sits inside the header sub-layout, so it is found through that view rather
        // than from the page root.
        titleTV = favouriteLayout.findViewById(R.id.favourite_header_logo_and_description).findViewById(R.id.title_favourite_page);
        View searchBar = favouriteLayout.findViewById(R.id.search_bar_printing_favourite_page);
        searchBoxPrompt = searchBar.findViewById(R.id.search_label_search_box);
        addNewTV = favouriteLayout.findViewById(R.id.add_new_tv_favourite_page);
        actionPromptTV = favouriteLayout.findViewById(R.id.action_prompt_favourite_page);


        final EditText searchEditTex = searchBar.findViewById(R.id.search_edit_text_search_box);
        View searchButton = searchBar.findViewById(R.id.search_button_of_search_box);

        listView = favouriteLayout.findViewById(R.id.listview_favourite_page);
        // Reassigning items after this line would leave the adapter drawing the old list, which is
        // why every later reload uses clear and addAll.
        items = getFinalItems();
        favouriteListViewArrayAdapter = new FavouriteListViewArrayAdapter(getActivity(), items);

        listView.setAdapter(favouriteListViewArrayAdapter);

        // Chooses the view for the first load; for example, zero stored favourites hides the table
        // and shows only the empty-state text.
        displayListViewOrNoFoodMaterial();


        favouriteLayout.findViewById(R.id.add_new_favourite_favourite_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback reloads every favourite from storage, so any search filter or
                // column sort that was active is dropped once a new list is created.
                CreatFavouriteItemDialog creatFavouriteItemDialog = new CreatFavouriteItemDialog(getActivity());
                creatFavouriteItemDialog.showDialog(new CreatFavouriteItemDialog.AfterCreationAndDoARefresh() {
                    @Override
                    public void refresh() {
                        items.clear();
                        items.addAll(getFinalItems());
                        favouriteListViewArrayAdapter.notifyDataSetChanged();
                        displayListViewOrNoFoodMaterial();
                    }
                });
            }
        });

        View circleButtons = favouriteLayout.findViewById(R.id.cicle_buttons);
        View favouriteHeart = circleButtons.findViewById(R.id.favourite_button_cicle_buttons_view);
        // Hides the favourite shortcut in the shared circle-button bar while this page is shown.
        favouriteHeart.setVisibility(View.GONE);
        View home = circleButtons.findViewById(R.id.home_button_cicle_button_view);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever is in R.id.contentFrame with a fresh HomeFragment under the
                // home tag.
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(), new HomeFragment(), R.id.contentFrame, "", Config.HOME_FRAGMENT_TAG);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Hides the soft keyboard through the focused view's window token; with nothing
                // focused there is no token to pass, so this step is skipped.
                View view = getActivity().getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                String searchText = searchEditTex.getText().toString();
                // Text that is blank or only whitespace, such as "   ", counts as no search and
                // reloads every favourite.
                if (searchText.trim().length() == 0) {
                    items.clear();
                    items.addAll(getFinalItems());
                    favouriteListViewArrayAdapter.notifyDataSetChanged();
                    displayListViewOrNoFoodMaterial();
                } else {
                    // The untrimmed text is passed on, so spaces around the words stay part of the
                    // query. A null result leaves the current rows as they are, while an empty
                    // list clears them and shows the empty-state text.
                    List<FavouriteDBItem> searchResult = favouriteUtils.searchFavouritePartialName(searchText);
                    if (searchResult != null) {
                        items.clear();
                        items.addAll(getFinalItems(searchResult));
                        favouriteListViewArrayAdapter.notifyDataSetChanged();
                        displayListViewOrNoFoodMaterial();
                    }
                }
            }
        });

        idSortButton = favouriteLayout.findViewById(R.id.id_number_favourite_page);
        favouriteNameSortButton = favouriteLayout.findViewById(R.id.favourite_name_favourite_page);
        ownerSortButton = favouriteLayout.findViewById(R.id.owner_favourite_page);
        creationDateSortButton = favouriteLayout.findViewById(R.id.creation_date_favourite_page);
        quantitySortButton = favouriteLayout.findViewById(R.id.quantity_favourite_page);

        idSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header sorts only the rows already in items, so after a search the filtered
                // subset stays filtered. The next reload brings back the order that FavouriteUtils
                // returns.
                Collections.sort(items, new SortId());
                favouriteListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        favouriteNameSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(items, new SortFavouriteName());
                favouriteListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        ownerSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(items, new SortCreator());
                favouriteListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        creationDateSortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(items, new SortCreationDate());
                favouriteListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        quantitySortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(items, new SortQuantity());
                favouriteListViewArrayAdapter.notifyDataSetChanged();
            }
        });

        ((MainActivityForFinal) getActivity()).setHeaderTodayDate();
        ((MainActivityForFinal) getActivity()).hideExtraButton();
        ((MainActivityForFinal) getActivity()).setHeaderImageView(true);


        // Must come after all five sort headers are assigned above, because setLabel writes to
        // them and would hit null fields if called earlier.
        setLabel();
        return favouriteLayout;
    }

    /**
     * Shared row list, created in onCreateView and then changed in place by reloads, searches and
     * sorts.
     */
    List<FavouriteListItem> items;

    List<FavouriteListItem> getItems() {
        List<FavouriteListItem> items = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            FavouriteListItem item = new FavouriteListItem();
            item.setIdExternal(i + 1);
            item.setCreationDate("2018/07/18");
            item.setOwner("Sam Lee");
            item.setFavouriteListName("馬鞍山每月變更");
            item.setQuantity(2);
            items.add(item);
        }
        return items;
    }

    /**
     * Fetches the favourite lists of every user for the current brand and shop code, then converts
     * them into rows.
     */
    List<FavouriteListItem> getFinalItems() {
        return getFinalItems(favouriteUtils.getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode());
    }

    /**
     * Each row's quantity is the number of food entries in its favourite, so a favourite holding 3
     * items shows 3. Owner is looked up from userId and stays unset when no member is found. A
     * null input gives an empty list, and each call returns a new list that callers copy into
     * items.
     */
    List<FavouriteListItem> getFinalItems(List<FavouriteDBItem> favouriteDBItems) {
        List<FavouriteListItem> result = new ArrayList<>();
        DatasUtils datasUtils = new DatasUtils(getContext());
        if (favouriteDBItems != null) {
            for (FavouriteDBItem favouriteDBItem : favouriteDBItems) {
                FavouriteListItem item = new FavouriteListItem();
                item.setQuantity(favouriteDBItem.items.size());
                item.setIdExternal(favouriteDBItem.id);
                item.setFavouriteListName(favouriteDBItem.favouriteName);
                Member member = datasUtils.getUser(favouriteDBItem.userId);
                if (member != null)
                    item.setOwner(member.getName());
                item.setCreationDate(favouriteDBItem.creationTime);
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Shows the table only when items holds at least one row.
     */
    private void displayListViewOrNoFoodMaterial() {
        if (items != null && items.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noFavouriteItemDisplayTV.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noFavouriteItemDisplayTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLabel() {
        // Every label is read by key and parsed as HTML, so label text may carry inline markup.
        GetLabel getLabel = new GetLabel(getContext());

        searchBoxPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Search.FavouriteList.Prompt")));
        titleTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.Title")));
        addNewTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.AddFavourite")));
        actionPromptTV.setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.Action")));
        ((TextView) idSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.id")));
        ((TextView) favouriteNameSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.FavouriteListName")));
        ((TextView) ownerSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.Creator")));
        ((TextView) quantitySortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.ItemQuantity")));
        ((TextView) creationDateSortButton).setText(Html.fromHtml(getLabel.getLabelWithKey("FavouriteList.TableTitle.CreateDate")));
        noFavouriteItemDisplayTV.setText(Html.fromHtml(getLabel.getLabelWithKey("Table.NoFavouriteListItems")));
    }
}
