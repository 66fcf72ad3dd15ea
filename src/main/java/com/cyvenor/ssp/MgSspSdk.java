/*
 * Gives host apps a single lazily created entry point that forwards each call to SspSdk or another
 * helper. Start-up comes in two pairs: init calls SspSdk.start and preInit calls SspSdk.init, and
 * each has an overload that adds a SafeInformationInterface. Several methods forward under another
 * name, such as setContentSwitch to setLogEnabled and setIsOverSea to setDebugMode.
 */
package com.cyvenor.ssp;

import android.app.Activity;
import android.content.Context;

import com.rallerel.imgo.data.MgtvPlayerConstants;
import com.rallerel.imgo.safe.SafeInformationInterface;
import com.rallerel.imgo.util.FoldDeviceUtils;
import com.teltenix.ssp.MGTVAdFactory;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.VipWebLauncher;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class MgSspSdk {
    private static MgSspSdk instance = null;

    /**
     * Creation is double-checked under the class lock, so every call returns the same instance.
     */
    public static MgSspSdk get() {
        if (instance == null) {
            synchronized (MgSspSdk.class) {
                if (instance == null) {
                    instance = new MgSspSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context, InitArgs initArgs, MgSspInitCallback callback) {
        // initArgs must be non-null; only its mid and cToken are passed on.
        SspSdk.getInstance()
                .start(context,
                        initArgs.mid,
                        initArgs.cToken,
                        callback);
    }

    public void preInit(Context context, InitArgs initArgs, MgSspInitCallback callback) {
        SspSdk.getInstance()
                .init(context,
                        initArgs.mid,
                        initArgs.cToken,
                        callback);
    }

    public void setOaid(String oaid) {
        // The oaid goes to two places: SspSdk receives it as its user name, and the ad factory
        // receives it as well.
        SspSdk.getInstance().setUserName(oaid);
        MGTVAdFactory.getInstance().setOaid(oaid);
    }

    public void init(Context context, InitArgs initArgs, MgSspInitCallback callback, SafeInformationInterface safeInfo) {
        SspSdk.getInstance()
            .startWithSafety(context,
                initArgs.mid,
                initArgs.cToken,
                callback,
                safeInfo);
    }

    public void preInit(Context context, InitArgs initArgs, MgSspInitCallback callback, SafeInformationInterface safeInfo) {
        SspSdk.getInstance()
            .initWithSafety(context,
                initArgs.mid,
                initArgs.cToken,
                callback,
                safeInfo);
    }

    public String getDid() {
        // The device id returned here is the SDK id that SspSdk reports.
        return SspSdk.getInstance().getSdkId();
    }

    public String getLoadingTitle() {
        return SspSdk.getInstance().getLoadingTitle();
    }

    public String getSdkVersion() {
        return SspSdk.getInstance().getVersion();
    }

    public void jumpTo(Activity activity, String schemeUrl) {
        SspSdk.getInstance().openVod(activity, schemeUrl);
    }

    public boolean needShowLoading() {
        return SspSdk.getInstance().isLoadingShown();
    }

    public void noticeAdUnlock(int guId) {
        // The unlock id reaches SspSdk through its reserved method.
        SspSdk.getInstance().reserved(guId);
    }

    public void requestMgtvJumpData(Context context, String mid, String vcode, MgtvJumpDataCallback callback) {
        SspSdk.getInstance().openPage(context, mid, vcode, callback);
    }

    public void setAdcRendType(int type){
        SspSdk.getInstance().setAdRenderType(type);
    }

    public void setAdsID(String adsID) {
        // This writes a static constant field, so the position id changes for every later reader
        // in the process.
        MgtvPlayerConstants.MGSDK_POSID = adsID;
    }

    public void setAdsSwitch(boolean enable) {
        // The switch is held by the ad factory singleton, not by SspSdk.
        MGTVAdFactory.getInstance().setAllowedRC(enable);
    }

    public void setAgMode(int agMode) {
        SspSdk.getInstance().setAgMode2(agMode);
    }

    public void setContentSwitch(boolean enable) {
        SspSdk.getInstance().setLogEnabled(enable);
    }

    public void setDeviceId(String deviceId) {
        // DO NOTHING
    }

    public void setFoldDeviceTag(boolean tag) {
        FoldDeviceUtils.setFoldDevice(tag);
    }

    public void setImei(String imei) {
        // DO NOTHING
    }

    /**
     * Writes the SspSdk.isInitialized flag directly, with no call into the SDK.
     */
    public void setInitFiler(boolean filter) {
        SspSdk.isInitialized = filter;
    }

    public void setIsOverSea(boolean isOverSea) {
        SspSdk.getInstance().setDebugMode(isOverSea);
    }

    public void setSupportIpv6(int support) {
        DefinitionUtils.setSupportIpv6(support);
    }

    public void setSupportVip(String ut) {
        // The ut value is stored as the SspSdk session id.
        SspSdk.getInstance().setSessionId(ut);
    }

    public void setVipJumpText(String vipJumpText) {
        SspSdk.getInstance().setVipText(vipJumpText);
    }

    public void startAccountBiz(Context context, AccountInfo accountInfo, MgSspAccountCallback callback) {
        // A null context returns without invoking the callback.
        if (context == null) {
            return;
        }
        VipWebLauncher.openVipWeb(context, accountInfo, callback);
    }

    public void updateAccountInfo(AccountInfo accountInfo) {
        // The account goes to SspSdk; unlike startAccountBiz, no page is opened.
        SspSdk.getInstance().setAccount(accountInfo);
    }
}
