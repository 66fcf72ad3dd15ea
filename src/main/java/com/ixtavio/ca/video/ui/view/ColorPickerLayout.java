/*
 * Ad info bar that waits a configured delay and then animates its action button, background, logo
 * corners and text toward a color picked from the loaded icon. The trigger is either the ad's
 * template view being fully on screen or its player reporting play state 2. bindData must run
 * before attach: it stores the template view and reads the enable flag and delay from the ad's
 * mutable info. loadThumbnail loads the icon through Glide with a ColorPickerTransformation whose
 * callback, onThemeColorPicked, stores the picked color. Scroll and play-state events both feed
 * onVisibleRectChanged, which posts or cancels animRunnable, while resetView restores the resting
 * look.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.video.ui.apiimpl.AdColorPickerHelper2;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.utils.ColorPickerTransformation;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.MutableInfo;

public class ColorPickerLayout extends LinearLayout implements
		ViewTreeObserver.OnScrollChangedListener , ColorPickerTransformation.ThemeColorCallback{

	private static final String TAG = "ColorPickerLayout";
	private VideoInteractionButton interactionButton;
	private ImageView logoView;
	private TextView titleView;
	private TextView descView;
	private View backgroundView;
	private NativeAdTemplateView adTemplateView;
	/**
	 * Delay in milliseconds between a trigger and animRunnable; getAnimDelayTime keeps it at or
	 * above AdColorPickerHelper2.defaultDelayTime.
	 */
	private long animDelayTime;
	private String imageUrl;
	private int defaultColor ;
	/**
	 * Color reported by the icon transformation for the current imageUrl; it stays defaultColor
	 * until one arrives, and animRunnable starts nothing while the two are equal.
	 */
	private int currentColor ;
	/**
	 * Set when animRunnable is posted and cleared only by resetView or a cancel in
	 * onVisibleRectChanged, so it stays true after the run has happened and blocks a second post.
	 */
	private boolean isAnimDelayed;
	private boolean isAnimEnabled;
	/**
	 * Set at the start of animRunnable; resetView restores the views only while it is true, then
	 * clears it.
	 */
	private boolean isAnimRunning;

	public ColorPickerLayout(@NonNull Context context) {
		this(context, null);
	}

	public ColorPickerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		LogTool.d(TAG,"onAttachedToWindow");
		if(!isAnimEnabled){
			return;
		}
		// Posted rather than run inline, so it runs after the attach call returns: it registers
		// the play-state listener, puts the views in their resting look and checks visibility
		// once.
		post(new Runnable() {
			@Override
			public void run() {
				PlayerView playerView = getPlayView();
				if(playerView!=null){
					playerView.addOnPlayStateChangedListener(playStateListener);
				}
				resetView();
				onVisibleRectChanged(false);
			}
		});
		// Re-checks visibility on every scroll of the view tree; onDetachedFromWindow removes this
		// listener along with any pending animRunnable.
		getViewTreeObserver().addOnScrollChangedListener(this);
	}

	private PlayerView getPlayView() {
		if(adTemplateView!=null){
			return adTemplateView.getPlayerView();
		}
		return null;
	}

	@Override
	public void onDetachedFromWindow() {
		LogTool.d(TAG, "onDetachedFromWindow");
		super.onDetachedFromWindow();
		PlayerView playerView = getPlayView();
		if(playerView!=null){
			playerView.removeOnPlayStateChangedListener(playStateListener);
		}
		removeCallbacks(animRunnable);
		getViewTreeObserver().removeOnScrollChangedListener(this);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		interactionButton = findViewById(R.id.vs_action);
		logoView = findViewById(R.id.app_icon);
		titleView = findViewById(R.id.app_title);
		descView = findViewById(R.id.app_info_one_line);
		backgroundView = findViewById(R.id.top_layer);
		// Fallback color chosen by night mode; it is handed to ColorPickerTransformation and
		// serves as the nothing-picked marker in animRunnable.
		defaultColor = getResources().getColor( AdUiUtils.isNightMode3(getContext()) ?
				R.color.ad_120 : R.color.ad_108);
		currentColor = defaultColor;

	}

	/**
	 * Reads the animation switch (default false) and the delay; must run before attach, because
	 * onAttachedToWindow checks isAnimEnabled once and registers nothing when it is false.
	 */
	public void bindData(@NonNull FeedAd adItemData, NativeAdTemplateView adTemplateView) {
		this.adTemplateView = adTemplateView;
		MutableInfo mutableInfo = adItemData.getNativeAd().getMutableInfo();
		isAnimEnabled = mutableInfo.getBoolean(AdColorPickerHelper2.enableAnimKey, false);
		animDelayTime = getAnimDelayTime(mutableInfo);
		LogTool.iArray(TAG, "bindData,isEnableAnim",isAnimEnabled,",animDelayTime=",animDelayTime);
	}

	/**
	 * Always clears the pending flag, but restores the views only if an animation has started:
	 * 18dp corners, the button's own default color, a transparent background, text sizes of 12 and
	 * 16 dip and the night-mode text colors.
	 */
	private void resetView() {
		isAnimDelayed = false;
		if(!isAnimRunning){
			return;
		}
		int defaultColor = this.defaultColor;
		VideoInteractionButton interactionButton = this.interactionButton;
		if(interactionButton !=null){
			defaultColor = interactionButton.getDefaultColor();
		}
		Utils.setViewRoundOutline(logoView, Utils.convertDpToPixel(18));
		updateCornerRadius(backgroundView, Utils.convertDpToPixel(18));
		updateButtonColor(defaultColor, false);
		setBackgroundColor(0);
		updateTextSize(descView, 12);
		updateTextSize(titleView, 16);
		boolean isNightMode = AdUiUtils.isNightMode3(getContext());
		if(descView!=null){
			int resId = isNightMode ? R.color.app_info_one_line_info_color_4 : R.color.app_info_one_line_info_color_3;
			int color = getResources().getColor(resId);
			descView.setTextColor(color);
		}
		if(titleView!=null){
			int resId = isNightMode ? R.color.go_estimate_tv_night_bg_color : R.color.go_estimate_tv_bg_color;
			int color = getResources().getColor(resId);
			titleView.setTextColor(color);
		}
		isAnimRunning = false;
	}

	/**
	 * Returns the larger of the default and the stored value. A stored value that is not a Long
	 * throws ClassCastException, which is caught and logged so the default is kept. Example: with
	 * a default of 1000 and 500L stored, the result is 1000.
	 */
	private long getAnimDelayTime(MutableInfo mutableInfo) {
		long delayTime = AdColorPickerHelper2.defaultDelayTime;
		try{
			Object animTimeObj = mutableInfo.get(AdColorPickerHelper2.animDelayKey);
			if(animTimeObj!=null){
				delayTime = Math.max(delayTime, (Long) animTimeObj);
			}
		}catch (Exception e){
			LogTool.w("get delayTime error!", e);
		}
		return delayTime;
	}

	/**
	 * Applies one color across the button: white text cover, the color for text and background
	 * cover, and a fill whose alpha is scaled to 25% at night or 15% by day. Example: an opaque
	 * color by day gives a fill alpha of (int)(255*0.15)=38.
	 */
	private void updateButtonColor(int color, boolean isOverridden) {
		if(interactionButton!=null){
			float bgColorAlpha = AdUiUtils.isNightMode3(getContext())?0.25f:0.15f;

			interactionButton.setTextCoverColor(Color.WHITE);
			interactionButton.setTextColor(color);
			interactionButton.setBackgroundCoverColor(color);
			interactionButton.setBackgroundColor(Color.argb((int)(Color.alpha(color)*bgColorAlpha), Color.red(color), Color.green(color), Color.blue(color)));
			interactionButton.setColorOverridden(isOverridden);
		}
	}

	/**
	 * 加载icon，并设置取色逻辑
	 */
	@SuppressLint("CheckResult")
	public boolean loadThumbnail(String url, ImageLoader.Options options) {
		// Returns false without loading when options is null, url is empty or the logo view is
		// missing; any Throwable while building the request also gives false.
		if (options != null && !TextUtils.isEmpty(url) && (logoView != null)) {

			try {
				RequestBuilder requestBuilder = Glide.with(getContext()).load(url);
				if (options.placeholderDrawable != null) {
					requestBuilder = (RequestBuilder) requestBuilder.placeholder(options.placeholderDrawable);
				} else if (options.placeholderRes > 0) {
					requestBuilder = (RequestBuilder) requestBuilder.placeholder(options.placeholderRes);
				}

				if (options.errorDrawable != null) {
					requestBuilder = (RequestBuilder) requestBuilder.error(options.errorDrawable);
				} else if (options.errorRes > 0) {
					requestBuilder = (RequestBuilder) requestBuilder.error(options.errorRes);
				}
				// Stored before the request starts, so onThemeColorPicked can drop colors that
				// arrive for an earlier url.
				imageUrl = url;
				requestBuilder.apply(RequestOptions.bitmapTransform(new ColorPickerTransformation(url,defaultColor,this)));
				if(options.scaleType!=null) {
					logoView.setScaleType(options.scaleType);
				}
				requestBuilder.into(logoView);
				return true;
			}catch (Throwable e) {
				LogTool.w(TAG, "setUpThumbnail error", e);
				return false;
			}
		}
		return false;
	}

	@Override
	public void onThemeColorPicked(String url, int color) {
		// Ignores callbacks for any other url; the stored color only takes effect on the next
		// animRunnable run, not on one already running.
		if(imageUrl!=null && imageUrl.equals(url)){
			currentColor = color;
		}
	}

	private void updateTextSize(TextView textView, float textSize) {
		if(textView!=null){
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		}
	}

	/**
	 * Only GradientDrawable backgrounds change; mutate() keeps the new radius from reaching other
	 * views that share the same drawable state.
	 */
	private void updateCornerRadius(View view, float cornerRadius) {
		if(view!=null){
			Drawable mutate = view.getBackground();
			if(mutate instanceof GradientDrawable){
				GradientDrawable gradientDrawable = (GradientDrawable) mutate.mutate();
				gradientDrawable.setCornerRadius(cornerRadius);
			}
		}
	}

	/**
	 * Builds seven animators and plays them together for 350 ms on a PathInterpolator curve. The
	 * button goes from its default color to the picked color, and the background fades in from
	 * transparent. Corners go from half the logo width to 10dp. The description grows from 12 to
	 * 14 dip while the title shrinks from 16 to 10, and the two text colors swap.
	 */
	public Runnable animRunnable = new Runnable() {
		@Override
		public void run() {
			// Set before the equal-color check below, so resetView restores the views even when no
			// animation starts.
			isAnimRunning = true;
			boolean isNightMode = AdUiUtils.isNightMode3(getContext());
			int textLightColor = getResources().getColor(isNightMode ? R.color.app_info_one_line_info_color_4 : R.color.app_info_one_line_info_color_3);
			int textDarkColor = getResources().getColor(isNightMode ? R.color.go_estimate_tv_night_bg_color : R.color.go_estimate_tv_bg_color);
			int iconStartColor = interactionButton!=null? interactionButton.getDefaultColor():defaultColor;
			int bgEndColor = currentColor;
			float startCornerRadius = getLogoRadius();
			float endCornerRadius = Utils.convertDpToPixelFloat(10);

			ValueAnimator iconColorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), iconStartColor, bgEndColor);
			ValueAnimator bgColorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), 0, currentColor);
			ValueAnimator cornerAnim = ValueAnimator.ofObject(new FloatEvaluator(), startCornerRadius, endCornerRadius);
			ValueAnimator descTextSizeAnim = ValueAnimator.ofObject(new FloatEvaluator(), 12.0f, 14.0f);

			ValueAnimator descTextColorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), textLightColor, textDarkColor);
			ValueAnimator titleTextSizeAnim = ValueAnimator.ofObject(new FloatEvaluator(), 16.0f, 10.0f);
			ValueAnimator titleTextColorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), textDarkColor, textLightColor);

			iconColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentColor = (int) iconColorAnim.getAnimatedValue();
					updateButtonColor(currentColor, true);
				}
			});
			bgColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentColor = (int) bgColorAnim.getAnimatedValue();
					boolean isNightMode = AdUiUtils.isNightMode3(getContext());
					// Example by day: a picked color with alpha 255 gives a background alpha of
					// (int)(255*0.08)=20.
					float bgColorAlpha = isNightMode ? 0.15f : 0.08f;
					int bgColor = Color.argb((int) (Color.alpha(currentColor) * bgColorAlpha),
							Color.red(currentColor),
							Color.green(currentColor),
							Color.blue(currentColor));
					setBackgroundColor(bgColor);
				}
			});
			cornerAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float currentCornerRadius = (float) cornerAnim.getAnimatedValue();
					Utils.setViewRoundOutline(logoView, currentCornerRadius);
					updateCornerRadius(backgroundView, currentCornerRadius);
				}
			});
			descTextSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float currentTextSize =(float) descTextSizeAnim.getAnimatedValue();
					// snap to the final size when close to it
					if(Math.abs(currentTextSize-14.0f)<0.3f){
						currentTextSize = 14.0f;
					}
					updateTextSize(descView, currentTextSize);
				}
			});

			descTextColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int currentColor = (int) descTextColorAnim.getAnimatedValue();
					if(descView!=null){
						descView.setTextColor(currentColor);
					}
				}
			});
			titleTextSizeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float currentTextSize =(float) titleTextSizeAnim.getAnimatedValue();
					updateTextSize(titleView, currentTextSize);
				}
			});

			titleTextColorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(@NonNull ValueAnimator animation) {
					int currentColor = (int) titleTextColorAnim.getAnimatedValue();
					if(titleView!=null){
						titleView.setTextColor(currentColor);
					}
				}
			});
			// While no color has been picked, the listeners are built but nothing is started.
			if(currentColor == defaultColor){
				return;
			}
			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(
					iconColorAnim,bgColorAnim,
					cornerAnim,
					descTextSizeAnim,titleTextSizeAnim,
					descTextColorAnim,titleTextColorAnim);
			animatorSet.setDuration(350);
			animatorSet.setInterpolator(new PathInterpolator(0.3f,0.0f,0.1f,1));
			animatorSet.start();
		}
	};

	/**
	 * Half the width gives a circle; before layout the width is 0, so half of 36dp is used
	 * instead.
	 */
	private float getLogoRadius() {
		float radius = 0;
		if(logoView!=null){
			radius = logoView.getWidth()/2.0f;
		}
		if(radius == 0){
			radius = Utils.convertDpToPixelFloat(36)/2.0f;
		}
		return radius;
	}

	@Override
	public void onScrollChanged() {
		onVisibleRectChanged(false);
	}

	/**
	 * While the template has a player, only play-state calls (isClickVideo true) get past the
	 * first check, and scroll checks return early. A run is due when the visible area is at least
	 * the measured area, that is, when the template is fully on screen. Example: 1080x600 measured
	 * and 1080x300 visible gives 324000 < 648000, so no run is scheduled.
	 */
	private void onVisibleRectChanged(boolean isClickVideo) {
		if(adTemplateView!=null && isAnimEnabled){
			if(getPlayView()!=null && !isClickVideo){
				return;
			}
			Rect rect = new Rect();
			boolean visibleRect = adTemplateView.getGlobalVisibleRect(rect);
			boolean isDoAnim = rect.width() * rect.height() >= adTemplateView.getMeasuredWidth() * adTemplateView.getMeasuredHeight();
			LogTool.dArray(TAG,"onVisibleRectChanged,isVisible=",visibleRect,",isAnimDelay=",isAnimDelayed,"isDoAnim=",isDoAnim, ",isClickVideo=",isClickVideo, descView.getText());

			// Posts animRunnable once per pending cycle; removeCallbacks first drops any earlier
			// post.
			if((isClickVideo || isDoAnim) && !isAnimDelayed && !isAnimRunning){
				isAnimDelayed = true;
				removeCallbacks(animRunnable);
				postDelayed(animRunnable, animDelayTime);
			}else {
				// Leaving the screen entirely while a run is pending restores the views and
				// cancels the run.
				if(!visibleRect && isAnimDelayed){
					resetView();
					removeCallbacks(animRunnable);
					isAnimDelayed = false;
				}else if(!isDoAnim && !isClickVideo){
					if(isAnimDelayed){
						removeCallbacks(animRunnable);
						isAnimDelayed = false;
					}
				}
			}
		}

	}

	/**
	 * Only status 2 triggers the check. It passes isClickVideo as true, so the check goes ahead
	 * despite the player and does not need full visibility.
	 */
	private final MediaPlayerView.OnPlayStateChangedListener playStateListener = new MediaPlayerView.OnPlayStateChangedListener() {
		@Override
		public void onPlayStateChanged(int status) {
			if(status == 2){
				onVisibleRectChanged(true);
			}
		}
	};
}
