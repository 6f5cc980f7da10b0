/*
 * Hosts the app's fragments in R.id.contentFrame under a header (user name, version, date, brand
 * logo, language toggle, extra button) and a printer status bar. onCreate wires the views,
 * registers on EventBus and checks permissions; once they are granted, the next onPostResume runs
 * afterPermission, which adds either the brand-selection fragment or the home fragment, depending
 * on saved preferences and verifyFiles. Each onResume asks the saved printer for its status on a
 * worker thread and paints the status bar. Printer errors arrive through the error listener or
 * EventBus events and are painted on the UI thread. The language toggle refreshes this header and
 * the fragment held in ActivityUtils.weakReferenceForFragment.
 */
package com.fenletor.label.main.ui;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.orhanobut.logger.Logger;
import com.fenletor.label.BuildConfig;
import com.fenletor.label.R;
import com.fenletor.label.main.common.printer.tsc.TSCSDK;
import com.fenletor.label.main.common.printer.tsc.TscInstance;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.brands.Brands;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;
import com.fenletor.label.main.ui.favourite.tscprinter.TscPrinterDialog;
import com.fenletor.label.main.ui.home.HomeFragment;
import com.fenletor.label.main.ui.interfaces.ExtraButtonCallI;
import com.fenletor.label.main.ui.login.LoginFragment;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.FileUtils;
import com.fenletor.label.main.utils.PrinterDiscoveryAndCheckConnectionUtils;
import com.fenletor.label.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as three listeners: the ReceiveListener callback only logs, the printer dialog hands back
 * the chosen printer name, and the error listener receives printer error text.
 */
public class MainActivityForFinal extends FragmentActivity implements ReceiveListener, TscPrinterDialog.TscPrinterListener, TscInstance.ErrorStatusReturnListener {

