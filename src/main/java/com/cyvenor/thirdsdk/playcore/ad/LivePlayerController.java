/*
 * Starts playback of the live item already chosen into the shared PlaybackState2, or reports
 * through the optional callback why it cannot. startPlayback first checks that currentLiveItem has
 * a URL, then fills the report parameters, sets the screen mode and configures the view's video
 * player for live playback before starting it. It relies on LiveSourceLoader.onSourceLoaded having
 * set currentLiveItem, currentIndex and token. A null callback only silences the errors.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.util.StringUtils2;
import com.rallerel.media.report.ReportParams;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

/**
 * 直播源播放控制
 */
public class LivePlayerController {
    /**
     * Stays null until setCallback is called, and every use is null-checked.
     */
    private PlayerEventCallback callback;
    private PlaybackState2 playerData;
    private MgtvPlayerView playerView;
    private Context context;

    public LivePlayerController(Context context, PlaybackState2 playerData, MgtvPlayerView playerView) {
        this.context = context;
        this.playerData = playerData;
        this.playerView = playerView;
    }

    public void startPlayback() {
        // Nothing is started without a URL; the error code depends on needsRefresh, which gives
        // 170004 ("switching definition failed") during a refresh and 170001 ("no available
        // source") otherwise.
        if (playerData.currentLiveItem == null || TextUtils.isEmpty(playerData.currentLiveItem.url)) {
            if (playerData.needsRefresh) {
                // 无可用源,需切换错误
                if (callback != null)
                    callback.onError("170004", "切换清晰度失败");
            } else {
                if (callback != null)
                    callback.onError("170001", "无可用源");
            }
            return;
        }
        // 上报参数
        if (playerData.reportParams != null) {
            playerData.reportParams.setVideoType(ReportParams.VideoType.LIVE);
            // token holds the cameraId copied in by onSourceLoaded, and caseType below receives
            // the selected item's definition.
            playerData.reportParams.setVid(playerData.token);
            playerData.reportParams.setCdnip(StringUtils2.getHost2(playerData.currentLiveItem.url));
            playerData.reportParams.setVideoSession(PlaySession.getInstance().sessionId);
            playerData.reportParams.setCaseType(playerData.currentIndex);
        }
        //直播的默认值
        playerData.screenMode = 2;
        VideoSDKReport.getInstance().setPlayUrl(playerData.currentLiveItem.url);
        // The report parameters are handed to the player before configPlayer and startPlayer so
        // that the new session is reported with them.
        playerView.getVideoPlayer().setReportParams(playerData.reportParams);
        playerView.configPlayer();
        // "H265".toLowerCase() is "h265" and the comparison ignores case, so "H265" or "h265"
        // forces the decode mode; any other value, including null, clears it.
        if ("H265".toLowerCase().equalsIgnoreCase(playerData.currentLiveItem.videoFormat)) {
            playerView.getVideoPlayer().setForceDecodeMode(true);
        } else {
            playerView.getVideoPlayer().setForceDecodeMode(false);
        }
        playerView.getVideoPlayer().setIsLive(true);
        playerView.getVideoPlayer().setLiveMode(true);

        // The same URL is passed in both URL positions, with an empty string in the second
        // argument.
        playerView.getVideoPlayer().startPlayer(playerData.currentLiveItem.name,
                "", playerData.currentLiveItem.url, playerData.currentLiveItem.url,
                playerData.currentLiveItem.sid);
    }

    public void setCallback(PlayerEventCallback callback) {
        this.callback = callback;
    }
}
