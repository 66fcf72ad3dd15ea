/*
 * Exposes the views of the yoli_videocom_praise_view layout: a RelativeLayout root with a
 * FireworkView and an ImageView below it. Both inflate overloads call bind, which finds fireworks,
 * then icon, by id. It returns a holder only if both are present and otherwise throws for the
 * first one missing.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;
import com.heytap.yoli.component.view.FireworkView;

public final class YoliVideocomPraiseViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FireworkView fireworks;

  @NonNull
  public final ImageView icon;

  private YoliVideocomPraiseViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FireworkView fireworks, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.fireworks = fireworks;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPraiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPraiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the RelativeLayout itself is returned. Attaching needs a non-null
    // parent and happens before the children are checked.
    View root = inflater.inflate(R.layout.yoli_videocom_praise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPraiseViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fireworks is missing, icon is never searched and the error names the fireworks id.
    missingId: {
      id = R.id.fireworks;
      FireworkView fireworks = ViewBindings.findChildViewById(rootView, id);
      if (fireworks == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new YoliVideocomPraiseViewBinding((RelativeLayout) rootView, fireworks, icon);
    }
    // getResourceName turns the int id into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
