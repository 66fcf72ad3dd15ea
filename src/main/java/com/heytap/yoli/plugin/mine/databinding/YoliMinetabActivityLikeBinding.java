/*
 * Binds the like tab activity layout. inflate builds the tree from
 * R.layout.yoli_minetab_activity_like, and bind looks up the loading, empty, list and refresh
 * views below the ConstraintLayout root. The like_header child is an included layout: bind finds
 * its root view by id and hands it to YoliVideocomMineHeaderBinding.bind, so likeHeader is a
 * nested binding rather than a view. The first missing id ends binding with a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabActivityLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout initialLoading;

  @NonNull
  public final TextView itemEmpty;

  /**
   * A nested binding built from the view with id like_header; the header's own children are
   * reached through it, not through fields here.
   */
  @NonNull
  public final YoliVideocomMineHeaderBinding likeHeader;

  @NonNull
  public final RecyclerView likeRecycler;

  @NonNull
  public final YoliCircleProgressBar refreshLoading;

  @NonNull
  public final TextView refreshText;

  private YoliMinetabActivityLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout initialLoading, @NonNull TextView itemEmpty,
      @NonNull YoliVideocomMineHeaderBinding likeHeader, @NonNull RecyclerView likeRecycler,
      @NonNull YoliCircleProgressBar refreshLoading, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.initialLoading = initialLoading;
    this.itemEmpty = itemEmpty;
    this.likeHeader = likeHeader;
    this.likeRecycler = likeRecycler;
    this.refreshLoading = refreshLoading;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.yoli_minetab_activity_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabActivityLikeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so only the first missing view in the order
    // initial_loading, item_empty, like_header, like_recycler, refresh_loading, refresh_text is
    // named.
    missingId: {
      id = R.id.initial_loading;
      LinearLayout initialLoading = ViewBindings.findChildViewById(rootView, id);
      if (initialLoading == null) {
        break missingId;
      }

      id = R.id.item_empty;
      TextView itemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (itemEmpty == null) {
        break missingId;
      }

      id = R.id.like_header;
      // Found as a plain View, because its concrete type is handled by the nested binding created
      // next.
      View likeHeader = ViewBindings.findChildViewById(rootView, id);
      if (likeHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // here, before like_recycler and the later ids are checked.
      YoliVideocomMineHeaderBinding binding_likeHeader = YoliVideocomMineHeaderBinding.bind(likeHeader);

      id = R.id.like_recycler;
      RecyclerView likeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (likeRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      YoliCircleProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.refresh_text;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. A root of
      // another type throws ClassCastException at this point.
      return new YoliMinetabActivityLikeBinding((ConstraintLayout) rootView, initialLoading,
          itemEmpty, binding_likeHeader, likeRecycler, refreshLoading, refreshText);
    }
    // Resolves the failed id to its resource name, such as one ending in id/refresh_text, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
