/*
 * Checks two behaviours of MainActivityForFinal while the label service stub runs. The first is
 * the language toggle, with its saved preference and the screens where its button shows. The
 * second is the back key, which returns from a sub-screen to Home but finishes the activity from
 * Home or from brand selection. The helpers tap, text and pressBack act on views, and screen reads
 * the fragment held in contentFrame.
 */
package com.fenletor.label.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;
import com.fenletor.label.main.ui.favourite.ChangeFavouriteFragment;
import com.fenletor.label.main.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityForFinalTest {

    private static void tap(MainActivityForFinal activity, int id) {
        FoodScreens.click(activity.findViewById(id));
    }

    private static String text(MainActivityForFinal activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends both down and up, as a real key press does, then idles so the screen change the key
     * triggers has run before the checks.
     */
    private static void pressBack(MainActivityForFinal activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    private static Object screen(MainActivityForFinal activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void languageButtonSwitchesTheLabelsAndTheChoiceIsKept() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            // The button names the language a tap switches to: English labels show 繁中 and Chinese
            // labels show Eng.
            assertEquals("繁中", text(activity, R.id.change_language_main_page));
            assertEquals("Favourite lists", text(activity, R.id.favourite_list_prompt_home_page));

            tap(activity, R.id.change_language_main_page);
            assertEquals("Eng", text(activity, R.id.change_language_main_page));
            assertEquals("常用清單", text(activity, R.id.favourite_list_prompt_home_page));
            // Stored as tc under language in the default shared preferences; the next start reads
            // it and comes up in Chinese.
            assertEquals("tc", PreferenceManager.getDefaultSharedPreferences(activity).getString("language", null));

            // the next start shows Chinese; the button is only on Home and brand selection
            MainActivityForFinal again = AppHost.open().get();
            assertEquals("Eng", text(again, R.id.change_language_main_page));
            assertEquals("常用清單", text(again, R.id.favourite_list_prompt_home_page));
            tap(again, R.id.favourite_button_home_page);
            // INVISIBLE rather than GONE, so the button keeps its space in the header.
            assertEquals(View.INVISIBLE, again.findViewById(R.id.change_language_main_page).getVisibility());

            // Home through the circle button, then brand selection, where the button shows again
            // and switching to English relabels that screen too.
            tap(again, R.id.home_button_cicle_button_view);
            tap(again, R.id.reselect_brand_button_home_page);
            assertTrue(screen(again) instanceof AskBrandsFragmentSecondVersion);
            assertEquals(View.VISIBLE, again.findViewById(R.id.change_language_main_page).getVisibility());
            tap(again, R.id.change_language_main_page);
            assertEquals("繁中", text(again, R.id.change_language_main_page));
            assertEquals("Please select a brand", text(again, R.id.prompt_of_select_brand));
        }
    }

    @Test
    public void backReturnsToThePreviousScreenButLeavesFromHomeAndBrandSelection() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            ActivityController<MainActivityForFinal> controller = AppHost.logIn();
            MainActivityForFinal activity = controller.get();
            tap(activity, R.id.favourite_button_home_page);
            assertTrue(screen(activity) instanceof ChangeFavouriteFragment);
            // a rotation keeps the screen
            controller.recreate();
            activity = controller.get();
            AppHost.idle();
            assertTrue(screen(activity) instanceof ChangeFavouriteFragment);
            // The first back returns to Home without finishing; the second, from Home, finishes
            // the activity.
            pressBack(activity);
            assertTrue(screen(activity) instanceof HomeFragment);
            assertFalse(activity.isFinishing());
            pressBack(activity);
            assertTrue(activity.isFinishing());

            // A new activity is opened because the earlier one is finishing; from brand selection,
            // back finishes directly instead of going to Home.
            MainActivityForFinal again = AppHost.open().get();
            tap(again, R.id.reselect_brand_button_home_page);
            assertTrue(screen(again) instanceof AskBrandsFragmentSecondVersion);
            pressBack(again);
            assertTrue(again.isFinishing());
        }
    }
}
