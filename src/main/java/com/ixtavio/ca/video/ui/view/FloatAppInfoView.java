/*
 * App-info line for a floating video layout that adjusts its parent's text. Part 0 is blanked in
 * portrait, the ad's subtitle is appended while enabled, and text parts 0 through 4 are drawn in
 * one fixed color. A configuration change calls invalidateUI so that the orientation rule is
 * applied again after rotation.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.AppInfo;

public class FloatAppInfoView extends VideoAppInfoView {

	/**
	 * When false, onCreateAppInfoBuilder appends nothing; changed through setSubTitleEnabled.
	 */
	private boolean subTitleEnabled = true;

	public FloatAppInfoView(Context context) {
		super(context);
	}

	public FloatAppInfoView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public @Nullable CharSequence getPartText(int partIndex, @NonNull AppInfo appInfo) {
		CharSequence partText = super.getPartText(partIndex, appInfo);
		boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		if(partIndex == 0 && !isLandScape){
			return "";
		}
		return partText;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		invalidateUI();
	}

	@Override
	public void onCreateAppInfoBuilder(@NonNull FeedAd adItemData, @NonNull SpannableStringBuilder spannableStringBuilder){
		if(!subTitleEnabled){
			return;
		}
		String subTitle = adItemData.getSubTitle();
		if(!TextUtils.isEmpty(subTitle)){
			spannableStringBuilder.append(subTitle);
		}
	}

	@Override
	public void updateTextDrawState(int index, @NonNull TextPaint ds) {
		super.updateTextDrawState(index, ds);
		if(index == 2 || index==4 || index==3){
			// Both branches set the same color, so indexes 0 to 4 all override the parent's paint
			// color, while other indexes keep it.
			ds.setColor(Color.parseColor("#8AFFFFFF"));
		}else if(index==0 || index==1){
			ds.setColor(Color.parseColor("#8AFFFFFF"));
		}
	}

	public void setSubTitleEnabled(boolean subTitleEnabled) {
		this.subTitleEnabled = subTitleEnabled;
	}
}
