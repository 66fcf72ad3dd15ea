/*
 * Binds a LinearLayout item from R.layout.yoli_minetab_item_inner_history_more to three
 * descendants: a DrawableView with id iv_arrow, a ConstraintLayout with id more_layout and a
 * TextView with id tv_more. inflate and bind share one lookup path. bind resolves the ids in the
 * order arrow, layout, text and throws naming the first one missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemInnerHistoryMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableView ivArrow;

  /**
   * Lookups search all descendants, so iv_arrow and tv_more are found whether they sit inside this
   * layout or beside it. bind does not depend on that nesting.
   */
  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView tvMore;

  private YoliMinetabItemInnerHistoryMoreBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableView ivArrow, @NonNull ConstraintLayout moreLayout,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.moreLayout = moreLayout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null; when it is true, addView needs a real
    // parent.
    View root = inflater.inflate(R.layout.yoli_minetab_item_inner_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemInnerHistoryMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      DrawableView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.more_layout;
      // A view with id more_layout that is not a ConstraintLayout fails the cast on assignment
      // instead of reaching the missing-id path.
      ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root class throws here after all three lookups
      // succeed.
      return new YoliMinetabItemInnerHistoryMoreBinding((LinearLayout) rootView, ivArrow,
          moreLayout, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
