/*
 * Lists favourite lists in a dialog and lets the user either add the current third-page food item
 * to one of them or open that list's details. Select dismisses the dialog held by
 * ShowFavouriteDialog's static weak reference, builds a new favourite food record and its time
 * record from the item's FoodItemForDisplay, and passes them with the chosen list to a
 * QuanityDialog. Detail dismisses the same dialog and switches the content frame to a
 * FavouriteAndPrintingFragment for the list's ID. Button captions are looked up once in the
 * constructor and reused for every row.
 */
package com.fenletor.label.main.ui.Printing.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Model.FoodItemForDisplay;
import com.fenletor.label.main.ui.Printing.model.ThirdPageFavouriteItem;
import com.fenletor.label.main.ui.Printing.model.ThirdPageItem;
import com.fenletor.label.main.ui.favourite.FavouriteAndPrintingFragment;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBFoodItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBItem;
import com.fenletor.label.main.ui.favourite.model.FavouriteDBTimeItem;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.FavouriteUtils;
import com.fenletor.label.main.utils.QuanityDialog;
import com.fenletor.label.main.utils.ShowFavouriteDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class  ThirdPageFavouriteListViewDialogAdapter extends ArrayAdapter<ThirdPageFavouriteItem> {

    /**
     * Also given to the superclass; the inherited getCount counts it, and getView guards against
     * positions past its end.
     */
    private List<ThirdPageFavouriteItem> items;
    private String selectString;
    private String detailString;
    private Activity activity;
    /**
     * The food item being added; every Select tap copies its fields.
     */
    private ThirdPageItem thirdPageItem;


    public ThirdPageFavouriteListViewDialogAdapter(Activity activity,List<ThirdPageFavouriteItem> items, ThirdPageItem thirdPageItem) {
        super(activity, 0, items);
        this.items = items;
        this.thirdPageItem = thirdPageItem;
        this.activity = activity;

        // Captions are fetched here once rather than for each row.
        GetLabel getLabel = new GetLabel(activity);

        detailString = getLabel.getLabelWithKey("FavouriteList.TableButton.Detail");
        selectString = getLabel.getLabelWithKey("Table.Select");
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {

        // Inflates a new row on every call without reusing the passed view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.third_page_favourite_list_item, null);
        final TextView item_num = view.findViewById(R.id.id_number_third_page_item);
        final TextView favourite_list_name = view.findViewById(R.id.favourite_list_name_third_page_item);
        final TextView create_person = view.findViewById(R.id.create_person_third_page_item);
        final TextView create_date = view.findViewById(R.id.create_date_third_page_item);

        final View select = view.findViewById(R.id.select_button_third_page_favourite_list_item);
        final View detail = view.findViewById(R.id.detail_button_third_page_favourite_item_page);

        final TextView selectTv = view.findViewById(R.id.select_third_page);
        final TextView detailTv = view.findViewById(R.id.detail_tv_third_page);

        // Captions are set before the bounds check, so even an out-of-range row shows them.
        selectTv.setText(selectString);
        detailTv.setText(detailString);

        if(items != null && position < items.size()){
            final ThirdPageFavouriteItem item = items.get(position);

            // The Detail handler parses getIdFinal with Long.parseLong, so it must be a decimal
            // number that fits in a long.
            item_num.setText(item.getIdFinal());
            favourite_list_name.setText(item.getFavouriteListName());
            create_person.setText(item.getCreater());
            create_date.setText(item.getCreationDate());

            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The language used for the display label below is read from this GetLabel at
                    // the time of the tap.
                    GetLabel getLabel = new GetLabel(getContext());

                    // Dismisses the favourites dialog first if it is still reachable; a collected
                    // reference is skipped.
                    if(ShowFavouriteDialog.weakReferenceDialog.get() != null){
                        ShowFavouriteDialog.weakReferenceDialog.get().dismiss();
                    }

                    FavouriteUtils favouriteUtils = new FavouriteUtils(activity);
                    FavouriteDBItem favouriteDBItem = item.getFavouriteDBItem();
                    FoodItemForDisplay foodItemForDisplay = thirdPageItem.getFoodItemForDisplay();


                    // New records use ID 0 for both the food record and the time record.
                    long foodItemID = 0;


                    FavouriteDBFoodItem favouriteDBFoodItem = new FavouriteDBFoodItem();
                    // Timestamp in the device's default time zone, formatted year/month/day
                    // followed by 24-hour time.
                    String time = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    favouriteDBFoodItem.createDate = time;
                    favouriteDBFoodItem.foodItemCode = new FavouriteUtils(activity).generateItemCode();

                    FavouriteDBTimeItem favouriteDBTimeItem = new FavouriteDBTimeItem();

                    // Name, codes and category are copied from the displayed food item; quantity
                    // starts at 0 and the action is marked as new.
                    favouriteDBFoodItem.itemCategoryCode = foodItemForDisplay.getItemCategoryCode();
                    favouriteDBFoodItem.itemName = foodItemForDisplay.getItemName();
                    favouriteDBFoodItem.itemNameEn = foodItemForDisplay.getItemNameEn();
                    favouriteDBFoodItem.itemNameTc = foodItemForDisplay.getItemNameTc();
                    favouriteDBFoodItem.itemCode =  foodItemForDisplay.getItemCode();
                    favouriteDBFoodItem.id = foodItemID;
                    favouriteDBFoodItem.itemCategoryId = foodItemForDisplay.getItemCategoryId();
                    favouriteDBFoodItem.quantity = 0;
                    favouriteDBFoodItem.listItemAction = Config.FAVOURITE_LIST_ACTION_NEW ;

                    // The single display label follows the current language: English when it
                    // equals Config.ENGLISH ignoring case, the Tc label for any other value; both
                    // labels are also stored separately below.
                    if(getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)){
                        favouriteDBTimeItem.caculateLabel = foodItemForDisplay.getTime().getCaculateLabelEn();
                    }else{
                        favouriteDBTimeItem.caculateLabel = foodItemForDisplay.getTime().getCaculateLabelTc();
                    }
                    favouriteDBTimeItem.caculateLabelEn = foodItemForDisplay.getTime().getCaculateLabelEn();
                    favouriteDBTimeItem.caculateLabelTc = foodItemForDisplay.getTime().getCaculateLabelTc();
                    // All time and storage fields come from the food's time record, so getTime
                    // must not return null.
                    favouriteDBTimeItem.caculateValue = foodItemForDisplay.getTime().getCaculateValue();
                    favouriteDBTimeItem.id = 0;
                    favouriteDBTimeItem.storageCode = foodItemForDisplay.getTime().getStorageCode();
                    favouriteDBTimeItem.timeType = foodItemForDisplay.getTime().getTimeType();
                    favouriteDBTimeItem.storageId = foodItemForDisplay.getTime().getStorageId();
                    favouriteDBTimeItem.caculateType = foodItemForDisplay.getTime().getCaculateType();

                    // The dialog receives the chosen list with both new records; showDialog is
                    // given null, so no completion handler is supplied from here.
                    QuanityDialog quanityDialog = new QuanityDialog(activity, favouriteDBItem, favouriteDBFoodItem, favouriteDBTimeItem);
                    quanityDialog.showDialog(null);
                }
            });

            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(ShowFavouriteDialog.weakReferenceDialog.get() != null){
                        ShowFavouriteDialog.weakReferenceDialog.get().dismiss();
                    }

                    // Requires the activity to be a FragmentActivity, as the cast fails otherwise;
                    // the list ID is parsed from getIdFinal and the new fragment is placed in
                    // R.id.contentFrame.
                    ActivityUtils.changeFragmentTo(
                            ((FragmentActivity) activity).getSupportFragmentManager(),
                            FavouriteAndPrintingFragment.newInstance(Long.parseLong(item.getIdFinal())),
                            R.id.contentFrame
                    );
                }
            });
        }

        return view;
    }
}
