package com.cyvenor.ssp;

import android.app.Activity;
import android.content.Context;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.safe.SafeDeviceInfo;
import com.rallerel.imgo.safe.SafeInformationInterface;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.AppJumpUtil;
import com.teltenix.ssp.MGTVAdFactory;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.SspInitializer;
import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.bean.config.SspSdkConfig;

/**
 * The SSP (Mango TV content) SDK behind {@link MgSspSdk}: starts the SDK's auth through
 * {@link SspInitializer} and keeps the host's settings (account, ad modes, vip text, log switch).
 */
public class SspSdk {

    /** The SDK's own version, the one its play reports carry (ContentPlayData's sdk_version). */
    private static final String VERSION = "2.0.6";

    /**
     * Set by the host (MgSspSdk.setInitFiler): once the SDK is authorised (status 0), a further
     * init request is skipped while this is true.
     */
    public static volatile boolean isInitialized;

    private static volatile SspSdk instance;

    /** One initializer for the process: it registers itself as the SSP module. */
    private final SspInitializer initializer = new SspInitializer();

    private volatile boolean debugMode;
    private volatile String sessionId;
    private volatile int reservedGuId;
    private volatile AccountInfo account;

    public static SspSdk getInstance() {
        if (instance == null) {
            synchronized (SspSdk.class) {
                if (instance == null) {
                    instance = new SspSdk();
                }
            }
        }
        return instance;
    }

    /** Asks for the SDK's auth at once, on the caller's thread (SspInitializer.fetchInitConfig). */
    public void start(Context context, String mid, String cToken, MgSspInitCallback callback) {
        initializer.fetchInitConfig(context, null, new ChannelConfig2(mid, cToken, ""), callback);
    }

    /** Sets the SDK up and asks for its auth on a worker thread (SspInitializer.preInit). */
    public void init(Context context, String mid, String cToken, MgSspInitCallback callback) {
        initializer.preInit(context, null, new ChannelConfig2(mid, cToken, ""), callback);
    }

    /** As {@link #start}, with the host's own device identifiers. */
    public void startWithSafety(Context context, String mid, String cToken, MgSspInitCallback callback,
                                SafeInformationInterface safeInfo) {
        SafeDeviceInfo.getInstance().setSafeInformationInterface(safeInfo);
        start(context, mid, cToken, callback);
    }

    /** As {@link #init}, with the host's own device identifiers. */
    public void initWithSafety(Context context, String mid, String cToken, MgSspInitCallback callback,
                               SafeInformationInterface safeInfo) {
        SafeDeviceInfo.getInstance().setSafeInformationInterface(safeInfo);
        init(context, mid, cToken, callback);
    }

    /** The user's device id (the oaid) that the SDK's requests carry. */
    public void setUserName(String oaid) {
        AppInfo2.setOaid(oaid);
    }

    public String getSdkId() {
        return AppInfo2.getDid();
    }

    /** The title of the loading view that the auth answer grants, or null before it. */
    public String getLoadingTitle() {
        SspSdkConfig config = AuthStateManager.getInstance().getSdkConfig();
        return config == null ? null : config.getLoadingTitle();
    }

    public String getVersion() {
        return VERSION;
    }

    /** Opens a video by its scheme link. */
    public void openVod(Activity activity, String schemeUrl) {
        AppJumpUtil.openUrlOrApp(activity, schemeUrl, false);
    }

    /** Whether the auth answer asks for the loading view (showLoading 1). */
    public boolean isLoadingShown() {
        SspSdkConfig config = AuthStateManager.getInstance().getSdkConfig();
        return config != null && config.getShowLoading() == 1;
    }

    /** Notes the id of the ad whose unlock the host reports. */
    public void reserved(int guId) {
        reservedGuId = guId;
    }

    /** Asks for the jump data of a video (JumpDataLoader). */
    public void openPage(Context context, String mid, String vcode, MgtvJumpDataCallback callback) {
        JumpDataLoader.getInstance().requestJumpData(context, mid, vcode, callback);
    }

    /** The ad control render type, handed to the ad SDK. */
    public void setAdRenderType(int type) {
        MGTVAdFactory.getInstance().setAdControlRendType(type);
    }

    /** The ag mode (1 in minors mode), handed to the ad SDK. */
    public void setAgMode2(int agMode) {
        MGTVAdFactory.getInstance().setAgMode(agMode);
    }

    /** Turns the SDK's log output on or off. */
    public void setLogEnabled(boolean enabled) {
        Logger2.loggable = enabled;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The text of the "open VIP" jump that the ad player shows, handed to the ad SDK. */
    public void setVipText(String vipText) {
        MGTVAdFactory.getInstance().setViptext(vipText);
    }

    /** The host's signed-in account: its open id and token go with the SDK's requests. */
    public void setAccount(AccountInfo accountInfo) {
        this.account = accountInfo;
        if (accountInfo != null) {
            AppInfo2.setOpenId(accountInfo.getOpenId());
            AppInfo2.setToken(accountInfo.getToken());
        }
    }
}
