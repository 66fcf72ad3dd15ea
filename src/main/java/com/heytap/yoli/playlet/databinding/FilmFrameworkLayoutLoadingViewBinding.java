/*
 * Binds the film_framework_layout_loading_view layout, whose views are added straight into a
 * caller-supplied parent rather than under a root of their own. inflate places the layout into
 * that parent and then binds the parent, so getRoot returns the parent. bind requires the text,
 * the progress bar and the masking image to be found beneath whatever view it is given, and throws
 * NullPointerException naming the first one missing.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.playlet.ui.widget.ScaleImageView;

import java.util.Objects;

public final class FilmFrameworkLayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final YoliCircleProgressBar loadingView;

  @NonNull
  public final ScaleImageView masking;

  private FilmFrameworkLayoutLoadingViewBinding(@NonNull View rootView,
      @NonNull TextView loadingText, @NonNull YoliCircleProgressBar loadingView,
      @NonNull ScaleImageView masking) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.masking = masking;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here; a null parent throws NullPointerException with the message
    // "parent" before inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the result to a non-null root, so the
    // layout's views become children of parent and there is no separate root to keep.
    inflater.inflate(R.layout.film_framework_layout_loading_view, parent);
    // The parent, not the inflate result, is bound, which is why rootView is typed as a plain
    // View.
    return bind(parent);
  }

  @NonNull
  public static FilmFrameworkLayoutLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      YoliCircleProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.masking;
      ScaleImageView masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as the View it was given, so bind accepts any
      // container type.
      return new FilmFrameworkLayoutLoadingViewBinding(rootView, loadingText, loadingView, masking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
