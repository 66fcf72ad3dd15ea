/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up and bind
 * only casts the root. rootView and updateTag end up as the same object. A root that is not a
 * TextView fails with a ClassCastException.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView updateTag;

  private FilmHomeTagBinding(@NonNull TextView rootView, @NonNull TextView updateTag) {
    this.rootView = rootView;
    this.updateTag = updateTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeTagBinding bind(@NonNull View rootView) {
    // This bind does no id lookup, so a null root is rejected explicitly with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView updateTag = (TextView) rootView;

    return new FilmHomeTagBinding((TextView) rootView, updateTag);
  }
}
