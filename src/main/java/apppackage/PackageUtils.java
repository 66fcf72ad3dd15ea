/*
 * Builds AppEntry records, labels and icons either from an installed PackageInfo or from an APK
 * file on disk, and opens the system install and uninstall screens. For APK files it parses the
 * package through OppoPackageParser, then reads the label and icon from a Resources object built
 * over an AssetManager that points at the file. Icons come first from a launcher activity of the
 * same package. That activity is found in a launcher list held in a static soft reference shared
 * by all calls, and clearLauncherCache drops the list. Most failures are printed and end as null
 * fields or null results rather than exceptions.
 */
package apppackage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageParser;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.coloros.compatibility.OppoPackageParser;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

public class PackageUtils {

    /**
     * Launcher activities from the last query. The soft reference lets the list be reclaimed under
     * memory pressure, after which findLauncherIcon queries again.
     */
    private static SoftReference<List<ResolveInfo>> launcherActivitiesCache;

    /**
     * Clears the referent and nulls the field so the next launcher lookup rebuilds the list; does
     * nothing when nothing is cached.
     */
    public static void clearLauncherCache(){
        if (launcherActivitiesCache == null) {
            return;
        }
        launcherActivitiesCache.clear();
        launcherActivitiesCache=null;
    }

    /**
     * 该函数用于构建软件实体entry，该entry里封装了软体对象，
     * 软件标签（应用名），软件图标，软件包名，版本名，版本号
     *
     * @param ctx         上下文，这里用于获取资源以及获取PackageManager
     * @param packageInfo 应用程序包的信息
     * @return 封装好的软件实体AppEntry
     */
    public static AppEntry buildAppEntry(Context ctx,
                                         PackageInfo packageInfo) {
        if (packageInfo == null || ctx == null) {
            // Throwing null raises a NullPointerException, so a missing context or package info
            // fails at once instead of yielding a half-filled entry.
            throw null;
        }
        AppEntry entry = new AppEntry();
        PackageManager pm = ctx.getPackageManager();
        // Retrieve the image and label correspond to this package
        entry.setLabel(packageInfo.applicationInfo.loadLabel(pm));
        entry.setPackageName(packageInfo.packageName);
        entry.setVersionName(packageInfo.versionName);
        entry.setVersionCode(packageInfo.versionCode);
        entry.setApplicationInfo(packageInfo.applicationInfo);
        Drawable drawable = packageInfo.applicationInfo.loadIcon(pm);
        // Only a BitmapDrawable exposes its bitmap directly; any other drawable makes the code
        // decode the app's icon resource again.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            entry.setIcon(((BitmapDrawable) drawable).getBitmap());
        } else {
            try {
                // BitmapFactory returns null for a resource it cannot decode as a bitmap, which
                // leaves the icon null.
                entry.setIcon(BitmapFactory.decodeResource(
                        pm.getResourcesForApplication(packageInfo.applicationInfo),
                        packageInfo.applicationInfo.icon));
            } catch (PackageManager.NameNotFoundException e) {
                // When the app's resources cannot be found the icon stays null, but the entry is
                // still returned.
                e.printStackTrace();
            }
        }
        return entry;
    }

    /**
     * Fills label, icon, version name, package name and ApplicationInfo from the APK at path,
     * never the version code. If parsing fails it returns an empty entry, not null.
     */
    public static AppEntry loadApkEntry(Context ctx, String path) {
        PackageParser.Package pkg = parseApkPackage(ctx, path);
        AppEntry entry = new AppEntry();
        if (pkg != null) {
            Resources res = ctx.getResources();
            // An AssetManager on the APK path reaches the file's own resources, while display
            // metrics and configuration come from the caller's context so lookups resolve for the
            // current screen and locale.
            AssetManager assmgr = new AssetManager();
            assmgr.addAssetPath(path);
            Resources mResources = new Resources(assmgr, res.getDisplayMetrics(), res.getConfiguration());
            ApplicationInfo aInfo = pkg.applicationInfo;
            // A labelRes of 0 means no label resource, so the label stays null.
            if (aInfo.labelRes != 0) {
                try {
                    CharSequence label = mResources.getText(aInfo.labelRes);
                    entry.setLabel(label);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            Bitmap icon = null;
            // 如果桌面有该应用图标就直接拿过来
            Drawable drawable = findLauncherIcon(ctx, aInfo.packageName);
            if (drawable == null) {
                try {
                    Drawable baseobj = mResources.getDrawable(aInfo.icon);
                    if (baseobj != null && baseobj instanceof BitmapDrawable) {
                        icon = ((BitmapDrawable) baseobj).getBitmap();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // A launcher drawable that is not a BitmapDrawable leaves the icon null; the APK's
                // own icon resource is not tried in that case.
                if (drawable instanceof BitmapDrawable)
                    icon = Bitmap.createBitmap(((BitmapDrawable) drawable).getBitmap());
            }
            entry.setIcon(icon);
            entry.setVersionName(pkg.mVersionName);
            entry.setPackageName(aInfo.packageName);
            entry.setApplicationInfo(aInfo);
            // Closed only after label and icon have been read; the manager exists only when
            // parsing succeeded.
            assmgr.close();
        }
        return entry;
    }

    /**
     * Returns the icon of the first launcher activity whose package matches, or null for an empty
     * name or a package with no launcher activity.
     */
    private static Drawable findLauncherIcon(Context ctx, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        PackageManager pm = ctx.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps;
        // Both checks are needed: the field is null before the first query or after a clear, and
        // the referent can be collected while the field is still set.
        if (launcherActivitiesCache != null && launcherActivitiesCache.get()!=null){
            apps=launcherActivitiesCache.get();
        }else {
            apps = pm.queryIntentActivities(mainIntent, 0);
            // The result is cached even when empty, so packages added later go unseen until
            // clearLauncherCache runs or the list is collected.
            launcherActivitiesCache=new SoftReference<>(apps);
        }
        if(apps!=null){
            final int count = apps.size();
            for (int j = 0; j < count; j++) {
                ResolveInfo info = apps.get(j);
                // Entries without activity info are skipped. The first match wins, so an app with
                // two launcher activities gets the icon of whichever the query listed first.
                if(info!=null&&info.activityInfo!=null&&packageName.equals(info.activityInfo.packageName))
                    return info.activityInfo.loadIcon(pm);
            }
        }
        return null;
    }

    /**
     * Runs the same icon lookup as loadApkEntry on a package the caller has already parsed and
     * returns null when pkg is null. Here the AssetManager is created and closed even in that
     * case.
     */
    public static Bitmap loadApkIcon(Context ctx, String path, PackageParser.Package pkg) {
        Resources res = ctx.getResources();
        AssetManager assmgr = new AssetManager();
        assmgr.addAssetPath(path);
        Resources mResources = new Resources(assmgr, res.getDisplayMetrics(), res.getConfiguration());
        Bitmap icon = null;
        if (pkg != null) {
            ApplicationInfo aInfo = pkg.applicationInfo;
            // 如果桌面有该应用图标就直接拿过来
            Drawable drawable = findLauncherIcon(ctx, aInfo.packageName);
            if (drawable == null) {
                try {
                    Drawable baseobj = mResources.getDrawable(aInfo.icon);
                    if (baseobj != null && baseobj instanceof BitmapDrawable) {
                        icon = ((BitmapDrawable) baseobj).getBitmap();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                if (drawable instanceof BitmapDrawable)
                    icon = Bitmap.createBitmap(((BitmapDrawable) drawable).getBitmap());
            }
        }
        assmgr.close();
        return icon;
    }

    /**
     * Reads only the label from the APK's resources. It returns null when pkg is null, when
     * labelRes is 0 or when the resource is missing, and otherwise the label as a String.
     */
    public static String loadApkLabel(PackageParser.Package pkg, Context ctx, String path) {
        CharSequence label = null;
        Resources res = ctx.getResources();
        AssetManager assmgr = new AssetManager();
        assmgr.addAssetPath(path);
        Resources mResources = new Resources(assmgr, res.getDisplayMetrics(), res.getConfiguration());
        if (pkg != null) {
            ApplicationInfo aInfo = pkg.applicationInfo;
            if (aInfo.labelRes != 0) {
                try {
                    label = mResources.getText(aInfo.labelRes);

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // toString drops any styling carried by the CharSequence.
        return label != null ? label.toString() : null;
    }

    /**
     * 该函数用于解析APK文件，以获得包信息
     *
     * @param ctx      上下文
     * @param filePath APK文件路径
     * @return 返回解析包信息
     */
    public static PackageParser.Package parseApkPackage(Context ctx,
                                                        String filePath) {
        PackageParser.Package pkg = null;
        // Parsing uses flags 0 and default display metrics, independent of the device screen. Any
        // exception is printed and gives null, so callers must check the result.
        PackageParser parser = OppoPackageParser.createPackageParser(filePath);
        File source = new File(filePath);
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setToDefaults();
        try {
            pkg = OppoPackageParser.parsePackage(parser, source, 0, filePath, metrics);
        } catch (Exception e) {
            pkg = null;
            e.printStackTrace();
        }
        return pkg;
    }

    /**
     * Opens the system package installer on the file by its APK MIME type; returns silently if the
     * file does not exist.
     */
    public static void installApk(Context ctx, String apkPath) {
        final File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    /**
     * 该函数用于校验APK文件是否已被安装
     *
     * @param ctx      上下文
     * @param filePath APK文件路径
     * @return 返回已被安装或者还没被安装
     */
    public static boolean isApkNotInstalled(Context ctx, String filePath) {
        // Returns false when the archive's package is found installed, and also when the archive
        // has no package name. Returns true when the archive cannot be read or the lookup throws
        // NameNotFoundException; for example, an unreadable path gives null info and so true.
        PackageManager pm = ctx.getPackageManager();
        PackageInfo info;
        try {
            info = pm.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                String packageName = info.packageName;
                if (TextUtils.isEmpty(packageName))
                    return false;
                // The returned info is ignored; only whether the lookup throws matters.
                // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept.
                pm.getApplicationInfo(packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES);
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未安装
        }
        return true;
    }

    /**
     * Reads the package name from the APK file and opens the system uninstall screen for it. An
     * unreadable archive shows the given toast if there is one, and an empty package name returns
     * with no message.
     */
    public static void uninstallApk(Context ctx, String filePath, Toast mToastLong) {
        PackageInfo info = ctx.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            if (mToastLong != null) {
                mToastLong.show();
            }
            return;
        }
        String packageName = info.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // ACTION_DELETE identifies the package through a Uri with the package scheme.
        Uri packageURI = Uri.parse("package:" + packageName);
        ctx.startActivity(new Intent(Intent.ACTION_DELETE, packageURI));
    }
}
