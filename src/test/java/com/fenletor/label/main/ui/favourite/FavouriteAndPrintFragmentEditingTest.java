/*
 * Edits a favourite list on its detail screen: quantities, date presets, item order, selection,
 * and deleting items or whole lists. The FavouriteSteps helpers read rows and the saved lists and
 * items (storedList, storedFood), so each edit is checked both on screen and in storage. Items and
 * lists created on the device are removed outright, while downloaded ones are only marked with a
 * "delete" action and hidden. One test also rebuilds the fragment's view and the activity to check
 * that the rows survive.
 */
package com.fenletor.label.main.ui.favourite;

import static com.fenletor.label.main.ui.favourite.FavouriteSteps.addFirstEnquiredFoodTo;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.addList;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.checked;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.click;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.column;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.confirm;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.inLatestDialog;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.openDetail;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.openFavouriteLists;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.row;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.rows;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.storedFood;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.storedList;
import static com.fenletor.label.main.ui.favourite.FavouriteSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** Editing a favourite list on FavouriteAndPrintFragment (Favourite lists → Details). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FavouriteAndPrintFragmentEditingTest {

    /**
     * The detail rows reuse the food list's name cell id.
     */
    private static final int LIST = R.id.recyclerview_favourite_favourite_and_printing_page;
    private static final int NAME = R.id.food_name_third_page_item;

    /**
     * Logs in and opens the detail of the downloaded "Breakfast prep" list, which holds three
     * items.
     */
    private static MainActivityForFinal openBreakfastPrep() {
        MainActivityForFinal activity = AppHost.logIn().get();
        openFavouriteLists(activity);
        openDetail(activity, "Breakfast prep");
        return activity;
    }

    private static View rowOf(MainActivityForFinal activity, String food) {
        return row(activity, LIST, NAME, food);
    }

    @Test
    public void detailShowsTheItemsCheckedAndEditsThemFromTheirRows() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrep();
            assertEquals(Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing"), column(activity, LIST, NAME));
            // Every item starts checked when the detail opens.
            assertEquals(Arrays.asList(true, true, true), checked(activity, LIST));

            // The dialog's plus button takes the quantity from 1 to 2. The result is checked on
            // the row and in the stored item.
            click(rowOf(activity, "Evaporated Milk").findViewById(R.id.button_edit_favourite_list_item_quantity));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.textview_dialog_item_quantity_plus));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_item_quantity_confirm));
            assertEquals("2", text(rowOf(activity, "Evaporated Milk"), R.id.quanity_favourite_and_printing_page_item));
            assertEquals(2, storedFood("Breakfast prep", "Evaporated Milk").quantity);

            // Only some items have a change-period button. Sliced Beef's period in the food list
            // is a plain day count and its button is invisible, while Chicken Wing's period counts
            // from a chosen date.
            assertEquals(View.INVISIBLE, rowOf(activity, "Sliced Beef").findViewById(R.id.change_period_button_favourite_printing_item).getVisibility());
            click(rowOf(activity, "Chicken Wing").findViewById(R.id.change_period_button_favourite_printing_item));
            // Day 15 is picked in the month the calendar opens on, then confirmed with the
            // dialog's print button.
            click(inLatestDialog("15"));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.print_button_select_calendar_page));
            String picked = "15/06/2030"; // the calendar opens on the month of the list's date, 30/06/2030
            assertEquals(picked, text(rowOf(activity, "Chicken Wing"), R.id.can_change_period_third_page_item));
            assertEquals(picked, storedFood("Breakfast prep", "Chicken Wing").datePreset);

            // Chicken Wing was third, so up swaps it with Evaporated Milk.
            click(rowOf(activity, "Chicken Wing").findViewById(R.id.button_edit_favourite_list_item_sequence_number_up));
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing", "Evaporated Milk"), column(activity, LIST, NAME));

            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            assertEquals(Arrays.asList(false, false, false), checked(activity, LIST));
            click(activity.findViewById(R.id.select_all_favourite_and_printing_page));
            assertEquals(Arrays.asList(true, true, true), checked(activity, LIST));
            // Clicking a row toggles its check, and Chicken Wing is now second, which gives true,
            // false, true.
            click(rowOf(activity, "Chicken Wing"));
            assertEquals(Arrays.asList(true, false, true), checked(activity, LIST));
        }
    }

    @Test
    public void detailKeepsItsRowsWhenItsViewOrTheActivityIsBuiltAgain() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            ActivityController<MainActivityForFinal> app = AppHost.logIn();
            MainActivityForFinal activity = app.get();
            openFavouriteLists(activity);
            openDetail(activity, "Breakfast prep");
            List<String> items = Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing");

            // another screen over it and back: the same fragment creates its view again
            ActivityUtils.changeFragmentTo(activity.getSupportFragmentManager(), ChangeFavouriteFragment.newInstance(), R.id.contentFrame);
            activity.onBackPressed();
            assertEquals(items, column(activity, LIST, NAME));

            // rotation: the framework builds the fragment anew, without newInstance
            app.recreate();
            activity = app.get();
            assertEquals(items, column(activity, LIST, NAME));
            // The rebuilt fragment still knows its list, since deleting it marks the downloaded
            // list.
            click(activity.findViewById(R.id.delete_favourite_item_and_all_food_item_button_in_favourite_and_printing_page));
            confirm();
            assertEquals("delete", storedList("Breakfast prep").famousListAction);
        }
    }

    @Test
    @Config(qualifiers = "fr-w1280dp-h800dp-land")
    public void changePeriodCalendarShowsEachDayUnderItsWeekday() throws Exception {
        // The calendar uses the default time zone. Europe/London is set for this test and the old
        // zone is restored in finally.
        TimeZone zone = TimeZone.getDefault();
        ZoneId london = ZoneId.of("Europe/London");
        TimeZone.setDefault(TimeZone.getTimeZone(london));
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrep();
            // The row is found by the name the list shows under the fr qualifier, while storage is
            // still searched by the English name.
            View periodButton = rowOf(activity, "雞翼").findViewById(R.id.change_period_button_favourite_printing_item);
            String preset = storedFood("Breakfast prep", "Chicken Wing").datePreset;
            // French weekday names still fill the grid; a blank cell (the last of the sixth week) picks no day
            click(periodButton);
            // Day "1"'s parent is a week row, and that row's parent holds the weeks. Child 6 of
            // the last week is the last cell of the sixth week.
            ViewGroup weeks = (ViewGroup) inLatestDialog("1").getParent().getParent();
            click(((ViewGroup) weeks.getChildAt(weeks.getChildCount() - 1)).getChildAt(6));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.print_button_select_calendar_page));
            // Clicking the blank cell and confirming leaves the stored preset unchanged.
            assertEquals(preset, storedFood("Breakfast prep", "Chicken Wing").datePreset);

            // from the preset's month back to the last month whose 25-hour day (daylight saving
            // ends) is its 28th, 29th or 30th: its last day sits under its own weekday
            YearMonth opened = YearMonth.parse(preset, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            // Starts at the last transition before the opened month begins. The loop skips gaps,
            // where clocks go forward, and ends that fall outside days 28–30. For the 30/06/2030
            // preset, March 2030 is a gap, and October 2029 ends summer time on the 28th, so it is
            // chosen.
            ZoneOffsetTransition end = london.getRules().previousTransition(opened.atDay(1).atStartOfDay(london).toInstant());
            while (end.isGap() || end.getDateTimeBefore().getDayOfMonth() < 28 || end.getDateTimeBefore().getDayOfMonth() > 30) {
                end = london.getRules().previousTransition(end.getInstant());
            }
            YearMonth month = YearMonth.from(end.getDateTimeBefore());
            click(periodButton);
            // Each "<" click steps the calendar back one month: eight clicks from June 2030 to
            // October 2029.
            for (long i = ChronoUnit.MONTHS.between(month, opened); i > 0; i--) {
                click(inLatestDialog("<"));
            }
            View last = inLatestDialog(String.valueOf(month.lengthOfMonth()));
            // getValue() runs from Monday 1 to Sunday 7, so % 7 puts Sunday in column 0. For
            // example, 31 October 2029 is a Wednesday, value 3, so it must be the fourth cell of
            // its week.
            assertEquals(month.atEndOfMonth().getDayOfWeek().getValue() % 7, ((ViewGroup) last.getParent()).indexOfChild(last));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void firstMoveOnADownloadedListMovesTheRowAndTheEndsStayPut() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrep();
            // On a freshly downloaded list, up on the first row and down on the last row leave the
            // order unchanged.
            click(rowOf(activity, "Sliced Beef").findViewById(R.id.button_edit_favourite_list_item_sequence_number_up));
            click(rowOf(activity, "Chicken Wing").findViewById(R.id.button_edit_favourite_list_item_sequence_number_down));
            assertEquals(Arrays.asList("Sliced Beef", "Evaporated Milk", "Chicken Wing"), column(activity, LIST, NAME));

            click(rowOf(activity, "Sliced Beef").findViewById(R.id.button_edit_favourite_list_item_sequence_number_down));
            assertEquals(Arrays.asList("Evaporated Milk", "Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
            // After the move the stored item sequence numbers are 1 to 3 in the order shown.
            assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(storedFood("Breakfast prep", "Evaporated Milk").itemSequenceNumber,
                    storedFood("Breakfast prep", "Sliced Beef").itemSequenceNumber, storedFood("Breakfast prep", "Chicken Wing").itemSequenceNumber));
        }
    }

    @Test
    public void quantityCannotGoBelowOne() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openBreakfastPrep();
            click(rowOf(activity, "Evaporated Milk").findViewById(R.id.button_edit_favourite_list_item_quantity));
            // The quantity starts at 1, and minus leaves it at 1.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.textview_dialog_item_quantity_minus));
            assertEquals("1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textview_dialog_item_quantity_quantity));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_item_quantity_confirm));
            assertEquals("1", text(rowOf(activity, "Evaporated Milk"), R.id.quanity_favourite_and_printing_page_item));
        }
    }

    @Test
    public void deleteSelectedRemovesNewItemsAndMarksDownloadedOnes() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            // The added food becomes the list's fourth item, after the three downloaded ones.
            String added = addFirstEnquiredFoodTo(activity, "Breakfast prep");
            openFavouriteLists(activity);
            openDetail(activity, "Breakfast prep");
            assertEquals(added, text(rows(activity, LIST).get(3), NAME));
            // The stored item is kept so its id can be checked after the delete.
            FavouriteDBFoodItem newItem = storedList("Breakfast prep").items.get(3);

            click(activity.findViewById(R.id.unselect_all_favourite_and_printing_page));
            click(rowOf(activity, "Evaporated Milk"));
            click(rows(activity, LIST).get(3));
            // With only Evaporated Milk and the added item checked, this button deletes the
            // selected items once confirmed.
            click(activity.findViewById(R.id.deselect_all_favourite_and_printing_page));
            confirm();

            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(activity, LIST, NAME));
            // The downloaded item is hidden but kept with a "delete" action, while the item added
            // on the device is gone from the box store.
            assertEquals("delete", storedFood("Breakfast prep", "Evaporated Milk").listItemAction);
            assertNull(((AppDelegate) activity.getApplication()).getBoxStore().boxFor(FavouriteDBFoodItem.class).get(newItem.id));

            // back on the lists, the marked item is not counted
            activity.onBackPressed();
            // The list started with four items and lost two, and the marked item is not counted,
            // so the quantity reads 2.
            assertEquals(Arrays.asList("2"), column(activity, R.id.recyclerview_favourite_page, R.id.quantity_favourite_page_item));
        }
    }

    @Test
    public void deleteListRemovesANewListAndOnlyMarksADownloadedOne() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            openFavouriteLists(activity);
            addList(activity, "Lunch");
            addList(activity, "Dinner");

            openDetail(activity, "Lunch");
            click(activity.findViewById(R.id.delete_favourite_item_and_all_food_item_button_in_favourite_and_printing_page));
            confirm();
            // Lunch, created on the device, is removed outright, and Dinner's sequence number
            // closes the gap, going from 3 to 2.
            assertEquals(Arrays.asList("Breakfast prep", "Dinner"),
                    column(activity, R.id.recyclerview_favourite_page, R.id.favourite_name_favourite_page_item));
            assertNull(storedList("Lunch"));
            assertEquals(2, storedList("Dinner").sequenceNumber);

            openDetail(activity, "Breakfast prep");
            click(activity.findViewById(R.id.delete_favourite_item_and_all_food_item_button_in_favourite_and_printing_page));
            confirm();
            assertEquals(Arrays.asList("Dinner"),
                    column(activity, R.id.recyclerview_favourite_page, R.id.favourite_name_favourite_page_item));
            // The downloaded list disappears from the screen but stays stored with a "delete"
            // action.
            assertEquals("delete", storedList("Breakfast prep").famousListAction);
        }
    }
}
