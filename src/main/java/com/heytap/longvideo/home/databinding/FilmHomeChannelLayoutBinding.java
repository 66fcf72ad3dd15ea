/*
 * Binds the FrameLayout-rooted channel layout, which must hold eleven child views: a custom
 * RecyclerView, a SmartRefreshLayout with its FrameLayout and message TextView, a guide
 * ConstraintLayout, two Lottie animation views, a divider, a main LinearLayout, a Space and a tips
 * TextView. inflate builds the tree detached and optionally adds it to the parent; bind resolves
 * every child by id and throws on the first one absent.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.component.view.CallbackFirstLayoutRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.support.appcompat.R;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after all eleven lookups have returned a view.
 */
public final class FilmHomeChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CallbackFirstLayoutRecyclerView channelRecycleView;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LottieAnimationView lavDrop;

  @NonNull
  public final LottieAnimationView lavTwoGuide;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout refreshLayoutPa;

  @NonNull
  public final TextView refreshMsg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvSecondTips;

  private FilmHomeChannelLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CallbackFirstLayoutRecyclerView channelRecycleView,
      @NonNull ConstraintLayout clGuide, @NonNull View dividerLine,
      @NonNull LottieAnimationView lavDrop, @NonNull LottieAnimationView lavTwoGuide,
      @NonNull LinearLayout mainView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout refreshLayoutPa, @NonNull TextView refreshMsg, @NonNull Space space,
      @NonNull TextView tvSecondTips) {
    this.rootView = rootView;
    this.channelRecycleView = channelRecycleView;
    this.clGuide = clGuide;
    this.dividerLine = dividerLine;
    this.lavDrop = lavDrop;
    this.lavTwoGuide = lavTwoGuide;
    this.mainView = mainView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutPa = refreshLayoutPa;
    this.refreshMsg = refreshMsg;
    this.space = space;
    this.tvSecondTips = tvSecondTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while returning the root itself, which bind requires.
    View root = inflater.inflate(2131559064, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeChannelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, each assigning id before searching, so the exception reports the
    // first absent child; for example, if only space and tvSecondTips are absent, space's id is
    // the one reported.
    missingId: {
      id = 2131362458;
      // findChildViewById returns the found view typed as the assignment target, so a view of a
      // different class under this id fails with ClassCastException here.
      CallbackFirstLayoutRecyclerView channelRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecycleView == null) {
        break missingId;
      }

      id = 2131362495;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      // Unlike the other children, this id comes from the support library's R class rather than a
      // literal, so the divider must carry that library's id in the layout.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131363978;
      LottieAnimationView lavDrop = ViewBindings.findChildViewById(rootView, id);
      if (lavDrop == null) {
        break missingId;
      }

      id = 2131363979;
      LottieAnimationView lavTwoGuide = ViewBindings.findChildViewById(rootView, id);
      if (lavTwoGuide == null) {
        break missingId;
      }

      id = 2131364243;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = 2131364988;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364989;
      FrameLayout refreshLayoutPa = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutPa == null) {
        break missingId;
      }

      id = 2131364994;
      TextView refreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshMsg == null) {
        break missingId;
      }

      id = 2131365423;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = 2131366690;
      TextView tvSecondTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTips == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported even
      // when the root is not a FrameLayout.
      return new FilmHomeChannelLayoutBinding((FrameLayout) rootView, channelRecycleView, clGuide,
          dividerLine, lavDrop, lavTwoGuide, mainView, refreshLayout, refreshLayoutPa, refreshMsg,
          space, tvSecondTips);
    }
    // getResourceName gives the package:type/entry form of the id, which the exception message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
