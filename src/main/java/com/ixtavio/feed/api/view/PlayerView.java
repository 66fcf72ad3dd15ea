/*
 * Extends the media player view so that it shows a thumbnail before playback, records the source,
 * reports errors and registers with PlayerManager. setUpThumbnail stores the content source, which
 * onError later sends with the error codes as a stat event. A successful start hands this player
 * to PlayerManager when the stop-on-audio-focus-loss flag is on, which is the default. stopPlay
 * simply releases the player.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.utils.ViewHelper;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.PlayerManager;
import com.ixtavio.feed.api.params.ImageLoader;

public class PlayerView extends MediaPlayerView implements PlayerManager.IPlayer {
    /**
     * Set in setUpThumbnail; until then, errors report a null URL.
     */
    private String mSource;
    private ImageLoader.Options mTthumbnailOptions;
    private boolean mStopPlayWhenAudioFocusLost = true;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ImageView createImageView(Context context) {
        return ViewHelper.createImageView(context);
    }

    @Nullable
    public ImageLoader.Options getImageOptions(ImageView imageView) {
        // A new options object is built on each call, with a black placeholder, and is used
        // whenever setThumbnailOptions has not supplied options.
        return new ImageLoader.Options.Builder().placeholder(new ColorDrawable(Color.BLACK))
                .build();
    }

    public void onModeChanged(boolean nightMode) {
        logDebug("onModeChanged: nightMode = " + nightMode);
    }

    @Override
    public void onError(int what, int extra, Bundle extras, Throwable error) {
        super.onError(what, extra, extras, error);
        logInfo("onError: mSource = " + mSource + ", type = " + what + ", extra = " + extra + ", extras = " + extras + ", error = " + error);
        Stat.newStat(getContext(), 10)
                .putStatUrl(mSource)
                .putStatType(String.valueOf(what))
                .putStatCode(String.valueOf(extra))
                .putStatMsg(FeedUtilities.getExceptionMessage(error))
                .fire();
    }

    @Override
    public void setUpThumbnail(@NonNull ImageView thumbnailView, @NonNull MediaPlayerView.PlayerContent playerContent) {
        mSource = playerContent.source;
        // A null or empty thumbnail skips the image loader and shows plain black. In either branch
        // the thumbnail view is made visible.
        if (!TextUtils.isEmpty(playerContent.thumbnail)) {
            Providers providers = Providers.getInstance(getContext());
            providers.getImageLoader().loadImage(thumbnailView, playerContent.thumbnail,
                    mTthumbnailOptions == null ? getImageOptions(thumbnailView) : mTthumbnailOptions);
        } else {
            thumbnailView.setImageDrawable(new ColorDrawable(Color.BLACK));
        }
        thumbnailView.setVisibility(VISIBLE);
    }

    @Override
    public boolean start(boolean muted) {
        // Only a start that succeeds may register the player; a failed start returns false without
        // touching PlayerManager.
        if (super.start(muted)) {
            // With the flag off, the player is never handed to PlayerManager.
            if (mStopPlayWhenAudioFocusLost) {
                PlayerManager.getInstance().setCurrentPlayer(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void stopPlay() {
        logInfo("stopPlay: ");
        release();
    }

    public void setStopPlayWhenAudioFocusLost(boolean stopPlayWhenAudioFocusLost) {
        mStopPlayWhenAudioFocusLost = stopPlayWhenAudioFocusLost;
    }

    public void setThumbnailOptions(@Nullable ImageLoader.Options options) {
        // Null restores the default from getImageOptions on the next thumbnail setup.
        mTthumbnailOptions = options;
    }
}
