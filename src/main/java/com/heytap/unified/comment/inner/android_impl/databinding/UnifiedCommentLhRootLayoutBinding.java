/*
 * Binds the top-level comment layout: a RelativeLayout root with ten child views looked up by id.
 * Nine of them are RelativeLayout containers, among them loading, empty, no-network, server-error,
 * disabled and offline containers; the tenth is a bottom padding view. bind resolves every child
 * in one pass and sets rootLayout to the root itself. inflate only builds the tree and calls bind.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentLhRootLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. rootLayout below refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainerLayout;

  /**
   * The only child typed as plain View, so bind needs no cast for it.
   */
  @NonNull
  public final View bottomPadding;

  @NonNull
  public final RelativeLayout commentDisableContainerLayout;

  @NonNull
  public final RelativeLayout commentListContainer;

  @NonNull
  public final RelativeLayout emptyTipContainerLayout;

  @NonNull
  public final RelativeLayout loadingTipContainerLayout;

  @NonNull
  public final RelativeLayout noNetTipContainerLayout;

  /**
   * Not a separate child: bind sets it to rootView cast to RelativeLayout, so rootLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout sdkOfflineContainerLayout;

  @NonNull
  public final RelativeLayout serverErrorContainerLayout;

  @NonNull
  public final RelativeLayout topContainerLayout;

  /**
   * Takes the root plus all eleven public references, in field order. bind calls it only after
   * every lookup has returned a non-null view.
   */
  private UnifiedCommentLhRootLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainerLayout, @NonNull View bottomPadding,
      @NonNull RelativeLayout commentDisableContainerLayout,
      @NonNull RelativeLayout commentListContainer,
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
  public static UnifiedCommentLhRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Whether the root is attached is decided by
    // attachToParent and done with parent.addView.
    View root = inflater.inflate(R.layout.unified_comment_lh_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhRootLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it is the first missing one, since
    // lookups stop at the first null.
    int id;
    missingId: {
      id = R.id.bottom_container_layout;
      // These casts throw ClassCastException if a found view is not a RelativeLayout, which
      // bypasses the missing-id message.
      RelativeLayout bottomContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      View bottomPadding = rootView.findViewById(id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.comment_disable_container_layout;
      RelativeLayout commentDisableContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (commentDisableContainerLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_container;
      RelativeLayout commentListContainer = (RelativeLayout) rootView.findViewById(id);
      if (commentListContainer == null) {
        break missingId;
      }

      id = R.id.empty_tip_container_layout;
      RelativeLayout emptyTipContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (emptyTipContainerLayout == null) {
        break missingId;
      }

      id = R.id.loading_tip_container_layout;
      RelativeLayout loadingTipContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (loadingTipContainerLayout == null) {
        break missingId;
      }

      id = R.id.no_net_tip_container_layout;
      RelativeLayout noNetTipContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (noNetTipContainerLayout == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so no null check or id assignment is needed. id
      // still holds no_net_tip_container_layout here but is overwritten before the next lookup.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sdk_offline_container_layout;
      RelativeLayout sdkOfflineContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (sdkOfflineContainerLayout == null) {
        break missingId;
      }

      id = R.id.server_error_container_layout;
      RelativeLayout serverErrorContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (serverErrorContainerLayout == null) {
        break missingId;
      }

      id = R.id.top_container_layout;
      RelativeLayout topContainerLayout = (RelativeLayout) rootView.findViewById(id);
      if (topContainerLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The root is cast again here; it is the
      // same object already held as rootLayout.
      return new UnifiedCommentLhRootLayoutBinding((RelativeLayout) rootView,
          bottomContainerLayout, bottomPadding, commentDisableContainerLayout,
          commentListContainer, emptyTipContainerLayout, loadingTipContainerLayout,
          noNetTipContainerLayout, rootLayout, sdkOfflineContainerLayout,
          serverErrorContainerLayout, topContainerLayout);
    }
    // Converts the numeric id to its resource name, so the NullPointerException says which child
    // is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
