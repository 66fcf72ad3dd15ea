/*
 * Turns the layout yoli_mine_followdynamic_author_video_item into a typed holder for its
 * ConstraintLayout root and the one TextView child with id author_name. Both inflate overloads end
 * in bind. bind looks the child up, builds the holder through the private constructor, and throws
 * a NullPointerException naming the id when the child is absent.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineFollowdynamicAuthorVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  private YoliMineFollowdynamicAuthorVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorName) {
    this.rootView = rootView;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and attaching
    // is done by hand below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_mine_followdynamic_author_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineFollowdynamicAuthorVideoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new YoliMineFollowdynamicAuthorVideoItemBinding((ConstraintLayout) rootView,
          authorName);
    }
    // getResourceName turns the int id held when the break happened into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
