/*
 * Shows the first page of the printing pager: one row per storage type, each holding its storage
 * categories read from the brand's data JSON. getItems parses the file with Gson, groups storages
 * under their types in the current language and refills itemList, which the list adapter displays;
 * reload repeats this and tells the adapter. Static fields share state with PrintingFragment:
 * categoryId holds the chosen category or -1 for none, and weak references expose the title view,
 * the adapter and each category sublist so the host can retitle, uncheck and refresh them.
 * onCreateView sets brandCode before its first getItems call.
 */
package com.fenletor.label.main.ui.Printing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.datas.Datas;
import com.fenletor.label.main.model.datas.Storage;
import com.fenletor.label.main.model.datas.StorageType;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.Printing.adapter.FirstPageListViewArrayAdapter;
import com.fenletor.label.main.ui.Printing.model.FirstPageItem;
import com.fenletor.label.main.ui.Printing.model.FirstPageItemInStorageCategory;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FirstPageFragment extends ReloadFragment  {

    private FirstPageListViewArrayAdapter firstPageListViewArrayAdapter;
    public static Fragment newInstance() {
        return new FirstPageFragment();
    }
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled.
     */
    List<FirstPageItem> itemList = new ArrayList<>();
    /**
     * One entry per storage type, rebuilt on each getItems; weak, so these references alone do not
     * keep the sublists alive.
     */
    public static List<WeakReference<List<FirstPageItemInStorageCategory>>> weakReferenceStorageCategoryList;
    /**
     * -1 means no category is chosen; it is reset when the view is created and whenever the items
     * are rebuilt.
     */
    public static int categoryId = -1 ;
    public static WeakReference<TextView> weakReferenceFirstPageTitle;
    public static WeakReference<FirstPageListViewArrayAdapter> weakReferenceFirstPageListViewArrayAdapter;
    private String brandCode;






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.printing_first_page, null);

        ListView listView = view.findViewById(R.id.listview_in_printing_first_page);

        // A new view starts with no choice even if an earlier instance left one in this static
        // field.
        categoryId = -1 ;

        final GetLabel label = new GetLabel(getContext());

        TextView titleTV = view.findViewById(R.id.first_page_of_printing_page_title);
        titleTV.setText(label.getLabelWithKey("Printing.StepOnePrompt"));
        weakReferenceFirstPageTitle = new WeakReference<>(titleTV);

        // get brand code
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // An empty brand code is used when none is saved.
        this.brandCode = sharedPreferences.getString(Config.BRAND,"") ;

        // Filled before the adapter is built so the list shows its items on first draw.
        getItems();
        firstPageListViewArrayAdapter = new FirstPageListViewArrayAdapter(getActivity(), itemList);

        listView.setAdapter(firstPageListViewArrayAdapter);

        // Published so PrintingFragment can refresh this list after it unchecks categories.
        weakReferenceFirstPageListViewArrayAdapter = new WeakReference<>(firstPageListViewArrayAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reload() {


        getItems();

        // reload can arrive before onCreateView has built the adapter.
        if (firstPageListViewArrayAdapter != null) {
            firstPageListViewArrayAdapter.notifyDataSetChanged();
        }

    }

    public void getItems() {

        // Returns without any change while the fragment is not attached to an activity.
        if (getActivity() == null) {
            return;
        }
        // A fresh GetLabel reads the currently saved language, so a reload after a language change
        // yields names in the new language.
        GetLabel label = new GetLabel(getActivity().getApplicationContext());

        // Replaced before the file is read, so after a read error or a null result the sublist
        // references are empty while itemList keeps its old rows.
        weakReferenceStorageCategoryList = new ArrayList<>();

        FileUtils fileUtils = new FileUtils(getContext());

        String storageJson = fileUtils.readDatasJsonStringFromFile(this.brandCode);
        Datas returnStorage = null;
        if (!fileUtils.isHasError()) {

            // A null file string or a null parse result leaves itemList as it was, with no alert.
            if (storageJson != null) {

                Gson gson = new Gson();
                returnStorage = gson.fromJson(storageJson, Datas.class);

                // check returned storages is empty or not
                if (returnStorage != null) {

                    final List<Storage> storageCategoryList = returnStorage.getStorage();
                    final List<StorageType> types = returnStorage.getStorageType();


            /*
            Flow
            1. Loop the storage types
            2. Loop the storages
                2.1 If the storage belongs to the current type
                    2.1.1 Add the storage into the new list
            3. Add that new list into the main list
             */


                    List<FirstPageItem> returnValue = new ArrayList<>();
                    // Rows follow the order of the storage types; a storage whose type matches
                    // none of them appears in no row, and a type with no storages gets an empty
                    // sublist. For types A and B with storages s1(A), s2(B), s3(A), the rows are
                    // A:[s1, s3] and B:[s2].
                    for (StorageType t : types) {
                        FirstPageItem item = new FirstPageItem();
                        // Only English picks the En names; every other language takes the Tc
                        // names.
                        if (label.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                            item.setItemName(t.getStorageTypeNameEn());
                        } else {
                            item.setItemName(t.getStorageTypeNameTc());
                        }
                        List<FirstPageItemInStorageCategory> subList = new ArrayList<>();
                        for (Storage s : storageCategoryList) {
                            // Matched by equals on the two storage type values.
                            if (s.getStorageType().equals(t.getStorageType())) {
                                FirstPageItemInStorageCategory f = new FirstPageItemInStorageCategory();
                                // The background comes from the storage's colour code; text and
                                // border colours are fixed.
                                f.setBackgroundColor(s.getColorCode());
                                f.setTextColor("#000000");
                                f.setBorderColor("#FFFFFF");
                                if (label.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                                    f.setCategoryName(s.getStorageNameEn());
                                } else {
                                    f.setCategoryName(s.getStorageNameTc());
                                }
                                f.setStorageCategoryId(s.getStorageId().intValue());

                                // Every rebuilt category starts unchecked, in step with categoryId
                                // being reset below.
                                f.setChecked(false);

                                subList.add(f);

                            }
                        }

                        WeakReference<List<FirstPageItemInStorageCategory>> reference = new WeakReference<>(subList);

                        weakReferenceStorageCategoryList.add(reference);

                        item.setItems(subList);

                        returnValue.add(item);
                    }

                    // Cleared and refilled in place, not reassigned, because the adapter holds
                    // this same list instance. No category stays checked, so no choice stays either.
                    itemList.clear();
                    categoryId = -1;
                    itemList.addAll(returnValue);
                }

            }

        } else {
            // A read error is shown in a dialog with the message FileUtils reports.
            AlertDialogUtils.showAlertDialog(getContext(), fileUtils.getErrorMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
