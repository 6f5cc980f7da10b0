/*
 * Tests the printer controls in the main activity header while the printer stub runs on port 9100.
 * It covers the target dialog's address check and the saved printerTarget preference, the status
 * bar text and colour after a resume, and a resume that must not block while the printer is held
 * elsewhere. It also covers a dialog rebuilt by rotation, the not-ready messages, and restart and
 * calibrate commands reaching the printer. PrinterSteps types the target and reads the status bar,
 * the alert and the commands the stub recorded. These tests use AppHost.open, with no login.
 */
package com.fenletor.label.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.PrinterSteps;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.Socket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterHeaderTest {

    @Test
    public void printerDialogRefusesABadAddressSavesAGoodOneAndResumeAsksAgain() throws Exception {
        try (StandIns printer = StandIns.printer()) {
            ActivityController<MainActivityForFinal> controller = AppHost.open();
            MainActivityForFinal activity = controller.get();
            // With no target saved, restart is invisible and calibrate is GONE.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.restart_for_printer_main_page).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.button_calibrate_paper_main_page).getVisibility());

            // A host name is refused with an alert: nothing is saved and both buttons stay hidden.
            PrinterSteps.typePrinterTarget(activity, "printer.local");
            assertEquals("Invalid IP address, please re-enter", PrinterSteps.alertMessage(activity));
            assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("printerTarget", ""));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.restart_for_printer_main_page).getVisibility());

            PrinterSteps.typePrinterTarget(activity, StandIns.HOST);
            assertEquals(StandIns.HOST, PreferenceManager.getDefaultSharedPreferences(activity).getString("printerTarget", ""));
            // A printer that answers shows its address in the status bar on light blue, and both
            // buttons appear.
            assertEquals(StandIns.HOST, PrinterSteps.statusBar(activity));
            assertEquals(activity.getResources().getColor(android.R.color.holo_blue_light),
                    ((ColorDrawable) activity.findViewById(R.id.no_printer_connnected_main_pag).getBackground()).getColor());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.restart_for_printer_main_page).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.button_calibrate_paper_main_page).getVisibility());

            // Changing the stub's status alone shows nothing; only a pause and resume queries
            // again, and the error text arrives later, hence waitUntil.
            PrinterSteps.setStatus(printer, "04");
            controller.pause().resume();
            AppHost.waitUntil(() -> "-error:04".equals(PrinterSteps.statusBar(activity)));
            assertEquals(activity.getResources().getColor(R.color.status_bar_color_when_disconnected_main_page),
                    ((ColorDrawable) activity.findViewById(R.id.no_printer_connnected_main_pag).getBackground()).getColor());
        }
    }

    @Test
    public void resumeDoesNotWaitForAPrinterBusyWithAnotherDevice() throws Exception {
        try (StandIns printer = StandIns.printer()) {
            ActivityController<MainActivityForFinal> controller = AppHost.open();
            MainActivityForFinal activity = controller.get();
            PrinterSteps.typePrinterTarget(activity, StandIns.HOST);
            // another device holds the printer's one data port, so the app's status query waits
            try (Socket other = new Socket(StandIns.HOST, 9100)) {
                other.getOutputStream().write(new byte[]{0x1B, '!', '?'});
                assertEquals(0, other.getInputStream().read());

                long start = System.currentTimeMillis();
                controller.pause().resume();
                // resume returns in under a second while its query waits, and the bar later shows
                // -error:-1 for that query.
                assertTrue(System.currentTimeMillis() - start < 1000);
                AppHost.waitUntil(() -> "-error:-1".equals(PrinterSteps.statusBar(activity)));
            }
        }
    }

    @Test
    public void printerDialogRebuiltAfterARotationStillSavesTheTarget() throws Exception {
        try (StandIns printer = StandIns.printer()) {
            ActivityController<MainActivityForFinal> controller = AppHost.open();
            // The dialog is opened and then the activity is rotated, so the confirm that saves
            // must belong to the rebuilt dialog, found by its TscPrinterDialog tag in the platform
            // fragment manager.
            FoodScreens.click(controller.get().findViewById(R.id.reconnection_for_printer_main_page));
            controller.recreate();
            AppHost.idle();

            MainActivityForFinal activity = controller.get();
            @SuppressWarnings("deprecation")
            DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("TscPrinterDialog");
            ((EditText) dialog.getView().findViewById(R.id.edittext_tsc_printer_target)).setText(StandIns.HOST);
            FoodScreens.click(dialog.getView().findViewById(R.id.button_tsc_printer_confirm));
            assertEquals(StandIns.HOST, PrinterSteps.statusBar(activity));
        }
    }

    @Test
    public void printerDialogTellsWhyThePrinterIsNotReady() throws Exception {
        MainActivityForFinal activity = AppHost.open().get();
        PrinterSteps.typePrinterTarget(activity, StandIns.HOST); // nothing listens there
        // With nothing listening, the bar shows OTHER ERROR; once the stub starts with status 04,
        // the same steps show OUT OF PAPER.
        assertEquals("-error:OTHER ERROR", PrinterSteps.statusBar(activity));

        try (StandIns printer = StandIns.printer("--status", "04")) {
            PrinterSteps.typePrinterTarget(activity, StandIns.HOST);
            assertEquals("-error:OUT OF PAPER", PrinterSteps.statusBar(activity));
        }
    }

    @Test
    public void restartAndCalibrateReachThePrinter() throws Exception {
        try (StandIns printer = StandIns.printer()) {
            MainActivityForFinal activity = AppHost.open().get();
            PrinterSteps.typePrinterTarget(activity, StandIns.HOST);

            // Both taps are sent before any waiting, since the commands reach the printer later.
            activity.findViewById(R.id.restart_for_printer_main_page).performClick();
            activity.findViewById(R.id.button_calibrate_paper_main_page).performClick();

            // The wait ends once the calibrate line is recorded; the index check then requires the
            // restart earlier in that order, and the failure message lists all commands.
            AppHost.waitUntil(() -> PrinterSteps.commands(printer).contains("GAPDETECT [560,16]"));
            List<String> commands = PrinterSteps.commands(printer);
            assertTrue(commands.toString(), commands.indexOf("<ESC>!R") >= 0
                    && commands.indexOf("<ESC>!R") < commands.indexOf("GAPDETECT [560,16]"));
        }
    }
}
