/*
 * Tap and read helpers shared by the food screen tests. Every tap goes through click(), which
 * idles the main looper so the screen has reacted before the next step. The list readers build
 * rows from the adapter, and the button search walks the view tree.
 */
package com.fenletor.label;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenletor.label.main.ui.Buttons.StoreLocationButton;

import java.util.ArrayList;
import java.util.List;

/** Taps and reads on the food screens (select food, food list, enquiry, favourite picker). */
public final class FoodScreens {

    private FoodScreens() {
    }

    public static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    /** Types text into a search box (search_box include) and presses its search button. */
    public static void search(View searchBox, String text) {
        ((EditText) searchBox.findViewById(R.id.search_edit_text_search_box)).setText(text);
        click(searchBox.findViewById(R.id.search_button_of_search_box));
    }

    public static Fragment shown(FragmentActivity activity) {
        // Null when contentFrame holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** The storage / category button with this caption under root. */
    public static StoreLocationButton button(View root, String name) {
        // A depth-first search that checks the view itself before its children, so the first match
        // in child order wins; it returns null when no button has this caption.
        if (root instanceof StoreLocationButton && name.equals(((StoreLocationButton) root).getButtonName())) {
            return (StoreLocationButton) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                StoreLocationButton found = button(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every row the list's adapter draws, as the list shows it. */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        // getView with a null convertView builds a new row for every adapter position, including
        // rows scrolled out of sight, so this reads all rows and not only the visible ones.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The text of one view in every row. */
    public static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            // Throws ClassCastException when the id is not a TextView, and NullPointerException
            // when a row lacks that id.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
