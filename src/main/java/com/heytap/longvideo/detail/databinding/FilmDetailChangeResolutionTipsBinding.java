/*
 * Gives typed access to the views of the change-resolution tips layout, either by inflating it or
 * by wrapping an existing view with bind, which looks up each required child by ID and builds the
 * holder. Both inflate overloads end in bind, so an instance either holds non-null references to
 * the root and its two text views or is never made.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * A view binding class for the layout {@code R.layout.film_detail_change_resolution_tips}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailChangeResolutionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView tipBtn;

  @NonNull
  public final TextView tipContent;

  private FilmDetailChangeResolutionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tip, @NonNull TextView tipBtn, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.tip = tip;
    this.tipBtn = tipBtn;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailChangeResolutionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailChangeResolutionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for it, but false keeps the
    // view unattached; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_change_resolution_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailChangeResolutionTipsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still set to the ID that was
    // not found. For example, if tip_btn is found but tip_content is not, the exception names
    // tip_content.
    missingId: {
      LinearLayout tip = (LinearLayout) rootView;

      id = R.id.tip_btn;
      TextView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      return new FilmDetailChangeResolutionTipsBinding((LinearLayout) rootView, tip, tipBtn,
          tipContent);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
