// Stand-in for the maker's UI widget library (com.garberex.appcompat): an empty-state page: an animation, a title, a sub-title and an action.
package com.garberex.appcompat.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garberex.appcompat.statement.COUIMaxHeightScrollView;

public class COUIEmptyStateView extends LinearLayout {
    public interface OnButtonClickListener {
        void onClick(View view);
    }

    private final EmptyStateAnimView animView;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView actionView;
    private final COUIMaxHeightScrollView contentView;
    private int animRes;

    public COUIEmptyStateView(Context context) {
        this(context, null);
    }

    public COUIEmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIEmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        animView = new EmptyStateAnimView(context);
        animView.setId(idOf(context, "empty_view_lottie"));
        // A resource that is not an animation fails later, on the main thread: the page then just
        // shows no picture.
        animView.setFailureListener(t -> { });
        float d = context.getResources().getDisplayMetrics().density;
        addView(animView, new LinearLayout.LayoutParams((int) (160 * d), (int) (160 * d)));
        contentView = new COUIMaxHeightScrollView(context);
        contentView.setId(idOf(context, "empty_view_content"));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setId(idOf(context, "empty_view_title"));
        texts.addView(titleView);
        subtitleView = new TextView(context);
        subtitleView.setId(idOf(context, "empty_view_subtitle"));
        subtitleView.setVisibility(GONE);
        texts.addView(subtitleView);
        contentView.addView(texts);
        addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionView = new TextView(context);
        actionView.setId(idOf(context, "empty_view_action"));
        actionView.setVisibility(GONE);
        addView(actionView);
    }

    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setAnimRes(int rawRes) {
        animRes = rawRes;
        try {
            animView.setAnimation(rawRes);
        } catch (RuntimeException ignored) {
            // a missing animation leaves the page without its picture
        }
    }

    public int getAnimRes() { return animRes; }

    public EmptyStateAnimView getAnimView() { return animView; }

    public void playAnimation() { animView.playAnimation(); }

    public void cancelAnimation() { animView.cancelAnimation(); }

    public void setTitleText(CharSequence text) { titleView.setText(text); }

    public void setTitleText(int resId) { titleView.setText(resId); }

    public void setSubtitle(CharSequence text) {
        subtitleView.setText(text);
        subtitleView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setSubtitle(int resId) { setSubtitle(getResources().getText(resId)); }

    public void setAnimWidth(int width) {
        ViewGroup.LayoutParams params = animView.getLayoutParams();
        params.width = width;
        animView.setLayoutParams(params);
    }

    public void setAnimHeight(int height) {
        ViewGroup.LayoutParams params = animView.getLayoutParams();
        params.height = height;
        animView.setLayoutParams(params);
    }

    public void setActionText(CharSequence text) {
        actionView.setText(text);
        actionView.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setActionText(int resId) { setActionText(getResources().getText(resId)); }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        actionView.setOnClickListener(listener == null ? null : listener::onClick);
    }

    public void setEmptyViewSizeType(int type) {
    }
}
