/*
 * Coordinates casting one video. play checks an auth status and then either requests the source
 * list, or reuses the entries already held for the same video and goes straight to fetching the
 * play url. Both fetchers built in init share one DlnaState, so init must run before play or
 * requestSource, which read that state. Both fetchers report through one stage callback: stage 1
 * (sources stored) starts the url fetch, stage 2 (url stored) hands state.dlnaInfo to the outside
 * listener, and error codes are passed on unchanged.
 */
package com.cyvenor.thirdsdk.dlna;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.util.CollectionUtil;
import com.cyvenor.thirdsdk.dlna.callback.DlnaListener;
import com.cyvenor.thirdsdk.dlna.callback.DlnaStageListener;
import com.cyvenor.thirdsdk.dlna.source.RenderFetcher;
import com.cyvenor.thirdsdk.dlna.source.SourceFetcher;

public class DlnaManager {
    private SourceFetcher sourceFetcher;
    private RenderFetcher renderFetcher;
    private DlnaState state;
    private DlnaListener listener;
    private DlnaStageListener callback = new DlnaStageListener() {
        @Override
        public void onStage(int stage) {
            // 1: sources received, fetch the play url
            if (stage == 1) {
                // The sources are now in state, so this fetches the url for the currentEntry that
                // updateEntries picked.
                retryRender();
            }
            // 2: play url received
            if (stage == 2) {
                // state.dlnaInfo carries the url from RenderFetcher plus the isVip and resolution
                // values set when the entry was chosen.
                if (listener != null)
                    listener.onDlnaPrepare(state.dlnaInfo);
            }
        }

        @Override
        public void onError(String errcode) {
            if (listener != null)
                listener.onDlnaError(errcode);
        }
    };

    public void init(Context context) {
        this.state = new DlnaState();
        sourceFetcher = new SourceFetcher(this.state, context);
        sourceFetcher.setListener(callback);
        renderFetcher = new RenderFetcher(this.state, context);
        renderFetcher.setListener(callback);
    }

    public void requestSource(String vid, int definition) {
        // Dropping the old entry keeps the previous video's choice from being reused;
        // updateEntries picks a new one once sources arrive.
        state.clearEntry();
        if (sourceFetcher != null) {
            sourceFetcher.requestSource(vid, definition);
        }
    }

    public void play(String videoId, int definition) {
        // A non-zero auth status stops before any request and reports "110000".
        if (com.cyvenor.ssp.auth.AuthStateManager.getInstance().getStatus() != 0) {
            if (listener != null) {
                listener.onDlnaError("110000");
            }
            return;
        }
        // This is stored before either branch because SourceFetcher.applyAuthData passes
        // state.definition to updateEntries as the target.
        state.definition = definition;
        // Sources are requested again when no video is held, the video differs or no entries are
        // kept; otherwise the cached entries are reused, e.g. switching the same video from
        // definition 3 to 2 only reselects and refetches the url.
        if (TextUtils.isEmpty(state.videoId) || !state.videoId.equals(videoId) || CollectionUtil.isEmpty(state.entries)) {
            state.videoId = videoId;
            requestSource(videoId, definition);
        } else {
            state.updateResolution(state.definition);
            retryRender();
        }
    }

    /**
     * Also callable from outside to refetch the url for the current entry without requesting
     * sources again.
     */
    public void retryRender() {
        if (renderFetcher != null) {
            renderFetcher.startPlayback();
        }
    }

    public void setListener(DlnaListener listener) {
        this.listener = listener;
    }
}
