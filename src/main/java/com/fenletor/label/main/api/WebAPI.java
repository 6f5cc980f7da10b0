/*
 * Builds the OkHttp client and the Retrofit instance that turn RestfulServices into a working HTTP
 * service, and hands that service out through getService. All setup runs in the constructor in
 * this order: interceptors, an optional TLS 1.2 setup for API levels 19 and 20, timeouts, full
 * body logging, then the Retrofit build. Every endpoint is a POST to Service.ashx, with the
 * operation chosen by the action query parameter, and replies pass through the Gson converter.
 */
package com.fenletor.label.main.api;

import android.os.Build;
import android.util.Log;

import com.google.gson.JsonObject;
import com.fenletor.label.main.model.status_only_model.Status;
import com.fenletor.label.main.model.version.Version;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class WebAPI {
    /**
     * Built in the constructor. getService returns this same proxy on every call.
     */
    RestfulServices service;

    /**
     * Used for both the connect and read timeouts. The write timeout keeps OkHttp's default.
     */
    final int TIMEOUT_SECONDS = 120;

    public WebAPI() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request authRequest = original.newBuilder()
                        .build();
                return chain.proceed(authRequest);
            }
        });

        // Android 4.4 devices need TLS 1.2 enabled explicitly
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Passing null for all three arguments makes init use the platform's default key
                // managers, trust managers and random source.
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                builder.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                // OkHttp tries these specs in list order: modern ciphers on TLS 1.2 first, then
                // the broader compatible set. CLEARTEXT lets plain http URLs through.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                builder.connectionSpecs(specs);
            } catch (Exception e) {
                // If any step throws, the error is logged and the builder keeps whatever settings
                // were applied before the throw, so construction still succeeds.
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e);
            }
        }

        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // Application interceptors run in the order they were added, so this logger runs second.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        builder.followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);

        Retrofit retrofit = retrofitBuilder.build();

        service = retrofit.create(WebAPI.RestfulServices.class);

    }

    public RestfulServices getService() {
        return service;
    }

    public interface RestfulServices {
        @POST("Service.ashx?action=Brand")
        Call<JsonObject> getBrands();

        @POST("Service.ashx?action=Label")
        Call<JsonObject> getLabels();

        @FormUrlEncoded
        @POST("Service.ashx?action=LoginMember")
        Call<JsonObject> getBrandMember(@Field("brand") String brandName);

        @FormUrlEncoded
        @POST("Service.ashx?action=PrintLabelData")
        Call<JsonObject> getPrintLabelData(@Field("brand") String brand);

        @FormUrlEncoded
        @POST("Service.ashx?action=SubmitPrintLog")
        Call<JsonObject> sendPrintLogToServer(@Field("brand") String brand, @Field("Data") String printLogData);

        @FormUrlEncoded
        @POST("Service.ashx?action=SubmitFamous")
        Call<Status> setFavouriteData(@Field("Data") String data);

        @POST("Service.ashx?action=GetVersion")
        Call<Version> getVersion();


    }
}
