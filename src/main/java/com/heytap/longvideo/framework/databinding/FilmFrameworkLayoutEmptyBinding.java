/*
 * Binds the film_framework_layout_empty layout: a LinearLayout root that must contain an
 * STPageStatusView with the id page_status. The inflate overloads create the layout detached,
 * optionally add it to a parent, and pass the new root to bind. bind checks for the one required
 * child and either builds the holder or throws with the resource name of the missing id.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;
import com.heytap.yoli.component.view.STPageStatusView;

public final class FilmFrameworkLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadContent;

  @NonNull
  public final STPageStatusView pageStatus;

  private FilmFrameworkLayoutEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadContent, @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.layoutLoadContent = layoutLoadContent;
    // layoutLoadContent refers to the same LinearLayout as the private root, so getRoot() and
    // layoutLoadContent are interchangeable.
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In the one-argument overload the parent is null, so the inflater has no parent to take
    // layout params from and nothing is attached.
    View root = inflater.inflate(R.layout.film_framework_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before page_status is checked.
      LinearLayout layoutLoadContent = (LinearLayout) rootView;

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutEmptyBinding((LinearLayout) rootView, layoutLoadContent,
          pageStatus);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
