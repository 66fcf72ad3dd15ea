/*
 * Binds a layout with a FrameLayout root and one required TextView child, tabChild. Both inflate
 * overloads route through bind, which finds the child by id under the root and throws a
 * NullPointerException naming the id if it is absent. The root must be a FrameLayout or the cast
 * fails.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabChild;

  private FilmHomeTabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tabChild) {
    this.rootView = rootView;
    this.tabChild = tabChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and the root is added afterwards only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.film_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_child;
      TextView tabChild = ViewBindings.findChildViewById(rootView, id);
      if (tabChild == null) {
        break missingId;
      }

      return new FilmHomeTabItemBinding((FrameLayout) rootView, tabChild);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
