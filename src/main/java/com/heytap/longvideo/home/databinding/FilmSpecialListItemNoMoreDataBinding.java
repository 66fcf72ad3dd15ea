/*
 * Gives typed access to the film_special_list_item_no_more_data layout, whose whole content is a
 * single TextView used as the root. Both inflate methods inflate the layout and hand the root to
 * bind. bind rejects null, casts the root to TextView and stores it as both rootView and
 * noMoreDataTv.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.home.R;

public final class FilmSpecialListItemNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView noMoreDataTv;

  private FilmSpecialListItemNoMoreDataBinding(@NonNull TextView rootView,
      @NonNull TextView noMoreDataTv) {
    this.rootView = rootView;
    this.noMoreDataTv = noMoreDataTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItemNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching fits the root's layout params to parent. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.film_special_list_item_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItemNoMoreDataBinding bind(@NonNull View rootView) {
    // A null root is stopped here, because the cast below would otherwise accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // noMoreDataTv is the root itself. The cast throws ClassCastException if the layout root is
    // not a TextView.
    TextView noMoreDataTv = (TextView) rootView;

    return new FilmSpecialListItemNoMoreDataBinding((TextView) rootView, noMoreDataTv);
  }
}
