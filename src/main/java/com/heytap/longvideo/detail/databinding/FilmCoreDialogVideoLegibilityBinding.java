/*
 * Binds the video-clarity dialog layout: a LinearLayout root with a dismiss-touch area, an inner
 * LinearLayout, a RecyclerView of options and a background view. bind finds the four children by
 * id in order and reuses the root as llParentContent. The holder is built only when every child is
 * found; otherwise the first missing one is named in the exception.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCoreDialogVideoLegibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTouchDismissContent;

  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final LinearLayout lltRoot;

  @NonNull
  public final RecyclerView rvVideoLigibility;

  @NonNull
  public final View viewBg;

  private FilmCoreDialogVideoLegibilityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTouchDismissContent, @NonNull LinearLayout llParentContent,
      @NonNull LinearLayout lltRoot, @NonNull RecyclerView rvVideoLigibility,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.flTouchDismissContent = flTouchDismissContent;
    this.llParentContent = llParentContent;
    this.lltRoot = lltRoot;
    this.rvVideoLigibility = rvVideoLigibility;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreDialogVideoLegibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreDialogVideoLegibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.film_core_dialog_video_legibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreDialogVideoLegibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is fl_touch_dismiss_content, llt_root, rv_video_ligibility, view_bg. Each break
    // keeps id on the view that failed; for example, a missing llt_root skips the last two lookups
    // and is the one named.
    missingId: {
      id = R.id.fl_touch_dismiss_content;
      FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (flTouchDismissContent == null) {
        break missingId;
      }

      // llParentContent is the root itself, not a looked-up child, so it and getRoot return the
      // same LinearLayout; llt_root below is a separate child.
      LinearLayout llParentContent = (LinearLayout) rootView;

      id = R.id.llt_root;
      LinearLayout lltRoot = ViewBindings.findChildViewById(rootView, id);
      if (lltRoot == null) {
        break missingId;
      }

      id = R.id.rv_video_ligibility;
      RecyclerView rvVideoLigibility = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoLigibility == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Any View type is accepted here, so view_bg can be any kind of view in the layout.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast repeats the one made for llParentContent, so a wrong root type has already
      // failed there.
      return new FilmCoreDialogVideoLegibilityBinding((LinearLayout) rootView,
          flTouchDismissContent, llParentContent, lltRoot, rvVideoLigibility, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
