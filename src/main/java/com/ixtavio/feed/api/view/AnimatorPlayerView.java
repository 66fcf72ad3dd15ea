package com.ixtavio.feed.api.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.ca.mediaplayer.api.player.AnimatorMediaPlayer;

/**
 * A player view without video: its player is a timeline of a set duration (an
 * {@link AnimatorMediaPlayer}), so image ads can show progress and count down like a video.
 */
public class AnimatorPlayerView extends PlayerView {
    /**
     * Set from createMediaPlayer, which the super constructor calls; no initializer, so the value
     * set there is kept.
     */
    private AnimatorMediaPlayer mAnimatorMediaPlayer;

    public AnimatorPlayerView(Context context) {
        super(context);
    }

    public AnimatorPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AbsMediaPlayer createMediaPlayer(Context context) {
        mAnimatorMediaPlayer = new AnimatorMediaPlayer(context);
        return mAnimatorMediaPlayer;
    }

    /**
     * Sets how long the timeline runs, in milliseconds.
     */
    public void setUp(long duration) {
        if (mAnimatorMediaPlayer != null) {
            mAnimatorMediaPlayer.setUp(duration);
        }
    }
}
