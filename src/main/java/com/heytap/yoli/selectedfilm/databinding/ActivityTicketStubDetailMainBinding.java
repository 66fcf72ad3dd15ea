/*
 * Binds the ticket-stub detail layout, whose root is a FrameLayout with no children looked up.
 * bind casts the root and keeps it both in the private rootView_, returned by getRoot, and in the
 * public rootView, which are the same object.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.selectedfilm.R;

public final class ActivityTicketStubDetailMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private ActivityTicketStubDetailMainBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTicketStubDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketStubDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket_stub_detail_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketStubDetailMainBinding bind(@NonNull View rootView) {
    // Only a null root is checked; a root that is not a FrameLayout fails at the casts below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView_ = (FrameLayout) rootView;

    // The cast argument and the local are the same view, so their order in the call changes
    // nothing.
    return new ActivityTicketStubDetailMainBinding((FrameLayout) rootView, rootView_);
  }
}
