/*
 * Binds a title row whose LinearLayout root holds a divider line view and a title text view. bind
 * looks up the two children, then reuses the root itself as sysRecommendTitleLayout, so that field
 * and getRoot return one object. A missing child makes bind throw with that child's resource name.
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

import com.oplus.sysvideoplayer.R;

public final class SysLocalItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View sysRecommendListLine;

  @NonNull
  public final TextView sysRecommendListTitle;

  @NonNull
  public final LinearLayout sysRecommendTitleLayout;

  private SysLocalItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull View sysRecommendListLine, @NonNull TextView sysRecommendListTitle,
      @NonNull LinearLayout sysRecommendTitleLayout) {
    this.rootView = rootView;
    this.sysRecommendListLine = sysRecommendListLine;
    this.sysRecommendListTitle = sysRecommendListTitle;
    this.sysRecommendTitleLayout = sysRecommendTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysLocalItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysLocalItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. attachToParent then decides whether it is added to parent,
    // which must be non-null in that case.
    View root = inflater.inflate(R.layout.sys_local_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysLocalItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sys_recommend_list_line;
      View sysRecommendListLine = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListLine == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_title;
      TextView sysRecommendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListTitle == null) {
        break missingId;
      }

      // No lookup is done for the title layout: it is the root, and the child search in
      // ViewBindings does not include the root, so the cast supplies it.
      LinearLayout sysRecommendTitleLayout = (LinearLayout) rootView;

      return new SysLocalItemTitleBinding((LinearLayout) rootView, sysRecommendListLine,
          sysRecommendListTitle, sysRecommendTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
