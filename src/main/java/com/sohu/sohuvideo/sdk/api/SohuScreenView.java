/*
 * Hosts a pluggable video display inside a RelativeLayout and keeps it sized to this container.
 * onBuildView swaps in a display and pushes the current size and scaling mode to it. Later size
 * changes and setAspectRatio calls push the new values again, and onUnBuildView drops the display.
 * Without a display, the size getters return 0 and a new aspect mode is stored but not forwarded.
 */
package com.sohu.sohuvideo.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.view.IVideoDisPlay;

public class SohuScreenView extends RelativeLayout{
	public final static int ADAPTER_TYPE_NORMAL = 1; //定制比例
	public final static int ADAPTER_TYPE_CLIP 	= 2; //裁剪填充
	public final static int ADAPTER_TYPE_FULL 	= 3; //full

    private static final String TAG = "SohuTextureView_Super";

	/**
	 * Null until onBuildView and again after onUnBuildView; the getters, onSizeChanged and
	 * setAspectRatio check it before forwarding.
	 */
	private IVideoDisPlay 			mDisPlay;
	/**
	 * One of the ADAPTER_TYPE constants; it is kept across display swaps, so a new display starts
	 * with the last chosen mode.
	 */
	private int						mScreenType = ADAPTER_TYPE_NORMAL;
	private VideoInfo.LogoInfo mLogoInfo;

	public SohuScreenView(Context context) {
		super(context);
	}

	public SohuScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SohuScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void addDefaultView(Context context) {
		SurfaceView surfaceView = new SurfaceView(context);
		addView(surfaceView, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public int getVideoHeight() {
		if(mDisPlay != null) {
			return mDisPlay.getVideoHeight();
		}
		LogManager.i(TAG, "getVideoHeight(),mDisPlay == null");
		return 0;
	}

	public int getVideoWidth() {
		if(mDisPlay != null) {
			return mDisPlay.getVideoWidth();
		}
		LogManager.i(TAG, "getVideoWidth(),mDisPlay == null");
		return 0;
	}


	/**
	 * 页面依附，创建view
	 *
	 * @param disPlay
	 *            展示view, 传入的View应该支持高清横屏, 即支持setLayout方法
	 */
	public void onBuildView(IVideoDisPlay disPlay) {
		LogManager.i(TAG, "onBuildView() checkheipingview this ? "+this);
		LogManager.i(TAG, "onBuildView() checkheipingview disPlay ? "+disPlay);
		// Clears any previous display so that only the new one is a child.
		removeAllViews();
		mDisPlay = disPlay;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The display must also be a View subclass, or this cast throws ClassCastException.
		addView((View) mDisPlay, layoutParams);
		// Both values are 0 before the first layout pass; the later onSizeChanged call then
		// delivers the real size.
		int width = getWidth();
		int height = getHeight();
		LogManager.i(TAG, "onBuildView() width ? "+width+" | height ? "+height);
		mDisPlay.setLayout(width, height, mScreenType);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		LogManager.i(TAG, "onSizeChanged(), w="+w+", h="+h+", oldw="+oldw+", oldh="+oldh);
		if(mDisPlay != null) {
			mDisPlay.setLayout(w, h, mScreenType);
		} else {
			// The base handler runs only when no display is attached; with a display, the base
			// call is skipped.
			super.onSizeChanged(w, h, oldw, oldh);
		}
	}
	
	/**
	 * @param aspectRatio <br>SohuScreenView.ADAPTER_TYPE_NORMAL<br>ADAPTER_TYPE_CLIP<br>ADAPTER_TYPE_FULL
	 */
	public void setAspectRatio(int aspectRatio) {
		LogManager.i(TAG, "setAspectRatio(), aspectRatio="+aspectRatio);
		mScreenType = aspectRatio;
		if(mDisPlay != null) {
			mDisPlay.setLayout(getWidth(), getHeight(), mScreenType);
		}
	}
	
	/**
	 * 页面解除依附， 销毁view
	 */
	public void onUnBuildView() {
		// Leaves mScreenType as it is, so the next onBuildView reuses the last mode.
		removeAllViews();
		mDisPlay = null;
	}

	@Override
	public void onAttachedToWindow() {
		LogManager.i(TAG, "onAttachedToWindow checkheipingview this ? "+this);
		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		LogManager.i(TAG, "onDetachedFromWindow checkheipingview this ? "+this);
		super.onDetachedFromWindow();
	}

	@Override
	public void onViewAdded(View child) {
		LogManager.i(TAG,"onViewAdded checkheipingview this ? "+this);
		LogManager.i(TAG,"onViewAdded checkheipingview child ? "+child);
		super.onViewAdded(child);
	}
	
	public void setLogoInfo(VideoInfo.LogoInfo logoInfo) {
		mLogoInfo = logoInfo;
	}
}
