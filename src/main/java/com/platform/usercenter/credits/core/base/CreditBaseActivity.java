package com.platform.usercenter.credits.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.support.base.BaseActivity;

/**
 * Base of the credit pages: tracks whether the page is created, and sets up the page's own
 * toolbar (the first COUIToolbar of the content, with its AppBarLayout) as the action bar. A page
 * that sets useTranslucentBar before onCreate gets a transparent status bar and lays its header
 * under it; onInsetsApplied tells it when the insets have been applied.
 */
public abstract class CreditBaseActivity extends BaseActivity {

    /** Set before super.onCreate to draw the page under a transparent status bar. */
    public boolean useTranslucentBar = false;
    /** True between onCreate and onDestroy. */
    public boolean isCreated = false;
    public COUIToolbar toolbar;
    public AppBarLayout appBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    @Override
    public boolean isTransparentStatusBar() {
        return useTranslucentBar || super.isTransparentStatusBar();
    }

    /**
     * Finds the toolbar in the content and makes it the action bar with an up arrow. With
     * translucent set, insetView is padded by the status bar inset and paddingView's top padding
     * is kept; onInsetsApplied runs once the insets are known.
     */
    public void setupToolbarAndStatusBar(boolean translucent, View insetView, View paddingView) {
        View content = findViewById(android.R.id.content);
        toolbar = findFirst(content, COUIToolbar.class);
        if (toolbar != null) {
            ViewParent parent = toolbar.getParent();
            while (parent != null && !(parent instanceof AppBarLayout)) {
                parent = parent.getParent();
            }
            appBarLayout = (AppBarLayout) parent;
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        if (!translucent || insetView == null) {
            onInsetsApplied();
            return;
        }
        final View target = insetView;
        final int baseTop = target.getPaddingTop();
        target.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                v.setPadding(v.getPaddingLeft(), baseTop + insets.getSystemWindowInsetTop(),
                        v.getPaddingRight(), v.getPaddingBottom());
                onInsetsApplied();
                return insets;
            }
        });
        target.requestApplyInsets();
    }

    /** Called after the status bar inset is applied to the page header. */
    public void onInsetsApplied() {
    }

    @Override
    public void onDestroy() {
        isCreated = false;
        super.onDestroy();
    }

    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (view == null) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
