/*
 * Fetches playback information for one media item ahead of playback, starts a transfer task for
 * it, and keeps the resulting play URLs in a small cache keyed by ceCode. preloadMedia checks the
 * request and sends short videos to v1/vplay/list and other media to v1/play/list; a 419 or 421
 * reply there falls through to the clips request. The success handlers pick a play detail and call
 * Transfer. When the transfer callback brings a non-empty URL, an FsPreloadInfoHashEntity is
 * stored in preloadCache, and preloadKeys records the key order so that at most three entries
 * remain. The lookup methods read only that cache, and reportStatistics measures wait time against
 * lastRequestTime, which preloadMedia sets.
 */
package app.preload;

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
import com.obrilor.video.mobile.entity.FsPreloadInfoHashEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.obrilor.sdk.ObrilorLog;
import common.CommonParams;
import app.player.PlayUtils;
import play.request.FallbackRequester;
import stats.StatEvents;
import transfer.Transfer;
import transfer.UrlCallback;

/**
 * Preload manager.
 */
public class PreloadManager2{
    /**
     * Lazily created shared instance, read and filled by getInstance.
     */
    public static volatile PreloadManager2 instance;
    /** 最后一次请求的时间 */
    public long lastRequestTime;
    /**当前保存的保存在缓存中的媒体id*/
    public List<String> preloadKeys;
    /**当前保存的预加载信息*/
    public HashMap<String, FsPreloadInfoHashEntity> preloadCache;
    /** 当前请求的媒体类型 */
    public MediaType mediaType;

    /**
     * Constructor.
     */
    public PreloadManager2() {
        // Zero means no preload has been requested yet, and reportStatistics then reports a wait
        // time of 0.
        lastRequestTime = 0L;
        // Oldest key first. handleMediaInfo and handleVideoInfo append new keys, and eviction
        // removes index 0.
        preloadKeys = new ArrayList<String>();
        // Filled only by the transfer callbacks, which trim it back to three entries after each
        // insert.
        preloadCache = new HashMap<String, FsPreloadInfoHashEntity>(5);
        // Set to SHORTVIDEO by preloadMedia and to POSITIVE or PREVIEW by the media-info response
        // handler. The cached entities carry their own type, and getMediaType reads that type
        // instead of this field.
        mediaType = MediaType.POSITIVE;
    }

