/*
 * Binds the rule item layout, whose required child is the rules_text TextView. inflate creates the
 * layout and passes the root to bind. bind looks up that child, throws with its resource name if
 * it is absent, and otherwise wraps it together with the root cast to ConstraintLayout.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_panel_rule_item; only one child is needed, so bind checks it
 * directly without a labeled block.
 */
public final class FilmCybebexPanelRuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rulesText;

  private FilmCybebexPanelRuleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rulesText) {
    this.rootView = rootView;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexPanelRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexPanelRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but returned unattached; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.film_cybebex_panel_rule_item, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexPanelRuleItemBinding bind(@NonNull View rootView) {
    // Searches below rootView for R.id.rules_text; a null result means the layout has no such view
    // there.
    TextView rulesText = ViewBindings.findChildViewById(rootView, R.id.rules_text);
    if (rulesText == null) {
      // The package:type/entry resource name makes the exception say which id was missing.
      String missingId = rootView.getResources().getResourceName(R.id.rules_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FilmCybebexPanelRuleItemBinding((ConstraintLayout) rootView, rulesText);
  }
}
