/*
 * Wraps the instruction animation card, a LinearLayout holding a title text and an
 * EffectiveAnimationView. inflate builds the view tree and passes it to bind. bind finds the title
 * first, then the animation view, and either returns a complete binding or throws naming the
 * absent one.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.anim.EffectiveAnimationView;

public final class CouiComponentCardInstructionAnimBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView animTitle;

	@NonNull
	public final EffectiveAnimationView animView;

	private CouiComponentCardInstructionAnimBinding(@NonNull LinearLayout rootView,
			@NonNull TextView animTitle, @NonNull EffectiveAnimationView animView) {
		this.rootView = rootView;
		this.animTitle = animTitle;
		this.animView = animView;
	}

	@NonNull
	public static CouiComponentCardInstructionAnimBinding bind(@NonNull View rootView) {
		// Set to the id being searched before each lookup, so a failure on the second lookup names
		// the animation view's id rather than the title's.
		int i;
		i = 2131362042;
		TextView textView = (TextView) rootView.findViewById(2131362042);
		if (textView != null) {
			i = 2131362043;
			EffectiveAnimationView effectiveAnimationView = (EffectiveAnimationView) rootView
					.findViewById(2131362043);
			if (effectiveAnimationView != null) {
				// The root is only cast here, after both children are found, so a missing child is
				// reported before any ClassCastException from a root of the wrong type.
				return new CouiComponentCardInstructionAnimBinding((LinearLayout) rootView,
						textView, effectiveAnimationView);
			}
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardInstructionAnimBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardInstructionAnimBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so root is the layout's LinearLayout; the caller must pass a
		// parent when asking for attachment.
		View root = inflater.inflate(2131558714, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
