/*
 * Binds the inline comment input layout: a ConstraintLayout root holding an AppCompatEditText, a
 * View with id line_gap and a COUIButton. inflate delegates to bind, which fetches the three
 * children in order and throws with the first missing id's resource name, so the returned binding
 * has no null fields.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText commentEdittext;

  @NonNull
  public final View lineGap;

  @NonNull
  public final COUIButton sendTv;

  private YoliWidgetCommentInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText commentEdittext, @NonNull View lineGap, @NonNull COUIButton sendTv) {
    this.rootView = rootView;
    this.commentEdittext = commentEdittext;
    this.lineGap = lineGap;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the layout root itself; attaching, when asked,
    // happens after.
    View root = inflater.inflate(R.layout.yoli_widget_comment_input_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search so the throw below reports the view that stopped the chain,
    // for example a missing send_tv after two successful lookups.
    missingId: {
      id = R.id.comment_edittext;
      AppCompatEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = R.id.line_gap;
      View lineGap = ViewBindings.findChildViewById(rootView, id);
      if (lineGap == null) {
        break missingId;
      }

      id = R.id.send_tv;
      COUIButton sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new YoliWidgetCommentInputLayoutBinding((ConstraintLayout) rootView, commentEdittext,
          lineGap, sendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
