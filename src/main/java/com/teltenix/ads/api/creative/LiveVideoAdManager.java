/*
 * Runs corner widget ads (entries of type 9) and a PasterAd pre-roll player for a live stream,
 * reacting to player and container events. tryClose starts the shared PeriodicTicker, begins
 * pre-roll playback and shows ready corner ads. Each tick then moves every widget loader to the
 * current wall-clock second and requests the first due, unused type-9 entry. When playback ends or
 * the prepared event arrives, the player is released and control falls back to the tick cycle
 * through tryStartAds. The widgets list, state and adPlayer are shared by these paths, and
 * updateRemoteAds, posted through UpdateHandler, can replace widgets wholesale.
 */
package com.teltenix.ads.api.creative;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.PeriodicTicker;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.ads.api.viewmode.BaseViewMode;
import com.teltenix.model.VASTAd;
import com.teltenix.model.AdSchedule;
import com.teltenix.params.AdParams;
import com.teltenix.platform.view.AdTimeEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 此类管理直播信息流广告事件（角标、贴片）
 *
 */
public class LiveVideoAdManager extends FloatAdController implements PeriodicTicker.TickListener, com.cyvenor.ad.base.AdListener, com.cyvenor.ad.slot.CornerAd.CornerListener {

    /**
     * Built with period argument 100, and this same instance is passed to each CornerAdView and to
     * every onVastRequest call.
     */
    private PeriodicTicker adCycleTimer;
    /**
     * Set once by tryStartAds and never cleared in this class, so later calls to tryStartAds only
     * log.
     */
    private boolean running = false;
    private AdSchedule adModel;
    private AdContainer adConfig;
    /**
     * startAdPlayback fills this and endOffset from the schedule's pre-roll duration and skip
     * duration and hands both to the player; resetAds and onPrepared set both back to zero.
     */
    private int startOffset = 0;
    private int endOffset = 0;
    public com.cyvenor.ad.slot.PasterAd adPlayer;


    public enum AdState {
        Running, Paused, Idle
    };
    /**
     * Running and Paused decide whether start, pause and onShown touch the ticker; the value stays
     * Idle until tryStartAds or tryClose sets Running.
     */
    private AdState state = AdState.Idle;
    /**
     * Goes up by one on each tick in which the container listener reports content playing, so it
     * counts ticks, not seconds; startAdCycle sets it to zero.
     */
    private int contentPlaySeconds = 0;
    private com.teltenix.ads.api.loader.AdsRequestSpec remoteRequest;
    private boolean playError = false;
    /**
     * Starts as the schedule's views and is replaced by updateRemoteAds. After that it can differ
     * from adModel.getViews(), which resetAds, onPrepared, stop and the display-type branch still
     * walk.
     */
    private List<AdTimeEntry> widgets;
    private boolean remoteUpdated;
    private Handler handler = new UpdateHandler(Looper.getMainLooper(),this);
    /**
     * Held weakly; initPlayer, showCornerAd and tryClose skip their work once get() returns null.
     */
    private WeakReference<Context> contextRef;


    /**
     * Static and holding the manager through a WeakReference, so a queued message does not keep
     * the manager reachable; it runs on the main looper and calls updateRemoteAds only for what
     * 2305.
     */
    public  static  class UpdateHandler extends android.os.Handler{

        public WeakReference<LiveVideoAdManager> owner = null;

        public UpdateHandler(Looper looper, LiveVideoAdManager owner){
            super(looper);
            this.owner = new WeakReference<LiveVideoAdManager>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(owner == null || owner.get() == null ) {
                return;
            }
            if(msg.what ==  2305) {
                LiveVideoAdManager m = owner.get();
                if(m!=null) {
                    m.updateRemoteAds();
                }
            }
        }
    }

