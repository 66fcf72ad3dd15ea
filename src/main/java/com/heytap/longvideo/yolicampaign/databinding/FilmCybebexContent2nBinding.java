/*
 * Binds a content card layout made of a ConstraintLayout root with three TextViews and three
 * DrawableViews. bind resolves the six children in a fixed order and stops at the first one
 * missing, reporting it by resource name. The root itself is exposed twice, as rootView and as
 * rootLayout. Each inflate overload ends by calling bind.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class FilmCybebexContent2nBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final DrawableView coverGradient;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Refers to the same object as rootView; it is filled by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTitle1;

  private FilmCybebexContent2nBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentType, @NonNull DrawableView coverGradient,
      @NonNull DrawableView ivImg1, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvContent1,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.coverGradient = coverGradient;
    this.ivImg1 = ivImg1;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.tvContent1 = tvContent1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexContent2nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexContent2nBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the optional addView below controls attachment.
    // With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(2131559162, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexContent2nBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it identifies which
    // required child was missing. For example, if contentType and coverGradient are found but
    // ivImg1 is not, the message names the third id.
    int id;
    missingId: {
      id = 2131362639;
      TextView contentType = ViewBindings.findChildViewById(rootView, 2131362639);
      if (contentType == null) {
        break missingId;
      }

      id = 2131362727;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, 2131362727);
      if (coverGradient == null) {
        break missingId;
      }

      id = 2131363795;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, 2131363795);
      if (ivImg1 == null) {
        break missingId;
      }

      id = 2131363895;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, 2131363895);
      if (ivTag == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById only searches the root's children
      // and would never return the root itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = 2131366483;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, 2131366483);
      if (tvContent1 == null) {
        break missingId;
      }

      id = 2131366770;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, 2131366770);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmCybebexContent2nBinding((ConstraintLayout) rootView, contentType,
          coverGradient, ivImg1, ivTag, rootLayout, tvContent1, tvTitle1);
    }
    // Reached only through a break; the resource name of the recorded id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
