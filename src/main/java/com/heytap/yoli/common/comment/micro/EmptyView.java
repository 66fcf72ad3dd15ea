/*
 * Wraps a page status view in a layout and switches it between loading, no-data, load-failure and
 * no-network states. Each show method first puts the status view into a state, then sets its
 * message text. The error states also set a retry label and a click listener that forwards to the
 * given RetryCallback. The status view reference is bound once during construction, so every show
 * method relies on the inflated layout containing R.id.status_view.
 */
package com.heytap.yoli.common.comment.micro;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.heytap.yoli.component.view.STPageStatusView;

public class EmptyView extends RelativeLayout {
    private STPageStatusView statusView;

    /**
     * The shorter constructors delegate to the three-argument one, so inflation and binding happen
     * exactly once per instance.
     */
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated layout as children, which must happen before
        // bindViews because findViewById only searches those children.
        inflate(context, R.layout.small_video_no_data_empty, this);
        bindViews();
    }

    private void bindViews() {
        statusView = findViewById(R.id.status_view);
    }

    public void showLoading() {
        statusView.loadingMsg();
    }

    public void showNoData(String message, boolean clickable) {
        // The state is switched first and the message set after it, so the caller's text is what
        // the view ends up showing.
        statusView.noData(null);
        statusView.setMsgText(message);
    }

    public void showNoData(String message) {
        showNoData(message, false);
    }

    public void showDefaultNoData() {
        showNoData(getResources().getString(R.string.no_data_tip), false);
    }

    public void showDefaultNoData(boolean clickable) {
        showNoData(getResources().getString(R.string.no_data_tip), clickable);
    }

    public void showFailure(String tips, RetryCallback callback) {
        statusView.loadFailure(null);
        // Null or empty tips fall back to the connection-timeout string.
        statusView.setMsgText(TextUtils.isEmpty(tips) ? getResources().getString(R.string.connection_timeout_tip) : tips);
        statusView.setRetryText(getResources().getString(R.string.retry_text));
        // The listener ignores both arguments; with a null callback a retry tap does nothing.
        statusView.setOnRetryClickListener((view, b) -> {
            if (callback != null) {
                callback.onRetry();
            }
        }, false);
    }

    public void showNoNetwork(RetryCallback callback, boolean clickable) {
        statusView.noNetWork(null);
        // The message is always the fixed network-error string, unlike showNoNetworkMessage, which
        // accepts caller text.
        statusView.setMsgText(getResources().getString(R.string.network_error_tips));
        statusView.setRetryText(getResources().getString(R.string.retry_text));
        statusView.setOnRetryClickListener((view, b) -> {
            if (callback != null) {
                callback.onRetry();
            }
        }, false);
    }

    public void showConnectionTimeOut(RetryCallback callback) {
        // A timeout shows exactly the same state, text and retry label as showNoNetwork.
        showNoNetwork(callback, false);
    }


    public void showNoNetworkMessage(String message, RetryCallback callback) {
        showNoNetworkMessage(message, callback, false);
    }

    public void showCustomNoNetwork(String message, String buttontext, RetryCallback callback) {
        showCustomNoNetwork(message, buttontext, callback, false);
    }

    public void showCustomNoNetwork(String message, String buttontext, RetryCallback callback, boolean clickable) {
        statusView.noNetWork(null);
        statusView.setMsgText(message);
        // The label is the refresh-page string, not retry_text, and the message is passed through
        // unchanged with no fallback for null or empty text.
        statusView.setRetryText(getResources().getString(R.string.smallan_refresh_page));
        statusView.setOnRetryClickListener((view, b) -> {
            if (callback != null) {
                callback.onRetry();
            }
        }, false);
    }

    public void showNoNetworkMessage(String message, RetryCallback callback, boolean haveSignalMaybeTimeout) {
        statusView.noNetWork(null);
        // Null or empty messages fall back to the timeout string.
        statusView.setMsgText(TextUtils.isEmpty(message) ? getResources().getString(R.string.smallan_detail_timeout_tip) : message);
        statusView.setRetryText(getResources().getString(R.string.smallan_refresh_page));
        statusView.setOnRetryClickListener((view, b) -> {
            if (callback != null) {
                callback.onRetry();
            }
        }, false);
    }

    /**
     * Implemented by callers to reload content when the user taps the retry control.
     */
    public interface RetryCallback {
        void onRetry();
    }
}