    /**
     * Takes the schedule's views as the first widgets and builds the ticker, but neither starts it
     * nor registers as its listener; that waits for tryStartAds and tryClose.
     */
    public LiveVideoAdManager(Context context,AdSchedule schedule,
                              AdContainer adConfig, BaseViewMode b, AdParams adParams) {
        super(adParams, b);
        contextRef = new WeakReference<Context>(context);
        this.adConfig = adConfig;
        this.adCycleTimer = new PeriodicTicker(100L);
        this.adModel = schedule;
        this.widgets = schedule.getViews();
        resetState();
        bindConfig(adConfig);
    }

    private void bindConfig(AdContainer adConfig) {
    }

    /**
     * 检查贴片是否初始化和加载
     */
    private boolean initPlayer() {
        // Creates and loads a player only when none exists and the Context is still alive; returns
        // true whenever a player exists, including one created on an earlier call.
        if (this.adPlayer == null && contextRef!=null && contextRef.get()!=null) {

            this.adPlayer = new com.cyvenor.ad.slot.PasterAd();

            this.adPlayer.setListener(this);

            if (container != null) {
                this.adPlayer.setListener(container.getAdListener());
            }

            // Loads with the config's parent here; startAdPlayback then loads again with the
            // schedule's pre-rolls.
            this.adPlayer.loadAds(contextRef.get(), adConfig.getParent());
        }

        return this.adPlayer != null;
    }

    public void resetState() {
    }

    /**
     * 执行角标广告展现
     */
    private  void showCornerAds(){
        // collectReadyAds already keeps only type-9 entries, so the type check below repeats that
        // filter.
        List<AdTimeEntry> readyEntry = collectReadyAds();
        int  size = readyEntry != null ? readyEntry.size() :0;
        if(size>0){
            for(int i=0;i<size;i++){
                AdTimeEntry entry = readyEntry.get(i);
                // 类型 9 为角标广告
                if(entry!=null&&entry.getType() == 9){
                    showCornerAd(entry);
                }
            }
        }
    }

