/*
 * Binds the film_framework_layout_loading layout, whose ConstraintLayout root holds a TextView
 * loadingText and a YoliCircleProgressBar loadingView. The inflate overloads inflate the layout
 * detached, add it to a parent on request, and call bind with the new root. bind casts the root,
 * resolves the two children in order, and either builds the holder or throws with the first
 * missing id's resource name.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

public final class FilmFrameworkLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLoadContent;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final YoliCircleProgressBar loadingView;

  private FilmFrameworkLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLoadContent, @NonNull TextView loadingText,
      @NonNull YoliCircleProgressBar loadingView) {
    this.rootView = rootView;
    // layoutLoadContent is the root itself, so it and getRoot() return the same ConstraintLayout.
    this.layoutLoadContent = layoutLoadContent;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view as the layout's root, which is
    // what bind must search from.
    View root = inflater.inflate(R.layout.film_framework_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist.
      ConstraintLayout layoutLoadContent = (ConstraintLayout) rootView;

      // loadingText is looked up before loadingView. If both are absent, the exception names
      // loadingText.
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      YoliCircleProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FilmFrameworkLayoutLoadingBinding((ConstraintLayout) rootView, layoutLoadContent,
          loadingText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
