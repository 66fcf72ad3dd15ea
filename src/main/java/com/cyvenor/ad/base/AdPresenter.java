/*
 * Drives one ad slot. createRenderer picks a renderer from the position string, startAd hands it a
 * model, and bindCallbacks installs two anonymous callbacks that turn renderer events into tracker
 * reports and listener notifications. Two listeners are held: the package AdListener gets
 * lifecycle, error and event calls, while the teltenix widgetListener gets widget events and
 * status updates and supplies snapshots and video dimensions. The tracker is pointed at the
 * renderer's current model before exposure, mute and bid reports. startAd needs a renderer, so
 * createRenderer (or setting the public field) must come first; without one, most methods return a
 * default or do nothing.
 */
package com.cyvenor.ad.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.conversion.BidResult;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTStaticResource;
import com.cyvenor.ad.click.AdClickHandler;
import com.cyvenor.ad.click.AdTracker;
import com.cyvenor.ad.h5.AdPlayerListener;
import com.cyvenor.ad.player.AdRenderBase;
import com.cyvenor.ad.player.AdViewCallback;
import com.cyvenor.ad.player.click.SplashAdRender;
import com.cyvenor.ad.player.corner.FloatAdView;
import com.cyvenor.ad.player.paster.VastAdController;
import com.cyvenor.ads.vast.banner.VastBannerAd;
import com.cyvenor.ad.player.resume.ChannelAdRender;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.List;

/**
 * T is the model type passed to startAd and onAdLoaded; the getters below read the renderer's
 * current model and only yield data when it is a VASTAd.
 */
public abstract class AdPresenter<T> {
    /**
     * Held weakly so the presenter does not keep the Context alive; every AdClickHandler built in
     * bindCallbacks receives this reference.
     */
    public WeakReference<Context> contextRef;
    public AdRenderBase renderer;
    public AdListener listener;
    public AdTracker tracker;
    /**
     * Stores the value last passed to setVolume, which reaches the renderer as a display mode.
     */
    public int volume = 0;
    /**
     * Last value given to setProgress, which is also the renderer's skip time.
     */
    public int progress = 0;
    /**
     * Copied from VASTAd.show_type in startAd; getPosition reads the renderer's show type instead.
     */
    public int showType;
    public int adMode;
    /**
     * Starts true and is set back to true whenever the renderer reports an error.
     */
    public boolean available = true;
    public boolean muted = false;
    public String position;
    /**
     * Separate from the package AdListener: it receives widget events and status updates and
     * supplies snapshots and video dimensions to the render callbacks.
     */
    public com.teltenix.ads.api.AdListener widgetListener;

