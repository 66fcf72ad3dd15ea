/*
 * Binds the yoli_stat_visualize_search_result_item layout: a ScrollView root holding an EditText
 * in contentTv and a TextView in posTv. Each inflate overload funnels into bind, which finds the
 * two children by id, so a holder either has both views or is never created.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class YoliBravoVikSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText contentTv;

  @NonNull
  public final TextView posTv;

  private YoliBravoVikSearchResultItemBinding(@NonNull ScrollView rootView,
      @NonNull EditText contentTv, @NonNull TextView posTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.posTv = posTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliBravoVikSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliBravoVikSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached. With attachToParent true, parent must be non-null and gets
    // the view through addView before bind runs.
    View root = inflater.inflate(R.layout.yoli_stat_visualize_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliBravoVikSearchResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // contentTv is looked up first, so if both views are absent the exception names contentTv's
    // id.
    missingId: {
      id = R.id.contentTv;
      EditText contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.posTv;
      TextView posTv = ViewBindings.findChildViewById(rootView, id);
      if (posTv == null) {
        break missingId;
      }

      // The root itself must be a ScrollView. Only its descendants are searched for the two ids,
      // never the root.
      return new YoliBravoVikSearchResultItemBinding((ScrollView) rootView, contentTv, posTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
