package com.heytap.longvideo.vip.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.vip.callback.PayCallback;
import app.vip.callback.PayTaskCallback2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The viewer's film VIP account: the VIP info last known, the copy of the pay prompts, and the
 * entry to the purchase pages.
 * <p>
 * No billing or member service is reachable from this build, so the account stays as a viewer
 * without VIP: {@link #isVipActive()} is false until VIP info says otherwise, a VIP info fetch
 * answers "failed", and every purchase page answers "not paid" to its callback. Nothing here
 * grants VIP or skips a pay check.
 */
public final class FilmVipAccountManager {

    private static final String MSG_UNAVAILABLE = "vip service unavailable";
    private static final String BUSINESS_ID = "businessId";
    private static final String MONGO_VIP = "mongo_video_vip";

    private static volatile FilmVipAccountManager instance;

    private final List<PayCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<String, PayTaskCallback2> payResultListeners = new HashMap<>();

    private volatile VipInfoEntity cachedVipInfo;
    private volatile PageDetailCopyWriting pageDetailCopyWriting;
    private volatile boolean initialized;
    private volatile boolean payOpened;
    private volatile boolean guestMode;
    private volatile String extraParam;
    private volatile String businessId;
    private volatile int lastBuyVipSource;

    private FilmVipAccountManager() {
    }

    public static FilmVipAccountManager getInstance() {
        if (instance == null) {
            synchronized (FilmVipAccountManager.class) {
                if (instance == null) {
                    instance = new FilmVipAccountManager();
                }
            }
        }
        return instance;
    }

    public void initSdk(Application application) {
        initialized = application != null;
    }

    public boolean isVipInitialized() {
        return initialized;
    }

    // ---- callbacks ----

    public void addCallback(PayCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(PayCallback callback) {
        callbacks.remove(callback);
    }

    public synchronized void registerPayResultListener(String key, PayTaskCallback2 callback) {
        if (key != null && callback != null) {
            payResultListeners.put(key, callback);
        }
    }

    public synchronized void unregisterPayResultListener(String key) {
        payResultListeners.remove(key);
    }

    /** Drops what waits for an answer when the page that asked goes away. */
    public synchronized void disposeFetchOnExit() {
        callbacks.clear();
        payResultListeners.clear();
    }

    // ---- VIP info ----

    public VipInfoEntity getCachedVipInfo() {
        return cachedVipInfo;
    }

    public VipInfoEntity.VipInfo findVipInfo(String vipType) {
        VipInfoEntity info = cachedVipInfo;
        if (info == null || info.vipInfos == null) {
            return null;
        }
        for (VipInfoEntity.VipInfo vipInfo : info.vipInfos) {
            if (vipInfo != null && (vipType == null || TextUtils.equals(vipType, vipInfo.vipType))) {
                return vipInfo;
            }
        }
        return null;
    }

    private VipInfoEntity.VipInfo activeVipInfo() {
        VipInfoEntity info = cachedVipInfo;
        if (info == null || info.vipInfos == null) {
            return null;
        }
        for (VipInfoEntity.VipInfo vipInfo : info.vipInfos) {
            if (vipInfo != null && vipInfo.isVip) {
                return vipInfo;
            }
        }
        return null;
    }

    /** Whether the VIP info says the viewer holds a VIP right now. */
    public boolean isVipActive() {
        return activeVipInfo() != null;
    }

    public boolean isMgVipActive() {
        VipInfoEntity.VipInfo vipInfo = findVipInfo(MONGO_VIP);
        return vipInfo != null && vipInfo.isVip;
    }

    /** The VIP types the viewer holds, comma separated, as the servers take them; "" for none. */
    public String getVipTypeSummary() {
        VipInfoEntity info = cachedVipInfo;
        if (info == null || info.vipInfos == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (VipInfoEntity.VipInfo vipInfo : info.vipInfos) {
            if (vipInfo != null && vipInfo.isVip && !TextUtils.isEmpty(vipInfo.vipType)) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(vipInfo.vipType);
            }
        }
        return builder.toString();
    }

    /** The expiry time of the VIP held, "" without one. */
    public String getVipTypeSummaryCopy() {
        VipInfoEntity.VipInfo vipInfo = activeVipInfo();
        return vipInfo == null || vipInfo.expireTime == null ? "" : vipInfo.expireTime;
    }

    /** The VIP type held, "" without one. */
    public String getUserType() {
        VipInfoEntity.VipInfo vipInfo = activeVipInfo();
        return vipInfo == null || vipInfo.vipType == null ? "" : vipInfo.vipType;
    }

    /** The expiry time of the given VIP type, "" when unknown. */
    public String getVipExpireTimeString(String vipType) {
        VipInfoEntity.VipInfo vipInfo = findVipInfo(vipType);
        return vipInfo == null || vipInfo.expireTime == null ? "" : vipInfo.expireTime;
    }

    /** Whole days left of the VIP held (expiry "yyyy-MM-dd..." or milliseconds); 0 without one. */
    public int getRemainingVipDays() {
        String expire = getVipTypeSummaryCopy();
        if (TextUtils.isEmpty(expire)) {
            return 0;
        }
        long expireMillis;
        try {
            expireMillis = Long.parseLong(expire);
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(expire);
                expireMillis = date == null ? 0 : date.getTime();
            } catch (ParseException pe) {
                return 0;
            }
        }
        long left = expireMillis - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) Math.max(1, TimeUnit.MILLISECONDS.toDays(left));
    }

    /** Seconds of free preview before the pay prompt, as the VIP info gives them. */
    public int getPaidGuidTimes() {
        VipInfoEntity info = cachedVipInfo;
        return info == null ? 0 : info.paidGuidTimes;
    }

    public VipInfoEntity.Copywriting getCopywriting() {
        VipInfoEntity.VipInfo vipInfo = findVipInfo(null);
        return vipInfo == null ? null : vipInfo.vipCopy;
    }

    public VipInfoEntity.Copywriting getCopywritingByBusiness(String vipType) {
        VipInfoEntity.VipInfo vipInfo = findVipInfo(vipType);
        return vipInfo == null ? null : vipInfo.vipCopy;
    }

    public PageDetailCopyWriting getPageDetailCopyWriting() {
        return pageDetailCopyWriting;
    }

    public void setPageDetail(PageDetailCopyWriting copyWriting) {
        pageDetailCopyWriting = copyWriting;
    }

    /**
     * Asks for fresh VIP info. No member service answers in this build, so the callback (and
     * every callback added) hears that the fetch failed and the cached info stays.
     */
    public void fetchVipInfo(PayCallback callback, String videoName, int index, boolean forceRefresh) {
        answerFetch(callback);
    }

    public void fetchVipInfo(PayCallback callback, String vipType, int type) {
        answerFetch(callback);
    }

    public void fetchVideoVipWithCallback(PayCallback callback) {
        answerFetch(callback);
    }

    public void fetchVideoVip() {
        answerFetch(null);
    }

    private void answerFetch(PayCallback callback) {
        if (callback != null) {
            callback.onFail(MSG_UNAVAILABLE);
        }
        for (PayCallback registered : callbacks) {
            if (registered != callback) {
                registered.onFail(MSG_UNAVAILABLE);
            }
        }
    }

    /** Tells the callbacks added that the VIP state is unchanged (no VIP info could be had). */
    public void notifyVipStatus() {
        answerFetch(null);
    }

    // ---- purchase ----

    /**
     * Opens the VIP purchase page. No billing service is reachable: the page cannot open and
     * the callback hears the purchase did not happen.
     */
    public void openBuyVipPage(String key, PayTaskCallback2 callback, int type, String lvMemberInfo,
                               String channelId, String reqId, Function1<String, Boolean> processCheckout) {
        lastBuyVipSource = type;
        answerUnpaid(key, callback);
    }

    /** Opens the purchase page of a business (VIP type); answered as {@link #openBuyVipPage}. */
    public void openBuyPageInternal(String businessId, PayTaskCallback2 callback, String videoName, int profile,
                                    String filmCode, Function1<String, Boolean> jumpAction) {
        this.businessId = businessId;
        lastBuyVipSource = profile;
        answerUnpaid(businessId, callback);
    }

    private void answerUnpaid(String key, PayTaskCallback2 callback) {
        if (callback != null) {
            callback.onPayTaskResult(false, null, MSG_UNAVAILABLE);
        }
        PayTaskCallback2 registered;
        synchronized (this) {
            registered = key == null ? null : payResultListeners.get(key);
        }
        if (registered != null && registered != callback) {
            registered.onPayTaskResult(false, null, MSG_UNAVAILABLE);
        }
    }

    /**
     * What the buy dialog does when its page asks to jump: it runs {@code fallback} (the page
     * opening its own detail) and reports whether that handled the jump.
     */
    public Function1<String, Boolean> createBuyVipDialogJumpAction(Activity activity, int sourceType,
                                                                   Function0<Boolean> fallback) {
        return url -> activity != null && !activity.isFinishing() && fallback != null
                && Boolean.TRUE.equals(fallback.invoke());
    }

    /** The business (VIP type) a member page link names in its "businessId" parameter. */
    public String getBusinessIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(BUSINESS_ID);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    public int getLastBuyVipSource() {
        return lastBuyVipSource;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    // ---- flags ----

    public boolean isPayOpened() {
        return payOpened;
    }

    public void setPayOpened(boolean payOpened) {
        this.payOpened = payOpened;
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

    /** A viewer counts as a guest while no user name is known, or when set so. */
    public boolean isGuest(Context context) {
        return guestMode || TextUtils.isEmpty(extraParam);
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    /** The partner (mgtv) token of a user; none without the partner's member service. */
    public String getMgtvToken(Object userInfo) {
        return "";
    }
}
