/*
 * Checks that a batch print from the favourite detail screen stops when a checked item with a
 * changeable period has no preset date, and goes through once a date is set. Curry Sauce is added
 * to "Breakfast prep" from the select-food-and-print page, and the detail is opened through the
 * same add dialog. The batch button is then tried before and after the period is set.
 */
package com.fenletor.label.main.ui.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.PrinterSteps;
import com.fenletor.label.PrintingScreens;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp")
public class FavouriteAndPrintingFragmentTest extends PrintingScreens {

    @Test
    public void changeableItemWithoutPresetStopsBatchPrintUntilItsPeriodIsSet() throws Exception {
        try (StandIns service = StandIns.labelService(); StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = logInWithPrinter();
            FoodScreens.click(activity.findViewById(R.id.select_food_and_print_home_page));
            FoodScreens.search(activity.findViewById(R.id.search_box_printing_page), "Curry");
            View curry = PrinterSteps.row(activity.findViewById(R.id.listview_printing_third_page), "Curry Sauce", "Chiller");

            // add it to the shop's list "Breakfast prep" (Sliced Beef 2, Evaporated Milk 1, Chicken Wing 3), then open the list
            curry.findViewById(R.id.add_item_to_favourite_list_item_third_page_item).performClick();
            favouriteListRow().findViewById(R.id.select_button_third_page_favourite_list_item).performClick();
            PrinterSteps.clickInDialog(R.id.ok_button_quantity_dialog);
            curry.findViewById(R.id.add_item_to_favourite_list_item_third_page_item).performClick();
            FoodScreens.click(favouriteListRow().findViewById(R.id.detail_button_third_page_favourite_item_page));

            // Curry Sauce is checked but has no date, so the batch shows an alert instead of
            // printing.
            activity.findViewById(R.id.batch_print_favourite_and_printing_page).performClick();
            assertEquals("請輸入到期日在已選擇了的項目的可變週期寫著可以的", PrinterSteps.alertMessage(activity));
            PrinterSteps.okAlert(activity);

            ViewGroup rows = activity.findViewById(R.id.listview_printing_third_page);
            // The period button opens the calendar dialog. Tapping its print button stores the
            // date, which the row then shows in its changeable-period column.
            FoodScreens.click(PrinterSteps.row(rows, "Curry Sauce").findViewById(R.id.change_period_button_favourite_printing_item));
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page);
            String preset = ((TextView) PrinterSteps.row(rows, "Curry Sauce").findViewById(R.id.can_change_period_third_page_item)).getText().toString();
            // The column must now hold a date made of two digits, some digits and four digits,
            // separated by slashes.
            assertTrue(preset, preset.matches("\\d\\d/\\d+/\\d{4}"));

            FoodScreens.click(activity.findViewById(R.id.batch_print_favourite_and_printing_page));
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // start: now
            PrinterSteps.confirmPrintOptions();
            PrinterSteps.awaitJobs(printer, 1);
            // One job prints every label: the list's 2 + 1 + 3 plus Curry Sauce's 1, with each
            // label sent as its own "PRINT 1,1".
            assertEquals(2 + 1 + 3 + 1, PrinterSteps.commands(printer).stream().filter(c -> c.equals("PRINT 1,1")).count());
        }
    }

    /**
     * This idles first so that the list dialog is laid out before its "Breakfast prep" row is
     * looked up.
     */
    private static View favouriteListRow() {
        AppHost.idle();
        return PrinterSteps.row(ShadowDialog.getLatestDialog().findViewById(R.id.listview_favourite_list_dialog_third_page), "Breakfast prep");
    }
}
