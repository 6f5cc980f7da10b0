/*
 * Fetches brands, labels, per-brand data and member lists through CallApi, stores the raw JSON
 * through FileUtils and reports the outcome to an AfterActionWithStatus callback; it also
 * downloads brand logos. A response counts as good only when the request succeeds and its parsed
 * status is 0. One ProgressDialog field is shared by every call on an instance, and the first
 * callback to finish dismisses it for all of them.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenletor.label.main.api.CallApi;
import com.fenletor.label.main.api.WebAPIDelegate;
import com.fenletor.label.main.model.Labels.Labels;
import com.fenletor.label.main.model.brands.Brand;
import com.fenletor.label.main.model.brands.Brands;
import com.fenletor.label.main.model.datas.Datas;
import com.fenletor.label.main.model.members.Members;
import com.fenletor.label.main.ui.Language.GetLabel;
import com.fenletor.label.main.ui.brands.Interfaces.AfterAction;
import com.fenletor.label.main.ui.brands.Interfaces.AfterActionWithStatus;

public class DownloadUtils {
    Activity activity;
    ProgressDialog dialog;

    /**
     * Its error flag and message are shared state: the logo methods reset them before each pass
     * and read them afterwards, while the API callbacks create fresh FileUtils instances instead.
     */
    private final FileUtils fileUtils;
    private final DatasUtils datasUtils;

    public DownloadUtils(Activity activity) {
        this.activity = activity;
        fileUtils = new FileUtils(this.activity);
        datasUtils = new DatasUtils(this.activity);
    }

    /**
     * Opens the progress dialog only when asked and none is showing, but sends the request either
     * way. The callback stores the response under selected_brand and reports true only for status
     * 0; a failed or null response reports false and leaves the stored file alone.
     */
    public void downloadUpToDateFoodMaterialData(String selected_brand, AfterActionWithStatus afterActionWithStatus, boolean showProgressDialog) {
        final GetLabel getLabel = new GetLabel(getActivity());
        if (showProgressDialog) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = ProgressDialog.show(getActivity(), "", getLabel.getLabelWithKey("Network.DownloadingMessage"), true);
            }
        }
        CallApi.callGetLabelData(selected_brand, new WebAPIDelegate<JsonObject>() {
            @Override
            public void run(JsonObject object, boolean success) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (success && object != null) {
                    Datas datas = new Gson().fromJson(object.toString(), Datas.class);
                    if (datas.getStatus() == 0) {
                        FileUtils fileUtils = new FileUtils(getActivity());
                        fileUtils.writeDatasJsonStringToFile(selected_brand, object.toString());
                        afterActionWithStatus.delegate(true);
                    } else {
                        afterActionWithStatus.delegate(false);
                    }
                } else {
                    afterActionWithStatus.delegate(false);
                }
            }
        });
    }

    /**
     * Same flow for the member list; the file it writes, keyed by brand code, is the one
     * DatasUtils reads to resolve users.
     */
    public void downloadMemberData(String selected_brand, AfterActionWithStatus afterActionWithStatus, boolean showProgressDialog) {
        final GetLabel getLabel = new GetLabel(activity);
        if (showProgressDialog) {
            if (dialog == null || !dialog.isShowing()) {
                dialog = ProgressDialog.show(getActivity(), "", getLabel.getLabelWithKey("Network.DownloadingMessage"), true);
            }
        }
        CallApi.callGetBrandMembers(selected_brand, new WebAPIDelegate<JsonObject>() {
            @Override
            public void run(JsonObject object, boolean success) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (success && object != null) {
                    Members members = new Gson().fromJson(object.toString(), Members.class);
                    if (members.getStatus() == 0) {
                        FileUtils fileUtils = new FileUtils(getActivity());
                        fileUtils.writeMembersJsonStringToFile(selected_brand, object.toString());
                        afterActionWithStatus.delegate(true);
                    } else {
                        afterActionWithStatus.delegate(false);
                    }
                } else {
                    afterActionWithStatus.delegate(false);
                }
            }
        });
    }

    /**
     * Downloads every small logo, saves that pass's error flag, then resets it and downloads every
     * large logo. The status is true only if neither pass failed, and afterTheActionWithSucceeded
     * runs after it only then; an empty brand list succeeds. The flag is read right after the
     * loops, so this relies on the download calls recording any error before they return.
     */
    public void downloadSmallAndLargeBrandLogo(Brands brands, final AfterActionWithStatus afterActionWithStatus, final AfterAction afterTheActionWithSucceeded) {
        fileUtils.setErrorMessage("");
        fileUtils.setHasError(false);
        for (Brand brand : brands.getBrand()) {
            fileUtils.downloadSmallBrandLogoFile(brand.getBrandCode(), brand.getBrandLogoSmall());
        }
        // Saved here because the reset before the large pass would otherwise erase a small-logo
        // failure.
        boolean hasError = fileUtils.isHasError();
        fileUtils.setErrorMessage("");
        fileUtils.setHasError(false);
        for (Brand brand : brands.getBrand()) {
            fileUtils.downloadLargeBrandLogoFile(brand.getBrandCode(), brand.getBrandLogoLarge());
        }
        if (!fileUtils.isHasError() && !hasError) {
            afterActionWithStatus.delegate(true);
            afterTheActionWithSucceeded.delegateWithSuccessful();
        } else {
            afterActionWithStatus.delegate(false);
        }

    }

    /**
     * Re-reads the stored brand list and downloads each brand's large logo, showing an alert for
     * each failed brand instead of stopping. Alerts go through runOnUiThread, so this can be
     * called off the UI thread.
     */
    public void downloadLargeBrandLogo(String brandCode) {
        fileUtils.setErrorMessage("");
        fileUtils.setHasError(false);
        String brandsDataJsonString = fileUtils.readBrandsJsonStringFromFile();
        if (fileUtils.isHasError()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialogUtils.showAlertDialog(getActivity(), fileUtils.getErrorMessage());
                }
            });
        } else {
            if (brandsDataJsonString != null && brandsDataJsonString.length() > 0) {
                Brands brands = new Gson().fromJson(
                        brandsDataJsonString, Brands.class);
                for (Brand brand : brands.getBrand()) {
                    // Reset for each brand so an alert reflects only that brand's failure.
                    fileUtils.setErrorMessage("");
                    fileUtils.setHasError(false);
                    fileUtils.downloadLargeBrandLogoFile(brand.getBrandCode(), brand.getBrandLogoLarge());
                    if (fileUtils.isHasError()) {
                        // Kept now: the next brand clears the shared message before the alert shows.
                        final String errorMessage = fileUtils.getErrorMessage();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialogUtils.showAlertDialog(getActivity(), errorMessage);
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * Unlike the data and member downloads, the request is sent only when no progress dialog is
     * showing; a call made while one is up does nothing, and its callback never fires. On status 0
     * the JSON is written, and the result reports whether the write set the error flag.
     */
    public void downloadBrands(final AfterActionWithStatus afterActionWithStatus) {
        final GetLabel getLabel = new GetLabel(getActivity());
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(getActivity(), "", getLabel.getLabelWithKey("Network.DownloadingMessage"), true);
            CallApi.callGetBrands(new WebAPIDelegate<JsonObject>() {
                @Override
                public void run(JsonObject object, boolean success) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (success) {
                        Brands brands = new Gson().fromJson(object.toString(), Brands.class);
                        if (brands.getStatus() == 0) {
                            FileUtils fileUtils = new FileUtils(getActivity());
                            fileUtils.writeBrandsJsonStringToFile(object.toString());
                            if (fileUtils.isHasError()) {
                                afterActionWithStatus.delegate(false);
                            } else {
                                afterActionWithStatus.delegate(true);
                            }
                        } else {
                            afterActionWithStatus.delegate(false);
                        }
                    } else {
                        afterActionWithStatus.delegate(false);
                    }
                }
            });
        }
    }

    /**
     * Mirrors downloadBrands for the label list, with the same skip-while-busy rule and write
     * check.
     */
    public void downloadLabels(final AfterActionWithStatus afterActionWithStatus) {
        final GetLabel getLabel = new GetLabel(getActivity());
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(getActivity(), "", getLabel.getLabelWithKey("Network.DownloadingMessage"), true);
            CallApi.callGetLabels(new WebAPIDelegate<JsonObject>() {
                @Override
                public void run(JsonObject object, boolean success) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (success) {
                        Labels labels = new Gson().fromJson(object.toString(), Labels.class);
                        if (labels.getStatus() == 0) {
                            FileUtils fileUtils = new FileUtils(getActivity());
                            fileUtils.writeLabelsJsonStringToFile(object.toString());
                            if (fileUtils.isHasError()) {
                                afterActionWithStatus.delegate(false);
                            } else {
                                afterActionWithStatus.delegate(true);
                            }
                        } else {
                            afterActionWithStatus.delegate(false);
                        }
                    } else {
                        afterActionWithStatus.delegate(false);
                    }
                }
            });
        }
    }

    /**
     * Activity the callbacks use for dialogs, file access and UI-thread alerts.
     */
    public Activity getActivity() {
        return activity;
    }
}
