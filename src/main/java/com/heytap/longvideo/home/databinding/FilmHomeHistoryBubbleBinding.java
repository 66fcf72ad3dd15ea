/*
 * Gives typed access to the six child views of the film_home_history_bubble layout, whose root is
 * a FrameLayout. Both inflate methods inflate that layout and hand the root to bind. bind finds
 * each child by id in a fixed order and returns the binding only when all six are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.RotationDrawableView;
import com.heytap.longvideo.home.R;

public final class FilmHomeHistoryBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final COUITextView contentTv;

  @NonNull
  public final ImageView dismissIv;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RotationDrawableView ivPic;

  @NonNull
  public final LinearLayout llContent;

  private FilmHomeHistoryBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull COUITextView contentTv, @NonNull ImageView dismissIv, @NonNull FrameLayout flPic,
      @NonNull ImageView indicator, @NonNull RotationDrawableView ivPic,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dismissIv = dismissIv;
    this.flPic = flPic;
    this.indicator = indicator;
    this.ivPic = ivPic;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeHistoryBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeHistoryBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater uses parent only for layout params, and the
    // result is the bubble's own root. With attachToParent true, parent must be non-null, since
    // the addView call below dereferences it.
    View root = inflater.inflate(R.layout.film_home_history_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeHistoryBubbleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. A break leaves id naming the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.contentTv;
      COUITextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dismiss_iv;
      ImageView dismissIv = ViewBindings.findChildViewById(rootView, id);
      if (dismissIv == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      // The indicator id comes from the support appcompat library.
      id = com.support.appcompat.R.id.indicator;
      // Unlike the other lookups, this id is read from another package's R class, so the layout's
      // indicator view must carry that id. The found view is typed as ImageView, and a view of
      // another class would fail with ClassCastException.
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RotationDrawableView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after every id has been found.
      return new FilmHomeHistoryBubbleBinding((FrameLayout) rootView, contentTv, dismissIv, flPic,
          indicator, ivPic, llContent);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
