/*
 * Drives the app under Robolectric for the tests. open() builds the launcher activity and answers
 * its permission request as granted. logIn() chains open(), the download alert and the brand page
 * steps. The main looper runs nothing until idle() is called, so every action here is followed by
 * idle() or by waitUntil, which keeps idling until tasks posted from background threads have been
 * delivered.
 */
package com.fenletor.label;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Opens the app as a user does, and lets its main looper run while background work finishes. */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the launcher activity and grants the permissions it asks for, as a user would. */
    public static ActivityController<MainActivityForFinal> open() {
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // and may already have asked for permissions.
        ActivityController<MainActivityForFinal> controller = Robolectric.buildActivity(MainActivityForFinal.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // The request is null when nothing was asked for, and then the grant step is skipped.
        if (request != null) {
            // Granting on the application's shadow makes later permission checks pass; calling
            // onRequestPermissionsResult alone would not do that.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // There is one PERMISSION_GRANTED entry per requested permission, so two permissions
            // give {0, 0}.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            // the permission dialog closes: the activity is resumed again
            controller.pause().resume();
        }
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every main looper task that is due now, including tasks those tasks post, but does
        // not move the clock forward for delayed tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background calls post their results to it). */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is 30 s of wall time, so a step that never completes fails with AssertionError
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Idling before each check delivers any results already posted by background threads.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 ms pause gives background threads time to post, so the condition is
                // checked about 50 times a second.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the app with the web-service stand-in running (the caller starts it), lets the first
     * start download everything, then picks brand TEAHOUSE and shop TH01, types the shop password
     * and submits, as a user does; returns once Home shows.
     */
    public static ActivityController<MainActivityForFinal> logIn() {
        ActivityController<MainActivityForFinal> controller = open();
        MainActivityForFinal activity = controller.get();
        okDownloadAlert();
        // TEAHOUSE is the first brand: tap its logo
        ListView brands = activity.findViewById(R.id.listview_ask_brand_page);
        // The brand rows appear only once the adapter has been filled, so this polls instead of
        // idling once.
        waitUntil(() -> brands.getChildCount() > 0);
        brands.getChildAt(0).findViewById(R.id.first_image_view_in_brands_page_item).performClick();
        idle();
        // shop TH01 is the first shop after the "please select shop" entry
        ((Spinner) activity.findViewById(R.id.spinner_ask_brand_page)).setSelection(1);
        idle();
        ((EditText) activity.findViewById(R.id.user_name_edittext_ask_brand_page)).setText("amy");
        ((EditText) activity.findViewById(R.id.password_edittext_ask_brands_page)).setText("th01pw");
        activity.findViewById(R.id.submit_button_ask_brands_page).performClick();
        // Returns only once contentFrame holds a HomeFragment; a rejected login leaves the brand
        // page showing and ends in waitUntil's timeout.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof HomeFragment);
        return controller;
    }

    /** Waits for the alert that ends the first start's download, taps its OK and returns its message. */
    public static CharSequence okDownloadAlert() {
        // ProgressDialog extends AlertDialog, so the progress shown during the download would
        // count as the latest alert; it is excluded so that the wait ends on the message alert.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The message is read after the click, from the shadow of the dismissed dialog.
        return shadowOf(alert).getMessage();
    }
}
