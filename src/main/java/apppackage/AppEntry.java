/*
 * Mutable holder for one app's display data: icon, label, package name, version name and code, and
 * its ApplicationInfo. There is no validation. Fields stay null or zero until a setter runs, so a
 * partly filled entry keeps those defaults. Entries loaded from an APK file, for example, never
 * get a version code.
 */
package apppackage;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

public class AppEntry {
    // 软件图标
    private Bitmap icon;
    // 应用程序名称
    private CharSequence label;
    // 应用程序包名
    private CharSequence packageName;
    // 版本名
    private String versionName;
    // 版本号
    private int versionCode;
    // 应用程序信息
    private ApplicationInfo applicationInfo;

    public AppEntry() {
    }

    public CharSequence getLabel() {
        return label;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public CharSequence getPackageName() {
        return packageName;
    }

    /**
     * Stays 0 when never set, as for entries built by PackageUtils.loadApkEntry.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setPackageName(CharSequence packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
