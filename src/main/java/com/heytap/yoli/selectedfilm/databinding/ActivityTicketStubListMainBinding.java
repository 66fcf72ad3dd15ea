/*
 * Binds the ticket-stub list layout, a single FrameLayout root with no child views to find.
 * inflate hands the new tree to bind, which stores that root both in rootView_ for getRoot and in
 * the public rootView.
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

public final class ActivityTicketStubListMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  private ActivityTicketStubListMainBinding(@NonNull FrameLayout rootView_,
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
  public static ActivityTicketStubListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketStubListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching, when asked, is a separate addView that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ticket_stub_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketStubListMainBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unharmed and be stored, so it is rejected here with a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootView_ = (FrameLayout) rootView;

    return new ActivityTicketStubListMainBinding((FrameLayout) rootView, rootView_);
  }
}
