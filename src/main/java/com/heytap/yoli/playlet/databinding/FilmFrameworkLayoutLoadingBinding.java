/*
 * Binds the film_framework_layout_loading layout, a ConstraintLayout that holds a text label and a
 * YoliCircleProgressBar. inflate creates the layout detached, optionally attaches it, and passes
 * the root to bind. bind checks each required child and throws NullPointerException naming the
 * first absent id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.playlet.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root view; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.film_framework_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // layoutLoadContent is the root itself, not a child, so it and getRoot refer to one view.
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout layoutLoadContent = (ConstraintLayout) rootView;

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // This id is the camel-case loadingView, unlike the snake-case loading_text, and it must
      // match the layout entry exactly.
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
