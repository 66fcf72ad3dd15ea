/*
 * Wraps one instruction selector row, a ConstraintLayout with an animation view, a radio button
 * and a title. bind looks the children up in that order and returns a binding in which the
 * selector field and the root are the same ConstraintLayout. If a child is missing, it throws
 * naming that child's id. The inflate overloads produce the view tree and hand it to bind.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oplus.anim.EffectiveAnimationView;

public final class CouiComponentCardInstructionSelectorBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final EffectiveAnimationView animView;

	@NonNull
	public final RadioButton radio;

	/**
	 * Same object as the root view; bind passes the root for both rootView and selector.
	 */
	@NonNull
	public final ConstraintLayout selector;

	@NonNull
	public final TextView title;

	private CouiComponentCardInstructionSelectorBinding(@NonNull ConstraintLayout rootView,
			@NonNull EffectiveAnimationView animView, @NonNull RadioButton radio,
			@NonNull ConstraintLayout selector, @NonNull TextView title) {
		this.rootView = rootView;
		this.animView = animView;
		this.radio = radio;
		this.selector = selector;
		this.title = title;
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorBinding bind(@NonNull View rootView) {
		// Unlike the other lookups, the first one does not set i beforehand; the else branch
		// assigns the animation view's id when that lookup fails, so every failure path still
		// names an id.
		int i;
		EffectiveAnimationView effectiveAnimationView = (EffectiveAnimationView) rootView
				.findViewById(2131362043);
		if (effectiveAnimationView != null) {
			i = R.id.radio;
			// The radio id comes from androidx.appcompat's R class and the title id from
			// androidx.media's, so the layout has to use exactly those ids.
			RadioButton radio = (RadioButton) rootView.findViewById(R.id.radio);
			if (radio != null) {
				// The cast runs only after the animation view and radio are found. A wrong root
				// type is therefore reported only when both exist.
				ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
				i = androidx.media.R.id.title;
				TextView title = (TextView) rootView.findViewById(androidx.media.R.id.title);
				if (title != null) {
					return new CouiComponentCardInstructionSelectorBinding(
							constraintLayout, effectiveAnimationView, radio, constraintLayout, title);
				}
			}
		} else {
			i = 2131362043;
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardInstructionSelectorBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The root comes back unattached and is added to parent only on request, which requires
		// parent to be non-null.
		View root = inflater.inflate(2131558717, parent, false);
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
