/*
 * Runs the ads around one content video: a pre-roll before content, mid-rolls and a back video
 * during or after it, pause ads when the player pauses, and corner widgets tied to the timeline
 * entries in adModel's view list. tryClose starts a session. It resets per-session state, binds
 * the video view's listeners, starts the shared ticker and calls startPrePlay, which either plays
 * the pre-roll through the single PasterAd in midPlayer or goes straight to startAdRun. Host and
 * player events arrive through onAdEvent, onEvent and onAction. The end of an ad is routed by
 * midPlayer.getPosition(): 1 leads to onPreAdOver, and otherwise to onMidAdOver. stop tears the
 * session down. Most paths read adModel.getViews() directly, so adModel must not be null.
 */
package com.teltenix.ads.api.patch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.widget.IVideoView;
import com.renvivel.mgutil.PeriodicTicker;
import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.VideoViewWrapper;
import com.teltenix.ads.api.container.AdContainer;
import com.teltenix.ads.api.countdown.CountDownView;
import com.teltenix.ads.api.creative.AdCache;
import com.teltenix.ads.api.loader.AdController;
import com.teltenix.ads.api.creative.EventDispatcher;
import com.teltenix.ads.api.creative.FloatAdController;
import com.teltenix.ads.api.creative.PlayFlags;
import com.teltenix.ads.api.creative.SchemeNotifier;
import com.teltenix.ads.api.creative.ScreenModeManager;
import com.teltenix.ads.api.loader.AdsRequest;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.ads.api.loader.BaseAdsLoader;
import com.teltenix.ads.api.loader.CornerAdView;
import com.teltenix.ads.api.viewmode.BaseViewMode;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.ads.api.render.RenderHelper;
import com.teltenix.common.AdSwitches;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.Timestamp2;
import com.teltenix.model.VASTAd;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkInfo;
import com.teltenix.platform.view.AdTimeEntry;
import com.teltenix.tracking.AdEventHandler;
import com.teltenix.tracking.ProgressReporter;
import com.cyvenor.ad.slot.CornerAd;
import com.cyvenor.ad.slot.PasterAd;
import com.cyvenor.ad.slot.PauseAd;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Extends FloatAdController and implements the ticker, ad-event, view-dispatcher, slot-listener
 * and corner-listener callbacks, so one instance receives timing, player and widget events and
 * holds all the shared ad state in its own fields.
 */
public class PatchOnlineVideoAdManager extends FloatAdController  implements PeriodicTicker.TickListener,AdEventHandler, EventDispatcher.ViewListener, com.cyvenor.ad.base.AdListener, CornerAd.CornerListener {

    /**
     * Held weakly so the manager does not keep the Context alive; several entry points return
     * early when get() yields null.
     */
    public WeakReference<Context> contextRef;
    private ProgressReporter progressReporter;
    /**
     * Set to true while a pre-roll or mid-roll is on screen and back to false when it ends;
     * onViewShow copies it into each registered message. Writes go through the synchronized
     * setSuspended.
     */
    private boolean suspended = false;
    /**
     * Only two moves change this state: pause() takes Running to Paused, and start() or onTick
     * takes Paused back to Running. Each move also stops or restarts the ticker and any running
     * countdown.
     */
    public enum PlayState2 {
        Running,
        Paused,
        Idle,
    }
    /**
     * Starts as Idle, so pause() and start() do nothing until startAdRun or tryClose sets Running.
     */
    private PlayState2 playState = PlayState2.Idle;
    /**
     * Created with period argument 100 in the constructor, started in tryClose and destroyed in
     * stop; the same instance is handed to every CornerAdView built in bindAdView.
     */
    public PeriodicTicker timer;
    private WeakReference<ViewGroup> containerRef;

    /**
     * Set back to 0 together with preCount whenever a pre-roll ends, in both onPreAdOver and the
     * pre-roll branch of onPrepared.
     */
    private int preState = 0;
    private int preCount = 0;
    /**
     * The schedule this manager runs. It supplies the current pre-roll ad, pre-roll durations,
     * mid-rolls, float ads for pause and pre-roll preparation, and the list of timeline entries
     * whose CornerAdViews most event handlers walk.
     */
    public AdSchedule adModel;
    /**
     * Taken from getBraviVioStaticDuration for a mid-roll, or from getBraviVioDuration for a back
     * video. playMidAd stamps it on the ad and passes it to midPlayer.setVolume, and it is set
     * back to 0 when the break ends.
     */
    private int midAdTotalTime = 0;

    public AdContainer mContainer;
    /**
     * Taken from getBraviVioSkipDuration and passed to midPlayer.setProgress in playMidAd; set
     * back to 0 when the break ends.
     */
    private int midVastId = 0;
    private int retryCount = 0;
    /**
     * Set by CONTENT_ONEND when activeModel holds a back video. It chooses between the
     * ADS_TYPE_BACK_VIDEO and ADS_TYPE_VIDEO_WIDGET_MID_END labels on the resume request sent when
     * the break ends.
     */
    private boolean isBackVideo;


    /**
     * Set to true by onError and by the AD_PLAY_ERROR event.
     */
    private boolean adPlayError = false;
    /**
     * Wall-clock time in milliseconds when an ad was shown. It becomes -1 at the ad's first frame
     * and 0 when a pre-roll or mid-roll ends or a session starts.
     */
    private long lastAdStartTime = 0;
    /**
     * Set while picture-in-picture is active; bindAdView uses it to mute each newly bound corner
     * loader.
     */
    private boolean inPip = false;


    private static final String TAG = "PatchOnlineVideoAdManager";

    private boolean pendingFlag = false;

    /**
     * Guards startAdRun so that startTimer runs only once. Later calls return true without
     * resetting playTicks or lastPositionSec.
     */
    private boolean adRunning = false;
    private int displayState = 0;
    /**
     * Value parsed from the ONLAYOUT event's extra string, defaulting to 1.0; stop resets it.
     */
    private float volume = 1.0F;
    /**
     * onAdEvent sets this to false at the start of every event; the RESUMEPLAYER and RESUME_CORNER
     * branches resume corner widgets only while it is false.
     */
    public boolean cornerBlocked = false;

    /**
     * The superclass is built first with the params and view mode. The ticker is created here but
     * not started; tryClose starts it, so nothing ticks before a session begins.
     */
    public PatchOnlineVideoAdManager(Context context, AdSchedule model, AdContainer adContainer, BaseViewMode adViewType, AdParams adParams) {
        super(adParams,adViewType);
        contextRef = new WeakReference<>(context);
        mContainer = adContainer;
        init();
        timer = new PeriodicTicker(100L);
        adModel = model;
        setAdsListener(adContainer);

    }

    /**
     * Uses the inherited container field, not mContainer, and returns quietly when the container
     * or its listener is missing; startPrePlay calls it when the schedule is not ready.
     */
    private void notifyNoAiAd() {
        SourceKitLogger.d(TAG,"notifyNotHasAiAd result11 = ");
        if(container == null)
            return;
        AdListener adListener = container.getAdListener();
        if (adListener != null ) {
            SourceKitLogger.d(TAG,"notifyNotHasAiAd result2 = ");
            adListener.onAdListener(AdListener.AdEventType.AD_NO_AIAD, (AdWidgetInfoImp) null);
        }
    }

