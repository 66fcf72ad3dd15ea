/*
 * Resolves a playable info hash for a requested video from the server and reports the outcome
 * through an InfoHashCallback. requestPlayInfo wraps the request data in a decorator and stores
 * the listener. It then sends short videos to requestVideoInfo and other media to
 * requestMediaInfo. The media path can fall back to requestTryMediaInfo for trial clips; both
 * media requests finish in handleMediaInfo, and the short-video request finishes in
 * handleVideoInfo. The handler's fields hold the current listener, whether the trial clips had no
 * resources, and the VIP level of the last handled episode.
 */
package remote.play;

import android.text.TextUtils;

import com.milavia.xm.FSVideoReqData;
import com.milavia.xm.FSVideoReqDataDecrator;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.video.entity.FSBaseEntity;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.FSBaseEntityPlayDetialDecortor;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfoResponse;
import com.obrilor.video.mobile.entity.FSVideoPlayInfo;

import app.obrilor.sdk.ObrilorLog;
import app.player.PlayUtils;
import common.CommonParams;
import play.request.FallbackRequester;

public class RemoteVideoHandler {

    /**
     * Each callback reads this field when it fires instead of capturing it per request. A second
     * requestPlayInfo on the same instance therefore redirects any still-pending results to the
     * new listener. Every report checks for null first.
     */
    public InfoHashCallback listener;
    /**
     * Set to false when the full media request returns retcode "200" with data, and to true only
     * when the trial response has neither a play list nor highlight plays; the short-video path
     * never touches it.
     */
    public boolean isTrial;
    /**
     * Copied from the episode's isvip in handleMediaInfo; it keeps its previous value (0 on a new
     * instance) for short videos and for responses without an episode.
     */
    public int vipLevel;

    public void requestPlayInfo(final FSVideoReqData reqData, InfoHashCallback listener) {
        final FSVideoReqDataDecrator reqDataDecorator = wrapRequest(reqData);
        // Stored before either request is issued because the failure and success reports,
        // including those for exceptions thrown while sending, go through this field.
        this.listener = listener;

        if (reqData.isShortVideo()) {
            requestVideoInfo(reqDataDecorator);
        } else {
            requestMediaInfo(reqDataDecorator);
        }

    }

