/*
 * Wraps the instruction description page, a ConstraintLayout holding an animation container, a
 * resizable scroll view, a summary text, a summary container and a title. Both inflate overloads
 * feed bind. bind checks the five children in a fixed order and either returns a binding with
 * every view present or throws for the first one it could not find. The root is cast only once all
 * lookups succeed.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.card.COUIMutableSizeScrollView;

public final class CouiComponentCardInstructionDescriptionPageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout animContainer;

	/**
	 * Typed as COUIMutableSizeScrollView, so bind fails with ClassCastException if the view with
	 * this id is any other kind of view.
	 */
	@NonNull
	public final COUIMutableSizeScrollView contentContainer;

	@NonNull
	public final TextView summary;

	@NonNull
	public final LinearLayout summaryContainer;

	@NonNull
	public final TextView title;

	private CouiComponentCardInstructionDescriptionPageBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout animContainer, @NonNull COUIMutableSizeScrollView contentContainer,
			@NonNull TextView summary, @NonNull LinearLayout summaryContainer,
			@NonNull TextView title) {
		this.rootView = rootView;
		this.animContainer = animContainer;
		this.contentContainer = contentContainer;
		this.summary = summary;
		this.summaryContainer = summaryContainer;
		this.title = title;
	}

	@NonNull
	public static CouiComponentCardInstructionDescriptionPageBinding bind(
			@NonNull View rootView) {
		// The search order is animContainer, contentContainer, summary, summaryContainer, title,
		// and i is reassigned before each step. For example, if everything up to summaryContainer
		// is found but the title is not, the message names the title id.
		int i;
		i = 2131362037;
		LinearLayout animContainer = (LinearLayout) rootView.findViewById(2131362037);
		if (animContainer != null) {
			i = 2131362620;
			COUIMutableSizeScrollView contentContainer = (COUIMutableSizeScrollView) rootView
					.findViewById(2131362620);
			if (contentContainer != null) {
				i = 2131365532;
				TextView summary = (TextView) rootView.findViewById(2131365532);
				if (summary != null) {
					i = 2131365533;
					LinearLayout summaryContainer = (LinearLayout) rootView.findViewById(2131365533);
					if (summaryContainer != null) {
						// The title id comes from the imported R class rather than from android.R,
						// so the layout must use that same id for the lookup to succeed.
						i = R.id.title;
						TextView title = (TextView) rootView.findViewById(R.id.title);
						if (title != null) {
							// The ConstraintLayout cast happens only at this point. A root of
							// another type still passes every child lookup before failing here.
							return new CouiComponentCardInstructionDescriptionPageBinding(
									(ConstraintLayout) rootView, animContainer, contentContainer, summary,
									summaryContainer, title);
						}
					}
				}
			}
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardInstructionDescriptionPageBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardInstructionDescriptionPageBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflation never attaches directly. A request to attach adds the root to parent
		// afterwards, which requires parent to be non-null.
		View root = inflater.inflate(2131558715, parent, false);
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
