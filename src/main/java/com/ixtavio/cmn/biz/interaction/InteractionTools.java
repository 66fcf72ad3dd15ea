/*
 * Static helpers that send the user elsewhere: to a market download page, an instant app, an
 * installed app's home page, a deep link, the built-in web page or a browser activity. Each public
 * method first checks its arguments for null or empty values. It then checks that the target
 * exists, such as an installed and enabled market, an installed instant platform or a resolvable
 * activity, and only then hands off to the matching tool class or calls startActivity. Every
 * method catches its own exceptions and logs them with the shared tag. Failure is reported as
 * false, or through the callback's onFail.
 */
package com.ixtavio.cmn.biz.interaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.biz.ext.PkgNameTool;
import com.ixtavio.cmn.biz.web.activity.api.WebActivityInitParams;
import com.ixtavio.cmn.biz.web.activity.api.WebActivityTools;
import com.ixtavio.cmn.third.instant.InstantTool;
import com.ixtavio.cmn.third.oaps.OApsTool;

public class InteractionTools {
    private static final String TAG = "InteractionTools";
    /**
     * Passed unchanged as the scene argument to both instant launch paths, executeInstant and
     * executeInstantByPlatform.
     */
    private static final String INSTANT_SCENE = "10001";
    /**
     * A full activity class name; executeBrowserWeb pairs it with the browser package name from
     * PkgNameTool so the intent targets that exact activity.
     */
    private static final String BROWSER_CLASS_NAME_SUFFIX = "com.android.browser.BrowserActivity";
    /**
     * True only when the application info is non-null and its enabled flag is set; any exception
     * from the lookup is logged and yields false.
     */
    private static boolean isMarketEnabled(Context context,String pkgName){
        boolean fMarketEnabled = false;
        try {
            if(PkgMgrTool.getApplicationInfo(context,pkgName)!=null && PkgMgrTool.getApplicationInfo(context,pkgName).enabled){
                fMarketEnabled = true;
            }
        } catch (Exception e) {
            LogTool.w(TAG, "",e);
        }
        return fMarketEnabled;
    }
    /**
     * Both checks must pass: the package must be installed, and then isMarketEnabled must report
     * it enabled; a null context or any exception gives false.
     */
    private static boolean supportMarket(Context context,String pkgName){
        boolean fSupport = false;
        try {
            if(context!=null && PkgMgrTool.hasPkgInstalled(context, pkgName)){
                if(isMarketEnabled(context,pkgName)){
                    fSupport = true;
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "",e);
        }
        return fSupport;
    }

    /**
     * start AppDownloadPage
     * @param context
     * @param pkgName
     * @param page
     * @param resource
     * @param exposureUrls
     * @return true represents success
     */
    public static final boolean executeAppDownload(Context context, String pkgName,String page, String resource, String exposureUrls) {
        // Same launch with no report extra info and no statistics log, both passed as null.
        return executeAppDownload(context,pkgName,page,resource,exposureUrls,null,null);
    }
    /**
     * start AppDownloadPage
     * @param context
     * @param pkgName
     * @param page
     * @param resource
     * @param exposureUrls
     * @param reportExtInfo
     * @param statisticsExtLog
     * @return true represents success
     */
    public static final boolean executeAppDownload(Context context, String pkgName,String page, String resource, String exposureUrls,String reportExtInfo,String statisticsExtLog) {
        // Stays false unless the market launch runs; the returned value is whatever
        // OApsTool.launchMarketDownloadPage reports.
        boolean result = false;
        try{
            // pkgName, page and exposureUrls must be non-empty, but resource is not checked and
            // may be empty or null.
            if(context!=null && !TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(page) && !TextUtils.isEmpty(exposureUrls)) {
                //检查市场是否可用
                String marketName = PkgNameTool.getMarketName(context);
                // If the market named for this context is missing or disabled, return false
                // without attempting the launch.
                if (!supportMarket(context,marketName)) {
                    return result;
                }
                result = OApsTool.launchMarketDownloadPage(context,pkgName,page,resource,exposureUrls,reportExtInfo,statisticsExtLog);
            }else{
                LogTool.w(TAG,"executeAppDownload with null params");
            }
        }catch(Exception e){
            LogTool.w(TAG,"executeAppDownload fail",e);
        }
        return result;
    }

    /**
     * start Instant application
     * @param context
     * @param pkg
     * @param method
     * @param attachInfo
     * @param isNeedAutoDownload
     * @param instantCallback
     */
    public static final void executeInstant(Context context, String pkg,String method, String attachInfo, String isNeedAutoDownload, InstantCallback instantCallback) {
        try{
            // All four string arguments must be non-empty; instantCallback is optional, and every
            // notification below is skipped when it is null.
            if(context!=null && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(method) && !TextUtils.isEmpty(attachInfo) && !TextUtils.isEmpty(isNeedAutoDownload)) {
                //检查即应用平台是否安装
                boolean isInstantPlatformInstalled = InstantTool.isInstantPlatformInstalled(context);
                // With no instant platform installed, report onFail and return before InstantTool
                // is called.
                if(!isInstantPlatformInstalled){
                    LogTool.i(TAG, "isInstantPlatformInstalled=false");
                    if (instantCallback!=null) {
                        instantCallback.onFail();
                    }
                    return;
                }
                // Adapts the library callback to this class's two-method InstantCallback; the code
                // and msg values are only logged and are not passed on.
                InstantTool.startInstant(context, pkg, method, attachInfo,INSTANT_SCENE, isNeedAutoDownload, new com.ixtavio.cmn.third.instant.InstantCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        LogTool.i(TAG, "executeInstant result code:" + code + ",msg:" + msg);
                        if (instantCallback!=null) {
                            instantCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LogTool.i(TAG, "executeInstant result code:" + code + ",msg:" + msg);
                        if (instantCallback!=null) {
                            instantCallback.onFail();
                        }
                    }
                });
            }else{
                // Invalid arguments are reported through onFail as well as the log, so callers see
                // the same result as a launch failure.
                LogTool.w(TAG,"executeInstant with params null");
                if (instantCallback!=null) {
                    instantCallback.onFail();
                }
            }
        }catch(Exception e){
            LogTool.w(TAG,"executeInstant fail",e);
            // An exception thrown while checking or starting is also turned into onFail.
            if (instantCallback!=null) {
                instantCallback.onFail();
            }

        }
    }

