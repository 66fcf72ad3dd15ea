/*
 * Receives play statistics from H5 pages and forwards them to the shared H5 play recorder. Start,
 * pause and item-click calls each take a URL-encoded JSON string, decode and parse it into a
 * detail object, and post the report to the container view. Any decode or parse exception ends the
 * call silently, and the stack trace prints only in debug builds. statError is the one report that
 * goes straight to the recorder on the calling thread, without decoding or posting.
 */
package com.heytap.yoli.h5.jsinterface;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import app.common3.BuildFlags;

import com.heytap.common.json.JsonUnified;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.player.playreport.H5CommonStat;
import com.heytap.mid_kit.common.player.playreport.H5PlayRecorderManager;
import com.heytap.mid_kit.common.player.playreport.PausePlayDetailDesc;
import com.heytap.mid_kit.common.player.playreport.StartPlayDetailDesc;
import com.heytap.mid_kit.common.player.playreport.multiplayer.MultiPlayRecorderReportEndPlayParam;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import java.net.URLDecoder;

/**
 * 提供给h5的播放统计上报接口
 */
public class PlayStatJsInterface extends BaseJsInterface {
    /**
     * Only ever holds the fixed string set in the constructor.
     */
    private final String tag;

    public PlayStatJsInterface(BaseJsApiProxy jsApiProxy) {
        super(jsApiProxy);
        tag = "HtmlPlayJsInterface";
    }



    /**
     * 播放上报
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "statStartPlay", category = "Stat", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void startPlay(String encodedDetailStr) {
        try {
            // Pages send the JSON percent-encoded; a malformed % sequence throws and falls through
            // to the catch below.
            String jsonString = URLDecoder.decode(encodedDetailStr, "utf-8");
            final StartPlayDetailDesc detail = JsonUnified.fromJson(jsonString, StartPlayDetailDesc.class);
            // An unparsable payload gives null and the report is dropped; a detached container
            // view drops it too.
            if (detail == null || mJsApiProxy.getContainerView() == null) {
                return;
            }
            // Conversion runs here on the bridge thread, so only the recorder call itself runs on
            // the UI thread.
            final UnifiedVideoArticleEntity entity = detail.convert();
            // JavascriptInterface methods run on a WebView background thread, and View.post moves
            // the report onto the view's UI thread.
            mJsApiProxy.getContainerView().post(() -> {
                reportStartPlay(entity, detail);
            });
        } catch (Exception e) {
            if (BuildFlags.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停播放上报
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "statPausePlay", category = "Stat", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void pausePlay(String encodedDetailStr) {
        try {
            String jsonString = URLDecoder.decode(encodedDetailStr, "utf-8");
            final PausePlayDetailDesc detail = JsonUnified.fromJson(jsonString, PausePlayDetailDesc.class);
            // A pause payload without startInfo is dropped, so the end report always has start
            // data to work from.
            if (detail == null || detail.startInfo == null || mJsApiProxy.getContainerView() == null) {
                return;
            }
            final UnifiedVideoArticleEntity entity = detail.convert();
            mJsApiProxy.getContainerView().post(() -> reportEndPlay(entity, detail));
        } catch (Exception e) {
            if (BuildFlags.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * itemClick事件上报
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "statItemClick", category = "Stat", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void onItemClicked(String encodedDetailStr) {
        try {
            String jsonString = URLDecoder.decode(encodedDetailStr, "utf-8");
            final StartPlayDetailDesc detail = JsonUnified.fromJson(jsonString, StartPlayDetailDesc.class);
            if (detail == null || mJsApiProxy.getContainerView() == null) {
                return;
            }
            mJsApiProxy.getContainerView().post(() -> {
                reportItemClick(detail);
            });
        } catch (Exception e) {
            if (BuildFlags.isDebug) {
                e.printStackTrace();
            }
        }
    }

    private static void reportItemClick(StartPlayDetailDesc detailDesc) {
        // Passes no extra data and false for the last flag, matching the start-play payload shape.
        H5CommonStat.onItemClicked(detailDesc, null, false);
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "statError", category = "Stat", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void error(String extCode,String msg) {
        // Ends play with a null entity and the page's error code and message; unlike the other
        // reports it is not posted to the UI thread.
        H5PlayRecorderManager.INSTANCE.getPlayRecorder().endPlay(null,extCode,msg);
    }

    private static void reportEndPlay(UnifiedVideoArticleEntity articleItemModel, PausePlayDetailDesc detailDesc) {
        final MultiPlayRecorderReportEndPlayParam endPlayParam = new MultiPlayRecorderReportEndPlayParam();
        endPlayParam.setInfo(articleItemModel);
        // The continue position comes from the converted entity and the current position from the
        // pause payload.
        endPlayParam.setContinuePosition(articleItemModel.getContinuePosition());
        endPlayParam.setCurPosition(detailDesc.curPosition);
        // The total time is sent as -1 rather than a measured value.
        endPlayParam.setTotalTime(-1L);
        endPlayParam.setDuration(detailDesc.duration);
        // The same fixed page id is passed to both startPlay and endPlay in this class.
        endPlayParam.setPageId("8007");
        endPlayParam.setSpeed(detailDesc.speed);
        // A pause from the page is recorded as a pause followed at once by an end of play, with an
        // empty ext code.
        H5PlayRecorderManager.INSTANCE.getPlayRecorder().pausePlay(endPlayParam);
        H5PlayRecorderManager.INSTANCE.getPlayRecorder().endPlay(articleItemModel,"","h5 when pause need do report");;
    }

    private static void reportStartPlay(UnifiedVideoArticleEntity articleItemModel, StartPlayDetailDesc detailDesc) {
        // The list position, play source and play mode are taken as sent in the decoded payload.
        H5PlayRecorderManager.INSTANCE.getPlayRecorder().startPlay(articleItemModel, detailDesc.listPosition,detailDesc.playSource,detailDesc.playMode,"8007");
    }

    @NonNull
    @Override
    public String getJsName() {
        return "YoliPlayStatistics";
    }
}
