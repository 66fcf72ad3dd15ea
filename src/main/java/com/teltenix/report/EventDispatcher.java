/*
 * Sits between the SDK and two optional client listeners: each AdEventListener call is forwarded
 * unchanged to adListener, and each request callback goes to requestListener, skipped when that
 * listener is null. On top of forwarding, it keeps request state. onRequestSucceeded stores the
 * result's AdParams, and onRequestPrepared and onRequestRetried remember the latest canceled
 * AdRequestState. onRequestFinished replays that remembered state instead of its own argument. A
 * finished report reaches the client only after a success has stored non-skippable params and a
 * canceled state has been seen.
 */
package com.teltenix.report;

import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.model.VASTAd;
import com.teltenix.model.AdItemData2;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.params.AdParams;

import java.util.List;

/**
 * 对外回调的封装
 *
 */

public class EventDispatcher implements AdEventListener, RequestEventListener {
    private AdEventListener adListener;
    private RequestEventListener requestListener;
    /**
     * Set from getResultInfo() of the latest successful request; onRequestFinished reads its
     * isSkippable() flag, and it is never cleared here, so it holds until the next success.
     */
    private AdParams state;
    /**
     * Latest AdRequestState seen with isCanceled() true in onRequestPrepared or onRequestRetried;
     * it stays set until another canceled state overwrites it.
     */
    private AdRequestState lastBean;

    /**
     * Both listeners are stored as given and raw-typed, so calls pass any VASTAd without a type
     * check on T.
     */
    public EventDispatcher(AdEventListener adListener, RequestEventListener requestEventListener) {
        this.adListener = adListener;
        this.requestListener = requestEventListener;
    }

    /**
     * 参数不可跳过时，回调最后记录的请求状态
     */
    @Override
    public void onRequestFinished(AdRequestState state) {
        // All four must hold: a canceled state recorded, params recorded, params not skippable,
        // and a listener. Example: prepared(canceled A), succeeded(S with non-skippable params),
        // finished(B) calls requestListener.onRequestFinished(A), and B itself is never forwarded.
        if (lastBean != null && this.state != null && !this.state.isSkippable() && requestListener != null) {
            requestListener.onRequestFinished(lastBean);
        }
    }

    @Override
    public void onRequestSucceeded(AdRequestState state) {
        // state is dereferenced before the listener check, so a null argument throws even when
        // requestListener is null.
        this.state = state.getResultInfo();
        if (requestListener != null) {
            requestListener.onRequestSucceeded(state);
        }
    }

    @Override
    public void onRequestPrepared(AdRequestState state) {
        // Only canceled states are remembered; a non-canceled one leaves the previous lastBean in
        // place and is just forwarded.
        if (state.isCanceled()) {
            lastBean = state;
        }
        if (requestListener != null) {
            requestListener.onRequestPrepared(state);
        }
    }

    @Override
    public void onRequestRetried(AdRequestState state) {
        // Same rule as onRequestPrepared, so the most recent canceled state from either callback
        // wins.
        if (state.isCanceled()) {
            lastBean = state;
        }
        if (requestListener != null) {
            requestListener.onRequestRetried(state);
        }
    }

    @Override
    public void onAdCompleted(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdCompleted(ad, params);
        }
    }

    @Override
    public void onAdResumed(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdResumed(ad, params);
        }
    }

    @Override
    public void onAdRewound(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdRewound(ad, params);
        }
    }

    @Override
    public void onAdFullscreen(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdFullscreen(ad, params);
        }
    }

    @Override
    public void onAdExited(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdExited(ad, params);
        }
    }

    @Override
    public void onRequestCanceled(AdRequestState state) {
        if (requestListener != null) {
            requestListener.onRequestCanceled(state);
        }
    }

    @Override
    public void onRequestTimeout(AdRequestState state) {
        if (requestListener != null) {
            requestListener.onRequestTimeout(state);
        }
    }

    @Override
    public void onAdPaused(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdPaused(ad, params);
        }
    }

    @Override
    public void onAdFinished(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdFinished(ad, params);
        }
    }

    @Override
    public void onAdMuted(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdMuted(ad, params);
        }
    }

    @Override
    public void onAdSkipped(VASTAd ad, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdSkipped(ad, params);
        }
    }

    @Override
    public void onBootAdClosed(BootAdBean item) {
        if (adListener != null) {
            adListener.onBootAdClosed(item);
        }
    }

    @Override
    public void onAdSelected(int count, VASTAd data, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdSelected(count, data, params);
        }
    }

    @Override
    public void onBootDataEvent(BootDataItem itemData, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onBootDataEvent(itemData, params);
        }
    }

    @Override
    public void onAdError(VASTAd ad, int errorId, String message, long extra, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onAdError(ad, errorId, message, extra, params);
        }
    }

    @Override
    public void onObjectEvent(Object adItemData, String async, int action, int duration) {
        if (adListener != null) {
            adListener.onObjectEvent(adItemData, async, action, duration);
        }
    }

    @Override
    public void onBootAdLoaded(BootAdBean item) {
        if (adListener != null) {
            adListener.onBootAdLoaded(item);
        }
    }

    @Override
    public void onAdProgress(VASTAd ad, int current, int duration, boolean iscompleted) {
        if (adListener != null) {
            adListener.onAdProgress(ad, current, duration, iscompleted);
        }
    }

    @Override
    public void onAdDisplayed(VASTAd ad, String url, int pxWidth, int pxHeight) {
        if (adListener != null) {
            adListener.onAdDisplayed(ad, url, pxWidth, pxHeight);
        }
    }

    @Override
    public void onAdReady(VASTAd ad) {
        if (adListener != null) {
            adListener.onAdReady(ad);
        }
    }

    @Override
    public void onBootAdEvent(BootAdBean adItemData, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onBootAdEvent(adItemData, params);
        }
    }

    @Override
    public void onItemSelected(int count, AdItemData2 itemData, TrackingRequestBuilder params) {
        if (adListener != null) {
            adListener.onItemSelected(count, itemData, params);
        }
    }

    /**
     * Raw List, matching the raw-typed interface; the URL list from AdEventTracker's report
     * methods arrives here and is handed to adListener as is.
     */
    @Override
    public void onUrlsEvent(List items) {
        if (adListener != null) {
            adListener.onUrlsEvent(items);
        }
    }

    @Override
    public void onUrlEvent(String url) {
        if (adListener != null) {
            adListener.onUrlEvent(url);
        }
    }


}
