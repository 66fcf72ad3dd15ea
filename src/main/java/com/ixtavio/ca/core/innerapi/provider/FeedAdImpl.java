/*
 * Wraps a native ad record so it can be served as a feed ad. Most getters read straight from the
 * wrapped FeedNativeAdImpl or its ExtraInfo, while click handling, view binding, exposure, video
 * progress and listener calls go through one AdViewMonitor. Each constructor registers the new
 * wrapper on the native ad's mutable info, so the record and the wrapper refer to each other. A
 * caller builds the wrapper and sets the ad uid, plus optional group ads, sub items, listener and
 * interceptor, then binds a view. External events such as clicks, closes, exposure, rewards and
 * play progress are passed on unchanged to the monitor.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.view.NativeAdvanceAdView;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.monitor.AdViewMonitor;
import com.ixtavio.ca.core.monitor.DetectorView;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.nativead.ItemInfo;
import com.ixtavio.ca.core.utils.ViewHelper;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.LiveInfo;
import com.ixtavio.feed.nativead.Material;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedAdImpl extends FeedAd {

    /**
     * Download type codes; getDownloadType in this class returns DOWNLOAD_TYPE_DIRECT without
     * consulting mDirectDownloadEnable.
     */
    public static final int DOWNLOAD_TYPE_DETAIL = 1;
    public static final int DOWNLOAD_TYPE_DIRECT = 0;
    public static final int DOWNLOAD_TYPE_DIRECT_TAKE_OVER = 2;

    private static final String TAG = "FeedAdImpl";

    /**
     * Backing ad record kept for the wrapper's lifetime; the native ad also holds a reference back
     * to this wrapper through its mutable info.
     */
    private final FeedNativeAdImpl mNativeAd;
    /**
     * One monitor serves as the click listener and receives every forwarded view and video event;
     * it is either built by the first constructor or injected by the second.
     */
    private final AdViewMonitor mAdViewMonitor;

    private ActionInterceptor mActionInterceptor;

    /**
     * Set by setAdUid and null until then, even though getAdUid is annotated non-null;
     * getInvalidReason reports the unset case.
     */
    private String mAdUid;

    /**
     * Null or empty means this ad stands alone; see getRelevantAds for how a group replaces this
     * ad.
     */
    private List<UniqueAd> mGroupAds;

    private List<UniqueAd> mSubItems;

    private boolean mDirectDownloadEnable = true;

    /**
     * Creates its own monitor from this wrapper after registering the wrapper on the native ad.
     */
    public FeedAdImpl(@NonNull FeedNativeAdImpl nativeAd) {
        mNativeAd = nativeAd;
        nativeAd.getMutableInfo().setUniqueAd(this);
        mAdViewMonitor = new AdViewMonitor(this);
    }

    /**
     * Every click view of the template gets the monitor as listener and is made clickable only
     * when a listener exists; the monitor is then bound with no visible-area rectangle and the
     * template's player view.
     */
    public void bindView(@NonNull NativeAdTemplateView adTemplateView) {
        View.OnClickListener clickListener = getOnClickListener();
        View[] clickViews = getClickViews(adTemplateView);
        for (View view : clickViews) {
            ViewHelper.setOnClickListenerSafely(view, clickListener);
            ViewHelper.setClickableSafely(view, clickListener != null);
        }
        mAdViewMonitor.bindView(adTemplateView, null, adTemplateView.getPlayerView());
    }

    @Override
    public void setTransparent(Map<String, String> appTransparent) {
        mNativeAd.getMutableInfo().setAppTransparent(appTransparent);
    }

    /**
     * Merges the fixed slots (button, title, subtitle, player, main image, three group images,
     * brand logo, and the ad view itself when it is a View) with the view's own extra click views;
     * slots the layout lacks are null.
     */
    public View[] getClickViews(@NonNull IAdView adView) {
            return FeedUtilities.concat(new View[][]{
                    {adView.getInteractionButton(),
                            adView.getTitleView(),
                            adView.getSubTitleView(),
                            adView.getPlayerView(),
                            adView.getImageView(),
                            adView.getGroupImage1(),
                            adView.getGroupImage2(),
                            adView.getGroupImage3(),
                            adView.getBrandLogo(),
                            (adView instanceof View) ? (View) adView : null,
                    },
                    adView.getClickViews(),
            });
    }

    /**
     * Returns null when the ad is usable. A reason from the native ad takes priority; otherwise an
     * empty or unset uid is reported.
     */
    public String getInvalidReason() {
        String invalidReason = mNativeAd.getInvalidReason();
        if(!TextUtils.isEmpty(invalidReason)) {
            return invalidReason;
        }

        if(TextUtils.isEmpty(mAdUid)) {
            return "FeedAd mAdUid is empty";
        }

        return null;
    }

    @Override
    @Nullable
    public String getPackageName() {
        AppInfoImpl appInfo = mNativeAd.getAppInfo();
        return appInfo != null ? appInfo.getPackageName() : null;
    }

    /**
     * Returns a fresh list: the group ads in place of this ad when a group exists, followed by any
     * sub items. With no group and two sub items the result is [this, s1, s2]; with a group of
     * three and no sub items it is just the three group ads.
     */
    @NonNull
    public List<UniqueAd> getRelevantAds() {
        List<UniqueAd> relevantAds = new ArrayList<>();
        List<UniqueAd> groupAds = getGroupAds();
        if(groupAds == null || groupAds.isEmpty()) {
            relevantAds.add(this);
        } else {
            relevantAds.addAll(groupAds);
        }

        List<UniqueAd> subItems = getSubItems();
        if(subItems != null && !subItems.isEmpty()) {
            relevantAds.addAll(subItems);
        }
        return relevantAds;
    }

    @Override
    @Nullable
    public String getTkLiveRoomId() {
        LiveInfo liveInfo = mNativeAd.getLiveInfo();
        // Only live type 1 yields a room id; any other type, or missing live info, gives null.
        if(liveInfo != null && 1 == liveInfo.getLiveType()) {
            return liveInfo.getOpenRoomId();
        }

        return null;
    }

    @Override
    public boolean isBrokenWindow() {
        Interactive interactive = mNativeAd.getInteractive();
        // True only when interactive info exists and its type is 2.
        return interactive != null && interactive.getType() == 2;
    }

    /**
     * Logs the view at debug level and hands it to the monitor's click handling.
     */
    public void performClick(@NonNull View view) {
        LogTool.d(TAG, "performClick: " + view);
        mAdViewMonitor.onClick(view);
    }

    @Override
    public String toString() {
        return "FeedAd{" +
                "adUid='" + getAdUid() + '\'' +
                ", nativeAd=" + mNativeAd.toSimpleString() +
                '}';
    }

    @Override
    @NonNull
    public FeedNativeAdImpl getNativeAd() {
        return mNativeAd;
    }

    /**
     * Uses a caller-supplied monitor instead of creating one, so this constructor does not pass
     * the wrapper to the monitor.
     */
    public FeedAdImpl(@NonNull FeedNativeAdImpl nativeAd, @NonNull AdViewMonitor adViewMonitor) {
        mNativeAd = nativeAd;
        nativeAd.getMutableInfo().setUniqueAd(this);
        mAdViewMonitor = adViewMonitor;
    }

    /**
     * Only the advance view itself gets the click listener; the optional rectangle goes to the
     * monitor, and the player view is left null for bindPlayerView to supply.
     */
    public void bindView(@NonNull NativeAdvanceAdView adView, @Nullable Rect visibleArea) {
        View.OnClickListener clickListener = getOnClickListener();
        ViewHelper.setOnClickListenerSafely(adView, clickListener);
        ViewHelper.setClickableSafely(adView, clickListener != null);
        mAdViewMonitor.bindView(adView, visibleArea, null);
    }

    public void bindPlayerView(@Nullable PlayerView playerView) {
        mAdViewMonitor.setPlayerView(playerView);
    }

    @Nullable
    public View findClickView() {
        return mAdViewMonitor.findClickView();
    }

    @Override
    @NonNull
    public Action getAction() {
        return mNativeAd.getAction();
    }

    @Nullable
    public ActionInterceptor getActionInterceptor() {
        return mActionInterceptor;
    }

    @Override
    public String getAdFlagText() {
        return mNativeAd.getAdFlagText();
    }

    @Nullable
    @Override
    public AdInteractionListener getAdInteractionListener() {
        return mAdViewMonitor.getListener();
    }

    @Override
    public int getAdSource() {
        return mNativeAd.getExtraInfo().getAdSource();
    }

    @Override
    @NonNull
    public String getAdUid() {
        return mAdUid;
    }

    @Override
    @Nullable
    public AppInfo getAppInfo() {
        return mNativeAd.getAppInfo();
    }

    @NonNull
    public DetectorView.DetectorListener getDetectorViewListener() {
        return mAdViewMonitor.getDetectorListener();
    }

    /**
     * Always the direct type, whatever mDirectDownloadEnable holds.
     */
    public int getDownloadType() {
        return FeedAdImpl.DOWNLOAD_TYPE_DIRECT;
    }

    @Override
    public ExtraInfo getExtraInfo() {
        return mNativeAd.getExtraInfo();
    }

    @Nullable
    @Override
    public List<UniqueAd> getGroupAds() {
        return mGroupAds;
    }

    @Override
    public String getId() {

        return mNativeAd.getId();
    }

    @Override
    public int getImageMode() {
        return mNativeAd.getImageMode();
    }

    public String getInteractionText() {
        return mNativeAd.getInteractionText();
    }

    @Override
    public int getInteractionType() {
        return mNativeAd.getInteractionType();
    }

    @Override
    @Nullable
    public Interactive getInteractive() {
        return mNativeAd.getInteractive();
    }

    @Override
    @Nullable
    public ItemInfo getItemInfo() {
        return mNativeAd.getItemInfo();
    }

    @Override
    @Nullable
    public List<Material> getMaterials() {
        return mNativeAd.getMaterials();
    }

    @Override
    @NonNull
    public JSONObject getMediaTransparent() {
        return mNativeAd.getExtraInfo().getMediaTransparent();
    }

    /**
     * The monitor itself is the click listener, so the clickable check in bindView passes unless a
     * subclass returns null here.
     */
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mAdViewMonitor;
    }

    @Override
    public String getPosId() {
        return mNativeAd.getPosId();
    }

    @Override
    public String getRequestId() {
        return mNativeAd.getExtraInfo().getRequestId();
    }

    @Override
    @Nullable
    public Map<String, String> getStatTransparent() {
        return mNativeAd.getExtraInfo().getStatTransparentMap();
    }

    @Nullable
    @Override
    public List<UniqueAd> getSubItems() {
        return mSubItems;
    }

    @Override
    public String getSubTitle() {
        return mNativeAd.getSubTitle();
    }

    @Override
    public String getTitle() {
        return mNativeAd.getTitle();
    }

    @Override
    public String getTraceId() {
        return mNativeAd.getExtraInfo().getTraceId();
    }

    /**
     * Comes from the monitor and may be null.
     */
    @Nullable
    @Override
    public VideoController getVideoController() {
        return mAdViewMonitor.getPlayerHelperIfNotSplash();
    }

    @Override
    @Nullable
    public Material getVideoCover() {
        return mNativeAd.getVideoCover();
    }

    /**
     * No lifecycle listener is provided in this class, so the result is null.
     */
    @Nullable
    public VideoController.VideoLifecycleListener getVideoLifecycleListener() {
        return null;
    }

    @Override
    public boolean isAdvertorial() {
        return mNativeAd.getExtraInfo().isAdvertorial();
    }

    @Override
    public boolean isContentAd() {
        return mNativeAd.getExtraInfo().isContentAd();
    }

    public boolean isDirectDownloadEnable() {
        return mDirectDownloadEnable;
    }

    public boolean isPersistentEnable() {
        return mNativeAd.getExtraInfo().isPersistentEnable();
    }

    /**
     * A non-empty rp batch number marks the ad as a red packet.
     */
    @Override
    public boolean isRedPacket() {
        return !TextUtils.isEmpty(mNativeAd.getExtraInfo().getRpBatchNo());
    }

    @Override
    public boolean isSkyFullAd() {
        return mNativeAd.getExtraInfo().isSkyFullAd();
    }

    @Override
    public boolean isTopped() {
        return mNativeAd.getExtraInfo().isTopped();
    }

    /**
     * Image modes 15, 16 and 17 count as vertical; 15 and 17 also count as video in isVideoMode.
     */
    @Override
    public boolean isVerticalAd() {
        int imageMode = getImageMode();
        return (imageMode == 16
                || imageMode == 17
                || imageMode == 15);
    }

    /**
     * The video image modes are 4, 8, 15, 17 and 65.
     */
    @Override
    public boolean isVideoMode() {
        int imageMode = getImageMode();
        return (imageMode == 4
                || imageMode == 17
                || imageMode == 15
                || imageMode == 8
                || imageMode == 65
        );
    }

    public void onExternalClick(@Nullable View actionView) {
        mAdViewMonitor.onExternalClick(actionView);
    }

    public void onExternalClose(int type, String reason) {
        mAdViewMonitor.onExternalClose(type, reason);
    }

    public void onExternalExposed() {
        mAdViewMonitor.onExternalExposed();
    }

    public void onExternalMarketDetailStarted() {
        mAdViewMonitor.onExternalMarketDetailStarted();
    }

    public void onExternalRewardArrived(@NonNull AdInteractionListener.RewardInfo rewardInfo) {
        mAdViewMonitor.onExternalRewardArrived(rewardInfo);
    }

    /**
     * Pause is reported through the monitor's onVideoProgress, whereas position changes go to
     * onPlayProgress; the two routes are separate.
     */
    public void onPlayPause(long position, long duration) {
        mAdViewMonitor.onVideoProgress(position, duration);
    }

    public void onPlayPositionChanged(long position, long duration) {
        mAdViewMonitor.onPlayProgress(position, duration);
    }

    public void setActionInterceptor(@Nullable ActionInterceptor actionInterceptor) {
        mActionInterceptor = actionInterceptor;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        mAdViewMonitor.setListener(listener);
    }

    public void setAdUid(String adUid) {
        mAdUid = adUid;
    }

    public void setDirectDownloadEnable(boolean enable) {
        mDirectDownloadEnable = enable;
    }

    public void setGroupAds(List<UniqueAd> ads) {
        mGroupAds = ads;
    }

    //关联交互信息对象
    public void setInteraction(InteractionImpl interaction){
        mAdViewMonitor.setInteraction(interaction);
    }

    public void setSubItems(List<UniqueAd> subItems) {
        mSubItems = subItems;
    }

    /**
     * Logs the activity and returns false; no full-screen display happens in this class.
     */
    public boolean showFullScreen(@NonNull Activity activity) {
        LogTool.i(TAG, "showFullScreen: " + activity);
        return false;
    }
}
