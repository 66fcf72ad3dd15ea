/*
 * Holds the state and main-thread timing shared by ad players. load records the URL, marks the
 * player active and reports onLoadStart. start arms a timeout message (what 1) that fires after
 * tickDelay and reports onTimeout with code 206000; subclasses cancel it once content shows. A
 * second message (what 2) drives onProgress ticks that subclasses reschedule themselves; pause
 * removes it, resume posts it again after 500 ms, and reset clears both messages along with the
 * loaded and active flags.
 */
package com.cyvenor.ad.h5;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvivel.Imagework.ImageLoadListener;
import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.teltenix.ads.api.render.MySimpleDraweeView;
import com.teltenix.model.AdWrapper;
import com.teltenix.model.VASTAd;
import com.teltenix.net.bean.BootDataItem;

public abstract class BaseAdPlayer implements AdPlayer<AdWrapper>{

    public AdPlayerListener listener;
    public int elapsed;
    public int duration;
    /**
     * Delay in ms before the what-1 timeout message fires: 5100 ms after start unless it is
     * cancelled.
     */
    public int tickDelay = 5100;
    /**
     * ImageAdPlayer passes this as the image loader's max retry count.
     */
    public int loadPolicy = 2;

    public boolean active;
    public boolean loaded;

    public boolean useTransform;
    public boolean cropCircle;
    public int cornerRadius;

    /**
     * Counts half-second checks in ImageAdPlayer; every second check advances elapsed by one.
     */
    public int subTick;

    @Override
    public abstract View getView();

    public boolean started = false;

    public boolean timerEnabled = true;

    public String mediaUrl;

    public AdWrapper adInfo;

    public MySimpleDraweeView mCoverImage;

    public String coverUrl;

    @Override
    public void setListener(AdPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the VAST static resource URL or the BootDataItem url, depending on the source type;
     * any other source, or a null field, yields "".
     */
    public String getAdUrl(){
        String url = "";
        if(adInfo != null) {
            if (adInfo.getSource() instanceof VASTAd) {
                if (((VASTAd) adInfo.getSource()).getCurrentStaticResource() != null) {
                    url = ((VASTAd) adInfo.getSource()).getCurrentStaticResource().getUrl();
                }
            } else if (adInfo.getSource() instanceof BootDataItem) {
                if (((BootDataItem) adInfo.getSource()).url != null) {
                    url = ((BootDataItem) adInfo.getSource()).url;
                }
            }
        }

        return url;
    }

    @Override
    public void start() {
        // Progress restarts from zero on each start, and the timeout is armed here, not in load.
        elapsed = 0;
        started = true;
        scheduleProgress();
    }

    /**
     * Bound to the main looper, so timeout and progress callbacks always run on the UI thread
     * whatever thread posts them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onTimeout(206000,mediaUrl);
                    }
                    break;
                case 2:
                    onProgress();
                    break;
            }
        }
    };

    /**
     * Despite its name this arms the what-1 timeout, not the progress tick; earlier copies are
     * removed first so only one timeout is pending.
     */
    public void scheduleProgress() {
        if (timerEnabled && handler != null) {
            cancelProgress();
            handler.sendEmptyMessageDelayed(1, tickDelay);
        }
    }

    public void cancelProgress() {
        // Removal is skipped while timerEnabled is false, matching scheduleProgress, which then
        // never posts.
        if (timerEnabled && handler != null) {
            handler.removeMessages(1);
        }
    }

    public void cancelDelayedCheck() {
        // Unlike the timeout, the progress tick is removed whether or not the timer is enabled.
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

    /**
     * Empty here; each subclass supplies its tick and reposts what 2 itself.
     */
    public void onProgress() {
    }

    @Override
    public void pause() {
        pauseCheck();
    }

    @Override
    public void resume() {
        resumeCheck();
    }

    @Override
    public void stop() {
        this.active = false;
    }

    @Override
    public void reset() {
        // Clears both pending messages so no timeout or tick reaches the listener after reset.
        loaded = false;
        active = false;
        cancelProgress();
        cancelDelayedCheck();
    }

    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isLoaded() {
        // The base never reports loaded; ImageAdPlayer overrides this with its loaded flag.
        return false;
    }

    public boolean isActive() {
        return active;
    }

    public void loadCover() {
        System.out.println("mCoverImage loadCover " + coverUrl);
        // Loads only when both the cover view and a non-empty URL exist; success and failure are
        // only logged.
        if (mCoverImage != null && !TextUtils.isEmpty(coverUrl)) {
            System.out.println("mCoverImage loadCover " + "loadUri " + mCoverImage.getVisibility() + " " + coverUrl);
            ImageUtil.loadUri(mCoverImage, Uri.parse(coverUrl), ImageOptions.DEFAULT, new ImageLoadListener() {
                @Override
                public void onSuccess() {
                    System.out.println("mCoverImage onSuccess ");
                }

                @Override
                public void onFailure() {
                    System.out.println("mCoverImage onError ");
                }
            });
        }
    }

    @Override
    public boolean load(String url) {
        // Records the URL that later errors and timeouts report, and clears started so isStarted
        // is false until start runs.
        this.mediaUrl = url;
        this.active = true;
        this.started = false;
        if (this.listener != null) {
            this.listener.onLoadStart();
        }
        // Always returns true; failures surface later through listener callbacks.
        return true;
    }

    public void pauseCheck() {
        cancelDelayedCheck();
    }

    @Override
    public void setMuted(boolean muted) {
    }

    public void resumeCheck() {
        // Posts a tick without removing one already queued, so only pauseCheck or
        // cancelDelayedCheck clears a pending tick.
        scheduleCheck(500L);
    }

    public boolean isStarted() {
        return started;
    }

    public void setTimerEnabled(boolean timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    public void configure(boolean useTransform, boolean cropCircle, int cornerRadius) {
        this.useTransform = useTransform;
        this.cropCircle = cropCircle;
        this.cornerRadius = cornerRadius;
    }

    public void setLoadPolicy(int loadPolicy) {
        this.loadPolicy = loadPolicy;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void scheduleCheck(long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, delayMillis);
        }
    }

    public void setAdInfo(AdWrapper adInfo) {
        // A null argument is replaced with an empty AdWrapper, so adInfo is non-null after this
        // call.
        if (adInfo == null) {
            adInfo = new AdWrapper();
        }
        this.adInfo = adInfo;
    }

}
