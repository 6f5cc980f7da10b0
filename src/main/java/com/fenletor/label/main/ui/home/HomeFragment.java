/*
 * Builds the home screen of the label app, with the selected shop, the brand logo and buttons that
 * swap other fragments into the content frame. onCreateView reads the saved shop details from
 * default shared preferences, opens the ObjectBox box of print logs and finds the current brand
 * code, which the logo, the uploads and the food data download all use. The reselect-brand and
 * re-login buttons clear saved preferences before going to brand selection. The upload button
 * sends print logs and favourite data in two parallel calls that share a pending count and a
 * message. onResume checks the server for a newer app version on every launch but the first.
 */
package com.fenletor.label.main.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenletor.label.R;
import com.fenletor.label.main.api.CallApi;
import com.fenletor.label.main.api.WebAPIDelegate;
import com.fenletor.label.main.common.AppDelegate;
import com.fenletor.label.main.common.printer.PrinterInstance;
import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.model.status_only_model.Status;
import com.fenletor.label.main.model.upload.Upload;
import com.fenletor.label.main.ui.FoodEnquiry.FoodEnquiryFragment;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.Printing.PrintingFragment;
import com.fenletor.label.main.ui.SetLabelFragment;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;
import com.fenletor.label.main.ui.brands.Interfaces.AfterActionWithStatus;
import com.fenletor.label.main.ui.emptyprint.EmptyPrintFragment;
import com.fenletor.label.main.ui.favourite.ChangeFavouriteFragment;
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog;
import com.fenletor.label.main.ui.favourite.model.PrintLabelItemLog_;
import com.fenletor.label.main.utils.ActivityUtils;
import com.fenletor.label.main.utils.AlertDialogUtils;
import com.fenletor.label.main.utils.DatasUtils;
import com.fenletor.label.main.utils.DownloadUtils;
import com.fenletor.label.main.utils.FileUtils;
import com.fenletor.label.main.utils.SyncFavouriteListUtils;
import com.fenletor.label.main.utils.UpdateApp;
import com.fenletor.label.main.utils.Utils;
import com.fenletor.label.main.utils.VersionUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class HomeFragment extends SetLabelFragment {
    private ImageView logoHome;
    private TextView shopAddressTV;
    /**
     * Read from preferences in onCreateView and joined in setLabel into the code-and-name line
     * shown for the shop.
     */
    private String shopNameTc, shopNameEn, shopCode;
    private FileUtils fileUtils;
    private SharedPreferences preferences;
    private DownloadUtils downloadUtils;
    private DatasUtils datasUtils;
    /**
     * Stays null when no current brand exists; used for the logo, the print log query and the food
     * material download.
     */
    String brandCode;
    BoxStore boxStore;
    Box<PrintLabelItemLog> box;
    PrinterInstance.PrintJobListener printJobListener;
    /**
     * Progress dialog shared by upLoad and both of its callbacks, which dismiss it once both calls
     * have answered.
     */
    ProgressDialog dialog;
    int id = 0;
    /**
     * Number of upload callbacks still pending: set to 2 in upLoad, and each callback lowers it by
     * one.
     */
    private int uploadCount = 0;
    /**
     * Result lines from both upload callbacks, one per call, shown together once the pending count
     * reaches zero.
     */
    private String uploadMessage = "";

    private TextView alreadySelectedPrompt;
    private TextView printingPrompt;
    private TextView emptyPrintPrompt;
    private TextView enquiryPrompt;
    private TextView favouriteListPrompt;
    private TextView reSelectBrandsPrompt;
    private TextView reLoginPrompt;
    private TextView uploadPrompt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homePage = inflater.inflate(R.layout.final_home, null);
        View selectFoodAndPrintButton = homePage.findViewById(R.id.select_food_and_print_home_page);
        View queryButton = homePage.findViewById(R.id.query_button_home_page);
        View favouriteButton = homePage.findViewById(R.id.favourite_button_home_page);
        View reSelectBrandButton = homePage.findViewById(R.id.reselect_brand_button_home_page);
        View reLoginButton = homePage.findViewById(R.id.re_login_button_home_page);
        View emptyLabelPrintButton = homePage.findViewById(R.id.button_empty_label_print_home_page);
        View upLoadBtn = homePage.findViewById(R.id.upload_print_log_button);
        shopAddressTV = homePage.findViewById(R.id.already_selected_location_home_page);
        // The address shown here is replaced by the shop code and name when setLabel runs at the
        // end of this method.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        shopCode = preferences.getString(Config.BRAND_SHOP_CODE, "");
        shopNameEn = preferences.getString(Config.BRAND_SHOP_NAME_EN, "");
        shopNameTc = preferences.getString(Config.BRAND_SHOP_NAME_TC, "");
        shopAddressTV.setText(preferences.getString(Config.BRAND_SHOP_ADDRESS_EN, ""));

        // The application object must be an AppDelegate, since the ObjectBox store is taken from
        // it.
        boxStore = ((AppDelegate) getActivity().getApplication()).getBoxStore();
        box = boxStore.boxFor(PrintLabelItemLog.class);
        selectFoodAndPrintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        new PrintingFragment(), R.id.contentFrame);
            }
        });
        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        new FoodEnquiryFragment(), R.id.contentFrame);
            }
        });
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        ChangeFavouriteFragment.newInstance(), R.id.contentFrame);
            }
        });
        reSelectBrandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the saved brand, so the login stays; the header is refreshed before
                // brand selection opens under its tag.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString(Config.BRAND, null);
                editor.apply();
                ((MainActivityForFinal) getActivity()).setHeaderLoginUserName();
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        new AskBrandsFragmentSecondVersion(), R.id.contentFrame, "", Config.ASK_BRAND_FRAGMENT_TAG);
            }
        });
        reLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the login, the user name and the password, and sets the member id to -1,
                // then goes to the same brand selection screen as the reselect button.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
                editor.putString(Config.LOGIN, null);
                editor.putLong(Config.CURRENT_MEMBER, -1);
                editor.putString(Config.USER_NAME, null);
                editor.putString(Config.USER_PASSWORD, null);
                editor.apply();
                ((MainActivityForFinal) getActivity()).setHeaderLoginUserName();
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        new AskBrandsFragmentSecondVersion(), R.id.contentFrame, "", Config.ASK_BRAND_FRAGMENT_TAG);
            }
        });

        upLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoad();
            }
        });

        emptyLabelPrintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.changeFragmentTo(getActivity().getSupportFragmentManager(),
                        EmptyPrintFragment.newInstance(), R.id.contentFrame);
            }
        });

        ((MainActivityForFinal) getActivity()).setHeaderTodayDate();
        ((MainActivityForFinal) getActivity()).setHeaderLoginUserName();
        logoHome = homePage.findViewById(R.id.logo_home_page);
        datasUtils = new DatasUtils(getContext());

        // Without a current brand, brandCode stays null and the logo, the upload query and the
        // sync all get null.
        if (datasUtils.getCurrentBrand() != null) {
            brandCode = datasUtils.getCurrentBrand().getBrandCode();
        }

        fileUtils = new FileUtils(getContext());
        // A local final copy lets the anonymous listener below capture it; the field of the same
        // name is assigned only in checkNewVersion.
        final DownloadUtils downloadUtils = new DownloadUtils(getActivity());

        Button syncFoodMaterial = homePage.findViewById(R.id.sync_food_material_home_page);
        // The button is hidden; its listener downloads current food material data for the brand
        // only when online, and ignores the status it gets back.
        syncFoodMaterial.setVisibility(View.GONE);
        syncFoodMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isOnline(getActivity())) {
                    downloadUtils.downloadUpToDateFoodMaterialData(brandCode, new AfterActionWithStatus() {
                        @Override
                        public void delegate(boolean status) {
                        }
                    }, true);
                }
            }
        });
        ((MainActivityForFinal) getActivity()).showLanguageButton();
        ((MainActivityForFinal) getActivity()).hideExtraButton();
        ((MainActivityForFinal) getActivity()).setHeaderImageView(true);
        alreadySelectedPrompt = homePage.findViewById(R.id.label_already_selected_home_page);
        printingPrompt = homePage.findViewById(R.id.printing_prompt_home_page);
        enquiryPrompt = homePage.findViewById(R.id.enquiry_prompt_home_page);
        favouriteListPrompt = homePage.findViewById(R.id.favourite_list_prompt_home_page);
        reSelectBrandsPrompt = homePage.findViewById(R.id.re_select_brand_prompt_home_page);
        reLoginPrompt = homePage.findViewById(R.id.re_login_prompt_home_page);
        uploadPrompt = homePage.findViewById(R.id.upload_print_log_prompt_home_page);
        emptyPrintPrompt = homePage.findViewById(R.id.textview_empty_label_print_home_page);
        // Must run after every prompt view above has been found, because setLabel writes text into
        // each of them.
        setLabel();
        return homePage;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivityForFinal) getActivity()).hideLanguageButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // fileUtils and brandCode are set in onCreateView, which runs before onResume, so the logo
        // follows the current brand.
        logoHome.setImageBitmap(fileUtils.getSmallBrandLogo(brandCode));
        // On the first resume after a fresh install only the flag is saved; every later resume, in
        // this or any later session, runs the version check.
        if (isNotFirstTimeOpenApp()) {
            checkNewVersion();
        } else {
            saveNotFirstTimeOpenApp();
        }
    }

    /**
     * Shows a progress dialog, then sends this brand's print logs and the favourite list changes
     * at the same time. The dialog closes and a summary shows only after both callbacks have run.
     */
    void upLoad() {
        GetLabel getLabel = new GetLabel(getContext());
        // Reuses a dialog that is already showing, so pressing the button twice does not stack two
        // spinners.
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(getContext(), "", getLabel.getLabelWithKey("Upload.UploadingMessage"), true);
        }
        final SyncFavouriteListUtils syncFavouriteListUtils = new SyncFavouriteListUtils(getActivity());
        // Matches the brand code case-sensitively; keeping this list lets a successful upload
        // remove exactly the logs it sent and not logs written after the query.
        final List<PrintLabelItemLog> printLabelItemLogList = box.query().equal(PrintLabelItemLog_.brandCode,
                brandCode, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find();
        // two uploads run in parallel; the summary is shown once both have answered
        uploadCount = 2;
        uploadMessage = "";
        // The matching logs are sent as one JSON array made with Gson.
        String jsonString=new Gson().toJson(printLabelItemLogList);
        CallApi.callSendPrintLogToServer(brandCode, jsonString, new WebAPIDelegate<Upload>() {
            @Override
            public void run(Upload object, boolean isSuccessful) {
                // Counting down before the check lets whichever callback comes second close the
                // dialog. For example, logs succeed first (count 1, one line), then favourites
                // fail (count 0), so the dialog closes with both lines.
                uploadCount--;
                if (isSuccessful) {
                    uploadMessage += getLabel.getLabelWithKey("Upload.SuccessfulMessage") + "\n";
                    // Logs are deleted only after a successful upload; a failed one keeps them in
                    // the box for the next try.
                    box.remove(printLabelItemLogList);
                } else {
                    uploadMessage += getLabel.getLabelWithKey("Upload.UnSuccessfulMessage") + "\n";
                }
                // If the progress dialog is no longer showing when the count hits zero, no summary
                // appears.
                if (dialog != null && dialog.isShowing() && uploadCount == 0) {
                    dialog.dismiss();
                    AlertDialogUtils.showAlertDialog(getContext(), uploadMessage);
                }
            }
        });


        // Runs first on the same SyncFavouriteListUtils, before its changed items are taken as the
        // favourite upload payload.
        syncFavouriteListUtils.renderCurrentShopLocalDBItem();
        CallApi.callSendFavouriteData(syncFavouriteListUtils.addDeleteItemsFromDownloadedVersion(), new WebAPIDelegate<Status>() {
            @Override
            public void run(Status object, boolean isSuccessful) {
                // Shares the counter and message with the print log callback, so the result order
                // depends on which call answers first.
                uploadCount--;
                if (isSuccessful) {
                    uploadMessage += getLabel.getLabelWithKey("Upload.UploadFavouriteListSuccessful") + "\n";
                } else {
                    uploadMessage += getLabel.getLabelWithKey("Upload.UploadFavouriteListUnSuccessful") + "\n";
                }
                if (dialog != null && dialog.isShowing() && uploadCount == 0) {
                    dialog.dismiss();
                    AlertDialogUtils.showAlertDialog(getContext(), uploadMessage);
                }
            }
        });
    }

    @Override
    public void setLabel() {
        GetLabel getLabel = new GetLabel(getContext());
        alreadySelectedPrompt.setText(getLabel.getLabelWithKey("Printing.AlreadySelect"));
        printingPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.SelectFoodMaterialAndPrinting")));
        enquiryPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.EnquiryFoodMaterial")));
        favouriteListPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.FavouriteList")));
        reSelectBrandsPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.ReSelectBrand")));
        reLoginPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.LoginOtherAccount")));
        uploadPrompt.setText(Html.fromHtml(getLabel.getLabelWithKey("Home.UpLoadPrintingRecord")));
        // Any language other than English, compared without regard to case, gets the Chinese shop
        // name and prompt.
        if (getLabel.getLanguage().equalsIgnoreCase(Config.ENGLISH)) {
            shopAddressTV.setText(shopCode + " " + shopNameEn);
            emptyPrintPrompt.setText("Print Label Sample");
        } else {
            shopAddressTV.setText(shopCode + " " + shopNameTc);
            emptyPrintPrompt.setText("列印Label範本");
        }
    }

    /**
     * Shows a loading dialog that cannot be cancelled while the server version is compared. All
     * three delegate results dismiss it, and only a newer version leads to the install prompt.
     */
    public void downloadNewVersion() {
        final GetLabel getLabel = new GetLabel(getContext());
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getLabel.getLabelWithKey("loading"));
        progressDialog.setCancelable(false);
        progressDialog.show();
        VersionUtils versionUtils = new VersionUtils(new VersionUtils.CheckVersionDelegate() {
            @Override
            public void downloadNewApk(String apkLink) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showConfirmDownloadAndInstallApkDialog(apkLink);
            }

            @Override
            public void versionIsUpToDate() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void error() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // Started only after the delegate is in place, so whichever result comes back can close
        // the dialog.
        versionUtils.getVersionInServerAndCompare();
    }

    /**
     * Asks before installing; OK starts UpdateApp with the given link, and Cancel only closes the
     * dialog.
     */
    void showConfirmDownloadAndInstallApkDialog(final String downloadApkLink) {
        final GetLabel getLabel = new GetLabel(getContext());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(getLabel.getLabelWithKey("version.download_and_install_message"));
        dialogBuilder.setPositiveButton(getLabel.getLabelWithKey("ok"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new UpdateApp(getActivity(), downloadApkLink).execute(null, null, null);
            }
        });
        dialogBuilder.setNegativeButton(getLabel.getLabelWithKey("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Rebuilds both helpers each time; since downloadUtils was just created, whether the check
     * runs depends on fileUtils reporting no error.
     */
    void checkNewVersion() {
        downloadUtils = new DownloadUtils(getActivity());
        fileUtils = new FileUtils(getContext());
        if (!fileUtils.isHasError() && downloadUtils != null) {
            downloadNewVersion();
        }
    }

    /**
     * Defaults to false, so a fresh install with no saved flag counts as a first launch.
     */
    boolean isNotFirstTimeOpenApp() {
        return PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean(Config.NOT_FIRST_TIME_OPEN_APP, false);
    }

    void saveNotFirstTimeOpenApp() {
        // apply saves the flag in the background, so the next isNotFirstTimeOpenApp call in this
        // process already sees true.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        editor.putBoolean(Config.NOT_FIRST_TIME_OPEN_APP, true);
        editor.apply();
    }
}
