/*
 * Hint strip shown beside an ad. bindAd marks the ad's mutable info as supporting display with
 * content, then shows or hides the whole view according to AdDataHelper.isDisplayWithContentAd.
 * setDarkTheme swaps the hint's text color and background, and does nothing before inflation has
 * set hintView.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdDataHelper;
import com.ixtavio.feed.api.ad.FeedAd;

public class ContentHintView extends FrameLayout {
	private TextView hintView;

	public ContentHintView(@NonNull Context context) {
		super(context);
	}

	public ContentHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		hintView = findViewById(R.id.display_with_content_hint);
	}

	public void bindAd(@NonNull FeedAd adItemData) {
		// The flag is written on every bound ad before the check, whatever the check returns.
		adItemData.getNativeAd().getMutableInfo().put("ca_support_display_with_content_ad", true);
		if(AdDataHelper.isDisplayWithContentAd(adItemData)){
			setVisibility(VISIBLE);
		}else {
			setVisibility(GONE);
		}
	}

	public void setDarkTheme(boolean isNightMode){
		if(hintView!=null){
			int textColorId = isNightMode ? R.color.layout_two_line_info_color : R.color.lv_create_source_color;
			int hintBgId = isNightMode ? R.drawable.play_free_tip_icon_night : R.drawable.play_free_tip_icon;
			hintView.setTextColor(getResources().getColor(textColorId));
			hintView.setBackgroundResource(hintBgId);
		}
	}

}
