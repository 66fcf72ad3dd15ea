/*
 * Black overlay for playback errors that holds two inflated layouts, a general error with a retry
 * button and a network error with a settings button. onError shows exactly one of them according
 * to network availability. Both buttons retry through the attached PlayerController, and the
 * settings button opens Wi-Fi settings instead while no network is available.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.view.PlayerController;

public class VideoPlayErrorView extends FrameLayout implements View.OnClickListener, RedPacketPlayerController.PlayerControllerAware, RedPacketPlayerController.ErrorListener, SimpleControlView.TouchableProvider {
    private final View normalErrorView;
    private final View networkErrorView;
    private final TextView errorText;
    private PlayerController playerController;
    private final Button retryButton;
    private final Button wifiSettingsButton;
    private final Context context;

    public VideoPlayErrorView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(Color.BLACK);
        normalErrorView = LayoutInflater.from(context).inflate(R.layout.opos_ca_video_ui_view_player_error, null);
        networkErrorView = LayoutInflater.from(context).inflate(R.layout.opos_ca_video_ui_view_player_network_error, null);
        // Both layouts are inflated without a parent and added with the frame's default
        // parameters, which fill it. Both start hidden until onError.
        addView(normalErrorView);
        addView(networkErrorView);
        normalErrorView.setVisibility(GONE);
        networkErrorView.setVisibility(GONE);
        // findViewById searches both added layouts, so each button is found in whichever layout
        // holds it.
        retryButton = findViewById(R.id.retry);
        wifiSettingsButton = findViewById(R.id.setting);
        errorText = findViewById(R.id.error_text);
        retryButton.setOnClickListener(this);
        wifiSettingsButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == retryButton) {
            if (playerController != null) {
                playerController.play();
            }
        } else if (v == wifiSettingsButton) {
            // While offline this opens the Wi-Fi settings screen. If the network has returned by
            // the time of the click, it retries playback instead.
            if (!FeedUtilities.isNetworkAvailable(context)) {
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } else {
                if (playerController != null) {
                    playerController.play();
                }
            }
        }
    }

    @Override
    public void attachTo(RedPacketPlayerController playerController) {
        this.playerController = playerController;
    }

    @Override
    public void onError(int arg0, int extra, Bundle bundle, Throwable error) {
        boolean available = FeedUtilities.isNetworkAvailable(context);
        // The two layouts are chosen by the same check, so one is VISIBLE and the other GONE.
        normalErrorView.setVisibility(available ? VISIBLE : GONE);
        networkErrorView.setVisibility(!available ? VISIBLE : GONE);
        if (available) {
            // Only the extra code is formatted into the error message; the network layout gets no
            // text.
            errorText.setText(String.format(context.getString(R.string.opos_ca_video_play_error), extra));
        }
    }

    @Override
    public View getTouchableView() {
        // Only the retry button is offered as the touch target.
        return retryButton;
    }
}
