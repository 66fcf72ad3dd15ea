/*
 * Renders a boot ad from a BootAdBean. It inflates a layout, asks adState to build a cover player
 * for the bean's data inside the ad container, adds a BootAdView on top and attaches the whole
 * layout to the container. startPlayback drives this through canRender, which clamps the duration,
 * builds the views and cover in the required order and reports whether a cover exists. On success
 * the cover loads the URL and the base class continues. release takes down the views and the
 * adState players.
 */
package com.cyvenor.ad.player.click;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.net.bean.BootAdBean;
import com.cyvenor.ad.h5.BaseAdPlayer;
import com.cyvenor.ad.h5.ImageAdPlayer;
import com.cyvenor.ad.h5.VideoAdPlayer;
import com.cyvenor.ad.boot.view.BootAdView;
import com.cyvenor.ad.player.AdRenderBase;

public class SplashAdRender extends AdRenderBase<BootAdBean> {
    /**
     * Inflated child that holds both the cover player and the BootAdView; null until initViews
     * runs.
     */
    private ViewGroup adContainer;
    /**
     * Receives the skip view, but only when the cover is an image player.
     */
    private ViewGroup skipContainer;
    private View skipView;
    public View splashView;
    private View rootView;

    public SplashAdRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Swaps any earlier BootAdView for a new one, points its clicks at splashView and refreshes it
     * with the model; setSplashView must come first for the click target to be set.
     */
    @Override
    public void initView(Context context) {
        if (this.adView != null) {
            ViewUtils.removeViewSafe(this.adContainer, this.adView.getContentView());
        }
        renderAdView(context);
        if (this.adView != null) {
            if (this.splashView != null && (this.adView instanceof BootAdView)) {
                ((BootAdView) this.adView).setClickTarget(this.splashView);
            }
            this.adView.refreshAd(this.adModel);
        }
    }

    /**
     * Needs adContainer from initViews; if that is null no cover is built and canRender returns
     * false. Video covers get aspect ratio 1, and the duration passed on is the clamped one.
     */
    @Override
    public void bindCover(Context context) {
        if (this.adModel != null && this.adContainer != null) {
            this.cover = this.adState.showBootAd(context, this.adContainer, ((BootAdBean) this.adModel).data);
            if (this.cover != null) {
                if (this.cover instanceof VideoAdPlayer) {
                    ((VideoAdPlayer) this.cover).setAspectRatio(1);
                }
                this.cover.setListener(this.coverCallback);
                ((BaseAdPlayer) this.cover).setDuration(((BootAdBean) this.adModel).data.duration);
            }
        }
    }

    /**
     * Order matters: initViews creates adContainer for bindCover, bindCover creates the cover, and
     * initView adds the BootAdView over it. Only durations 4 to 9 are kept; for example 3, 10 or 0
     * all become 3.
     */
    @Override
    public boolean canRender(Context context) {
        // Durations outside the supported range fall back to 3
        if (((BootAdBean) this.adModel).data.duration <= 3 || ((BootAdBean) this.adModel).data.duration >= 10) {
            ((BootAdBean) this.adModel).data.duration = 3;
        }
        initViews(context);
        bindCover(context);
        initView(context);
        ViewUtils.removeViewSafe(this.container, this.rootView);
        ViewUtils.addViewSafe(this.container, this.rootView);
        setDisplayMode(((BootAdBean) this.adModel).data.duration);
        // Screen-based sizing and the skip view apply only when the cover is an ImageAdPlayer and
        // adContainer already has layout params; other covers keep the inflated size and get no
        // skip view.
        if (!(this.skipView == null || this.adContainer == null)) {
            ViewGroup.LayoutParams layoutParams = this.adContainer.getLayoutParams();
            if (!(layoutParams == null || !(this.cover instanceof ImageAdPlayer))) {
                adjustLayoutSize(context, layoutParams);
                ViewUtils.addViewSafe(this.skipContainer, this.skipView);
            }
        }
        return this.cover != null;
    }

