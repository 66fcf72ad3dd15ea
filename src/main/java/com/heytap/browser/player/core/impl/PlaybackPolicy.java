/*
 * Decides whether and how a playable is played. canPlay stops playback for an empty URL, no
 * network or no Wi-Fi; createPlayerForBusiness builds the play info from the business id and
 * whether the playable plays locally. createCallback builds the PlaySource that CacheManager also
 * uses as its cache key source, and reportPlayback pauses and shows an error on certain reports.
 */
package com.heytap.browser.player.core.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.heytap.browser.player.common.constant.Const;
import com.heytap.browser.tools.util.NetworkUtils;

import app.media3.PlayInfo2;
import app.media3.PlaySource;
import player.api.PlaybackFactory;
import player.api.Playable;
import player.api.PlayerContainer;
import player.api.MediaPlayer2;
import app.log2.LogHelper;

public class PlaybackPolicy implements PlaybackFactory {
    public Context context;

    public PlaybackPolicy(Context context) {
        this.context = context;
    }

    /**
     * Null or empty ids never match, so the empty id passed by createPlayer takes the default
     * branches.
     */
    private boolean isFsSource(String businessId) {
        if (TextUtils.isEmpty(businessId)) {
            return false;
        }
        return Const.PlayerBusinessIdType.BUS_FS.equals(businessId) || Const.PlayerBusinessIdType.BUS_CHANNEL_FS.equals(businessId);
    }

    private boolean isDramaCardSource(String businessId) {
        if (TextUtils.isEmpty(businessId)) {
            return false;
        }
        return Const.PlayerBusinessIdType.BUS_DRAMA_CARD_DOUYIN.equals(businessId);
    }

    private boolean isShSource(String businessId) {
        if (TextUtils.isEmpty(businessId)) {
            return false;
        }
        return Const.PlayerBusinessIdType.BUS_SH.equals(businessId) || Const.PlayerBusinessIdType.BUS_CHANNEL_SH.equals(businessId);
    }

    @Override
    public void reportPlayback(MediaPlayer2 player, String method, boolean isPlay, int duration, int stateCode) {
        if (!isPlay) {
            player.pause();
            if (player.getPlayerView() != null) {
                player.getPlayerView().showError(900000001, null, player.getPlayable());
            }
        } else if (stateCode == 0) {
            player.pause();
            if (player.getPlayerView() != null) {
                player.getPlayerView().showError(900000002, null, player.getPlayable());
            }
        }
    }

    @Override
    public PlayInfo2 createPlayerForBusiness(Playable playable, String businessId, long position, boolean fullScreen) {
        // Checked before localPlay, so drama card ids always build from card parameters.
        if (isDramaCardSource(businessId)) {
            return new PlayInfo2(playable.getDramaCardParams());
        }
        // Local FS and SH playables use the URL-based constructor; other local playables pass null
        // as the second argument.
        if (playable.localPlay()) {
            if (isFsSource(businessId) || isShSource(businessId)) {
                LogHelper.debug("", "", "getPlayableRes 风行源，搜狐源：均使用url播放");
                return new PlayInfo2(playable, position, fullScreen);
            } else {
                return new PlayInfo2(playable, null, position, fullScreen);
            }
        } else {
            return new PlayInfo2(playable, position, fullScreen);
        }
    }

    @Override
    public boolean canPlay(MediaPlayer2 view, String businessId, Playable playable, PlayerContainer container) {
        PlaySource callback = createCallback(playable);
        // The empty-URL check shows a toast rather than a container error, and comes first so a
        // missing URL is reported even offline.
        if (TextUtils.isEmpty(callback.getUrl())) {
            Toast.makeText(context, "播放地址为空", Toast.LENGTH_LONG).show();
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            container.showError(900000001, null, playable);
            return false;
        }
        // Reached only with a network, so a mobile-data connection gets 900000002 and playback is
        // refused.
        if (!NetworkUtils.isWifiAvailable(context)) {
            container.showError(900000002, null, playable);
            return false;
        }
        return true;
    }

    @Override
    public PlayInfo2 createPlayer(Playable playable, long position, boolean fullScreen) {
        // Passes an empty business id, so no source check matches and a local playable gets the
        // null second argument.
        return createPlayerForBusiness(playable, "", position, fullScreen);
    }

    @Override
    public PlaySource createCallback(Playable playable) {
        // Carries only the play URL and type; the last two arguments are null.
        return new PlaySource(playable.getPlayUrl(), playable.getType(), null, null);
    }
}
