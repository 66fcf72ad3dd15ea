/*
 * Holds typed references to the view_expand_tv_layout views: a LinearLayout root with a
 * ScrollView, a RelativeLayout, a tail LinearLayout, and head, tail and toggle TextViews. inflate
 * creates the layout and passes it to bind. bind resolves the six ids one after another and builds
 * the binding only when all six are present. Every field is final, so the set of views is fixed
 * once bind returns.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class ViewExpandTvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView expandSv;

  @NonNull
  public final RelativeLayout expandTvRootRl;

  @NonNull
  public final LinearLayout layoutTail;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTail;

  @NonNull
  public final TextView tvToggle;

  private ViewExpandTvLayoutBinding(@NonNull LinearLayout rootView, @NonNull ScrollView expandSv,
      @NonNull RelativeLayout expandTvRootRl, @NonNull LinearLayout layoutTail,
      @NonNull TextView tvHead, @NonNull TextView tvTail, @NonNull TextView tvToggle) {
    this.rootView = rootView;
    this.expandSv = expandSv;
    this.expandTvRootRl = expandTvRootRl;
    this.layoutTail = layoutTail;
    this.tvHead = tvHead;
    this.tvTail = tvTail;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only contributes layout params unless attachToParent
    // is true, and then the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expand_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandTvLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, and each one sets id before searching, so the message
      // after the block names the view that failed.
      id = R.id.expand_sv;
      // The generic return type lets each lookup assign straight to the expected widget type, so a
      // view of another class under this id fails with a ClassCastException here.
      ScrollView expandSv = ViewBindings.findChildViewById(rootView, id);
      if (expandSv == null) {
        break missingId;
      }

      id = R.id.expand_tv_root_rl;
      RelativeLayout expandTvRootRl = ViewBindings.findChildViewById(rootView, id);
      if (expandTvRootRl == null) {
        break missingId;
      }

      id = R.id.layout_tail;
      LinearLayout layoutTail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTail == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_tail;
      TextView tvTail = ViewBindings.findChildViewById(rootView, id);
      if (tvTail == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      return new ViewExpandTvLayoutBinding((LinearLayout) rootView, expandSv, expandTvRootRl,
          layoutTail, tvHead, tvTail, tvToggle);
    }
    // Reached only through a break, when id holds the first id whose view was not found; for
    // example, it holds tv_tail when the first three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
