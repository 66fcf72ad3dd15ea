/*
 * Binds the long comment root layout, a RelativeLayout whose children include eight RelativeLayout
 * containers, a SmartRefreshLayout list container and a plain padding view. inflate produces the
 * tree and hands it to bind, which looks up these ten children by ID in a fixed order and returns
 * a holder only when all ten are found. The root is held twice, as rootView and as rootLayout.
 * Callers reach each view through the public final fields, and the holder keeps no other state.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout {@code R.layout.film_detail_comment_lh_root_layout}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailCommentLhRootLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final RelativeLayout commentDisableContainerLayout;

  /**
   * Typed as SmartRefreshLayout, so the view under this ID must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout commentListContainer;

  @NonNull
  public final RelativeLayout emptyTipContainerLayout;

  @NonNull
  public final RelativeLayout loadingTipContainerLayout;

  @NonNull
  public final RelativeLayout noNetTipContainerLayout;

  /**
   * Same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout sdkOfflineContainerLayout;

  @NonNull
  public final RelativeLayout serverErrorContainerLayout;

  @NonNull
  public final RelativeLayout topContainerLayout;

  private FilmDetailCommentLhRootLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull View bottomPadding,
      @NonNull RelativeLayout commentDisableContainerLayout,
      @NonNull SmartRefreshLayout commentListContainer,
      @NonNull RelativeLayout emptyTipContainerLayout,
      @NonNull RelativeLayout loadingTipContainerLayout,
      @NonNull RelativeLayout noNetTipContainerLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout sdkOfflineContainerLayout,
      @NonNull RelativeLayout serverErrorContainerLayout,
      @NonNull RelativeLayout topContainerLayout) {
    this.rootView = rootView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.bottomPadding = bottomPadding;
    this.commentDisableContainerLayout = commentDisableContainerLayout;
    this.commentListContainer = commentListContainer;
    this.emptyTipContainerLayout = emptyTipContainerLayout;
    this.loadingTipContainerLayout = loadingTipContainerLayout;
    this.noNetTipContainerLayout = noNetTipContainerLayout;
    this.rootLayout = rootLayout;
    this.sdkOfflineContainerLayout = sdkOfflineContainerLayout;
    this.serverErrorContainerLayout = serverErrorContainerLayout;
    this.topContainerLayout = topContainerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCommentLhRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCommentLhRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, while a non-null parent still shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.film_detail_comment_lh_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCommentLhRootLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump with id still naming the missing
    // view, and the code after the block builds the exception from it.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one here. For example, if both bottom_padding and top_container_layout are missing, only
      // bottom_padding is reported.
      id = R.id.bottom_container_layout;
      RelativeLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.comment_disable_container_layout;
      RelativeLayout commentDisableContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDisableContainerLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_container;
      SmartRefreshLayout commentListContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentListContainer == null) {
        break missingId;
      }

      id = R.id.empty_tip_container_layout;
      RelativeLayout emptyTipContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipContainerLayout == null) {
        break missingId;
      }

      id = R.id.loading_tip_container_layout;
      RelativeLayout loadingTipContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTipContainerLayout == null) {
        break missingId;
      }

      id = R.id.no_net_tip_container_layout;
      RelativeLayout noNetTipContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noNetTipContainerLayout == null) {
        break missingId;
      }

      // The cast does not touch id. If the root is not a RelativeLayout, this throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sdk_offline_container_layout;
      RelativeLayout sdkOfflineContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sdkOfflineContainerLayout == null) {
        break missingId;
      }

      id = R.id.server_error_container_layout;
      RelativeLayout serverErrorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorContainerLayout == null) {
        break missingId;
      }

      id = R.id.top_container_layout;
      RelativeLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null; the root cast here yields the same object
      // stored in rootLayout.
      return new FilmDetailCommentLhRootLayoutBinding((RelativeLayout) rootView,
          bottomContainerLayout, bottomPadding, commentDisableContainerLayout, commentListContainer,
          emptyTipContainerLayout, loadingTipContainerLayout, noNetTipContainerLayout, rootLayout,
          sdkOfflineContainerLayout, serverErrorContainerLayout, topContainerLayout);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
