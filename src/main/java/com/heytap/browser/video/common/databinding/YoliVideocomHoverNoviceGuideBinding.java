/*
 * Binds a guide overlay layout whose ConstraintLayout root also serves as its container field. The
 * layout also holds two DrawableViews, a TextView, a button and a LottieAnimationView. The inflate
 * overloads build the tree and pass it to bind. bind resolves five children by id in order, takes
 * the container directly from the root, and either calls the private constructor or throws with
 * the first missing id's name.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.button.COUIButton;
import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;

public final class YoliVideocomHoverNoviceGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView functionMenuGuideImg;

  /**
   * This field and rootView refer to the same view object, since bind passes the cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout noviceGuideContainer;

  @NonNull
  public final TextView noviceGuideContent;

  @NonNull
  public final COUIButton noviceGuideIKnowButton;

  @NonNull
  public final LottieAnimationView noviceGuideRightSlipAnim;

  @NonNull
  public final DrawableView operationGuideImg;

  private YoliVideocomHoverNoviceGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView functionMenuGuideImg,
      @NonNull ConstraintLayout noviceGuideContainer, @NonNull TextView noviceGuideContent,
      @NonNull COUIButton noviceGuideIKnowButton,
      @NonNull LottieAnimationView noviceGuideRightSlipAnim,
      @NonNull DrawableView operationGuideImg) {
    this.rootView = rootView;
    this.functionMenuGuideImg = functionMenuGuideImg;
    this.noviceGuideContainer = noviceGuideContainer;
    this.noviceGuideContent = noviceGuideContent;
    this.noviceGuideIKnowButton = noviceGuideIKnowButton;
    this.noviceGuideRightSlipAnim = noviceGuideRightSlipAnim;
    this.operationGuideImg = operationGuideImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomHoverNoviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomHoverNoviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.yoli_videocom_hover_novice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomHoverNoviceGuideBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.function_menu_guide_img;
      DrawableView functionMenuGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (functionMenuGuideImg == null) {
        break missingId;
      }

      // The container is the root itself, not a child, so no lookup or null check is made and id
      // still holds function_menu_guide_img. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout noviceGuideContainer = (ConstraintLayout) rootView;

      id = R.id.novice_guide_content;
      TextView noviceGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (noviceGuideContent == null) {
        break missingId;
      }

      id = R.id.novice_guide_i_know_button;
      COUIButton noviceGuideIKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (noviceGuideIKnowButton == null) {
        break missingId;
      }

      id = R.id.novice_guide_right_slip_anim;
      // The found view is cast to LottieAnimationView on assignment, so a view of another type
      // under this id throws ClassCastException rather than reaching the break.
      LottieAnimationView noviceGuideRightSlipAnim = ViewBindings.findChildViewById(rootView, id);
      if (noviceGuideRightSlipAnim == null) {
        break missingId;
      }

      id = R.id.operation_guide_img;
      DrawableView operationGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideImg == null) {
        break missingId;
      }

      return new YoliVideocomHoverNoviceGuideBinding((ConstraintLayout) rootView,
          functionMenuGuideImg, noviceGuideContainer, noviceGuideContent, noviceGuideIKnowButton,
          noviceGuideRightSlipAnim, operationGuideImg);
    }
    // Reached only by a break, so the message names the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
