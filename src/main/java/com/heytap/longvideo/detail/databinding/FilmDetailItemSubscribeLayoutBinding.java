/*
 * Binds the film_detail_item_subscribe_layout layout, whose root is a FrameLayout holding a
 * ConstraintLayout container, a flag image, a LinearLayout subscribe area and three TextViews for
 * title, subtitle and subscribe label. inflate creates the layout detached, attaches it on request
 * and passes it to bind. bind looks up the six children in a fixed order and either returns a
 * binding with all of them or throws naming the first absent id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailItemSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the id container under the root; here it is a child view, unlike the ad bindings
   * whose container is the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivSubscribeFlag;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubscribeText;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailItemSubscribeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivSubscribeFlag,
      @NonNull LinearLayout llSubscribe, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubscribeText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivSubscribeFlag = ivSubscribeFlag;
    this.llSubscribe = llSubscribe;
    this.tvSubTitle = tvSubTitle;
    this.tvSubscribeText = tvSubscribeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static FilmDetailItemSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so that the add below follows attachToParent, while parent still provides
    // layout parameters.
    View root = inflater.inflate(R.layout.film_detail_item_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run container, flag, subscribe area, subtitle, subscribe text, title; a view with a
   * matching id but another type fails with ClassCastException at its assignment, not with the
   * missing-view error.
   */
  @NonNull
  public static FilmDetailItemSubscribeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // A break skips the return, so the code after the block runs only on failure; e.g. with
    // tv_sub_title absent, container, flag and subscribe area were found and id holds
    // tv_sub_title.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_subscribe_flag;
      AppCompatImageView ivSubscribeFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribeFlag == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_text;
      TextView tvSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after every child was found, so a wrong root type
      // surfaces only once all ids exist.
      return new FilmDetailItemSubscribeLayoutBinding((FrameLayout) rootView, container,
          ivSubscribeFlag, llSubscribe, tvSubTitle, tvSubscribeText, tvTitle);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
