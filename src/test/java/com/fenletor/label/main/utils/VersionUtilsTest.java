/*
 * Robolectric tests of the app-update check, run against a label service whose reported version is
 * set with --version. A newer version leads to a prompt, a download into the public Downloads
 * folder and an ACTION_VIEW intent for the installer, and the data download is skipped. If the
 * service is gone by the time the user confirms, no installer is started. A table of server
 * versions checks the comparison in VersionUtils directly through its delegate.
 */
package com.fenletor.label.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.fenletor.label.AppHost;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // 1.0.14 must count as newer than the app, although under plain string comparison it would
        // sort below 1.0.9, which the table test expects to count as up to date.
        try (StandIns service = StandIns.labelService("--version", "1.0.14")) {
            MainActivityForFinal activity = AppHost.open().get();
            // Waits past the progress dialog of the version check until the prompt appears.
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // no labels yet on a first start: the key shows
            assertEquals("version.download_and_install_message", shadowOf(prompt).getMessage().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // the installer is started (its content URI is not checked: Robolectric makes a folder
            // of "Download/update.apk", so FileProvider fails here)
            AppHost.waitUntil(() -> {
                // Each call takes the next started intent, so earlier intents are passed over
                // until an ACTION_VIEW intent arrives.
                Intent next = shadowOf(activity).getNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            // The downloaded file must contain bytes.
            assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk").length() > 0);
            // the data download is skipped
            assertEquals(-1, service.read("requests.log").indexOf("action=Brand"));
        }
    }

    @Test
    public void failedDownloadStartsNoInstaller() throws Exception {
        // Declared outside the try block so they can still be used after the service is closed.
        MainActivityForFinal activity;
        AlertDialog prompt;
        try (StandIns service = StandIns.labelService("--version", "1.0.14")) {
            activity = AppHost.open().get();
            AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
            prompt = ShadowAlertDialog.getLatestAlertDialog();
        }
        // the network is gone when the user confirms
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the latest dialog, the one for the download, is no longer showing.
        AppHost.waitUntil(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Drains every intent started so far; none of them may be the installer's ACTION_VIEW.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, next.getAction());
        }
    }

    @Test
    public void serverVersionIsComparedPartByPartAsNumbers() throws Exception {
        // Each pair is a server version and the callback expected for it: 1.1.0 is newer, 1.0.9
        // and 0.99.99 are not, and the two-part 1.0 is an error.
        String[][] cases = {{"1.1.0", "new"}, {"1.0.9", "same"}, {"0.99.99", "same"}, {"1.0", "error"}};
        for (String[] c : cases) {
            // Each case starts its own service with that version, which is closed after its check.
            try (StandIns service = StandIns.labelService("--version", c[0])) {
                // A one-element array, because the anonymous delegate can capture only effectively
                // final locals yet must record which callback ran.
                String[] outcome = {null};
                new VersionUtils(new VersionUtils.CheckVersionDelegate() {
                    @Override
                    public void versionIsUpToDate() {
                        outcome[0] = "same";
                    }

                    @Override
                    public void downloadNewApk(String apkLink) {
                        outcome[0] = "new";
                    }

                    @Override
                    public void error() {
                        outcome[0] = "error";
                    }
                }).getVersionInServerAndCompare();
                AppHost.waitUntil(() -> outcome[0] != null);
                // The server version is the failure message, so a failing case names itself.
                assertEquals(c[0], c[1], outcome[0]);
            }
        }
    }
}
