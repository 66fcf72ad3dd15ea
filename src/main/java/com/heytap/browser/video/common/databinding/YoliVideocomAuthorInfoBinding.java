/*
 * Binds the author avatar, name text and avatar background view of the author info layout on a
 * ConstraintLayout root. inflate creates the layout and bind looks up the three children by id,
 * returning a populated binding or throwing a NullPointerException that names the first missing
 * id.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;

public final class YoliVideocomAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView authorHead;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView headBgView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private YoliVideocomAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView authorHead, @NonNull AppCompatTextView authorName,
      @NonNull AppCompatImageView headBgView) {
    this.rootView = rootView;
    this.authorHead = authorHead;
    this.authorName = authorName;
    this.headBgView = headBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root, not the parent, is what bind receives; addView below attaches
    // it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_author_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomAuthorInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run author_head, author_name, head_bg_view; the first null breaks out with id
    // pointing at it.
    missingId: {
      id = R.id.author_head;
      DrawableView authorHead = ViewBindings.findChildViewById(rootView, id);
      if (authorHead == null) {
        break missingId;
      }

      id = R.id.author_name;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.head_bg_view;
      AppCompatImageView headBgView = ViewBindings.findChildViewById(rootView, id);
      if (headBgView == null) {
        break missingId;
      }

      return new YoliVideocomAuthorInfoBinding((ConstraintLayout) rootView, authorHead, authorName,
          headBgView);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
