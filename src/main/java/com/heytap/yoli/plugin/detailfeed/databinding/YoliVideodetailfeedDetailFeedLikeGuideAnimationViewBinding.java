/*
 * Binds a layout holding a Lottie animation view and a text view that is inflated straight into a
 * given parent, so the parent itself becomes the binding's root. bind finds both children by id
 * and throws with the resource name of the first one missing.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public final class YoliVideodetailfeedDetailFeedLikeGuideAnimationViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView likeGuideAnim;

  @NonNull
  public final AppCompatTextView likeGuideText;

  private YoliVideodetailfeedDetailFeedLikeGuideAnimationViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView likeGuideAnim, @NonNull AppCompatTextView likeGuideText) {
    this.rootView = rootView;
    this.likeGuideAnim = likeGuideAnim;
    this.likeGuideText = likeGuideText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedLikeGuideAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because there is no overload without one; a null parent fails here with
    // the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent, so the lookups in bind run
    // on parent and find these views among its descendants.
    inflater.inflate(2131560288, parent);
    // bind receives the parent, not a freshly inflated root, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedLikeGuideAnimationViewBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = 2131364073;
      LottieAnimationView likeGuideAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131364073);
      if (likeGuideAnim == null) {
        break missingId;
      }

      id = 2131364074;
      AppCompatTextView likeGuideText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364074);
      if (likeGuideText == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container type works as the root and no cast
      // can fail.
      return new YoliVideodetailfeedDetailFeedLikeGuideAnimationViewBinding(rootView, likeGuideAnim,
          likeGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
