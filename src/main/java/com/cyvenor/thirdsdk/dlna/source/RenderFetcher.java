/*
 * Turns the entry chosen in the shared DlnaState into a play url. startPlayback first skips
 * entries without a url by stepping to lower, then higher definitions, then resets the domain
 * counter and calls fetchNextSegment. fetchNextSegment requests the url through one video domain
 * at a time and moves to the next domain only on a failed request. An empty response ends with an
 * error instead of another try. On success the url goes onto the matching DlnaInfo and
 * state.dlnaInfo, and stage 2 is reported.
 */
package com.cyvenor.thirdsdk.dlna.source;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DlnaRenderSource;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.util.CollectionUtil;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.thirdsdk.dlna.DlnaState;
import com.cyvenor.thirdsdk.dlna.callback.DlnaStageListener;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;

public class RenderFetcher {
    private static String TAG = "com.cyvenor.thirdsdk.a.b.b";

    private HttpTask httpClient;
    private DlnaStageListener listener;
    private DlnaState state;
    /**
     * Holds the number of video domains, set in startPlayback; it keeps its old value when the
     * list is empty, but fetchNextSegment checks the list too.
     */
    private int segmentCount;
    /**
     * Index of the next domain to try; reset to 0 by startPlayback and advanced after each failed
     * request.
     */
    private int segmentIndex = 0;

    public RenderFetcher(DlnaState state, Context context) {
        super();
        this.state = state;
        this.httpClient = new HttpTask(context);
    }

    public void setListener(DlnaStageListener listener) {
        this.listener = listener;
    }

    /**
     * request the play url through the next video domain
     */
    public void fetchNextSegment() {
        if (httpClient == null) {
            return;
        }
        // The chain ends with "070703" once every domain has failed or when there are no domains;
        // e.g. with 2 domains, two failures bring the index to 2.
        if (segmentIndex < segmentCount && !CollectionUtil.isEmpty(state.videoDomains)) {
            String renderUrl;
            // Only .m3u8 entries get the current domain prefixed; other types use the entry url
            // unchanged, so an attempt on another domain requests the same url.
            if (!TextUtils.isEmpty(state.currentEntry.type) && (state.currentEntry.type.equals(".m3u8")
                    )) {
                renderUrl = state.videoDomains.get(segmentIndex) + state.currentEntry.url;
            } else {
                renderUrl = state.currentEntry.url;
            }
            Logger2.verbose(TAG, "type==" + state.currentEntry.type, true);
            Logger2.verbose(TAG, "URL==" + renderUrl, true);

            String originUrl = FlowReportHelper.wrapSecondLayerUrl(renderUrl);
            httpClient.setWholeResponse(true).request(originUrl, new HttpParams(),
                    new ImgoHttpCallBack<DlnaRenderSource>() {

                        @Override
                        public void success(DlnaRenderSource data) {
                            // A missing body and an empty info both report "070703" without trying
                            // another domain.
                            if (data == null) {
                                if (listener != null) {
                                    listener.onError("070703");
                                }
                                return;
                            }
                            String playUrl = data.getInfo();
                            if (TextUtils.isEmpty(playUrl)) {
                                if (listener != null) {
                                    listener.onError("070703");
                                }
                                return;
                            }
                            playUrl = FlowReportHelper.wrapThirdLayerUrl(playUrl);

                            if (state.dlnaInfos != null) {
                                // The url goes onto the DlnaInfo whose resolution equals
                                // state.definition, which the selection or fallback set to the
                                // current entry's definition.
                                for (int i = 0; i < state.dlnaInfos.size(); i++) {
                                    if (state.dlnaInfos.get(i) != null && state.definition == state
                                            .dlnaInfos.get(i).resolution) {
                                        state.dlnaInfos.get(i).playUrl = playUrl;
                                        state.setPlayUrl(playUrl);
                                        break;
                                    }
                                }
                            }
                            if (listener != null) {
                                listener.onStage(2);
                            }
                        }

                        @Override
                        public void previewCache(DlnaRenderSource o) {

                        }

                        @Override
                        public void failed(DlnaRenderSource data, int httpStatus, int errorCode,
                                           String errorMessage, Throwable e) {
                            super.failed(data, httpStatus, errorCode, errorMessage, e);
                            // Each failure moves to the next domain and tries again.
                            segmentIndex++;
                            fetchNextSegment();
                        }
                    });
        } else {
            if (listener != null) {
                listener.onError("070703");
            }
            return;
        }
    }

    /**
     * start fetching the play url of the current entry, falling back to a lower, then a higher definition
     */
    public void startPlayback() {
        String url = null;
        PlayerAuthRouterEntity currentShadowSource = state.currentEntry;
        if (currentShadowSource != null) {
            url = currentShadowSource.url;
            // An entry without a url starts the fallback: hasLowerEntry moves one step down and
            // the method tries again, and only when nothing is lower does hasHigherEntry jump to
            // the highest entry above. E.g. with 4,3,1 and no url on 3 it tries 1, and if 1 has
            // none it jumps to 4.
            if (url == null || url.trim().equals("")) {
                if (state.hasLowerEntry() || state.hasHigherEntry()) {
                    startPlayback();
                } else {
                    listener.onError("070705");
                }
                return;
            }
        } else if (state.hasLowerEntry() || state.hasHigherEntry()) {
            startPlayback();
            return;
        } else {
            listener.onError("070705");
            return;
        }
        // Each new url attempt starts at the first domain.
        segmentIndex = 0;
        if (!CollectionUtil.isEmpty(state.videoDomains)) {
            segmentCount = state.videoDomains.size();
        }
        fetchNextSegment();
    }
}
