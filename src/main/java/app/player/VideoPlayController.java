/*
 * Turns a playback request into a playable URL. startPlay wraps the request in a
 * FSVideoReqDataDecrator and asks the server, through FallbackRequester, for short-video info or
 * full media info. A good response goes to applyMediaInfo or applyVideoInfo, which pick a play
 * detail for the selected definition, store it on the decorator, make that decorator the current
 * request, and ask Transfer to create a task. That task's PlayUrlCallback hands the URL to the
 * caller through an Android Handler. Retcodes 419 and 421 on the media list fall back to a
 * highlight or clips request, which sets mediaType and trialMode. Only one request is tracked at a
 * time, and failures go to PlayUrlListener.onFailPlayURL.
 */
package app.player;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.milavia.xm.Definition;
import com.milavia.xm.FSVideoReqData;
import com.milavia.xm.FSVideoReqDataDecrator;
import com.milavia.xm.MediaType;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.video.entity.FSBaseEntity;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.FSBaseEntityPlayDetialDecortor;
import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfoResponse;
import com.obrilor.video.mobile.entity.FSVideoPlayInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.obrilor.sdk.ObrilorLog;
import common.CommonParams;
import play.request.FallbackRequester;
import play.request.PlayRequests;
import app.preload.PreloadManager2;
import transfer.Transfer;
import transfer.UrlCallback;

public class VideoPlayController {
    /**
     * URL of the most recent server request, rebuilt by each request method from its endpoint and
     * encoded parameters. It starts empty, so getRequestUrl returns "" rather than null before any
     * request.
     */
    public String requestUrl;
    /**
     * Caller's listener, set by startPlay. Failure reports read it at the moment they happen, and
     * each new PlayUrlCallback copies the reference it holds at creation.
     */
    public PlayUrlListener listener2;
    /**
     * Holds the decorator of the current request, despite its name. It is assigned only in
     * applyMediaInfo and applyVideoInfo once a play detail is chosen. findRequestById and every
     * current-state getter read only this field, so a request cannot be found until its info has
     * been applied.
     */
    public FSVideoReqDataDecrator listener;
    /**
     * Reset to false by startPlay and by a successful full media list. Set to true only when a
     * clips (trial) response succeeds. getDefinitionList reads it to decide between highlight
     * plays and the regular play list.
     */
    public boolean trialMode = false;
    /**
     * Id of the latest startPlay. The media and clips onFail handlers compare against it so that a
     * request replaced by a newer one reports nothing.
     */
    public String uniqueId;
    /**
     * POSITIVE by default. startPlay sets SHORTVIDEO for short videos, and the 419/421 fallback
     * sets HIGHLIGHT or PREVIEW. It is not reset between plays until one of these paths runs.
     */
    public MediaType mediaType = MediaType.POSITIVE;
    /**
     * Copied from the episode's isvip in applyMediaInfo. If a response has no episode, the value
     * from an earlier play is kept.
     */
    public int vipFlag;

    public VideoPlayController() {
        requestUrl = "";
    }

    /**
     * 根据业务请求Id 获取对应答的Infohash
     *
     * @param uniqueId 业务请求Id
     * @return 对应的Infohash
     */
    public String getInfoHashById(String uniqueId) {
        // Null for any id other than the current decorator's, including a request whose response
        // has not been applied yet.
        FSVideoReqDataDecrator requestData = findRequestById(uniqueId);
        if (requestData != null && requestData.getInfoHash() != null) {
            return requestData.getInfoHash();
        } else {
            return null;
        }
    }

    /**
     * 根据业务 id 获取对应的清晰度对象
     *
     * @param uniqueId 业务请求 Id
     * @return 对应的清晰度对象
     */
    public FSMediaEpisodeEntity.DefinitionInfo getDefinitionInfoById(String uniqueId) {
        FSVideoReqDataDecrator requestData = findRequestById(uniqueId);
        if (requestData != null && requestData.getPlayDetail() != null) {
            // A new DefinitionInfo is built on each call from the play detail's code and name, so
            // changing it does not alter the decorator.
            FSMediaEpisodeEntity.DefinitionInfo dif = new FSMediaEpisodeEntity.DefinitionInfo();
            dif.setCode(requestData.getPlayDetail().getDefinition_code());
            dif.setName(requestData.getPlayDetail().getDefinition());
            return dif;
        } else {
            return null;
        }
    }

