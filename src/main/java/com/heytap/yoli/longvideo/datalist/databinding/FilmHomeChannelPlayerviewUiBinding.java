/*
 * Wraps the player view layout, whose views are placed directly inside a caller-supplied parent,
 * and exposes five typed child references. inflate adds the layout's views into that parent and
 * then hands the same parent to bind, so getRoot returns the parent and not a view from the
 * layout. bind resolves each child by id in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

import java.util.Objects;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_channel_playerview_ui
 */
public final class FilmHomeChannelPlayerviewUiBinding implements ViewBinding {
  /**
   * The parent the layout was inflated into, as passed by inflate to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DrawableView ivImg;

  @NonNull
  public final DrawableView loadingBg;

  @NonNull
  public final FrameLayout playerLoading;

  @NonNull
  public final ConstraintLayout videoAdGradient;

  @NonNull
  public final CheckBox videoAdVolume;

  private FilmHomeChannelPlayerviewUiBinding(@NonNull View rootView, @NonNull DrawableView ivImg,
      @NonNull DrawableView loadingBg, @NonNull FrameLayout playerLoading,
      @NonNull ConstraintLayout videoAdGradient, @NonNull CheckBox videoAdVolume) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.loadingBg = loadingBg;
    this.playerLoading = playerLoading;
    this.videoAdGradient = videoAdGradient;
    this.videoAdVolume = videoAdVolume;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeChannelPlayerviewUiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // naming the view that failed. For example, if iv_img resolves but loading_bg does not, the
    // exception names loading_bg and the remaining three lookups never run.
    missingId: {
      id = R.id.iv_img;
      // findChildViewById searches the children of rootView and their subtrees, so rootView itself
      // is never matched.
      DrawableView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      DrawableView loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.player_loading;
      FrameLayout playerLoading = ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      id = R.id.video_ad_gradient;
      ConstraintLayout videoAdGradient = ViewBindings.findChildViewById(rootView, id);
      if (videoAdGradient == null) {
        break missingId;
      }

      id = R.id.video_ad_volume;
      CheckBox videoAdVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoAdVolume == null) {
        break missingId;
      }

      return new FilmHomeChannelPlayerviewUiBinding(rootView, ivImg, loadingBg, playerLoading,
          videoAdGradient, videoAdVolume);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilmHomeChannelPlayerviewUiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate adds the inflated views to parent itself. bind then searches the
    // whole parent, and no detached form is offered for this layout.
    inflater.inflate(R.layout.film_home_channel_playerview_ui, parent);
    return bind(parent);
  }
}
