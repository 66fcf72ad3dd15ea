/*
 * Binds the progress dialog layout: a LinearLayout root with a content container, a progress bar,
 * and current and duration text views. The inflate overloads call bind, which looks up the four
 * children in order. At the first absent one it breaks out of the labeled block and throws a
 * NullPointerException naming its resource; otherwise all four go to the private constructor.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysPlayerProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentProgress;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private SysPlayerProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentProgress, @NonNull ProgressBar durationProgressbar,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.contentProgress = contentProgress;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPlayerProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPlayerProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sys_player_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPlayerProgressDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the thrown message names the exact child missing. For
    // example, it names tv_current when only content_progress and duration_progressbar were found.
    int id;
    missingId: {
      id = R.id.content_progress;
      LinearLayout contentProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_progress);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.duration_progressbar;
      // A view with this id that is not a ProgressBar throws ClassCastException here, not the
      // missing-id exception.
      ProgressBar durationProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.duration_progressbar);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new SysPlayerProgressDialogBinding((LinearLayout) rootView, contentProgress,
          durationProgressbar, tvCurrent, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
