/*
 * Saves and loads JSON text and brand logo images as files in one app-local folder, which
 * getAppFile resolves under Config.APP_LOCAL_DIR inside getAppStorageDir. Each write first
 * recreates an empty file with createFile and then fills it with writeStringToFile, and a download
 * fills the recreated file from a URL. hasError and errorMessage hold the last failure, and every
 * write and download method does nothing while hasError is true. The flag is cleared by
 * setHasError(false), by a successful writeStringToFile, and by readFile except when closing
 * fails. Reads return null when the file cannot be opened.
 */
package com.fenletor.label.main.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.fenletor.label.main.core.Config;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class FileUtils {

    private Context context;
    /**
     * Stays set across calls, so one failed write blocks every later write and download until
     * something clears it.
     */
    private boolean hasError;
    private String errorMessage;

    public FileUtils(Context context) {
        this.context = context;
        this.hasError = false;
        this.errorMessage = "";
    }

    public String getBaseDir() {
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(this.context);
        // Falls back to the app storage folder if no directory was ever saved.
        return settings.getString(Config.APP_DIR, getAppStorageDir(this.context, "").getPath());
    }

    // creates the file, replacing any existing one
    private void createFile(String fileName) {
        File file = getAppFile(this.context, fileName);

        // If creation fails, hasError is set and the calling write method skips the write step.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                this.hasError = true;
                this.errorMessage = "create File for store json has error";
                e.printStackTrace();
            }


        } else {
            try {
                file.delete();
                file.createNewFile();
            } catch (IOException e) {
                this.hasError = true;
                this.errorMessage = "create File for store json has error";
                e.printStackTrace();
            }
        }
    }

    private String readFile(String fileName) {

        // Files are resolved the same way as in the write methods, so a name written by one is
        // read back by the other.
        File file = getAppFile(this.context, fileName);
        FileInputStream fileReader = null;
        String jsonStr = null;

        try {
            fileReader = new FileInputStream(file);
            // On success the stream is closed by convertStreamToString when it closes its reader.
            jsonStr = convertStreamToString(fileReader);
            this.hasError = false;
            this.errorMessage = "";
        } catch (IOException e) {
            this.hasError = false;
            this.errorMessage = "";
            // If the file could not be opened, the stream is still null and there is nothing to
            // close; the method then returns null.
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (IOException e1) {
                    this.hasError = true;
                    this.errorMessage = "file stream read and close error";
                    e1.printStackTrace();
                }
            }
        }

        return jsonStr;
    }

    /**
     * readLine strips each line ending, including "\r\n", and lines are rejoined with "\n" and no
     * trailing newline, so "a\r\nb\n" comes back as "a\nb".
     */
    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        StringBuilder sb = new StringBuilder();
        String line = null;
        Boolean firstLine = true;

        while ((line = reader.readLine()) != null)
            if (firstLine) {
                sb.append(line);
                firstLine = false;
            } else {
                sb.append("\n").append(line);
            }
        reader.close();
        return sb.toString();
    }


    private void writeStringToFile(String inputString, String fileName) {
        try {
            // FileOutputStream truncates the file anyway, so writing works even if createFile was
            // skipped.
            File file = getAppFile(this.context, fileName);
            // Written with the platform default charset, which matches how readFile decodes the
            // file. Both streams are closed on error too.
            try (FileOutputStream fileWriter = new FileOutputStream(file);
                 OutputStreamWriter dos = new OutputStreamWriter(fileWriter)) {
                dos.append(inputString);
            }
            this.hasError = false;
            this.errorMessage = "";

        } catch (FileNotFoundException e) {
            this.hasError = true;
            this.errorMessage = "file write error";
            e.printStackTrace();
        } catch (IOException ioe) {
            this.hasError = true;
            this.errorMessage = "file write error";
            ioe.printStackTrace();
        }
    }

    /**
     * brandCode is only a prefix of the file name, so each brand gets its own members file.
     */
    public void writeMembersJsonStringToFile(String brandCode, String json) {
        // The outer check means nothing is created once an earlier operation has failed, and the
        // inner check skips the write if creation just failed.
        if (!this.hasError) {
            this.createFile(brandCode+Config.MEMBERS_FILE_NAME);
            if (!this.hasError) {
                this.writeStringToFile(json, brandCode+Config.MEMBERS_FILE_NAME);
            }
        }
    }

    /**
     * Uses a fixed file name with no brand prefix, so there is a single brands file.
     */
    public void writeBrandsJsonStringToFile(String json) {
        if (!this.hasError) {
            this.createFile(Config.BRANDS_FILE_NAME);
            if (!this.hasError) {
                this.writeStringToFile(json, Config.BRANDS_FILE_NAME);
            }
        }
    }

    /**
     * Like the brands file, the labels file has one fixed name shared by all brands.
     */
    public void writeLabelsJsonStringToFile(String json) {
        if (!this.hasError) {
            this.createFile(Config.LABEL_FILENAME);
            if (!this.hasError) {
                this.writeStringToFile(json, Config.LABEL_FILENAME);
            }
        }
    }

    public void writeDatasJsonStringToFile(String brandCode, String json) {
        if (!this.hasError) {
            this.createFile(brandCode + Config.DATAS_FILE_NAME);
            if (!this.hasError) {
                this.writeStringToFile(json, brandCode + Config.DATAS_FILE_NAME);
            }
        }
    }

    public String readBrandsJsonStringFromFile() {
        return this.readFile(Config.BRANDS_FILE_NAME);
    }

    public String readLabelsJsonStringFromFile() {
        return this.readFile(Config.LABEL_FILENAME);
    }

    public String readMembersJsonStringFromFile(String brandCode) {
        return this.readFile(brandCode+Config.MEMBERS_FILE_NAME);
    }

    public String readDatasJsonStringFromFile(String brandCode) {
        return this.readFile(brandCode + Config.DATAS_FILE_NAME);
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * Callers use this to clear a failure before the write and download methods will run again.
     */
    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Recreates the target file, then copies the response into it in 8 KB chunks; both streams are
     * closed in the finally block even when the copy fails.
     */
    private void downloadImageFile(String urlString, String filename) {
        if (!this.hasError) {
            this.createFile(filename);
            if (!this.hasError) {
                try
                {
                    URL url = new URL(urlString);
                    URLConnection conn = url.openConnection();

                    InputStream stream = conn.getInputStream();

                    File file = getAppFile(this.context, filename);

                    DataOutputStream fos = new DataOutputStream(new FileOutputStream(file));
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        // read returns -1 at end of stream, and only the count it reports is
                        // written, so the last short chunk is not padded.
                        while ((read = stream.read(buffer)) != -1) {
                            fos.write(buffer, 0, read);
                        }
                        fos.flush();
                    } finally {
                        stream.close();
                        fos.close();
                    }
                }
                catch(FileNotFoundException e)
                {
                    // This catch comes before the IOException one because FileNotFoundException is
                    // a subclass; for HTTP URLs a 404 response is reported this way by
                    // getInputStream.
                    this.hasError = true;
                    this.errorMessage = "download file: file not found exception.";
                }
                catch (IOException e)
                {
                    this.hasError = true;
                    this.errorMessage = "download file: io exception";
                }
            }
        }
    }

    public void downloadSmallBrandLogoFile(String brandCode, String urlString) {
        this.downloadImageFile(urlString, brandCode+Config.SMALL_BRAND_LOGO_FILE_NAME);
    }

    public void downloadLargeBrandLogoFile(String brandCode, String urlString) {
        this.downloadImageFile(urlString, brandCode + Config.LARGE_BRAND_LOGO_FILENAME);
    }

    /**
     * Reads the file that downloadSmallBrandLogoFile wrote under the same brand-prefixed name.
     */
    public Bitmap getSmallBrandLogo(String brandCode) {
        return this.getImageBitmap(brandCode+Config.SMALL_BRAND_LOGO_FILE_NAME);
    }
    public Bitmap getLargeBrandLogo(String brandCode) {
        return this.getImageBitmap(brandCode + Config.LARGE_BRAND_LOGO_FILENAME);
    }

    /**
     * decodeFile returns null when the file is missing or cannot be decoded, so callers must
     * handle a null logo.
     */
    private Bitmap getImageBitmap(String fileName) {

        File file = getAppFile(this.context, fileName);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        return BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
    }

    // prefers external app storage, falling back to internal storage
    public static File getAppStorageDir(Context context, String dirName) {
        File file = null;
        // getExternalFilesDir returns null when external storage is not available, and the
        // internal files folder is used then.
        if (context.getExternalFilesDir(null) != null) {
            file = context.getExternalFilesDir(null);
        } else {
            file = context.getFilesDir();
        }

        file = new File(file, dirName);
        // If the folder cannot be created on the chosen storage, it is tried again under internal
        // storage; an empty dirName gives the storage root itself.
        if (!file.exists() && !file.mkdirs()) {
            file = new File(context.getFilesDir(), dirName );
            file.mkdirs();
        }

        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }

        return file;
    }

    public static File getAppFile(Context context, String fileName) {
        // Every name passed here ends up in the same APP_LOCAL_DIR folder, so names must be unique
        // across data files and logos.
        File dir = getAppStorageDir(context, Config.APP_LOCAL_DIR);
        File file = new File(dir, fileName);

        return file;
    }
}
