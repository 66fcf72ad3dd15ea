/*
 * Binds a layout that has a TextView, a refresh container and a RecyclerView, giving callers a
 * typed field for each. inflate creates the tree from a layout resource and delegates to bind.
 * bind resolves the children in a fixed order and throws on the first one that is missing.
 * rootView and llParentContent both hold the same root object, so either one can be used to reach
 * the root.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmCoreVarietyShowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llParentContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView varietyShowRecy;

  @NonNull
  public final TextView videoVarietyShowTitle;

  private FilmCoreVarietyShowDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ConstraintLayout llParentContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView varietyShowRecy,
      @NonNull TextView videoVarietyShowTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llParentContent = llParentContent;
    this.refreshLayout = refreshLayout;
    this.varietyShowRecy = varietyShowRecy;
    this.videoVarietyShowTitle = videoVarietyShowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreVarietyShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreVarietyShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558936, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreVarietyShowDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of lookups decides which id gets reported. If llContent is present but
      // refreshLayout is absent, the message names the refresh container's id, and the list and
      // the title are never searched.
      id = 2131364125;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself is cast here instead of being looked up, so no id check applies. The only
      // possible failure is a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llParentContent = (ConstraintLayout) rootView;

      id = 2131364988;
      // The declared type is enforced only when findChildViewById's generic result is assigned
      // here. A view with this id but of another type fails with ClassCastException at this line,
      // not with the missing-view message.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131366882;
      RecyclerView varietyShowRecy = ViewBindings.findChildViewById(rootView, id);
      if (varietyShowRecy == null) {
        break missingId;
      }

      id = 2131366943;
      TextView videoVarietyShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoVarietyShowTitle == null) {
        break missingId;
      }

      return new FilmCoreVarietyShowDialogBinding((ConstraintLayout) rootView, llContent,
          llParentContent, refreshLayout, varietyShowRecy, videoVarietyShowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