    /**
     * If rendering fails, coverListener gets code -110 and playback stops; without a listener it
     * stops silently. An empty URL skips load but still lets the base class start.
     */
    @Override
    public void startPlayback() {
        if (this.context != null && this.adModel != null) {
            if (!canRender(this.context)) {
                if (this.coverListener != null) {
                    this.coverListener.onError("", -110, "渲染失败");
                    return;
                }
                return;
            }
            if (!TextUtils.isEmpty(((BootAdBean) this.adModel).data.url)) {
                this.cover.load(((BootAdBean) this.adModel).data.url);
            }
            super.startPlayback();
        }
    }

    @Override
    public void notifyReady() {
        super.notifyReady();
        if (this.adView instanceof BootAdView) {
            ((BootAdView) this.adView).resetAdView();
        }
    }

    /**
     * Passes the base class's render flag to the BootAdView; does nothing before initView has
     * created it.
     */
    @Override
    public void onPrepared() {
        if (this.adView != null) {
            this.adView.setDisplayFlag(getRenderFlag());
        }
    }

    /**
     * Clears running and detaches both views, then releases adState's players and drops adState
     * along with the ad view and cover; adModel and context are kept.
     */
    @Override
    public void release() {
        System.out.println("BaseRender release  ");
        this.running = false;
        if (this.adView != null) {
            ViewUtils.removeViewSafe(this.adContainer, this.adView.getContentView());
        }
        if (this.rootView != null) {
            ViewUtils.removeViewSafe(this.container, this.rootView);
        }
        if (this.adState != null) {
            this.adState.release();
            this.adState = null;
        }
        this.adView = null;
        this.cover = null;
    }

    /**
     * Each call inflates a new root view and replaces both container references.
     */
    private void initViews(Context context) {
        this.rootView = LayoutInflater.from(context).inflate(2131559222, null);
        this.adContainer = (ViewGroup) this.rootView.findViewById(2131364791);
        this.skipContainer = (ViewGroup) this.rootView.findViewById(2131363955);
    }

    /**
     * Must be set before canRender runs for the skip view to be placed.
     */
    public void setSkipView(View view) {
        this.skipView = view;
    }

    // Sizes the ad area by the screen's aspect ratio
    private void adjustLayoutSize(Context context, ViewGroup.LayoutParams layoutParams) {
        // Example: 1080x2400 gives a ratio of about 2.22, so height 1920. 1080x1920 gives about
        // 1.78, so height 1080*1632/1080 = 1632. 1200x1920 gives 1.6, so height 1728. Width is
        // always the screen width.
        Point screenSize = DeviceInfo2.getScreenSize(context);
        // Without a screen size the layout params stay as inflated.
        if (screenSize == null) {
            return;
        }
        float ratio = (float) screenSize.y / screenSize.x;
        if (((double) ratio) > 1.88d) {
            layoutParams.height = (int) (screenSize.y * 0.8);
            layoutParams.width = screenSize.x;
        } else if (((double) ratio) < 1.67d) {
            layoutParams.height = (int) (screenSize.y * 0.9);
            layoutParams.width = screenSize.x;
        } else {
            layoutParams.width = screenSize.x;
            layoutParams.height = (int) (((double) (layoutParams.width * 1632)) / 1080.0d);
        }
    }

    /**
     * Builds a new BootAdView through createCover, binds the model and places its content view in
     * adContainer, removing it first so it is attached there only once.
     */
    private void renderAdView(Context context) {
        if (this.adModel != null && context != null) {
            createCover();
            if (this.adView != null) {
                this.adView.bindAd(context, this.adModel);
                ViewUtils.removeViewSafe(this.adContainer, this.adView.getContentView());
                ViewUtils.addViewSafe(this.adContainer, this.adView.getContentView());
            }
        }
    }

    /**
     * Always creates a new BootAdView; renderListener is attached only if it was set before this
     * call.
     */
    @Override
    public void createCover() {
        this.adView = new BootAdView();
        if (this.renderListener != null) {
            this.adView.setListener(this.renderListener);
        }
    }

    /**
     * Must be set before initView for BootAdView clicks to target this view.
     */
    public void setSplashView(View view) {
        this.splashView = view;
    }
}
