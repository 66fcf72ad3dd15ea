/*
 * Binds a FrameLayout root with two children: a TextView button and an outer view. This lets
 * callers attach handling to each through typed fields. inflate creates the tree from a layout
 * resource, and bind resolves both children. If either is absent, bind throws with the resource
 * name of the first one missing.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.appcompat.R;

public final class FilmDanMuChildModeTipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View outView;

  private FilmDanMuChildModeTipDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View outView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.outView = outView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDanMuChildModeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDanMuChildModeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558937, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDanMuChildModeTipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This id comes from the R class of an imported library rather than a numeric literal. The
      // layout must therefore use that library's button id for the lookup to succeed.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131364588;
      // The same numeric id is used for outView in several bindings in this package, so each of
      // those layouts names its outer view the same way.
      View outView = ViewBindings.findChildViewById(rootView, id);
      if (outView == null) {
        break missingId;
      }

      return new FilmDanMuChildModeTipDialogBinding((FrameLayout) rootView, btnConfirm, outView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
