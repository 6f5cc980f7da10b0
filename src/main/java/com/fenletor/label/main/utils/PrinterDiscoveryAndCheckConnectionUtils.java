/*
 * Runs Epson ePOS2 printer discovery and shows each device found in a selection dialog. Picking a
 * row saves that printer's name and target in default shared preferences and stops the search. A
 * once-a-second timer then mirrors the saved printer into a status text view and background
 * colour. The discovery callback and the list adapter share one list, mPrinterList, and
 * startDiscovery must run before restartDiscovery because the filter it builds is reused there.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.ReceiveListener;
import com.fenletor.label.R;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.utils.adapter.PrinterSelectionDialogListViewAdapter;
import com.fenletor.label.main.utils.adapter.delegate.StopDiscoveryAndMakeSelectionOfPrinter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PrinterDiscoveryAndCheckConnectionUtils implements StopDiscoveryAndMakeSelectionOfPrinter {
    private Dialog printerDialog;
    Button showPrinterButton;
    private ReceiveListener listener = null;
    private ArrayList<HashMap<String, String>> mPrinterList = null;
    private final PrinterSelectionDialogListViewAdapter adapter;
    private Activity context;
    private Printer mPrinter = null;
    private FilterOption mFilterOption = null;
    TextView messageTV;
    View backgroundColorView;
    private View noDiscoveryOfPrinter;
    /**
     * Discovery reports devices through this callback. Each report is posted to the UI thread
     * because it changes the list behind the adapter and the placeholder view. No existing target
     * is checked, so a device reported twice is listed twice.
     */
    private DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            Log.d("test printer","target is ="+deviceInfo.getTarget());
            Log.d("test printer","deviceInfo ="+deviceInfo.getTarget());

            context.runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    HashMap<String, String> item = new HashMap<String, String>();
                    item.put("PrinterName", deviceInfo.getDeviceName());
                    item.put("Target", deviceInfo.getTarget());
                    mPrinterList.add(item);
                    // The adapter reads mPrinterList directly, so this notify must follow the add
                    // for the new row to appear.
                    adapter.notifyDataSetChanged();
                    if(mPrinterList==null || mPrinterList.size() == 0) {
                        noDiscoveryOfPrinter.setVisibility(View.VISIBLE);
                    }
                    else {
                        noDiscoveryOfPrinter.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
    /**
     * The adapter gets the same list instance that the discovery callback fills, and this object
     * as its selection delegate, so tapping a row calls run(position). The listener argument is
     * only stored.
     */
    public PrinterDiscoveryAndCheckConnectionUtils(Activity context, ReceiveListener listener, TextView printerConnectMessageTextView, View backgroundColorView) {
        this.context = context;
        this.listener = listener;
        mPrinterList = new ArrayList<>();
        adapter = new PrinterSelectionDialogListViewAdapter(context, mPrinterList, this);
        messageTV = printerConnectMessageTextView;
        this.backgroundColorView = backgroundColorView;
    }
    /**
     * The filter limits results to printers and applies the Epson name filter, and it is kept in
     * mFilterOption for restartDiscovery. Any exception from start is swallowed, so a failed start
     * just leaves the list empty with nothing shown to the user.
     */
    public void startDiscovery() {
        mFilterOption = new FilterOption();
        mFilterOption.setDeviceType(Discovery.TYPE_PRINTER);                                  // setting deviceType
        mFilterOption.setEpsonFilter(Discovery.FILTER_NAME);                                        // setting epsonFilter
        try {
            Discovery.start(context, mFilterOption, mDiscoveryListener);
        }
        catch(Exception e){
        }
    }
    /**
     * Reuses the filter built by startDiscovery, so that method must have run first. An
     * Epos2Exception on stop aborts the restart. An IllegalArgumentException is ignored and start
     * is still tried.
     */
    public void restartDiscovery() {
        try {
            Discovery.stop();
        } catch (Epos2Exception e) {
            return;
        } catch (IllegalArgumentException e) {

        }
        try {
            // Start reuses the same callback and does not clear mPrinterList, so devices found
            // again are appended after the existing rows.
            Discovery.start(context, mFilterOption, mDiscoveryListener);
        }
        catch(Exception e){
        }
    }
    /**
     * Discovery starts before the dialog is built, but its UI posts run after this method returns,
     * and by then noDiscoveryOfPrinter has been assigned here. Each call creates a new Dialog,
     * while mPrinterList persists, so a second call shows the rows from earlier searches.
     */
    public void showDialog() {
        GetLabel getLabel=new GetLabel(context);
        startDiscovery();
        printerDialog = new Dialog(context);

        printerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        printerDialog.setContentView(R.layout.printer_list_dialog);
        noDiscoveryOfPrinter = printerDialog.findViewById(R.id.discover_no_printer);
        TextView noDiscoveryOfPrinterTextView = (TextView) noDiscoveryOfPrinter;
        noDiscoveryOfPrinterTextView.setText(getLabel.getLabelWithKey("Printer.CannotFindAnyPrinter"));
        // The "cannot find any printer" placeholder shows only while the list is still empty.
        if(mPrinterList==null || mPrinterList.size() == 0) {
            noDiscoveryOfPrinter.setVisibility(View.VISIBLE);
        }
        else {
            noDiscoveryOfPrinter.setVisibility(View.GONE);
        }

        final ListView listView = printerDialog.findViewById(R.id.listview_printer_list_dialog);
        listView.setAdapter(adapter);
        printerDialog.show();
        // With no rows yet, the status shows the disconnected colour and "-". If
        // checkAndDisplayConnection's timer is running, its next tick overwrites this from the
        // preferences.
        if(mPrinterList==null || mPrinterList.size() == 0) {
            backgroundColorView.setBackgroundColor(context.getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
            messageTV.setText("-");
        }
    }
    /**
     * Holds at most one status timer: checkAndDisplayConnection replaces it and onDestroy cancels
     * it.
     */
    private Timer timer;
    /**
     * Every 1000 ms, starting at once, shows the printer stored in preferences. A later call
     * replaces the earlier timer, and onDestroy cancels it.
     */
    public void checkAndDisplayConnection() {

        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
        if(timer == null) {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, so it only reads preferences here and posts the
                // view changes to the UI thread. An empty stored location gives the disconnected
                // colour and label. Otherwise, with name A and location T, the text becomes "A T"
                // on a light blue background.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String printerLocationFromPreference = prefs.getString(Config.PRINTER_LOCATION,"");
                final String printerNameFromPreference = prefs.getString(Config.PRINTER_NAME,"");
                if(printerLocationFromPreference == null || printerLocationFromPreference.length() == 0) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //show disconnected
                            backgroundColorView.setBackgroundColor(context.getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
                            messageTV.setText(new GetLabel(context).getLabelWithKey("Main.CanNotFindPrinter"));
                        }
                    });
                }
                else {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageTV.setText( printerNameFromPreference +" "+printerLocationFromPreference);
                            backgroundColorView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
                        }
                    });
                }
            }
        },0,1*1000);
    }
    /**
     * Reports only whether a non-empty target is stored under Config.PRINTER_LOCATION. The printer
     * itself is never contacted, so true does not mean it is reachable.
     */
    public static boolean isPrinterConnect(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String target = prefs.getString(Config.PRINTER_LOCATION,"");
        if(target == null || target.length() == 0) {
            return false;
        }
        return true;

    }
    /**
     * Stop is retried only while it reports ERR_PROCESSING; any other Epos2Exception (e.g. no
     * search running) ends the loop.
     */
    public void stopDiscovery() {

        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    break;
                }
            }
        }
    }
    /**
     * Cancels the status timer and clears the target stored under pref_printer_target. Stop is
     * retried only while it reports ERR_PROCESSING; any other Epos2Exception ends the loop.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The target stored under the pref_printer_target string key is blanked.
        // Config.PRINTER_NAME and Config.PRINTER_LOCATION are left as they are.
        prefs.edit().putString(context.getString(R.string.pref_printer_target), "").apply();

        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() == Epos2Exception.ERR_PROCESSING) {
                    //retry stop processing
                }
                else {
                    break;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // After this, restartDiscovery passes a null filter unless startDiscovery runs first.
        mFilterOption = null;
    }

    @Override
    public void run(final int position) {
        if(printerDialog!=null){
            printerDialog.dismiss();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putString(Config.PRINTER_NAME, mPrinterList.get(position).get("PrinterName")).apply();
            prefs.edit().putString(Config.PRINTER_LOCATION, mPrinterList.get(position).get("Target")).apply();
            stopDiscovery();
            messageTV.setText(mPrinterList.get(position).get("PrinterName")+" "+mPrinterList.get(position).get("Target"));
            backgroundColorView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
        }
    }
}
