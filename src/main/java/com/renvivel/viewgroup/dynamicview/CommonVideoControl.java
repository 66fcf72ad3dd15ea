/*
 * Overlay that toggles mute and play/pause on a Playback through two child views' clicks and
 * updates each icon to match. The muted flag mirrors the volume this control sets, is read from
 * the player in setMediaPlayer, and is reset by prepare. Clicks and prepare call the player
 * directly, so setMediaPlayer must come first.
 */
package com.renvivel.viewgroup.dynamicview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.heytap.yoli.R;
import com.renvivel.media.MediaControls;
import com.renvivel.media.Playback;

public class CommonVideoControl extends RelativeLayout implements View.OnClickListener, MediaControls {
    private ImageView muteIcon,playPauseIcon;
    private Playback mediaPlayer;
    /**
     * True after this control sets volume 0 or after the player reports isMuted; while true the
     * mute icon is feeds_video_sound.
     */
    private boolean muted;
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.control_btn_mute ) {
            if(muted) {
                muted = false;
                // 1f on both channels restores full volume; 0f on both silences output.
                mediaPlayer.setVolumeLevel(1f,1f);
                muteIcon.setImageResource(R.drawable.feeds_video_nosound);
            } else {
                muted = true;
                mediaPlayer.setVolumeLevel(0f,0f);
                muteIcon.setImageResource(R.drawable.feeds_video_sound);
            }
        } else if (viewId == R.id.control_play_pause_iv) {
            // Branches on the player's own playing state rather than a local flag, so it stays
            // right after playback changes elsewhere.
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseIcon.setImageResource(R.drawable.feeds_video_play);
            } else {
                mediaPlayer.resume();
                playPauseIcon.setImageResource(R.drawable.feeds_video_stop);
            }
        }
    }

    @Override
    public void prepare() {
        if (muted) {
            muted = false;
            mediaPlayer.setVolumeLevel(1f,1f);
            muteIcon.setImageResource(R.drawable.feeds_video_nosound);
        }
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void onPaused() {
        // Only the icon changes; the player is not called.
        playPauseIcon.setImageResource(R.drawable.feeds_video_play);
    }

    public void setMediaPlayer(@NonNull Playback mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            // Takes the mute state from the player; the icon updates only if muteIcon exists.
            muted = mediaPlayer.isMuted();
            if(muted && muteIcon != null) {
                muteIcon.setImageResource(R.drawable.feeds_video_sound);
                return;
            }
            if(!muted && muteIcon != null) {
                muteIcon.setImageResource(R.drawable.feeds_video_nosound);
            }
        }
    }

    @Override
    public View getControlView() {
        return this;
    }

    protected CommonVideoControl() {
        super(null);
    }
}
