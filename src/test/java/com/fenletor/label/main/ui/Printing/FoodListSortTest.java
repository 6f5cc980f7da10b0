/*
 * Repeats the header sort checks on the printing page, which select_food_and_print_home_page
 * opens, using the 13 rows left after searching th-. Here the list and headers are found through
 * the fragment that shown returns. The name header sorts by code and name together, so rows tied
 * on period come out in a different order than on the enquiry page.
 */
package com.fenletor.label.main.ui.Printing;

import static com.fenletor.label.FoodScreens.click;
import static com.fenletor.label.FoodScreens.column;
import static com.fenletor.label.FoodScreens.search;
import static com.fenletor.label.FoodScreens.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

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
public class FoodListSortTest {

    @Test
    public void headersSortByNameLifeCycleChangeablePeriodAndStorage() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            click(activity.findViewById(R.id.select_food_and_print_home_page));
            search(activity.findViewById(R.id.search_box_printing_page), "th-");
            View page = shown(activity).getView();
            ListView list = page.findViewById(R.id.listview_printing_third_page);

            // the name column sorts by "code\n name"
            click(page.findViewById(R.id.food_name_printing_third_page));
            // Sliced Beef first and Evaporated Milk last follow their codes, not their names.
            assertEquals(Arrays.asList("Sliced Beef", "Sliced Beef", "Sliced Beef", "Butter", "Butter",
                    "Chicken Wing", "Chicken Wing", "Chicken Wing", "Curry Sauce", "Curry Sauce", "Lettuce",
                    "Evaporated Milk", "Evaporated Milk"), column(list, R.id.food_name_third_page_item));

            // shortest life first, months (longer than 24.8 days) last; ties keep the name order
            click(page.findViewById(R.id.life_cycle_printing_third_page));
            // 24 Hours comes before 1 Day before chosen date here, because tied rows keep the
            // code-based order of the previous tap.
            assertEquals(Arrays.asList("By expiry date", "By expiry date", "45 Mins", "12 Hours", "24 Hours",
                    "1 Day before chosen date", "1 Day", "2 Days", "2 Days after chosen date", "3 Days",
                    "1 Month", "3 Months", "6 Months after chosen date"), column(list, R.id.period_third_page_item));

            // changeable periods first, each group keeping the life-cycle order
            click(page.findViewById(R.id.can_change_period_printing_third_page));
            assertEquals(Arrays.asList("By expiry date", "By expiry date", "1 Day before chosen date",
                    "2 Days after chosen date", "6 Months after chosen date", "45 Mins", "12 Hours", "24 Hours",
                    "1 Day", "2 Days", "3 Days", "1 Month", "3 Months"), column(list, R.id.period_third_page_item));
            // The Yes column confirms that the first five rows are exactly the changeable ones.
            assertEquals(Arrays.asList("Yes", "Yes", "Yes", "Yes", "Yes", "No", "No", "No", "No", "No", "No", "No", "No"),
                    column(list, R.id.can_change_period_third_page_item));

            click(page.findViewById(R.id.time_type_printing_third_page));
            // Storage names sort alphabetically: Chiller, Freezer, Room temperature, Thawed.
            assertEquals(Arrays.asList("Chiller", "Chiller", "Chiller", "Chiller", "Chiller", "Chiller",
                    "Freezer", "Freezer", "Freezer", "Room temperature", "Room temperature", "Thawed", "Thawed"),
                    column(list, R.id.time_type_tv_printing_third_page));
        }
    }
}
