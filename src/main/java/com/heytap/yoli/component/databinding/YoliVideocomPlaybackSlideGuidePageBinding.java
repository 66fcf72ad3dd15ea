/*
 * Holds the views of the yoli_videocom_playback_slide_guide_page layout: a ConstraintLayout root
 * with a plain View, a CardView and two TextViews found below it. Every inflate goes through bind,
 * which searches for img_gesture_mask, img_touch_point, tv_gesture_iknow and tv_gesture_ties in
 * that order. Either all four are found and stored in final fields, or bind throws naming the
 * first missing one, so no holder has a partial set.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class YoliVideocomPlaybackSlideGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View imgGestureMask;

  @NonNull
  public final CardView imgTouchPoint;

  @NonNull
  public final TextView tvGestureIknow;

  @NonNull
  public final TextView tvGestureTies;

  private YoliVideocomPlaybackSlideGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgGestureMask, @NonNull CardView imgTouchPoint,
      @NonNull TextView tvGestureIknow, @NonNull TextView tvGestureTies) {
    this.rootView = rootView;
    this.imgGestureMask = imgGestureMask;
    this.imgTouchPoint = imgTouchPoint;
    this.tvGestureIknow = tvGestureIknow;
    this.tvGestureTies = tvGestureTies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout itself, not parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.yoli_videocom_playback_slide_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it holding the view that was not found.
    missingId: {
      id = R.id.img_gesture_mask;
      View imgGestureMask = ViewBindings.findChildViewById(rootView, id);
      if (imgGestureMask == null) {
        break missingId;
      }

      id = R.id.img_touch_point;
      CardView imgTouchPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgTouchPoint == null) {
        break missingId;
      }

      id = R.id.tv_gesture_iknow;
      TextView tvGestureIknow = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureIknow == null) {
        break missingId;
      }

      id = R.id.tv_gesture_ties;
      TextView tvGestureTies = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureTies == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new YoliVideocomPlaybackSlideGuidePageBinding((ConstraintLayout) rootView,
          imgGestureMask, imgTouchPoint, tvGestureIknow, tvGestureTies);
    }
    // The message uses the package-qualified resource name of the failing id. For example, a
    // missing tv_gesture_iknow TextView is reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
