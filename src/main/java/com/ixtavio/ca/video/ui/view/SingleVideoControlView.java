/*
 * Control view for a single video that replaces the finish view with a full-size overlay holding a
 * play button, centres a plain play view, supplies no error view and hides the progress bar. The
 * overlay's button calls play on whatever RedPacketPlayerController was attached to it.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SingleVideoControlView extends SimpleControlView {

    public SingleVideoControlView(@NonNull Context context) {
        this(context, null);
    }

    @Override
    @NonNull
    public View createFinishView(Context context) {
        PlayOverlayView view = new PlayOverlayView(context);
        // The factory adds the view itself as well as returning it, filling the whole control
        // area.
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    @NonNull
    public View createPlayView(Context context) {
        PlayView view = new PlayView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }


    @Override
    @NonNull
    public View createErrorView(Context context) {
        return null;
    }

    public SingleVideoControlView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        setShowProgress(false);
        // The overlay container is made non-clickable, leaving clicks to the play button inside
        // it.
        View finishView = getFinishView();
        if (finishView != null) {
            finishView.setClickable(false);
        }
    }

    public static class PlayOverlayView extends FrameLayout implements RedPacketPlayerController.PlayerControllerAware, View.OnClickListener, SimpleControlView.TouchableProvider {

        public PlayOverlayView(@NonNull Context context) {
            super(context, null);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and then added with MATCH_PARENT, so the layout root's own
            // size settings are replaced.
            View root = inflater.inflate(R.layout.layout_detail_page_play_overlay, null);
            addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            playButton = findViewById(R.id.btn_play);
            playButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Does nothing until attachTo has supplied a controller.
            if (v == playButton && controller != null) {
                controller.play();
            }
        }

        @Override
        public void attachTo(RedPacketPlayerController controller) {
            this.controller = controller;
        }

        @Override
        public View getTouchableView() {
            return playButton;
        }

        private final TextView playButton;
        private RedPacketPlayerController controller;
    }

}
