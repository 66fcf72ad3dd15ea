/*
 * Wraps the view tree inflated from the local_video_list layout in one object whose public final
 * fields point at eight of its views, with the CoordinatorLayout root kept private behind getRoot.
 * Both inflate overloads end in bind, which looks each required view up by id in a fixed order and
 * fails on the first one that is absent. The empty_layout child is not kept as a plain view: it is
 * handed to OplusEmptyBottleBinding.bind, so that child's own views must also be present.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.list.COUIListView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.sysvideoplayer.R;

public final class LocalVideoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final OplusEmptyBottleBinding emptyLayout;

  /**
   * This is only valid while the stub is still in the tree. An inflated ViewStub removes itself
   * from its parent, so binding a root whose stub was already inflated fails on this id.
   */
  @NonNull
  public final ViewStub navigationToolViewStub;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final COUIToolbar videoListToolbar;

  @NonNull
  public final COUIListView videoListView;

  private LocalVideoListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout abl,
      @NonNull LinearLayout content, @NonNull View dividerLine,
      @NonNull OplusEmptyBottleBinding emptyLayout, @NonNull ViewStub navigationToolViewStub,
      @NonNull TextView toolbarTitle, @NonNull COUIToolbar videoListToolbar,
      @NonNull COUIListView videoListView) {
    this.rootView = rootView;
    this.abl = abl;
    this.content = content;
    this.dividerLine = dividerLine;
    this.emptyLayout = emptyLayout;
    this.navigationToolViewStub = navigationToolViewStub;
    this.toolbarTitle = toolbarTitle;
    this.videoListToolbar = videoListToolbar;
    this.videoListView = videoListView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds the layout params from
    // the parent but still returns the layout's own root, which bind needs; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.local_video_list, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first missing view. The block ends in a return, so the code after it runs only on a
    // break.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      // This id constant comes from a library R class rather than the app's own R, and the lookup
      // succeeds only if the layout's view carries that same id.
      id = androidx.transition.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.support.appcompat.R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind throws by itself if empty_img or emptybottle is missing under this child,
      // so the error can name one of those ids instead of empty_layout.
      OplusEmptyBottleBinding binding_emptyLayout = OplusEmptyBottleBinding.bind(emptyLayout);

      id = R.id.navigation_tool_view_stub;
      ViewStub navigationToolViewStub = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolViewStub == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.video_list_toolbar;
      COUIToolbar videoListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (videoListToolbar == null) {
        break missingId;
      }

      id = R.id.video_list_view;
      COUIListView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new LocalVideoListBinding((CoordinatorLayout) rootView, abl, content, dividerLine,
          binding_emptyLayout, navigationToolViewStub, toolbarTitle, videoListToolbar,
          videoListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
