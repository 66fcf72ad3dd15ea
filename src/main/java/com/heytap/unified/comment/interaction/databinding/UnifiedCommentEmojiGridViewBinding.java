/*
 * Binds a layout whose root is itself the GridView, so bind looks up no children and can never
 * fail on a missing id.
 */
package com.heytap.unified.comment.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentEmojiGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView emojiGridView;

  private UnifiedCommentEmojiGridViewBinding(@NonNull GridView rootView,
      @NonNull GridView emojiGridView) {
    this.rootView = rootView;
    this.emojiGridView = emojiGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559845, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentEmojiGridViewBinding bind(@NonNull View rootView) {
    // Checked at run time because the annotation does not enforce non-null; without this, a null
    // would pass the cast below, since casting null succeeds, and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and emojiGridView receive the same object; a root of any other type throws a
    // ClassCastException at this cast.
    GridView emojiGridView = (GridView) rootView;

    return new UnifiedCommentEmojiGridViewBinding((GridView) rootView, emojiGridView);
  }
}
