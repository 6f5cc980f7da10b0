/*
 * Downloads an APK from a given link into the public Downloads folder as update.apk on a
 * background thread, then opens it with an install intent. onPreExecute shows a non-cancelable
 * progress dialog on the UI thread. doInBackground streams the HTTP body to the file and returns
 * whether it finished. onPostExecute closes the dialog and starts the package installer only when
 * that result is true. The download step writes to downloadFileName and the install step reads it
 * back, so both depend on that name.
 */
package com.fenletor.label.main.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.fenletor.label.main.ui.Language.GetLabel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateApp extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    ProgressDialog progressDialog = null;
    private String downloadLink;
    /**
     * A fixed name, so each run replaces the previous download rather than adding a new file.
     */
    private String downloadFileName = "update.apk";
    private final GetLabel getLabel;

    public UpdateApp(Context context, String apkLink) {
        this.downloadLink = apkLink;
        this.context = context;
        this.getLabel = new GetLabel(this.context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(this.getLabel.getLabelWithKey("loading"));
        // Non-cancelable so the user cannot dismiss it while the download runs; only onPostExecute
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... arg0) {
        // Stays false unless the whole stream is copied; any exception, or a Downloads path that
        // is not an existing directory, returns false.
        boolean toReturn = false;
        try {
            URL url = new URL(downloadLink);

            HttpURLConnection c = (HttpURLConnection)url.openConnection();
            c.setRequestMethod("GET");
            c.connect();

            String PATH;

            PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());

            if (file.exists() && file.isDirectory()) {
                File outputFile = new File(PATH, downloadFileName);
                // An earlier update.apk is removed before the new copy is written.
                if(outputFile.exists()){
                    outputFile.delete();
                }

                try (FileOutputStream fos = new FileOutputStream(outputFile);
                     InputStream is = c.getInputStream()) {
                    // Copies the response in 1024-byte chunks until read returns -1 at end of
                    // stream; the finally block disconnects even when copying throws.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    c.disconnect();
                }

                toReturn = true;
            }
        } catch (Exception e) {
            Log.e("UpdateAPP", "Update error! " + e.getMessage());
        }
        return toReturn;
    }
    @Override
    protected void onPostExecute(Boolean result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Nothing to install when the download failed.
        if (!result) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try{
                File newFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + downloadFileName);

                Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", newFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            File filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            intent.setDataAndType(Uri.fromFile(new File(filePath, downloadFileName)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }
}
