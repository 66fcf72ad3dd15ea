/*
 * Binds a ConstraintLayout-rooted layout that must contain an ImageFilterView and an
 * AppCompatTextView: inflate builds the views detached and optionally attaches them, then bind
 * finds both children by id and hands them, with the root, to the private constructor.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmCoreMainTabTopChannelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivContent;

  @NonNull
  public final AppCompatTextView tvContent;

  private FilmCoreMainTabTopChannelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContent, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreMainTabTopChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreMainTabTopChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558928, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreMainTabTopChannelButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id still holding the id it searched for; lookups run in
    // order, so if both children are absent the image view's id is the one reported.
    missingId: {
      id = 2131363760;
      ImageFilterView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = 2131366482;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FilmCoreMainTabTopChannelButtonBinding((ConstraintLayout) rootView, ivContent,
          tvContent);
    }
    // The missing id is turned into its resource name for the message, so the exception names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
