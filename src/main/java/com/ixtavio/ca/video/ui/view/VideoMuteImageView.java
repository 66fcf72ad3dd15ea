/*
 * Mute toggle icon that flips the mute state of an attached RedPacketPlayerController and shows
 * the matching icon. The muted state shows the normal icon and the unmuted state the close icon.
 * Without a controller, clicks and refreshes do nothing.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.ui.common.view.TouchableImageView;

public class VideoMuteImageView extends TouchableImageView implements View.OnClickListener {
    private RedPacketPlayerController muteController;

    public VideoMuteImageView(Context context) {
        this(context, null);
    }

    public VideoMuteImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public RedPacketPlayerController getMuteController() {
        return muteController;
    }

    public void setMuteController(RedPacketPlayerController muteController) {
        this.muteController = muteController;
    }

    @Override
    public void onClick(View v) {
        if (muteController != null) {
            // Reads the current state, applies the opposite, and picks the icon for the new state.
            boolean mute = muteController.isMuted();
            muteController.setMuted(!mute);
            setBackgroundResource(!mute ? R.drawable.opos_ca_video_ui_mute_icon_normal : R.drawable.opos_ca_video_ui_mute_icon_close);
        }
    }

    public void refreshMuteIcon() {
        if (muteController != null) {
            // Posted so the icon is set from the controller's state when the message runs, after
            // work already queued on the view.
            post(new Runnable() {
                @Override
                public void run() {
                    boolean mute = getMuteController().isMuted();
                    setBackgroundResource(mute ? R.drawable.opos_ca_video_ui_mute_icon_normal
                            : R.drawable.opos_ca_video_ui_mute_icon_close);
                }
            });
        }
    }
}
