/*
 * Binds the film_framework_layout_loadingview layout, which is inflated directly into a parent
 * that then acts as the root. inflate requires a non-null parent, adds the layout's views to it,
 * and binds against that parent. bind resolves loadingText, loadingView and masking in that order
 * and builds the holder only when all three are found. Otherwise it throws, naming the first
 * missing id.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;
import com.heytap.longvideo.framework.widget.ScaleImageView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class FilmFrameworkLayoutLoadingviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final YoliCircleProgressBar loadingView;

  @NonNull
  public final ScaleImageView masking;

  private FilmFrameworkLayoutLoadingviewBinding(@NonNull View rootView,
      @NonNull TextView loadingText, @NonNull YoliCircleProgressBar loadingView,
      @NonNull ScaleImageView masking) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.masking = masking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, with the argument's name, before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate call attaches the layout's views to the parent, so no separate
    // addView is needed. bind then searches the parent, which also includes any views it held
    // before.
    inflater.inflate(R.layout.film_framework_layout_loadingview, parent);
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      YoliCircleProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // masking is checked last. A layout missing only masking reports masking, while one missing
      // both loadingView and masking reports loadingView.
      id = R.id.masking;
      ScaleImageView masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutLoadingviewBinding(rootView, loadingText, loadingView, masking);
    }
    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
