package app.preload;

import android.text.TextUtils;

import com.milavia.xm.Definition;
import com.milavia.xm.FSPreloadCallback;
import com.milavia.xm.FSVideoReqData;
import com.milavia.xm.MediaType;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfoResponse;

import java.util.ArrayList;
import java.util.List;

import app.player.PlayUtils;
import common.CommonParams;
import play.request.FallbackRequester;
import transfer.Transfer;
import transfer.UrlCallback;

/**
 * The player's single pre-request: the play address of the video about to be played is fetched
 * ahead (media list, then the transfer engine's play task), kept for that one video, and handed
 * to requestAndPrepare when it asks for the same video. PreloadManager2 is the multi-video
 * preload beside it.
 */
public class PreLoadHandler {

    private static final PreLoadHandler INSTANCE = new PreLoadHandler();

    private FSVideoReqData request;
    private boolean loading;
    private String playUrl;
    private List<FSMediaEpisodeEntity.DefinitionInfo> definitionList = new ArrayList<>();
    private int definition;
    private MediaType mediaType = MediaType.POSITIVE;

    public static PreLoadHandler getInstance() {
        return INSTANCE;
    }

    /** A pre-request is worth sending for a valid full-media request not already held. */
    public synchronized boolean shouldPreRequest(FSVideoReqData data) {
        return FSVideoReqData.isValid(data) && !data.isShortVideo() && !TextUtils.isEmpty(data.getCeCode())
                && !isPreloading(data) && !hasCache(data);
    }

    public synchronized void preRequest(final FSVideoReqData data, final FSPreloadCallback callback) {
        reset();
        request = data;
        loading = true;
        FSHttpParams params = FSHttpParams.newParams().put("ce_code", data.getCeCode()).put("uid", data.getUid());
        params.put("ctime", "" + System.currentTimeMillis());
        params.put(CommonParams.getInstance().getCommonParams());
        new FallbackRequester().requestWithFallback("v1/play/list", params, new OnComCallback<FSMediaPlayInfoResponse>() {
            @Override
            public void onSuccess(FSMediaPlayInfoResponse response) {
                if (response == null || !TextUtils.equals(response.getRetcode(), "200") || response.getData() == null) {
                    fail(data, callback, new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_NULL, "request media information error"));
                    return;
                }
                startPlayTask(data, response.getData(), callback);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                fail(data, callback, new FSError(FSError.ERROR_REQUEST_MEDIA_INFO_FAIL, errorCode, errorMessage));
            }
        }, FSMediaPlayInfoResponse.class);
    }

    private void startPlayTask(final FSVideoReqData data, FSMediaPlayInfo info, final FSPreloadCallback callback) {
        final FSMediaPlayInfo.FSPlayDetail detail = info.getPlay_list() == null ? null
                : PlayUtils.selectPlayDetailPreferH265(info, data.getSelectedDefinition().mDefinition, false);
        if (detail == null) {
            fail(data, callback, new FSError(FSError.ERROR_MEDIA_RESOURCE_NOT_EXIST_FOR_THE_SOLUTION,
                    "can not find media for current definition"));
            return;
        }
        final List<FSMediaEpisodeEntity.DefinitionInfo> definitions = new ArrayList<>();
        if (info.getPlay_list().getMp4_h264() != null) {
            for (FSMediaPlayInfo.FSPlayDetail d : info.getPlay_list().getMp4_h264()) {
                FSMediaEpisodeEntity.DefinitionInfo definitionInfo = new FSMediaEpisodeEntity.DefinitionInfo();
                definitionInfo.setCode(d.getDefinition_code());
                definitionInfo.setName(d.getDefinition());
                definitionInfo.setFileSize(d.getFilesize());
                definitions.add(definitionInfo);
            }
        }
        Transfer.getInstance().createPlayTask(data.getUniqueID(), detail.getCodec(), detail.getInfohash(),
                data.getCmCode(), data.getCeCode(), data.getCeCode() + data.getSelectedDefinition().mDefinition,
                detail.getFilesize(), -1L, detail.getFilename(), new UrlCallback() {
                    @Override
                    public void onResult(String infoHash, String url) {
                        if (TextUtils.isEmpty(url)) {
                            fail(data, callback, new FSError(FSError.ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_NULL,
                                    "prerequest get url null"));
                            return;
                        }
                        synchronized (PreLoadHandler.this) {
                            if (request != data) {
                                return;
                            }
                            loading = false;
                            playUrl = url;
                            definitionList = definitions;
                            FSMediaEpisodeEntity.DefinitionInfo selected = new FSMediaEpisodeEntity.DefinitionInfo();
                            selected.setCode(detail.getDefinition_code());
                            definition = new Definition(selected).mDefinition;
                            mediaType = MediaType.POSITIVE;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    private void fail(FSVideoReqData data, FSPreloadCallback callback, FSError error) {
        synchronized (this) {
            if (request == data) {
                reset();
            }
        }
        if (callback != null) {
            callback.onFailed(error);
        }
    }

    private boolean isSame(FSVideoReqData data) {
        return request != null && data != null && TextUtils.equals(request.getUniqueID(), data.getUniqueID());
    }

    /** True when the pre-request for this video has its play address. */
    public synchronized boolean hasCache(FSVideoReqData data) {
        return isSame(data) && !loading && !TextUtils.isEmpty(playUrl);
    }

    /** True while the pre-request for this video is still running. */
    public synchronized boolean isPreloading(FSVideoReqData data) {
        return isSame(data) && loading;
    }

    public synchronized void reset() {
        request = null;
        loading = false;
        playUrl = null;
        definitionList = new ArrayList<>();
        definition = 0;
        mediaType = MediaType.POSITIVE;
    }

    public synchronized String getPlayUrl() {
        return playUrl;
    }

    public synchronized List<FSMediaEpisodeEntity.DefinitionInfo> getDefinitionList() {
        return definitionList;
    }

    public synchronized int getDefinition() {
        return definition;
    }

    public synchronized MediaType getMediaType() {
        return mediaType;
    }
}
