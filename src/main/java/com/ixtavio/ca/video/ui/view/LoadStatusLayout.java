/*
 * An overlay that shows one of four states (content, loading, pause, error) by toggling its child
 * views. The current state is kept in status, so calling the show method for the state already
 * shown does nothing. After inflation it starts in content. The retry and settings buttons call
 * RetryListener with the target and parameter stored by setRetryTarget, and the settings button
 * opens Wi-Fi settings instead when offline. Taps on the layout itself toggle between content and
 * pause and report the new state to StatusChangeListener.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 展示正在播放,加载中,暂停,出错四种状态的视图
 **/
public class LoadStatusLayout extends FrameLayout implements View.OnClickListener {

  private View loadingView;
  private View noNetworkView;
  private View errorView;
  private View pauseView;

  private View settingsButton;
  /**
   * State codes stored in status and passed to StatusChangeListener; STATUS_UNSET holds only until
   * onFinishInflate calls showContent.
   */
  public static int STATUS_UNSET = -1;
  public static int STATUS_CONTENT = 0;
  public static int STATUS_LOADING = 1;
  public static int STATUS_PAUSE = 2;
  public static int STATUS_ERROR = 3;

  private int status = STATUS_UNSET;
  private RetryListener retryListener;
  private StatusChangeListener statusChangeListener;
  private View retryButton;
  private String retryParam;
  private View retryTarget;

  public LoadStatusLayout(@NonNull Context context) {
    super(context);
  }

  public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    loadingView = findViewById(R.id.opos_ca_video_ui_pic_loading);
    noNetworkView = findViewById(R.id.opos_ca_video_ui_pic_nonetwork);
    errorView = findViewById(R.id.opos_ca_video_ui_pic_loaderror);
    pauseView = findViewById(R.id.opos_ca_video_ui_pic_pause);

    retryButton = findViewById(R.id.opos_ca_video_ui_video_control_play_btn);
    settingsButton = findViewById(R.id.opos_ca_video_ui_settings);
    // Both buttons are optional in the layout, so their listeners are attached only when found.
    if (retryButton != null) {
      retryButton.setOnClickListener(this);
    }
    if (settingsButton != null) {
      settingsButton.setOnClickListener(this);
    }
    // The layout listens to its own clicks to toggle pause.
    setOnClickListener(this);

    // status is still UNSET here, so this call passes the guard and hides every status view.
    showContent();
  }

  public void showContent() {
    if (status == STATUS_CONTENT) {
      return;
    }

    LogTool.d("LoadStatusLayout", "showContent");
    status = STATUS_CONTENT;
    ViewUtilities.setVisibility(loadingView, View.GONE);
    ViewUtilities.setVisibility(noNetworkView, View.GONE);
    ViewUtilities.setVisibility(errorView, View.GONE);
    ViewUtilities.setVisibility(pauseView, View.GONE);
  }

  public void showLoading() {
    if (status == STATUS_LOADING) {
      return;
    }

    LogTool.d("LoadStatusLayout", "showLoading");
    status = STATUS_LOADING;
    ViewUtilities.setVisibility(loadingView, View.VISIBLE);
    ViewUtilities.setVisibility(noNetworkView, View.GONE);
    ViewUtilities.setVisibility(errorView, View.GONE);
    ViewUtilities.setVisibility(pauseView, View.GONE);
  }

  public void showPause() {
    if (status == STATUS_PAUSE) {
      return;
    }

    LogTool.d("LoadStatusLayout", "showPause");
    status = STATUS_PAUSE;
    ViewUtilities.setVisibility(loadingView, View.GONE);
    ViewUtilities.setVisibility(noNetworkView, View.GONE);
    ViewUtilities.setVisibility(errorView, View.GONE);
    ViewUtilities.setVisibility(pauseView, View.VISIBLE);
  }

  public void showError(String errorMessage) {
    // While already in error, a second showError is ignored, so showError("a") followed by
    // showError("b") keeps the first message.
    if (status == STATUS_ERROR) {
      return;
    }

    LogTool.d("LoadStatusLayout", "showError");
    status = STATUS_ERROR;
    ViewUtilities.setVisibility(pauseView, GONE);
    ViewUtilities.setVisibility(loadingView, GONE);
    boolean isNetworkAvailable = FeedUtilities.isNetworkAvailable(getContext());
    // Offline shows noNetworkView; online shows errorView.
    ViewUtilities.setVisibility(noNetworkView, isNetworkAvailable ? View.GONE : View.VISIBLE);
    ViewUtilities.setVisibility(errorView, isNetworkAvailable ? View.VISIBLE : View.GONE);

    TextView errorText = findViewById(R.id.opos_ca_video_ui_video_error_text);
    // The message line is hidden when offline, when the text view is missing, or when the message
    // is empty, so showError("") while online shows errorView with no text.
    if (!isNetworkAvailable || errorText == null || TextUtils.isEmpty(errorMessage)) {
      ViewUtilities.setVisibility(errorText, View.GONE);
      return;
    }

    ViewUtilities.setVisibility(errorText, View.VISIBLE);
    errorText.setText(
            String.format(getContext().getString(R.string.opos_ca_video_ui_load_error_message),
                    errorMessage));
  }

  /**
   * Both values are stored as given and passed back unchanged on retry; both are null until this
   * is called.
   */
  public void setRetryTarget(View target, String retryParam) {
    this.retryTarget = target;
    this.retryParam = retryParam;
  }

  @Override
  public void onClick(View v) {
    if (v == retryButton) {
      if (retryListener != null) {
        // The retry does not change status here, so the listener is expected to call showLoading
        // or another show method itself.
        retryListener.onRetry(retryTarget, retryParam);
      }
    } else if (v == settingsButton) {

      if (!FeedUtilities.isNetworkAvailable(getContext())) {
        getContext().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
      } else {
        if (retryListener != null) {
          retryListener.onRetry(retryTarget, retryParam);
        }
      }
    } else if (v == this) {
      // Only content and pause toggle; taps during loading, error or unset leave the state
      // unchanged.
      if (status == STATUS_CONTENT) {
        showPause();
        notifyStatusChange(LoadStatusLayout.STATUS_PAUSE);
      } else if (status == STATUS_PAUSE) {
        showContent();
        notifyStatusChange(LoadStatusLayout.STATUS_CONTENT);
      }
    }
  }

  private void notifyStatusChange(int status) {
    // Nothing is reported or logged when no listener is set.
    if (statusChangeListener != null) {
      statusChangeListener.onStatusChanged(status);
      LogTool.dArray("LoadStatusLayout", "notifyClick,status=", status);
    }
  }

  public int getStatus() {
    return status;
  }

  public void setRetryListener(RetryListener retryListener) {
    this.retryListener = retryListener;
  }

  public void setStatusChangeListener(StatusChangeListener statusChangeListener) {
    this.statusChangeListener = statusChangeListener;
  }

  /**
   * The field holding this listener is a raw type, so onRetry receives whatever View was stored by
   * setRetryTarget.
   */
  public interface RetryListener<T extends View> {

    void onRetry(T retryTarget, String retryParam);
  }

  public interface StatusChangeListener {

    void onStatusChanged(int status);
  }

}
