/*
 * Wraps each server endpoint in a static method that starts an asynchronous Retrofit request and
 * reports the outcome through a WebAPIDelegate. Each method builds a new WebAPI, takes its
 * service, enqueues the call, and calls run once from the callback, with either a reply and a
 * success flag or null and false. The brand, label, member and label-data calls pass back the raw
 * JsonObject and count any non-null body as success. The print-log, favourite and version calls
 * judge success by a status value of 0. The methods share no state, so they can be called in any
 * order.
 */
package com.fenletor.label.main.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenletor.label.main.model.status_only_model.Status;
import com.fenletor.label.main.model.upload.Upload;
import com.fenletor.label.main.model.version.Version;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallApi {
    private static final String TAG = CallApi.class.getSimpleName();

    public static void callGetBrands(final WebAPIDelegate<JsonObject> delegate)
    {
        // A new WebAPI, and with it a new HTTP client, is built for every request, so nothing is
        // reused between calls.
        Call<JsonObject> call = new WebAPI().getService().getBrands();

        // enqueue returns at once. On Android, Retrofit delivers onResponse or onFailure on the
        // main thread, so the delegate runs there and should not block.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Retrofit leaves body() null for non-2xx replies, so an HTTP error status reaches
                // the delegate as (null, false), just like a network failure.
                if (response.body() != null) {
                    // Success here means only that a body arrived. Its contents are not checked,
                    // so a JSON error reply sent with HTTP 200 still counts as success.
                    delegate.run(response.body(), true);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // onFailure also receives timeouts and replies the Gson converter cannot parse
                // into JsonObject.
                delegate.run(null, false);
            }

        });
    }

    public static void callGetLabels(final WebAPIDelegate<JsonObject> delegate)
    {
        Call<JsonObject> call = new WebAPI().getService().getLabels();

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    delegate.run(response.body(), true);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                delegate.run(null, false);
            }

        });
    }

    /**
     * The brand code is sent as the form field "brand" of the LoginMember action.
     */
    public static void callGetBrandMembers(String brand, final WebAPIDelegate<JsonObject> delegate)
    {
        Call<JsonObject> call = new WebAPI().getService().getBrandMember(brand);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    delegate.run(response.body(), true);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                delegate.run(null, false);
            }

        });
    }

    public static void callGetLabelData(String brand, final WebAPIDelegate<JsonObject> delegate)
    {
        Call<JsonObject> call = new WebAPI().getService().getPrintLabelData(brand);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    delegate.run(response.body(), true);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                delegate.run(null,false);
            }

        });
    }

    public static void callSendPrintLogToServer(String brand, String dataLog, final WebAPIDelegate<Upload> delegate)
    {
        // The reply arrives as a raw JsonObject and is mapped to Upload below, not by the
        // converter, which is why the delegate type differs from the call type.
        Call<JsonObject> call = new WebAPI().getService().sendPrintLogToServer(brand, dataLog);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.body() != null) {
                    Upload uploadStatus = new Gson().fromJson(response.body(), Upload.class);
                    if(uploadStatus != null){
                        // Example: a reply whose status is 0 gives run(upload, true). A status of
                        // 1 still hands over the parsed Upload, but with success false, so the
                        // caller can still read it.
                        delegate.run(uploadStatus, uploadStatus.getStatus()==0);
                    }else{
                        delegate.run(null, false);
                    }
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                delegate.run(null, false);
            }

        });

    }

    public static void callSendFavouriteData(String data, final WebAPIDelegate<Status> delegate)
    {
        // Here the Gson converter maps the reply straight into Status, with no JsonObject step.
        Call<Status> call = new WebAPI().getService().setFavouriteData(data);

        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.body() != null) {
                    delegate.run(response.body(), response.body().getStatus() == 0);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                delegate.run(null, false);
            }

        });
    }


    public static void callGetVersion(final WebAPIDelegate<Version> delegate)
    {
        Call<Version> call = new WebAPI().getService().getVersion();

        call.enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                if (response.body() != null) {
                    // Version follows the same status-0 rule as Status and Upload.
                    delegate.run(response.body(), response.body().getStatus() == 0);
                } else {
                    delegate.run(null, false);
                }
            }

            @Override
            public void onFailure(Call<Version> call, Throwable t) {
                delegate.run(null, false);
            }

        });
    }


}
