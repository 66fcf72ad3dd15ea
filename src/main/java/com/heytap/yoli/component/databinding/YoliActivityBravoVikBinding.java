/*
 * Wraps the view tree of the yoli_activity_stat_visualize layout. It exposes the root LinearLayout
 * and nine views below it (four EditTexts, four TextViews and a RecyclerView) as final fields.
 * Both inflate overloads end in bind, which looks up each child by id. bind either builds the
 * holder with every view or throws, naming the first id it could not find. Once built, an instance
 * never changes which views it points to, so callers can read the fields without null checks.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class YoliActivityBravoVikBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText categoryEt;

  @NonNull
  public final EditText eventEt;

  @NonNull
  public final EditText keyEt;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final EditText valueEt;

  private YoliActivityBravoVikBinding(@NonNull LinearLayout rootView,
      @NonNull EditText categoryEt, @NonNull EditText eventEt, @NonNull EditText keyEt,
      @NonNull TextView maxTv, @NonNull TextView resultTv, @NonNull RecyclerView rv,
      @NonNull TextView searchTv, @NonNull TextView totalTv, @NonNull EditText valueEt) {
    this.rootView = rootView;
    this.categoryEt = categoryEt;
    this.eventEt = eventEt;
    this.keyEt = keyEt;
    this.maxTv = maxTv;
    this.resultTv = resultTv;
    this.rv = rv;
    this.searchTv = searchTv;
    this.totalTv = totalTv;
    this.valueEt = valueEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliActivityBravoVikBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no parent-based layout params
    // and the view stays detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliActivityBravoVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent,
    // and bind needs that root to cast and search.
    View root = inflater.inflate(R.layout.yoli_activity_stat_visualize, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added before bind runs, so
    // it stays attached even if bind then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliActivityBravoVikBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.categoryEt;
      EditText categoryEt = ViewBindings.findChildViewById(rootView, id);
      if (categoryEt == null) {
        break missingId;
      }

      id = R.id.eventEt;
      EditText eventEt = ViewBindings.findChildViewById(rootView, id);
      if (eventEt == null) {
        break missingId;
      }

      id = R.id.keyEt;
      EditText keyEt = ViewBindings.findChildViewById(rootView, id);
      if (keyEt == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.totalTv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.valueEt;
      EditText valueEt = ViewBindings.findChildViewById(rootView, id);
      if (valueEt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-id error.
      return new YoliActivityBravoVikBinding((LinearLayout) rootView, categoryEt, eventEt,
          keyEt, maxTv, resultTv, rv, searchTv, totalTv, valueEt);
    }
    // getResourceName turns the int id into its package-qualified name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
