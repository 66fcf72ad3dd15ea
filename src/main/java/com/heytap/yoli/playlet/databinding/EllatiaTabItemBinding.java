/*
 * Binds ellatia_tab_item with a single lookup, so bind skips the labeled block the other bindings
 * use and throws straight from the null check.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

/**
 * Binding for ellatia_tab_item: a FrameLayout root holding one required TextView, tab_child.
 */
public final class EllatiaTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabChild;

  private EllatiaTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabChild) {
    this.rootView = rootView;
    this.tabChild = tabChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ellatia_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaTabItemBinding bind(@NonNull View rootView) {
    TextView tabChild = ViewBindings.findChildViewById(rootView, R.id.tab_child);
    if (tabChild == null) {
      // The id is named directly because there is only one lookup, and getResourceName turns it
      // into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(R.id.tab_child);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException only once tab_child has been found.
    return new EllatiaTabItemBinding((FrameLayout) rootView, tabChild);
  }
}
