/*
 * Drives the select-food-and-print flow on a landscape tablet screen. Each test logs in, opens the
 * printing screen from the home page and moves through the ViewPager pages by clicking buttons
 * found by their text. The FoodScreens helpers then check colours, list columns, alerts and
 * visibility. Pager page 0 holds the storage choices and page 1 the categories, and the food list
 * shows up in a ThirdPageFragment. The service from StandIns.labelService() stays open for the
 * whole test body and is closed by try-with-resources.
 */
package com.fenletor.label.main.ui.Printing;

import static com.fenletor.label.FoodScreens.button;
import static com.fenletor.label.FoodScreens.click;
import static com.fenletor.label.FoodScreens.column;
import static com.fenletor.label.FoodScreens.search;
import static com.fenletor.label.FoodScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SelectFoodTest {

    /**
     * Every test here starts through this helper except the missing-file test, which must delete
     * the data file between logging in and clicking the home tile.
     */
    private static MainActivityForFinal openPrinting() {
        MainActivityForFinal activity = AppHost.logIn().get();
        click(activity.findViewById(R.id.select_food_and_print_home_page));
        return activity;
    }

    @Test
    public void storageThenCategoryListsItsItems() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openPrinting();
            ViewPager pager = activity.findViewById(R.id.printing_page_viewpager);
            // one button per storage, coloured as the data says
            assertEquals(Color.parseColor("#4FC3F7"), button(pager, "Chiller").getBackgroundColor());
            assertEquals(Color.parseColor("#81C784"), button(pager, "Thawed").getBackgroundColor());

            click(button(pager, "Chiller"));
            // Choosing a storage moves the pager from index 0 to index 1.
            assertEquals(1, pager.getCurrentItem());
            // The category button's text holds more than the category name, while the summary
            // above the list below is found by "Meat" alone.
            click(button(pager, "MEAT Meat"));

            // shown(activity) returns the fragment now on screen, and after a category is chosen
            // that is a ThirdPageFragment.
            View third = ((ThirdPageFragment) shown(activity)).getView();
            // the chosen storage and category are shown above the list
            View chosen = third.findViewById(R.id.already_selected_category_thirdpage);
            assertEquals(Color.parseColor("#4FC3F7"), button(chosen, "Chiller").getBackgroundColor());
            assertTrue(button(chosen, "Meat") != null);
            ListView list = third.findViewById(R.id.listview_printing_third_page);
            // Columns come back in row order, and all three must line up row for row. The second
            // row's period says "after chosen date", so each row keeps its own kind of period.
            assertEquals(Arrays.asList("Sliced Beef", "Chicken Wing"), column(list, R.id.food_name_third_page_item));
            assertEquals(Arrays.asList("2 Days", "2 Days after chosen date"), column(list, R.id.period_third_page_item));
            assertEquals(Arrays.asList("Chiller", "Chiller"), column(list, R.id.time_type_tv_printing_third_page));
        }
    }

    @Test
    public void submitWithAStepMissingAlertsAndTurnsToThatPage() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openPrinting();
            ViewPager pager = activity.findViewById(R.id.printing_page_viewpager);
            // The test jumps to page two with nothing chosen, so that submitting has every step
            // missing.
            click(activity.findViewById(R.id.page_two_button_printing_page));

            click(activity.findViewById(R.id.submit_button_printing_page));
            assertEquals("請選擇分類！", shadowMessage());
            // With nothing chosen, the alert turns the pager back to index 0, the first missing
            // step.
            assertEquals(0, pager.getCurrentItem());

            click(button(pager, "Thawed"));
            click(activity.findViewById(R.id.page_one_button_printing_page));
            click(activity.findViewById(R.id.submit_button_printing_page));
            assertEquals("請選擇分類！", shadowMessage());
            // A storage is chosen now, so the same alert turns the pager to index 1, where the
            // category is picked, and the printing fragment stays on screen.
            assertEquals(1, pager.getCurrentItem());
            assertTrue(shown(activity) instanceof PrintingFragment);
        }
    }

    @Test
    public void searchFindsByCodeOrNameAndShowsNoFoodWhenNothingMatches() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = openPrinting();
            // from the printing page: by code, any case
            search(activity.findViewById(R.id.search_box_printing_page), "th-milk");
            View page = shown(activity).getView();
            ListView list = page.findViewById(R.id.listview_printing_third_page);
            assertEquals(Arrays.asList("Evaporated Milk", "Evaporated Milk"), column(list, R.id.food_name_third_page_item));

            // on the food list: by name, over all items again
            View box = page.findViewById(R.id.search_bar_printing_third_page);
            // "butter" was not among the milk results, so a match here shows that this box
            // searches all items and not only the current rows.
            search(box, "butter");
            assertEquals(Arrays.asList("Butter", "Butter"), column(list, R.id.food_name_third_page_item));

            search(box, "pizza");
            TextView noFood = page.findViewById(R.id.find_no_food_material_printing_third_page);
            // When nothing matches, the list is hidden and the message view takes its place.
            assertEquals(View.GONE, list.getVisibility());
            assertEquals(View.VISIBLE, noFood.getVisibility());
            assertEquals("No food material found", noFood.getText().toString());
        }
    }

    @Test
    public void withoutTheBrandsFoodDataFileThePrintingPageStillOpens() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            // The file must be deleted after login and before the printing screen opens. The
            // assertTrue also proves the file existed. Config is written in full because the
            // Robolectric Config annotation is imported.
            assertTrue(FileUtils.getAppFile(activity, "TEAHOUSE" + com.fenletor.label.main.core.Config.DATAS_FILE_NAME).delete());
            click(activity.findViewById(R.id.select_food_and_print_home_page));
            assertTrue(shown(activity) instanceof PrintingFragment);
            // Without the data file the page still opens, and its second-page list has no rows.
            assertEquals(0, ((ListView) activity.findViewById(R.id.listview_in_second_page)).getAdapter().getCount());
        }
    }

    /**
     * Reads the message of the newest AlertDialog through its Robolectric shadow.
     */
    private static String shadowMessage() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
