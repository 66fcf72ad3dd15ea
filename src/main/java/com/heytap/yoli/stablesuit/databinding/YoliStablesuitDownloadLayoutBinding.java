/*
 * Binds the download layout. inflate creates it, and bind finds the icon, progress bar and title
 * under the RelativeLayout root and stores them in final fields. The lookups run in the order
 * icon, progress, title. The first one missing ends binding with a NullPointerException naming its
 * id, so a returned binding always holds all three views.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final ProgressBar remoteProgress;

  @NonNull
  public final TextView remoteTitle;

  private YoliStablesuitDownloadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView remoteIcon, @NonNull ProgressBar remoteProgress,
      @NonNull TextView remoteTitle) {
    this.rootView = rootView;
    this.remoteIcon = remoteIcon;
    this.remoteProgress = remoteProgress;
    this.remoteTitle = remoteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitDownloadLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set. For example,
    // if only remote_progress is absent, remoteIcon is found first and the message names
    // remote_progress.
    missingId: {
      id = R.id.remote_icon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      id = R.id.remote_progress;
      ProgressBar remoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (remoteProgress == null) {
        break missingId;
      }

      id = R.id.remote_title;
      TextView remoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (remoteTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new YoliStablesuitDownloadLayoutBinding((RelativeLayout) rootView, remoteIcon,
          remoteProgress, remoteTitle);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
