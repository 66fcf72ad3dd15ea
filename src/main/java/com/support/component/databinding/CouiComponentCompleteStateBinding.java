/*
 * Wraps the complete state view, an EffectiveAnimationView with a title and a subtitle. Their
 * layout is inflated straight into a caller-supplied parent instead of producing its own root. The
 * single inflate method attaches the layout's children to parent and then binds against parent.
 * bind resolves the three children by id and either returns a complete binding or throws naming
 * the first missing child.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.oplus.anim.EffectiveAnimationView;

import java.util.Objects;

public final class CouiComponentCompleteStateBinding implements ViewBinding {
	/**
	 * Typed as plain View because the root is whatever view bind was given. After inflate, that
	 * view is the parent.
	 */
	@NonNull
	private final View rootView;

	@NonNull
	public final EffectiveAnimationView completeAnim;

	@NonNull
	public final TextView completeSubtitle;

	@NonNull
	public final TextView completeTitle;

	private CouiComponentCompleteStateBinding(@NonNull View rootView,
			@NonNull EffectiveAnimationView completeAnim, @NonNull TextView completeSubtitle,
			@NonNull TextView completeTitle) {
		this.rootView = rootView;
		this.completeAnim = completeAnim;
		this.completeSubtitle = completeSubtitle;
		this.completeTitle = completeTitle;
	}

	@NonNull
	public static CouiComponentCompleteStateBinding bind(@NonNull View rootView) {
		// If the animation view is missing, the else branch supplies its id; later failures set i
		// before their lookup, so the message names the subtitle or title id.
		int i;
		EffectiveAnimationView effectiveAnimationView = (EffectiveAnimationView) rootView.findViewById(2131362573);
		if (effectiveAnimationView != null) {
			i = 2131362582;
			TextView completeSubtitle = (TextView) rootView.findViewById(2131362582);
			if (completeSubtitle != null) {
				i = 2131362584;
				TextView completeTitle = (TextView) rootView.findViewById(2131362584);
				if (completeTitle != null) {
					return new CouiComponentCompleteStateBinding(rootView,
							effectiveAnimationView, completeSubtitle, completeTitle);
				}
			}
		} else {
			i = 2131362573;
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCompleteStateBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// A parent is mandatory because the layout is inflated directly into it; a null parent
		// throws NullPointerException with the message parent.
		Objects.requireNonNull(parent, "parent");
		// With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
		// parent. That is why the next line binds against parent itself.
		inflater.inflate(2131558719, parent);
		return bind(parent);
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}
}
