/*
 * Binds a ConstraintLayout item whose one named descendant is an included footer. Instead of a
 * plain view, the footer is exposed as its own YoliVideocomRecycleviewFooterBinding. inflate loads
 * R.layout.yoli_minetab_item_like_recycler_footer and calls bind. bind finds the footer root by
 * like_recycler_footer, then hands it to the footer binding's bind for the footer's own views.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomRecycleviewFooterBinding;
import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemLikeRecyclerFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers reach the footer's views through this nested binding rather than through fields of
   * this class.
   */
  @NonNull
  public final YoliVideocomRecycleviewFooterBinding likeRecyclerFooter;

  private YoliMinetabItemLikeRecyclerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoliVideocomRecycleviewFooterBinding likeRecyclerFooter) {
    this.rootView = rootView;
    this.likeRecyclerFooter = likeRecyclerFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemLikeRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemLikeRecyclerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent set to true then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.yoli_minetab_item_like_recycler_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemLikeRecyclerFooterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.like_recycler_footer;
      // Held as a plain View; only the nested bind call below interprets its contents.
      View likeRecyclerFooter = ViewBindings.findChildViewById(rootView, id);
      if (likeRecyclerFooter == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate out of this method directly. They never pass
      // through the missing-id path below, whose message can only name like_recycler_footer.
      YoliVideocomRecycleviewFooterBinding binding_likeRecyclerFooter = YoliVideocomRecycleviewFooterBinding.bind(likeRecyclerFooter);

      // The outer root must be a ConstraintLayout for this cast; the footer's root type is not
      // checked here.
      return new YoliMinetabItemLikeRecyclerFooterBinding((ConstraintLayout) rootView,
          binding_likeRecyclerFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
