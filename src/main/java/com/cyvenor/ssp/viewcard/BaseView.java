package com.cyvenor.ssp.viewcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.util.AppOpener;
import com.cyvenor.ssp.SspViewInterface;

/**
 * Base class for content views.
 *
 */
public abstract class BaseView extends FrameLayout implements SspViewInterface {
    /**
     * Base FrameLayout for content views. The layout is inflated into this view, and subclasses
     * set up their children in initViews.
     */
    public boolean recycled = false;

    /**
     * content view for adding to root layout of this view.
     */
    public View contentView;

    public boolean started;//startPlayback()

    public boolean loaded;

    public boolean realVisible;

    public BaseView(@NonNull Context context) {
        super(context);
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Construct function with default API parameters.
     *
     * @param context  context
     * @param attrs    attribute set
     * @param defStyle default style
     */
    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only the three-argument constructor initializes the opener. The shorter ones here do not
        // chain to it.
        AppOpener.init(getContext());
    }

    public void onPageLoaded(int offset, boolean isLoadDataSuccess, boolean isReload) {
        loaded = true;
    }

    public abstract void initViews();

    /**
     * View resource id
     *
     * @return resource
     */
    public abstract int getLayoutResId();

    /**
     * Methods to inflate view and set up views.
     *
     * @param context context
     * @return view of content
     */
    public View inflateView(Context context) {
        // Inflation and initViews happen only once per instance. Repeated calls return the same
        // content view.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
            contentView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching clears realVisible, so exposure reporting stops until visibility
                    // is set again.
                    realVisible = false;
                }
            });
            initViews();
        }
        return contentView;
    }

    public boolean getRealVisible() {
        return realVisible;
    }

    public void setRealVisible(boolean realVisible) {
        this.realVisible = realVisible;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
