/*
 * Binds the feed_list_squared_item_2n layout to typed fields: an image, title and subtitle texts,
 * a divider and a watched count. Both inflate overloads inflate without attaching and then hand
 * the root to bind. bind looks up every required child by id and fails fast if one is absent, so a
 * built binding never holds a null view.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class FeedListSquaredItem2nBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View subTitleDivide;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView watchedTimes;

  private FeedListSquaredItem2nBinding(@NonNull RelativeLayout rootView,
      @NonNull DrawableView ivImg1, @NonNull RelativeLayout rootLayout, @NonNull View subTitleDivide,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle1, @NonNull TextView watchedTimes) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.rootLayout = rootLayout;
    this.subTitleDivide = subTitleDivide;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle1 = tvTitle1;
    this.watchedTimes = watchedTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedListSquaredItem2nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedListSquaredItem2nBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here and attaching is done by addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.feed_list_squared_item_2n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedListSquaredItem2nBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so breaking out of the labeled block reports the missing
    // view; if only tv_title1 is absent, the first three lookups pass and the exception names
    // tv_title1.
    int id;
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sub_title_divide;
      View subTitleDivide = ViewBindings.findChildViewById(rootView, id);
      if (subTitleDivide == null) {
        break missingId;
      }

      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.watched_times;
      TextView watchedTimes = ViewBindings.findChildViewById(rootView, id);
      if (watchedTimes == null) {
        break missingId;
      }

      return new FeedListSquaredItem2nBinding((RelativeLayout) rootView, ivImg1, rootLayout,
          subTitleDivide, tvSubTitle1, tvTitle1, watchedTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
