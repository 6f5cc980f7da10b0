/*
 * Lists discovered printers in a selection dialog, one row per map in itemList, showing its
 * PrinterName and Target entries. Tapping a row passes that row's position to the
 * StopDiscoveryAndMakeSelectionOfPrinter callback. The callback must therefore index the same list
 * that this adapter was given.
 */
package com.fenletor.label.main.utils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.utils.adapter.delegate.StopDiscoveryAndMakeSelectionOfPrinter;

import java.util.HashMap;
import java.util.List;

public class PrinterSelectionDialogListViewAdapter extends ArrayAdapter<HashMap<String, String>> {
    List<HashMap<String, String>> itemList;
    StopDiscoveryAndMakeSelectionOfPrinter stopDiscoveryAndMakeSelectionOfPrinter;

    public PrinterSelectionDialogListViewAdapter(Context context, List<HashMap<String, String>> itemList, StopDiscoveryAndMakeSelectionOfPrinter stopDiscoveryAndMakeSelectionOfPrinter) {
        super(context, 0, itemList);
        this.stopDiscoveryAndMakeSelectionOfPrinter = stopDiscoveryAndMakeSelectionOfPrinter;
        this.itemList = itemList;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each row gets its own
        // text and its own click listener.
        View listItemView = LayoutInflater.from(getContext()).inflate(R.layout.printer_item_for_printer_list_view_dialog, null);
        TextView printerLocation = listItemView.findViewById(R.id.printer_location_printer_item);
        TextView printerName = listItemView.findViewById(R.id.printer_name_printer_item);

        // Skips filling text for a null list or a position past its end; the row then keeps the
        // layout's default text but still reacts to taps.
        if (this.itemList != null && position < this.itemList.size()) {
            HashMap<String, String> map = this.itemList.get(position);
            printerName.setText(map.get("PrinterName"));
            printerLocation.setText(map.get("Target"));
        }

        listItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopDiscoveryAndMakeSelectionOfPrinter.run(position);
            }
        });

        return listItemView;
    }
}
