/*
 * Shared helpers for the favourite screen tests. They tap views, wait on the main looper, read the
 * rows of lists as laid out, walk dialogs, and read favourite lists and their foods back from the
 * app's store. Every tap goes through click and every row read goes through rows, and both settle
 * the looper, so callers never read a list in the middle of a layout. The dialog helpers always
 * act on the latest dialog, so they must run right after the tap that opens it.
 */
package com.fenletor.label.main.ui.favourite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.FoodScreens;
import com.fenletor.label.R;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.Buttons.MyDots;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user does on the favourite screens, and what the screens and the store then hold. */
final class FavouriteSteps {

    /**
     * Has no instances; every helper is static.
     */
    private FavouriteSteps() {
    }

    /** Lets the looper run until pending layout passes are done, so lists show their rows. */
    static void settle() {
        AppHost.idle();
        // The extra 50 ms lets delayed layout work that the plain idle leaves pending run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(View view) {
        // Settling after each tap lets the dialogs, fragment changes and list updates it starts
        // take effect before the next step.
        view.performClick();
        settle();
    }

    /** Home → favourite lists. */
    static void openFavouriteLists(Activity activity) {
        click(activity.findViewById(R.id.favourite_button_home_page));
    }

    /** The rows of a list (RecyclerView or ListView) as laid out. */
    static List<View> rows(Activity activity, int listId) {
        settle();
        ViewGroup list = activity.findViewById(listId);
        List<View> rows = new ArrayList<>();
        // Only the list's current children are returned, so rows that are not laid out are missing
        // from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Whether each row of a favourite detail list is checked (its dot is active). */
    static List<Boolean> checked(Activity activity, int listId) {
        List<Boolean> checked = new ArrayList<>();
        for (View row : rows(activity, listId)) {
            // Every row must carry the dot view; a row without it throws on isActiveDot.
            checked.add(((MyDots) row.findViewById(R.id.dot_favourite_and_printing_page)).isActiveDot());
        }
        return checked;
    }

    /** One column of the rows of a list, e.g. the names. */
    static List<String> column(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity, listId)) {
            texts.add(text(row, textId));
        }
        return texts;
    }

    static String text(View parent, int textId) {
        return ((TextView) parent.findViewById(textId)).getText().toString();
    }

    /** The row of a list that shows this text in that column. */
    static View row(Activity activity, int listId, int textId, String text) {
        // The first row whose text matches exactly is returned. When nothing matches, the error
        // lists the whole column so the names can be compared.
        for (View row : rows(activity, listId)) {
            if (text(row, textId).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " in " + column(activity, listId, textId));
    }

    /** Favourite lists → "Add favourite list", types the name and creates it. */
    static void addList(Activity activity, String name) {
        click(activity.findViewById(R.id.add_new_favourite_favourite_page));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.favourite_name_edit_box_in_favourite_item_creation_dialog)).setText(name);
        // The dialog reference is held, so the create button is found on it even if an earlier tap
        // opened another dialog.
        click(dialog.findViewById(R.id.create_button_favourite_item_creation_dialog));
    }

    /** Types into the search box of the screen and taps its search button. */
    static void search(Activity activity, String text) {
        FoodScreens.search(activity.findViewById(android.R.id.content), text);
        settle();
    }

    /** Taps OK on the alert dialog shown last. */
    static void confirm() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // If no alert has been shown, the latest alert is null and this line throws.
        click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Favourite lists → the list's "Details". */
    static void openDetail(Activity activity, String listName) {
        click(row(activity, R.id.recyclerview_favourite_page, R.id.favourite_name_favourite_page_item, listName)
                .findViewById(R.id.detail_tv_favourite_item));
    }

    /**
     * Home → food enquiry, the first row's "Add to favourite list", the list's "Select", OK on the
     * quantity and on the confirmation, back Home; returns the name of the food added.
     */
    static String addFirstEnquiredFoodTo(Activity activity, String listName) {
        click(activity.findViewById(R.id.query_button_home_page));
        View food = rows(activity, R.id.listview_food_enquiry_page).get(0);
        String name = text(food, R.id.food_name_third_page_item);
        click(food.findViewById(R.id.add_to_favourite_button_enquiry_page));
        Dialog lists = ShadowDialog.getLatestDialog();
        ViewGroup listView = lists.findViewById(R.id.listview_favourite_list_dialog_third_page);
        // Every row with this name is tapped. If none matches, the lookup of the OK button on the
        // next line finds nothing and the tap fails.
        for (int i = 0; i < listView.getChildCount(); i++) {
            if (text(listView.getChildAt(i), R.id.favourite_list_name_third_page_item).equals(listName)) {
                click(listView.getChildAt(i).findViewById(R.id.select_button_third_page_favourite_list_item));
            }
        }
        // The first OK closes the quantity dialog and the second closes the confirmation that
        // follows it. Each lookup takes the latest dialog again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_quantity_dialog));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button_quantity_dialog));
        click(activity.findViewById(R.id.home_button_cicle_button_view));
        return name;
    }

    /** The view of the dialog shown last that shows this text, or its nearest tappable parent. */
    static View inLatestDialog(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no " + text + " in the dialog");
        }
        // This climbs from the matched text to the first ancestor that has a click listener, so
        // such an ancestor must exist.
        while (!found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        return found;
    }

    private static View find(View view, String text) {
        // EditText is skipped so that typed input never matches. The search goes depth first and
        // returns the first match in child order.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<FavouriteDBItem> storedLists() {
        // Reads straight from the app's store, so it reflects what the screens saved rather than
        // what they show.
        return ((AppDelegate) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(FavouriteDBItem.class).getAll();
    }

    static FavouriteDBItem storedList(String name) {
        for (FavouriteDBItem item : storedLists()) {
            // Comparing from the argument side skips a list with no name instead of failing; the
            // first match wins.
            if (name.equals(item.favouriteName)) {
                return item;
            }
        }
        return null;
    }

    static FavouriteDBFoodItem storedFood(String listName, String itemNameEn) {
        // storedList returns null for an unknown list name, so this line throws in that case. A
        // missing food returns null, which the tests check with assertNull.
        for (FavouriteDBFoodItem food : storedList(listName).items) {
            if (itemNameEn.equals(food.itemNameEn)) {
                return food;
            }
        }
        return null;
    }
}
