/*
 * Binds a LinearLayout-rooted layout with a single TextView, pickCancel. bind finds that one child
 * and throws with its resource name if it is absent. The root is cast to LinearLayout only once
 * the child exists.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPickMenuCancelBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickCancel;

  private VideoPickMenuCancelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pickCancel) {
    this.rootView = rootView;
    this.pickCancel = pickCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPickMenuCancelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPickMenuCancelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only shapes layout params. addView attaches the root
    // afterwards when requested, and that fails with a NullPointerException if parent is null.
    View root = inflater.inflate(2131559903, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPickMenuCancelBtnBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can reach the throw is the one set here.
    missingId: {
      id = 2131364673;
      TextView pickCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickCancel == null) {
        break missingId;
      }

      return new VideoPickMenuCancelBtnBinding((LinearLayout) rootView, pickCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
