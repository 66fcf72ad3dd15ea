/*
 * Binds the yoli_mineactlib_item_auto_play layout, whose root view is itself the CheckedTextView,
 * so getRoot and autoPlayChoice return the same object. inflate builds the view and hands it to
 * bind, which null-checks and casts without any id lookup.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibItemAutoPlayBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView autoPlayChoice;

  private YoliMineactlibItemAutoPlayBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView autoPlayChoice) {
    this.rootView = rootView;
    this.autoPlayChoice = autoPlayChoice;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibItemAutoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibItemAutoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_mineactlib_item_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibItemAutoPlayBinding bind(@NonNull View rootView) {
    // A cast of null would not fail, so this check is what keeps both @NonNull fields from holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done: the root is the choice view. rootView must be a CheckedTextView, or the
    // cast throws ClassCastException.
    CheckedTextView autoPlayChoice = (CheckedTextView) rootView;

    return new YoliMineactlibItemAutoPlayBinding((CheckedTextView) rootView, autoPlayChoice);
  }
}
