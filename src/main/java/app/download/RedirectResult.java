/*
 * Plain holder for the app details of a redirect query, filled by RedirectResponseHandler.toResult
 * from the row's name, package, ids, redirect mode, version, size and highlight values. Fields are
 * public and also have getters and setters, so both access paths read the same values. Nothing is
 * validated.
 */
package app.download;

/**
 * The Redirect from oaps.
 */
@Deprecated
public class RedirectResult {
    /**
     * The redirect mode.
     */
    public int redirect;
    /**
     * The app id.
     */
    public long appId;
    /**
     * The version id.
     */
    public long vId;

    /**
     * The pkg name.
     */
    public String pkg;

    /**
     * The app name.
     */
    public String appName;

    /**
     * The version code of app.
     */
    public int versionCode;

    /**
     * The version name of app.
     */
    public String versionName;

    /**
     * The apk size of app.
     */
    public long apkSize;
    /**
     * Copied from AppInfoParams.getHlt by RedirectResponseHandler.toResult.
     */
    public int highlight;
    public static int defaultMode = 1;

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getVId() {
        return vId;
    }

    /**
     * Only the parameter is spelled v_id; it sets the same vId field that getVId reads.
     */
    public void setVId(long v_id) {
        this.vId = v_id;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public int getHighlight() {
        return highlight;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    /**
     * The printed label is RedirectResultDto rather than the class name. Strings are wrapped in
     * single quotes, so a null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "RedirectResultDto{" +
                "redirect=" + redirect +
                ", appId=" + appId +
                ", vId=" + vId +
                ", pkg='" + pkg + '\'' +
                ", appName='" + appName + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", apkSize=" + apkSize +
                ", highlight=" + highlight +
                '}';
    }
}
