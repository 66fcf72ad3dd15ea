/*
 * Gives typed access to the film_special_list_item_title_text layout: a LinearLayout root, exposed
 * as titleLayout, and one TextView child, tv_title. The inflate methods inflate the layout and
 * delegate to bind, which can also take a view inflated elsewhere. bind casts the root and then
 * looks up the single child, throwing with that child's resource name if it is absent.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;

public final class FilmSpecialListItemTitleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private FilmSpecialListItemTitleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItemTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation. It must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.film_special_list_item_title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItemTitleTextBinding bind(@NonNull View rootView) {
    // The root cast runs before any ID lookup here. A root that is not a LinearLayout therefore
    // fails with ClassCastException before tv_title is searched for.
    LinearLayout titleLayout = (LinearLayout) rootView;

    int id;
    // tv_title is the only child looked up. If it is missing, the break leaves id at R.id.tv_title
    // for the message below.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmSpecialListItemTitleTextBinding((LinearLayout) rootView, titleLayout, tvTitle);
    }
    // getResourceName converts the failed ID into its resource name, which is then appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
