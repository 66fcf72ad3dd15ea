/*
 * Binds the no-interest item layout. inflate builds it, and bind takes the RelativeLayout root as
 * the clickable layout, then looks up the arrow DrawableView and the name TextView beneath it. The
 * first missing child ends binding with a NullPointerException naming its id. The root is cast
 * rather than looked up, so it cannot fail that way.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitNoInterestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root; no separate child is looked up for it.
   */
  @NonNull
  public final RelativeLayout commonItemClickableLayout;

  @NonNull
  public final DrawableView ivStablesuitArrow;

  @NonNull
  public final TextView tvName;

  private YoliStablesuitNoInterestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonItemClickableLayout,
      @NonNull DrawableView ivStablesuitArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.commonItemClickableLayout = commonItemClickableLayout;
    this.ivStablesuitArrow = ivStablesuitArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitNoInterestItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitNoInterestItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets its own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_no_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitNoInterestItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Because the root doubles as the clickable layout, this cast throws ClassCastException for
      // a non-RelativeLayout root before any lookup runs.
      RelativeLayout commonItemClickableLayout = (RelativeLayout) rootView;

      // The arrow is looked up before the name. If both are missing, only iv_stablesuit_arrow is
      // reported.
      id = R.id.iv_stablesuit_arrow;
      DrawableView ivStablesuitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStablesuitArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new YoliStablesuitNoInterestItemBinding((RelativeLayout) rootView,
          commonItemClickableLayout, ivStablesuitArrow, tvName);
    }
    // The id left set by the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
