/*
 * Binds a footer layout that is inflated straight into a caller-supplied parent, which then serves
 * as the binding's root. After inflation, bind finds a refresh TextView and a RelativeLayout among
 * the parent's descendants. Unlike the other bindings here, it has no overload without a parent
 * and no cast of the root.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class YoliVideocomRecycleviewFooterBinding implements ViewBinding {
  /**
   * rootView is the parent passed to inflate or the view passed to bind, so it is kept as a plain
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RelativeLayout root;

  private YoliVideocomRecycleviewFooterBinding(@NonNull View rootView,
      @NonNull TextView refreshText, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.refreshText = refreshText;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomRecycleviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null,
    // so the footer views become part of parent.
    inflater.inflate(2131560260, parent);
    // bind searches parent itself, because the layout's views now live inside it. The binding's
    // root is the parent, not a newly created view.
    return bind(parent);
  }

  @NonNull
  public static YoliVideocomRecycleviewFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131364995;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The nested RelativeLayout is looked up like any other child. Its absence is reported
      // through id in the same way.
      id = 2131365096;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root as long as both children are found
      // under it.
      return new YoliVideocomRecycleviewFooterBinding(rootView, refreshText, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
