package com.ixtavio.mobad.template.cmn;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.template.Template;

/**
 * A template's control bar: a mark (icon) and a label in one row. A carousel's bar shows a
 * play/pause mark for whether its pages play (resume/pause; large controls take a 24dp mark, small
 * ones 16dp); an ad's button bar (heightDp high, cornerRadiusDp round, on the given background or a
 * dark translucent one) shows the button's icon and text (bindData), pulses while its animation
 * runs, and reports a click on it to the listener as an ad click. style is the kind of template that
 * made it. It is available until destroyed.
 */
public class PlayControlBar {
    private final int style;
    private LinearLayout view;
    private ImageView playMark;
    private TextView label;
    private Template.TemplateListener listener;
    private ValueAnimator pulse;
    private int count;
    private String key;

    public PlayControlBar(Context context, int style, boolean largeControls) {
        this.style = style;
        build(context, WinMgrTool.dip2px(context, largeControls ? 24 : 16));
        playMark.setImageResource(android.R.drawable.ic_media_play);
    }

    public PlayControlBar(Context context, int style, int heightDp, int cornerRadiusDp, Drawable background) {
        this.style = style;
        build(context, WinMgrTool.dip2px(context, 16));
        view.setMinimumHeight(WinMgrTool.dip2px(context, heightDp));
        if (background == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(Color.argb(140, 0, 0, 0));
            pill.setCornerRadius(WinMgrTool.dip2px(context, cornerRadiusDp));
            background = pill;
        }
        view.setBackground(background);
        ClickListener.bind(view, new ClickListener() {
            @Override
            public void onClick(View clicked, int[] points) {
                if (listener != null) {
                    listener.onAdClick(clicked, points);
                }
            }
        });
    }

    private void build(Context context, int markSize) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        playMark = new ImageView(context);
        playMark.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.addView(playMark, new LinearLayout.LayoutParams(markSize, markSize));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setSingleLine(true);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = WinMgrTool.dip2px(context, 4);
        view.addView(label, labelParams);
    }

    public boolean isAvailable() {
        return view != null;
    }

    public View getView() {
        return view;
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    /** Shows the bar for count pages (none to play below two), vh px high, for the ad keyed vapkey. */
    public void bind(int count, int vh, String vapkey) {
        this.count = count;
        this.key = vapkey;
        if (vh > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.height = vh;
                view.setLayoutParams(params);
            } else {
                view.setMinimumHeight(vh);
            }
        }
        view.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    /** The button's text, its icon (loaded from iconUrl; none: no mark) and the interaction hint (read out). */
    public void bindData(String text, String iconUrl, String interactionHint) {
        label.setText(text);
        view.setContentDescription(interactionHint);
        playMark.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader2.load(iconUrl, null, null, new ImageLoader2.ImageLoadCallback2() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap) {
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            if (playMark != null) {
                                playMark.setImageBitmap(bitmap);
                                playMark.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onLoadStatus(int statusCode) {
                }
            }, new ImageLoader2.InterceptChecker() {
                @Override
                public boolean shouldIntercept() {
                    return view == null;
                }
            });
        }
    }

    public void setTextSize(int sizeSp) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setIconSize(int widthPx, int heightPx) {
        ViewGroup.LayoutParams params = playMark.getLayoutParams();
        params.width = widthPx;
        params.height = heightPx;
        playMark.setLayoutParams(params);
    }

    /** Padding around the mark and label, in dp. */
    public void setContentPadding(int leftDp, int topDp, int rightDp, int bottomDp) {
        Context context = view.getContext();
        view.setPadding(WinMgrTool.dip2px(context, leftDp), WinMgrTool.dip2px(context, topDp),
                WinMgrTool.dip2px(context, rightDp), WinMgrTool.dip2px(context, bottomDp));
    }

    /** The button pulses (grows a little and back) until stopAnimation. */
    public void startAnimation() {
        stopAnimation();
        pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f, 1f));
        pulse.setDuration(1000L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
    }

    public void stopAnimation() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }

    public void resume() {
        playMark.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void pause() {
        playMark.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Stops the bar's work (its animation); the view stays until destroy. */
    public void release() {
        stopAnimation();
    }

    public void destroy() {
        stopAnimation();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        view = null;
        playMark = null;
        label = null;
    }
}
