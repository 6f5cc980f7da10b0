/*
 * Prints one food row from the food list to the printer from StandIns.printer() and checks what
 * that printer received. It extends PrintingScreens for logInWithPrinter and renders with native
 * graphics so the label bitmap carries real ink. The dialog steps run in the order the app opens
 * them: quantity, start date, due date, end-date option, then print options.
 */
package com.fenletor.label.main.ui.Printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp")
public class ThirdPagePrintTest extends PrintingScreens {

    @Test
    public void rowPrintSendsOneLabelPerCopy() throws Exception {
        try (StandIns service = StandIns.labelService(); StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = logInWithPrinter();

            FoodScreens.click(activity.findViewById(R.id.select_food_and_print_home_page));
            FoodScreens.search(activity.findViewById(R.id.search_box_printing_page), "Beef");
            ListView foods = activity.findViewById(R.id.listview_printing_third_page);
            // The row is found by both food name and storage, because a name can appear once for
            // each storage.
            FoodScreens.click(PrinterSteps.row(foods, "Sliced Beef", "Chiller").findViewById(R.id.print_button_in_third_page_item));
            // One plus click makes two copies, which the count of PRINT 1,1 commands below checks.
            PrinterSteps.clickInDialog(R.id.plus_quantity_dialog);
            PrinterSteps.clickInDialog(R.id.ok_button_quantity_dialog);
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // start: now
            PrinterSteps.clickInDialog(R.id.print_button_select_calendar_page); // due: worked out
            PrinterSteps.clickInDialog(R.id.radiobutton_print_end_date_yes);
            PrinterSteps.confirmPrintOptions();

            // The commands are read only after one job has arrived in full.
            PrinterSteps.awaitJobs(printer, 1);
            List<String> commands = PrinterSteps.commands(printer);
            assertEquals(2, commands.stream().filter(c -> c.equals("PRINT 1,1")).count());
            // the label as printed (turned 180°): the food name and the end date row carry ink
            assertTrue(PrinterSteps.dots(printer, 2, 110, 172, 290, 205) > 1000);
            assertTrue(PrinterSteps.dots(printer, 2, 150, 8, 280, 32) > 500);
        }
    }
}
