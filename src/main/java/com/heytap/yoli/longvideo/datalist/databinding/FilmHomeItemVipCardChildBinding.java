/*
 * Binds the child item of the VIP card: an image, a title text and a subtitle text under a
 * ConstraintLayout root that is also exposed as rootLayout. inflate builds the layout detached,
 * attaches it when requested and calls bind. bind resolves the three children by id in turn and
 * throws with the name of the first missing one.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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
import com.heytap.yoli.longvideo.datalist.R;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_vip_card_child
 */
public final class FilmHomeItemVipCardChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up with an id constant from androidx.media's R class, not this module's R.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubTitle1;

  private FilmHomeItemVipCardChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg1, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title, @NonNull TextView tvSubTitle1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvSubTitle1 = tvSubTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemVipCardChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemVipCardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_item_vip_card_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemVipCardChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // The root is cast between the image and title lookups, so a root of another type fails with
      // ClassCastException only once ivImg1 has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The id comes from androidx.media.R, and the search matches any descendant carrying that
      // integer id. If none does, the message reports that resource's name.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      return new FilmHomeItemVipCardChildBinding((ConstraintLayout) rootView, ivImg1, rootLayout,
          title, tvSubTitle1);
    }
    // id holds the last id attempted. For example, with iv_img1 and title present but
    // tv_sub_title1 absent, the message names tv_sub_title1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
