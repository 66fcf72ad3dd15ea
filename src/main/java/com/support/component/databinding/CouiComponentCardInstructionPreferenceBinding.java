/*
 * Wraps the instruction preference card, a ConstraintLayout holding a page indicator and a
 * ViewPager2 pager. inflate builds the tree and passes it to bind. bind finds the indicator and
 * then the pager, and either returns a binding with both or throws naming whichever lookup failed
 * first. The root doubles as the cardEntrancePreferenceLayout field.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.support.appcompat.R;

public final class CouiComponentCardInstructionPreferenceBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * Refers to the same ConstraintLayout as the root; bind passes the root for both constructor
	 * arguments.
	 */
	@NonNull
	public final ConstraintLayout cardEntrancePreferenceLayout;

	@NonNull
	public final COUIPageIndicator indicator;

	@NonNull
	public final ViewPager2 pager;

	private CouiComponentCardInstructionPreferenceBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout cardEntrancePreferenceLayout,
			@NonNull COUIPageIndicator indicator, @NonNull ViewPager2 pager) {
		this.rootView = rootView;
		this.cardEntrancePreferenceLayout = cardEntrancePreferenceLayout;
		this.indicator = indicator;
		this.pager = pager;
	}

	@NonNull
	public static CouiComponentCardInstructionPreferenceBinding bind(@NonNull View rootView) {
		// Holds the current lookup's id; if the indicator is present but the pager is missing, the
		// exception names the pager's id.
		int i;
		// The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
		// ClassCastException first.
		ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
		i = R.id.indicator;
		// The indicator id comes from the imported com.support.appcompat R class, so the layout
		// must tag the indicator with that id.
		COUIPageIndicator indicator = (COUIPageIndicator) rootView.findViewById(R.id.indicator);
		if (indicator != null) {
			i = 2131364606;
			ViewPager2 pager = (ViewPager2) rootView.findViewById(2131364606);
			if (pager != null) {
				return new CouiComponentCardInstructionPreferenceBinding((ConstraintLayout) rootView, constraintLayout,
						indicator, pager);
			}
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardInstructionPreferenceBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardInstructionPreferenceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached so root is the layout root; passing true without a parent cannot
		// attach it.
		View root = inflater.inflate(2131558716, parent, false);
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
