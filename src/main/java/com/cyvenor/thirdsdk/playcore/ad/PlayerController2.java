/*
 * Starts playback of the current route on the player view and fills the report parameters sent
 * with it. play() reads the router, URLs and definition that PlayUrlRequester committed into the
 * shared PlaybackState2. It configures the data source, sets the report fields, chooses the p2p id
 * and start position, then starts the player with or without an m3u8 address. changeDefinition
 * asks the player to switch sources asynchronously and tracks the last requested definition in
 * errorCode.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.StringUtils2;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.report.ReportParams;
import com.cyvenor.data.aphone.request.HttpReporter;
import com.cyvenor.thirdsdk.R;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

public class PlayerController2 {

    private static final String logTag = "d";

    private Context context;

    private PlaybackState2 playerData;

    private MgtvPlayerView playerView;

    private PlayerEventCallback listener;

    //设置点播播放器实例和通用播放器实例
    public PlayerController2(Context context, PlaybackState2 videoPlayerData, MgtvPlayerView playerView) {
        this.context = context;
        this.playerData = videoPlayerData;
        this.playerView = playerView;
    }

    //播放地址并播放视频
    private void playVideo() {
        MgtvMediaPlayer.DataSourceInfo dataSourceInfo;
        if (playerData.currentRouter != null) {
            dataSourceInfo = new MgtvMediaPlayer.DataSourceInfo();
            try {
                PlayerAuthRouterEntity entity = playerData.currentRouter;
                if (entity != null) {
                    // Width and height are text parsed as integers. A parse failure is only
                    // logged, and the data source goes ahead without a size.
                    dataSourceInfo.setVideoSize(Integer.valueOf(playerData.currentRouter.videoWidth), Integer.valueOf(entity.videoHeight));
                }
            } catch (Exception e) {
                Logger2.debug(logTag, "parse Int error", true);
            }
            // An empty format defaults to h264. Formats other than H264 or H265 leave the data
            // source format unset, although the raw value is still reported as the CDN type.
            if (TextUtils.isEmpty(playerData.currentRouter.videoformat)) {
                //数据统计 视频格式, 默认h264
                if (playerData.videoReport != null)
                    playerData.videoReport.setCdnType("H264");
                dataSourceInfo.setVideoFormat("h264");
            } else {
                if (playerData.videoReport != null)
                    playerData.videoReport.setCdnType(playerData.currentRouter.videoformat);
                if (playerData.currentRouter.videoformat.equals("H264")) {
                    dataSourceInfo.setVideoFormat("h264");
                } else if (playerData.currentRouter.videoformat.equals("H265")) {
                    dataSourceInfo.setVideoFormat("h265");
                }
            }
            playerView.getVideoPlayer().setDataSourceInfo(dataSourceInfo);
        }
        // If a switch is still marked as running, which commitPendingUrl clears, the listener gets
        // 130104 but playback still goes on.
        if (playerData.isSwitching && listener != null) {
            listener.onError("130104", context.getResources().getString(R.string.imgo_video_play_failed));
        }
        //数据统计设置播放参数VideoReport
        if (playerData.videoReport != null) {
            playerData.videoReport.setVideoId(playerData.videoId);
            playerData.videoReport.setPlayUrl(playerData.currentUrl);
            playerData.videoReport.setTry(playerData.isAuthed);
            playerData.videoReport.setPlayKey("VOD_" + AppInfo2.getDeviceId() + "_" + DateFormatter.formatTimestamp(System.currentTimeMillis()));
        }
        playerView.getVideoPlayer().setStreamKey(playerData.currentDefinition);

        //reportParams set reporter
        if (playerData.reportParams != null && playerData.authData != null) {
            playerData.reportParams.setCid(playerData.authData.fstlvlId);
            playerData.reportParams.setBsid(playerData.authData.seriesId);
            playerData.reportParams.setIstry(playerData.isAuthed? "1" : "0");
        }

        // The CDN ip is the host of the last committed real address, taken only when that address
        // is not empty.
        if (playerData.reportParams != null && playerData.currentRouter != null && playerData.lastRealUrl != null && !TextUtils.isEmpty(playerData.lastRealUrl.info)) {
            playerData.reportParams.setCdnip(StringUtils2.getHost2(playerData.lastRealUrl.info));
        }
        if (playerData.reportParams != null) {
            playerData.reportParams.setAcp("0");
            playerData.reportParams.setRefmdid("");
            playerData.reportParams.setIstry(playerData.isAuthed ? "1" : "0");
            playerData.reportParams.setDatano("");
            playerData.reportParams.setAbt("");
            playerData.reportParams.setDef(playerData.currentDefinition + "");
            playerData.reportParams.setBdid("");
            playerData.reportParams.setCpn("");
            if (playerData.currentRouter != null) {
                playerData.reportParams.setUrl(playerData.currentRouter.url + playerData.subtitle);
            }
        }

        try {
            //数据统计设置data值
            playerData.reportParams.setPlid("");
            playerData.reportParams.setRetryIndex(playerData.videoType);
            playerData.reportParams.setVid(playerData.videoId);
            playerData.reportParams.setSwitcher("0");
            playerData.reportParams.setSubmit("0");
            playerData.reportParams.setVideoSession(PlaySession.getInstance().sessionId);
            playerData.reportParams.setAp("0");
            playerData.reportParams.setVideoType(ReportParams.VideoType.VOD);
            playerData.isCompleted = false;

            //设置播放P2pID
            String currentPlayUrl = playerData.currentUrl;
            String previewPlayUrl = playerData.previousUrl;
            // If currentUrl is null this throws, and the outer catch prints the stack trace, so
            // the player is not started.
            if (currentPlayUrl.equals(previewPlayUrl)) {
                playerData.reportParams.setProxyType(ReportParams.ProxyType.NO_PROXY);
            } else {
                playerData.reportParams.setProxyType(ReportParams.ProxyType.ONLY_P2P);
            }
            int p2pId;
            // isFinished takes priority: 2, then 1 for ONLY_P2P, else 0, stored as a string in the
            // static HttpReporter.p2pId that all reports share.
            if (playerData.isFinished) {
                p2pId = 2;
            } else if (playerData.reportParams.getProxyType().equals(ReportParams.ProxyType.ONLY_P2P)){
                p2pId = 1;
            } else {
                p2pId = 0;
            }
            HttpReporter.p2pId = p2pId + "";
            //数据统计设置播放参数VideoReport
            playerView.getVideoPlayer().setReportParams(playerData.reportParams);
            playerView.configPlayer();
            playerView.getVideoPlayer().setPrepareStartMode(MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_LOADDATA);
            // A non-empty m3u8 on the current router sets isCdnSwitched, and startPlayer then gets
            // that address as its second argument instead of an empty string.
            String m3u8Url = playerData.currentRouter != null ? playerData.currentRouter.m3u8 : "";
            if (!TextUtils.isEmpty(m3u8Url)) {
                playerData.isCdnSwitched = true;
                playerData.reportParams.setSptp(1);
            } else {
                playerData.isCdnSwitched = false;
                playerData.reportParams.setSptp(0);
            }
            playerData.reportParams.setSptp(0);
            // The frame rate is reported only when a current router exists.
            if (playerData.currentRouter != null) {
                playerData.reportParams.setVfps(playerData.currentRouter.framerate);
            }
            try {
                if(playerData.currentRouter != null && playerData.currentRouter.fileStartTime != null){
                    playerView.getVideoPlayer().setFileStartTimeMs(Float.valueOf(playerData.currentRouter.fileStartTime));
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try{
                String tag = FlowReportHelper.getTsFlowTag(currentPlayUrl);
                playerView.getVideoPlayer().setTsFlowTag(tag);
            } catch (Throwable e){

            }
            // A saved position above 0 becomes the start position and is then reset to 0, so it is
            // used only on the next start.
            int savedPos = DefinitionUtils.getSavedPosition(playerData.albumId);
            if(savedPos > 0){
                playerView.getVideoPlayer().setStartPosMs(savedPos);
                DefinitionUtils.savePosition(playerData.albumId, 0);
            }
            if (playerData.isCdnSwitched) {
                playerView.getVideoPlayer().startPlayer(playerData.sessionId, m3u8Url, currentPlayUrl, previewPlayUrl, playerData.videoId);
            } else {
                playerView.getVideoPlayer().startPlayer(playerData.sessionId, "", currentPlayUrl, previewPlayUrl, playerData.videoId);
            }
            if (listener != null) {
                listener.onBufferChanged(65538);
            }
            playerView.showRenderView();
            Logger2.debug(logTag, "playVideo success", true);
            Logger2.debug(logTag, "mPlayerData.mVideoReportParams:" + playerData.reportParams.toString(), true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setListener(PlayerEventCallback listener) {
        this.listener = listener;
    }

    //开始播放
    public void play() {
        playVideo();
    }

    //切换清晰度播放
    public void changeDefinition(String url) {
        int oldDefinition;
        // When errorCode holds -1000 the current router's definition is the old one. Otherwise
        // errorCode is used as it is.
        if(playerData.errorCode == -1000){
            oldDefinition = playerData.currentRouter.definition;
        }else{
            oldDefinition = playerData.errorCode;
        }
        int definition = playerData.fallbackRouter != null ? playerData.fallbackRouter.definition : 0;
        if(playerView.getVideoPlayer() != null){
            playerView.getVideoPlayer().changeSourceAsync(url, 0, oldDefinition, definition);
        }
        // The requested definition is kept as the next old one. For example, errorCode 3 and
        // pending definition 4 call changeSourceAsync(url, 0, 3, 4) and leave errorCode at 4.
        playerData.errorCode = definition;
    }
}
