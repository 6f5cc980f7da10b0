/*
 * Drives the favourites flow end to end: it logs in with a printer, opens the "Breakfast prep"
 * list, prints one item on its own and then the other checked items as a batch. After each print
 * it checks the stored print-log records and the commands the printer received. The expected
 * totals depend on the list's quantities and on the steps running in this order.
 */
package com.fenletor.label.main.ui.favourite;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenletor.label.FoodScreens;
import com.fenletor.label.PrinterSteps;
import com.fenletor.label.PrintingScreens;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp")
public class FavouriteAndPrintFragmentTest extends PrintingScreens {

    @Test
    public void singleAndBatchPrintLogOneRecordPerLabel() throws Exception {
        // try-with-resources closes both resources when the test ends, even when an assertion
        // fails.
        try (StandIns service = StandIns.labelService(); StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = logInWithPrinter();
            Box<PrintLabelItemLog> logs = ((AppDelegate) activity.getApplication()).getBoxStore().boxFor(PrintLabelItemLog.class);
            // The count is taken before any printing so that later assertions measure only the
            // records this test adds, whatever the store already holds.
            long logsBefore = logs.count();

            FoodScreens.click(activity.findViewById(R.id.favourite_button_home_page));
            FoodScreens.click(PrinterSteps.row(activity.findViewById(R.id.recyclerview_favourite_page), "Breakfast prep")
                    .findViewById(R.id.detail_tv_favourite_item));
            // Sliced Beef 2, Evaporated Milk 1, Chicken Wing 3
            assertEquals("6 ", ((TextView) activity.findViewById(R.id.total_label_in_favourite_and_printing_page)).getText().toString());
            ViewGroup rows = activity.findViewById(R.id.recyclerview_favourite_favourite_and_printing_page);

            // For a single print, the first calendar tap takes the start date and the second takes
            // the due date, then the print options are confirmed. Sliced Beef's quantity of 2 adds
            // two log records.
            FoodScreens.click(PrinterSteps.row(rows, "Sliced Beef").findViewById(R.id.single_printing_button_favourite_and_printing_item));
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // start: now
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // due: worked out
            PrinterSteps.confirmPrintOptions();
            assertEquals("Start Printing", PrinterSteps.awaitAlert(activity));
            PrinterSteps.okAlert(activity);
            assertEquals(logsBefore + 2, logs.count());

            // With Evaporated Milk off, the batch holds Sliced Beef 2 and Chicken Wing 3, so it
            // adds 5 records, making 2 + 5 over the starting count.
            PrinterSteps.row(rows, "Evaporated Milk").performClick(); // unchecked
            FoodScreens.click(activity.findViewById(R.id.batch_print_favourite_and_printing_page));
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // start: now
            PrinterSteps.confirmPrintOptions();
            assertEquals("Start Printing", PrinterSteps.awaitAlert(activity));
            PrinterSteps.okAlert(activity);
            assertEquals(logsBefore + 2 + 5, logs.count());
            // Only Chicken Wing has a quantity of 3, so three records with this code show that one
            // record is written per label.
            assertEquals(3, logs.getAll().stream().filter(l -> "TH-CHICKEN".equals(l.getItemCode())).count());
            // There are two jobs, one for the single print and one for the batch. Each label is
            // sent as its own "PRINT 1,1", so the count matches the 7 log records.
            PrinterSteps.awaitJobs(printer, 2);
            assertEquals(2 + 5, PrinterSteps.commands(printer).stream().filter(c -> c.equals("PRINT 1,1")).count());
        }
    }
}