    /**
     * Get the singleton.
     * @return The PreloadManager.
     */
    public static PreloadManager2 getInstance() {
        // Double-checked lazy init. The field is volatile, so no thread sees the reference
        // before construction finishes.
        if (instance == null) {
            synchronized (PreloadManager2.class){
                // Checked again under the lock, so two threads that both saw null still create
                // only one instance.
                if (instance == null){
                    instance = new PreloadManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Preload a media.
     * @param videoData The media to be played.
     */
    public void preloadMedia(FSVideoReqData videoData) {

        // Stamped before any validation, so a request that is rejected below still restarts the
        // wait-time clock used by reportStatistics.
        lastRequestTime = System.currentTimeMillis();

        // Rejected requests only log and return: nothing is requested, cached or reported to
        // statistics.
        if(!FSVideoReqData.isValid(videoData)) {
            FSLogcat.e("[MultiPreLoadHandler] FSVideoReqData is null or values in FSVideoReqData is null ");
            return;
        }

        // The ceCode is both the request identifier and the cache key, so an empty one cannot be
        // preloaded.
        if(TextUtils.isEmpty(videoData.getCeCode())) {
            FSLogcat.e("[MultiPreLoadHandler] FSVideoReqData is null or values in FSVideoReqData is null ");
            return;
        }

        // Without the SDK token the server requests cannot be made, so the preload stops here.
        if (TextUtils.isEmpty(ObrilorConstants.SDK_TOKEN)) {
            FSLogcat.e("[MultiPreLoadHandler] Token is null ：SDK init incomplete or SDK init Failed !");
            return;
        }

        FSLogcat.d("[MultiPreLoadHandler][requestMediaPath] UniqueID =  " + videoData.getUniqueID() + ",highlightVideoId = " + videoData.getHighLightVideoId());

        // The decorator carries the request through the asynchronous chain and collects the play
        // info, episode and chosen play detail as responses arrive.
        FSVideoReqDataDecrator videoReqData = new FSVideoReqDataDecrator(videoData);
        // Short videos take the video endpoint. Other media leave mediaType unchanged until the
        // server response sets it.
        if (videoData.isShortVideo()) {
            mediaType = MediaType.SHORTVIDEO;
            requestVideoInfo(videoReqData);
        } else {
            requestMediaInfo(videoReqData);
        }
    }

    /**
     * Request the media information.
     * @param reqDataDecrator The media to be requested.
     */
    public final void requestMediaInfo(final FSVideoReqDataDecrator reqDataDecrator) {
        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK start request media info from server");
        // The ce_code and uid identify the media and user, and the later puts add a millisecond
        // timestamp and the shared common parameters.
        FSHttpParams params = FSHttpParams.newParams().put("ce_code", reqDataDecrator.getCeCode()).put("uid", reqDataDecrator.getUid());

        long ctime = System.currentTimeMillis();
        params.put("ctime", "" + ctime);
        params.put(CommonParams.getInstance().getCommonParams());

        try {
            FallbackRequester fallbackRequester = new FallbackRequester();
            // The callback routes the response to one of three outcomes: cache it through
            // handleMediaInfo, retry as a preview, or report an error.
            fallbackRequester.requestWithFallback("v1/play/list", params, new OnComCallback<FSMediaPlayInfoResponse>() {

                @Override
                public void onSuccess(FSMediaPlayInfoResponse response) {
                    // Only retcode "200" with non-null data counts as success, so a 200 reply with
                    // empty data is reported as an error below.
                    if (response != null && TextUtils.equals(response.getRetcode(), "200") && response.getData() != null) {
                        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK request media info success");
                        mediaType = MediaType.POSITIVE;
                        handleMediaInfo(reqDataDecrator, response.getData(), false);
                    } else if (response != null && (TextUtils.equals(response.getRetcode(), "419")
                            || TextUtils.equals(response.getRetcode(), "421"))) {
                        // 正片无法播放时改为请求试看片段
                        try {
                            // Retcodes 419 and 421 switch to the clips endpoint, whose result is
                            // handled as a preview.
                            mediaType = MediaType.PREVIEW;
                            requestPreviewMediaInfo(reqDataDecrator);
                        } catch (Exception e) {
                            // An exception thrown while starting the preview request is only
                            // printed, so it produces no statistics report.
                            e.printStackTrace();
                        }
                    } else {
                        // Every other response, including a null one, is reported as a null
                        // media-info error.
                        reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_NULL,
                                "request media information error " ));
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    // The transport error code and message are carried into the FSError.
                    reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_FAIL, errorCode, errorMessage));
                }
            }, FSMediaPlayInfoResponse.class);

            FSLogcat.d("MultiPreLoadHandler", "requestMediaPath() requestion of network has be sent");

        } catch (Exception e) {
            FSLogcat.e("MultiPreLoadHandler", "requestMediaPath() call PM_MEDIA_PLAY error:", e);
            // Covers exceptions thrown while building or sending the request itself, as opposed to
            // failures reported through onFail.
            reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_EXCEPTION,
                    "request media information error with errorMessage =" + e.toString()));
        }
    }

    /**
     * 上报预加载播放统计
     * @param requestData 播放的媒体信息
     * @param result 播放结果
     */
    public final void reportStatistics(FSVideoReqDataDecrator requestData, int result) {
        // Without request data there is no ceCode to report, so nothing is sent.
        if(null ==requestData)
            return ;
        // Long-form media reports an empty video id with ctype 1, and short video reports its
        // unique ID with ctype 2.
        String videoId = "";
        int ctype = 1;
        if(requestData.isShortVideo()) {
            videoId = requestData.getUniqueID();
            ctype = 2;
        }

        long waitTime = 0L;

        // Wait time is the time since the last preloadMedia call, or 0 if none was made or the
        // clock moved backwards. For example, lastRequestTime 1000 and now 1450 gives 450.
        if ((0 < lastRequestTime) && ((System.currentTimeMillis() - lastRequestTime) > 0L)) {
            waitTime = System.currentTimeMillis() - lastRequestTime;
        }

        // Result 0 marks a stored preload, and 1 marks an error reported through reportError.
        StatEvents.reportPreload(requestData.getCmCode(), requestData.getCeCode(), videoId, ctype, waitTime, result);
    }

    /**
     * 处理中心发来的影片信息
     */
    public final void handleMediaInfo(final FSVideoReqDataDecrator reqDataDecrator, final FSMediaPlayInfo mediaInfo, final boolean isPreview) {
        try {

            // A preview can be served from highlight plays alone, so it fails only when both lists
            // are missing.
            if (isPreview && mediaInfo.getPlay_list() == null && mediaInfo.getHighlight_plays() == null) {
                reportError(reqDataDecrator, new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL, "media source no exist"));
                return;
            }

            // Regular media needs a play list. A null mediaInfo throws here and ends in the
            // parse-exception report at the bottom.
            if (!isPreview && mediaInfo.getPlay_list() == null) {
                reportError(reqDataDecrator, new FSError(FSError.ERROR_MEDIA_RESPONSE_PLAYLIST_NULL, "media source no exist"));
                return;
            }

            // Stored on the request before a detail is chosen, so the request carries the play
            // info even if no detail matches.
            reqDataDecrator.setFSMediaPlayInfo(mediaInfo);

            // 设置请求下来的剧集
            if (mediaInfo.getEpisode() != null) {
                reqDataDecrator.setEpisodeInfo(mediaInfo.getEpisode());
            }

            // Picks the detail for the selected definition, and the preview flag lets the helper
            // search the preview sources. A null result means nothing matches that definition.
            final FSMediaPlayInfo.FSPlayDetail playDetail = PlayUtils.selectPlayDetailPreferH265(mediaInfo, reqDataDecrator.getSelectedDefinition().mDefinition, isPreview);
            if (playDetail == null) {
                reportError(reqDataDecrator, new FSError(FSError.ERROR_MEDIA_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION,
                        "can not find media for current definition "));
                return;
            }

            // Stored on the request because the task call below reads the file size and filename
            // back from it.
            reqDataDecrator.setPlayDetail(playDetail);

            FSLogcat.d("MultiPreLoadHandler", "ready to play current media play");

            // The sixth argument joins ceCode and definition, so "abc" with definition "hd" gives
            // "abchd". Nothing is cached until the callback delivers a URL.
            Transfer.getInstance().createPreloadTask(reqDataDecrator.getUniqueID(), playDetail.getCodec(),
                    reqDataDecrator.getInfoHash(), reqDataDecrator.getCmCode(),
                    reqDataDecrator.getCeCode(), reqDataDecrator.getCeCode() + reqDataDecrator.getSelectedDefinition().mDefinition,
                    reqDataDecrator.getPlayDetail().getFilesize(), -1L, reqDataDecrator.getPlayDetail().getFilename(),

                    new UrlCallback() {
                        @Override
                        public void onResult(String fInfoHash, String url) {
                            // A null or empty URL is reported as an error, and the cache is left
                            // unchanged.
                            if (TextUtils.isEmpty(url)) {
                                reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_NULL, "preloadmedia get url null"));
                            } else {
                                // Removing before adding keeps a single copy of the key and makes
                                // it the newest.
                                preloadKeys.remove(reqDataDecrator.getCeCode());
                                preloadKeys.add(reqDataDecrator.getCeCode());
                                // The entity bundles everything later lookups need: URL, info
                                // hash, request, play info and the chosen detail.
                                FsPreloadInfoHashEntity preloadInfoHash = new FsPreloadInfoHashEntity();
                                // The media type follows from the request kind, not from the
                                // shared mediaType field, which a later preloadMedia call can change.
                                preloadInfoHash.setMediaType(isPreview ? MediaType.PREVIEW : MediaType.POSITIVE);
                                preloadInfoHash.setPlayUrl(url);

                                preloadInfoHash.setInfoHash(fInfoHash);
                                preloadInfoHash.setRequestData(reqDataDecrator);
                                preloadInfoHash.setMediaPlayInfo(mediaInfo);
                                preloadInfoHash.setPlayDetail(playDetail);

                                // put replaces an existing entry for the same ceCode, so the size
                                // grows only for a new key.
                                preloadCache.put(reqDataDecrator.getCeCode(), preloadInfoHash);
                                // 最多保留3个预加载，超出时移除最早的
                                if (preloadCache.size() > 3){
                                        // Eviction relies on preloadKeys being in insertion order.
                                        // Re-preloading the same ceCode moves its key to the end,
                                        // so each key appears once and matches one map entry.
                                        String ceCode = preloadKeys.get(0);
                                        // With keys A, B, C cached, adding D makes the size 4, so
                                        // A, the head of preloadKeys, is dropped from both
                                        // structures.
                                        preloadCache.remove(ceCode);
                                        preloadKeys.remove(0);
                                }

                                // Reported as success only after the entry is stored.
                                reportStatistics(reqDataDecrator, 0);
                            }
                        }
                    });
        } catch (Exception e) {
            // Any runtime failure in this method, including a null mediaInfo, is reported as a
            // parse exception.
            reportError(reqDataDecrator, new FSError(FSError.ERROR_MEDIA_RESPONSE_PARSE_JSON_EXCEPTION,
                    "there's exception during parsing media information:" + e.toString()));
        }
    }


    /**
     * Filters the short-video play list down to h.264 details, picks the entry for the selected
     * definition, and starts a video task. When the URL arrives, the entry is cached as SHORTVIDEO
     * under the ceCode.
     */
    public final void handleVideoInfo(final FSVideoReqDataDecrator reqDataDecrator, final FSVideoPlayInfo vidoeInfo) {
        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK request video info success");

        try {

            // A null response is reported as a server-response error before the list is read.
            if (vidoeInfo == null) {
                reportError(reqDataDecrator, new FSError(FSError.ERROR_SERVER_RESPONSE, "server response null infomation of play video"));
                return;
            }

            //只保留h.264编码的播放信息
            for(int i = 0 ; i < vidoeInfo.getPlayList().size(); i++){

                // The lists are edited in place, so the response object, which is later cached,
                // keeps only the filtered entries.
                FSBaseEntity.PlayV6 play = vidoeInfo.getPlayList().get(i);

                for(int j = 0 ; j<play.getPlayinfo().size(); j++){
                    FSBaseEntity.PlayDetial playDetial = play.getPlayinfo().get(j);

                    // Details whose codec does not end with "h.264" are removed, and j steps back
                    // so the next element is not skipped. With [h.265, h.264], index 0 is removed,
                    // j returns to 0, and the h.264 detail is then wrapped.
                    if(!playDetial.getCodec().endsWith("h.264")){
                        FSLogcat.w("MultiPreLoadHandler", "remove play"+playDetial);
                        play.getPlayinfo().remove(j);
                        j--;

                        FSLogcat.w("MultiPreLoadHandler", "after remove play"+play);
                    }else{
                        // Each kept detail is replaced at the same index by a decorator, so the
                        // casts in the task call below can succeed.
                        play.getPlayinfo().remove(j);
                        play.getPlayinfo().add(j, new FSBaseEntityPlayDetialDecortor(playDetial));

                        FSLogcat.w("MultiPreLoadHandler", "after change infohash play"+play);
                    }

                }

                //没有播放列表则删除
                if(play.getPlayinfo().size() == 0){
                    // An entry left with no details is removed, and i steps back for the same
                    // reason as j above.
                    vidoeInfo.getPlayList().remove(i);
                    i--;
                }

            }

            FSLogcat.w("MultiPreLoadHandler", "play video after remove mp4 "+vidoeInfo.getPlayList());

            // The entry is matched on the string form of the selected definition, and only entries
            // that survived the filtering can match.
            FSBaseEntity.PlayV6 playV6 = PlayUtils
                    .findPlayV6ByCode(reqDataDecrator.getSelectedDefinition().getStringDefinition(), vidoeInfo.getPlayList());

            if (playV6 == null) {
                reportError(reqDataDecrator, new FSError(FSError.ERROR_VIDEO_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION,
                        "server response null infomation of play"));
                return;
            }

            // The chosen entry and the filtered list are stored on the request, and the call below
            // reads the entry back.
            reqDataDecrator.setVideoPlayInfo(playV6);
            reqDataDecrator.setVideoPlayInfoList(vidoeInfo.getPlayList());

            // The casts assume findH264Detail returns one of the decorators inserted above. A
            // failed cast or a null detail would land in the catch below as a parse exception.
            Transfer.getInstance().createVideoTask(reqDataDecrator.getUniqueID(),
                ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(reqDataDecrator.getVideoPlayInfo())).getInfohash(),

                ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(reqDataDecrator.getVideoPlayInfo())).getfInfoHash(),

                ((FSBaseEntityPlayDetialDecortor) PlayUtils.findH264Detail(reqDataDecrator.getVideoPlayInfo())).getInfohash(),

                reqDataDecrator.getUniqueID() + reqDataDecrator.getVideoPlayInfo().getCode(),
                PlayUtils.findH264Detail(playV6).getFilesize(),
                -1L, playV6.getName(),
                PlayUtils.findH264Detail(playV6).getFilename(),

                new UrlCallback() {
                    @Override
                    public void onResult(String fInfoHash, String url) {
                        // As for regular media, a missing URL is reported as an error, and nothing
                        // is cached.
                        if (TextUtils.isEmpty(url)) {
                            reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_NULL, "preloadvideo get url null"));
                        } else {
                            // The ceCode is the key for short videos too, because requestVideoInfo
                            // sent it as video_id.
                            preloadKeys.remove(reqDataDecrator.getCeCode());
                            preloadKeys.add(reqDataDecrator.getCeCode());
                            FsPreloadInfoHashEntity preloadMediaHash = new FsPreloadInfoHashEntity();
                            // Cached as SHORTVIDEO with the filtered video info. No media play
                            // info or play detail is set on this entity.
                            preloadMediaHash.setMediaType(MediaType.SHORTVIDEO);
                            preloadMediaHash.setPlayUrl(url);
                            preloadMediaHash.setInfoHash(fInfoHash);
                            preloadMediaHash.setRequestData(reqDataDecrator);
                            preloadMediaHash.setVideoPlayInfo(vidoeInfo);

                            preloadCache.put(reqDataDecrator.getCeCode(), preloadMediaHash);
                            // 最多保留3个预加载，超出时移除最早的
                            if (preloadCache.size() > 3){
                                    // Same three-entry eviction as in handleMediaInfo, oldest key
                                    // first.
                                    String ceCode = preloadKeys.get(0);
                                    preloadCache.remove(ceCode);
                                    preloadKeys.remove(0);
                            }

                            // Success is reported only after the entry is stored.
                            reportStatistics(reqDataDecrator, 0);
                        }
                    }
                });

        } catch (Exception e) {
            // Any exception while filtering or starting the task is reported as a video parse
            // exception.
            reportError(reqDataDecrator, new FSError(FSError.ERROR_VIDEO_RESPONSE_PARSE_JSON_EXCEPTION,
                    "there's exception during parsing video information:" + e.toString()));
        }
    }

    /**
     * 发生错误时上报
     * @param reqDataDecrator 请求的媒体信息
     * @param error 请求过程中发生的错误
     */
    public final void reportError(FSVideoReqDataDecrator reqDataDecrator, FSError error) {
        // Every error is reported the same way, as result 1 with the wait time since the last
        // preloadMedia call.
        reportStatistics(reqDataDecrator, 1);
    }

    /**
     * Get the preload definition list of the media.
     * @param ceCode The ce code of the media.
     * @return The preload definition list.
     */
    public List<FSMediaEpisodeEntity.DefinitionInfo> getDefinitionList(String ceCode) {

        // A non-null list is returned in every case and stays empty if any step below finds
        // nothing.
        List<FSMediaEpisodeEntity.DefinitionInfo> definitionList = new ArrayList<FSMediaEpisodeEntity.DefinitionInfo>();

        if (TextUtils.isEmpty(ceCode)) {
            return definitionList;
        }

        // Only media cached by the transfer callbacks can report definitions.
        if (!preloadCache.containsKey(ceCode)) {
            return definitionList;
        }

        FsPreloadInfoHashEntity preloadInfoHash = preloadCache.get(ceCode);

        if (null == preloadInfoHash) {
            return definitionList;
        }

        FSMediaPlayInfo playInfo = preloadInfoHash.getMediaPlayInfo();

        // Only the mp4_h264 list is read, so details under other codecs are not offered.
        if (null == playInfo || null == playInfo.getPlay_list() ||
                null == playInfo.getPlay_list().getMp4_h264()) {
            return definitionList;
        }

        List<FSMediaPlayInfo.FSPlayDetail> detailList = playInfo.getPlay_list().getMp4_h264();

        // One DefinitionInfo per detail, in the server's order, with code, name and file size.
        for (FSMediaPlayInfo.FSPlayDetail detail : detailList) {
            FSMediaEpisodeEntity.DefinitionInfo definitionInfo = new FSMediaEpisodeEntity.DefinitionInfo();
            definitionInfo.setCode(detail.getDefinition_code());
            definitionInfo.setName(detail.getDefinition());
            definitionInfo.setFileSize(detail.getFilesize());
            definitionList.add(definitionInfo);
        }

        return definitionList;
    }

    /**
     * Builds a Definition from the play detail chosen when the entry was cached, or returns null
     * if ceCode is not cached or the entry has no detail.
     */
    public Definition getDefinition2(String ceCode) {
        if (!preloadCache.containsKey(ceCode)) {
            return null;
        }

        FsPreloadInfoHashEntity preloadInfoHash = preloadCache.get(ceCode);

        // The entity from handleVideoInfo was given no play detail, so this check decides the
        // result for short videos.
        if (null == preloadInfoHash.getPlayDetail()) {
            return null;
        }

        FSMediaEpisodeEntity.DefinitionInfo definitionInfo = new FSMediaEpisodeEntity.DefinitionInfo();
        definitionInfo.setCode(preloadInfoHash.getPlayDetail().getDefinition_code());
        definitionInfo.setName(preloadInfoHash.getPlayDetail().getDefinition());

        // Unlike getDefinitionList, this result has no file size set.
        return new Definition(definitionInfo);
    }

    /**
     * Request the preview (clips) media information.
     * @param reqDataDecrator The media to be requested.
     */
    public final void requestPreviewMediaInfo(final FSVideoReqDataDecrator reqDataDecrator) {
        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK start request cpc media info from server");
        // Unlike the regular media request, the app id, SDK token and uc are added explicitly
        // here.
        FSHttpParams params = FSHttpParams.newParams().put("ce_code", reqDataDecrator.getCeCode())
                .put("appid", ObrilorConstants.APP_ID).put("sdk_token", ObrilorConstants.SDK_TOKEN)
                .put("uc", ObrilorConstants.UC).put("uid", reqDataDecrator.getUid());

        long ctime = System.currentTimeMillis();
        params.put("ctime", "" + ctime);
        params.put(CommonParams.getInstance().getCommonParams());

        try {
            FallbackRequester fallbackRequester = new FallbackRequester();
            // The clips endpoint returns preview sources, which handleMediaInfo receives with
            // isPreview set to true.
            fallbackRequester.requestWithFallback("v1/play/clips", params, new OnComCallback<FSMediaPlayInfoResponse>() {

                @Override
                public void onSuccess(FSMediaPlayInfoResponse response) {
                    if (response != null && TextUtils.equals(response.getRetcode(), "200") && response.getData() != null) {
                        // Missing both highlight plays and a play list is reported with its own
                        // error code before handleMediaInfo runs its similar check.
                        if (response.getData().getHighlight_plays() == null && response.getData().getPlay_list() == null) {
                            reportError(reqDataDecrator, new FSError(FSError.ERROR_NO_TRY_RESOURCE_EXIT, "try source no exist"));
                            return;
                        }
                        handleMediaInfo(reqDataDecrator, response.getData(), true);
                        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK request cpc media info success");
                    } else {
                        // A non-200 or empty reply is reported as a null preview-info error.
                        reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_NULL,
                                "request media information error "));
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    // The transport error code and message are carried into the FSError.
                    reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_FAIL, errorCode, errorMessage));
                }
            }, FSMediaPlayInfoResponse.class);

            FSLogcat.i("MultiPreLoadHandler", "requestMediaPath() requestion of network has be sent");

        } catch (Exception e) {
            FSLogcat.w("MultiPreLoadHandler", "requestMediaPath() call PM_MEDIA_PLAY error:", e);
            // Exceptions raised while starting the clips request are reported instead of
            // propagating into the caller's callback.
            reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_TRY_MEDIA_INFO_EXCEPTION,
                    "request media information error with errorMessage =" + e.toString()));
        }
    }

    /**
     * Returns POSITIVE when ceCode is not in the cache, and otherwise the type stored with the
     * entry.
     */
    public MediaType getMediaType(String ceCode) {
        FsPreloadInfoHashEntity entity = getPreloadEntity(ceCode);

        if (null == entity) {
            return MediaType.POSITIVE;
        }

        return entity.getMediaType();
    }

    /**
     * Request the video information.
     */
    public final void requestVideoInfo(final FSVideoReqDataDecrator reqDataDecrator){
        ObrilorLog.logInfo("[MultiPreLoadHandler] SDK start request video info from server");
        // For short videos the ceCode is sent as video_id, and the same value later becomes the
        // cache key.
        FSHttpParams params = FSHttpParams.newParams().put("video_id", reqDataDecrator.getCeCode()).put("uid", reqDataDecrator.getUid());

        long ctime = System.currentTimeMillis();
        params.put("ctime",  "" + ctime);
        params.put(CommonParams.getInstance().getCommonParams());

        try {
            FallbackRequester fallbackRequester = new FallbackRequester();
            fallbackRequester.requestWithFallback("v1/vplay/list", params, new OnComCallback<FSVideoPlayInfo>() {
                @Override
                public void onSuccess(FSVideoPlayInfo response) {
                    // Here the response itself is the play info, and success also requires a
                    // non-null play list.
                    if(response != null && TextUtils.equals(response.getRetcode(), "200") && response.getPlayList() != null){
                        handleVideoInfo(reqDataDecrator, response);
                    }else{
                        FSError error = new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_NULL,
                                "request video information error ");
                        // This branch also logs the error through the SDK logger before reporting
                        // it.
                        ObrilorLog.logError(error);
                        reportError(reqDataDecrator, error);
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {
                    reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_FAIL, errorCode, errorMessage));
                }
            }, FSVideoPlayInfo.class);

        } catch (Exception e) {
            // Exceptions raised while starting the request are reported as a video-info exception.
            reportError(reqDataDecrator, new FSError(FSError.ERROR_REQUEST_VIDEO_INFO_EXCEPTION,
                    "request video information error with errorMessage =" + e.toString()));
        }
    }

    /**
     * Get the play url of a media id.
     * @param ceCode The id of the media.
     * @return The play url of the media.
     */
    public String getPlayUrl2(String ceCode) {
        // A miss of any kind returns an empty string instead of null.
        if (TextUtils.isEmpty(ceCode)) {
            return "";
        }

        if(null == preloadCache) {
            return "";
        } else {
            FsPreloadInfoHashEntity entity = preloadCache.get(ceCode);
            // Reads the map directly, without the preloadKeys check that getPreloadEntity
            // performs.
            return entity == null ? "" : entity.getPlayUrl();
        }
    }

    /**
     * Returns the cached entity for ceCode, or null for an empty key or an uncached key.
     */
    public FsPreloadInfoHashEntity getPreloadEntity(String ceCode) {
        if (TextUtils.isEmpty(ceCode)) {
            return null;
        }

        if (null == preloadKeys) {
            return null;
        }

        if (null == preloadCache) {
            return null;
        }

        // Both structures must agree. A key is kept in preloadKeys exactly while its entry is
        // cached.
        if (preloadKeys.contains(ceCode) && preloadCache.containsKey(ceCode)) {
            return preloadCache.get(ceCode);
        } else {
            return null;
        }
    }

    /**
     * Test if the media has been preloaded.
     * @param ceCode The ce code of the media.
     * @return True if the media has been preloaded, otherwise false.
     */
    public boolean isPreloaded(String ceCode) {
        // Applies the same checks as getPreloadEntity, so it returns true for the same ceCodes for
        // which that method finds a stored entity.
        if (TextUtils.isEmpty(ceCode)) {
            return false;
        }

        if (null == preloadKeys) {
            return false;
        }

        if (null == preloadCache) {
            return false;
        }

        if (preloadKeys.contains(ceCode) && preloadCache.containsKey(ceCode)) {
            return true;
        } else {
            return false;
        }
    }
}
