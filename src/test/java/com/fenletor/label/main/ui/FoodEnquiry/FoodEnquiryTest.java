/*
 * Drives the food enquiry page against the label service stub at a landscape tablet size.
 * openEnquiry logs in, taps the home query button and returns contentFrame; list, storages and
 * categories look up views inside it. Results are read through the FoodScreens helpers: the
 * adapter row count, one column's texts in order, and isHideBorder, which marks a filter button
 * that is not chosen. The 13 rows and the names expected come from the stub's data.
 */
package com.fenletor.label.main.ui.FoodEnquiry;

import static com.fenletor.label.FoodScreens.button;
import static com.fenletor.label.FoodScreens.click;
import static com.fenletor.label.FoodScreens.column;
import static com.fenletor.label.FoodScreens.rows;
import static com.fenletor.label.FoodScreens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class FoodEnquiryTest {

    private static View openEnquiry() {
        MainActivityForFinal activity = AppHost.logIn().get();
        click(activity.findViewById(R.id.query_button_home_page));
        // Returns the frame rather than a fragment, so the helpers search whatever page the click
        // placed there.
        return activity.findViewById(R.id.contentFrame);
    }

    private static ListView list(View page) {
        return page.findViewById(R.id.listview_food_enquiry_page);
    }

    private static View storages(View page) {
        return page.findViewById(R.id.recycleview_of_storage_category_food_enquiry_page);
    }

    private static View categories(View page) {
        return page.findViewById(R.id.recycleview_food_category_food_enquiry_page);
    }

    @Test
    public void listsAllFiltersResetsAndAddsARowToAFavouriteList() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            View page = openEnquiry();
            // 13 is the whole list, with no filter applied.
            assertEquals(13, list(page).getAdapter().getCount());

            // With both a storage and a category chosen, only Chiller meat remains: two rows, in
            // list order.
            click(button(storages(page), "Chiller"));
            click(button(categories(page), "Meat"));
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(list(page), R.id.food_name_third_page_item));

            // Reset brings back all 13 rows and clears both choices, which shows as hidden
            // borders.
            click(page.findViewById(R.id.reset_button));
            assertEquals(13, list(page).getAdapter().getCount());
            assertTrue(button(storages(page), "Chiller").isHideBorder());
            assertTrue(button(categories(page), "Meat").isHideBorder());

            // the row's "add to favourite list" opens the picker of this shop's lists
            click(rows(list(page)).get(3).findViewById(R.id.add_to_favourite_button_enquiry_page));
            // The latest dialog is read again after each click, because each step opens a new one:
            // the list picker, then the quantity dialog, then the page showing the added food.
            Dialog picker = ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            ListView lists = picker.findViewById(R.id.listview_favourite_list_dialog_third_page);
            assertEquals(Collections.singletonList("Breakfast prep"), column(lists, R.id.favourite_list_name_third_page_item));
            click(rows(lists).get(0).findViewById(R.id.select_button_third_page_favourite_list_item));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_quantity_dialog));
            // Row 3 of the unfiltered list is the TH-MILK evaporated milk, so its code and name
            // show after the quantity is confirmed.
            assertEquals("TH-MILK Evaporated Milk", ((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(R.id.food_name_favourite_one_food_item_display_page)).getText().toString());
        }
    }

    @Test
    public void filtersNeedBothChoicesAndFollowTheLatestOne() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            View page = openEnquiry();
            // A storage choice alone still leaves 13 rows; filtering waits until a category is
            // chosen too.
            click(button(storages(page), "Freezer"));
            assertEquals(13, list(page).getAdapter().getCount());

            click(button(categories(page), "Vegetables"));
            // There are no Freezer vegetables, so the list is hidden and the no-food message is
            // shown in its place.
            assertEquals(View.GONE, list(page).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.find_no_food_material_food_enquiry_page).getVisibility());

            // Changing the category filters again with the kept Freezer choice, so the two periods
            // shown are those of Freezer meat.
            click(button(categories(page), "Meat"));
            assertEquals(View.VISIBLE, list(page).getVisibility());
            assertEquals(Arrays.asList("3 Months", "1 Month"), column(list(page), R.id.period_third_page_item));

            // A new storage replaces Freezer rather than adding to it, so only Thawed meat remains
            // and Freezer's border is hidden.
            click(button(storages(page), "Thawed"));
            assertEquals(Arrays.asList("24 Hours", "12 Hours"), column(list(page), R.id.period_third_page_item));
            assertTrue(button(storages(page), "Freezer").isHideBorder());
        }
    }

    @Test
    public void searchFiltersTheWholeListOrTheChosenCategoriesAndEmptyRestores() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            View page = openEnquiry();
            View box = page.findViewById(R.id.search_bar_food_enquiry_page);
            // Matching ignores case: MILK finds both Evaporated Milk rows, and milk later finds
            // the Chiller Dairy one.
            search(box, "MILK");
            assertEquals(Arrays.asList("Evaporated Milk", "Evaporated Milk"), column(list(page), R.id.food_name_third_page_item));
            // each search looks through the whole list again, not the shown rows
            search(box, "butter");
            assertEquals(Arrays.asList("Butter", "Butter"), column(list(page), R.id.food_name_third_page_item));
            // An empty query with no filter restores all 13 rows.
            search(box, "");
            assertEquals(13, list(page).getAdapter().getCount());

            click(button(storages(page), "Chiller"));
            click(button(categories(page), "Dairy"));
            // With filters set, the search looks only within Chiller Dairy, and clearing it
            // returns that filtered pair, not all 13 rows.
            search(box, "milk");
            assertEquals(Collections.singletonList("Evaporated Milk"), column(list(page), R.id.food_name_third_page_item));
            search(box, "");
            assertEquals(Arrays.asList("Evaporated Milk", "Butter"), column(list(page), R.id.food_name_third_page_item));
        }
    }

    @Test
    public void headersSortByNameLifeCycleChangeablePeriodAndStorage() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            View page = openEnquiry();
            ListView list = list(page);
            // On this page the name header orders rows by the shown name.
            click(page.findViewById(R.id.food_name_food_enquiry_page));
            assertEquals(Arrays.asList("Butter", "Butter", "Chicken Wing", "Chicken Wing", "Chicken Wing",
                    "Curry Sauce", "Curry Sauce", "Evaporated Milk", "Evaporated Milk", "Lettuce",
                    "Sliced Beef", "Sliced Beef", "Sliced Beef"), column(list, R.id.food_name_third_page_item));

            // shortest life first, months (longer than 24.8 days) last; ties keep the name order
            click(page.findViewById(R.id.life_cycle_food_enquiry_page));
            assertEquals(Arrays.asList("By expiry date", "By expiry date", "45 Mins", "12 Hours",
                    "1 Day before chosen date", "1 Day", "24 Hours", "2 Days after chosen date", "2 Days", "3 Days",
                    "1 Month", "3 Months", "6 Months after chosen date"), column(list, R.id.period_third_page_item));

            // Periods tied to a date come first, and both groups keep the order the life-cycle tap
            // left; for example 1 Day still precedes 24 Hours.
            click(page.findViewById(R.id.can_change_period_food_enquiry_page));
            assertEquals(Arrays.asList("By expiry date", "By expiry date", "1 Day before chosen date",
                    "2 Days after chosen date", "6 Months after chosen date", "45 Mins", "12 Hours", "1 Day",
                    "24 Hours", "2 Days", "3 Days", "1 Month", "3 Months"), column(list, R.id.period_third_page_item));

            // Storage names sort alphabetically.
            click(page.findViewById(R.id.time_type_food_enquiry_page));
            assertEquals(Arrays.asList("Chiller", "Chiller", "Chiller", "Chiller", "Chiller", "Chiller",
                    "Freezer", "Freezer", "Freezer", "Room temperature", "Room temperature", "Thawed", "Thawed"),
                    column(list, R.id.time_type_third_page_item));
        }
    }
}
