/*
 * Holds typed references to the views of the film_framework_layout_common_title_bar layout, whose
 * root is a LinearLayout holding a left image, a right image and a title text. Both inflate
 * overloads create the layout and end in bind, and a caller that already has the inflated root can
 * call bind directly. bind looks up each child by id in a fixed order and builds the holder only
 * when all of them are found. Otherwise it throws with the name of the first id that is missing.
 * The fields are final, so a holder stays tied to the views it was bound from.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;

public final class FilmFrameworkLayoutCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBarLeftImg;

  @NonNull
  public final ImageView ivBarRightImg;

  @NonNull
  public final LinearLayout layoutBarRoot;

  @NonNull
  public final TextView tvBarTitle;

  private FilmFrameworkLayoutCommonTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBarLeftImg, @NonNull ImageView ivBarRightImg,
      @NonNull LinearLayout layoutBarRoot, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.ivBarLeftImg = ivBarLeftImg;
    this.ivBarRightImg = ivBarRightImg;
    // layoutBarRoot is the same object as rootView, because bind passes the cast root into both
    // slots.
    this.layoutBarRoot = layoutBarRoot;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the new root, but
    // attaching is left to the next step so that bind gets the new root and not the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.film_framework_layout_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutCommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the value that failed. For example, if iv_bar_right_img is absent, the message names
    // it even when tv_bar_title is also absent.
    missingId: {
      id = R.id.iv_bar_left_img;
      ImageView ivBarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBarLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_bar_right_img;
      ImageView ivBarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBarRightImg == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById does not check the
      // view it starts from. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutBarRoot = (LinearLayout) rootView;

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutCommonTitleBarBinding((LinearLayout) rootView, ivBarLeftImg,
          ivBarRightImg, layoutBarRoot, tvBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