    /**
     * Requests the full play list for the ce code. Retcode "200" with data goes to handleMediaInfo
     * as a non-trial result. Retcode "419" or "421" switches to requestTryMediaInfo. Any other
     * response, an onFail, or an exception while sending is reported as a failure keyed by the ce
     * code.
     */
    public final void requestMediaInfo(final FSVideoReqDataDecrator reqData) {
        ObrilorLog.logInfo("SDK start request media info from server");
        FSHttpParams params = FSHttpParams.newParams()
                .put("ce_code", reqData.getCeCode())
                .put("uid", reqData.getUid());
        // ctime is the current time in milliseconds as a string; the shared common parameters are
        // added after the request-specific ones.
        params.put("ctime", System.currentTimeMillis() + "");
        params.put(CommonParams.getInstance().getParams());
        try {
            FallbackRequester requester = new FallbackRequester();
            requester.requestWithFallback("v1/play/list", params, new OnComCallback<FSMediaPlayInfoResponse>() {
                @Override
                public void onSuccess(FSMediaPlayInfoResponse entity) {
                    // TextUtils.equals returns false for a null retcode, so such a response falls
                    // through to the final else branch.
                    if (entity != null && TextUtils.equals(entity.getRetcode(), "200") && entity.getData() != null) {
                        isTrial = false;
                        handleMediaInfo(reqData, entity.getData(), false);
                        ObrilorLog.logInfo("SDK request media info success");
                    } else if (entity != null && TextUtils.equals(entity.getRetcode(), "419") || entity != null && TextUtils.equals(entity.getRetcode(), "421")) {
                        // No full access to this media: fall back to the trial clips
                        try {
                            requestTryMediaInfo(reqData);
                        } catch (Exception e) {
                            // Exceptions from the trial request are only printed here and reach no
                            // listener.
                            e.printStackTrace();
                        }
                    } else {
                        if (listener != null) {
                            listener.onGetInfoHashFail(reqData.getCeCode(),
                                    new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_NULL, "request media information error "));
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    if (listener != null) {
                        listener.onGetInfoHashFail(reqData.getCeCode(),
                                new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_FAIL, errorCode, errorMessage));
                    }
                }
            }, FSMediaPlayInfoResponse.class);

            FSLogcat.d("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "requestMediaPath() requestion of network has be sent");
        } catch (Exception e) {
            FSLogcat.e("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "requestMediaPath() call PM_MEDIA_PLAY error:", e);

            if (listener != null) {
                listener.onGetInfoHashFail(reqData.getCeCode(),
                        new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_EXCEPTION, "request media information error with errorMessage =" + e.toString()));
            }
        }

    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Validates a media response and reports its info hash. A trial response needs either
     * play_list or highlight_plays, while a full response needs play_list. Media whose episode has
     * is_project 0 is rejected as not supporting remote play. PlayUtils.selectPlayDetailPreferH265
     * then picks a detail for the decorator's selected definition.
     */
    public final void handleMediaInfo(final FSVideoReqDataDecrator reqDataDecoator, FSMediaPlayInfo data, boolean isTry) {

        // Any exception in these steps, for example from null data or a null episode, is reported
        // by the catch below as ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION.
        try {
            if (isTry && data.getPlay_list() == null && data.getHighlight_plays() == null) {
                if (listener != null) {
                    FSError error = new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL, "media source no exist");
                    listener.onGetInfoHashFail(reqDataDecoator.getCeCode(), error);
                }
                return;
            } else if (!isTry && data.getPlay_list() == null) {
                if (listener != null) {
                    FSError error = new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL, "media source no exist");
                    listener.onGetInfoHashFail(reqDataDecoator.getCeCode(), error);
                }
                return;
            }

            // Stored before the is_project and definition checks, so the decorator keeps the media
            // info even when those checks then fail.
            reqDataDecoator.setFSMediaPlayInfo(data);
            if (data.getEpisode() != null) {
                reqDataDecoator.setEpisodeInfo(data.getEpisode());
                vipLevel = data.getEpisode().getIsvip();
                data.getEpisode().getIs_project();
            }
            if (data.getEpisode().getIs_project() == 0) {
                if (listener != null) {
                    FSError error = new FSError(FSError.ERROR_NOT_SUPPORT_REMOTE_PLAY, "This media has no permission to remote play");
                    listener.onGetInfoHashFail(reqDataDecoator.getCeCode(), error);
                }
                return;
            }
            FSMediaPlayInfo.FSPlayDetail playDetail = PlayUtils.selectPlayDetailPreferH265(data, reqDataDecoator.getSelectedDefinition().mDefinition, isTry);
            // A null detail means nothing matched the selected definition.
            if (playDetail == null) {
                if (listener != null) {
                    listener.onGetInfoHashFail(reqDataDecoator.getCeCode(),
                            new FSError(FSError.ERROR_MEDIA_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION, "can not find media for current definition "));
                }
                return;
            }

            if (listener != null) {
                // Success is keyed by the decorator's unique ID, while the failures above are
                // keyed by the ce code.
                listener.onGetInfoHashSuccess(reqDataDecoator.getUniqueID(), playDetail.getInfohash(), playDetail.getCodec());
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onGetInfoHashFail(reqDataDecoator.getCeCode(),
                        new FSError(FSError.ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION, "there's exception during parsing media information:" + e.toString()));
            }
        }


    }

