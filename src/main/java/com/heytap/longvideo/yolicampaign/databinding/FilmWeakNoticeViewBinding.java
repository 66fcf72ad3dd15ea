/*
 * Binds the weak notice views by inflating them directly into a caller-supplied parent, which then
 * serves as the binding's root. There is no inflate without a parent. The two-argument inflate
 * attaches the layout to parent, and bind then searches parent for the root_layout frame, the
 * close ImageView and the DrawableView image. It throws on the first of these that is missing.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * getRoot returns a plain View because the root is the view given to bind, which after inflate is
 * the caller's parent rather than a view from the layout.
 */
public final class FilmWeakNoticeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView weakNoticeClose;

  @NonNull
  public final DrawableView weakNoticeImg;

  private FilmWeakNoticeViewBinding(@NonNull View rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView weakNoticeClose, @NonNull DrawableView weakNoticeImg) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.weakNoticeClose = weakNoticeClose;
    this.weakNoticeImg = weakNoticeImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmWeakNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views to parent and returns
    // parent, so the result is not kept and parent itself is bound.
    inflater.inflate(R.layout.film_weak_notice_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FilmWeakNoticeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run under rootView, which after inflate is the parent. For example, if root_layout
      // is present but weak_notice_close is not, the message names weak_notice_close and
      // weak_notice_img is not searched.
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.weak_notice_close;
      ImageView weakNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (weakNoticeClose == null) {
        break missingId;
      }

      id = R.id.weak_notice_img;
      DrawableView weakNoticeImg = ViewBindings.findChildViewById(rootView, id);
      if (weakNoticeImg == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as root.
      return new FilmWeakNoticeViewBinding(rootView, rootLayout, weakNoticeClose, weakNoticeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
