/*
 * Binds a FrameLayout-rooted guide layout that holds an AppCompatButton and a Lottie animation
 * view. inflate creates the view tree and passes it to bind. bind looks up the button and then the
 * animation, throwing with the resource name of the first one missing.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnKnown;

  @NonNull
  public final LottieAnimationView scrollGuideAnim;

  private YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnKnown, @NonNull LottieAnimationView scrollGuideAnim) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.scrollGuideAnim = scrollGuideAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131560295, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The button is checked before the animation, so if both are missing, the message names the
      // button's id.
      id = 2131362268;
      AppCompatButton btnKnown = (AppCompatButton) ViewBindings.findChildViewById(rootView, 2131362268);
      if (btnKnown == null) {
        break missingId;
      }

      id = 2131365188;
      LottieAnimationView scrollGuideAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131365188);
      if (scrollGuideAnim == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new YoliVideodetailfeedDetailFeedScrollGuideAnimationViewBinding((FrameLayout) rootView,
          btnKnown, scrollGuideAnim);
    }
    // Reached only via break; getResourceName converts the recorded id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
