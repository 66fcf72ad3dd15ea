/*
 * Holds the settings of one ad request as a mutable object behind AdsRequestSpec. These cover what
 * to load (type, URL, params, count, native flag), where to show it (parent, content and float
 * views, size, layout params) and which AdView players run it. Views are held only through
 * WeakReferences, so their getters return null when never set or once the view is collected. The
 * setters for listener, players, params, parent and type store whatever they get and only log a
 * debug line on null or empty input. Some setters return the request for chaining and others
 * return void, so a chain must end at a void one.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.creative.PlayFlags;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.params.AdParams;
import com.teltenix.platform.AdView;
import com.teltenix.platform.view.AdTimeEntry;

import java.lang.ref.WeakReference;

public class AdsRequest implements AdsRequestSpec {

    private AdParams adParam;
    private AdListener adsListener;
    /**
     * Starts empty; setAdsType may store null, which getAdsType reports as an empty string.
     */
    private String adsType = "";//广告类型
    private String adsUrl; //请求广告的url
    private AdView player;
    private AdView doublePlayer;
    /**
     * Defaults give a full-width, content-high ad until setWidth or setHeight change them.
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;


    private RelativeLayout.LayoutParams layoutParams;

    /**
     * Weak references keep the request from holding host views alive; the getters null-check the
     * reference before calling get().
     */
    private WeakReference<ViewGroup> viewParent;
    private WeakReference<View> floatView;
    private WeakReference<View> contentView;
    private boolean fullScreen;
    private int orientation;

    private int displayType;

    /**
     * 广告是否开始
     */
    private boolean started;
    /**
     * player类型
     */
    private int playerMode = -1;
    private boolean hasPlayed = false;
    private long timeoutMillis = 10000;
    private boolean cacheEnabled = false;
    private String extra = "";
    private String floatUrl = "";
    private boolean needPrepare = true;
    private boolean loop = false;
    private boolean skippable = false;
    private AdTimeEntry viewConfig;
    private boolean showControls = true;
    private boolean fullscreenOnly = false;
    /**
     * One ad per request unless setAdCount changes it.
     */
    private int adCount = 1;
    private boolean nativeRequest;


    public AdsRequest() {

    }

    /**
     * Returns null both when setContentView was never called and when the view has been
     * garbage-collected.
     */
    @Override
    public View getContentView() {
        WeakReference<View> contentViewWeakReference = this.contentView;
        return contentViewWeakReference == null ? null : (View) contentViewWeakReference.get();
    }

    /**
     * Same as setAdParam, but typed to return the spec interface.
     */
    @Override
    public AdsRequestSpec withAdParam(AdParams adParams) {
        return setAdParam(adParams);
    }

    @Override
    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    @Override
    public void setNativeRequest(boolean nativeRequest) {
        this.nativeRequest = nativeRequest;
    }


    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getDisplayType() {
        return this.displayType;
    }

    @Override
    public boolean isFullScreen() {
        return this.fullScreen;
    }

    @Override
    public int getOrientation() {
        return this.orientation;
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public View getFloatView() {
        return this.floatView != null ? (View) this.floatView.get() : null;
    }

    @Override
    public AdParams getAdParam() {
        if (this.adParam == null){
            this.adParam = new AdParams();
        }
        return adParam;
    }

    @Override
    public ViewGroup getViewParent() {
        return this.viewParent != null ? (ViewGroup) this.viewParent.get() : null;
    }


    @Override
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    @Override
    public void setPlayerMode(int mode) {
        this.playerMode = mode;
    }

    @Override
    public void setShowControls(boolean show) {
        this.showControls = show;
    }

    @Override
    public void setFullscreenOnly(boolean fullscreenOnly) {
        this.fullscreenOnly = fullscreenOnly;
    }


    @Override
    public void setContentView(View contentView) {
        // Wraps even a null view, in which case getContentView returns null.
        this.contentView = new WeakReference(contentView);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public AdsRequestSpec setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    @Override
    public void setFloatView(View floatView) {
        this.floatView = new WeakReference(floatView);
    }

    @Override
    public AdsRequestSpec setStarted(boolean started) {
        this.started = started;
        return this;
    }


    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Stores the value even when it is empty or null, only logging it; getAdsType maps null back
     * to an empty string.
     */
    @Override
    public AdsRequestSpec setAdsType(@NonNull String type) {
        this.adsType = type;
        if (TextUtils.isEmpty(adsType)) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setAdsType is null");
        }
        return this;
    }


    @Override
    public AdsRequestSpec setSkippable(boolean skippable) {
        this.skippable = skippable;
        return this;
    }

    @Override
    public AdsRequestSpec setAdsUrl(String url) {
        this.adsUrl = url;
        return this;
    }

    /**
     * Returns the concrete AdsRequest rather than the spec, as the spec declares.
     */
    @Override
    public AdsRequest setAdsListener(AdListener adsListener) {
        this.adsListener = adsListener;
        if (this.adsListener == null) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setAdsListener is null");
        }
        return this;
    }


    /**
     * Stores and logs null the same way as setPlayer; the value is read back through
     * getDoublePlayer.
     */
    @Override
    public void setDoublePlayer(AdView player) {
        this.doublePlayer = player;
        if (this.doublePlayer == null) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setDoublePlayer is null");
        }
    }

    /**
     * Not part of the spec; a null value is stored and logged, and the next getAdParam call
     * replaces it with a fresh AdParams.
     */
    public AdsRequest setAdParam(AdParams adParam) {
        this.adParam = adParam;
        if (this.adParam == null) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setAdParam is null");
        }
        return this;
    }

    @Override
    public AdsRequestSpec setNeedPrepare(boolean needPrepare) {
        this.needPrepare = needPrepare;
        return this;
    }

    @Override
    public void setPlayer(AdView player) {
        this.player = player;
        if (this.player == null) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setPlayer is null");
        }
    }

    /**
     * A null parent is still wrapped, so getViewParent then returns null instead of an earlier
     * parent.
     */
    @Override
    public void setViewParent(ViewGroup parentView) {
        this.viewParent = new WeakReference(parentView);
        if (parentView == null) {
            SourceKitLogger.d("mgmiad", "AdsRequest.setViewParent1 is null");
        }
    }

    @Override
    public AdsRequestSpec setViewConfig(AdTimeEntry adTimeEntry) {
        this.viewConfig = adTimeEntry;
        return this;
    }

    /**
     * Chooses the player type in priority order: 3 whenever PlayFlags is enabled, then an explicit
     * setPlayerMode value, then the device connection type. For example, with the flag off and
     * playerMode left at its default of -1, the result is AdDeviceInfo.getConnectionType(context);
     * after setPlayerMode(2) it is 2.
     */
    @Override
    public int resolvePlayerType(Context context) {
        if(PlayFlags.getInstance().isEnabled()){
            return 3;
        }

        return this.playerMode != -1 ? this.playerMode : AdDeviceInfo.getConnectionType(context);
    }

    @Override
    public void setLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }


    @Override
    public AdListener getAdsListener() {
        return adsListener;
    }

    @Override
    public String getAdsUrl() {
        return this.adsUrl;
    }

    /**
     * Never returns null, even if setAdsType stored null.
     */
    @Override
    @NonNull
    public String getAdsType() {
        return this.adsType == null ? "" : this.adsType;
    }

    @Override
    public AdView getPlayer() {
        return player;
    }

    @Override
    public AdView getDoublePlayer() {
        return doublePlayer;
    }

    @Override
    public AdTimeEntry getViewConfig() {
        return viewConfig;
    }

    @Override
    public boolean hasPlayed() {
        return hasPlayed;
    }

    @Override
    public String getFloatUrl() {
        return floatUrl;
    }

    @Override
    public boolean needsPrepare() {
        return this.needPrepare;
    }

    @Override
    public boolean showsControls() {
        return showControls;
    }

    @Override
    public boolean isFullscreenOnly() {
        return fullscreenOnly;
    }

}
