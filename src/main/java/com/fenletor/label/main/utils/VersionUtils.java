/*
 * Checks whether the server offers a newer app version than the installed build and reports the
 * outcome through a CheckVersionDelegate. The constructor records the local version name.
 * getVersionInServerAndCompare then fetches the server version and APK link, and compare chooses
 * between downloadNewApk, versionIsUpToDate and error.
 */
package com.fenletor.label.main.utils;

import com.fenletor.label.BuildConfig;
import com.fenletor.label.main.api.CallApi;
import com.fenletor.label.main.api.WebAPIDelegate;
import com.fenletor.label.main.model.version.Version;

public class VersionUtils {
    private String localVersion;
    private String versionInServer;
    private String apkLink;
    private CheckVersionDelegate checkVersionDelegate;

    public VersionUtils(CheckVersionDelegate checkVersionDelegate) {
        this.checkVersionDelegate = checkVersionDelegate;
        this.getLocalVersion();
    }

    void getLocalVersion() {
        this.localVersion = BuildConfig.VERSION_NAME;
    }

    /**
     * Compares major, minor and patch numerically from left to right; a later part counts only
     * when all earlier parts are equal. Example: server 1.10.0 against local 1.9.5 gives 10 > 9 on
     * the minor part, so a download is offered, although a string comparison would rank it lower.
     * Equal versions and older server versions report up to date. Any version that does not split
     * into exactly three parts reports error.
     */
    void compare() {
        String[] serverParts = this.versionInServer.split("\\.");
        String[] localParts = this.localVersion.split("\\.");
        if (serverParts.length != 3 || localParts.length != 3) {
            this.checkVersionDelegate.error();
            return;
        }
        if (Long.parseLong(serverParts[0]) > Long.parseLong(localParts[0])) {
            this.promptDownloadNewVersion();
        } else if (Long.parseLong(serverParts[0]) == Long.parseLong(localParts[0])) {
            if (Long.parseLong(serverParts[1]) > Long.parseLong(localParts[1])) {
                this.promptDownloadNewVersion();
            } else if (Long.parseLong(serverParts[1]) == Long.parseLong(localParts[1])) {
                if (Long.parseLong(serverParts[2]) > Long.parseLong(localParts[2])) {
                    this.promptDownloadNewVersion();
                } else {
                    this.checkVersionDelegate.versionIsUpToDate();
                }
            } else {
                this.checkVersionDelegate.versionIsUpToDate();
            }
        } else {
            this.checkVersionDelegate.versionIsUpToDate();
        }
    }

    void promptDownloadNewVersion() {
        this.checkVersionDelegate.downloadNewApk(this.apkLink);
    }

    public void getVersionInServerAndCompare() {
        CallApi.callGetVersion(new WebAPIDelegate<Version>() {
            @Override
            public void run(Version version, boolean status) {
                if (status) {
                    // apkLink is stored before compare runs, because promptDownloadNewVersion
                    // passes it to the delegate.
                    VersionUtils.this.versionInServer = version.getAndroidVersion();
                    VersionUtils.this.apkLink = version.getAndroidDownloadPath();
                    VersionUtils.this.compare();
                } else {
                    VersionUtils.this.checkVersionDelegate.error();
                }
            }
        });
    }

    public interface CheckVersionDelegate {
        void versionIsUpToDate();

        void downloadNewApk(String apkLink);

        void error();
    }
}
