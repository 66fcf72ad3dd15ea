package app.credit.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.credits.UcCreditDispatcherManager;
import com.platform.usercenter.credits.data.CreditUrlProvider;
import com.platform.usercenter.credits.data.request.GetServerConfigRequest;
import com.platform.usercenter.credits.sdk.CreditConstant;
import com.platform.usercenter.credits.ui.CreditMarketNewActivity;
import com.platform.usercenter.credits.ui.CreditSignMainActivity;
import com.platform.usercenter.credits.ui.LoadingConfigUrlActivity;
import com.platform.usercenter.support.util.FlexibleActivityUtil;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

import app.util4.UrlParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class CreditRouter {
    private static final String TAG = "UcCreditSdk";

    /**
     * sUrl is passed to getConfigUrl as a key. When that yields nothing, the key goes to
     * LoadingConfigUrlActivity as the url_type extra, together with exParam, and the refresh check
     * below is skipped.
     */
    public static void openCreditUrl(Context activity, String sUrl, Bundle exParam){
        String url = CreditSdkUtil.getConfigUrl(sUrl);
        if (TextUtils.isEmpty(url)) {
            // 读取 LoadingConfigUrlActivity 的静态值，结果未使用
            int defaultValue = LoadingConfigUrlActivity.defaultValue;
            Intent intent = new Intent();
            intent.putExtra("url_type", sUrl);
            if (exParam != null) {
                intent.putExtras(exParam);
            }
            intent.setClass(activity, LoadingConfigUrlActivity.class);

            activity.startActivity(intent);
        } else {
            // The resolved URL is written into the caller's Bundle under url, replacing any url it
            // held, so the deeplink and market paths read it from one place.
            if (exParam == null) {
                exParam = new Bundle();
            }
            exParam.putString("url", url);

            if (activity != null && exParam != null) {
                boolean bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
                if (bForceSdk) {
                    startCreditMarketActivity(activity, exParam);
                } else {
                    String urlTmp = exParam.getString("url");
                    if (TextUtils.isEmpty(urlTmp)) {
                        UCLogUtil.e(TAG, "deeplinkUserCentMarker TextUtils.isEmpty(url)");
                    } else {
                        // The url is percent-encoded as UTF-8 so that its own query stays inside
                        // the single url parameter. UTF-8 is a standard Java charset, so the catch
                        // only logs.
                        try {
                            // 先尝试 deeplink 跳转，失败再打开信用分商城页面
                            boolean bStartDeeplink = startDeeplink(activity,
                                    "uc://platform.usercenter.com/creditMarket?url="+URLEncoder.encode(urlTmp,"UTF-8"),
                                    exParam);
                            if (!bStartDeeplink) {
                                startCreditMarketActivity(activity, exParam);
                            }
                        } catch (UnsupportedEncodingException e) {
                            UCLogUtil.e(TAG, e);
                        }
                    }
                }
            } else {
                UCLogUtil.e(TAG, "deeplinkUserCentMarker context == null || exParam == null");
            }
            // The last fetch time is stored per credit environment. A missing entry reads as 0,
            // which getLastCacheTag treats as expired.
            long lastCachTime= SPreferenceCommonHelper.getLong(BaseApp.mContext,"key_last_config_url_time_"
                    +CreditConstant.getCreditEnv(),0L);
            //检验当前时间是否已经比上次缓存的时间超过7天
            boolean bCurrentCach = getLastCacheTag(lastCachTime);
            if (bCurrentCach) {
                // 由于检验到信用分当前缓存已经失效，所以进行一次接口请求
                CreditInitHelper.initRegion();
                CreditRepository repository = new CreditRepository();
                GetServerConfigRequest request = new GetServerConfigRequest("sdk.pull.config.jumpLink");
                // The jumpLink config request goes through ServerConfigProtocol with a fresh
                // CreditRepository, and the returned LiveData is not kept.
                new BaseNetworkBound<>(
                        new ServerConfigProtocol(repository, request))
                        .asLiveData();
            }
        }
    }

    /**
     * 检验信用分接口中上次获取云端配置记录是否已经超过了有效期，过期了就需要请求更新一次
     * */
    private static boolean getLastCacheTag(long lastCachTime) {
        // A stored time in the future, as after the clock moves back, also counts as expired.
        // Example: stored 1,000,000,000 and now 1,604,800,001 gives a gap of 604,800,001, which is
        // over 604,800,000 (7 × 24 × 3600 × 1000 ms), so the result is true. A gap of exactly
        // 604,800,000 returns false.
        if (System.currentTimeMillis() < lastCachTime) {
            return true;
        }
        // 目前记录的过期时间为7天
        if (System.currentTimeMillis() - lastCachTime > 604800000L) {
            return true;
        }
       return false;
    }

    /**
     * Opens the built-in CreditMarketNewActivity with the first-load flag and the app code, then
     * copies exParam over them, so a caller key with the same name wins. It returns false only
     * when something throws.
     */
    public static boolean startCreditMarketNew(Context context, Bundle exParam) {
        try {
            Intent intent = new Intent();
            intent.putExtra("extra_key_is_market_first_load", true);
            intent.setClass(context, CreditMarketNewActivity.class);
            intent.putExtra("ACTIVITY_EXTRA_APP_CODE", CreditConstant.appCode);
            String url =  "";
            if (exParam != null) {
                intent.putExtras(exParam);
                url = exParam.getString("url", "");
            }
            // 检查是否存在动态岛标记
            UrlParser urlParser = UrlParser.parse(url);
            String isFlexibleActivity = urlParser.getQueryValue("isFlexibleActivity");
            if (TextUtils.equals("true", isFlexibleActivity) && context instanceof Activity) {
                // 属于是动态岛类型的跳转操作
                int flexiblePosition = Integer.parseInt(urlParser.getQueryValue("flexiblePosition"));
                boolean isDescendant = TextUtils.equals( "true", urlParser.getQueryValue("isDescendant"));
                FlexibleActivityUtil.startActivity((Activity)context, intent, flexiblePosition, isDescendant);
            } else {
                // Starting an activity from a non-Activity context requires NEW_TASK; without it
                // Android rejects the start.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            return false;
        }
    }

    /**
     * 启动用户中心内置的信用分签到功能
     */
    public static boolean startCreditSignInSdk(Context context){
        UCLogUtil.i(TAG, "------startCreditSignActivityInSdk");
        // Starts as true and turns false only if building or starting the intent throws.
        boolean bRet = true;
        try {
            Intent intent = new Intent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setClass(context, CreditSignMainActivity.class);
            intent.putExtra("ACTIVITY_EXTRA_APP_CODE",
                    CreditConstant.appCode);
            context.startActivity(intent);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
            bRet = false;
        }
        return bRet;
    }

    /**
     * The url is tried as a deeplink first. If that fails, the built-in market opens when forced;
     * otherwise the action route is used.
     */
    public static boolean startCreditMarketActivity(Context context, Bundle exParam) {
        boolean bRet = false;
        String url = "";
        boolean bForceSdk = false;
        if (exParam != null) {
            url = exParam.getString("url");
            bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK",false);
        }
        UCLogUtil.i(TAG, "------startCreditMarketActivity url："+ url + "  bForceSdk:" + bForceSdk);

        // 1 handler app deeplink url
        bRet = handlerDeeplinkUrl(context, exParam);

        // 2 openCreditMarketActivity
        if (!bRet){
            if (bForceSdk) {
                bRet = startCreditMarketNew(context, exParam);
            } else {
                // 通过 action 打开，结果作为返回值
                // startCreditMarketAction already falls back to startCreditMarketNew, so its result
                // is reported.
                bRet = startCreditMarketAction(context, exParam);
            }
        }
        return bRet;
    }

    private static boolean handlerDeeplinkUrl(Context context, Bundle exParam) {
        boolean bRet = false;
        if (exParam == null){
            UCLogUtil.w(TAG, "handlerDeeplinkUrl exParam == null");
            return bRet;
        }
        String deeplinkUrl = exParam.getString("url");
        if (context == null || TextUtils.isEmpty(deeplinkUrl)) {
            UCLogUtil.w(TAG, "handlerDeeplinkUrl url == null");
        } else {
            // 网络地址从 deeplink 参数中取出真正的 deeplink
            if(URLUtil.isNetworkUrl(deeplinkUrl)){
                // For an http or https url, the real target is its decoded deeplink query
                // parameter. If that parameter is missing, the value is null and startDeeplink
                // returns false.
                Uri uri = Uri.parse(deeplinkUrl);
                String todoDeeplink = uri.getQueryParameter("deeplink");
                bRet = startDeeplink(context, todoDeeplink, exParam);
            } else{
                bRet = startDeeplink(context, deeplinkUrl, exParam);
            }
        }
        return bRet;
    }

    /**
     * The link is first checked with PackageManager and started only when some activity handles
     * ACTION_VIEW for it. exParam is copied into the launched intent.
     */
    public static boolean startDeeplink(Context context, String deeplinkUrl, Bundle exParam) {
        boolean bRet;
        if (TextUtils.isEmpty(deeplinkUrl)){
            UCLogUtil.w(TAG, "startDeeplink exParam == null");
            return false;
        }
        Uri uri = Uri.parse(deeplinkUrl);
        Intent intentTemp = new Intent(Intent.ACTION_VIEW, uri);

        // 升级为列表时判断为空直接回调错误
        List<ResolveInfo> infos= context.getPackageManager().queryIntentActivities(intentTemp, 0);
        // An empty match list returns false, so callers fall back to another route instead of
        // hitting a failed start.
        if (infos.isEmpty()) {
            bRet = false;
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(deeplinkUrl));
                intent.putExtras(exParam);
                context.startActivity(intent);
                bRet = true;
            } catch (Exception e) {
                bRet = false;
                UCLogUtil.e(TAG, e);
            }
        }
        return bRet;
    }

    public static boolean startCreditMarketAction(Context context, Bundle exParam) {
        boolean bRet = false;
        String sAction;

        //如果是测试环境则采用测试包的action
        if (CreditSdkUtil.isTestEnv(context)) {
            if (UCRuntimeEnvironment.sIsExp) {
                sAction = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&}{mzkmf|mz&af|mf|&ik|agf&mpx&kzmla|{&eizcm|");
            } else if (UCRuntimeEnvironment.isOrange) {
                sAction = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&}{mzkmf|mz&af|mf|&ik|agf&mpx&kzmla|{&eizcm|");
            } else {
                sAction = UCCommonXor8Provider.getNormalStrByDecryptXOR8("gxxg&}{mzkmf|mz&af|mf|&ik|agf&kzmla|{&eizcm|");
            }
        }else{
            // Orange is checked before red, so a build with both flags gets the orange action, and
            // one with neither gets green.
            if (UCRuntimeEnvironment.sIsExp) {
                if (UCRuntimeEnvironment.isOrange) {
                    sAction = "com.veldatia.action.activity.credits.market.orange.exp";
                } else if (UCRuntimeEnvironment.isRed) {
                    sAction = "com.veldatia.action.activity.credits.market.red.exp";
                } else {
                    sAction = "com.veldatia.action.activity.credits.market.green.exp";
                }
            } else {
                if (UCRuntimeEnvironment.isOrange) {
                    sAction = "com.veldatia.action.activity.credits.market.orange";
                } else if (UCRuntimeEnvironment.isRed) {
                    sAction = "com.veldatia.action.activity.credits.market.red";
                } else {
                    sAction = "com.veldatia.action.activity.credits.market.green";
                }
            }
        }

        // 检查该action是否可以resolve，可以调用则作如下步骤
        if (IntentUtils.isIntentResolvable(context, sAction)) {
            try {
                Intent intent = new Intent();
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setAction(sAction);
                // The intent is pinned to the user-center package and carries the app code, the
                // caller's package and the host region. exParam is copied last and can override
                // any of these.
                intent.setPackage(ApkInfoHelper.getUcPackage(context));
                intent.putExtra("APP_CODE", CreditConstant.appCode);
                intent.putExtra("KEY_FROM_PKG", context.getApplicationContext().getPackageName());
                intent.putExtra("KEY_BUZ_REGION", UcCreditDispatcherManager.getInstance().getHostRegion());
                intent.putExtra("extra_key_is_market_first_load", true);
                if (exParam != null) {
                    intent.putExtras(exParam);
                }
                context.startActivity(intent);
                bRet = true;
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
                // A resolvable action that still fails to start falls back to the built-in market,
                // just as an unresolvable action does.
                bRet = startCreditMarketNew(context, exParam);
            }
        } else {
            bRet = startCreditMarketNew(context, exParam);
        }
        return bRet;
    }

    /**
     * 签到入口的跳转能力，匹配action
     * */
    public static boolean startCreditSignActivity(Context context, Bundle exParam){
        String sAction;
        boolean bForceSdk = false;
        if (exParam != null) {
            bForceSdk = exParam.getBoolean("EXTRA_IS_FORCE_SDK", false);
        }
        UCLogUtil.i(TAG, "------startCreditSignActivity bForceSdk:" + bForceSdk);

        // When forced, or when Version.hasL() is false, the built-in sign page opens without
        // trying an action.
        if (bForceSdk || !Version.hasL()) {
            return startCreditSignInSdk(context);
        } else {
            sAction = CreditSdkUtil.getCreditSignAction(context);
            UCLogUtil.i(TAG, "------ startCreditSignActivityAccordAction action:" + sAction);
            boolean bRet;
            try {
                Intent intent = new Intent();

                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // 检查该action是否可以resolve，可以调用则作如下步骤
                if (IntentUtils.isIntentResolvable(context, sAction)) {
                        intent.setAction(sAction);
                        intent.setPackage(ApkInfoHelper.getUcPackage(context));
                        intent.putExtra("APP_CODE", CreditConstant.appCode);
                        intent.putExtra("KEY_FROM_PKG", context.getApplicationContext().getPackageName());
                        intent.putExtra("KEY_BUZ_REGION", UcCreditDispatcherManager.getInstance().getHostRegion());
                        if (exParam != null) {
                            intent.putExtras(exParam);
                        }
                } else {
                    // action 无法解析时使用内置的签到页面
                    intent.setClass(context, CreditSignMainActivity.class);
                    intent.putExtra("ACTIVITY_EXTRA_APP_CODE",
                            CreditConstant.appCode);
                }
                // Both branches share this single start, so the NEW_TASK flag set above applies to
                // either. A start failure retries with the built-in sign page.
                context.startActivity(intent);
                bRet = true;
            } catch (Exception e) {
                UCLogUtil.e(TAG, e);
                bRet = startCreditSignInSdk(context);
            }
            return bRet;
        }
    }

    public static String getCreditInstructionsUrl(Context context) {
        String creditInstructionsUrl = CreditSdkUtil.getConfigUrl("creditInstructionsUrl");
        if (!TextUtils.isEmpty(creditInstructionsUrl)) {
            UCLogUtil.d(TAG, "h5 fixed getLoadUrl creditInstructions:"+creditInstructionsUrl);
            return creditInstructionsUrl;
        } else {
            // When no instructions URL is configured, the page is built from the market host plus
            // a fixed instruction path.
            return CreditUrlProvider.getCreditsMarketHost()+ String.format("/credit/instruction/index.html");
        }
    }
}
