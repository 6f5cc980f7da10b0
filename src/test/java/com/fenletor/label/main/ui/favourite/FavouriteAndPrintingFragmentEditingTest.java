/*
 * Tests the favourite detail fragment reached from the add-to-favourite dialog on the food enquiry
 * page. It covers toggling the selection, deleting checked items, sorting by column headers,
 * surviving activity recreation, and a delete made from the favourite lists page. Every test reads
 * rows through the FavouriteSteps helpers, which settle the looper first, so each assertion sees
 * the laid-out list. Deletes are checked both on screen and in the store through storedFood.
 */
package com.fenletor.label.main.ui.favourite;

import static com.fenletor.label.main.ui.favourite.FavouriteSteps.checked;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.click;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.column;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.confirm;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.openDetail;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.openFavouriteLists;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.row;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.rows;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.storedFood;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Sorting, selecting and deleting on FavouriteAndPrintingFragment (add-to-favourite dialog → Details). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FavouriteAndPrintingFragmentEditingTest {

    /**
     * These ids belong to the detail opened from the add dialog. The detail opened from the lists
     * page keeps its rows in a RecyclerView instead, but it shares the name id.
     */
    private static final int LIST = R.id.listview_printing_third_page;
    private static final int NAME = R.id.food_name_third_page_item;

    /** Home → food enquiry → a food's "Add to favourite list" → "Breakfast prep" → Details. */
    private static MainActivityForFinal openBreakfastPrepFromTheAddDialog(MainActivityForFinal activity) {
        click(activity.findViewById(R.id.query_button_home_page));
        // Any food will do here, because only the dialog's list of favourites is used, and its
        // first entry must be "Breakfast prep".
        click(rows(activity, R.id.listview_food_enquiry_page).get(0).findViewById(R.id.add_to_favourite_button_enquiry_page));
        Dialog lists = ShadowDialog.getLatestDialog();
        ViewGroup listView = lists.findViewById(R.id.listview_favourite_list_dialog_third_page);
        assertEquals("Breakfast prep", text(listView.getChildAt(0), R.id.favourite_list_name_third_page_item));
        click(listView.getChildAt(0).findViewById(R.id.detail_button_third_page_favourite_item_page));
        // If contentFrame did not hold the detail fragment, the later lookups of LIST would find
        // nothing.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof FavouriteAndPrintingFragment);
        return activity;
    }

    @Test
    public void detailFromTheAddDialogSelectsAndDeletesItems() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrepFromTheAddDialog(AppHost.logIn().get());
            assertEquals(Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing"), column(activity, LIST, NAME));
            // All three items start checked.
            assertEquals(Arrays.asList(true, true, true), checked(activity, LIST));

            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            assertEquals(Arrays.asList(false, false, false), checked(activity, LIST));
            click(activity.findViewById(R.id.select_all_favourite_and_printing_page));
            assertEquals(Arrays.asList(true, true, true), checked(activity, LIST));

            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            // Tapping a row toggles only that row's dot, which gives false, true, false.
            click(row(activity, LIST, NAME, "Evaporated Milk"));
            assertEquals(Arrays.asList(false, true, false), checked(activity, LIST));
            // After the OK in confirm(), this button removes the checked row, here Evaporated
            // Milk, from the screen and from the stored list.
            click(activity.findViewById(R.id.deselect_all_favourite_and_printing_page));
            confirm();
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
            assertNull(storedFood("Breakfast prep", "Evaporated Milk"));
        }
    }

    @Test
    public void detailRestoredWithItsProcessKeepsItsFavourite() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            ActivityController<MainActivityForFinal> app = AppHost.logIn();
            openBreakfastPrepFromTheAddDialog(app.get());
            // the system ends the process in the background and restores the screen: the fragment
            // is built anew and the statics start unset
            FavouriteAndPrintingFragment.favouriteDBItemId = 0;
            // recreate() rebuilds the activity and its fragments in the same way the system does
            // when it restores the screen.
            app.recreate();
            MainActivityForFinal activity = app.get();
            assertEquals(Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing"), column(activity, LIST, NAME));

            // A delete made after the rebuild must still act on "Breakfast prep".
            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            click(row(activity, LIST, NAME, "Evaporated Milk"));
            click(activity.findViewById(R.id.deselect_all_favourite_and_printing_page));
            confirm();
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
        }
    }

    @Test
    public void itemDeletedOnTheListsPageIsNotShown() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            openFavouriteLists(activity);
            openDetail(activity, "Breakfast prep");
            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            // From the lists page the rows sit in the RecyclerView, but the name column still uses
            // NAME.
            click(row(activity, R.id.recyclerview_favourite_favourite_and_printing_page, NAME, "Evaporated Milk"));
            click(activity.findViewById(R.id.deselect_all_favourite_and_printing_page));
            confirm();
            // The test goes back home, because the add-dialog path starts from the home page.
            click(activity.findViewById(R.id.home_button_cicle_button_view));

            openBreakfastPrepFromTheAddDialog(activity);
            // A delete made through the lists page must also show in the detail opened from the
            // add dialog.
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
        }
    }

    @Test
    public void columnHeadersSortTheRows() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrepFromTheAddDialog(AppHost.logIn().get());

            // Sorting by quantity gives ascending order: Evaporated Milk 1, Sliced Beef 2, Chicken
            // Wing 3.
            click(activity.findViewById(R.id.quanity_favourite_and_printing_page));
            assertEquals(Arrays.asList("Evaporated Milk", "Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
            click(activity.findViewById(R.id.food_name_favourite_and_printing_page));
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing", "Evaporated Milk"), column(activity, LIST, NAME));
            // "N/A" and "Yes" before the preset dates
            click(activity.findViewById(R.id.can_change_period_favourite_and_printing_page));
            assertEquals(Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing"), column(activity, LIST, NAME));
            // 2 days, 2 days after the chosen date, 3 days
            click(activity.findViewById(R.id.life_cycle_favourite_and_printing_page));
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing", "Evaporated Milk"), column(activity, LIST, NAME));

            // With Sliced Beef unchecked, sorting by selection puts the checked rows first, in the
            // order they had before, and the unchecked row last.
            click(row(activity, LIST, NAME, "Sliced Beef"));
            click(activity.findViewById(R.id.selection_favourite_and_printing_page));
            assertEquals(Arrays.asList("Chicken Wing", "Evaporated Milk", "Sliced Beef"), column(activity, LIST, NAME));
        }
    }
}
