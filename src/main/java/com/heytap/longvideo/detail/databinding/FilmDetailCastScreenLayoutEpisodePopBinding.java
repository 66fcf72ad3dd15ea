/*
 * Holds typed references to the views of one inflated popup layout: a ConstraintLayout root with a
 * close image, an inner ConstraintLayout, a SmartRefreshLayout, a RecyclerView, two TextViews and
 * a plain top View. Both inflate overloads end in bind, and a caller can also hand an already
 * inflated root to bind directly. bind looks up each child by id in a fixed order and throws at
 * the first one it cannot find, so every field of a returned instance is non-null.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmDetailCastScreenLayoutEpisodePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopClose;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPositive;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final View viewTop;

  private FilmDetailCastScreenLayoutEpisodePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopClose, @NonNull ConstraintLayout layoutRoot,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPositive,
      @NonNull TextView tvMsg, @NonNull TextView tvPositive, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivPopClose = ivPopClose;
    this.layoutRoot = layoutRoot;
    this.refreshLayout = refreshLayout;
    this.rvPositive = rvPositive;
    this.tvMsg = tvMsg;
    this.tvPositive = tvPositive;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastScreenLayoutEpisodePopBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastScreenLayoutEpisodePopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, which bind needs; a supplied parent still provides layout params.
    View root = inflater.inflate(2131558947, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastScreenLayoutEpisodePopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so any break leaves id holding the first view
    // that was not found, and the code after the block reports that id.
    missingId: {
      id = 2131363836;
      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = 2131364034;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = 2131364988;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131365136;
      RecyclerView rvPositive = ViewBindings.findChildViewById(rootView, id);
      if (rvPositive == null) {
        break missingId;
      }

      id = 2131366616;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = 2131366645;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = 2131366984;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FilmDetailCastScreenLayoutEpisodePopBinding((ConstraintLayout) rootView,
          ivPopClose, layoutRoot, refreshLayout, rvPositive, tvMsg, tvPositive, viewTop);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
