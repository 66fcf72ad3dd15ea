/*
 * Binds the yoli_videocom_playback_slide_guide_page_vertical layout: a ConstraintLayout root
 * holding a plain View, a CardView and one TextView. bind looks up img_gesture_mask,
 * img_touch_point and tv_gesture_ties in that order and never searches for tv_gesture_iknow, so
 * this layout need not contain it. The holder is built only when all three are found; otherwise
 * bind throws naming the first missing id.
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

public final class YoliVideocomPlaybackSlideGuidePageVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgGestureMask;

  @NonNull
  public final CardView imgTouchPoint;

  @NonNull
  public final TextView tvGestureTies;

  private YoliVideocomPlaybackSlideGuidePageVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgGestureMask, @NonNull CardView imgTouchPoint,
      @NonNull TextView tvGestureTies) {
    this.rootView = rootView;
    this.imgGestureMask = imgGestureMask;
    this.imgTouchPoint = imgTouchPoint;
    this.tvGestureTies = tvGestureTies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. It receives the view through addView
    // before bind checks the children.
    View root = inflater.inflate(R.layout.yoli_videocom_playback_slide_guide_page_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPlaybackSlideGuidePageVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any of the three checks lands after this block with id set to the lookup that
    // failed.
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

      id = R.id.tv_gesture_ties;
      TextView tvGestureTies = ViewBindings.findChildViewById(rootView, id);
      if (tvGestureTies == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type. Another type raises
      // ClassCastException rather than the missing-view error.
      return new YoliVideocomPlaybackSlideGuidePageVerticalBinding((ConstraintLayout) rootView,
          imgGestureMask, imgTouchPoint, tvGestureTies);
    }
    // The int id is turned back into its package-qualified name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
