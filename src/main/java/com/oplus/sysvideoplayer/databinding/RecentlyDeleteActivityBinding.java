/*
 * Binds the recently_delete_activity layout. getRoot returns the outer ConstraintLayout, held in
 * the private field constraintRoot, while the public field rootView is a separate child
 * FrameLayout with id root_view found by lookup. Callers that need the top of the tree must use
 * getRoot, not rootView.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class RecentlyDeleteActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout constraintRoot;

  @NonNull
  public final FrameLayout rootView;

  private RecentlyDeleteActivityBinding(@NonNull ConstraintLayout constraintRoot,
      @NonNull FrameLayout rootView) {
    this.constraintRoot = constraintRoot;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return constraintRoot;
  }

  @NonNull
  public static RecentlyDeleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyDeleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and returns the layout root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recently_delete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyDeleteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant has id root_view, the block is left with id still set to it, and the
      // exception names root_view.
      id = R.id.root_view;
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new RecentlyDeleteActivityBinding((ConstraintLayout) rootView, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
