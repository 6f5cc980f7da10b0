/*
 * Covers the brands screen: the first-start download, the toolbar and per-brand download buttons,
 * shop login and leaving during a download. Tests open the app with AppHost.open(), wait for each
 * new alert with alertAfter and count calls by action in the service's requests.log. Each call to
 * alertAfter is given the alert handled just before, so that an old alert which is still the
 * latest is never returned again.
 */
package com.fenletor.label.main.ui.brands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.utils.FavouriteUtils;
import com.fenletor.label.main.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AskBrandsFragmentSecondVersionTest {

    /** Waits for an alert (not a progress dialog) other than the given one, and returns it. */
    static AlertDialog alertAfter(Dialog before) {
        AppHost.waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && !(d instanceof ProgressDialog) && d.isShowing();
        });
        // This reads the latest dialog again rather than the one the lambda saw, and it is the
        // same dialog unless yet another alert opened in between.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * Limit -1 keeps trailing empty parts, so a match at the very end still counts. For example,
     * "a x b x" split on "x" gives three parts, and so two matches. The part is used as a regular
     * expression.
     */
    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /**
     * Counts how many requests of one action the service has logged. A failed read becomes an
     * AssertionError, so the helper can be called inside the lambdas given to waitUntil.
     */
    static int requests(StandIns service, String action) {
        try {
            // The space after the action name stops "Brand" from also matching a longer action
            // name that starts with it.
            return count(service.read("requests.log"), "action=" + action + " ");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartDownloadsEverythingAndRebuildsFavourites() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.open().get();
            // On first start no alert has been handled yet, so null lets any alert count.
            AlertDialog done = alertAfter(null);
            assertEquals("Download completed.", message(done));
            FoodScreens.click(done.getButton(DialogInterface.BUTTON_POSITIVE));

            String requests = service.read("requests.log");
            // Each action must appear at least once in the log.
            for (String action : new String[]{"GetVersion", "Brand", "LoginMember", "PrintLabelData", "Label"}) {
                assertTrue(action, requests.contains("action=" + action));
            }
            // both brands in one row, each with its downloaded logo
            ListView brands = activity.findViewById(R.id.listview_ask_brand_page);
            // The two brands share one row, with one logo in each image view.
            assertEquals(1, brands.getAdapter().getCount());
            for (int id : new int[]{R.id.first_image_view_in_brands_page_item, R.id.second_image_view_in_brands_page_item}) {
                ImageView logo = brands.getChildAt(0).findViewById(id);
                // The cast fails unless a downloaded bitmap was set as the logo.
                assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());
            }
            // one favourite list per shop, rebuilt from the downloaded lists
            List<FavouriteDBItem> lists = new FavouriteUtils(activity).getAllFavouriteListForBrandCode("TEAHOUSE");
            assertEquals(2, lists.size());
            // These are two lists for the TEAHOUSE brand code, and the first holds three items.
            assertEquals(3, lists.get(0).items.size());
        }
    }

    @Test
    public void downloadAllFromToolbarRebuildsFavourites() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.open().get();
            AlertDialog first = alertAfter(null);
            first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            FavouriteUtils favourites = new FavouriteUtils(activity);

            FoodScreens.click(activity.findViewById(R.id.extra_button_toolbar_item));
            FoodScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.download_all_button_in_menu));
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Download all the latest data now?", message(confirm));
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            assertEquals("Download completed.", message(alertAfter(confirm)));
            // Exactly two Brand requests: one from first start and one from download-all.
            assertEquals(2, requests(service, "Brand"));
            // wiped and rebuilt, not added to
            assertEquals(2, favourites.getAllFavouriteListForBrandCode("TEAHOUSE").size());
        }
    }

    @Test
    public void membersAndFoodDataButtonsDownloadEveryBrand() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.open().get();
            alertAfter(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            File members = FileUtils.getAppFile(activity, "BAKERY" + Config.MEMBERS_FILE_NAME);
            File datas = FileUtils.getAppFile(activity, "BAKERY" + Config.DATAS_FILE_NAME);
            // Only the BAKERY files are deleted, so their reappearance shows that the buttons
            // download for that brand too.
            assertTrue(members.delete() && datas.delete());

            activity.findViewById(R.id.download_members_for_all_brands_ask_brands_page).performClick();
            AppHost.waitUntil(members::exists);
            activity.findViewById(R.id.download_food_material_for_all_brands_ask_brands_page).performClick();
            AppHost.waitUntil(datas::exists);
            // With two brands, two PrintLabelData and two LoginMember requests come from first
            // start and two more from the buttons. Waiting on the count covers the brand whose
            // files were not deleted.
            AppHost.waitUntil(() -> requests(service, "PrintLabelData") == 4);
            assertEquals(4, requests(service, "LoginMember"));
        }
    }

    @Test
    public void loginFailsWithoutShopOrWithWrongPassword() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.open().get();
            AlertDialog done = alertAfter(null);
            done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ListView brands = activity.findViewById(R.id.listview_ask_brand_page);
            FoodScreens.click(brands.getChildAt(0).findViewById(R.id.first_image_view_in_brands_page_item));
            ((TextView) activity.findViewById(R.id.password_edittext_ask_brands_page)).setText("th01pw");
            // no shop chosen: the spinner stays on "please select a shop"
            activity.findViewById(R.id.submit_button_ask_brands_page).performClick();
            AlertDialog noShop = alertAfter(done);
            assertEquals("Login failed. Please check the shop and the password.", message(noShop));
            noShop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            ((Spinner) activity.findViewById(R.id.spinner_ask_brand_page)).setSelection(2);
            // Idling lets the spinner's selection callback run before the submit click reads it.
            AppHost.idle();
            activity.findViewById(R.id.submit_button_ask_brands_page).performClick();
            // TH01's password does not open TH02
            AlertDialog wrong = alertAfter(noShop);
            assertEquals("Login failed. Please check the shop and the password.", message(wrong));
            wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // a stored shop password that does not decrypt opens nothing, not even an empty password
            File brandsFile = FileUtils.getAppFile(activity, Config.BRANDS_FILE_NAME);
            // The brands file is read and written back as UTF-8, so only the stored password text
            // changes.
            Files.write(brandsFile.toPath(), new String(Files.readAllBytes(brandsFile.toPath()), StandardCharsets.UTF_8)
                    .replace("WmA4KpO7BKSjh+zaquZqow==", "th02pw").getBytes(StandardCharsets.UTF_8));
            // The brand is chosen again and the shop selected again before the next attempt.
            FoodScreens.click(brands.getChildAt(0).findViewById(R.id.first_image_view_in_brands_page_item));
            ((Spinner) activity.findViewById(R.id.spinner_ask_brand_page)).setSelection(2);
            AppHost.idle();
            ((TextView) activity.findViewById(R.id.password_edittext_ask_brands_page)).setText("");
            activity.findViewById(R.id.submit_button_ask_brands_page).performClick();
            assertEquals("Login failed. Please check the shop and the password.", message(alertAfter(wrong)));
            // After each refusal the brands fragment stays in the content frame.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                    instanceof AskBrandsFragmentSecondVersion);
        }
    }

    @Test
    public void leavingWhileTheFirstDownloadRunsDoesNotCrash() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            ActivityController<MainActivityForFinal> controller = AppHost.open();
            // The old default handler is restored in finally so later tests are not affected. The
            // one-element array lets the lambda record a crash from another thread.
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            Throwable[] crash = {null};
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
            try {
                // The activity is torn down only after the Brand request has reached the service.
                AppHost.waitUntil(() -> requests(service, "Brand") == 1);
                // the brand list's reply is handled only after the screen is gone; then the logos
                // are fetched on a thread of their own
                Thread.sleep(500);
                controller.pause().stop().destroy();
                // A crash gets up to three seconds to appear. waitUntil also returns at the
                // deadline, so a quiet run ends with crash[0] still null.
                long end = System.currentTimeMillis() + 3000;
                AppHost.waitUntil(() -> crash[0] != null || System.currentTimeMillis() > end);
                assertNull(crash[0]);
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
        }
    }
}
