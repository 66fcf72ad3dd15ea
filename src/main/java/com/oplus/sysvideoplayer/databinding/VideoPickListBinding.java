/*
 * Binds a layout rooted at a CoordinatorLayout that holds an STPageStatusView and a
 * ReboundRecyclerView. bind looks up both children, throws naming the first missing one, and
 * otherwise passes them with the root to the constructor. rootLayout is the root itself, so it
 * equals getRoot().
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.oplus.localvideo.ui.ReboundRecyclerView;

public final class VideoPickListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final ReboundRecyclerView pickList;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private VideoPickListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull STPageStatusView pageStatus, @NonNull ReboundRecyclerView pickList,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
    this.pickList = pickList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131559902, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // pageStatus is looked up before pickList. If both are absent, pageStatus's ID is the one
    // named in the exception.
    missingId: {
      id = 2131364604;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = 2131364674;
      ReboundRecyclerView pickList = ViewBindings.findChildViewById(rootView, id);
      if (pickList == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before a wrong root type could throw ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new VideoPickListBinding((CoordinatorLayout) rootView, pageStatus, pickList,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
