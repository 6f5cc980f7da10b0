/*
 * Robolectric tests of the home screen reached through AppHost.logIn(): its header shows the shop,
 * logo, today's date and the member; the reselect-brand and re-login buttons return to brand
 * selection and clear the stored choices; and the upload button sends print logs and favourite
 * lists, then reports both results in one alert. Each test opens StandIns.labelService() in a
 * try-with-resources block, so the service is closed when the test ends. The helpers are static so
 * every test can use them: putLogs seeds the print-log box, and upload then clicks the button and
 * waits for the summary.
 */
package com.fenletor.label.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog;
import com.fenletor.label.main.utils.FavouriteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import io.objectbox.Box;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView, and
     * NullPointerException if the activity has no such view.
     */
    static String text(MainActivityForFinal activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean onBrandSelection(MainActivityForFinal activity) {
        // A null fragment in contentFrame also gives false, so this is true only while the brand
        // picker is the fragment shown there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AskBrandsFragmentSecondVersion;
    }

    /** Clicks upload and returns the summary alert shown once both uploads have answered. */
    static String upload(MainActivityForFinal activity) {
        // Taken before the click so that the wait below can tell the new summary from any alert
        // that was already showing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.upload_print_log_button).performClick();
        // ProgressDialog extends AlertDialog, so the progress dialog shown during the upload would
        // otherwise end the wait early; only a newer alert that is showing and is not a progress
        // dialog counts.
        AppHost.waitUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != before && !(d instanceof ProgressDialog) && d.isShowing();
        });
        // The message of that alert, in which the upload tests look for one sentence per upload.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static Box<PrintLabelItemLog> putLogs(MainActivityForFinal activity) {
        Box<PrintLabelItemLog> box = ((AppDelegate) activity.getApplication()).getBoxStore().boxFor(PrintLabelItemLog.class);
        // Two logs for shop TH01 and member amy, one per brand: TEAHOUSE with item TH-BEEF and
        // BAKERY with BK-LOG. This lets a test check that an upload sends only the current brand's
        // log.
        for (String brand : new String[]{"TEAHOUSE", "BAKERY"}) {
            PrintLabelItemLog log = new PrintLabelItemLog();
            log.brandCode = brand;
            log.itemCode = brand.equals("TEAHOUSE") ? "TH-BEEF" : "BK-LOG";
            log.shopCode = "TH01";
            log.member = "amy";
            box.put(log);
        }
        // The box is returned so a test can see which logs the upload left behind.
        return box;
    }

    @Test
    public void submitWithShopPasswordShowsHome() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            assertEquals("TH01 Tea House Central", text(activity, R.id.already_selected_location_home_page));
            assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.logo_home_page)).getDrawable()).getBitmap());
            // Today's date as two-digit day, two-digit month and four-digit year, in the default
            // time zone.
            assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(activity, R.id.today_header_view));
            assertEquals("Logged in: Amy Chan", text(activity, R.id.user_already_logined_in_header_view));
        }
    }

    @Test
    public void reselectBrandGoesBackToBrandSelection() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            FoodScreens.click(activity.findViewById(R.id.reselect_brand_button_home_page));
            assertTrue(onBrandSelection(activity));
            // A null result means the brand preference was removed or set to null.
            assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString(Config.BRAND, null));
            assertEquals(1, ((android.widget.ListView) activity.findViewById(R.id.listview_ask_brand_page)).getAdapter().getCount());
        }
    }

    @Test
    public void loginAsAnotherAccountGoesBackToBrandSelection() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            FoodScreens.click(activity.findViewById(R.id.re_login_button_home_page));
            assertTrue(onBrandSelection(activity));
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            assertNull(preferences.getString(Config.LOGIN, null));
            // The default 0 differs from the expected -1, so this assertion fails if the key was
            // removed rather than set to -1.
            assertEquals(-1, preferences.getLong(Config.CURRENT_MEMBER, 0));
            // With no member, the header drops both the colon and the name.
            assertEquals("Logged in", text(activity, R.id.user_already_logined_in_header_view));
        }
    }

    @Test
    public void uploadSendsThisBrandsLogsAndTheShopsFavourites() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            Box<PrintLabelItemLog> box = putLogs(activity);
            // sequence numbers as the favourite screens renumber them
            FavouriteDBItem list = new FavouriteUtils(activity).getAllFavouriteListForAllUserAndCurrentBrandAndCurrentShopCode().get(0);
            list.sequenceNumber = 7;
            FavouriteDBFoodItem item = list.items.get(0);
            item.itemSequenceNumber = 5;
            ((AppDelegate) activity.getApplication()).getBoxStore().boxFor(FavouriteDBFoodItem.class).put(item);
            ((AppDelegate) activity.getApplication()).getBoxStore().boxFor(FavouriteDBItem.class).put(list);

            String message = upload(activity);
            assertTrue(message, message.contains("Printing records uploaded."));
            assertTrue(message, message.contains("Favourite lists uploaded."));
            // The current brand's log reached the service and the other brand's log did not.
            assertTrue(service.read("SubmitPrintLog/TEAHOUSE.json").contains("TH-BEEF"));
            assertFalse(service.read("SubmitPrintLog/TEAHOUSE.json").contains("BK-LOG"));
            // Only the uploaded log is removed; the BAKERY log stays in the box.
            List<PrintLabelItemLog> left = box.getAll();
            assertEquals(1, left.size());
            assertEquals("BAKERY", left.get(0).brandCode);
            // Spaces are stripped so the checks hold whether or not the file puts a space after
            // each colon.
            String famous = service.read("Famous/TEAHOUSE.json").replace(" ", "");
            assertTrue(famous, famous.contains("\"famous_list_seq\":7"));
            assertTrue(famous, famous.contains("\"list_item_seq\":5"));
        }
    }

    @Test
    public void uploadWithServiceDownKeepsLogs() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            Box<PrintLabelItemLog> box = putLogs(activity);
            // The service is closed before the click, so both uploads fail while the activity
            // stays logged in.
            service.close();
            String message = upload(activity);
            assertTrue(message, message.contains("Printing records could not be uploaded."));
            assertTrue(message, message.contains("Favourite lists could not be uploaded."));
            // A failed upload deletes nothing: both logs seeded by putLogs remain.
            assertEquals(2, box.count());
        }
    }
}