    /**
     * Each presenter gets its own tracker; position later selects the renderer in createRenderer
     * and the error-reporting branch.
     */
    public AdPresenter(String position){
        this.position = position;
        tracker = new AdTracker();
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Returns false when no renderer exists; otherwise the result of bindModel.
     */
    public boolean startAd(T model){
        if (renderer == null){
            return false;
        }
        if (model instanceof VASTAd){
            showType = ((VASTAd)model).show_type;
        }
        if (tracker != null){
            tracker.setAd(model);
        }
        // Listeners go on before bindModel, so the renderer already holds them when it receives
        // the model.
        bindCallbacks();
        return renderer.bindModel(model);
    }

    /**
     * Runs the renderer's startPlayback and then drops the lifecycle listener, so later lifecycle
     * callbacks are not delivered; widgetListener is kept.
     */
    public void detachRenderer(){
        if (renderer != null){
            renderer.startPlayback();
        }
        setListener(null);
    }

    /**
     * Invoked through the cover listener's onReady: the tracker switches to the renderer's current
     * model before the exposure report, then the listener's onStart fires.
     */
    public void onEnd(){
        if (tracker != null){
            if (renderer != null){
                tracker.setAd(renderer.getAdModel());
            }
            tracker.reportExpose();
        }
        if (listener != null){
            listener.onStart();
        }
    }

    public void onResume(){
        if (listener != null){
            listener.onStop();
        }
    }

    /**
     * play and pause only touch the renderer's cover, calling stopCover and resumeCover
     * respectively.
     */
    public void play(){
        if (renderer != null){
            renderer.stopCover();
        }
    }
    
    public void pause(){
        if (renderer != null){
            renderer.resumeCover();
        }
    }

    public void onAdPlaying() {
        if (listener != null){
            listener.onPlaying();
        }
    }

    public boolean isPlaying(){
        return renderer != null ? renderer.isRunning() : false;
    }

    /**
     * Afterwards renderer and tracker are null, so the guarded methods and the installed
     * callbacks, which read these fields when they run, fall back to defaults or do nothing.
     */
    public void release(){
        if (renderer != null){
            renderer.release();
            renderer = null;
        }
        if (tracker != null){
            tracker = null;
        }
    }
    
    /**
     * Returns the renderer's show type, not the position string; 0 without a renderer.
     */
    public int getPosition(){
        return renderer != null ? renderer.getShowType() : 0;
    }

    /**
     * True when there is no renderer, when it is a SplashAdRender, or when its model is not a
     * VASTAd; only otherwise does the model's own flag decide.
     */
    public boolean isSelfRendered(){
        if (renderer == null
                || renderer instanceof SplashAdRender
                || !(renderer.getAdModel() instanceof VASTAd)){
            return true;
        }
        return ((VASTAd)renderer.getAdModel()).isSelfRender();
    }

    /**
     * Both text getters return an empty string unless the renderer's current model is a VASTAd.
     */
    public String getAdTitle() {
        if (renderer == null || !(renderer.getAdModel() instanceof VASTAd)){
            return "";
        }
        return ((VASTAd)renderer.getAdModel()).getTitle();
    }

    public String getAdDescription() {
        if (renderer == null || !(renderer.getAdModel() instanceof VASTAd)){
            return "";
        }
        return ((VASTAd)renderer.getAdModel()).getDiscription();
    }

    public String getResourceUrl() {
        if (renderer == null || !(renderer.getAdModel() instanceof VASTAd)){
            return "";
        }
        // Empty string also when the VASTAd has no current static resource.
        VASTStaticResource currentResource = ((VASTAd) renderer.getAdModel()).getCurrentStaticResource();
        if (currentResource == null){
            return "";
        }
        return currentResource.getUrl();
    }

    /**
     * Repeats the exposure report for the current model without notifying the listener, unlike
     * onEnd.
     */
    public void refreshTracking() {
        if (renderer == null){
            return;
        }
        if (renderer.getAdModel() instanceof VASTAd){
            if (tracker != null){
                tracker.setAd(renderer.getAdModel());
                tracker.reportExpose();
            }
        }
    }

    public void triggerClick(){// 播放器内部直接触发点击
        if (renderer != null && renderer.getRenderListener() != null){
            // Goes through the same path as a real click, with no view and an empty
            // AdInteractionInfo.
            renderer.getRenderListener().attachViewWithListener(null,new AdInteractionInfo());
        }
    }

    /**
     * Three outcomes: 0 when no VASTAd is loaded, -1 when the price string is empty, otherwise the
     * URL-decoded string is decrypted with TokenCipher and parsed by parseIntSafe.
     */
    public int getPrice() {
        if (renderer == null || !(renderer.getAdModel() instanceof VASTAd)){
            return 0;
        }
        String price = ((VASTAd)renderer.getAdModel()).getSspPrice();
        if (TextUtils.isEmpty(price)){
            return -1;
        }
        String priceStr = TokenCipher.decryptWithToken(URLDecoder.decode(price));
        return StringUtils2.parseIntSafe(priceStr);
    }

    public void setWidgetListener(com.teltenix.ads.api.AdListener listener){
        this.widgetListener = listener;
    }

    /**
     * Matches position case-insensitively against paster, pause, boot, Corner and banner. Any
     * other non-null position leaves renderer as it was, so the result is true only if one was
     * already held. A null position returns false before the context is stored.
     */
    public boolean createRenderer(Context context,ViewGroup view){
        if (position == null){
            return false;
        }
        contextRef = new WeakReference<>(context);
        if ("paster".equalsIgnoreCase(position)){
            renderer = new VastAdController(context,view);
        }else if ("pause".equalsIgnoreCase(position)){
            renderer = new VastBannerAd(context,view);
        }else if ("boot".equalsIgnoreCase(position)){
            renderer = new SplashAdRender(context,view);
        }else if ("Corner".equalsIgnoreCase(position)){
            renderer = new FloatAdView(context,view);
        }else if ("banner".equalsIgnoreCase(position)){
            renderer = new ChannelAdRender(context,view);
        }

        return renderer != null ? true : false;
    }

    /**
     * Example: setProgress(5) sets skip time 5 and enables progress tracking; setProgress(0) sets
     * skip time 0 and disables it.
     */
    public void setProgress(int progress){
        this.progress = progress;
        if (renderer != null){
            renderer.setSkipTime(progress);
        }
        if (tracker != null){
            tracker.setProgressEnabled(progress > 0);
        }
    }

    public void setMuted(boolean mute){
        muted = mute;
    }

    /**
     * The argument is stored in volume but sent to the renderer as a display mode.
     */
    public void setVolume(int display){
        volume = display;
        if (renderer != null){
            renderer.setDisplayMode(display);
        }
    }
    
    /**
     * Ignored without a renderer or with a null context.
     */
    public void loadAds(Context context, List<VASTAd> models){
        if (renderer == null || context == null){
            return;
        }
        renderer.loadAds(context,models);
    }

    /**
     * The same string becomes the renderer's render flag, which each AdClickHandler later
     * receives, and the tracker's tracking source.
     */
    public void notifyStatus(String type){
        if (renderer != null){
            renderer.setRenderFlag(type);
        }
        if (tracker != null){
            tracker.setTrackingSource(type);
        }
    }

    public void notifyError(String errPosition, int code,String detailId){
        if (listener != null){
            listener.onError(errPosition,code,detailId);
        }
    }

    public void notifyEvent(int event, Object message){
        if (listener != null){
            listener.onEvent(event,message);
        }
    }

    public com.teltenix.ads.api.AdListener getWidgetListener() {
        return widgetListener;
    }
    
    /**
     * Empty hook called at the end of bindCallbacks, once both renderer listeners are installed.
     */
    public void onRenderPrepared(){
    
    }

    /**
     * Splash renderers always use the boot bid notices with their model; other renderers report
     * only when their model is a VASTAd.
     */
    public void trackStatus(boolean isValid, BidResult bidResult){
        if (tracker == null || renderer == null){
            return;
        }
        if (renderer instanceof SplashAdRender){
            tracker.applyBootBidNotices(isValid, ((SplashAdRender) renderer).getAdModel(), bidResult);
        }else if (renderer.getAdModel() instanceof VASTAd){
            tracker.applyBidNotices(isValid, (VASTAd)renderer.getAdModel(), bidResult);
        }

    }
    
    /**
     * Empty hooks for subclasses; onProgress, onSkipped, onAdClosed, onPrepared and onAdStopped
     * are driven by the callbacks from bindCallbacks.
     */
    public void onProgress(int current, int total){
    
    }
    
    public void onSkipped(){}
    
    public void onAdLoaded(T model) {
    
    }
    
    public void onAdClosed() {
    
    }
    
    public void onPrepared(){}
    
    public void onAdStopped(){}


    /**
     * Both anonymous listeners read renderer, tracker, listener and widgetListener from the
     * presenter each time they fire, so release or setListener(null) takes effect on them.
     */
    public void bindCallbacks(){
        if (renderer == null){
            return;
        }
        // Cover listener: maps the renderer's playback lifecycle onto presenter methods and
        // tracker reports.
        renderer.setCoverListener(new AdPlayerListener() {
            @Override
            public void onReady() {
                AdPresenter.this.onEnd();
            }

            @Override
            public void onPause() {
                AdPresenter.this.onResume();
            }

            @Override
            public void onRenderStart() {
                AdPresenter.this.onAdPlaying();
            }
            
            @Override
            public void onStart() {
                if (tracker != null){
                    tracker.markStartTime();
                }
            }
            
            // Refreshes the tracker's model before the subclass hook so later reports use the
            // prepared ad.
            @Override
            public void onPrepared() {
                if (renderer != null && tracker != null){
                    tracker.setAd(renderer.getAdModel());
                }
                AdPresenter.this.onPrepared();
            }

            @Override
            public void onStop() {
                AdPresenter.this.onSkipped();
            }

            @Override
            public void onCompletion() {
                // Completion is reported to the tracker through reportClick before the onAdStopped
                // hook.
                if(tracker != null){
                    tracker.reportClick();
                }
                AdPresenter.this.onAdStopped();

            }

            @Override
            public void onProgress(int cur, int total) {
                if (tracker != null){
                    tracker.onPlaybackProgress(cur,total);
                }
                AdPresenter.this.onProgress(cur, total);
            }

            @Override
            public void onStatusUpdate(boolean mute, boolean runing, boolean startAd) {
                com.teltenix.ads.api.AdListener listener = widgetListener;
                if (listener != null){
                    listener.onUpdateStatus(mute,runing,startAd);
                }

            }

            // The parameter position shadows the field: the boot check reads the presenter's own
            // position, while the callback's value is what gets reported and forwarded.
            @Override
            public void onError(String position, int errorType, String detailId) {
                available = true;
                if (tracker != null){
                    // Boot slots use reportFailure, renderers with priority 0 a custom event, all
                    // others reportMute.
                    if ("boot".equalsIgnoreCase(AdPresenter.this.position)){
                        tracker.reportFailure(position,errorType,detailId);
                    }else if (renderer != null && renderer.getPriority() == 0){
                        // Example: errorType 3 with detailId "x" gives the message "errmsg
                        // what=3extra=x".
                        tracker.reportCustomEvent("errmsg what="+errorType+"extra="+detailId, 8);
                    }else{
                        tracker.reportMute(errorType);
                    }
                }
                AdPresenter.this.notifyError(position, errorType, detailId);
            }

            // Failures go to the tracker as an error code and to the lifecycle listener as an
            // event, not through onError.
            @Override
            public void onFail(int status, String msg) {
                if (tracker != null){
                    tracker.reportErrorCode(status, msg);
                }
                if (listener != null){
                    listener.onEvent(status, msg);
                }
            }

        });

        renderer.setRenderListener(new AdViewCallback() {
            @Override
            public void setParam(int action, Object data) {
                // Actions 2 and 4 set cover visibility from a Boolean payload, but only action 2
                // reports the mute change; actions 1 and 3 become widget events, and any other
                // action goes to listener.onEvent.
                if (action == 2 || action == 4) {
                    if (renderer == null) {
                        return;
                    }
                    if (data instanceof Boolean) {
                        renderer.setCoverVisible((Boolean) data);
                    }
                    if (tracker != null && action != 4) {
                        tracker.setAd(renderer.getAdModel());
                        tracker.reportMuteChange((Boolean) data);
                    }
                } else if (action == 1) {
                    if (widgetListener != null) {
                        widgetListener.onAdListener(com.teltenix.ads.api.AdListener.AdEventType.AD_COUNT_CLICK,new AdWidgetInfo(""));
                    }
                } else if (action == 3) {
                    if (widgetListener != null) {
                        widgetListener.onAdListener(com.teltenix.ads.api.AdListener.AdEventType.AD_PAUSEAD_REPLAYER,new AdWidgetInfo(""));
                    }
                } else {
                    notifyEvent(action, data);
                }
            }

            // Answers with the widget's video width, or 0 when no widget listener is set.
            @Override
            public int getPosition() {
                return widgetListener != null ? widgetListener.getVideoWidth() : 0;
            }

            @Override
            public void attachViewWithListener(View view, AdInteractionInfo info) {
                if (renderer == null) {
                    return;
                }
                // A fresh AdClickHandler per click takes the model and render flag current at
                // click time.
                AdClickHandler handler = new AdClickHandler(contextRef, renderer.getAdModel(), renderer.getRenderFlag());
                handler.setAdListener(widgetListener);
                handler.onAdClick(view, info);
            }

            @Override
            public void attachView(View view) {
                // Reports the fixed code 600000 with an empty message to both tracker and
                // listener.
                if (tracker != null){
                    tracker.reportErrorCode(600000, "");
                }
                if (listener != null){
                    listener.onEvent(600000, "");
                }
            }

            @Override
            public void setMuted(boolean mute) {
                if (renderer != null) {
                    // Records the full-screen action through an AdClickHandler, then asks the
                    // widget listener for full screen with no widget info.
                    AdClickHandler handler = new AdClickHandler(contextRef, renderer.getAdModel(), renderer.getRenderFlag());
                    handler.setAdListener(widgetListener);
                    handler.trackFullScreen();
                }
                if (widgetListener != null) {
                    widgetListener.onAdListener(com.teltenix.ads.api.AdListener.AdEventType.FULLSCREEN_REQUESTED, (AdWidgetInfoImp) null);
                }
            }

            @Override
            public void setData(Object model) {
                if (renderer == null) {
                    return;
                }
                // Reports an impression, then releases the renderer; the renderer field is not
                // cleared here, unlike in the presenter's release.
                AdClickHandler handler = new AdClickHandler(contextRef, renderer.getAdModel(), renderer.getRenderFlag());
                handler.setAdListener(widgetListener);
                handler.reportImpression();
                renderer.release();
            }

            @Override
            public Bitmap captureFrame(int width, int height) {
                if (widgetListener != null) {
                    return widgetListener.getSnapshot(width, height);
                }
                return null;
            }

            // Answers with the widget's video height, or 0 without a widget listener.
            @Override
            public int getDuration() {
                return widgetListener != null ? widgetListener.getVideoHeight() : 0;
            }

            @Override
            public void recycle() {
                AdPresenter.this.onAdClosed();
            }
        });
        onRenderPrepared();
    }
}
