/*
 * Binds the live_detail_dialog_video_legibility layout: a LinearLayout root, also exposed as
 * llParentContent, plus a FrameLayout and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind resolves the two children by ID and throws NullPointerException naming the first one
 * not found.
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

public final class LiveDetailDialogVideoLegibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTouchDismissContent;

  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final RecyclerView rvVideoLigibility;

  private LiveDetailDialogVideoLegibilityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTouchDismissContent, @NonNull LinearLayout llParentContent,
      @NonNull RecyclerView rvVideoLigibility) {
    this.rootView = rootView;
    this.flTouchDismissContent = flTouchDismissContent;
    this.llParentContent = llParentContent;
    this.rvVideoLigibility = rvVideoLigibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailDialogVideoLegibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailDialogVideoLegibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout params. Attaching happens separately so that
    // the inflated root is what gets bound, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_detail_dialog_video_legibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailDialogVideoLegibilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_touch_dismiss_content;
      FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (flTouchDismissContent == null) {
        break missingId;
      }

      // No lookup happens here: llParentContent is the root cast to LinearLayout. It is the same
      // object getRoot returns and cannot be missing.
      LinearLayout llParentContent = (LinearLayout) rootView;

      id = R.id.rv_video_ligibility;
      // findChildViewById searches the root's descendants, so the RecyclerView may sit at any
      // depth. If two views share the ID, the first match found wins.
      RecyclerView rvVideoLigibility = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoLigibility == null) {
        break missingId;
      }

      return new LiveDetailDialogVideoLegibilityBinding((LinearLayout) rootView,
          flTouchDismissContent, llParentContent, rvVideoLigibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
