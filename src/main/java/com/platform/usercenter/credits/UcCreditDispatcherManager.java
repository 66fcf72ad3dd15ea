package com.platform.usercenter.credits;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oplus.nearx.track.TrackApi;

import java.util.Locale;
import java.util.Map;

/**
 * Hands the credits SDK what only the host app knows: device and region information (through an
 * {@link IExternalInfoDispatcher} when the host registers one, else from the system), the user's
 * consent state (CTA) and statistics, which go to the app's tracker.
 */
public final class UcCreditDispatcherManager {

    /** Device and region information supplied by the host app. */
    public interface IExternalInfoDispatcher {
        boolean isExp(Context context);

        String getHostRegion();

        String getSettingRegion(Context context);

        String getDeviceType(Context context);

        String getBusinessSystem(Context context);

        boolean isExternalDevice(Context context);
    }

    /** CTA status: the user has agreed to the app's privacy terms. */
    public static final int CTA_AGREED = 1;
    /** CTA status: the user has not agreed. */
    public static final int CTA_NOT_AGREED = 0;

    private static final UcCreditDispatcherManager INSTANCE = new UcCreditDispatcherManager();

    private volatile IExternalInfoDispatcher externalInfoDispatcher;
    private volatile int ctaStatus = CTA_AGREED;

    private UcCreditDispatcherManager() {
    }

    public static UcCreditDispatcherManager getInstance() {
        return INSTANCE;
    }

    public IExternalInfoDispatcher getExternalInfoDispatcher() {
        return externalInfoDispatcher;
    }

    public void setExternalInfoDispatcher(IExternalInfoDispatcher dispatcher) {
        externalInfoDispatcher = dispatcher;
    }

    /** True on an export (outside mainland China) build. */
    public boolean isExp(Context context) {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        return d != null ? d.isExp(context) : !"CN".equalsIgnoreCase(getHostRegion());
    }

    /** The region whose credits server is used. */
    public String getHostRegion() {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        String region = d != null ? d.getHostRegion() : null;
        return TextUtils.isEmpty(region) ? ServiceManager.getInstance().getBuzRegion() : region;
    }

    /** The region set on the device. */
    public String getSettingRegion(Context context) {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        return d != null ? d.getSettingRegion(context) : Locale.getDefault().getCountry();
    }

    public String getDeviceType(Context context) {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        return d != null ? d.getDeviceType(context) : "mobile";
    }

    public String getBusinessSystem(Context context) {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        return d != null ? d.getBusinessSystem(context) : "";
    }

    public boolean isExternalDevice(Context context) {
        IExternalInfoDispatcher d = externalInfoDispatcher;
        return d != null && d.isExternalDevice(context);
    }

    /**
     * The user's consent state; the app asks for consent to its privacy terms at first start, so
     * the state is agreed unless the host sets it otherwise.
     */
    public int getCtaStatus(Context context) {
        return ctaStatus;
    }

    public void setCtaStatus(int status) {
        ctaStatus = status;
    }

    /** Answers the consent state; the consent itself is asked for by the host app. */
    public LiveData<Integer> showCtaView(Activity activity) {
        return new MutableLiveData<>(ctaStatus);
    }

    /** Sends an event to the tracker of appCode. */
    public void onStatistics(String appCode, String category, String eventId, Map<String, String> params) {
        long appId;
        try {
            appId = Long.parseLong(appCode);
        } catch (NumberFormatException e) {
            return;
        }
        TrackApi.z(appId).c0(category, eventId, params);
    }
}
