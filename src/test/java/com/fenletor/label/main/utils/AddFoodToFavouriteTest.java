/*
 * Robolectric tests, on a 1280 by 800 dp landscape configuration, of adding a food to a favourite
 * list from the third page of the printing screen. openPicker logs in, picks Chiller and then
 * Meat, taps the add button on the first food row and returns the list picker. It also sets the
 * activity field that stored() reads, so it must run before stored(). The tests then follow the
 * dialogs that ShadowDialog.getLatestDialog returns one after another and check the lists saved in
 * the ObjectBox store for shop TH01.
 */
package com.fenletor.label.main.utils;

import static com.fenletor.label.FoodScreens.button;
import static com.fenletor.label.FoodScreens.click;
import static com.fenletor.label.FoodScreens.column;
import static com.fenletor.label.FoodScreens.rows;
import static com.fenletor.label.FoodScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenletor.label.AppHost;
import com.fenletor.label.R;
import com.fenletor.label.StandIns;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AddFoodToFavouriteTest {

    /**
     * Null until openPicker runs; stored() dereferences it.
     */
    private MainActivityForFinal activity;

    /** Select food: Chiller, Meat, then "add to favourite list" on the Sliced Beef row. */
    private Dialog openPicker() {
        activity = AppHost.logIn().get();
        click(activity.findViewById(R.id.select_food_and_print_home_page));
        // button finds the control labelled Chiller within the view pager's pages; the meat
        // category below is labelled with both its code and its name.
        click(button(activity.findViewById(R.id.printing_page_viewpager), "Chiller"));
        click(button(activity.findViewById(R.id.printing_page_viewpager), "MEAT Meat"));
        // FoodScreens.shown gives the fragment now on screen; its food list is the list view of
        // the third page.
        ListView foods = shown(activity).getView().findViewById(R.id.listview_printing_third_page);
        // Row 0 is the food that the confirm dialog later names as TH-BEEF Sliced Beef.
        click(rows(foods).get(0).findViewById(R.id.add_item_to_favourite_list_item_third_page_item));
        return ShadowDialog.getLatestDialog();
    }

    private static ListView lists(Dialog picker) {
        return picker.findViewById(R.id.listview_favourite_list_dialog_third_page);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The lists stored for shop TH01. */
    private List<FavouriteDBItem> stored() {
        List<FavouriteDBItem> lists = new ArrayList<>();
        // The order from getAll is kept, so index 0 is the list that existed before the test and
        // index 1 is a list the test created.
        for (FavouriteDBItem list : ((AppDelegate) activity.getApplication()).getBoxStore().boxFor(FavouriteDBItem.class).getAll()) {
            // The constant comes first, so a list with a null shopCode is skipped instead of
            // throwing.
            if ("TH01".equals(list.shopCode)) {
                lists.add(list);
            }
        }
        return lists;
    }

    @Test
    public void pickAListSetTheQuantityAndConfirm() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            Dialog picker = openPicker();
            // Before any change, shop TH01 has one list, Breakfast prep, created by Amy Chan.
            assertEquals(Arrays.asList("Breakfast prep"), column(lists(picker), R.id.favourite_list_name_third_page_item));
            assertEquals(Arrays.asList("Amy Chan"), column(lists(picker), R.id.create_person_third_page_item));
            click(rows(lists(picker)).get(0).findViewById(R.id.select_button_third_page_favourite_list_item));
            // Choosing a list closes the picker and opens the quantity dialog.
            assertFalse(picker.isShowing());

            Dialog quantity = ShadowDialog.getLatestDialog();
            click(quantity.findViewById(R.id.minus_quantity_dialog));
            // After one minus the field reads 1; the two pluses below raise it to 3, the quantity
            // that both the confirm dialog and the stored item must show.
            assertEquals("1", text(quantity, R.id.quantity_quantity_Dialog));
            click(quantity.findViewById(R.id.plus_quantity_dialog));
            click(quantity.findViewById(R.id.plus_quantity_dialog));
            click(quantity.findViewById(R.id.ok_button_quantity_dialog));

            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            assertEquals("Breakfast prep", text(confirm, R.id.favourite_name_favourite_one_food_item_display_page));
            assertEquals("Chiller", text(confirm, R.id.storage_category__favourite_one_food_item_display_page));
            assertEquals("Meat", text(confirm, R.id.food_category__favourite_one_food_item_display_page));
            assertEquals("TH-BEEF Sliced Beef", text(confirm, R.id.food_name_favourite_one_food_item_display_page));
            assertEquals("3", text(confirm, R.id.quantity_favourite_one_food_item_display_page));

            FavouriteDBItem list = stored().get(0);
            // The list held three items, so the new item is the fourth: at index 3, with sequence
            // number 4.
            assertEquals(4, list.items.size());
            FavouriteDBFoodItem added = list.items.get(3);
            assertEquals("TH-BEEF", added.itemCode);
            assertEquals(3, added.quantity);
            assertEquals(4, added.itemSequenceNumber);
            // The new item is marked new and linked to the chiller storage picked on the way in,
            // with the storage code in lower case.
            assertEquals("new", added.listItemAction);
            assertEquals("chiller", added.timeItem.getTarget().storageCode);
        }
    }

    @Test
    public void addNewCreatesAListAndReopensThePicker() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            Dialog picker = openPicker();
            click(picker.findViewById(R.id.add_new_favourite_favourite_list_in_third_page));
            Dialog create = ShadowDialog.getLatestDialog();
            assertEquals("Amy Chan", text(create, R.id.favourite_owner_name_display_in_favourite_item_creation_dialog));
            ((EditText) create.findViewById(R.id.favourite_name_edit_box_in_favourite_item_creation_dialog)).setText("Dinner");
            click(create.findViewById(R.id.create_button_favourite_item_creation_dialog));

            assertFalse(create.isShowing());
            // Creating the list closes the creation dialog and opens a fresh picker, which shows
            // the old list followed by the new one.
            Dialog reopened = ShadowDialog.getLatestDialog();
            assertTrue(reopened.isShowing());
            assertEquals(Arrays.asList("Breakfast prep", "Dinner"), column(lists(reopened), R.id.favourite_list_name_third_page_item));
            FavouriteDBItem dinner = stored().get(1);
            // The new list gets sequence 2, after the existing list, is marked new and carries
            // userId 11.
            assertEquals(2, dinner.sequenceNumber);
            assertEquals("new", dinner.famousListAction);
            assertEquals(11, dinner.userId);
        }
    }

    @Test
    public void anEmptyNameAlertsAndCreatesNoList() throws Exception {
        try (StandIns service = StandIns.labelService()) {
            Dialog picker = openPicker();
            click(picker.findViewById(R.id.add_new_favourite_favourite_list_in_third_page));
            Dialog create = ShadowDialog.getLatestDialog();
            // The name box is left empty.
            click(create.findViewById(R.id.create_button_favourite_item_creation_dialog));

            assertFalse(create.isShowing());
            assertEquals("Please enter a name for the new favourite list",
                    Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Shop TH01 still has one list, so nothing was saved.
            assertEquals(1, stored().size());
        }
    }
}
