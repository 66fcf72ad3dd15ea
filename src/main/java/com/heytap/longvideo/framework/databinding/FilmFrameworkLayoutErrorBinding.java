/*
 * Binds the film_framework_layout_error layout, a LinearLayout root holding an STPageStatusView
 * with the id page_status. Each inflate path inflates the layout detached, adds it to the parent
 * only on request, and hands the new root to bind. bind verifies that the required child exists
 * and builds the holder, or else throws with the missing id's resource name.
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

public final class FilmFrameworkLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadContent;

  @NonNull
  public final STPageStatusView pageStatus;

  private FilmFrameworkLayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadContent, @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.layoutLoadContent = layoutLoadContent;
    // layoutLoadContent and rootView hold the same view, since bind supplies the cast root for
    // both.
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind starts its
    // search from the layout's own root. If it started from the parent, sibling views could
    // satisfy the lookup.
    View root = inflater.inflate(R.layout.film_framework_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up by id, because findChildViewById skips the starting view. It
      // must be a LinearLayout, or the cast throws before page_status is checked.
      LinearLayout layoutLoadContent = (LinearLayout) rootView;

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutErrorBinding((LinearLayout) rootView, layoutLoadContent,
          pageStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
