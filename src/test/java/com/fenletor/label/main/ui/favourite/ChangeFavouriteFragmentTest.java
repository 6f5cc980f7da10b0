/*
 * Checks the favourite lists screen: the logged-in shop's lists, adding a list, moving lists up
 * and down, and searching by name. The FavouriteSteps helpers read a RecyclerView column by cell
 * id, find a row by its name, and read the saved list back from storage with storedList. Order
 * checks cover both what is shown and the stored sequence numbers, and the saved order must
 * survive reopening the screen.
 */
package com.fenletor.label.main.ui.favourite;

import static com.fenletor.label.main.ui.favourite.FavouriteSteps.addList;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.click;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.column;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.openFavouriteLists;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.row;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.search;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.storedList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ChangeFavouriteFragmentTest {

    /**
     * LIST and NAME are the list view and its name cell, passed to column and row in every check.
     */
    private static final int LIST = R.id.recyclerview_favourite_page;
    private static final int NAME = R.id.favourite_name_favourite_page_item;

    @Test
    public void showsTheShopsListsAddsOneAndOpensItsDetail() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            openFavouriteLists(activity);
            assertEquals(Arrays.asList("Breakfast prep"), column(activity, LIST, NAME));
            // The downloaded list holds three items, while a newly added list starts at "0".
            assertEquals(Arrays.asList("3"), column(activity, LIST, R.id.quantity_favourite_page_item));
            assertEquals(Arrays.asList("Amy Chan"), column(activity, LIST, R.id.create_person_favourite_page_item));

            // A new list is appended after the existing ones.
            addList(activity, "Cold drinks");
            assertEquals(Arrays.asList("Breakfast prep", "Cold drinks"), column(activity, LIST, NAME));
            assertEquals(Arrays.asList("3", "0"), column(activity, LIST, R.id.quantity_favourite_page_item));

            // The row's detail button opens FavouriteAndPrintFragment, with that list's name in
            // its header.
            click(row(activity, LIST, NAME, "Cold drinks").findViewById(R.id.detail_tv_favourite_item));
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof FavouriteAndPrintFragment);
            assertEquals("Cold drinks", ((android.widget.TextView) activity.findViewById(R.id.favourite_name_in_favourite_and_printing_page)).getText().toString());
        }
    }

    @Test
    public void moveUpAndDownSwapSequenceNumbersAndStopAtTheEnds() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            openFavouriteLists(activity);
            addList(activity, "Lunch");
            addList(activity, "Dinner");
            assertEquals(Arrays.asList("Breakfast prep", "Lunch", "Dinner"), column(activity, LIST, NAME));

            // Up on the last list swaps it with the one above. The next click, down on the first
            // list, swaps it with the one below.
            click(row(activity, LIST, NAME, "Dinner").findViewById(R.id.button_edit_favourite_list_sequence_number_up));
            assertEquals(Arrays.asList("Breakfast prep", "Dinner", "Lunch"), column(activity, LIST, NAME));
            click(row(activity, LIST, NAME, "Breakfast prep").findViewById(R.id.button_edit_favourite_list_sequence_number_down));
            assertEquals(Arrays.asList("Dinner", "Breakfast prep", "Lunch"), column(activity, LIST, NAME));
            // Stored sequence numbers follow the order shown, counting from 1.
            assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(storedList("Dinner").sequenceNumber,
                    storedList("Breakfast prep").sequenceNumber, storedList("Lunch").sequenceNumber));

            // Dinner is now first and Lunch last, so these moves leave the order unchanged.
            click(row(activity, LIST, NAME, "Dinner").findViewById(R.id.button_edit_favourite_list_sequence_number_up));
            click(row(activity, LIST, NAME, "Lunch").findViewById(R.id.button_edit_favourite_list_sequence_number_down));
            assertEquals(Arrays.asList("Dinner", "Breakfast prep", "Lunch"), column(activity, LIST, NAME));

            // the order is kept when the screen is opened again
            click(activity.findViewById(R.id.home_button_cicle_button_view));
            openFavouriteLists(activity);
            assertEquals(Arrays.asList("Dinner", "Breakfast prep", "Lunch"), column(activity, LIST, NAME));
        }
    }

    @Test
    public void searchShowsListsWhoseNameHasTheTextWithoutReordering() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            openFavouriteLists(activity);
            addList(activity, "Cold drinks");
            addList(activity, "Hot drinks");

            // Filtering keeps the stored order, and it hides the sequence buttons while a filter
            // is on.
            search(activity, "drinks");
            assertEquals(Arrays.asList("Cold drinks", "Hot drinks"), column(activity, LIST, NAME));
            assertEquals(View.GONE, row(activity, LIST, NAME, "Hot drinks")
                    .findViewById(R.id.button_edit_favourite_list_sequence_number_up).getVisibility());

            search(activity, "Breakfast");
            assertEquals(Arrays.asList("Breakfast prep"), column(activity, LIST, NAME));

            search(activity, "Supper");
            // When no name matches, the list is hidden and the empty message is shown.
            assertEquals(View.GONE, activity.findViewById(LIST).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.find_no_favourite_item_favourite_page).getVisibility());

            // Empty text brings back all lists and the sequence buttons.
            search(activity, "");
            assertEquals(Arrays.asList("Breakfast prep", "Cold drinks", "Hot drinks"), column(activity, LIST, NAME));
            assertEquals(View.VISIBLE, row(activity, LIST, NAME, "Hot drinks")
                    .findViewById(R.id.button_edit_favourite_list_sequence_number_up).getVisibility());
        }
    }
}