    private List<AdTimeEntry> collectReadyAds(){
        List<AdTimeEntry> readyEntry = null;
        // An entry qualifies only if it is already marked used and rendered, because
        // isAdReadyToShow runs before markUsed. An exception stops the scan and returns the
        // entries gathered so far. A null or empty widgets list gives null.
        List items = this.widgets;
        if (items != null && items.size() != 0) {
            readyEntry = new ArrayList<AdTimeEntry>();
            try {
                for (int i = 0; i < items.size(); i++) {
                    if(((AdTimeEntry) items.get(i)).getType() == 9
                            && isAdReadyToShow((AdTimeEntry) items.get(i))){
                        ((AdTimeEntry) items.get(i)).markUsed();
                        readyEntry.add(((AdTimeEntry) items.get(i)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return readyEntry;
    }

    /**
     * Rejects an entry that canShowAd filters out for its gid, one already used, one whose
     * playback has started, one that already owns a loader, or one whose catter time is still
     * ahead. For example, with ntsPlaySeconds 1000 and the other checks passing, a catter time of
     * 1005 is rejected and 995 is accepted.
     */
    private boolean canShowCornerAd(long ntsPlaySeconds, AdTimeEntry adTime) {
        if(!canShowAd(adTime.getGid())){
            SourceKitLogger.i("jili_corner", "cnt逻辑过滤");
            return false;
        }
        if (adTime.used) {
            return false;
        }
        // Accepting an entry also clears its countdown flag.
        if (!adTime.startPlay && ntsPlaySeconds >= adTime.getCatterTime() && adTime.getAdsLoader() == null) {
            adTime.setCountdown(false);
            return true;
        }
        return false;
    }

    private void showCornerAd(AdTimeEntry adTime) {
        if(contextRef.get()==null){
            return;
        }
        com.teltenix.ads.api.loader.CornerAdView cornerAd = null;
        SourceKitLogger.d("LIveVideoAdManager", "geCornerAd");
        // An entry keeps its CornerAdView across calls, and an existing one is reused only when it
        // is neither loading nor playing; otherwise the request is skipped.
        cornerAd = adTime.getAdsLoader();
        if(cornerAd == null){
            cornerAd = new com.teltenix.ads.api.loader.CornerAdView(contextRef.get(), adCycleTimer, adConfig, this);
            cornerAd.setLive(true);
            adTime.setAdsLoader(cornerAd);
        }else{
            if(cornerAd.isLoading() || cornerAd.isPlaying()){
                return;
            }
        }
        // Each call sends a new VAST request of type ADS_VIDEO_WIDGET, with the entry as view
        // config and this manager as listener.
        cornerAd.onVastRequest(new com.teltenix.ads.api.loader.AdsRequest().withAdParam(adParams).setAdsType("ADS_VIDEO_WIDGET").setViewConfig(adTime),
                adTime, adConfig, this,  adParams, adCycleTimer);
    }

    private AdTimeEntry findCornerAd(long ntsPlaySeconds) {
        // Returns the first qualifying type-9 entry and marks it used, so the tick loop picks each
        // entry at most once; a thrown exception is printed and gives null.
        List items = this.widgets;
        if (items == null || items.size() == 0) {
            return null;
        }
        try {
            for (int i = 0; i < items.size(); i++) {
                if (((AdTimeEntry) items.get(i)).getType() == 9
                        && canShowCornerAd(ntsPlaySeconds, (AdTimeEntry) items.get(i))) {
                    ((AdTimeEntry) items.get(i)).markUsed();
                    return (AdTimeEntry) items.get(i);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Does nothing until remoteRequest is set. The load callback calls show on every loader of the
     * current widgets before putting the new schedule's views in their place.
     */
    public void updateRemoteAds() {
        if (remoteRequest == null) {
            return;
        }
        com.teltenix.ads.api.loader.CommonVideoAdsLoader  adsLoader;
        adsLoader = new com.teltenix.ads.api.loader.CommonVideoAdsLoader(contextRef.get());
        adsLoader.loadCommonVideoAds(remoteRequest, new com.teltenix.ads.api.loader.CommonVideoAdsLoader.AdLoadListener() {
            @Override
            public void onAdLoaded(AdSchedule ads) {
                SourceKitLogger.d("LIveVideoAdManager", "updateRemote callback");
                if(getWidgets(LiveVideoAdManager.this)!=null){
                    for(AdTimeEntry e : (List<AdTimeEntry>) getWidgets(LiveVideoAdManager.this)){
                        if(e!=null && e.getAdsLoader()!=null) {
                            e.getAdsLoader().show();
                        }
                    }
                }
                setWidgets(LiveVideoAdManager.this,ads.getViews());
                remoteUpdated = true;
            }

        });
    }

    /**
     * Static accessors that the anonymous load listener uses to read and replace widgets.
     */
    public static List getWidgets(LiveVideoAdManager manager){
        return manager.widgets;
    }

    public static List setWidgets(LiveVideoAdManager manager,List ads){
        manager.widgets = ads;
        return manager.widgets;
    }

    public static boolean setRemoteUpdated(LiveVideoAdManager manager,boolean res){
        manager.remoteUpdated = res;
        return manager.remoteUpdated;
    }

    @Override
    public void onTick() {
        onCycleTick();
    }

    @Override
    public void onAdShow(AdTimeEntry entry) {
    }

    @Override
    public void onAdClose(AdTimeEntry entry) {

    }

    @Override
    public void onAdRollEnd() {

    }

    private void startAdCycle() {
        // Called only through tryStartAds, whose running flag stops the manager from being added
        // to the ticker's listeners twice.
        contentPlaySeconds = 0;
        for (AdTimeEntry e : adModel.getViews()) {
            SourceKitLogger.d("LIveVideoAdManager", "startAdCycle get entry=" + e.getTime() + "type=" + e.getType());
        }
        adCycleTimer.addListener(this);
    }

    private void onCycleTick() {
        // Wall-clock seconds since the epoch, not the content position, are compared with catter
        // times and passed to seekTo.
        long ntsPlaySeconds = System.currentTimeMillis() / 1000;
        if(container!=null){
            com.teltenix.ads.api.AdListener listener = container.getAdListener();
            if(listener!=null && listener.isContentPlaying()) {
                contentPlaySeconds++;
            }
        }
        // 角标要时刻响应进度变化。
        List<AdTimeEntry> widgets = this.widgets;

        if(widgets != null && widgets.size() > 0){
            for(AdTimeEntry widget : widgets){
                if(widget!=null && widget.getAdsLoader()!=null) {
                    widget.getAdsLoader().seekTo(ntsPlaySeconds);
                }
            }
        }

        // At most one new corner ad is requested per tick.
        AdTimeEntry next = findCornerAd(ntsPlaySeconds);

        if (next != null && next.getType() == 9) {
            showCornerAd(next);
        }

    }

    @Override
    public void onPlaying() {

    }

    /**
     * 执行贴片广告展现
    */
    public void startAdPlayback() {
        if (this.adConfig == null || this.adModel == null) {
            return;
        }
        // With no current ad, or with the schedule at position 1, pre-roll setup is skipped and
        // only the tick cycle is started.
        if (this.adModel.getCurrentAd() == null ||
                this.adModel.getPosition() == 1) {
            tryStartAds();
            return;
        }
        VASTAd currentAd = this.adModel.getCurrentAd();
        // The player is created and loaded with the pre-rolls only on the first call; later calls
        // reuse it.
        if (adPlayer == null) {
            AdSchedule adSchedule = this.adModel;

            boolean b = initPlayer();
            if (this.adPlayer != null && b) {
                this.adPlayer.loadAds(contextRef.get(), adSchedule.getPreRolls());
            }
        }
        // The schedule values are read here so the branch below can hand them to the player.
        startOffset = adModel.getPreRollDuration();
        endOffset = adModel.getPreRollSkipDuration();
        if (this.container != null) {
            this.container.showAd(currentAd, adConfig.getParent(), adConfig);

            com.teltenix.ads.api.AdListener listener = this.container.getAdListener();
            if (listener != null) {
                listener.onAdListener(com.teltenix.ads.api.AdListener.AdEventType.START_PLAY_AD, new AdWidgetInfo("PRE_VIDEO_START"));
            }
        }
        if(this.adPlayer!=null) {
            this.adPlayer.setResponse(adModel);
        }
        // If showAd accepts the ad, the player gets the two offsets and detaches its renderer, and
        // the container detaches too. Otherwise playNext is tried, and any Throwable it throws is
        // swallowed.
        if (this.adPlayer != null && this.adPlayer.showAd(currentAd)) {
            this.adPlayer.setVolume(startOffset);
            this.adPlayer.setProgress(endOffset);
            this.adPlayer.detachRenderer();
            if (this.container != null) {
                this.container.onDetach();
            }
        } else {
            try {
                if (adPlayer != null) {
                    adPlayer.playNext();
                }
            } catch (Throwable e) {

            }
        }
    }

    public boolean tryStartAds() {
        // Returns false only when there is no config; otherwise returns true and starts the cycle
        // at most once.
        if (adConfig == null) {
            return false;
        }
        if (running) {
            SourceKitLogger.d("LIveVideoAdManager", "admanager is run");
            return true;
        }
        running = true;
        state = AdState.Running;
        startAdCycle();
        return true;
    }

    private void resetAds() {
        // The player is released before START_POSITIVE_REQUESTED is sent with null info, so
        // onPrepared and notifyFirstFrame find no player afterwards.
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
        com.teltenix.ads.api.AdListener.AdEventType event = com.teltenix.ads.api.AdListener.AdEventType.START_POSITIVE_REQUESTED;
        if (container != null) {
            com.teltenix.ads.api.AdListener listener = container.getAdListener();
            if (listener != null) {
                listener.onAdListener(event, (AdWidgetInfoImp) null);
            }
            container.onStart();
        }

        // Hides each loader of the schedule's views that is not both used and rendered; ready ones
        // stay visible.
        List<AdTimeEntry> widgets = adModel.getViews();
        if (widgets != null) {
            for (AdTimeEntry adt : widgets) {
                if(adt!=null&&adt.getAdsLoader()!=null && !isAdReadyToShow(adt)){
                    adt.getAdsLoader().hide();
                }
            }
        }
        startOffset = 0;
        endOffset = 0;
        tryStartAds();
    }

    private void pauseWidgets() {
        // Calls resumeAfterPause on every widget loader. onAdEvent calls this for PAUSEPLAYER, and
        // calls resumeWidgets, which calls pauseIfPlaying, for RESUMEPLAYER and RESUME.
        List<AdTimeEntry> widgets = this.widgets;
        if (widgets == null) {
            return;
        }
        for (AdTimeEntry adt : widgets) {
            if (adt != null && adt.getAdsLoader() != null) {
                adt.getAdsLoader().resumeAfterPause();
            }
        }
    }

    private void resumeWidgets() {
        List<AdTimeEntry> widgets = this.widgets;
        if (widgets == null) {
            return;
        }
        for (AdTimeEntry adt : widgets) {
            if (adt != null && adt.getAdsLoader() != null) {
                adt.getAdsLoader().pauseIfPlaying();
            }
        }
    }

    @Override
    public void onPrepared() {
        // Runs only while a position-1 player is actually playing. container may be null here.
        if (adPlayer != null && adPlayer.isPlaying()
                && adPlayer.getPosition() == 1) {
            // The same teardown as resetAds, except that container.onStart is not called; onEvent
            // reaches it with code 600000.
            adPlayer.release();
            adPlayer = null;
            com.teltenix.ads.api.AdListener.AdEventType event = com.teltenix.ads.api.AdListener.AdEventType.START_POSITIVE_REQUESTED;
            com.teltenix.ads.api.AdListener listener = container != null ? container.getAdListener() : null;
            if (listener != null) {
                listener.onAdListener(event, (AdWidgetInfoImp) null);
            }
            List<AdTimeEntry> widgets = adModel.getViews();
            if (widgets != null && widgets.size() > 0) {
                for (AdTimeEntry adt : widgets) {
                    if (adt != null && adt.getAdsLoader()!=null && !isAdReadyToShow(adt)) {
                        adt.getAdsLoader().hide();
                    }
                }
            }
            startOffset = 0;
            endOffset = 0;
            tryStartAds();
        }    }

    private boolean isAdReadyToShow(AdTimeEntry adTimeEntry){
        // Ready means marked used and rendered, and each check clears a ready entry's countdown
        // flag as a side effect.
        if(adTimeEntry.used && adTimeEntry.isRendered() ){
            adTimeEntry.setCountdown(false);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onStart() {
        notifyFirstFrame(0,false);
    }

    @Override
    public void onStop() {

    }

    public void notifyFirstFrame(int type, boolean isMgtv){
        // Needs both a container and a player. The label sent is ADS_ONLINE_VIDEO when the player
        // is at position 1 and ADS_VIDEO_WIDGET at any other position.
        if(container == null || adPlayer ==null){
            return;
        }
        com.teltenix.ads.api.AdListener.AdEventType event = com.teltenix.ads.api.AdListener.AdEventType.AD_PLAYER_ON_FIRST_FRAME;
        com.teltenix.ads.api.AdListener listener = container.getAdListener();
        if (listener != null) {
            if(adPlayer.getPosition() == 1){
                listener.onAdListener(event, new AdWidgetInfo("ADS_ONLINE_VIDEO"));
            }else{
                listener.onAdListener(event, new AdWidgetInfo("ADS_VIDEO_WIDGET"));
            }

        }
    }

    @Override
    public boolean tryClose() {
        // After the superclass close, a live Context restarts the ticker, starts pre-roll playback
        // and shows ready corner ads; the method returns true even when the Context is gone.
        super.tryClose();
        if (contextRef.get() != null) {
            state = AdState.Running;
            adCycleTimer.start();
            startAdPlayback();
            showCornerAds();
        }
        return true;
    }

    @Override
    public void stop() {
        super.stop();
        SourceKitLogger.d("LIveVideoAdManager", "mgmi admanager destory");
        // Destroys the ticker and releases the player, then calls show on every loader of the
        // schedule's views.
        if(adCycleTimer!=null) {
            adCycleTimer.destroy();
        }
        if (adPlayer != null) {
            adPlayer.release();
            adPlayer = null;
        }
        List<AdTimeEntry> adts = adModel.getViews();
        if (adts != null && adts.size() > 0) {
            for (AdTimeEntry adt : adts) {
                if (adt != null && adt.getAdsLoader() != null) {
                    adt.getAdsLoader().show();

                }
            }
        }
    }

    @Override
    public void start() {
        SourceKitLogger.d("LIveVideoAdManager", "mgmi admanager pause");
        // Only pauses: a Running ticker is paused and state becomes Paused, and any player is
        // paused; pause below is the counterpart that restarts them.
        if (state == AdState.Running) {
            adCycleTimer.pause();
            state = AdState.Paused;
        }
        if (adPlayer != null) {
            adPlayer.pause();
        }
    }

    @Override
    public void pause() {
        SourceKitLogger.d("LIveVideoAdManager", "mgmi admanager resume");
        // Restarts the ticker only from Paused, and calls play only on a player that already
        // reports playing.
        if (state == AdState.Paused) {
            adCycleTimer.start();
            state = AdState.Running;
        }
        if (adPlayer != null && adPlayer.isPlaying()) {
            adPlayer.play();
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        // Unlike pause, this plays the player whenever one exists.
        if (state == AdState.Paused) {
            adCycleTimer.start();
            state = AdState.Running;
        }
        if (adPlayer != null) {
            adPlayer.play();
        }
    }

    @Override
    public void onFinish() {
        onAdEvent(com.teltenix.ads.api.AdEventType.AD_PLAY_END, "");
    }

    @Override
    public void onEvent(int eventType, Object info) {
        // Code 206000 resets only when a player exists, 600000 runs onPrepared, and all other
        // codes are ignored.
        switch (eventType) {
            case 206000:
                if (adPlayer != null) {
                    resetAds();
                }
                break;
            case 600000:
                onPrepared();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String message, int errorCode, String duration) {
        this.playError = true;
    }

    @Override
    public void onAdEvent(com.teltenix.ads.api.AdEventType event, String message) {
        SourceKitLogger.d("LIveVideoAdManager", "OnlineVideoAdManager noticeAdControl type" + event + "extra=" + message);
        // AD_PLAY_END resets only while a player exists, so a second end event after the reset
        // does nothing.
        if (event.equals(com.teltenix.ads.api.AdEventType.AD_PLAY_END)) {
            if (adPlayer != null) {
                resetAds();
            }
        } else if (event.equals(com.teltenix.ads.api.AdEventType.PAUSEPLAYER)) {
            pauseWidgets();
            start();
        } else if (event.equals(com.teltenix.ads.api.AdEventType.RESUMEPLAYER)) {
            resumeWidgets();
            pause();
        } else if (event.equals(com.teltenix.ads.api.AdEventType.PAUSE)) {
            start();
        } else if (event.equals(com.teltenix.ads.api.AdEventType.RESUME)) {
            // Widgets resume only while AdSwitches reports neither finished nor error; the ticker
            // and player resume in either case.
            if(!com.teltenix.common.AdSwitches.getInstance().isFinished()&&!com.teltenix.common.AdSwitches.getInstance().isError()){
                resumeWidgets();
            }
            pause();
        }else if(event.equals(com.teltenix.ads.api.AdEventType.AD_PLAY_FIRST_FRAME)){
            // Only a playing player at position 1 or 5 triggers the first-frame notice; the
            // arguments depend on whether the schedule's loader has position or port 4590.
            if(adPlayer!=null&&adPlayer.isPlaying()
                    && adPlayer.getPosition() == 1){
                if(adModel.getAdLoader()!=null
                        &&adModel.getAdLoader().getPosition()==
                        4590){
                    notifyFirstFrame(8,true);
                }else if(adModel.getAdLoader()!=null
                        &&adModel.getAdLoader().getPort()==
                        4590){
                    notifyFirstFrame(4,true);
                }else{
                    notifyFirstFrame(4,false);
                }
            }else if(adPlayer!=null
                    && adPlayer.isPlaying()
                    && adPlayer.getPosition() == 5){

                if(adModel.getAdLoader()!=null
                        &&adModel.getAdLoader().getPosition()==
                        4590){
                    notifyFirstFrame(8,true);
                }else if(adModel.getAdLoader()!=null
                        &&adModel.getAdLoader().getPort()==
                        4590){
                    notifyFirstFrame(4,true);
                }else{
                    notifyFirstFrame(4,false);
                }

            }

        }else if(event.equals(com.teltenix.ads.api.AdEventType.AD_ONPAUSE)
                || event.equals(com.teltenix.ads.api.AdEventType.AD_ONRESUME)){
            // AD_ONPAUSE and AD_ONRESUME act only on a player that reports playing.
            if (adPlayer != null && adPlayer.isPlaying()) {
                if(event.equals(com.teltenix.ads.api.AdEventType.AD_ONPAUSE)){
                    adPlayer.pause();
                }else if(event.equals(com.teltenix.ads.api.AdEventType.AD_ONRESUME)){
                    adPlayer.play();
                }
            }
        }else if(event.equals(com.teltenix.ads.api.AdEventType.CONTENT_FIRST_FRAME)){

        }else if(event.equals(com.teltenix.ads.api.AdEventType.CONTENT_ONEND)){
            // When the content ends, every corner loader is shown.
            List<AdTimeEntry> widgets = this.widgets;
            if (widgets != null && widgets.size() > 0) {
                for (AdTimeEntry adt : widgets) {
                    if (adt == null) {
                        continue;
                    }
                    if (adt != null && adt.getAdsLoader() != null) {
                        adt.getAdsLoader().show();
                    }
                }
            }
        }else if(event.equals(com.teltenix.ads.api.AdEventType.HARLFSCREEN)){
            List<AdTimeEntry> widgets = this.widgets;
            if (widgets != null && widgets.size() > 0) {
                for (AdTimeEntry adt : widgets) {
                    if (adt == null) {
                        continue;
                    }
                    if (adt != null && adt.getAdsLoader() != null) {
                        adt.getAdsLoader().setSmallScreen();
                    }
                }
            }
            // Screen-mode changes reach the player as notifyStatus "2" for half screen and "1" for
            // full screen, and only while it plays.
            if(adPlayer!=null&&adPlayer.isPlaying()){
                adPlayer.notifyStatus("2");
            }
        }else if(event.equals(com.teltenix.ads.api.AdEventType.FULLSCREEN)){
            List<AdTimeEntry> widgets = this.widgets;
            if (widgets != null && widgets.size() > 0) {
                for (AdTimeEntry adt : widgets) {
                    if (adt != null && adt.getAdsLoader() != null) {
                        adt.getAdsLoader().setFullScreen();
                    }
                }
            }
            if(adPlayer!=null&&adPlayer.isPlaying()){
                adPlayer.notifyStatus("1");
            }
        }else if(event.equals(com.teltenix.ads.api.AdEventType.DISPLAY_TYPE_FULL_VIDEO)
                || event.equals(com.teltenix.ads.api.AdEventType.DISPLAY_TYPE_FULL_SCREEN)){
            // Both display types call resumeAfterPause and then pauseIfPlaying on each loader of
            // the schedule's views, in that order.
            List<AdTimeEntry> adts = adModel.getViews();
            if (adts != null && adts.size() > 0) {
                for (AdTimeEntry adt : adts) {
                    if (adt != null && adt.getAdsLoader() != null) {
                        adt.getAdsLoader().resumeAfterPause();
                        adt.getAdsLoader().pauseIfPlaying();
                    }
                }
            }
        }else if(event.equals(com.teltenix.ads.api.AdEventType.AD_PLAY_ERROR)){
            playError = true;
        }
    }

}
