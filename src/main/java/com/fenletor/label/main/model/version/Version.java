/*
 * Carries version data: the Android version string, its download path, a status code and a
 * message, each read from or written to the JSON key named in its SerializedName.
 */
package com.fenletor.label.main.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {
    private static final long serialVersionUID = 1617153253757516686L;

    @Expose
    @SerializedName("AndroidVersion")
    private String androidVersion;

    @Expose
    @SerializedName("AndroidDownloadPath")
    private String androidDownloadPath;

    /**
     * A boxed Long, so a reply without "Status" leaves null, and unboxing it into a long then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("Status")
    private Long status;

    @Expose
    @SerializedName("Message")
    private String message;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidDownloadPath() {
        return androidDownloadPath;
    }

    public void setAndroidDownloadPath(String androidDownloadPath) {
        this.androidDownloadPath = androidDownloadPath;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
