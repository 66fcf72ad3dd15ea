/*
 * Wraps the instruction selector page, a ConstraintLayout holding a single LinearLayout container.
 * The inflate overloads build the tree and hand it to bind. bind returns a binding when the
 * container is found and otherwise throws naming its id.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CouiComponentCardInstructionSelectorPageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout container;

	private CouiComponentCardInstructionSelectorPageBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout container) {
		this.rootView = rootView;
		this.container = container;
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorPageBinding bind(@NonNull View rootView) {
		// Assigned only on the failure path, since there is just one lookup whose id could be
		// reported.
		int i;
		LinearLayout linearLayout = (LinearLayout) rootView.findViewById(2131362602);
		if (linearLayout != null) {
			// The ConstraintLayout cast happens only after the container is found, so a missing
			// container is reported ahead of a wrong root type.
			return new CouiComponentCardInstructionSelectorPageBinding((ConstraintLayout) rootView,
					linearLayout);
		}
		i = 2131362602;
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorPageBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorPageBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so bind receives the layout root; attaching on request needs a
		// non-null parent.
		View root = inflater.inflate(2131558718, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
