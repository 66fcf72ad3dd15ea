/*
 * Holds the views of the yoli_stat_visualize_float_view layout, whose root is a
 * StatVisualDragContainer, plus two TextViews and a LinearLayout found beneath it. Every inflate
 * passes through bind, which finds the three children in order. It either returns a holder with
 * every field set or throws for the first id it cannot find.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;
import com.heytap.yoli.developer.stat.StatVisualDragContainer;

public final class YoliBravoVikFloatViewBinding implements ViewBinding {
  @NonNull
  private final StatVisualDragContainer rootView;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final LinearLayout operationContainer;

  private YoliBravoVikFloatViewBinding(@NonNull StatVisualDragContainer rootView,
      @NonNull TextView collectTv, @NonNull TextView detailTv,
      @NonNull LinearLayout operationContainer) {
    this.rootView = rootView;
    this.collectTv = collectTv;
    this.detailTv = detailTv;
    this.operationContainer = operationContainer;
  }

  @Override
  @NonNull
  public StatVisualDragContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliBravoVikFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliBravoVikFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the container itself. With attachToParent true,
    // parent must be non-null, and it receives the view before bind checks the children.
    View root = inflater.inflate(R.layout.yoli_stat_visualize_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliBravoVikFloatViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor call, and id still holds the id being looked
    // up when the search failed.
    missingId: {
      id = R.id.collectTv;
      TextView collectTv = ViewBindings.findChildViewById(rootView, id);
      if (collectTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.operation_container;
      LinearLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      // The root must be a StatVisualDragContainer, or this cast throws a ClassCastException after
      // all three lookups succeeded.
      return new YoliBravoVikFloatViewBinding((StatVisualDragContainer) rootView, collectTv,
          detailTv, operationContainer);
    }
    // The exception message names the missing view by its package-qualified resource name rather
    // than by its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
