/*
 * Binds the task center page item layout: a FrameLayout root containing an STPageStatusView and a
 * RecyclerView. inflate creates R.layout.fragment_task_center_page_item, optionally attaches it to
 * parent, and passes the root to bind. bind looks up page_status_view, then rv_task_center, and
 * throws with the resource name of the first one not found.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.component.view.STPageStatusView;

/**
 * An instance exists only after both child lookups have succeeded, so neither public field is ever
 * null.
 */
public final class FragmentTaskCenterPageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final RecyclerView rvTaskCenter;

  private FragmentTaskCenterPageItemBinding(@NonNull FrameLayout rootView,
      @NonNull STPageStatusView pageStatusView, @NonNull RecyclerView rvTaskCenter) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.rvTaskCenter = rvTaskCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the layout's own root is
    // returned.
    View root = inflater.inflate(R.layout.fragment_task_center_page_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterPageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If page_status_view is found but rv_task_center is not, id is left at R.id.rv_task_center
    // and the exception names it.
    missingId: {
      id = R.id.page_status_view;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.rv_task_center;
      RecyclerView rvTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskCenter == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentTaskCenterPageItemBinding((FrameLayout) rootView, pageStatusView,
          rvTaskCenter);
    }
    // Uses the id from the failing lookup to report its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