    /**
     * Results that carry any other request code are ignored in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE = 123;
    private TextView loginedInUserNameTV, versionStringTV, todayDateTV, alreadyConnectionTextView;
    private ImageView headerImageView, extraButtons;
    private View changeLanguageButton, noConnectoinView;
    private Button reconnectionForPrinterButton, restartForPrinterButton, calibrateForLabelButton;
    /**
     * Set to true by checkPermission or onRequestPermissionsResult, then read and reset by
     * onPostResume, so afterPermission runs once per grant.
     */
    boolean isPermissionsAllowed = false;
    /**
     * Set by fragments through setExtraButtonCallI; while it is null, a tap on the toolbar button
     * does nothing.
     */
    private ExtraButtonCallI extraButtonCallI;
    /**
     * Only one helper is kept: printerProcess(), printerMonitoring() and onDestroy each call
     * onDestroy on the old one before it is replaced or dropped.
     */
    private PrinterDiscoveryAndCheckConnectionUtils discoveryAndCheckConnectionUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.final_main);

        // Needed for onMessageEvent to receive events; onDestroy unregisters, pairing each create
        // with one destroy.
        EventBus.getDefault().register(this);

        changeLanguageButton = findViewById(R.id.change_language_main_page);

        // Toggles the language, then shows the other language's label on the button. The current
        // fragment and this header are refreshed only while the weak reference still holds a
        // fragment, so if it was cleared the header labels stay as they were.
        changeLanguageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetLabel getLabel = new GetLabel(MainActivityForFinal.this);
                getLabel.changeLanguage();

                if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                    ((TextView) changeLanguageButton).setText("繁中");
                } else {
                    ((TextView) changeLanguageButton).setText("Eng");
                }
                if (ActivityUtils.weakReferenceForFragment != null) {
                    if (ActivityUtils.weakReferenceForFragment.get() != null) {
                        ActivityUtils.weakReferenceForFragment.get().setLabel();
                        MainActivityForFinal.this.setLabel();
                    }
                }
            }
        });

        loginedInUserNameTV = findViewById(R.id.user_already_logined_in_header_view);
        versionStringTV = findViewById(R.id.version_string_in_header_view);
        todayDateTV = findViewById(R.id.today_header_view);
        headerImageView = findViewById(R.id.header_logo_main_page);
        extraButtons = findViewById(R.id.extra_button_toolbar_item);
        noConnectoinView = findViewById(R.id.no_printer_connnected_main_pag);
        alreadyConnectionTextView = findViewById(R.id.no_printer_connected_tv);
        reconnectionForPrinterButton = findViewById(R.id.reconnection_for_printer_main_page);
        // Opens the printer dialog only when Utils.isOnline is true; otherwise the tap does
        // nothing.
        reconnectionForPrinterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnline(MainActivityForFinal.this)) {
                    tscPrinterSetupDialog();
                }
            }
        });
        restartForPrinterButton = findViewById(R.id.restart_for_printer_main_page);
        restartForPrinterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartPrinter();
            }
        });
        calibrateForLabelButton = findViewById(R.id.button_calibrate_paper_main_page);
        calibrateForLabelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calibrateLabel();
            }
        });


        // Reset before checkPermission, which sets it to true at once when nothing is missing;
        // otherwise the permission result sets it later.
        isPermissionsAllowed = false;
        checkPermission();


        extraButtons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extraButtonCallI != null) {
                    extraButtonCallI.run(extraButtons);
                }

            }
        });

        // Gives the language button its starting text from the stored language, in the same way
        // the click handler does.
        GetLabel getLabel = new GetLabel(MainActivityForFinal.this);
        if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
            ((TextView) changeLanguageButton).setText("繁中");
        } else {
            ((TextView) changeLanguageButton).setText("Eng");
        }

        // setLabel writes to the printer buttons, so it has to run after they are found above.
        setLabel();
    }


    public void hideExtraButton() {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        extraButtons.setVisibility(View.INVISIBLE);
    }

    public void showExtraButton() {
        extraButtons.setVisibility(View.VISIBLE);
    }


    public void showLanguageButton() {
        changeLanguageButton.setVisibility(View.VISIBLE);
    }

    public void hideLanguageButton() {
        changeLanguageButton.setVisibility(View.INVISIBLE);
    }

    public void clickLanguageButton() {
        // Runs the same click handler, so this toggles the language too.
        changeLanguageButton.performClick();
    }

    /**
     * Same refresh as the language click, but it calls GetLabel.setLanguage instead of
     * changeLanguage.
     */
    public void refreshLabel() {
        GetLabel getLabel = new GetLabel(MainActivityForFinal.this);

        getLabel.setLanguage();

        if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
            ((TextView) changeLanguageButton).setText("繁中");
        } else {
            ((TextView) changeLanguageButton).setText("Eng");
        }

        if (ActivityUtils.weakReferenceForFragment != null) {
            if (ActivityUtils.weakReferenceForFragment.get() != null) {
                ActivityUtils.weakReferenceForFragment.get().setLabel();
                MainActivityForFinal.this.setLabel();
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The flag is cleared afterwards, so later resumes do not add fragments again;
        // afterPermission itself also returns when contentFrame already holds a fragment.
        if (isPermissionsAllowed) {
            afterPermission();
        }
        isPermissionsAllowed = false;
    }


    /**
     * Removes any earlier dialog with the same tag and puts the transaction on the back stack, so
     * Back pops it. The dialog gets the saved target, or an empty string if none is saved, and
     * reports the choice through returnTscPrinterInfo.
     */
    private void tscPrinterSetupDialog() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("TscPrinterDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        TscPrinterDialog.newInstance(this, pref.getString(Config.TSC_PRINTER_TARGET, "")).show(ft, "TscPrinterDialog");
    }

    /**
     * Opens port 9100 on the saved target, sends a restart and closes the port, all on the calling
     * UI thread; with nothing saved, an empty name is passed to openport as it is.
     */
    private void restartPrinter() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String printerName = pref.getString(Config.TSC_PRINTER_TARGET, "");

        TSCSDK tscInstance = new TSCSDK();
        tscInstance.openport(printerName, 9100);

        tscInstance.restart();
        tscInstance.closeport();
    }

    /**
     * Same open, send and close sequence as restartPrinter, but it sends one raw command string
     * ending in CRLF.
     */
    private void calibrateLabel(){

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        String printerName = pref.getString(Config.TSC_PRINTER_TARGET, "");

        TSCSDK tscInstance = new TSCSDK();
        tscInstance.openport(printerName, 9100);

        // Let the printer detect the gap between labels
        String strCmd = "GAPDETECT [560,16]\r\n";

        tscInstance.sendcommand(strCmd);
        tscInstance.closeport();

    }


    /**
     * Replaces the discovery helper, shows its dialog, then starts the connection check;
     * printerMonitoring does the same without the dialog.
     */
    private void printerProcess() {
        if (discoveryAndCheckConnectionUtils != null) {
            discoveryAndCheckConnectionUtils.onDestroy();
        }

        discoveryAndCheckConnectionUtils = new PrinterDiscoveryAndCheckConnectionUtils(this, this, alreadyConnectionTextView, noConnectoinView);
        discoveryAndCheckConnectionUtils.showDialog();
        discoveryAndCheckConnectionUtils.checkAndDisplayConnection();
    }

    /**
     * Called from onResume, so the status bar reflects the saved printer every time the screen
     * returns. An empty or null name shows "-" and leaves button visibility unchanged. The printer
     * is asked on a thread of its own, and the status bar is set back on the UI thread.
     */
    private void printerProcess(String printerName) {
        // Created here, but used only inside the worker thread, which opens, queries and closes
        // the port before anything touches the views.
        TSCSDK tscInstance = new TSCSDK();
        if (printerName != null && !printerName.isEmpty()) {
            new Thread(() -> {
                tscInstance.openport(printerName, 9100);

                String printerStatus = tscInstance.printerstatus();
                tscInstance.closeport();

                runOnUiThread(() -> {
                    // Only "00" counts as ready: it shows the printer name on a blue bar and shows
                    // the restart and calibrate buttons.
                    if (printerStatus.equals("00")) {
                        alreadyConnectionTextView.setText(printerName);

                        noConnectoinView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
                        restartForPrinterButton.setVisibility(View.VISIBLE);
                        calibrateForLabelButton.setVisibility(View.VISIBLE);
                    } else{

                        Log.d("printerStatus", "error");
                        // Shows the raw status code, for example "-error:04", unlike
                        // returnTscPrinterInfo, which turns codes into text.
                        alreadyConnectionTextView.setText("-error:" + printerStatus);
                        noConnectoinView.setBackgroundColor(getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));

                        if (printerName != null && ! printerName.isEmpty()) {
                            restartForPrinterButton.setVisibility(View.VISIBLE);
                            calibrateForLabelButton.setVisibility(View.VISIBLE);
                        } else {
                            restartForPrinterButton.setVisibility(View.INVISIBLE);
                            calibrateForLabelButton.setVisibility(View.GONE);
                        }
                    }
                });
            }).start();
        } else {
            // With no name there is no thread, and the bar is painted directly on the calling
            // thread.
            alreadyConnectionTextView.setText("-");
            noConnectoinView.setBackgroundColor(getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
        }
    }

    private void printerMonitoring() {
        if (discoveryAndCheckConnectionUtils != null) {
            discoveryAndCheckConnectionUtils.onDestroy();
        }

        discoveryAndCheckConnectionUtils = new PrinterDiscoveryAndCheckConnectionUtils(this, this, alreadyConnectionTextView, noConnectoinView);
        discoveryAndCheckConnectionUtils.checkAndDisplayConnection();
    }


    @Override
    public void onPtrReceive(Printer printer, int i, PrinterStatusInfo printerStatusInfo, String s) {
        Log.d("hello", "hello");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens this app's details page in system settings as a new task, so the user can grant
        // the permissions by hand.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        if (requestCode == REQUEST_CODE) {
            boolean isSuccess = true;
            // A denial with "don't ask again" set (rationale false) sends the user to the app
            // settings page. That alert is the only one: the first such permission ends the call.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isSuccess = false;
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (showRequestPermission == false) {
                        AlertDialogUtils.showAlertDialog(this,
                                "Application need read and write permission to external storage for continue...", onClickListener);
                        return;
                    }
                }
            }
            // Reaching here means no permission hit the early return. An empty result array also
            // leaves isSuccess true and sets the flag, so the next onPostResume runs
            // afterPermission.
            if (isSuccess) {
                isPermissionsAllowed = true;
            } else {
                isPermissionsAllowed = false;
                AlertDialogUtils.showAlertDialog(this, "Application need read and write permission to external storage for continue...", onClickListener);
            }
        }
    }

    /**
     * With no saved brand code it adds the brand-selection fragment. With a brand code, all brand
     * files present and an English shop address saved, it adds HomeFragment. In any other case,
     * for example a brand code with a null address, it adds the brand-selection fragment.
     */
    void afterPermission() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);

        String brandCode = pref.getString(Config.BRAND, null);
        String brandAddressEng = pref.getString(Config.BRAND_SHOP_ADDRESS_EN, null);

        // Preferences are read first, but no fragment transaction is attempted on a finishing or
        // destroyed activity, nor on top of the screen that a recreated activity restored.
        if (this.isFinishing() || this.isDestroyed() || getSupportFragmentManager().findFragmentById(R.id.contentFrame) != null) {
            // We don't want to run anything.
            return;
        }


        if (brandCode == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    new AskBrandsFragmentSecondVersion(),
                    R.id.contentFrame, Config.ASK_BRAND_FRAGMENT_TAG);

        } else {
            //Judge if files exists.

            boolean isExists = verifyFiles();

            if (isExists && brandAddressEng != null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        new HomeFragment(),
                        R.id.contentFrame, Config.HOME_FRAGMENT_TAG);
            } else {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        new AskBrandsFragmentSecondVersion(),
                        R.id.contentFrame, Config.ASK_BRAND_FRAGMENT_TAG);
            }
        }

    }

    /**
     * Counts the successful reads, two per brand, and compares the count with twice the brand
     * count. A null brand list gives false; an empty list gives 0 == 0, so true.
     */
    boolean verifyFiles() {

        DatasUtils datasUtils = new DatasUtils(this);
        Brands brands = datasUtils.getBrandsDataFromLocal(false);
        boolean isExists = false;
        int checkNumber = 0;
        if (brands != null) {

            // Each brand is checked for two files, its data JSON and its members JSON, and each
            // one read without a null adds one to the count.
            for (Brand brand : brands.getBrand()) {
                FileUtils fileUtils = new FileUtils(MainActivityForFinal.this);

                if (fileUtils.readDatasJsonStringFromFile(brand.getBrandCode()) != null) {
                    checkNumber += 1;
                }
                if (fileUtils.readMembersJsonStringFromFile(brand.getBrandCode()) != null) {
                    checkNumber += 1;
                }
            }
            // Example: 3 brands with one members file missing gives 5, which is not 6, so the
            // result is false.
            if ((brands.getBrand().size() * 2) == checkNumber) {
                isExists = true;
            }
        }
        return isExists;
    }


    private void checkPermission() {
        List<String> wantedPermissions = new ArrayList<>();

        // Storage permissions are asked for only below API 33 (TIRAMISU); coarse location is
        // always asked for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            wantedPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            wantedPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        wantedPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> missingPermissions = new ArrayList<>();
        for (String permission : wantedPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        // Only the missing permissions are requested; the answer comes back through
        // onRequestPermissionsResult with REQUEST_CODE.
        if (!missingPermissions.isEmpty()) {
            String[] permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        } else {
            // With everything already granted, the first onPostResume goes straight on to
            // afterPermission.
            isPermissionsAllowed = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to an empty string, which printerProcess shows as "-" with the disconnected
        // colour.
        String printerName = pref.getString(Config.TSC_PRINTER_TARGET, "");

        printerProcess(printerName);

    }


    @Override
    protected void onDestroy() {
        // Releases the discovery helper and the EventBus registration made in onCreate.
        super.onDestroy();
        if (discoveryAndCheckConnectionUtils != null) {
            discoveryAndCheckConnectionUtils.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }


    public void setHeaderLoginUserName() {
        GetLabel getLabel = new GetLabel(this);
        String labelText = getLabel.getLabelWithKey("Main.AlreadyLogin");
        DatasUtils datasUtils = new DatasUtils(this);
        String userName = null;

        // getCurrentUser is called twice, once for the null check and once to read the name.
        if (datasUtils.getCurrentUser() != null) {
            userName = datasUtils.getCurrentUser().getName();
        }

        if (userName != null) {

            // English takes an ASCII colon and other languages a full-width one; the result is
            // label, colon, space, name. With no user only the label is shown.
            if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
                labelText += ":";
            } else {
                labelText += "：";
            }

            loginedInUserNameTV.setText(labelText + " " + userName);
        } else {
            loginedInUserNameTV.setText(labelText);
        }
    }

    public void setVersionString(GetLabel getLabel) {

        // The localised label, then a space, then BuildConfig.VERSION_NAME.
        String versionString = getLabel.getLabelWithKey("version.versionString") + " " + BuildConfig.VERSION_NAME;
        versionStringTV.setText(versionString);
    }

    public void setHeaderTodayDate() {
        // Two-digit day and month and a four-digit year, joined by slashes, in the default locale;
        // a new formatter is made on each call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        todayDateTV.setText(simpleDateFormat.format(new Date(System.currentTimeMillis())));
    }


    public void setHeaderImageView(boolean shouldShow) {
        DatasUtils datasUtils = new DatasUtils(this);
        if (shouldShow == true) {
            FileUtils fileUtils = new FileUtils(this);
            // Needs a current brand, because getCurrentBrand() is dereferenced; false hides the
            // logo with GONE, so it takes no space.
            headerImageView.setImageBitmap(fileUtils.getLargeBrandLogo(datasUtils.getCurrentBrand().getBrandCode()));
            headerImageView.setVisibility(View.VISIBLE);
        } else {
            headerImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The casts rely on the fragments stored under these tags being of these types.
        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(Config.HOME_FRAGMENT_TAG);
        AskBrandsFragmentSecondVersion askBrandsFragmentSecondVersion = (AskBrandsFragmentSecondVersion) getSupportFragmentManager().findFragmentByTag(Config.ASK_BRAND_FRAGMENT_TAG);
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(Config.LOGIN_FRAGMENT_TAG);
        // When the home or brand-selection screen is visible, Back closes the activity instead of
        // popping the back stack.
        if (homeFragment != null && homeFragment.isVisible()) {
            finish();
        } else if (askBrandsFragmentSecondVersion != null && askBrandsFragmentSecondVersion.isVisible()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public ExtraButtonCallI getExtraButtonCallI() {
        return extraButtonCallI;
    }

    public void setExtraButtonCallI(ExtraButtonCallI extraButtonCallI) {
        this.extraButtonCallI = extraButtonCallI;
    }


    public void setLabel() {
        GetLabel getLabel = new GetLabel(MainActivityForFinal.this);
        setVersionString(getLabel);

        // The reconnect text comes from the label table, while the restart and calibrate texts are
        // fixed strings for each language.
        reconnectionForPrinterButton.setText(getLabel.getLabelWithKey("Main.PleaseSelectPrinter"));

        if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
            restartForPrinterButton.setText("Restart Printer");
            calibrateForLabelButton.setText("calibrate Paper");
        } else {
            restartForPrinterButton.setText("重新啟動列印機");
            calibrateForLabelButton.setText("紙張校正");

        }
    }


    @Override
    public void returnTscPrinterInfo(String printerName) {

        TSCSDK tscInstance = new TSCSDK();

        // An empty name clears the bar to "-", hides the restart button (INVISIBLE) and removes
        // the calibrate button (GONE).
        if (printerName.isEmpty()) {
            alreadyConnectionTextView.setText("-");
            noConnectoinView.setBackgroundColor(getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
            restartForPrinterButton.setVisibility(View.INVISIBLE);
            calibrateForLabelButton.setVisibility(View.GONE);
        } else {
            Logger.d("target: " + printerName);
            tscInstance.openport(printerName, 9100);

            String printerStatus = tscInstance.printerstatus();

            if (printerStatus.equals("00")) {
                alreadyConnectionTextView.setText(printerName);
                noConnectoinView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
            } else{
                String errorMessage = "OTHER ERROR";

                // Asks the printer for its status a second time, so the message shows this second
                // reading. Example: "0C" gives "OUT OF RIBBON AND OUT OF PAPER", and any code not
                // listed keeps "OTHER ERROR".
                switch (tscInstance.printerstatus()) {
                    case "01":
                        errorMessage = "HEAD OPENED";
                        break;
                    case "02":
                        errorMessage = "PAPER JAM";
                        break;
                    case "03":
                        errorMessage = "PARER JAM AND HEAD OPENED";
                        break;
                    case "04":
                        errorMessage = "OUT OF PAPER";
                        break;
                    case "05":
                        errorMessage = "OUT OF PAPER AND HEAD OPENED";
                        break;
                    case "08":
                        errorMessage = "OUT OF RIBBON";
                        break;
                    case "09":
                        errorMessage = "OUT OF RIBBON AND HEAD OPENED";
                        break;
                    case "0A":
                        errorMessage = "OUT OF RIBBON AND PAPER JAM";
                        break;
                    case "0B":
                        errorMessage = "OUT OF RIBBON AND PAPER JAM AND HEAD OPENED";
                        break;
                    case "0C":
                        errorMessage = "OUT OF RIBBON AND OUT OF PAPER";
                        break;
                    case "0D":
                        errorMessage = "OUT OF RIBBON AND OUT OF PAPER AND HEAD OPENED";
                        break;
                    case "10":
                        errorMessage = "PRINTER PAUSE";
                        break;
                    case "20":
                        errorMessage = "PRINTER PRINTING";
                        break;

                }

                Log.d("printerStatus", "gothere");
                alreadyConnectionTextView.setText("-error:" + errorMessage);
                noConnectoinView.setBackgroundColor(getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
            }
            // For any non-empty name, both buttons are shown after the port closes, whether or not
            // the status was "00".
            tscInstance.closeport(1000);
            restartForPrinterButton.setVisibility(View.VISIBLE);
            calibrateForLabelButton.setVisibility(View.VISIBLE);
        }

    }


    private void refreshConnectionLayout(String errorMessage) {
        // Error text can arrive on a non-UI thread, through the POSTING subscriber or the
        // listener, so the views are changed through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                noConnectoinView.setBackgroundColor(getResources().getColor(R.color.status_bar_color_when_disconnected_main_page));
                alreadyConnectionTextView.setText("-error:" + errorMessage);
            }
        });
    }

    @Override
    public void onErrorStatusReturn(String errorMessage) {


        // The listener and the EventBus subscriber both end up here.
        refreshConnectionLayout(errorMessage);

    }

    /**
     * POSTING delivers on the poster's thread, which is why the handling goes on to
     * refreshConnectionLayout.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(TscInstance.Event.getErrorMessage event) {

        Logger.d("Received");

        String errorMessage = event.getErrorMessage();

        onErrorStatusReturn(errorMessage);


    }


}