    /**
     * 开始播放
     *
     * @param videoInfo 开始播放所需参数
     * @param l         开始播放的回调
     */
    public void startPlay(FSVideoReqData videoInfo, PlayUrlListener l) {
        // Cleared before the new request so a previous preview does not carry over while the
        // response is pending.
        trialMode = false;
        final FSVideoReqDataDecrator decrator = this.createDecrator(videoInfo);
        // Recorded before the request is sent, so onFail handlers of older requests can tell they
        // are stale.
        this.uniqueId = decrator.getUniqueID();
        this.listener2 = l;
        // Short videos go straight to the video-list endpoint. Everything else starts with the
        // media list, which may in turn fall back to highlight or clips.
        if (videoInfo.isShortVideo()) {
            this.mediaType = MediaType.SHORTVIDEO;
            this.requestVideoInfo(decrator);
        } else {
            this.requestMediaInfo(decrator);
        }
    }

    /**
     * 从服务器请求创建播放的任务
     */
    public final void requestMediaInfo(final FSVideoReqDataDecrator decrator) {
        ObrilorLog.logInfo("SDK start request media info from server");
        // The request parameters are ce_code, uid and a millisecond timestamp in ctime, then the
        // shared common parameters are merged in.
        FSHttpParams params = FSHttpParams.newParams().
                put("ce_code", decrator.getCeCode()).put("uid", decrator.getUid());
        params.put("ctime", "" + System.currentTimeMillis());
        // 创建基础请求参数
        params.put(CommonParams.getInstance().getCommonParams());

        // Only stored for getRequestUrl. The request itself is sent by FallbackRequester using the
        // relative path and the same params.
        requestUrl = PlayRequests.LIST_REQUEST.getUrl() + "?" + params.encode();
        try {
            new FallbackRequester().requestWithFallback("v1/play/list",
                    params, new OnComCallback<FSMediaPlayInfoResponse>() {
                        @Override
                        public void onSuccess(final FSMediaPlayInfoResponse result) {

                            // A success needs retcode "200" and non-null data. The state is
                            // switched to regular playback before the info is applied.
                            if (result != null && TextUtils.equals(result.getRetcode(), "200")
                                    && result.getData() != null) {

                                setTrialMode(false);
                                setMediaType(MediaType.POSITIVE);
                                applyMediaInfo(decrator, result.getData(), false);
                                ObrilorLog.logInfo("SDK request media info success");
                            } else if (result != null && TextUtils.equals(result.getRetcode(), "419")
                                    || result != null && TextUtils.equals(result.getRetcode(), "421")
                            ) {
                                // Retcodes 419 and 421 switch to a fallback. If the request
                                // carries a highlight video id, it replaces the decorator's ce
                                // code and the short-video endpoint is queried as HIGHLIGHT.
                                // Otherwise the clips endpoint is queried as PREVIEW. Because the
                                // ce code is changed on the decorator itself, later reports for
                                // this request carry the highlight id.
                                try {
                                    if (!TextUtils.isEmpty(decrator.getHighLightVideoId())) {
                                        decrator.setCeCode(decrator.getHighLightVideoId());
                                        setMediaType(MediaType.HIGHLIGHT);
                                        requestVideoInfo(decrator);
                                        // 高光试看 开试看
                                    } else {
                                        setMediaType(MediaType.PREVIEW);
                                        requestTryMediaInfo(decrator);
                                        //开试看
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (getListener() != null) {
                                // Any other retcode is reported as ERROR_REQUEST_MEDIA_INFO_NULL,
                                // using the server's message.
                                getListener().onFailPlayURL(decrator.getCeCode(),
                                        new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_NULL, result.getRetmsg()));
                                return;
                            }
                        }

                        @Override
                        public void onFail(int status, final String error) {
                            // Reports only while this request is still the latest. After a newer
                            // startPlay, uniqueId no longer matches and the failure is dropped.
                            if (getListener() != null && TextUtils.equals(getUniqueId(), decrator.getUniqueID())) {
                                getListener().onFailPlayURL(decrator.getCeCode(),
                                        new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_FAIL, status, error));
                            }
                        }
                    }, FSMediaPlayInfoResponse.class);
            FSLogcat.d("FUN_SDK_DEBUG[FSVideoHandler]", "requestMediaPath() requestion of network has be sent");
        } catch (Exception e) {
            // Covers exceptions thrown while sending the request. Failures that arrive later come
            // through onFail instead.
            FSLogcat.e("FUN_SDK_DEBUG[FSVideoHandler]", "requestMediaPath() call PM_MEDIA_PLAY error:", e);
            if (listener2 != null) {
                listener2.onFailPlayURL(decrator.getCeCode(), new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_EXCEPTION,
                        "request media information error with errorMessage =" + e.toString()));
            }
        }
    }

