/*
 * Binds the volume dialog layout: a RelativeLayout root with a nested RelativeLayout, a
 * LinearLayout container, an icon and a progress bar. inflate leads to bind, which finds the four
 * children by id in order and stops at the first one absent. It then throws a NullPointerException
 * with that id's resource name. When all four exist, it builds the binding with the root cast to
 * RelativeLayout.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysPlayerVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentVolume;

  /**
   * A RelativeLayout like the root, but obtained by a lookup of the layout_volume id under the
   * root rather than from the root itself.
   */
  @NonNull
  public final RelativeLayout layoutVolume;

  @NonNull
  public final ImageView volumeImg;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private SysPlayerVolumeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentVolume, @NonNull RelativeLayout layoutVolume,
      @NonNull ImageView volumeImg, @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.contentVolume = contentVolume;
    this.layoutVolume = layoutVolume;
    this.volumeImg = volumeImg;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPlayerVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPlayerVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it without being attached. The attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_player_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPlayerVolumeDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so a break can report it. With content_volume and
    // layout_volume present but volume_img absent, the exception names volume_img.
    int id;
    missingId: {
      id = R.id.content_volume;
      LinearLayout contentVolume = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_volume);
      if (contentVolume == null) {
        break missingId;
      }

      id = R.id.layout_volume;
      RelativeLayout layoutVolume = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout_volume);
      if (layoutVolume == null) {
        break missingId;
      }

      id = R.id.volume_img;
      ImageView volumeImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.volume_img);
      if (volumeImg == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.volume_progressbar);
      if (volumeProgressbar == null) {
        break missingId;
      }

      return new SysPlayerVolumeDialogBinding((RelativeLayout) rootView, contentVolume, layoutVolume,
          volumeImg, volumeProgressbar);
    }
    // Only a break reaches here; getResourceName turns the stored id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
