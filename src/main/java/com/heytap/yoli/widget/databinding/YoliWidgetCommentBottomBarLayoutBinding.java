/*
 * Exposes the views of the bottom bar layout resource, whose root is a LinearLayout. inflate
 * builds the tree and passes the root to bind, which finds the text, input container and avatar
 * views by id and throws naming the first absent one. The field root is the root view itself, so
 * it and getRoot() return the same LinearLayout.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fakeEditText;

  @NonNull
  public final RelativeLayout rlInputText;

  /**
   * Same object as rootView; bind assigns both from the one view it was given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DrawableView userAvatar;

  private YoliWidgetCommentBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fakeEditText, @NonNull RelativeLayout rlInputText,
      @NonNull LinearLayout root, @NonNull DrawableView userAvatar) {
    this.rootView = rootView;
    this.fakeEditText = fakeEditText;
    this.rlInputText = rlInputText;
    this.root = root;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. addView below attaches, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.yoli_widget_comment_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentBottomBarLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fake_edit_text;
      TextView fakeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fakeEditText == null) {
        break missingId;
      }

      id = R.id.rl_input_text;
      RelativeLayout rlInputText = ViewBindings.findChildViewById(rootView, id);
      if (rlInputText == null) {
        break missingId;
      }

      // Cast after two lookups: a missing fake_edit_text or rl_input_text is reported first. A
      // root that is not a LinearLayout then fails with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.user_avatar;
      DrawableView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new YoliWidgetCommentBottomBarLayoutBinding((LinearLayout) rootView, fakeEditText,
          rlInputText, root, userAvatar);
    }
    // Example: if user_avatar alone is absent, the first two lookups pass and the message names
    // user_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
