/*
 * Shows an error page with a hint text and an action button in two modes. showNetworkError points
 * the button at the listener stored by setOnReload, while showServerError points it at a handler
 * that calls NetworkUtils.openNetworkSettings, so each switch of mode swaps the button's listener.
 * The constructors chain to the four-argument one, which inflates movie_board_error_view.
 * setOnReload should come before showNetworkError, since that method reuses whatever
 * reloadListener holds at the time.
 */
package com.heytap.yoli.playlet.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.ellatia.utils.NetworkUtils;

public class ErrorView extends LinearLayout {
    /**
     * Kept so showNetworkError can restore the reload action after showServerError has replaced
     * it; it stays null until setOnReload runs.
     */
    private View.OnClickListener reloadListener;
    private View.OnClickListener settingsClickListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        settingsClickListener = v -> {
            NetworkUtils.openNetworkSettings();
        };
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(context).inflate(R.layout.movie_board_error_view, this);

        settingsClickListener = v -> {
            NetworkUtils.openNetworkSettings();
        };
    }

    public void applyHintColor() {
        TextView tvHint = findViewById(R.id.tv_hint);
        tvHint.setTextColor(getResources().getColor(R.color.error_view_hint_color));
    }

    public void showNetworkError() {
        TextView tvReload = findViewById(R.id.tv_reload);
        tvReload.setText(R.string.movie_board_reload_data_btn);
        tvReload.setOnClickListener(reloadListener);

        TextView tvHint = findViewById(R.id.tv_hint);
        tvHint.setText(R.string.movie_board_retry_hint);
    }

    /**
     * The stored reloadListener is left in place, so a later showNetworkError brings it back.
     */
    public void showServerError() {
        TextView tvReload = findViewById(R.id.tv_reload);
        tvReload.setText(R.string.movie_board_server_error);
        tvReload.setOnClickListener(settingsClickListener);

        TextView tvHint = findViewById(R.id.tv_hint);
        tvHint.setText(R.string.movie_board_server_error_hint);
    }

    /**
     * Sets the button listener at once as well as storing it, so this also replaces the settings
     * handler if showServerError ran last.
     */
    public void setOnReload(View.OnClickListener listener) {
        TextView tvReload = findViewById(R.id.tv_reload);
        reloadListener = listener;
        tvReload.setOnClickListener(reloadListener);
    }
}
