/*
 * Test steps for the printer screens, and readers of what the StandIns printer wrote under its out
 * directory: the status file, commands.log and the label-NNNN.png images. A test sets a status,
 * acts through the header and the dialogs, then waits with awaitJobs or awaitAlert. Both of those
 * poll through AppHost.waitUntil. Finally it checks the commands or counts dots. The alert lookups
 * keep to one activity, so dialogs from other screens are ignored.
 */
package com.fenletor.label;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** What a user does with the printer parts of the app, and what the printer stand-in saw. */
public final class PrinterSteps {

    private PrinterSteps() {
    }

    /** Header "select printer", types the target into the printer dialog and confirms it. */
    public static void typePrinterTarget(Activity activity, String target) {
        FoodScreens.click(activity.findViewById(R.id.reconnection_for_printer_main_page));
        // The printer dialog is a framework DialogFragment, so it is found by its tag on the
        // deprecated getFragmentManager and not on the support manager.
        @SuppressWarnings("deprecation")
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("TscPrinterDialog");
        ((EditText) dialog.getView().findViewById(R.id.edittext_tsc_printer_target)).setText(target);
        FoodScreens.click(dialog.getView().findViewById(R.id.button_tsc_printer_confirm));
    }

    public static String statusBar(Activity activity) {
        return ((TextView) activity.findViewById(R.id.no_printer_connected_tv)).getText().toString();
    }

    /** The status the printer stand-in answers from now on ("04", "20 00", ...). */
    public static void setStatus(StandIns printer, String status) throws IOException {
        // The status is written to status.tmp and moved over status with ATOMIC_MOVE, so a reader
        // sees either the old content or the new content whole and never a partial write.
        Path tmp = printer.out.resolve("status.tmp");
        Files.write(tmp, status.getBytes(StandardCharsets.US_ASCII));
        Files.move(tmp, printer.out.resolve("status"), StandardCopyOption.ATOMIC_MOVE);
    }

    /** The commands the printer stand-in received, one a line. */
    public static List<String> commands(StandIns printer) {
        // split drops trailing empty strings, so a final newline adds no empty command, while an
        // empty log gives one empty string.
        return Arrays.asList(read(printer).split("\n"));
    }

    /** The command log of the printer stand-in as it stands. */
    public static String read(StandIns printer) {
        try {
            return printer.read("commands.log");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** How many dots the printed label (label-NNNN.png of the stand-in) has in the rectangle. */
    public static int dots(StandIns printer, int label, int x0, int y0, int x1, int y1) throws IOException {
        // %04d pads the number, so label 7 reads label-0007.png.
        BufferedImage png = ImageIO.read(printer.out.resolve(String.format("label-%04d.png", label)).toFile());
        int dots = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                // & 0xFF takes the blue channel, and a value below 128 counts as a dot, so black
                // (0) counts and white (255) does not. The rectangle is half-open: x runs from x0
                // up to but not including x1.
                dots += (png.getRGB(x, y) & 0xFF) < 128 ? 1 : 0;
            }
        }
        return dots;
    }

    /**
     * The alert showing last on this activity, or null (screens of earlier tests may still be
     * subscribed to the print events and show theirs).
     */
    public static AlertDialog alert(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end of the shown list so that the most recently added dialog is found
        // first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            // A dialog's context can be a wrapper around the activity, so it is unwrapped until an
            // Activity is reached and can be compared with the given one.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // isShowing skips dialogs that have been dismissed but are still in the shown list.
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing() && context == activity) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Waits until the printer stand-in has logged the end of this many print jobs (EOJ). */
    public static void awaitJobs(StandIns printer, int jobs) {
        // A limit of -1 keeps trailing empty pieces, so each "\nEOJ\n" adds exactly one piece: a
        // log with two job ends splits into 3 pieces, and 3 > 2 ends the wait.
        AppHost.waitUntil(() -> read(printer).split("\nEOJ\n", -1).length > jobs);
    }

    /** The message of the alert showing last on this activity, or null. */
    public static String alertMessage(Activity activity) {
        AlertDialog alert = alert(activity);
        return alert == null ? null : shadowOf(alert).getMessage().toString();
    }

    /** OK on "print the end date?", then OK on the year and language choice. */
    public static void confirmPrintOptions() {
        // Each click acts on ShadowDialog.getLatestDialog, so the two clicks must run in the order
        // the dialogs appear.
        clickInDialog(R.id.button_print_end_date_ok);
        clickInDialog(R.id.ok_print_and_choose_layout);
    }

    /** Lets the print job run until an alert shows, and returns its message. */
    public static String awaitAlert(Activity activity) {
        // Alerts on other activities do not end the wait; only one on this activity does.
        AppHost.waitUntil(() -> alertMessage(activity) != null);
        return alertMessage(activity);
    }

    /** The shown row of the list whose text views hold all the given texts. */
    public static View row(ViewGroup list, String... texts) {
        // Idles first so that rows the adapter has just changed are laid out before they are
        // searched.
        AppHost.idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Cleared for each row, so after the loop it holds the last row's texts, which the
            // error message reports.
            shown.clear();
            collectTexts(row, shown);
            // containsAll ignores order and extra texts, so a row holding "A", "B" and "C" matches
            // a search for "B". Only rows that are children now are searched.
            if (shown.containsAll(Arrays.asList(texts))) {
                return row;
            }
        }
        throw new AssertionError("no row with " + Arrays.toString(texts) + " among " + list.getChildCount() + " " + shown);
    }

    private static void collectTexts(View view, List<String> into) {
        // Button and EditText are TextViews, so their text is collected too.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** OK on the alert showing last on this activity. */
    public static void okAlert(Activity activity) {
        // Throws NullPointerException when no alert is showing on this activity.
        FoodScreens.click(alert(activity).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks the view of the dialog shown last (the app's own plain dialogs). */
    public static void clickInDialog(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findViewById returns null when the latest dialog lacks this id, and the click then
        // throws NullPointerException.
        FoodScreens.click(dialog.findViewById(viewId));
    }
}