    /**
     * start Instant application
     * @param context
     * @param pkg
     * @param method
     * @param attachInfo
     * @param isNeedAutoDownload
     * @param instantCallback
     */
    public static final void executeInstantByPlatform(Context context, String pkg,String method, String attachInfo, String isNeedAutoDownload, InstantCallback instantCallback) {
        // Same checks and callback mapping as executeInstant; the only difference is that the
        // launch goes through InstantTool.startInstantByPlatform.
        try{
            if(context!=null && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(method) && !TextUtils.isEmpty(attachInfo) && !TextUtils.isEmpty(isNeedAutoDownload)) {
                //检查即应用平台是否安装
                boolean isInstantPlatformInstalled = InstantTool.isInstantPlatformInstalled(context);
                // A missing platform fails immediately through the callback, as in executeInstant.
                if(!isInstantPlatformInstalled){
                    LogTool.i(TAG, "isInstantPlatformInstalled=false");
                    if (instantCallback!=null) {
                        instantCallback.onFail();
                    }
                    return;
                }
                InstantTool.startInstantByPlatform(context, pkg, method, attachInfo,INSTANT_SCENE, isNeedAutoDownload, new com.ixtavio.cmn.third.instant.InstantCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        LogTool.i(TAG, "executeInstant result code:" + code + ",msg:" + msg);
                        if (instantCallback!=null) {
                            instantCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LogTool.i(TAG, "executeInstant result code:" + code + ",msg:" + msg);
                        if (instantCallback!=null) {
                            instantCallback.onFail();
                        }
                    }
                });
            }else{
                LogTool.w(TAG,"executeInstant with params null");
                if (instantCallback!=null) {
                    instantCallback.onFail();
                }
            }
        }catch(Exception e){
            LogTool.w(TAG,"executeInstant fail",e);
            if (instantCallback!=null) {
                instantCallback.onFail();
            }
        }
    }

    /**
     * launch AppHomePage the app must installed
     * @param context
     * @param pkgName
     * @return true represents launchAppHomePage success
     */
   public static final boolean executeAppHome(Context context, String pkgName) {
       // Only an installed package is launched; the result comes from PkgMgrTool.launchAppHomePage
       // and is logged whether or not a launch happened.
       boolean fLaunched = false;
       try {
           if (context != null && !TextUtils.isEmpty(pkgName)) {
               boolean fAppHasInstalled = PkgMgrTool.hasPkgInstalled(context, pkgName);
               if (fAppHasInstalled) {
                   fLaunched = PkgMgrTool.launchAppHomePage(context, pkgName);
               }
           }
       } catch (Exception e) {
           LogTool.w(TAG, "executeAppHome fail", e);
       }
       // Null pkgName is printed as the text null so the log line is built even with no package.
       LogTool.i(TAG, "launchAppHomePage pkgName=" + (pkgName==null ? "null" : pkgName)+",result=" + fLaunched);
       return fLaunched;
   }
    /**
     * launch DeepLink do not support other usage
     * @param context
     * @param url:the uri scheme
     * @return true represents launchDeepLink success
     */
    public static final boolean executeDeepLink(Context context, String url) {
        // Returns true once startActivity has been called without throwing; an unparseable URL or
        // an unresolvable intent leaves it false.
        boolean fLaunched = false;
        try {
            if (context != null && !TextUtils.isEmpty(url)) {
                // A VIEW intent for the URI, limited to the BROWSABLE category, so only activities
                // that accept links opened from a browsable context match.
                Intent i = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector removes any explicit target, so resolution
                // relies on intent matching against the URI alone.
                i.setComponent(null);
                i.setSelector(null);
                // NEW_TASK lets startActivity work when the context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Start only when some activity resolves the intent, so a missing handler returns
                // false instead of reaching the catch block.
                if(PkgMgrTool.isActivityExists(context, i)){
                    context.startActivity(i);
                    fLaunched = true;
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "executeDeepLink fail", e);
        }
        // The result is logged for every call, including rejected arguments, with a null url
        // printed as the text null.
        LogTool.i(TAG, "launchAppDetailPage url=" + (url ==null ? "null" : url)+"result=" + fLaunched);
        return fLaunched;
    }


    /**
     * 在内置网页页面中打开url
     */
    public static final void executeWebView(Context context, String url) {
        try {
            if(context!=null && !TextUtils.isEmpty(url)){
                // The built-in page is configured only with the URL; the method returns nothing,
                // so the caller cannot tell whether the page started.
                WebActivityInitParams para = new WebActivityInitParams.Builder().setLoadUrl(url).build();
                WebActivityTools.start(context, para);
            }else{
                LogTool.w(TAG,"executeWebView params null");
            }
        } catch (Exception e) {
            LogTool.w(TAG,"executeWebView fail",e);
        }
    }

    /**
     * launch broswer do not support other usage
     * @param context
     * @param url the page url
     * @return true represents launchBroswer success
     */
    public static final boolean executeBrowserWeb(Context context, String url) {
        // Null context or empty url return false early, before the browser package is looked up.
        boolean fLaunched = false;
        if (context == null) {
            LogTool.w(TAG,"executeBrowser with null context");
            return fLaunched;
        }

        if (TextUtils.isEmpty(url)) {
            LogTool.w(TAG,"executeBrowserWeb with null url");
            return fLaunched;
        }

        // 获取浏览器packageName
        String browserPkgName = PkgNameTool.getBrowserName(context);
        try {
            if(!TextUtils.isEmpty(browserPkgName)) {
                LogTool.i(TAG, "executeBrowserWeb url:" + url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // An explicit class name means only that browser activity is asked to open the
                // URL, not another app that handles it.
                intent.setClassName(browserPkgName, BROWSER_CLASS_NAME_SUFFIX);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Set only after startActivity returns, so an exception from the launch keeps the
                // result false.
                fLaunched = true;
            }else{
                // An empty browser package name means nothing is launched and false is returned.
                LogTool.w(TAG,"browserPkgName:"+browserPkgName);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "executeBrowserWeb fail", e);
        }
        return fLaunched;
    }

    /**
     * Callback with no result detail; on every failure path in this class it receives onFail.
     */
    public interface InstantCallback {

        void onSuccess();

        void onFail();
    }
}
