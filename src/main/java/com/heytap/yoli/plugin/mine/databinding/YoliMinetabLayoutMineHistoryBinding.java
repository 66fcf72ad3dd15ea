/*
 * Wraps the yoli_minetab_layout_mine_history layout. inflate builds the view tree from that
 * resource and hands its root to bind. bind finds the icon, container, recycler and title text by
 * id and stores them, with the root, in final fields. It throws a NullPointerException naming the
 * first child it cannot find. It also casts the root to FrameLayout, so the layout's top element
 * must be a FrameLayout. Callers read the public fields directly after either entry point returns.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.view.SupportMoreNearRecyclerView;

public final class YoliMinetabLayoutMineHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView jumpMoreIcon;

  @NonNull
  public final ConstraintLayout mineHistoryContainer;

  @NonNull
  public final SupportMoreNearRecyclerView mineHistoryRecycler;

  /**
   * Same object as rootView and as the result of getRoot; bind sets it by casting the root rather
   * than by an id lookup.
   */
  @NonNull
  public final FrameLayout mineHistoryRoot;

  @NonNull
  public final TextView mineWatchHistory;

  private YoliMinetabLayoutMineHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView jumpMoreIcon, @NonNull ConstraintLayout mineHistoryContainer,
      @NonNull SupportMoreNearRecyclerView mineHistoryRecycler, @NonNull FrameLayout mineHistoryRoot,
      @NonNull TextView mineWatchHistory) {
    this.rootView = rootView;
    this.jumpMoreIcon = jumpMoreIcon;
    this.mineHistoryContainer = mineHistoryContainer;
    this.mineHistoryRecycler = mineHistoryRecycler;
    this.mineHistoryRoot = mineHistoryRoot;
    this.mineWatchHistory = mineWatchHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutMineHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutMineHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false here and done by hand below. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.yoli_minetab_layout_mine_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutMineHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // The lookup order is icon, container, recycler, then title; if several are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.jump_more_icon;
      ImageView jumpMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (jumpMoreIcon == null) {
        break missingId;
      }

      id = R.id.mine_history_container;
      ConstraintLayout mineHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryContainer == null) {
        break missingId;
      }

      id = R.id.mine_history_recycler;
      SupportMoreNearRecyclerView mineHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mineHistoryRecycler == null) {
        break missingId;
      }

      // The root is cast without any lookup; a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout mineHistoryRoot = (FrameLayout) rootView;

      id = R.id.mine_watch_history;
      TextView mineWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (mineWatchHistory == null) {
        break missingId;
      }

      return new YoliMinetabLayoutMineHistoryBinding((FrameLayout) rootView, jumpMoreIcon,
          mineHistoryContainer, mineHistoryRecycler, mineHistoryRoot, mineWatchHistory);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