    /**
     * Pauses every entry's corner loader; the video view's play/pause listener calls it when the
     * content pauses.
     */
    private void pauseViews() {
        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0)
        {
            for (AdTimeEntry widget : views)
            {
                if (widget != null)
                {
                    if (widget.getAdsLoader() != null)
                        widget.getAdsLoader().pausePlayback();
                }
            }
        }
    }
    /**
     * Counterpart of pauseViews, resuming every entry's corner loader. It runs when the content
     * resumes and on CONTENT_FIRST_FRAME.
     */
    private void resumeViews() {
        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0)
        {
            for (AdTimeEntry widget : views)
            {
                if (widget != null)
                {
                    if (widget.getAdsLoader() != null)
                        widget.getAdsLoader().resumePlayback();
                }
            }
        }
    }

    /**
     * Counts syncProgress calls made while content was playing since the last startTimer reset.
     */
    public int getPlayTicks() {
        return playTicks;
    }


    /**
     * Supplied by setVideoView and needed before tryClose, which binds its listeners;
     * shouldTriggerAd also refuses entries while it reports isRendered() false.
     */
    private VideoViewWrapper videoView;

    /**
     * The most recent entry of type 100. It is marked used when its mid-roll loads, reset after
     * the mid-roll ends, and chooses the focus-head completion event in onMidAdOver.
     */
    private AdTimeEntry focusView;

    /**
     * Called after a pre-roll or mid-roll first frame; its body is empty, so the call has no
     * further effect.
     */
    public void notifyAdStart() {

    }

    /**
     * Reads the listener from mContainer rather than from the inherited container; reached through
     * onAction action 2.
     */
    private void notifyFocus() {
        if (mContainer.getAdListener() != null) {
            AdListener.AdEventType entry = AdListener.AdEventType.AD_HAS_FOCUS;
            mContainer.getAdListener().onAdListener(entry, new AdWidgetInfo("ADS_VIDEO_WIDGET_FOCUS"));
        }
    }

    /**
     * Called from onMidAdOver when the first mid-roll has non-null getVastAdPres(); it does
     * nothing while modelHelper is null.
     */
    private void releaseModel() {
        if (modelHelper != null) {
            modelHelper.recordTimestamp();
        }
    }

    private Timestamp2 modelHelper;

    /**
     * Drops the cached mid-roll and back-video schedules. After stop, canShowContentCheck finds
     * nothing cached until tryClose puts in a fresh empty map.
     */
    private void clearModels() {
        midModels = null;
        pendingBackModel = null;
    }
    /**
     * Back-video schedule cached by cacheMidModel for entries with impType 2. canShowContentCheck
     * reuses it instead of issuing a new request.
     */
    private AdSchedule pendingBackModel;
    /**
     * Mid-roll schedules cached per entry, keyed by the decimal string of the entry's adid; for
     * example, adid 42 is stored under "42".
     */
    private HashMap<String, AdSchedule> midModels;
    /**
     * Pushes content progress to the corner widgets and the progress reporter. It runs from
     * onPlaying only after startAdRun has set adRunning.
     */
    private void syncProgress() {
        if (adModel == null || container == null) {
            return;
        }
        AdListener adListener = container.getAdListener();
        if (adListener == null) {
            return;
        }
        long positionMs = adListener.getContentCurrentPosition();
        // Integer division truncates, so 65,999 ms becomes second 65 and 66,000 ms becomes 66.
        int positionSec = (int) (positionMs / 1000L);
        if (adListener.isContentPlaying()) {
            playTicks++;
        }
        // Widgets and the reporter are updated only while content plays; a paused content player
        // stops at this point after skipping the tick count.
        if (!adListener.isContentPlaying()) {
            return;
        }

        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null) {
                        widget.getAdsLoader().updateProgress(positionSec);
                    }
                }
            }
        }

        long positionSecLong = positionSec;
        // Many ticks fall within one second, so the reporter receives one report per new whole
        // second. For example, ticks at 65.1 s, 65.2 s and 65.9 s produce only the first report.
        if (positionSecLong != lastPositionSec) {
            lastPositionSec = positionSecLong;
            progressReporter.report(positionMs,adModel);
        }


    }

    /**
     * Zeroes the tick and second counters before registering as a ticker listener, so progress
     * counting starts fresh from this run.
     */
    private void startTimer() {
        playTicks = 0;
        lastPositionSec = 0L;
        if (timer != null) {
            timer.addListener(this);
        }
    }

    /**
     * Returns true when cached data can serve a type-2 entry without a new request, and false for
     * every other entry type. With impType 2 it promotes the cached back video to activeModel and
     * reports AD_REQUEST_SUCCESS; otherwise it loads the schedule cached under the entry's adid
     * through loadMidAd.
     */
    private boolean canShowContentCheck(AdTimeEntry entry) {
        if (entry.getType() == 2) {
            if (entry.getImpType() == 2) {
                if (pendingBackModel != null
                        && pendingBackModel.getMidRolls() != null
                        && pendingBackModel.getMidRolls().size() > 0) {
                    // Making it the active model is what lets CONTENT_ONEND play it as the back
                    // video later.
                    activeModel = pendingBackModel;
                    if (activeModel.getMidRolls().get(0) != null && pendingBackModel.getMidRolls().get(0).isInteractAd()) {
                        pendingBackModel.getMidRolls().get(0).updateInteractResource();
                    }
                    if (container != null) {
                        AdListener adListener = container.getAdListener();
                        if (activeModel != null && adListener != null) {
                            adListener.onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS, new AdWidgetInfo("ADS_TYPE_BACK_VIDEO"));
                        }
                    }
                    return true;
                }
                return false;
            } else {
                if (midModels == null) {
                    return  false;
                }

                if (midModels.isEmpty()) {
                    return false;
                }
                // Must match the key built in cacheMidModel: String.valueOf(getAdid()).
                int cnt = entry.getAdid();
                AdSchedule busyModel = midModels.get(String.valueOf(cnt));
                if (busyModel != null) {
                    List<VASTAd> ads = busyModel.getMidRolls();
                    if (ads != null && ads.size() > 0) {
                        // Any Throwable from loadMidAd is swallowed and turned into false, which
                        // makes requestMidAd fall through to a fresh network request.
                        try {
                            loadMidAd(entry, busyModel);
                            return true;
                        } catch (Throwable ignored) {
                            return false;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Copies the schedule's mid-rolls, static duration and skip duration into the shared mid-roll
     * fields and resets adIndex to 0; playMidAds and playMidAd read those fields later. It only
     * announces the ads when the list is non-empty.
     */
    private void loadMidAd(AdTimeEntry entry, AdSchedule model) {
        midAds = model.getMidRolls();
        midAdTotalTime = model.getBraviVioStaticDuration();
        midVastId = model.getBraviVioSkipDuration();
        adIndex = 0;

        if (midAds != null && midAds.size() > 0) {
            if (focusView != null) {
                focusView.markUsed();
            }

            // Uses the entry's catter time as the trigger time, falling back to the last whole
            // content second when entry is null. The notification below is sent only for a
            // non-null entry.
            float catcher = (entry != null) ? entry.getCatterTime() : lastPositionSec;
            if (entry != null) {
                notifyAdState(true, ADS_TYPE_VIDEO_WIDGET_MID, catcher,
                        midAdTotalTime, ProgressReporter.buildReport(getAdByType(entry.getImpType()), entry, lastPositionSec));
            }

            // Refreshes the interactive resource of the first mid-roll only; later ads in the list
            // are left as they are.
            if (midAds != null && midAds.size() > 0 && midAds.get(0) != null && midAds.get(0).isInteractAd()) {
                midAds.get(0).updateInteractResource();
            }
        }
        SourceKitLogger.d(TAG, "parseMid mMIDAdTotalTime=" + midAdTotalTime);
    }


    /**
     * Returns false while the mid-roll countdown runs or midPlayer is playing. It also returns
     * true when no player has been created.
     */
    public boolean canShowContent() {
        if (videoCountDownView != null && videoCountDownView.isRunning()) {
            return false;
        }
        return midPlayer == null || !midPlayer.isPlaying();
    }


    /**
     * Resolves a mid-roll for an entry from the cheapest source. impType 3 reads the schedule's
     * own mid-rolls, and cached data is tried next. Only after both does it issue a "paster"
     * request whose result goes to applyMidModel; if the loader calls onLoaded instead, the
     * listener gets AD_NO_ADS.
     */
    private void requestMidAd(final AdTimeEntry entry) {
        if (entry.getImpType() == 3) {
           // parseMid's boolean result is not checked, so an impType-3 entry never reaches a
           // network request even when the schedule has no mid-rolls.
           parseMid(entry);
            return;
        }
        if (canShowContentCheck(entry)) {
            return;
        }

        AdsRequestSpec request = new AdsRequest()
                .setAdsType(getAdTag(entry)).withAdParam(adParams)
                .setViewConfig(entry);
        // A new loader is built for each request, with the Context taken at this moment.
        BaseAdsLoader starter = new BaseAdsLoader(contextRef.get());
            starter.load(request, new BaseAdsLoader.AdsLoadCallback() {
                @Override
                public void onVastLoaded(AdSchedule model) {
                    applyMidModel(entry, model);
                }

                @Override
                public void onLoaded() {
                    notifyAdState(false, ADS_TYPE_VIDEO_WIDGET_MID, 0.0F, 0, 0);
                }
            }, "paster");

    }


    /**
     * Same field setup as loadMidAd, but it reads from adModel itself and sends nothing to the
     * listener. It returns whether any mid-rolls exist. The interactive resource is refreshed only
     * when the entry's catter time is non-zero.
     */
    private boolean parseMid(AdTimeEntry entry) {
        midAds = adModel.getMidRolls();
        midAdTotalTime = adModel.getBraviVioStaticDuration();
        midVastId = adModel.getBraviVioSkipDuration();
        adIndex = 0;
        if (midAds != null && midAds.size() > 0) {
            if (focusView != null) {
                focusView.markUsed();
            }
            if (entry.getCatterTime() != 0.0F && midAds.get(0) != null && midAds.get(0).isInteractAd()) {
                midAds.get(0).updateInteractResource();
            }
           return true;
        }
        SourceKitLogger.d(TAG, "parseMid mMIDAdTotalTime=" + midAdTotalTime);
        return false;
    }


    /**
     * Routes a timeline entry by type. Type 100 becomes the focus entry and requests a mid-roll,
     * and types 1 and 13 bind a corner widget. Type 3 goes to onWidgetDetached, and type 5 goes to
     * onWidgetAttached only when SdkInfo.isEnabledB() is true; other types are ignored.
     */
    private void onViewTypeChanged(AdTimeEntry entry) {
        if (entry != null) {
            final int _type = entry.getType();
            if (_type == 100) {
                focusView = entry;
                requestMidAd(entry);
            } else if (_type == 1 || _type == 13) {
                bindAdView(entry);
            } else if (_type == 3) {
                onWidgetDetached(entry);
            } else if (_type == 5 && SdkInfo.isEnabledB()) {
                onWidgetAttached(entry);
            }
        }

    }


    /**
     * Current pause-ad player. It is replaced by parsePauseAd and released when a mid-roll starts,
     * the player resumes, picture-in-picture starts, or stop runs.
     */
    public PauseAd pausePlayer;

    /**
     * Tells the host that the pre-roll is over with START_POSITIVE_REQUESTED and PRE_VIDEO_END.
     * The container is detached and leaves touch mode even when it has no listener.
     */
    private void notifyPreVideoEnd() {
        if (container != null) {
            AdListener.AdEventType eventype = AdListener.AdEventType.START_POSITIVE_REQUESTED;
            AdWidgetInfo data = new AdWidgetInfo("PRE_VIDEO_END");
            AdListener adListener = container.getAdListener();
            if (adListener != null) {
                adListener.onAdListener(eventype, data);
            }
            container.onDetach();
            container.onTouchModeChanged(false);
        }
    }
    /**
     * Position in midAds of the ad playMidAd shows; every loader and playMidAds set it back to 0.
     */
    private int adIndex;

    // The pre-roll has finished; hand playback back to the main content
    private void onPreAdOver() {
        // The order matters here. The suspended flag and player are cleared before the host is
        // told to resume. Corner loaders resume after that, and startAdRun comes last so that
        // progress ticks begin only with content. An exception at any step is printed and swallows
        // the remaining steps.
        lastAdStartTime = 0L;
        try {
            setSuspended(false);

            if (midPlayer != null) {
                midPlayer.release();
                midPlayer = null;
            }
            // Clears the shared AdCache, which also holds the messages registered by onViewShow.
            AdCache.getInstance().clear();
            notifyPreVideoEnd();

            if (adModel != null) {
                List<AdTimeEntry> views = adModel.getViews();
                if (views != null) {
                    for (AdTimeEntry widget : views) {
                        if (widget != null) {
                            if (widget.getAdsLoader() != null) {
                                widget.getAdsLoader().resumeAfterPause();
                            }
                        }
                    }
                }
            }
            // These counters are reset before startAdRun; since that call only starts the timer on
            // its first run, a second pre-roll end does not reset playTicks.
            preState = 0;
            preCount = 0;
            startAdRun();
            SourceKitLogger.d("mgmiad","PatchOnlineVideoAdManager.onPreAdOver");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses each entry's corner loader; used by PAUSEPLAYER, PAUSE, PAUSE_CORNER and float mode.
     */
    private void notifyViewsPause() {
        List<AdTimeEntry> views = adModel.getViews();

        if (views != null) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null) {
                        widget.getAdsLoader().pausePlayback();
                    }
                }
            }
        }
    }

    /**
     * Ads of the break currently queued or playing, either mid-rolls or a back video. It is null
     * when no break is pending.
     */
    public List<VASTAd> midAds;
    /**
     * One PasterAd serves both the pre-roll and mid-rolls. Its getPosition() value (1 for the
     * pre-roll path, 5 or other for the mid-roll path) decides which end handler runs.
     */
    public PasterAd midPlayer;

    /**
     * Bound to the main looper; frame-clock reports are posted through it so that
     * progressReporter.reportFrameTime runs on that thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Back-video schedule waiting for content to end; set by applyMidModel or canShowContentCheck
     * and cleared by onMidAdOver.
     */
    public AdSchedule activeModel;

    /**
     * Reused for every pause-ad request so that its isLoading() check can drop overlapping
     * requests.
     */
    public BaseAdsLoader pauseAdLoader;

    /**
     * Shows each entry's corner loader, unlinks it from its entry, and then empties the view list
     * itself. Afterwards every loop over views finds nothing, and attachView refuses pause ads.
     * The pause-ad player is released as well.
     */
    private void clearAllMidAds() {
        if (adModel != null) {
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null) {
                for (AdTimeEntry widget : views) {
                    if (widget != null) {
                        if (widget.getAdsLoader() != null) {
                            widget.getAdsLoader().show();
                            widget.setAdsLoader((CornerAdView) null);
                        }
                    }
                }
                views.clear();
            }
        }

        if (pausePlayer != null) {
            pausePlayer.release();
            pausePlayer = null;
        }
    }

    /**
     * Resumes each entry's corner loader; used by RESUMEPLAYER, RESUME, RESUME_CORNER and normal
     * display mode.
     */
    private void notifyViewsResume() {

        List<AdTimeEntry> views = adModel.getViews();

        if (views != null) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null) {
                        widget.getAdsLoader().resumePlayback();
                    }
                }
            }
        }
    }

    /**
     * The ticker and a running countdown are stopped only when moving from Running, so repeated
     * calls leave the state as Paused.
     */
    @Override
    public void pause() {
        SourceKitLogger.d(TAG, "mgmi admanager pause");
        if (playState == PlayState2.Running) {
            timer.pause();
            if (videoCountDownView != null && videoCountDownView.isRunning()) {
                videoCountDownView.stopTimer();
            }
            playState = PlayState2.Paused;
        }
        if (midPlayer != null) {
            midPlayer.play();
        }
        if (pausePlayer != null) {
            pausePlayer.play();
        }
    }

    /**
     * Only a Paused manager restarts the ticker and countdown; an Idle one stays Idle.
     */
    @Override
    public void start() {
        SourceKitLogger.d(TAG, "mgmi admanager resume");
        if (playState == PlayState2.Paused) {
            timer.start();
            if (videoCountDownView != null && videoCountDownView.isRunning()) {
                videoCountDownView.startTimer();
            }
            playState = PlayState2.Running;
        }
        if (midPlayer != null && midPlayer.isPlaying()) {
            midPlayer.pause();
        }
        if (pausePlayer != null && pausePlayer.isPlaying()) {
            pausePlayer.pause();
        }
    }

    /**
     * Handles the system PAUSE event for the two ad players and, unlike pause(), leaves playState
     * and the ticker alone.
     */
    public void notifySysPause() {
        SourceKitLogger.d(TAG, "mgmi admanager onSyspause");
        if (midPlayer != null ) {
            midPlayer.play();
        }

        if (pausePlayer != null) {
            pausePlayer.play();
        }
    }

    /**
     * Acts only on a pause ad that is currently playing; the pre-roll and mid-roll player is not
     * touched here.
     */
    public void notifySysResume() {
        SourceKitLogger.d(TAG, "mgmi admanager onSysResume");
        if (pausePlayer != null && pausePlayer.isPlaying()) {
            pausePlayer.pause();
        }
    }


    /**
     * A countdown still running when playback starts is hidden before the first-frame event goes
     * out. notifyFirstFrame does not read the two arguments passed here.
     */
    @Override
    public void onStart() {
        if (videoCountDownView != null && videoCountDownView.isRunning()) {
            SourceKitLogger.d("NorsaTixCountDownView","NorsaTixCountDownView getValid");
            videoCountDownView.hideView();
        }
        notifyFirstFrame(0, false);
    }

    /**
     * After a mid-roll ends, finds the first entry whose adid equals the current ad's vast aid. If
     * that entry's type is above 1 and it is marked used, its state is reset so it can trigger
     * again. An empty midAds makes get(adIndex) throw, and the exception is printed and swallowed.
     */
    private void tryResumeMid() {
        try {
            if(midAds == null)
                return;
            VASTAd ad = midAds.get(adIndex);
            if(ad == null)
                return;
            int vastId = ad.getVastAid();
            List<AdTimeEntry> views = adModel.getViews();
            if (views == null) {
                return;
            }
            int length = views.size();
            for (int i = 0; i < length; i++) {
                if (vastId == views.get(i).getAdid()) {
                    if (views.get(i).getType() > 1 && views.get(i).isUsed())
                    {
                        views.get(i).resetState();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The mid-roll has finished; hand playback back to the main content
    private void onMidAdOver() {
        // The player is released first so that isPlaying checks elsewhere see no break in
        // progress. The listener is then told to resume, corner loaders restart, and the shared
        // mid-roll fields and activeModel are cleared. isBackVideo is not cleared here; the next
        // CONTENT_ONEND resets it.
        lastAdStartTime = 0L;
        if (midPlayer != null) {
            midPlayer.release();
            midPlayer = null;
        }

        if (midAds != null && midAds.size() > 0 && midAds.get(0) != null && midAds.get(0).getVastAdPres() != null) {
            releaseModel();
        }
        AdListener adListener = null;
        if (container != null) {
            adListener = container.getAdListener();
            container.onTouchModeChanged(false);
        }
        // An impType-3 focus entry with catter time 0 ends with ON_FOCUSHEAD_COMPLETE and sends no
        // resume request; any other entry produces RESUME_POSITIVE_REQUESTED labelled as back
        // video or mid end.
        if (focusView != null && focusView.getImpType() == 3 && focusView.getCatterTime() == 0.0F) {
            if (adListener != null) {
                adListener.onAdListener(AdListener.AdEventType.ON_FOCUSHEAD_COMPLETE, (AdWidgetInfoImp) null);
            }
        } else if (adListener != null) {
            AdListener.AdEventType type = AdListener.AdEventType.RESUME_POSITIVE_REQUESTED;
            if (isBackVideo) {
                adListener.onAdListener(type, new AdWidgetInfo("ADS_TYPE_BACK_VIDEO"));
            } else {
                adListener.onAdListener(type, new AdWidgetInfo("ADS_TYPE_VIDEO_WIDGET_MID_END"));
            }
        }
        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null) {
                        widget.getAdsLoader().resumePlayback();
                    }
                }
            }
        }

        activeModel = null;
        midAds = null;
        midAdTotalTime = 0;
        midVastId = 0;
        if (focusView != null) {
            focusView.resetState();
        }

        setSuspended(false);


    }

    /**
     * Builds the PasterAd on first use, hands it the container's listener and loads it into
     * mContainer's parent. It returns false and builds nothing when the Context is gone; an
     * existing player is kept unchanged.
     */
    private boolean ensurePlayer() {
        if (midPlayer == null && contextRef != null && contextRef.get() != null) {
            (midPlayer = new PasterAd()).attachContext(this);
            if (container != null) {
                midPlayer.setAdListener(container.getAdListener());
            }
            midPlayer.loadAds(contextRef.get(), mContainer.getParent());
        }
        return midPlayer != null;
    }

    /**
     * While a pause ad plays, passes "1" to setScreenMode when the listener reports full screen
     * and "2" otherwise; the HARLFSCREEN and FULLSCREEN events use the same codes.
     */
    private void updateFullScreen() {
        if (pausePlayer != null && pausePlayer.isPlaying()) {
            if (container != null) {
                AdListener adListener = container.getAdListener();
                if (adListener != null) {
                    boolean isFull = adListener.isFullScreen();
                    pausePlayer.setScreenMode(isFull ? "1" : "2");
                }
            }
        }
    }


    /**
     * Returns false when there is no container or listener to ask.
     */
    public boolean isBarrageOpen() {
        if (container != null) {
            AdListener adListener = container.getAdListener();
            if (adListener != null) {
                return adListener.isOpenBarrage();
            }
        }
        return false;
    }

    /**
     * Sends AD_REQUEST_FINISH_SHOWTIME only when the schedule's current ad has style 5; onError
     * calls it when the pre-roll fails.
     */
    public void notifyShowTime() {
        if (container != null && adModel != null) {
            AdListener adListener = container.getAdListener();
            final VASTAd ad = adModel.getCurrentAd();
            if (adListener != null && ad != null && ad.getAdStyle() == 5) {
                AdWidgetInfo data = new AdWidgetInfo("PRE_VIDEO_START");
                adListener.onAdListener(AdListener.AdEventType.AD_REQUEST_FINISH_SHOWTIME, data);
            }
        }
    }

    /**
     * Empty hook called by playMidAds just before playMidAd.
     */
    private void onAdPrepared() {
    }

    private void onPreFirstFrame() {
    }

    private void logClockPts(long mstime) {
        SourceKitLogger.d("clockdebug","onAvPlayerClockFrameComePts time=" + mstime);
    }

    /**
     * super.stop runs first; the timer, countdown and both ad players are then shut down. Corner
     * loaders are shown and left attached to their entries, unlike in clearAllMidAds. The reporter
     * is released and the cached schedules and video view are dropped. adModel must still be
     * non-null because its views are read directly.
     */
    @Override
    public void stop() {
        super.stop();
        SourceKitLogger.d(TAG, "mgmi admanager destory");
        if (timer != null) {
            timer.destroy();
        }

        if (videoCountDownView != null) {
            videoCountDownView.cancel();
            videoCountDownView = null;
        }

        if (midPlayer != null) {
            midPlayer.release();
            midPlayer = null;
        }

        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null) {
                        widget.getAdsLoader().show();
                    }
                }
            }
        }

        if (pauseAdLoader != null) {
            pauseAdLoader.show();
        }

        if (pausePlayer != null) {
            pausePlayer.release();
            pausePlayer = null;
        }

        if (progressReporter != null) {
            progressReporter.release();
        }

        videoView = null;
        clearModels();

        volume = 1.0F;
        retryCount = 0;
    }

    /**
     * A corner ad has been shown; the countdown-cleared hook it calls has an empty body.
     */
    @Override
    public void onAdShow(AdTimeEntry entry) {
        onCountdownCleared();
    }


    /**
     * Still called for frame-clock type 1. It forwards the time only to visible loaders whose
     * current position equals it exactly, so a loader at 5000 receives onProgress(5000) and one at
     * 4999 receives nothing.
     */
    @Deprecated
    private void notifyTimeReached(long time) {
        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0) {
            for (AdTimeEntry widget : views) {
                if (widget != null) {
                    if (widget.getAdsLoader() != null && widget.getAdsLoader().isAdVisible()
                            && widget.getAdsLoader().getCurrentPosition() == time) {
                        widget.getAdsLoader().onProgress(time);
                    }
                }
            }
        }
    }

    private void onCountdownCleared() {

    }

    private void onWidgetAttached(AdTimeEntry entry) {
    }

    /**
     * Writes the flag under the instance lock.
     */
    private synchronized void setSuspended(boolean value) {
        suspended = value;
    }

    /**
     * impType 4 requests focus-widget ads; every other impType uses the plain widget tag.
     */
    private String getAdTag(AdTimeEntry entry) {
        if (entry.getImpType() == 4) {
            return "ADS_VIDEO_WIDGET_FOCUS";
        }
        return "ADS_VIDEO_WIDGET";
    }

    /**
     * Handles a loaded mid-roll schedule. impType 2 makes it the pending back video and reports
     * AD_REQUEST_SUCCESS and AD_HAS_ADS with the static duration. Any other impType loads it as
     * the next mid-roll. The schedule is cached either way, so a later entry with the same adid
     * skips the request.
     */
    private void applyMidModel(AdTimeEntry entry, AdSchedule model) {
        if (entry.getImpType() == 2) {
            if (model != null && model.getMidRolls() != null
                    && model.getMidRolls().size() > 0) {
                activeModel = model;
                if (model.getMidRolls().get(0) != null && model.getMidRolls().get(0).isInteractAd()) {
                    model.getMidRolls().get(0).updateInteractResource();
                }
                AdListener adListener = container.getAdListener();
                if (activeModel != null && adListener != null) {
                    adListener.onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS,
                            new AdWidgetInfo("ADS_TYPE_BACK_VIDEO"));
                    notifyAdState(true, "ADS_TYPE_BACK_VIDEO", entry.getCatterTime(),
                            model.getBraviVioStaticDuration(), ProgressReporter.buildReport(getAdByType(entry.getImpType()), entry, lastPositionSec));
                }
            }
        } else if (model != null) {
            // A schedule that arrives while a break is playing is not loaded, so the queued midAds
            // are not swapped out mid-break; the cache call below still keeps it for later.
            if (midPlayer != null && midPlayer.isPlaying()) {
                SourceKitLogger.d(TAG, "mid load it is bad vast data so skip");
            } else {
                loadMidAd(entry, model);
            }
        }
        cacheMidModel(entry, model);
    }

    /**
     * Plays midAds[adIndex], which must exist; playMidAds guarantees a non-empty list and index 0.
     * It stamps the total time on the ad and shows it in the container, then records the start
     * time. On success it applies the skip and total values; on failure it tries playNext and
     * swallows any error.
     */
    private void playMidAd() {
        VASTAd ad = midAds.get(adIndex);
        ad.setmMIDAdTotalTime(midAdTotalTime);
        if (container != null) {
            container.showAd(ad,mContainer.getParent(),mContainer);
        }
        lastAdStartTime = System.currentTimeMillis();
        if (midPlayer != null && midPlayer.showAd(ad)) {
            if (midPlayer != null) {
                midPlayer.setProgress(midVastId);
                midPlayer.setVolume(midAdTotalTime);
                midPlayer.detachRenderer();
            }
        } else {
            try {
                if (midPlayer != null) {
                    midPlayer.playNext();
                }
            } catch (Throwable ignored) {

            }
            SourceKitLogger.d(TAG, "mid play fail");
        }

    }


    /**
     * Only type-2 entries are cached. impType 2 replaces the back-video slot, even with null,
     * while other impTypes store a non-null schedule under the adid and replace any earlier
     * schedule for the same key.
     */
    private void cacheMidModel(AdTimeEntry entry, AdSchedule model) {
        if (entry == null || entry.getType() != 2) {
            return;
        }
        if (entry.getImpType() == 2) {
            pendingBackModel = model;
        } else {
            if (midModels == null) {
                midModels = new HashMap<String, AdSchedule>();
            }
            if (model != null) {
               midModels.put(String.valueOf(entry.getAdid()), model);
            }
        }
    }

    /**
     * Requests a pause ad for the given entry. A single loader is reused, and a request made while
     * one is still loading is dropped, so rapid pauses result in one request. A loaded schedule
     * goes to parsePauseAd.
     */
    public void showPauseAd(AdTimeEntry entry) {
        SourceKitLogger.d(TAG,"gePausetAd");
        System.out.println("###GPEAD");
        if (contextRef.get() == null) {
            return;
        }
        AdsRequestSpec request = new AdsRequest()
                .setAdParam(adParams)
                .setAdsType("ADS_TYPE_PAUSED").setViewConfig(entry);
        if (pauseAdLoader == null) {
            pauseAdLoader = new BaseAdsLoader(contextRef.get());
        }
        if (pauseAdLoader.isLoading()) {
            return;
        }
        pauseAdLoader.load(request, new BaseAdsLoader.AdsLoadCallback() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onVastLoaded(AdSchedule model) {
                        parsePauseAd(model);
            }
        }, "pause");
    }

    /**
     * Without mContainer, adModel or a view parent it only logs and returns, leaving the session
     * unsuspended. The float ads are prepared only when the player had to be created here. The
     * session is suspended and the host told before showAd, and on success the pre-roll duration
     * and skip duration are passed in and the container ad is paused.
     */
    private void playPreAd(VASTAd ad) {
        if (mContainer == null || adModel == null || mContainer.getParent() == null) {
            SourceKitLogger.d("mgmiad","PatchOnlineVideoAdManager.toPlayPreAd mContainer == null || mModel == null || mContainer.getViewParent() == null");
            return;
        }
        if (midPlayer == null) {
            boolean result = ensurePlayer();
            if (midPlayer != null && result && contextRef != null) {
                midPlayer.prepareAds(contextRef.get(), adModel.getFloatAds());
            }
        }
        setSuspended(true);
        if(container != null) {
            container.showAd(ad,mContainer.getParent(),mContainer);
            AdListener adListener = container.getAdListener();
            if (adListener != null) {
                adListener.onAdListener(AdListener.AdEventType.START_PLAY_AD, new AdWidgetInfo("PRE_VIDEO_START"));
            }
        }
        lastAdStartTime = System.currentTimeMillis();
        if (midPlayer != null) {
            midPlayer.setResponse(adModel);
        }
        if (midPlayer != null && midPlayer.showAd(ad)) {
            if (midPlayer != null) {
                midPlayer.setVolume(adModel.getPreRollDuration());
                midPlayer.setProgress(adModel.getPreRollSkipDuration());
                midPlayer.detachRenderer();
                if (container != null) {
                    container.pauseAd();
                }
            }
        } else {
            try {
                if (midPlayer != null) {
                    midPlayer.playNext();
                }
            } catch (Throwable ignored) {

            }

        }
    }


    /**
     * Incremented by syncProgress once per tick while content plays; startTimer resets it.
     */
    private int playTicks = 0;
    /**
     * Last whole content second reported to progressReporter; also used as the fallback trigger
     * time and in countdown reports for mid-rolls.
     */
    private long lastPositionSec = 0L;
    /**
     * Runs the superclass tick first. A tick that arrives while Paused restarts the ticker and any
     * running countdown and returns playState to Running.
     */
    @Override
    public void onTick() {
        super.onTick();
        if (playState == PlayState2.Paused) {
            timer.start();
            if (videoCountDownView != null && videoCountDownView.isRunning()) {
                videoCountDownView.startTimer();
            }
            playState = PlayState2.Running;
        }
        if (midPlayer != null) {
            midPlayer.pause();
        }
    }

    /**
     * Countdown shown before a mid-roll. While it runs, canShowContent returns false and
     * attachView refuses pause ads; stop cancels it and sets it to null.
     */
    private CountDownView videoCountDownView = null;
    /**
     * Set to false only for the span of one synchronous mid-roll start in playMidAds, so
     * attachView cannot open a pause ad during that span.
     */
    private boolean canShowPause = true;


    /**
     * Prepares a mid-roll countdown. Playing corner loaders are paused, any pause ad is released,
     * and a new countdown is created over mContainer's parent; touch mode is then entered. The
     * countdown starts only when the count is above 0, so onAction with count 0 creates it without
     * starting it.
     */
    private void startMidAd(AdTimeEntry widget, int type) {

        List<AdTimeEntry> views = adModel.getViews();

        if (views != null && views.size() > 0) {
            for (AdTimeEntry w : views) {
                if (w != null) {
                    if (w.getAdsLoader() != null) {
                        w.getAdsLoader().pauseIfPlaying();
                    }
                }
            }
        }

        if (pausePlayer != null) {
            pausePlayer.release();
            pausePlayer = null;
        }
        if (mContainer == null) {
            return;
        }

        videoCountDownView = new CountDownView(contextRef.get(), mContainer.getParent(), "ADS_VIDEO_WIDGET") {
            @Override
            public void onCountdownFinished() {

            }
        };
        if (mContainer.getAdListener() != null) {
            videoCountDownView.setListener(mContainer.getAdListener());
        }
        videoCountDownView.setShowTimer(true);
        if (type > 0) {
            videoCountDownView.start(type);
            // Visibility rule: with PlayFlags disabled the countdown shows. With it enabled, as
            // after PIP_ENTER, it shows only for null params or the feed, chat_room, social or
            // live video types. A "vod" video in picture-in-picture, for example, gets a hidden
            // countdown.
            if (!PlayFlags.getInstance().isEnabled()) {
                videoCountDownView.show();
            } else if (adParams == null || adParams.getVideoType().equals("feed")
                    || adParams.getVideoType().equals("chat_room")
                    || adParams.getVideoType().equals("social")
                    || adParams.getVideoType().equals("live")) {
                videoCountDownView.show();
            } else {
                videoCountDownView.hide();
            }
        }
        if (container != null) {

            container.onTouchModeChanged(true);
        }
    }

    /**
     * Starts the queued break from index 0. Corner loaders are paused, the pause ad is dropped,
     * and the player is created and prepared if missing. Playback begins only when the player is
     * not already playing, so a second call during a break does nothing.
     */
    private void playMidAds(boolean isFocus) {
        adIndex = 0;
        if (midAds != null && midAds.size() > 0) {
            SourceKitLogger.d(TAG, "Admanager start play mid ad");
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().pauseIfPlaying();
                    }
                }
            }
            if (pausePlayer != null) {
                pausePlayer.release();
                pausePlayer = null;
            }
            if (midPlayer == null && ensurePlayer()) {
                if (midPlayer != null && contextRef != null) {
                    midPlayer.prepareAds(contextRef.get(), midAds);
                }
            }
            if (midPlayer != null && !midPlayer.isPlaying()) {
                canShowPause = false;
                if (container != null) {
                    AdListener adListener = container.getAdListener();
                    if (adListener != null) {
                        // Content is asked to pause before the ad start is announced; the
                        // container's own ad is paused only when a listener exists.
                        adListener.onAdListener(AdListener.AdEventType.PAUSE_POSITIVE_REQUESTED, (AdWidgetInfoImp) null);
                        adListener.onAdListener(AdListener.AdEventType.START_PLAY_AD,
                                new AdWidgetInfo("ADS_TYPE_VIDEO_WIDGET_MID"));
                        if (container != null) {
                            container.pauseAd();
                        }
                    }
                }
                onAdPrepared();
                playMidAd();
                canShowPause = true;
            }
        }
    }

    /**
     * impType 3 and 4 are treated as focus entries and are marked as started before the break
     * plays.
     */
    private void onMidAdTriggered(AdTimeEntry entry) {
        int impType = entry.getImpType();
        boolean isFocus = impType == 3 || impType == 4;
        if (isFocus) {
            entry.markStartPlay();
        }
        playMidAds(isFocus);
    }

    /**
     * Binds a corner widget to an entry, creating the CornerAdView once and storing it on the
     * entry. A loader that is already loading or visible is left alone, so repeated type-1 or
     * type-13 notifications do not restart it. New loaders start muted during picture-in-picture.
     */
    public void bindAdView(AdTimeEntry entry) {
        if (contextRef.get() == null) {
            return;
        }
        CornerAdView loader = entry.getAdsLoader();
        if (loader == null) {
            loader = new CornerAdView(contextRef.get(), timer, mContainer, this);
            entry.setAdsLoader(loader);
        } else if (loader.isLoading() || loader.isAdVisible()) {
            return;
        }
        AdsRequestSpec request = new AdsRequest().setAdParam(adParams).setAdsType("ADS_VIDEO_WIDGET").setViewConfig(entry);
        loader.setMuted(inPip);
        loader.onVastRequest(request, entry, mContainer, this, adParams, timer);
    }

    private void attachContext(Context context) {
    }

    private void setAdsListener(AdContainer adContainer) {
    }

    public void init(){
    }

    @Override
    public void onAdClose(AdTimeEntry entry) {
    }

    /**
     * Event 206000 ends the pre-roll when the player's position is 1 and the mid-roll when it is
     * 5, and does nothing for other positions or with no player. Event 600000 goes to onPrepared,
     * and any other id is ignored.
     */
    @Override
    public void onEvent(int eventId, Object obj) {
        if (eventId == 206000) {
            if (midPlayer != null && midPlayer.getPosition() == 1) {
                onPreAdOver();
            } else if (midPlayer != null && midPlayer.getPosition() == 5) {
                onMidAdOver();
            }
        } else if (eventId == 600000) {
            onPrepared();
        }
    }

    private void onWidgetDetached(AdTimeEntry entry) {
        contextRef.get();
    }

    /**
     * Acts only while midPlayer is playing. For position 1 it runs pre-roll end steps similar to
     * onPreAdOver, though it does not clear AdCache or detach the container. For any other
     * position it runs mid-roll end steps: release, resume request, corners resumed and the shared
     * fields cleared.
     */
    @Override
    public void onPrepared() {
        if (midPlayer != null && midPlayer.isPlaying() && midPlayer.getPosition() == 1) {
            midPlayer.release();
            midPlayer = null;

            if (container != null) {
                AdListener.AdEventType eventype = AdListener.AdEventType.START_POSITIVE_REQUESTED;
                AdWidgetInfo data = new AdWidgetInfo("PRE_VIDEO_END");
                AdListener adListener = container.getAdListener();
                if (adListener != null) {
                    adListener.onAdListener(eventype, data);
                }
                container.onTouchModeChanged(false);
            }

            List<AdTimeEntry> views = adModel.getViews();

            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null) {
                        if (widget.getAdsLoader() != null) {
                            widget.getAdsLoader().resumeAfterPause();
                        }
                    }
                }
            }
            preState = 0;
            preCount = 0;
            setSuspended(false);
            startAdRun();

        } else if (midPlayer != null && midPlayer.isPlaying()) {
            midPlayer.release();
            midPlayer = null;

            AdListener.AdEventType eventype = AdListener.AdEventType.RESUME_POSITIVE_REQUESTED;
            if(container != null) {
                AdListener adListener = container.getAdListener();
                if (adListener != null) {
                    if (isBackVideo) {
                        adListener.onAdListener(eventype, new AdWidgetInfo("ADS_TYPE_BACK_VIDEO"));
                    } else {
                        adListener.onAdListener(eventype, new AdWidgetInfo("ADS_TYPE_VIDEO_WIDGET_MID_END"));
                    }
                    container.onTouchModeChanged(false);
                }
            }
            List<AdTimeEntry> views = adModel.getViews();

            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null) {
                        if (widget.getAdsLoader() != null) {
                            widget.getAdsLoader().resumePlayback();
                        }
                    }
                }
            }
            // Must run before midAds is nulled, because it reads midAds.get(adIndex) to find the
            // entry to reset.
            tryResumeMid();
            midAds = null;
            midAdTotalTime = 0;
            midVastId = 0;
            setSuspended(false);

        }
    }

    /**
     * The two arguments are not read. The label is ADS_ONLINE_VIDEO when the player's position is
     * 1 and ADS_VIDEO_WIDGET otherwise, and nothing is sent without a player, container or
     * listener.
     */
    public void notifyFirstFrame(int adstype,boolean isopen) {
        if(container != null && midPlayer != null) {
            AdListener.AdEventType type = AdListener.AdEventType.AD_PLAYER_ON_FIRST_FRAME;
            AdListener adListener = container.getAdListener();
            if(adListener != null ){
                if(midPlayer.getPosition() == 1){
                    adListener.onAdListener(type,new AdWidgetInfo("ADS_ONLINE_VIDEO"));
                }else {
                    adListener.onAdListener(type, new AdWidgetInfo("ADS_VIDEO_WIDGET"));
                }
            }
        }
    }


    public void setVideoView(VideoViewWrapper wr){
        videoView = wr;
    }

    /**
     * With no container, schedule or view parent, the pre-roll is ended at once so the host
     * resumes content; startAdRun is not called on that path. An unready schedule triggers
     * AD_NO_AIAD but still continues. With no current ad, or a schedule position of 1, the run
     * starts without a pre-roll.
     */
    public void startPrePlay() {
        SourceKitLogger.d("mgmiad","PatchOnlineVideoAdManager.startPrePlay");
        if (mContainer == null || adModel == null || mContainer.getParent() == null) {
            notifyPreVideoEnd();
            SourceKitLogger.d("mgmiad","PatchOnlineVideoAdManager.startPrePlay mContainer == null || mModel == null || mContainer.getViewParent() == null");
            return;
        }
        if(!adModel.isReady()){
            notifyNoAiAd();
        }
        if(adModel.getCurrentAd() == null || adModel.getPosition() == 1) {
            SourceKitLogger.d("mgmiad","PatchOnlineVideoAdManager.startPrePlay-nopre-end");
            startAdRun();
            return;
        }
        playPreAd(adModel.getCurrentAd());
    }

    /**
     * Returns false only when mContainer is null; later calls return true without restarting the
     * timer.
     */
    public boolean startAdRun() {
        if (mContainer == null) {
            return false;
        }

        if (adRunning) {
            SourceKitLogger.d(TAG, "admanager is run");
            return true;
        }

        this.adRunning = true;
        playState = PlayState2.Running;
        startTimer();
        return true;
    }

    /**
     * Starts a session only when the Context is still alive, yet returns true either way. The
     * error switch is cleared, then the reporter and mid-roll cache are made fresh. Player
     * listeners are bound, so setVideoView must come first, and the ticker is registered and
     * started before startPrePlay.
     */
    @Override
    public boolean tryClose() {
        super.tryClose();
        Context context = contextRef.get();
        if (context != null) {
            AdSwitches.getInstance().setError(false);
            playState = PlayState2.Running;
            progressReporter = new ProgressReporter(this);
            midModels = new HashMap<>();
            pendingBackModel = null;
            attachContext(context);

            bindPlayerListeners();
            lastAdStartTime = 0L;
            // startTimer adds this listener again when startAdRun runs; the ticker's handling of a
            // repeated add decides how many callbacks follow.
            timer.addListener(this);
            timer.start();
            startPrePlay();
        }
        return true;
    }
    /**
     * Wires the content player into this manager. The play/pause callback pauses or resumes corner
     * loaders. Frame clocks of type 1 go to notifyTimeReached and to the reporter on the main
     * thread. Types 2 to 6 drive updateCountDown with the packet pts. A null clock or any other
     * type is ignored.
     */
    private void bindPlayerListeners() {
        if (videoView != null) {
            videoView.setAVPlayListener(new IVideoView.OnAVPlayListener() {
                @Override
                public void onAVPauseOrPlay(boolean isPause) {
                    if (isPause) {
                        pauseViews();
                    } else {
                        resumeViews();
                    }
                }
            });
            videoView.setFrameListener(new IVideoView.OnFrameListener() {
                @Override
                public void onVFrameClockCome(MgtvPlayerListener.FrameClock frameClock) {

                    if(frameClock!= null && frameClock.clock_type == 1) {
                        notifyTimeReached(frameClock.tTimeMs);
                        // Copied into a final local so the posted Runnable reports the clock time
                        // from when the frame arrived.
                        final long time = frameClock.tTimeMs;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (progressReporter != null) {
                                    progressReporter.reportFrameTime(adModel, time);
                                }
                            }
                        });

                    }else if(frameClock!= null && frameClock.clock_type == 2) {
                        logClockPts(frameClock.pkt_pts);
                        updateCountDown(frameClock.pkt_pts);
                    }else if(frameClock!= null && frameClock.clock_type == 5) {
                        // This type logs -1 but still passes the real pts to the loaders.
                        logClockPts(-1L);
                        updateCountDown(frameClock.pkt_pts);
                    }else if(frameClock!= null && frameClock.clock_type == 3) {
                        logClockPts(frameClock.pkt_pts);
                        updateCountDown(frameClock.pkt_pts);
                    }else if(frameClock!= null && frameClock.clock_type == 6) {
                        logClockPts(frameClock.pkt_pts);
                        updateCountDown(frameClock.pkt_pts);
                    }else if(frameClock!= null && frameClock.clock_type == 4) {
                        logClockPts(frameClock.pkt_pts);
                        updateCountDown(frameClock.pkt_pts);
                    }
                }
            });
        }
    }



    /**
     * Only loaders that are currently visible receive the pts; hidden ones keep their last
     * position.
     */
    private void updateCountDown(long pkt_pts) {
        List<AdTimeEntry> views = adModel.getViews();
        if (views != null && views.size() > 0)
        {
            for (AdTimeEntry widget : views)
            {
                if (widget != null)
                {
                    if (widget.getAdsLoader() != null && widget.getAdsLoader().isAdVisible())
                        widget.getAdsLoader().onProgress(pkt_pts);
                }
            }
        }
    }


    /**
     * Label used in the mid-roll AD_HAS_ADS and AD_NO_ADS notifications.
     */
    private static final String ADS_TYPE_VIDEO_WIDGET_MID = "ADS_TYPE_VIDEO_WIDGET_MID";



    @Override
    public void onHidden() {

    }

    @Override
    public void onClosed() {
    }

    public void setContainerRef(WeakReference<ViewGroup> reference) {
        this.containerRef = reference;
    }

    /**
     * Returns true when an entry should fetch or show its ad now. Entries accepted by isEntryValid
     * are timed by wall-clock seconds between getCatterTime and getTriggerNt. Others use content
     * time in a window ending at the catter time. Reaching the exact end with a loader attaches it
     * and returns false; returning true also clears the entry's render flag.
     */
    public boolean shouldTriggerAd(long time, AdTimeEntry entry) {
        if (videoView != null && !videoView.isRendered()) {
            return false;
        }
        if (entry.isRendered()) {
            return false;
        }
        if (FloatAdController.isEntryValid(entry)) {
            if (!canShowAd(entry.getGid())) {
                SourceKitLogger.i("jili_corner", "cnt逻辑过滤");
                return false;
            }

            // Wall-clock time in whole seconds, compared against the entry's start and end in
            // seconds.
            long nowTime = System.currentTimeMillis() / 1000L;
            long endTime = entry.getTriggerNt();
            long startTime = entry.getCatterTime();
            // Before the window opens, an open entry is reset so that it can trigger again when
            // the window arrives.
            if (!entry.isClosed() && (nowTime < startTime)) {
                entry.resetState();
                return false;
            }

            // Exact-second match only; if the second is missed between calls this branch is
            // skipped, and the range branch below does not cover nowTime == endTime.
            if (!entry.isClosed() && nowTime == endTime) {
                CornerAdView adsLoader = entry.getAdsLoader();
                if (adsLoader != null) {
                    entry.setHasRender(true);
                    onCountdownCleared();
                    adsLoader.attachTo((ViewGroup) null);
                    SourceKitLogger.i("jili_corner", "到点渲染：natureTime" + nowTime + "," + entry.toString());
                    return false;
                }
                if (!entry.isUsed()) {
                    entry.setHasRender(false);
                    SourceKitLogger.i("jili_corner", "adsLoader == null" + nowTime + "," + entry.toString());
                    return true;
                }

            } else if (nowTime >= startTime && nowTime < endTime && !entry.isClosed() && !entry.isUsed()) {
                if (!entry.isGetData()) {
                    return false;
                }
                entry.setHasRender(false);
                return true;
            }
        } else {
            // The float catter time is truncated; 30.7 becomes 30. The window starts 10 seconds
            // earlier, clamped at 0, so catter 30 gives 20..30 and catter 5 gives 0..5.
            long endTime = (long) entry.getCatterTime();
            long startTime = endTime - 10L;
            if (startTime <= 0L) {
                startTime = 0L;
            }
            // Example with catter 30: a fixed, open entry at content time 35 or 15 is reset and
            // rejected.
            if (!entry.isClosed() && entry.isFixed() && (time < startTime || time > endTime)) {
                entry.resetState();
                return false;
            }
            // A non-fixed entry fires at any time from the catter time on, for example at 30 or at
            // 45, until it is used or closed.
            if (!entry.isFixed()) {
                if (time >= endTime && !entry.isClosed() && !entry.isUsed()) {
                    return true;
                }
            } else if (endTime == time && entry.isFixed() && !entry.isClosed()) {
                CornerAdView loader = entry.getAdsLoader();
                if (loader != null) {
                    if (!loader.isAdVisible()) {
                        entry.setHasRender(true);
                        onCountdownCleared();
                        loader.attachTo((ViewGroup) null);
                    }
                    return false;
                }
                if (!entry.isUsed()) {
                    entry.setHasRender(false);
                    return true;
                }
            } else if (time >= startTime && time < endTime && !entry.isClosed() && entry.isFixed() && !entry.isUsed()) {
                if (!entry.isGetData()) {
                    return false;
                }
                entry.setHasRender(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Mode 1 comes from FLOAT_MODE and 0 from NORMAL_MODE. A showing player is muted in mode 1 and
     * unmuted in mode 0. While a pause ad plays, only its screen mode is updated; otherwise mode 1
     * pauses corner loaders and mode 0 resumes them unless the switches are finished or
     * user-paused.
     */
    private void switchDisplayMode(int mode) {
        try {
            if (midPlayer != null && midPlayer.isShowing()) {
                midPlayer.setMuted2(mode == 1 );
            }
            if (pausePlayer != null && pausePlayer.isPlaying()) {
                if (container != null && container.getAdListener() != null) {
                    boolean isFull = container.getAdListener().isFullScreen();
                    pausePlayer.setScreenMode(isFull ? "1" : "2");
                }
            } else if(mode == 1){
                notifyViewsPause();
            }else if(!AdSwitches.getInstance().isFinished() && !AdSwitches.getInstance().paused){
                notifyViewsResume();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Each registered message records whether an ad break is in progress; AdCache holds them until
     * onPreAdOver clears it.
     */
    @Override
    public void onViewShow(EventDispatcher.EventMessage msg) {
        msg.active = suspended;
        AdCache.getInstance().registerListener(msg);
    }

    @Override
    public void onChange(EventDispatcher.EventMessage msg) {

    }



    @Override
    public com.teltenix.ads.api.creative.BaseAdController getAdController() {
        return this;
    }

    /**
     * Type 2 returns the first back-video ad from activeModel; any other type returns the first
     * queued mid-roll. Both return null when the source is missing or empty.
     */
    public VASTAd getAdByType(int type){
        if(type == 2){
            if(activeModel == null)
                return null;
            List<VASTAd> ads = activeModel.getMidRolls();
            if(ads == null || ads.size() < 1){
                return null;
            }
            return ads.get(0);
        }else {
            if(midAds == null || midAds.size() < 1){
                return null;
            }
            return midAds.get(0);
        }
    }

    /**
     * Central handler for host and player events. cornerBlocked is cleared before any branch runs.
     * Each event type is matched once, in order, and unmatched types fall through with no effect.
     */
    @Override
    public void onAdEvent(AdEventType type, String extra) {
        SourceKitLogger.d(TAG, "PatchOnlineVideoAdManager noticeAdControl type" + type + "extra=" + extra);
        cornerBlocked = false;
        // Unlike onEvent, any position other than 1 ends the break as a mid-roll, and nothing
        // happens without a player.
        if (type.equals(AdEventType.AD_PLAY_END)) {
            if (midPlayer != null) {
                if (midPlayer.getPosition() == 1) {
                    onPreAdOver();
                } else {
                    onMidAdOver();
                }
            }
        } else if (type.equals(AdEventType.PAUSEPLAYER)) {
            // A user pause sets the shared paused switch, and vod content is also marked not
            // playing. A pause ad is then requested, corner loaders are paused, and the ticker
            // stops.
            AdSwitches.getInstance().paused = true;
            if (adParams != null && "vod".equals(adParams.getVideoType())) {
                AdSwitches.getInstance().setPlaying(false);
            }
            attachView(mContainer.getParent());
            notifyViewsPause();
            pause();
        } else if (type.equals(AdEventType.CLEAR_ALL_MIDDER_AD)) {
            clearAllMidAds();
        } else if (type.equals(AdEventType.RESUMEPLAYER)) {
            // The pause ad is dropped before content resumes. Corner loaders resume only under the
            // same rule as the countdown: PlayFlags disabled or one of the feed, chat_room, social
            // or live video types.
            AdSwitches.getInstance().paused = false;
            if (pausePlayer != null) {
                pausePlayer.release();
                pausePlayer = null;
            }
            if (adParams != null && "vod".equals(adParams.getVideoType())) {
                AdSwitches.getInstance().setPlaying(true);
            }
            try {
                if (!cornerBlocked && (!PlayFlags.getInstance().isEnabled() || adParams.getVideoType().equals("feed")
                        || adParams.getVideoType().equals("chat_room") || adParams.getVideoType().equals("social")
                        || adParams.getVideoType().equals("live"))) {
                    notifyViewsResume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            start();
        } else if (type.equals(AdEventType.PAUSE)) {
            notifySysPause();
            notifyViewsPause();
        } else if (type.equals(AdEventType.RESUME)) {
            notifySysResume();
            // After a system resume, corner loaders restart only when the session is not finished
            // and the user has not paused.
            if (!AdSwitches.getInstance().isFinished() && !AdSwitches.getInstance().paused) {
                notifyViewsResume();
            }
        } else if (type.equals(AdEventType.RESUME_CORNER)) {
            try {
                if (!cornerBlocked && (!PlayFlags.getInstance().isEnabled() || adParams.getVideoType().equals("feed")
                        || adParams.getVideoType().equals("chat_room") || adParams.getVideoType().equals("social")
                        || adParams.getVideoType().equals("live"))) {
                    notifyViewsResume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals(AdEventType.PAUSE_CORNER)) {
            notifyViewsPause();
        } else if (type.equals(AdEventType.CONTENT_FIRST_FRAME)) {
            // Content's first frame resumes corner loaders and, for vod, marks the content as
            // playing again.
            resumeViews();
            if (adParams != null && "vod".equals(adParams.getVideoType())) {
                AdSwitches.getInstance().setPlaying(true);
            }
        } else if (type.equals(AdEventType.SET_DISPLAY_SIZE)) {
            // nothing to do
        } else if (type.equals(AdEventType.AD_PLAY_FIRST_FRAME)) {
            // -1 marks that the ad has rendered its first frame. The mid-roll branch also sets the
            // suspended flag, which playPreAd already sets for the pre-roll. The first-frame
            // arguments are chosen from the schedule loader's position and port but are not read
            // by notifyFirstFrame.
            lastAdStartTime = -1L;
            if (midPlayer != null && midPlayer.isPlaying() && midPlayer.getPosition() == 1) {
                onPreFirstFrame();
                if (adModel.getAdLoader() != null && adModel.getAdLoader().getPosition() == 4590) {
                    notifyFirstFrame(8, true);
                } else if (adModel.getAdLoader() != null && adModel.getAdLoader().getPort() == 4590) {
                    notifyFirstFrame(4, true);
                } else {
                    notifyFirstFrame(4, false);
                }
                notifyAdStart();
            } else if (midPlayer != null && midPlayer.isPlaying() && midPlayer.getPosition() == 5) {
                if (adModel.getAdLoader() != null && adModel.getAdLoader().getPosition() == 4590) {
                    notifyFirstFrame(8, true);
                } else if (adModel.getAdLoader() != null && adModel.getAdLoader().getPort() == 4590) {
                    notifyFirstFrame(4, true);
                } else {
                    notifyFirstFrame(4, false);
                }
                notifyAdStart();
                setSuspended(true);
            }
        } else if (type.equals(AdEventType.AD_ONPAUSE) || type.equals(AdEventType.AD_ONRESUME)) {
            if (midPlayer != null && midPlayer.isPlaying()) {
                if (type.equals(AdEventType.AD_ONPAUSE)) {
                    midPlayer.play();
                } else if (type.equals(AdEventType.AD_ONRESUME)) {
                    midPlayer.pause();
                }
            }
        } else if (type.equals(AdEventType.CONTENT_ONEND)) {
            // When content ends, corner loaders are shown. A pending back video is queued with
            // getBraviVioDuration, not the static duration, and played at once. Without one, the
            // host is told to continue with the mid-end label.
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().show();
                    }
                }
            }
            isBackVideo = false;
            if (activeModel != null) {
                midAds = activeModel.getMidRolls();
                isBackVideo = true;
                midAdTotalTime = activeModel.getBraviVioDuration();
                midVastId = activeModel.getBraviVioSkipDuration();
                playMidAds(false);
            } else if (container != null) {
                AdListener adListener = container.getAdListener();
                if (adListener != null) {
                    adListener.onAdListener(AdListener.AdEventType.RESUME_POSITIVE_REQUESTED,
                            new AdWidgetInfo("ADS_TYPE_VIDEO_WIDGET_MID_END"));
                }
            }
        } else if (type.equals(AdEventType.HARLFSCREEN)) {
            // Half screen sends "2" to the container and the ad players, switches corner loaders
            // to small screen, and informs ScreenModeManager; an exception from that last call is
            // printed and ignored.
            if (mContainer != null) {
                mContainer.onEvent(type, "2");
            }
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().setSmallScreen();
                    }
                }
            }
            if (pausePlayer != null && pausePlayer.isPlaying()) {
                pausePlayer.setScreenMode("2");
            }
            if (midPlayer != null && midPlayer.isPlaying()) {
                midPlayer.setScreenMode("2");
            }
            try {
                ScreenModeManager.getInstance().notifyModeChanged(ScreenModeManager.MODE_HALFSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals(AdEventType.FULLSCREEN)) {
            // Full screen mirrors the half-screen branch with "1", but the corner loaders switch
            // before the container is told, and ScreenModeManager is not informed.
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().setFullScreen();
                    }
                }
            }
            if (mContainer != null) {
                mContainer.onEvent(type, "1");
            }
            if (pausePlayer != null && pausePlayer.isPlaying()) {
                pausePlayer.setScreenMode("1");
            }
            if (midPlayer != null && midPlayer.isPlaying()) {
                midPlayer.setScreenMode("1");
            }
        } else if (type.equals(AdEventType.DISPLAY_TYPE_FULL_VIDEO) || type.equals(AdEventType.DISPLAY_TYPE_FULL_SCREEN)) {
            // Both full-display types hide every corner loader while letting its playback resume.
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().hide();
                        widget.getAdsLoader().resumePlayback();
                    }
                }
            }
        } else if (type.equals(AdEventType.PIP_ENTER)) {
            // Entering picture-in-picture enables PlayFlags, which later hides countdowns and
            // restricts corner resumes by video type. The pause ad is released and every corner
            // loader is muted and hidden. Loaders bound later start muted through inPip.
            inPip = true;
            PlayFlags.getInstance().setEnabled(true);
            if (pausePlayer != null) {
                pausePlayer.release();
                pausePlayer = null;
            }
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().setMuted(true);
                        widget.getAdsLoader().hide();
                    }
                }
            }
            SchemeNotifier.getInstance().dispatchScheme(type);
        } else if (type.equals(AdEventType.PIP_QUIT)) {
            // Leaving picture-in-picture disables PlayFlags and reshows a running countdown.
            // Corner loaders are unmuted and resumed but not unhidden here.
            inPip = false;
            PlayFlags.getInstance().setEnabled(false);
            if (videoCountDownView != null && videoCountDownView.isRunning()) {
                videoCountDownView.show();
            }
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().setMuted(false);
                        widget.getAdsLoader().resumePlayback();
                    }
                }
            }
        } else if (type.equals(AdEventType.PIP_SIZE_CHANGED)) {
            // nothing to do
        } else if (type.equals(AdEventType.AD_PLAY_ERROR)) {
            adPlayError = true;
        } else if (type.equals(AdEventType.SHOW_TIME_ANIM_END)) {
            // nothing to do
        } else if (type.equals(AdEventType.ONLAYOUT)) {
            // The extra string is parsed as a float: "0.5" gives 0.5. Null, empty or unparsable
            // text gives 1.0. The value goes to each corner loader, and a playing pause ad's
            // screen mode is refreshed.
            volume = 1.0F;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    volume = Float.parseFloat(extra);
                } catch (Exception e) {
                    e.printStackTrace();
                    volume = 1.0F;
                }
            } else {
                volume = 1.0F;
            }
            List<AdTimeEntry> views = adModel.getViews();
            if (views != null && views.size() > 0) {
                for (AdTimeEntry widget : views) {
                    if (widget != null && widget.getAdsLoader() != null) {
                        widget.getAdsLoader().updateFullScreen(volume);
                    }
                }
            }
            updateFullScreen();
        } else if (type.equals(AdEventType.SHOW_TIME_CLICK_FULL_SCREEN)) {
            // nothing to do
        } else if (AdEventType.DISPLAY_IS_INVISIBLE.equals(type)) {
            if (pausePlayer != null && pausePlayer.isPlaying()) {
                pausePlayer.play();
            }
        } else if (AdEventType.DISPLAY_IS_VISIBLE.equals(type)) {
            if (pausePlayer != null && pausePlayer.isPlaying()) {
                pausePlayer.pause();
            }
        } else if (AdEventType.TURN_ON_AD_SOUND.equals(type)) {
            // The shared muted switch is set here; this method does not push it to any loader.
            AdSwitches.getInstance().muted = false;
        } else if (AdEventType.TURN_OFF_AD_SOUND.equals(type)) {
            AdSwitches.getInstance().muted = true;
        } else if (AdEventType.MEDIA_NORMAL_SIZE.equals(type)) {
            updateFullScreen();
        } else if (AdEventType.MEDIA_SMALL_SIZE.equals(type)) {
            updateFullScreen();
        } else if (AdEventType.UPDATE_VIP_TXT.equals(type)) {
            // nothing to do
        } else if (type.equals(AdEventType.FLOAT_MODE)) {
            switchDisplayMode(1);
        } else if (type.equals(AdEventType.NORMAL_MODE)) {
            switchDisplayMode(0);
        }
    }

    /**
     * Arguments are cast without checks, so the caller must match each action. Action 1 passes an
     * entry, 3 passes an Integer count and an entry, 6 passes a Long position, and 7 passes an
     * entry. For action 3 a negative count becomes 5, so -1 starts a 5 countdown, while 0 builds
     * one without starting it.
     */
    @Override
    public void onAction(int action, Object... args) {
        if (action == 1) {
            onViewTypeChanged((AdTimeEntry) args[0]);
        } else if (action == 2) {
            notifyFocus();
        } else if (action == 3) {
            int countDown = (Integer) args[0];
            AdTimeEntry entry = (AdTimeEntry) args[1];
            if (countDown >= 0) {
                startMidAd(entry, countDown);
            } else {
                startMidAd(entry, 5);
            }
        } else if (action == 6) {
            long position = (Long) args[0];
            if (videoView != null) {
                videoView.updatePosition(position);
            }
        } else if (action == 7) {
            onMidAdTriggered((AdTimeEntry) args[0]);
        }
    }

    /**
     * Opens a pause ad only when no countdown runs, no mid-roll is starting, the view list is
     * non-empty and no pre-roll or mid-roll plays. The first entry of type 2 is used for the
     * request; the group argument is not read. The view list must not be null.
     */
    @Override
    public void attachView(ViewGroup group) {
        if (videoCountDownView != null && videoCountDownView.isRunning()) {
            SourceKitLogger.d(TAG, "requestPauseAd and mVideoCountDownView run");
            return;
        }
        if (!canShowPause) {
            SourceKitLogger.d(TAG, "canShowPause forbidden");
            return;
        }
        // clearAllMidAds empties this list, which blocks pause ads for the rest of the session.
        if (adModel.getViews().size() <= 0) {
            SourceKitLogger.d(TAG, "requestPauseAd but no entry");
            return;
        }
        if (midPlayer != null && midPlayer.isPlaying()) {
            SourceKitLogger.d(TAG, "requestPauseAd pre and mid is showing");
            return;
        }
        AdTimeEntry pauseEntry = null;
        for (AdTimeEntry entry : adModel.getViews()) {
            if (entry.getType() == 2) {
                pauseEntry = entry;
                break;
            }
        }
        if (pauseEntry != null) {
            showPauseAd(pauseEntry);
        }
    }

    /**
     * Shows a loaded pause ad only while content is paused, no pre-roll or mid-roll plays, and the
     * Context is alive. Any earlier pause-ad player is released first. The host gets
     * AD_PAUSED_SUCCESS with the first ad's style as the pause type. An empty list or a missing
     * container reaches the final log line instead.
     */
    public void parsePauseAd(AdSchedule model) {
        // Copies the float ads into a new list so that later changes to the schedule's list do not
        // affect the ads given to the player.
        List<VASTAd> ads = new java.util.ArrayList<>(model.getFloatAds());
        SourceKitLogger.d(TAG, "parsePauseAd");
        System.out.println("###GPEAD####");
        if (ads != null && ads.size() > 0) {
            if (container != null) {
                AdListener adListener = container.getAdListener();
                if (adListener != null && !adListener.isContentPlaying()) {
                    if (midPlayer != null && midPlayer.isPlaying()) {
                        return;
                    }
                    if (contextRef == null) {
                        return;
                    }
                    if (contextRef.get() == null) {
                        return;
                    }
                    if (pausePlayer != null) {
                        pausePlayer.release();
                        pausePlayer = null;
                    }
                    (pausePlayer = new PauseAd()).setAdListener(adListener);
                    pausePlayer.loadAds(contextRef.get(), mContainer.getParent());
                    VASTAd ad = ads.get(0);
                    pausePlayer.setAds(ads);
                    if (pausePlayer != null) {
                        pausePlayer.detachRenderer();
                    }
                    SourceKitLogger.d(TAG, "parsePauseAd sdd ");
                    AdWidgetInfo info = new AdWidgetInfo("ADS_TYPE_PAUSED");
                    info.setPauseType(ad.getAdStyle());
                    adListener.onAdListener(AdListener.AdEventType.AD_PAUSED_SUCCESS, info);
                    RenderHelper.onPauseAdShown(ad);
                }
                return;
            }
        }
        SourceKitLogger.d(TAG, "parsePauseAd  isEmpty ");
    }

    /**
     * With ads, sends AD_HAS_ADS carrying trigger time, duration and countdown. Without ads, sends
     * AD_NO_ADS with only the type label. Nothing is sent when the container or listener is
     * missing.
     */
    private void notifyAdState(boolean hasAds, String adType, float triggeringTime, int duration, int countDown) {
        if (container != null) {
            AdListener adListener = container.getAdListener();
            if (adListener != null) {
                if (hasAds) {
                    AdWidgetInfo info = new AdWidgetInfo(adType);
                    info.setTriggeringTime(triggeringTime);
                    info.setDuration(duration);
                    info.setCountDown(countDown);
                    adListener.onAdListener(AdListener.AdEventType.AD_HAS_ADS, info);
                } else {
                    adListener.onAdListener(AdListener.AdEventType.AD_NO_ADS, new AdWidgetInfo(adType));
                }
            }
        }
    }


    /**
     * Progress is synced only after startAdRun has run, so ticks during a pre-roll do not move
     * corner widgets.
     */
    @Override
    public void onPlaying() {
        if(adRunning){
            syncProgress();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onAdRollEnd() {
    }

    @Override
    public void onAdIdle() {
    }

    /**
     * Treated exactly like an AD_PLAY_END event.
     */
    @Override
    public void onFinish() {
        onAdEvent(AdEventType.AD_PLAY_END,"");
    }

    /**
     * Any error sets adPlayError. During the pre-roll it also sends the show-time event for
     * style-5 ads. During a mid-roll it only logs, so ending the break is left to other events.
     */
    @Override
    public void onError(String errorCode, int errorMsg, String errorDes) {
        adPlayError = true;
        if (midPlayer != null && midPlayer.isPlaying() && midPlayer.getPosition() == 1) {
            SourceKitLogger.d(TAG, "ad play error and notiey start");
            notifyShowTime();
        }else if (midPlayer != null && midPlayer.isPlaying() && midPlayer.getPosition() == 5) {
            SourceKitLogger.d(TAG, "ad play error and notiey resume");
        }
    }
}
