/*
 * Binds a small tab index item whose FrameLayout root wraps one TextView that shows the tab's
 * label. inflate creates the view from a fixed layout id and passes it to bind. bind checks that
 * the single child exists and wraps the root and child together.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailTabPageIndexItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabPageIndexChild;

  private FilmDetailTabPageIndexItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabPageIndexChild) {
    this.rootView = rootView;
    this.tabPageIndexChild = tabPageIndexChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailTabPageIndexItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always reports the text view's id in the exception.
    missingId: {
      id = 2131365632;
      TextView tabPageIndexChild = ViewBindings.findChildViewById(rootView, id);
      if (tabPageIndexChild == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so any other root type throws
      // ClassCastException.
      return new FilmDetailTabPageIndexItemBinding((FrameLayout) rootView, tabPageIndexChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilmDetailTabPageIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for callers such as list adapters that add the
    // view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailTabPageIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view to parent on its own. Adding it to parent is left to the
    // explicit branch below.
    View root = inflater.inflate(2131559041, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
