/*
 * Base for ad renderers that pair an ad view (adView) with a playable cover (cover) and send cover
 * events to two listeners. Subclasses supply initView, createCover and bindCover. The base tracks
 * whether it is running, passes skip time, display mode and mute changes on to the view or cover,
 * and works out orientation from renderFlag or, when that is null, from the screen size.
 * coverCallback is the host handed to cover players: it maps their events onto the overridable
 * hooks here and relays them to coverListener. release removes the content view and clears the
 * view, state manager and cover, after which the null-checked methods do nothing.
 */
package com.cyvenor.ad.player;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdSize;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.platform.DeviceInfo2;
import com.cyvenor.ad.h5.AdPlayer;
import com.cyvenor.ad.h5.AdPlayerHost;
import com.cyvenor.ad.h5.AdPlayerListener;
import com.cyvenor.ad.h5.H5AdPlayer;
import com.cyvenor.ad.h5.VideoAdPlayer;

import java.util.List;

public abstract  class AdRenderBase<T> {
    public Context context;
    public T adModel;
    public AdViewBase adView;
    public AdViewCallback renderListener;
    public AdPlayerListener coverListener;
    /**
     * Created in the constructor; release releases it and sets it to null, so bindCover in
     * subclasses skips it afterwards.
     */
    public AdRenderManager adState;
    public AdPlayer cover;
    public String renderFlag;
    public VASTMediaFile mediaFile;
    public VASTStaticResource staticResource;
    public ViewGroup container;
    public boolean released = false;
    /**
     * Set by startPlayback and cleared by release; reported by isRunning.
     */
    public boolean running = false;
    /**
     * Starts at -1 and is only read back through getPriority here.
     */
    public int priority = -1;

    public AdRenderBase(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
        adState = new AdRenderManager();
    }

    public void loadAds(Context context, List<VASTAd> ads) {
    }

    /**
     * By default every ad list is accepted.
     */
    public boolean checkAds(List<VASTAd> ads) {
        return true;
    }

    public void startPlayback() {
        // Running is set even when there is no cover to start.
        running = true;
        if (cover != null) {
            cover.start();
        }
    }


    public abstract void initView(Context context);

    public void onOpenUrl(String url) {
    }

    public boolean bindModel(T model) {
        this.adModel = model;
        return true;
    }

    public void onClickUrl(String url) {

    }

    public void onUrlChanged(String url) {
    }

    public void onErrorEvent(String url, int code, String msg) {
    }

    public void onPause() {

    }

    public void onPrepared() {

    }

    public void onCompleted() {
    }

    public void resumeCover() {
        if (cover != null) {
            cover.resume();
        }
    }

    public boolean hasCoverBase() {
        // Only video players count as a cover base here; subclasses widen this.
        if (cover instanceof VideoAdPlayer) {
            return true;
        }
        return false;
    }

    public boolean canRender(Context context) {
        // By default a renderer can render once a cover exists; subclasses may build the cover
        // here first.
        return cover != null;
    }

    public abstract void createCover();

    public abstract void bindCover(Context context);

    public void notifyReady() {
        if (coverListener != null) {
            coverListener.onRenderStart();
        }
    }

    public void showAdView() {
        // Called from the cover's completion; in AdViewBase, passing false sets the voice icon to
        // VISIBLE.
        if (adView != null) {
            adView.setVoiceVisible(false);
        }
    }

    public Context getContext() {
        return context;
    }