    /**
     * Filters a short-video response down to h.264 details, then picks the play that matches the
     * selected definition string. Failures here carry the unique ID rather than the ce code, and
     * success reports the codec as "mp4".
     */
    public final void handleVideoInfo(final FSVideoReqDataDecrator reqData, FSVideoPlayInfo data) {
        ObrilorLog.logInfo("PlayTimeTAG:handlerVideoInfo" + System.currentTimeMillis());
        try {
            // Keep only h.264 entries (wrapped in the decorator) and drop plays left empty
            for (int i = 0; i < data.getPlayList().size(); i++) {
                FSBaseEntity.PlayV6 play = (FSBaseEntity.PlayV6) data.getPlayList().get(i);
                for (int k = 0; k < play.getPlayinfo().size(); k++) {
                    FSBaseEntity.PlayDetial detail = (FSBaseEntity.PlayDetial) play.getPlayinfo().get(k);
                    // Trace with codecs [h.265, h.264]: at k=0 the h.265 entry is removed and k
                    // drops to -1. The loop then raises k to 0, so the h.264 entry that shifted
                    // into index 0 is wrapped. Without the decrement, that shifted element would
                    // be skipped. A null codec throws and is caught below.
                    if (!detail.getCodec().endsWith("h.264")) {
                        FSLogcat.w("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "remove play" + detail);
                        play.getPlayinfo().remove(k);
                        k--;
                        FSLogcat.w("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "after remove play" + play);
                    } else {
                        // Removing and then adding at the same index swaps in the decorator
                        // without changing the order of the list.
                        play.getPlayinfo().remove(k);
                        play.getPlayinfo().add(k, new FSBaseEntityPlayDetialDecortor(detail));
                        FSLogcat.w("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "after change infohash play" + play);
                    }
                }
                // The same decrement as for k, so the play that shifts into slot i is still
                // examined.
                if (play.getPlayinfo().size() == 0) {
                    data.getPlayList().remove(i);
                    i--;
                }
            }
            FSLogcat.w("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "play video after remove mp4 " + data.getPlayList());
            // The search runs over the filtered list, so only plays that kept at least one h.264
            // detail can be chosen.
            FSBaseEntity.PlayV6 playV6 = PlayUtils.findPlayV6ByCode(reqData.getSelectedDefinition().getStringDefinition(), data.getPlayList());
            if (null == playV6) {
                if (listener != null) {
                    listener.onGetInfoHashFail(reqData.getUniqueID(),
                            new FSError(FSError.ERROR_VIDEO_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION, "server response null infomation of play"));
                }
                return;
            }

            // The chosen play and the filtered list are both stored on the decorator; the success
            // report below reads the chosen play back from it.
            reqData.setVideoPlayInfo(playV6);
            reqData.setVideoPlayInfoList(data.getPlayList());
            FSLogcat.d("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "ready to play video file");

            if (listener != null) {
                // The cast relies on the loop above having wrapped every remaining detail in
                // FSBaseEntityPlayDetialDecortor.
                listener.onGetInfoHashSuccess(reqData.getUniqueID(), ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(reqData.getVideoPlayInfo())).getInfohash(), "mp4");
            }

            FSLogcat.i("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "handlerVideoInfo onSuccess()  --->Infohash=" + ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(playV6)).getfInfoHash());
        } catch (Exception e) {
            if (listener != null) {
                listener.onGetInfoHashFail(reqData.getUniqueID(),
                        new FSError(FSError.ERROR_VIDEO_RESPONSE_PARSE_JSON_EXCEPTION, "there's exception during parsing video information:" + e.toString()));
            }
        }


    }

    /**
     * Requests trial clips for the same ce code and adds the appid, sdk_token and uc constants.
     * Retcode "200" with data that has both lists null sets isTrial and reports
     * ERROR_NO_TRY_RESOURCE_EXIT. Otherwise the data goes to handleMediaInfo in trial mode. Other
     * responses, onFail and send exceptions report trial-specific error codes.
     */
    public final void requestTryMediaInfo(final FSVideoReqDataDecrator reqData) {
        ObrilorLog.logInfo("SDK start request cpc media info from server");
        FSHttpParams params = FSHttpParams.newParams()
                .put("ce_code", reqData.getCeCode())
                .put("appid", ObrilorConstants.APP_ID)
                .put("sdk_token", ObrilorConstants.SDK_TOKEN)
                .put("uc", ObrilorConstants.UC)
                .put("uid", reqData.getUid());
        params.put("ctime", System.currentTimeMillis() + "");
        params.put(CommonParams.getInstance().getParams());
        try {
            FallbackRequester requester = new FallbackRequester();
            requester.requestWithFallback("v1/play/clips", params, new OnComCallback<FSMediaPlayInfoResponse>() {
                @Override
                public void onSuccess(FSMediaPlayInfoResponse entity) {
                    if (entity != null && TextUtils.equals(entity.getRetcode(), "200") && entity.getData() != null) {
                        if (entity.getData().getHighlight_plays() == null && entity.getData().getPlay_list() == null) {
                            isTrial = true;
                            if (listener != null) {
                                FSError error = new FSError(FSError.ERROR_NO_TRY_RESOURCE_EXIT, "try source no exist");
                                listener.onGetInfoHashFail(reqData.getCeCode(), error);
                            }
                            return;
                        } else {
                            handleMediaInfo(reqData, entity.getData(), true);
                            ObrilorLog.logInfo("SDK request cpc media info success");
                        }

                    } else {
                        if (listener != null) {
                            listener.onGetInfoHashFail(reqData.getCeCode(),
                                    new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_NULL, "request media information error "));
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    if (listener != null) {

                        listener.onGetInfoHashFail(reqData.getCeCode(),
                                new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_FAIL, errorCode, errorMessage));
                    }
                }
            }, FSMediaPlayInfoResponse.class);


            FSLogcat.i("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "requestMediaPath() requestion of network has be sent");
        } catch (Exception e) {
            FSLogcat.w("FUN_SDK_DEBUG[FSRemoteVideoHandler]", "requestMediaPath() call PM_MEDIA_PLAY error:", e);

            if (listener != null) {
                listener.onGetInfoHashFail(reqData.getCeCode(),
                        new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_EXCEPTION, "request media information error with errorMessage =" + e.toString()));
            }
        }

    }

    /**
     * Requests the short-video play list, sending the ce code as video_id. Retcode "200" with a
     * non-null play list goes to handleVideoInfo. Anything else, including onFail and send
     * exceptions, reports a video-info failure keyed by the ce code.
     */
    public final void requestVideoInfo(final FSVideoReqDataDecrator reqData) {
        ObrilorLog.logInfo("SDK start request video info from server");
        FSHttpParams params = FSHttpParams.newParams()
                .put("video_id", reqData.getCeCode())
                .put("uid", reqData.getUid());
        params.put("ctime", System.currentTimeMillis() + "");
        params.put(CommonParams.getInstance().getParams());
        try {
            FallbackRequester requester = new FallbackRequester();
            requester.requestWithFallback("v1/vplay/list", params, new OnComCallback<FSVideoPlayInfo>() {
                @Override
                public void onSuccess(FSVideoPlayInfo entity) {
                    if (entity != null && TextUtils.equals(entity.getRetcode(), "200") && entity.getPlayList() != null) {
                        handleVideoInfo(reqData, entity);
                    } else {
                        ObrilorLog.logInfo("SDK request video info error");


                        if (listener != null) {
                            listener.onGetInfoHashFail(reqData.getCeCode(),
                                    new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_NULL, "request video information error "));
                        }
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    if (listener != null) {

                        listener.onGetInfoHashFail(reqData.getCeCode(),
                                new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_FAIL, errorCode, errorMessage));
                    }
                }
            }, FSVideoPlayInfo.class);
        } catch (Exception e) {
            if (listener != null) {
                listener.onGetInfoHashFail(reqData.getCeCode(),
                        new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_EXCEPTION, "request video information error with errorMessage =" + e.toString()));
            }
        }


    }

    /**
     * Creates a fresh decorator per request, so media info, episode and the chosen play live on
     * the decorator rather than on the handler.
     */
    public final FSVideoReqDataDecrator wrapRequest(FSVideoReqData reqData) {

        return new FSVideoReqDataDecrator(reqData);
    }

    /**
     * Success passes the decorator's unique ID. Failures pass the ce code from the request methods
     * and handleMediaInfo, but the unique ID from handleVideoInfo, whatever the parameter name
     * says.
     */
    public interface InfoHashCallback {

        void onGetInfoHashSuccess(String uniqueID, String infoHash, String codec);

        void onGetInfoHashFail(String ceCode, FSError error);
    }
}
