/*
 * Binds a bottom-dialog layout with a divider, two image views and three text views, all held as
 * non-null fields beside the ConstraintLayout root. inflate builds the layout and passes the new
 * root to bind, which can also be called on a tree the caller already has. bind checks the
 * children in a fixed order and throws for the first one absent. One child id belongs to another
 * module's R class, so that module's resources and this layout have to agree on that id.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDialogDetailFeedBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The two image views come before the three text views in lookup order, so an image view's
   * absence is reported ahead of a text view's.
   */
  @NonNull
  public final ScaleSimpleDraweeView dvActionCollection;

  @NonNull
  public final ScaleSimpleDraweeView dvActionUnlike;

  @NonNull
  public final AppCompatTextView tvActionCancel;

  @NonNull
  public final AppCompatTextView tvActionCollection;

  @NonNull
  public final AppCompatTextView tvActionUnlike;

  private YoliVideodetailfeedDialogDetailFeedBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull ScaleSimpleDraweeView dvActionCollection,
      @NonNull ScaleSimpleDraweeView dvActionUnlike, @NonNull AppCompatTextView tvActionCancel,
      @NonNull AppCompatTextView tvActionCollection, @NonNull AppCompatTextView tvActionUnlike) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.dvActionCollection = dvActionCollection;
    this.dvActionUnlike = dvActionUnlike;
    this.tvActionCancel = tvActionCancel;
    this.tvActionCollection = tvActionCollection;
    this.tvActionUnlike = tvActionUnlike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDialogDetailFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDialogDetailFeedBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the branch below,
    // which dereferences parent and so needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_dialog_detail_feed_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDialogDetailFeedBottomBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // This id comes from a different R class than every other lookup in this method. The layout
      // must tag the divider with that module's id, or the lookup misses and the error names that
      // module's entry.
      id = com.support.appcompat.R.id.divider_line;
      // A null result here is the first check, so a tree lacking every child reports the divider's
      // id.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.dv_action_collection;
      ScaleSimpleDraweeView dvActionCollection = ViewBindings.findChildViewById(rootView, id);
      if (dvActionCollection == null) {
        break missingId;
      }

      id = R.id.dv_action_unlike;
      ScaleSimpleDraweeView dvActionUnlike = ViewBindings.findChildViewById(rootView, id);
      if (dvActionUnlike == null) {
        break missingId;
      }

      id = R.id.tv_action_cancel;
      AppCompatTextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_action_collection;
      AppCompatTextView tvActionCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCollection == null) {
        break missingId;
      }

      id = R.id.tv_action_unlike;
      AppCompatTextView tvActionUnlike = ViewBindings.findChildViewById(rootView, id);
      if (tvActionUnlike == null) {
        break missingId;
      }

      // The root cast follows all six lookups, so a non-ConstraintLayout root gets past every
      // child check and only then throws ClassCastException.
      return new YoliVideodetailfeedDialogDetailFeedBottomBinding((ConstraintLayout) rootView, dividerLine,
          dvActionCollection, dvActionUnlike, tvActionCancel, tvActionCollection, tvActionUnlike);
    }
    // Example: if the divider and both image views exist but tv_action_cancel does not, id holds
    // R.id.tv_action_cancel and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
