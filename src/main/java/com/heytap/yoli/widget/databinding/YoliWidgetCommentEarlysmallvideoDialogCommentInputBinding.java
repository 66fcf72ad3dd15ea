/*
 * Binds the comment input layout to typed fields: a FrameLayout root holding an edit field, a send
 * text view, emoji and quick-comment lists, a divider and a placeholder image. inflate inflates
 * the layout resource and passes the root to bind. bind looks up each child in order and builds
 * the binding once all are found, throwing with the first missing view's resource name otherwise.
 * The parent field is not looked up at all: it is the root view itself, so rootView and parent
 * refer to the same object.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.appcompat.R;

public final class YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatEditText commentEdittext;

  @NonNull
  public final RecyclerView emojiRecyclerView;

  @NonNull
  public final RecyclerView fastCommentRecyclerView;

  @NonNull
  public final View lineGap;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ImageView placeholder;

  @NonNull
  public final AppCompatTextView sendTv;

  private YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout body, @NonNull AppCompatEditText commentEdittext,
      @NonNull RecyclerView emojiRecyclerView, @NonNull RecyclerView fastCommentRecyclerView,
      @NonNull View lineGap, @NonNull FrameLayout parent, @NonNull ImageView placeholder,
      @NonNull AppCompatTextView sendTv) {
    this.rootView = rootView;
    this.body = body;
    this.commentEdittext = commentEdittext;
    this.emojiRecyclerView = emojiRecyclerView;
    this.fastCommentRecyclerView = fastCommentRecyclerView;
    this.lineGap = lineGap;
    this.parent = parent;
    this.placeholder = placeholder;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root. The addView below
    // attaches it when asked.
    View root = inflater.inflate(2131560373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported support-library R class rather than a numeric constant, so
      // the layout's body view must carry that library id.
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362556;
      AppCompatEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = 2131363073;
      RecyclerView emojiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emojiRecyclerView == null) {
        break missingId;
      }

      id = 2131363152;
      RecyclerView fastCommentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastCommentRecyclerView == null) {
        break missingId;
      }

      id = 2131364088;
      View lineGap = ViewBindings.findChildViewById(rootView, id);
      if (lineGap == null) {
        break missingId;
      }

      // findChildViewById only searches children, so the root is cast directly. This step cannot
      // hit the missing-id path; it can only fail with ClassCastException.
      FrameLayout parent = (FrameLayout) rootView;

      id = 2131364678;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131365292;
      AppCompatTextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // The root is cast a second time here, once for rootView and once for parent above.
      return new YoliWidgetCommentEarlysmallvideoDialogCommentInputBinding((FrameLayout) rootView,
          body, commentEdittext, emojiRecyclerView, fastCommentRecyclerView, lineGap, parent,
          placeholder, sendTv);
    }
    // id still holds the last id tried, which is the missing one, because every id is assigned
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
