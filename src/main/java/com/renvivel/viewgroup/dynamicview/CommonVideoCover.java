/*
 * Cover overlay that, on a click, starts playback or forwards a tap to a Playback depending on
 * which child id was clicked. show and hide toggle its visibility through ViewUtils, while the
 * other MediaControls callbacks do nothing. setMediaPlayer must be called before any click reaches
 * onClick.
 */
package com.renvivel.viewgroup.dynamicview;

import android.view.View;
import android.widget.RelativeLayout;

import com.heytap.yoli.R;
import com.renvivel.media.MediaControls;
import com.renvivel.media.Playback;
import com.renvivel.mgutil.ViewUtils;

public class CommonVideoCover  extends RelativeLayout implements View.OnClickListener, MediaControls {
    private Playback mediaPlayer;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cover_play_btn_fl) {
            // Play button: binds and starts playback.
            mediaPlayer.bindAndPlay();
        } else if (viewId == R.id.cover_event_interaction_view) {
            mediaPlayer.onPlayerTap();
        }
    }

    @Override
    public void show() {
        // Visibility changes only if it differs from the current value.
        ViewUtils.setVisibilityIfChanged(this, View.VISIBLE);
    }

    @Override
    public void hide() {
        ViewUtils.setVisibilityIfChanged(this, View.GONE);
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void prepare() {

    }

    public void setMediaPlayer(Playback mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public View getControlView() {
        return this;
    }

    protected CommonVideoCover() {
        super(null);
    }
}
