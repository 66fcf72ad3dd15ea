/*
 * Full-screen error panel with a message text (tv_msg) and a tappable reload text (tv_reload),
 * inflated into a vertical, centred LinearLayout. showNetworkError and showNoNetworkError switch
 * both texts. They also switch which listener the reload text fires: the caller's reload handler,
 * or one that opens the system network settings. setOnReload should come before showNetworkError,
 * since that method re-reads the stored handler each time it runs.
 */
package com.heytap.longvideo.framework.widget.status;

import com.heytap.longvideo.framework.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.longvideo.framework.utils.NetworkUtils;

public class ErrorView extends LinearLayout {

    /**
     * Null until setOnReload runs; showNetworkError installs whatever is stored here, so a null
     * value leaves the reload text without a click handler.
     */
    private OnClickListener mReloadListener;
    private OnClickListener mSetNetworkListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs , int defStyleAttr) {
        this(context, attrs , defStyleAttr , 0);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        mSetNetworkListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.openNetworkSettings();
            }
        };
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(context).inflate(R.layout.framework_error_view_layout, this);

        mSetNetworkListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtils.openNetworkSettings();
            }
        };
    }

    /**
     * Views are looked up by id on each call rather than cached, so these methods depend on the
     * error layout having been inflated into this view.
     */
    public void setMsgTextColor() {
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvMsg.setTextColor(getResources().getColor(R.color.st_sdk_secondary_text_color_title));
    }

    /**
     * Installs the handler at once, so it works even before either show method is called;
     * showNoNetworkError later swaps it for the settings handler on the same view.
     */
    public void setOnReload(OnClickListener listener) {
        TextView tvReload = (TextView) findViewById(R.id.tv_reload);
        mReloadListener = listener;
        tvReload.setOnClickListener(mReloadListener);
    }

    public void showNetworkError() {
        TextView tvReload = (TextView) findViewById(R.id.tv_reload);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);

        tvReload.setText(R.string.framework_loading_error);
        tvReload.setOnClickListener(mReloadListener);
        tvMsg.setText(R.string.framework_error_view_message);
    }

    public void showNoNetworkError() {
        TextView tvReload = (TextView) findViewById(R.id.tv_reload);
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);

        tvReload.setText(R.string.framework_loading_no_network);
        tvReload.setOnClickListener(mSetNetworkListener);
        tvMsg.setText(R.string.framework_no_network_view_message);
    }
}
