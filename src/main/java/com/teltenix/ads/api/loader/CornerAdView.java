/*
 * Loads and shows corner ads through a CornerAd player, keyed to AdTimeEntry playback points.
 * onVastRequest releases any current player and takes the ad list either from a local VAST ad in
 * the request's view config or from a network load. It then hands the list to parseCorner, which
 * preloads web resources of corner-style ads, creates a player in the container's parent and shows
 * the first ad. floatAds, player and the time entry tie these steps together. Host playback state
 * reaches the player through the pause, play, progress, mute and screen-mode forwarding methods.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.view.ViewGroup;

import com.renvivel.mgutil.PeriodicTicker;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.creative.FloatAdController;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.cache.ScheduleCache;
import com.teltenix.common.AdRequestBuilder;
import com.teltenix.model.AdConfig;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.view.AdTimeEntry;
import com.cyvenor.ad.slot.CornerAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CornerAdView extends BaseAdsLoader implements com.cyvenor.ad.base.AdListener {

    private CornerAd player;
    private PeriodicTicker requestInfo;
    private AdContainer adRequest2;
    /**
     * Ads of the latest response; parseCorner shows only index 0, while every corner-style entry
     * is considered for preloading.
     */
    private List<VASTFloatAd> floatAds;
    /**
     * Selects the live float endpoint in onPrepare.
     */
    private boolean isLive;
    private String adTag;
    private int adIndex = 0;
    private CornerAd.CornerListener playerCallback;
    /**
     * Remembered, but only pushed to a player that already exists when setMuted is called.
     */
    private boolean muted = false;

    public CornerAdView(Context context, PeriodicTicker requestInfo, AdContainer container, CornerAd.CornerListener cornerListener) {
        super(context);
        this.requestInfo = requestInfo;
        adRequest2 = container;
        playerCallback = cornerListener;
    }


    /**
     * Pauses only when the player reports itself active; pauseIfPlaying does the same, whereas
     * hide() pauses unconditionally.
     */
    public void pausePlayback() {
        if (player != null && player.isActive()) {
            player.pause();
        }

    }

    public void pauseIfPlaying() {
        if (player != null && player.isActive()) {
            player.pause();
        }
    }

    @Override
    public void hide() {
        if (player != null) {
            player.pause();
        }
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        if (player != null) {
            player.setMuted(muted);
        }
    }

    public void resume() {

    }

    public void onPause() {

    }

    /**
     * resumePlayback, restartPlayback, resumeAfterPause and playAgain all just call play() on the
     * current player.
     */
    public void resumePlayback() {
        if (player != null) {
            player.play();
        }
    }

    public void restartPlayback() {
        if(player!=null){
            player.play();
        }
    }

    public void resumeAfterPause() {
        if(player!=null){
            player.play();
        }
    }

    /**
     * Screen mode reaches the player as a status string: "2" here, "1" in setFullScreen, the same
     * pair updateFullScreen chooses from.
     */
    public void setSmallScreen() {
        if (player != null) {
            player.notifyStatus("2");
        }
    }

    public void setFullScreen() {
        if (player != null) {
            player.notifyStatus("1");
        }
    }

    public void playAgain() {
        if(player!=null){
            player.play();
        }
    }

    /**
     * Releases the current player after the base show; onError also ends up here, so a player
     * error tears playback down.
     */
    @Override
    public void show() {
        super.show();
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void attachTo(ViewGroup container) {
        super.attachTo(container);
        if (player != null) {
            // floatAds must already be set by onVastRequest. When showFloatAd succeeds the
            // renderer is detached, as on the non-fixed path in parseCorner.
            if (!floatAds.isEmpty() && player.showFloatAd(floatAds.get(0))) {

                    if (player != null) {
                        player.detachRenderer();
                    }

            }

        }
    }

    @Override
    public Map<String, String> buildAdParams(Context ctx, AdsRequestSpec requestSpec) {
        // A retry count of 1 selects a fixed-size config, the same case onPrepare routes to
        // /app/live; otherwise position and port from the ad params become height and width, and
        // adTag and adIndex are added.
        if(requestSpec.getAdParam().getRetryTimes() == 1){
            return AdRequestBuilder.buildAdParams(ctx, new AdConfig()
                    .setProvider(requestSpec.getAdParam())
                    .setAdView(requestSpec.getViewConfig())
                    .setPadding(110110)
                    .setWidth(4390)
                    .setHeight(-1)
                    .setSlotId(deviceId));
        }else {
            AdConfig adConfig = new AdConfig()
                    .setProvider(requestSpec.getAdParam())
                    .setHeight(requestSpec.getAdParam().getPosition())
                    .setWidth(requestSpec.getAdParam().getPort())
                    .setAdView(requestSpec.getViewConfig())
                    .setPadding(110110)
                    .setSlotId(deviceId);
            adConfig.setTag(this.adTag);
            adConfig.setRetryCount(this.adIndex);
            return AdRequestBuilder.buildAdParams(ctx, adConfig);
        }
    }

    @Override
    public void onPrepare(AdsRequestSpec requestSpec) {
        // Endpoint choice: live gives live URL + /app/live/float; not live with retryTimes 1 gives
        // live URL + /app/live; anything else gives base URL + /app/player.
        if(isLive){
            requestSpec.setAdsUrl(SdkConfigManager.getInstance().getLiveUrl() + "/app/live/float");
        }else {
            if(requestSpec.getAdParam().getRetryTimes() == 1){
                requestSpec.setAdsUrl(SdkConfigManager.getInstance().getLiveUrl() + "/app/live");
            }else {
                requestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/player");
            }
        }
    }

    public boolean isAdVisible() {
        return false;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Used by parseCorner to pick which ads' resources are preloaded; a null ad is never corner
     * style.
     */
    public boolean isCornerStyle(VASTFloatAd floatAd) {
        if (floatAd == null) {
            return false;
        }
        return floatAd.getAdStyle() == 14 || floatAd.getAdStyle() == 17 || floatAd.getAdStyle() == 18;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String msg, int code, String resType) {
        show();
    }

    @Override
    public void onEvent(int event, Object payload) {

    }


    /**
     * ratio is not read; the mode comes from the player's widget listener, full screen giving "1"
     * and anything else, including no listener, "2".
     */
    public void updateFullScreen(float ratio) {
        if (player != null) {
            AdListener listener = player.getWidgetListener();
            if(listener!=null&&listener.isFullScreen()){
                player.notifyStatus("1");
            }else{
                player.notifyStatus("2");
            }
        }
    }

    /**
     * Does nothing unless ads are present and the context is alive. Preload failures are caught
     * and ignored, so they never stop the first ad from being shown.
     */
    private void parseCorner(AdTimeEntry entry,AdContainer container, CornerAd.CornerListener listener,AdParams adParams,PeriodicTicker ticker) {
        Context appContext = contextRef.get();
        SourceKitLogger.d("cornneradsloader", "parseCorner");
        if (this.floatAds != null && !this.floatAds.isEmpty() && appContext != null) {
            VASTFloatAd floatAd = this.floatAds.get(0);
            List<VASTStaticResource> staticResourceList = new ArrayList<>();
            for (int i = 0; i < floatAds.size(); i ++) {
                VASTFloatAd ad = floatAds.get(i);
                if (ad != null) {
                    if (isCornerStyle(ad)) {
                        VASTStaticResource staticResource = ad.getCurrentStaticResource();
                        // The current static resource may be null; WebviewResourcePreloader skips
                        // null entries.
                        staticResourceList.add(staticResource);

                    }
                }
            }
            if (staticResourceList.size() > 0) {
                WebviewResourcePreloader resourcePreloader = new WebviewResourcePreloader();
                try {
                    resourcePreloader.preloadResources(appContext, staticResourceList);
                } catch (Throwable e) {

                }

            }
            SourceKitLogger.i("jili_corner","parseCorner："+(entry==null ? "" : entry.toString()));
            // An ad of style 9 stops here and gets no player.
            if (floatAd.getAdStyle() != 9) {
                SourceKitLogger.d("cornneradsloader", "start parseCorner");
                // The player renders into the container's parent view and reports to the
                // container's listener.
                boolean isOK = initPlayer(container.getParent(), container.getAdListener());
                floatAd.setEntry(entry);
                SourceKitLogger.i("jili_corner","setEntry:"+(entry==null ? "" : ""+entry.toString()));
                // The ad is shown only when FloatAdController.isEntryValid returns false for this
                // entry and a player was built.
                if(!FloatAdController.isEntryValid(entry) && isOK) {
                    if (player != null) {
                        player.setTimeEntry(entry);
                        player.setAdParams(adParams);
                        boolean showAd = player.showFloatAd(floatAd);
                        if (showAd) {
                            // entry must be non-null here. Non-fixed entries notify the
                            // CornerListener and detach the renderer; fixed entries instead report
                            // AD_HAS_ADS with the entry's time and the ad's duration, unless the
                            // ad is marked for player use.
                            if(!entry.isFixed()) {
                                if(playerCallback!=null)
                                    playerCallback.onAdShow(entry);
                                if (player != null)
                                    player.detachRenderer();
                            }else if (!floatAd.isPlayerUse()){
                                notifyCornerResult(true, "ADS_VIDEO_WIDGET_CORNNER", entry.getTime(), floatAd.getDuration(),container.getAdListener());
                            }
                        }
                    }
                }
            }
        }
    }

    public void updateProgress(long progress) {
        if (player != null) {
            player.onPlayProgress(progress);
        }
    }

    /**
     * Any Throwable thrown by the listener is caught and ignored.
     */
    private  void notifyCornerResult(boolean has,String code,float pos,int duration,AdListener listener){
        if(listener!=null) {
                try {
                    if (has) {
                        AdWidgetInfo widgetInfo = new AdWidgetInfo(code);
                        widgetInfo.setTriggeringTime(pos);
                        widgetInfo.setDuration(duration);
                        listener.onAdListener(AdListener.AdEventType.AD_HAS_ADS,widgetInfo);
                    } else {
                        listener.onAdListener(AdListener.AdEventType.AD_NO_ADS,new AdWidgetInfo(code));
                    }
                } catch (Throwable ex) {
                }
        }

    }

    /**
     * Seeking is forwarded the same way as progress updates, through onPlayProgress.
     */
    public void seekTo(long pos) {
        if (player != null) {
            player.onPlayProgress(pos);
        }
    }

    public long getCurrentPosition() {
        return -1;
    }

    /**
     * Releases any previous player first; without a live context no new player is built.
     */
    private boolean initPlayer(ViewGroup container,AdListener listener) {
        if (player != null) {
            player.release();
        }
        if(contextRef != null && contextRef.get() != null){
            this.player = new CornerAd();
            player.setListener(this);
            if(listener != null){
                player.setWidgetListener(listener);
            }
            player.createRenderer(this.contextRef.get(),container);
        }
        return player!=null;
    }

    public void onVastRequest(AdsRequestSpec requestSpec, AdTimeEntry entry, AdContainer container, CornerAd.CornerListener listener, AdParams params, PeriodicTicker ticker) {
        SourceKitLogger.i("jili_corner","requestAds："+(entry==null ? "" : entry.toString()));
        // Drops the previous player so each request starts without one; parseCorner builds a fresh
        // player later.
        if (player != null) {
            player.release();
            player = null;
        }
        // A local entry bypasses the network: its cached VAST ad becomes the only ad, and without
        // one the entry's state is reset and nothing is shown.
        if(requestSpec != null && requestSpec.getViewConfig() != null && requestSpec.getViewConfig().isLocalEntry()){
            if (this.floatAds != null) {
                this.floatAds.clear();
            }
            VASTFloatAd cacheAd = requestSpec.getViewConfig().getLocalVastData();
            if(cacheAd != null){
                    onError(requestSpec);
                    this.floatAds = new ArrayList<>();
                    this.floatAds.add(cacheAd);
                    this.parseCorner(entry,container,listener,params,ticker);
            }else{
                entry.resetState();
            }
        }else {
            load(requestSpec, new AdsLoadCallback() {
                @Override
                public void onLoaded() {
                }

                @Override
                public void onVastLoaded(AdSchedule schedule) {
                    // A null schedule is ignored; otherwise its float ads replace floatAds and the
                    // schedule is cached under this time entry before parsing.
                    if(schedule != null){
                        floatAds = schedule.getFloatAds();
                        ScheduleCache.getInstance().put(entry,schedule);
                        parseCorner(entry, container,listener,params,ticker);
                    }
                }
            },"coner");
        }

    }

    public void onProgress(long progress) {

    }

}