    public T getAdModel() {
        return adModel;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public AdViewCallback getRenderListener() {
        return renderListener;
    }

    public int getShowType() {
        // Non-VAST models, including a null model, report show type 0.
        if (adModel instanceof VASTAd) {
            return ((VASTAd) adModel).show_type;
        } else {
            return 0;
        }
    }

    public String getRenderFlag() {
        // An explicit flag wins; otherwise a landscape screen gives "1" and anything else "2",
        // e.g. 1920x1080 gives "1" and 1080x1080 gives "2".
        if (renderFlag != null) {
            return renderFlag;
        } else {
            final Context appContext = AdGlobalContext.getAppContext();

            final int width = DeviceInfo2.getScreenWidth(appContext);
            final int height = DeviceInfo2.getScreenHeight(appContext);
            boolean horizontal = width > height;
            if (horizontal) {
                return "1";
            } else {
                return "2";
            }
        }
    }

    public boolean isRenderEnabled() {
        // Same rule as getRenderFlag, as a boolean: an explicit flag enables only when it equals
        // "1" ignoring case; without a flag, only width greater than height enables.
        if (renderFlag != null) {
            return "1".equalsIgnoreCase(renderFlag);
        } else {
            final Context appContext = AdGlobalContext.getAppContext();

            final int width = DeviceInfo2.getScreenWidth(appContext);
            final int height = DeviceInfo2.getScreenHeight(appContext);
            boolean condition = width > height;
            return condition;
        }
    }

    public void release() {
        System.out.println("BaseRender release  ");
        running = false;
        // The content view is removed while adView is still set, before the fields are cleared
        // below.
        if (adView != null) {
            ViewUtils.removeViewSafe(container, adView.getContentView());
        }
        if (adState != null) {
            adState.release();
            adState = null;
        }
        adView = null;
        cover = null;
    }

    public boolean isRunning() {
        return running;
    }

    public void stopCover() {
        // Pauses rather than releasing, so resumeCover can continue the same player.
        if (cover != null) {
            cover.pause();
        }
    }

    public void setSkipTime(int skiptime) {
        if (adView != null) {
            adView.setSkipTime(skiptime);
        }
    }

    public int getPriority() {
        return priority;
    }

    public void setDisplayMode(int displayMode) {
        if (adView != null) {
            adView.setDisplayMode(displayMode);
        }
    }

    public void setCoverVisible(boolean invisible) {
        if (cover == null) {
            return;
        }
        // The argument goes straight to setMuted, so passing true mutes the cover.
        cover.setMuted(invisible);
    }

    public void setRenderFlag(String flag) {
        this.renderFlag = flag;
    }

    //render clickable callback
    public void setRenderListener(AdViewCallback listener) {
        this.renderListener = listener;
        // Also pushes the listener into an existing view, so setting it after the view is built
        // still takes effect.
        if (adView != null) {
            adView.setListener(listener);
        }
    }


    //cover callback
    public void setCoverListener(AdPlayerListener listener) {
        this.coverListener = listener;
    }


    /**
     * cover impl interface
     */
    public AdPlayerHost coverCallback = new AdPlayerHost<T>() {
        @Override
        public String resolveUrl(String link) {
            // The link is ignored: the interaction JSON comes from the model, or null for other
            // model types or a boot ad without data.
            if (adModel != null && adModel instanceof VASTAd) {
                return ((VASTAd) adModel).getInteractJsonM();
            } else if (adModel != null && adModel instanceof BootAdBean) {
                if (((BootAdBean) adModel).data != null) {
                    return (((BootAdBean) adModel).data).interact_json;
                }
            }
            return null;
        }

        @Override
        public void trackUrl(String url) {
            AdRenderBase.this.onUrlChanged(url);
        }

        @Override
        public void setReportListener(AdInteractionInfo info) {
            // Interaction info from the cover is reported with no view attached.
            if (renderListener != null) {
                renderListener.attachViewWithListener(null, info);
            }
        }


        @Override
        public void trackClick(String url) {
            AdRenderBase.this.onClickUrl(url);
        }

        @Override
        public void trackError(String url) {
        }

        @Override
        public void trackClose(String url) {

        }

        @Override
        public void trackShow(String url) {
            AdRenderBase.this.onOpenUrl(url);
        }

        @Override
        public void renderAd(T templete, AdInteractionInfo listener) {
            // The template argument is ignored; only the interaction info is passed on.
            if (renderListener != null) {
                renderListener.attachViewWithListener(null, listener);
            }
        }

        @Override
        public void onReady() {
            if (coverListener != null) {
                coverListener.onReady();
            }
        }

        @Override
        public void onPause() {
            if (coverListener != null) {
                coverListener.onPause();
            }
        }

        @Override
        public void onRenderStart() {
            // Routed through notifyReady so subclass overrides, such as the channel renderer's
            // voice change, also run.
            AdRenderBase.this.notifyReady();
        }

        @Override
        public void onPrepared() {
            AdRenderBase.this.onPrepared();
            if (coverListener != null) {
                coverListener.onPrepared();
            }
        }

        @Override
        public void onStart() {
            if (coverListener != null) {
                coverListener.onStart();
            }
            AdRenderBase.this.onCompleted();
        }

        @Override
        public void onStop() {
            if (coverListener != null) {
                coverListener.onStop();
            }
        }

        @Override
        public void onProgress(int progress, int duration) {
            // Progress first drives the view's skip countdown hook, then reaches the listener
            // together with the duration.
            AdRenderBase.this.onCoverStatus(progress);
            if (coverListener != null) {
                coverListener.onProgress(progress, duration);
            }
        }

        @Override
        public void onStatusUpdate(boolean isPlay, boolean isPrepared, boolean isCompletion) {
            if (coverListener != null) {
                coverListener.onStatusUpdate(isPlay, isPrepared, isCompletion);
            }
        }

        @Override
        public void onError(String url, int errCode, String errMsg) {
            AdRenderBase.this.onErrorEvent(url, errCode, errMsg);
            if (coverListener != null) {
                coverListener.onError(url, errCode, errMsg);
            }

        }

        @Override
        public void onCompletion() {
            // Completion first runs the showAdView hook on the view, then notifies the listener.
            AdRenderBase.this.showAdView();
            if (coverListener != null) {
                coverListener.onCompletion();
            }
        }

        @Override
        public void onFail(int code, String info) {
            if (coverListener != null) {
                coverListener.onFail(code, info);
            }
        }

        @Override
        public String getAdId() {
            // Built from getAdSize(), so it depends on the H5 web view's measured size.
            return getAdSize().toString();
        }

        @Override
        public ViewGroup findContainer(int mode) {
            return null;
        }

        @Override
        public AdSize getAdSize() {
            // Only an H5 cover with a web view yields a measured size, which is 0x0 before layout;
            // every other case returns -1 by -1.
            if (cover instanceof H5AdPlayer) {
                WebView view = ((H5AdPlayer) cover).getMainWebView();
                if (view != null) {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    return new AdSize(width, height);
                }
            }
            return new AdSize(-1, -1);
        }

        @Override
        public int getIndex() {
            return 0;
        }

        @Override
        public boolean isAutoPlay() {
            // Autoplay follows isRenderEnabled, so a "1" flag or a landscape screen autoplays.
            return AdRenderBase.this.isRenderEnabled();
        }

        @Override
        public Context getContext() {
            // Players asking the host for a context or a container get null.
            return null;
        }

    };

    public void onCoverStatus(int progress) {
        // Cover progress is passed to the view as a skip-time change.
        if (adView != null) {
            adView.onSkipTimeChanged(progress);
        }
    }


}
