/*
 * Binds the retain dialog layout: a ConstraintLayout root with a page indicator, a close button,
 * two image views and a ViewPager. inflate builds the tree from the layout and passes it to bind.
 * bind resolves five required ids in a fixed order and constructs the object only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and assigned once in the private constructor.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.longvideo.detail.R;

public final class FilmRetainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIPageIndicator bannerIndicator;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBottomBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance holds five non-null children checked by bind.
   */
  private FilmRetainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIPageIndicator bannerIndicator, @NonNull ImageButton ibClose,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBottomBtn,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.ibClose = ibClose;
    this.ivBackground = ivBackground;
    this.ivBottomBtn = ivBottomBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmRetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmRetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching is done
    // by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.film_retain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmRetainDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from indicator to pager. For example, with ib_close and viewPager both absent,
      // the block breaks at ib_close, viewPager is never searched, and only ib_close is reported.
      id = R.id.banner_indicator;
      COUIPageIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_bottom_btn;
      ImageView ivBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBtn == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor means all five ids were found below the root.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs after the lookups, so a wrong root
      // type surfaces as ClassCastException, not as a missing-id error.
      return new FilmRetainDialogBinding((ConstraintLayout) rootView, bannerIndicator, ibClose,
          ivBackground, ivBottomBtn, viewPager);
    }
    // getResourceName converts the id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
