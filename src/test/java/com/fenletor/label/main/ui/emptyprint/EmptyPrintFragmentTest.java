/*
 * Prints blank labels from the home page's empty-label screen and checks the outcome alert, the
 * commands the printer received and how printer status is handled. The quantity is set with the
 * plus button and confirmed, then the print options dialog is confirmed through PrinterSteps.
 * Tests that open StandIns.printer() send a real job, and the cut test deliberately points the
 * printer location at a host with no printer open.
 */
package com.fenletor.label.main.ui.emptyprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmptyPrintFragmentTest extends PrintingScreens {

    @Test
    public void twoBlankLabelsThenPrintJobComplete() throws Exception {
        try (StandIns service = StandIns.labelService(); StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = logInWithPrinter();

            FoodScreens.click(activity.findViewById(R.id.button_empty_label_print_home_page));
            // The four texts are read in the order of the id array, which is the order of the
            // expected list.
            assertEquals(Arrays.asList("Print Label Sample", "-", "+", "Confirm"), Arrays.stream(new int[]{
                    R.id.textview_empty_print_title, R.id.textview_empty_print_minus, R.id.textview_empty_print_plus,
                    R.id.button_empty_print_confirm}).mapToObj(id -> ((TextView) activity.findViewById(id)).getText().toString())
                    .collect(Collectors.toList()));
            // Two plus clicks give the two label blocks expected in the job below.
            activity.findViewById(R.id.textview_empty_print_plus).performClick();
            activity.findViewById(R.id.textview_empty_print_plus).performClick();
            FoodScreens.click(activity.findViewById(R.id.button_empty_print_confirm));
            PrinterSteps.confirmPrintOptions();

            assertEquals("Print job completed", PrinterSteps.awaitAlert(activity));
            PrinterSteps.awaitJobs(printer, 1);
            // Lines starting with <ESC> are status queries, so they are filtered out to leave only
            // the job itself.
            List<String> job = PrinterSteps.commands(printer).stream()
                    .filter(c -> !c.startsWith("<ESC>")).collect(Collectors.toList());
            // The job is setup once, then for each label a BITMAP, a PRINT 1,1 and a NEXT, and EOJ
            // at the end. The bitmap is 49 bytes wide by 400 rows, and 49 × 400 gives the 19600
            // bytes shown.
            assertEquals(Arrays.asList("SIZE 50 mm, 50 mm", "GAP 3 mm, 0 mm", "SPEED 2", "DENSITY 7", "CODEPAGE UTF-8",
                    "SET TEAR ON", "SET COUNTER @1 1", "CLS",
                    "BITMAP 0,0,49,400,0,<19600 bytes>", "PRINT 1,1", "NEXT",
                    "BITMAP 0,0,49,400,0,<19600 bytes>", "PRINT 1,1", "NEXT", "EOJ"), job);
            // blank: no food name on the label
            assertTrue(PrinterSteps.dots(printer, 2, 110, 172, 290, 205) < 500);
        }
    }

    @Test
    public void cutWithTheEpsonPrinterOffFailsAndKeepsItsLocation() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = logInWithPrinter();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // This test opens no printer, so the TCP location on StandIns.HOST has nothing to
            // answer the cut.
            prefs.edit().putString("printer_location", "TCP:" + StandIns.HOST).apply();
            FoodScreens.click(activity.findViewById(R.id.button_empty_label_print_home_page));

            // the cut button is hidden; its click is what a shown one does
            activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView()
                    .findViewById(R.id.cut_button_cicle_buttons_view).performClick();
            assertEquals("Paper cut failed.", PrinterSteps.awaitAlert(activity));
            // The message is checked again after the job's thread ends, to show no later alert
            // replaced it. The stored location must not be changed by the failure.
            Thread.sleep(500); // the job ends on its own thread
            AppHost.idle();
            assertEquals("Paper cut failed.", PrinterSteps.alertMessage(activity));
            assertEquals("TCP:" + StandIns.HOST, prefs.getString("printer_location", ""));
        }
    }

    @Test
    public void outOfPaperFailsTheJobAndABusyPrinterIsWaitedFor() throws Exception {
        try (StandIns service = StandIns.labelService(); StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = logInWithPrinter();
            FoodScreens.click(activity.findViewById(R.id.button_empty_label_print_home_page));
            activity.findViewById(R.id.textview_empty_print_plus).performClick();

            // With this status reply the job fails before it sends anything: the check below finds
            // no SIZE line, and the status bar shows the out-of-paper error.
            PrinterSteps.setStatus(printer, "04");
            FoodScreens.click(activity.findViewById(R.id.button_empty_print_confirm));
            PrinterSteps.confirmPrintOptions();
            assertEquals("Print job failed", PrinterSteps.awaitAlert(activity));
            AppHost.waitUntil(() -> PrinterSteps.statusBar(activity).equals("-error:OUT OF PAPER"));
            assertFalse(PrinterSteps.read(printer).contains("SIZE"));
            // The failure alert must be dismissed before the next confirm.
            PrinterSteps.okAlert(activity);

            // Three status replies are queued, and the app sends three <ESC>!? queries before it
            // starts the job with SIZE, as the last check shows.
            PrinterSteps.setStatus(printer, "20 20 00");
            FoodScreens.click(activity.findViewById(R.id.button_empty_print_confirm));
            PrinterSteps.confirmPrintOptions();
            assertEquals("Print job completed", PrinterSteps.awaitAlert(activity));
            PrinterSteps.awaitJobs(printer, 1);
            assertTrue(PrinterSteps.read(printer).contains("<ESC>!?\n<ESC>!?\n<ESC>!?\nSIZE"));
        }
    }
}
