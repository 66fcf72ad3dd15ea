/*
 * Overlay that asks the user to confirm video playback over mobile data. showMobileConfirm either
 * declines, when the provided listener already allows mobile playback, or stores the player it was
 * given and shows itself. A click on the message reports the user's choice to that listener,
 * including the remember checkbox, and starts the stored player. dismiss only hides the view and
 * keeps the stored player references.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.MobileConfirmListener;

public class VideoMobileConfirmView extends FrameLayout implements PlayerController.IMobileConfirm, View.OnClickListener {
    private TextView messageView;
    private COUICheckBox rememberCheckBox;
    private MediaPlayerView playerView;
    private PlayerController playerController;

    public VideoMobileConfirmView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public VideoMobileConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.opos_ca_video_ui_view_mobile, this, true);
        messageView = findViewById(R.id.message);
        rememberCheckBox = findViewById(R.id.remember);
        // Both the message and the frame itself send clicks to onClick, which acts only on the
        // message.
        ViewUtilities.setOnClickListener(messageView, this);
        ViewUtilities.setOnClickListener(this, this);
    }

    @Override
    public void dismiss() {
        LogTool.d("VideoMobileConfirmView", "dismiss: ");
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        // Counts as showing only while attached to a parent and fully VISIBLE, so both a GONE view
        // and a detached view report false.
        return (getParent() != null) && getVisibility() == VISIBLE;
    }

    /**
     * 点击确认后继续播放
     */
    @Override
    public void onClick(View view) {
        LogTool.d("VideoMobileConfirmView", "onClick: " + view);
        if (view == messageView) {
            MobileConfirmListener listener = Providers.getInstance(getContext()).getPlayMobileConfirmListener();
            if (listener != null) {
                // Reports acceptance; any non-zero checkbox state counts as remember, and a
                // missing checkbox as not remember.
                listener.onUserCheckAction(true, rememberCheckBox != null && rememberCheckBox.getState() != 0);
            }
            // The media player view is preferred when both are set. The controller is used only
            // when no player view was stored.
            if (playerView != null) {
                playerView.start(false);
            } else if (playerController != null) {
                playerController.play(false);
            }
        }
    }

    @Override
    public boolean showMobileConfirm(PlayerController playerController, MediaPlayerView playerView) {
        LogTool.d("VideoMobileConfirmView", "showMobileConfirm: controller = " + playerController + ", playerView = " + playerView);
        MobileConfirmListener listener = Providers.getInstance(getContext()).getPlayMobileConfirmListener();
        // Returning false tells the caller no confirmation was shown. A missing listener is
        // treated as mobile not allowed, so the overlay shows.
        if (listener != null && listener.isMobileAllowed()) {
            LogTool.d("VideoMobileConfirmView", "showMobileConfirm: isMobileAllowed ");
            return false;
        }
        // The references are kept for onClick to resume playback and are replaced on each show.
        this.playerController = playerController;
        this.playerView = playerView;
        setVisibility(VISIBLE);
        return true;
    }
}