    /**
     * cpcplay is true only for clips (trial) responses. The method checks that a playable list
     * exists, stores the info and episode on the decorator, selects a detail for the selected
     * definition, makes the decorator current, and then, unless it was preloaded, starts a
     * Transfer task. Every problem is reported to listener2, and any unexpected exception becomes
     * ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION.
     */
    public final void applyMediaInfo(FSVideoReqDataDecrator decrator, FSMediaPlayInfo info, boolean cpcplay) {
        // 解析服务器返回数据
        try {
            // A trial response is accepted if it has either a play list or highlight plays.
            if (cpcplay && info.getPlay_list() == null && info.getHighlight_plays() == null) {
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getCeCode(),
                            new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL,
                                    "media source no exist"));
                }
                return;
            }
            // A regular response needs a play list. Highlight plays alone are not enough.
            if (!cpcplay && info.getPlay_list() == null) {
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getCeCode(),
                            new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL,
                                    "media source no exist"));
                }
                return;
            }
            // The info is stored on the decorator before a detail is chosen, so it stays on the
            // decorator even if selection fails below.
            decrator.setFSMediaPlayInfo(info);

            // The episode is optional, and vipFlag is updated only when it is present.
            if (info.getEpisode() != null) {
                decrator.setEpisodeInfo(info.getEpisode());
                this.vipFlag = info.getEpisode().getIsvip();
                info.getEpisode().getIs_project();
            }

            // 选择播放code
            FSMediaPlayInfo.FSPlayDetail mediaDetail = PlayUtils.selectPlayDetailPreferH265(info,
                    decrator.getSelectedDefinition().mDefinition, cpcplay);
            // If no detail matches the selected definition, the request ends here and the
            // decorator does not become current.
            if (mediaDetail == null) {
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getCeCode(), new FSError(
                            FSError.ERROR_MEDIA_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION, "can not find media for current definition "));
                }
                return;
            }

            decrator.setPlayDetail(mediaDetail);
            String oldInfoHash = null;
            if (listener != null) {
                oldInfoHash = listener.getInfoHash();
            }
            // From this point findRequestById and the getters return this decorator. This happens
            // before the preload check, so a preloaded request also becomes current.
            listener = decrator;

            // For a preloaded id no Transfer task is created, so no URL callback is produced from
            // here.
            if (PreloadManager2.getInstance().isPreloaded(decrator.getUniqueID())) {
                return;
            }
            FSLogcat.d("FUN_SDK_DEBUG[FSVideoHandler]", "ready to play current media play");

            try {
                // Remote play uses createMediaTask and local play uses createPlayTask, with
                // identical arguments. The task key is the ce code concatenated with the selected
                // definition value, and the file size comes from the chosen detail.
                if (decrator.isRemotePlay()) {
                    Transfer.getInstance().createMediaTask(decrator.getUniqueID(),
                            mediaDetail.getCodec(),
                            decrator.getInfoHash(),
                            decrator.getCmCode(),
                            decrator.getCeCode(),
                            decrator.getCeCode() + decrator.getSelectedDefinition().mDefinition,
                            decrator.getPlayDetail().getFilesize(),
                            -1L,
                            decrator.getPlayDetail().getFilename(),
                            new PlayUrlCallback(decrator.getCeCode(), listener2));
                } else {
                    Transfer.getInstance().createPlayTask(decrator.getUniqueID(),
                            mediaDetail.getCodec(),
                            decrator.getInfoHash(),
                            decrator.getCmCode(),
                            decrator.getCeCode(),
                            decrator.getCeCode() + decrator.getSelectedDefinition().mDefinition,
                            decrator.getPlayDetail().getFilesize(), -1L,
                            decrator.getPlayDetail().getFilename(),
                            new PlayUrlCallback(decrator.getCeCode(), listener2));
                }
            } catch (Exception e) {
                // A failure to create the task is reported, but control still falls through to the
                // info log below.
                FSLogcat.e("FUN_SDK_DEBUG[FSVideoHandler]", "reStartCurrTask()", e);
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getCeCode(),
                            new FSError(FSError.ERROR_P2P_PLAY_MEDIA_EXCEPTION,
                                    "there's exception when start p2p task:" + e.toString()));
                }
            }
            FSLogcat.i("FUN_SDK_DEBUG[FSVideoHandler]",
                    "onSuccess() MediaReqHandler --->Infohash=" + decrator.getPlayDetail().getInfohash());
        } catch (Exception e) {
            if (listener2 != null) {
                listener2.onFailPlayURL(decrator.getCeCode(), new FSError(
                        FSError.ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION,
                        "there's exception during parsing media information:"
                                + e.toString()));
            }
            return;
        }
    }

    /**
     * Filters the response's play list in place: only details whose codec ends with "h.264" are
     * kept, each wrapped in FSBaseEntityPlayDetialDecortor, and PlayV6 entries left empty are
     * dropped. It then picks the entry matching the selected definition string and, unless
     * preloaded, starts playVideo. Failures here are reported with the unique id rather than the
     * ce code.
     */
    public final void applyVideoInfo(FSVideoReqDataDecrator decrator, FSVideoPlayInfo info) {

        ObrilorLog.logInfo("PlayTimeTAG:handlerVideoInfo" + System.currentTimeMillis());

        // 解析服务器返回数据
        try {
            for (int i = 0; i < info.getPlayList().size(); i++) {
                FSBaseEntity.PlayV6 playV6 = info.getPlayList().get(i);
                for (int ii = 0; ii < playV6.getPlayinfo().size(); ii++) {
                    FSBaseEntity.PlayDetial detial = playV6.getPlayinfo().get(ii);
                    // The index steps back after a removal so the element that shifted into the
                    // gap is checked next. For example, with playinfo [hls, h.264]: at ii=0 hls is
                    // removed and ii becomes -1. The loop raises it to 0, where h.264 now sits,
                    // and it is wrapped.
                    if (!detial.getCodec().endsWith("h.264")) {
                        FSLogcat.w("FUN_SDK_DEBUG[FSVideoHandler]", "remove play" + detial);
                        playV6.getPlayinfo().remove(ii);
                        ii--;
                        FSLogcat.w("FUN_SDK_DEBUG[FSVideoHandler]", "after remove play" + playV6);
                    } else {
                        // Removing and then adding at the same index replaces the detail with its
                        // wrapper and leaves the list size unchanged, so the loop bound stays
                        // correct.
                        playV6.getPlayinfo().remove(ii);
                        playV6.getPlayinfo().add(ii, new FSBaseEntityPlayDetialDecortor(detial));
                        FSLogcat.w("FUN_SDK_DEBUG[FSVideoHandler]", "after change infohash play" + playV6);
                    }
                }
                // The same step-back as for details keeps the next PlayV6 from being skipped once
                // an empty one is removed.
                if (playV6.getPlayinfo().size() == 0) {
                    info.getPlayList().remove(i);
                    i--;
                }

            }
            FSLogcat.w("FUN_SDK_DEBUG[FSVideoHandler]", "play video after remove mp4 " + info.getPlayList());
            // 选择播放code
            FSBaseEntity.PlayV6 mediaDetail = PlayUtils.findPlayV6ByCode(decrator.getSelectedDefinition().getStringDefinition(),
                    info.getPlayList());
            // No entry matches the selected definition after filtering, which includes the case
            // where every entry was filtered out.
            if (mediaDetail == null) {
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getUniqueID(), new FSError(
                            FSError.ERROR_VIDEO_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION, "server response null infomation of play"));
                }
                return;
            }

            // Both the chosen entry and the whole filtered list are stored on the decorator.
            decrator.setVideoPlayInfo(mediaDetail);
            decrator.setVideoPlayInfoList(info.getPlayList());
            String oldInfoHash = null;
            if (listener != null) {
                oldInfoHash = listener.getInfoHash();
            }
            listener = decrator;

            FSLogcat.d("FUN_SDK_DEBUG[FSVideoHandler]", "ready to play video file");
            if (PreloadManager2.getInstance().isPreloaded(decrator.getUniqueID())) {
                return;
            }
            try {
                // The casts to FSBaseEntityPlayDetialDecortor hold because the filter above
                // wrapped every kept detail. The task key is the unique id concatenated with the
                // entry's code, and the size and filename come from the h.264 detail.
                Transfer.getInstance().playVideo(
                        decrator.getUniqueID(),
                        ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(decrator.getVideoPlayInfo())).getInfohash(),
                        ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(decrator.getVideoPlayInfo())).getfInfoHash(),
                        ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(decrator.getVideoPlayInfo())).getInfohash(),
                        decrator.getUniqueID() + decrator.getVideoPlayInfo().getCode(),
                        PlayUtils.findH264Detail(mediaDetail).getFilesize(),
                        -1L,
                        mediaDetail.getName(),
                        PlayUtils.findH264Detail(mediaDetail).getFilename(),
                        new PlayUrlCallback(decrator.getUniqueID(), listener2));
            } catch (Exception e) {
                // A failure to start playback is reported, and execution continues to the info
                // log.
                FSLogcat.e("FUN_SDK_DEBUG[FSVideoHandler]", "reStartCurrTask()", e);
                if (listener2 != null) {
                    listener2.onFailPlayURL(decrator.getUniqueID(),
                            new FSError(FSError.ERROR_P2P_PLAY_VIDEO_EXCEPTION,
                                    "there's exception when start p2p task:" + e.toString()));
                }
            }
            FSLogcat.i("FUN_SDK_DEBUG[FSVideoHandler]",
                    "handlerVideoInfo onSuccess()  --->Infohash=" + ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(mediaDetail)).getfInfoHash());
        } catch (Exception e) {
            if (listener2 != null) {
                listener2.onFailPlayURL(decrator.getUniqueID(), new FSError(
                        FSError.ERROR_VIDEO_RESPONSE_PARSE_JSON_EXCEPTION,
                        "there's exception during parsing video information:"
                                + e.toString()));
            }
            return;
        }
    }

    /**
     * 开启清晰度切换的任务
     *
     * @param definition 清晰度代码
     * @param l          切换结果的回调
     * @return 是否成功的开始了切换
     */
    public final boolean applyDefinition(FSVideoReqDataDecrator decrator, String definition, PlayUrlListener l) {
        // The l parameter is called directly, so callers must pass a non-null listener. The checks
        // require a definition code and previously stored media info. A short video whose
        // decorator has no media info is rejected here.
        if (TextUtils.isEmpty(definition)) {
            l.onFailPlayURL(null, new FSError(FSError.ERROR_CHANGE_DEFINITION_CODE_NULL,
                    "Definition code must not be empty"));
            return false;
        } else if (decrator.getFSMediaPlayInfo() == null) {
            l.onFailPlayURL(null, new FSError(FSError.ERROR_CHANGE_DEFINITION_PLAYINFO_NULL,
                    "PlayInfo must not be null"));
            return false;
        }

        // 记录原先播放的infohash
        String oldInfoHash = decrator.getPlayDetail().getInfohash();

        // A missing play list is rejected before a detail is selected for the new definition.
        if (decrator.getFSMediaPlayInfo().getPlay_list() == null) {
            l.onFailPlayURL(null, new FSError(FSError.ERROR_CHANGE_DEFINITION_PLAYLIST_NULL,
                    "PlayInfo must not be null"));
            return false;
        }
        FSMediaPlayInfo.FSPlayDetail playDetail = PlayUtils.selectPlayDetailPreferH265(
                decrator.getFSMediaPlayInfo(), Definition.converToIntDefinition(definition),
                false);
        // If no detail matches the requested definition, the first entry of the mp4_h264 list is
        // used instead.
        if (playDetail == null) {
            playDetail = decrator.getFSMediaPlayInfo().getPlay_list().getMp4_h264().get(0);
        }
        // The new detail is stored even for short videos, so isHls and getCurrentPlayDetail
        // reflect it without a new task being created.
        decrator.setPlayDetail(playDetail);

        // Only non-short videos get a new Transfer task, and its URL arrives through a callback
        // keyed by the unique id.
        if (!decrator.isShortVideo()) {
            Transfer.getInstance().createPlayTask(
                    decrator.getUniqueID(),
                    playDetail.getCodec(),
                    playDetail.getInfohash(),
                    decrator.getCmCode(),
                    decrator.getCeCode(),
                    decrator.getCeCode() + decrator.getSelectedDefinition().mDefinition,
                    playDetail.getFilesize(),
                    -1L,
                    decrator.getPlayDetail().getFilename(),
                    new PlayUrlCallback(decrator.getUniqueID(), listener2));
        }
        return true;
    }

    /**
     * The boolean from applyDefinition is not used. True here means only that no exception was
     * thrown, while validation failures are still sent to the listener.
     */
    public boolean switchDefinition2(String uniqueId, String definition, PlayUrlListener listener) {
        FSVideoReqDataDecrator decrator = this.findRequestById(uniqueId);
        if (decrator == null) {
            listener.onFailPlayURL(uniqueId, new FSError(FSError.ERROR_CHANGE_DEFINITION_GET_NULL_FOR_THE_ID,
                    "uniqueId is invalid"));
            return false;
        } else {
            try {
                this.applyDefinition(decrator, definition, listener);
                return true;
            } catch (Exception e) {
                listener.onFailPlayURL(uniqueId, new FSError(FSError.ERROR_CHANGE_DEFINITION_METHOD_EXCEPTION,
                        "Method switchDefinition() throw exception: " + e.toString()));
                return false;
            }
        }
    }

    public String getDefinitionCodeById(String uniqueId) {

        FSVideoReqDataDecrator decrator = this.findRequestById(uniqueId);
        // Null for an unknown id, otherwise the decorator's own definition code.
        return decrator == null ? null : decrator.getDefinitionCode();

    }

    /**
     * 从服务器请求创建播放的任务 试看
     */
    public final void requestTryMediaInfo(final FSVideoReqDataDecrator decrator) {
        ObrilorLog.logInfo("SDK start request cpc media info from server");
        // Adds the constant appid, sdk_token and uc values to the parameters that the media list
        // request uses.
        FSHttpParams params = FSHttpParams.newParams().put("ce_code", decrator.getCeCode())
                .put("appid", ObrilorConstants.APP_ID).put("sdk_token", ObrilorConstants.SDK_TOKEN)
                .put("uc", ObrilorConstants.UC).put("uid", decrator.getUid());
        params.put("ctime", "" + System.currentTimeMillis());
        // 创建基础请求参数
        params.put(CommonParams.getInstance().getCommonParams());

        requestUrl = PlayRequests.CLIPS_REQUEST.getUrl() + "?" + params.encode();

        try {
            new FallbackRequester().requestWithFallback("v1/play/clips",
                    params, new OnComCallback<FSMediaPlayInfoResponse>() {
                        @Override
                        public void onSuccess(final FSMediaPlayInfoResponse result) {
                            if (result != null && TextUtils.equals(result.getRetcode(), "200")
                                    && result.getData() != null) {

                                // Trial mode is set as soon as the response succeeds, so it stays
                                // true even if no trial resource exists.
                                VideoPlayController.this.setTrialMode(true);
                                // Either highlight plays or a play list is enough, and the info is
                                // applied with cpcplay true.
                                if (result.getData().getHighlight_plays() != null || result.getData().getPlay_list() != null) {
                                    applyMediaInfo(decrator, result.getData(), true);
                                    ObrilorLog.logInfo("SDK request cpc media info success");
                                } else if (getListener() != null) {
                                    getListener().onFailPlayURL(decrator.getCeCode(),
                                            new FSError(FSError.ERROR_NO_TRY_RESOURCE_EXIT, "try source no exist"));
                                }
                            } else if (getListener() != null) {
                                getListener().onFailPlayURL(decrator.getCeCode(),
                                        new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_NULL, "request media information error "));
                                return;
                            }
                        }

                        @Override
                        public void onFail(int status, final String error) {
                            // As in the media list request, only a failure of the latest request
                            // is reported.
                            if (getListener() != null && TextUtils.equals(getUniqueId(), decrator.getUniqueID())) {
                                getListener().onFailPlayURL(decrator.getCeCode(), new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_FAIL, status, error));
                            }
                        }
                    }, FSMediaPlayInfoResponse.class);

            FSLogcat.i("FUN_SDK_DEBUG[FSVideoHandler]", "requestMediaPath() requestion of network has be sent");
        } catch (Exception e) {
            FSLogcat.w("FUN_SDK_DEBUG[FSVideoHandler]", "requestMediaPath() call PM_MEDIA_PLAY error:", e);
            if (listener2 != null) {
                listener2.onFailPlayURL(decrator.getCeCode(), new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_EXCEPTION,
                        "request media information error with errorMessage =" + e.toString()));
            }
        }
    }

    /**
     * 从服务器请求短视频的播放信息
     */
    public final void requestVideoInfo(final FSVideoReqDataDecrator decrator) {
        ObrilorLog.logInfo("SDK start request video info from server");
        // The video id sent is the decorator's ce code. After the highlight fallback, that is the
        // highlight video id.
        FSHttpParams params = FSHttpParams.newParams().put("video_id", decrator.getCeCode()).put("uid", decrator.getUid());
        params.put("ctime", "" + System.currentTimeMillis());
        // 创建基础请求参数
        params.put(CommonParams.getInstance().getCommonParams());

        requestUrl = PlayRequests.VPLAY_LIST_REQUEST.getUrl() + "?" + params.encode();

        try {
            new FallbackRequester().requestWithFallback("v1/vplay/list",
                    params, new OnComCallback<FSVideoPlayInfo>() {
                        @Override
                        public void onSuccess(final FSVideoPlayInfo result) {
                            // A success needs retcode "200" and a non-null play list. Anything
                            // else is reported as ERROR_REQUEST_VIDEO_INFO_NULL.
                            if (result != null && TextUtils.equals(result.getRetcode(), "200")
                                    && result.getPlayList() != null) {
                                applyVideoInfo(decrator, result);
                            } else {
                                ObrilorLog.logInfo("SDK request video info error");
                                if (getListener() != null) {
                                    getListener().onFailPlayURL(decrator.getCeCode(),
                                            new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_NULL, "request video information error "));
                                }
                            }
                        }

                        @Override
                        public void onFail(int status, final String error) {
                            if (getListener() != null && TextUtils.equals(decrator.getCeCode(), getUniqueId())) {
                                getListener().onFailPlayURL(decrator.getCeCode(), new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_FAIL, status, error));
                            }
                        }
                    }, FSVideoPlayInfo.class);
        } catch (Exception e) {
            if (listener2 != null) {
                listener2.onFailPlayURL(decrator.getCeCode(), new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_EXCEPTION,
                        "request video information error with errorMessage =" + e.toString()));
            }
        }
    }

    /**
     * A single-slot lookup that returns the current decorator only when its id equals the
     * argument. TextUtils.equals treats two nulls as equal, so a null id matches a current
     * decorator whose id is null.
     */
    public FSVideoReqDataDecrator findRequestById(String uniqueId) {
        FSVideoReqData request = this.listener;
        return request != null && TextUtils.equals(uniqueId, request.getUniqueID()) ? this.listener : null;
    }

    /**
     * The media play detail takes precedence. For short videos a detail is synthesized on each
     * call from the chosen entry and its h.264 detail, and the result is null when neither exists.
     */
    public FSMediaPlayInfo.FSPlayDetail getCurrentPlayDetail() {
        FSVideoReqDataDecrator current = this.listener;
        if (current == null) {
            return null;
        }
        if (current.getPlayDetail() != null) {
            return this.listener.getPlayDetail();
        }
        if (this.listener.getVideoPlayInfo() != null) {
            // 短视频没有 FSPlayDetail，由所选清晰度拼出一个
            FSMediaPlayInfo.FSPlayDetail playDetail = new FSMediaPlayInfo.FSPlayDetail();
            playDetail.setDefinition(this.listener.getVideoPlayInfo().getName());
            playDetail.setDefinition_code(this.listener.getVideoPlayInfo().getCode());
            FSBaseEntity.PlayDetial videoDetail = PlayUtils.findH264Detail(this.listener.getVideoPlayInfo());
            playDetail.setFilename(videoDetail.getFilename());
            playDetail.setFilesize(videoDetail.getFilesize());
            playDetail.setInfohash(videoDetail.getInfohash());
            return playDetail;
        }
        return null;
    }

    public String getRequestUrl() {
        return this.requestUrl;
    }

    /**
     * 当前播放是否为 hls 格式
     *
     * @return 是否
     */
    public boolean isHls() {
        // True only when the current play detail's codec is exactly "hls". Short videos, which
        // have no play detail, give false.
        return this.listener != null && this.listener.getPlayDetail() != null && TextUtils
                .equals(this.listener.getPlayDetail().getCodec(), "hls");
    }

    /**
     * Gives an empty list, never null, for an unknown id or missing media info. In trial mode with
     * highlight plays it reads the highlight plays, otherwise the play list. It passes code 100
     * only when SUPPORT_H265_TS is set and then always 102, then removes duplicates and sorts.
     */
    public List<FSMediaEpisodeEntity.DefinitionInfo> getDefinitionList(String uniqueId) {
        List<FSMediaEpisodeEntity.DefinitionInfo> list = new ArrayList();
        FSVideoReqDataDecrator decrator = this.findRequestById(uniqueId);
        if (decrator == null) {
            return list;
        } else {
            FSMediaPlayInfo info = decrator.getFSMediaPlayInfo();
            if (info == null) {
                return list;
            } else {
                if (this.trialMode && info.getHighlight_plays() != null) {
                    if (ObrilorConstants.SUPPORT_H265_TS) {
                        list = PlayUtils.appendDefinitions((List) list, info.getHighlight_plays(), 100);
                    }

                    list = PlayUtils.appendDefinitions((List) list, info.getHighlight_plays(), 102);
                } else {
                    if (ObrilorConstants.SUPPORT_H265_TS) {
                        list = PlayUtils.appendDefinitions((List) list, info.getPlay_list(), 100);
                    }

                    list = PlayUtils.appendDefinitions((List) list, info.getPlay_list(), 102);
                }

                list = PlayUtils.distinctDefinitions((List) list);
                // Sorting the raw list relies on DefinitionInfo's natural ordering. If that type
                // is not Comparable, the call throws ClassCastException.
                Collections.sort((List) list);
                return (List) list;
            }
        }
    }

    public boolean isTrialMode() {
        return this.trialMode;
    }

    /**
     * PlayUrlCallbacks created earlier keep their own listener reference, so they can still
     * deliver a URL after this call.
     */
    public void clearListener() {
        this.listener2 = null;
    }

    private PlayUrlListener getListener() {
        return listener2;
    }

    private String getUniqueId() {
        return uniqueId;
    }

    /**
     * Each call wraps the request data in a new decorator. Nothing is cached.
     */
    public final FSVideoReqDataDecrator createDecrator(FSVideoReqData videoInfo) {
        return new FSVideoReqDataDecrator(videoInfo);
    }

    public FSMediaPlayInfo.EpisodeInfo getEpisodeInfo() {
        return this.listener == null ? null : this.listener.getEpisodeInfo();
    }

    public String getCurrentInfoHash() {
        return this.listener == null ? null : this.listener.getInfoHash();
    }

    public int getVipFlag() {
        return this.vipFlag;
    }

    public MediaType getMediaType() {
        return this.mediaType;
    }

    /**
     * Returns the assigned value, which lets the setter be used as an expression.
     */
    private MediaType setMediaType(MediaType mediaType) {
        return this.mediaType = mediaType;
    }

    private boolean setTrialMode(boolean trialMode) {
        return this.trialMode = trialMode;
    }

    /**
     * Receives the resolved play URL or a failure. The first argument carries the unique id or ce
     * code, depending on which path reports.
     */
    public static interface PlayUrlListener {
        public void onRecievePlayURL(String uniqueId, String ceCode, String playURL);

        public void onFailPlayURL(String uniqueId, FSError error);
    }

    /**
     * An inner class, so it can reach the controller's findRequestById. Its Handler is created
     * without a Looper argument, so it binds to the Looper of the thread that constructs the
     * callback and delivers onRecievePlayURL on that thread. Constructing it on a thread without a
     * Looper throws.
     */
    public class PlayUrlCallback implements UrlCallback {
        public PlayUrlListener listener;
        public String uniqueId;
        public Handler handler = (new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message code 0 is the only kind of message; onResult sends it with a
                    // CallbackMessage attached.
                    case 0:
                        VideoPlayController.PlayUrlCallback.CallbackMessage message = (PlayUrlCallback.CallbackMessage) msg.obj;
                        if (PlayUrlCallback.CallbackMessage.getListener(message) != null) {
                            PlayUrlCallback.CallbackMessage.getListener(message).onRecievePlayURL(PlayUrlCallback.CallbackMessage.getUniqueId(message), PlayUrlCallback.CallbackMessage.getCeCode(message), message.getUrl());
                        }
                }
            }
        });

        /**
         * The ceCode parameter is stored as uniqueId. Callers pass either the ce code or the
         * unique id, depending on the path.
         */
        public PlayUrlCallback(String ceCode, PlayUrlListener listener) {
            this.listener = listener;
            this.uniqueId = ceCode;
        }

        @Override
        public void onResult(String ceCode, String url) {
            Message msg = this.handler.obtainMessage();
            msg.what = 0;
            msg.obj = new VideoPlayController.PlayUrlCallback.CallbackMessage(url, this.uniqueId, ceCode, this.listener);
            this.handler.sendMessage(msg);
            FSVideoReqDataDecrator req = VideoPlayController.this.findRequestById(this.uniqueId);
            if (req != null) {
                req.setPlayUrl(url);
            }
        }

        /**
         * A snapshot of the URL, both ids and the listener taken when the result arrives, so the
         * handler does not read the callback's fields later.
         */
        public class CallbackMessage {
            public PlayUrlListener listener;
            public String url;
            public String ceCode;
            public String uniqueId;

            public CallbackMessage(String url, String uniqueId, String ceCode, PlayUrlListener listener) {
                this.url = url;
                this.uniqueId = uniqueId;
                this.ceCode = ceCode;
                this.listener = listener;
            }

            public static String getCeCode(VideoPlayController.PlayUrlCallback.CallbackMessage message) {
                return message.ceCode;
            }

            public static PlayUrlListener getListener(VideoPlayController.PlayUrlCallback.CallbackMessage message) {
                return message.listener;
            }

            public static String getUniqueId(VideoPlayController.PlayUrlCallback.CallbackMessage message) {
                return message.uniqueId;
            }

            public String getUrl() {
                return this.url;
            }
        }
    }
}
