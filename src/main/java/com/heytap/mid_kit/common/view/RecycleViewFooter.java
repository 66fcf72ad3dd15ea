/*
 * Serves as a SmartRefreshLayout load-more footer that shows one status text in an inflated
 * layout. The layout calls onStateChanged and onFinish to switch between the loading, more and
 * error texts. setNoMoreData fixes the text on the no-more message and makes those two callbacks
 * return early. Clicks on the root are forwarded to the listener given to setOnClickListener.
 */
package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.heytap.yoli.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class RecycleViewFooter extends InternalAbstract implements RefreshFooter, View.OnClickListener {
    private View mRoot;
    public TextView mRefreshText;
    public boolean mNoMoreData = false;
    private Context mContext;
    private OnClickListener mClick;

    public RecycleViewFooter(Context context, int bgResId) {
        this(context, null);

        // mRoot is set by initialize during the delegated constructor, so the background lands on
        // the inflated root.
        if (mRoot != null) {
            mRoot.setBackgroundResource(bgResId);
        }
    }

    public RecycleViewFooter(Context context) {
        this(context, null);
    }

    public RecycleViewFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleViewFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        inflate(context, R.layout.footer_view_smartfresh__recycler_view, this);
        mRoot = findViewById(R.id.root);
        // The root, not this view, receives clicks, which onClick relays.
        mRoot.setOnClickListener(this);
        mRefreshText = (TextView) findViewById(R.id.gallery_refresh_footer);
    }

    @Override
    public void onClick(View v) {
        if (mClick != null) {
            mClick.onClick(v);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The return value is how long, in milliseconds, the layout waits before closing the
        // footer. Failure returns 500 so the error text stays visible, and no-more-data returns 0
        // without touching the text.
        if (mNoMoreData) return 0;
        mRefreshText.setText(success ? R.string.get_more : R.string.on_network_error);
        super.onFinish(refreshLayout, success);
        if (success) return 0;
        else return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        switch (newState){
            case PullUpToLoad:
            case Loading:
                mRoot.setVisibility(View.VISIBLE);
                mRefreshText.setText(R.string.recycler_view_loading);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mRefreshText.setText(R.string.no_more);
            } else {
                mRefreshText.setText(R.string.recycler_view_loading);
            }
        }
        // The flag also silences onStateChanged and onFinish; setting the public field directly
        // skips the text update done here.
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        mClick = listener;
    }

    public void setRefreshText(int resId) {
        mRefreshText.setText(resId);
    }
    public void setRefreshText(CharSequence text) {
        mRefreshText.setText(text);
    }

    /**
     * Same effect as mRoot.setEnabled(canClick); a disabled root no longer relays clicks.
     */
    public void setFooterViewEnable(boolean canClick) {
        if (mRoot.isEnabled() && !canClick) {
            mRoot.setEnabled(false);
        } else if (!mRoot.isEnabled() && canClick) {
            mRoot.setEnabled(true);
        }
    }

    /**
     * bgColor is a color value, while textColorResId is a resource id resolved here.
     */
    public void setFooterBg(int bgColor, int textColorResId) {
        mRoot.setBackgroundColor(bgColor);
        mRefreshText.setTextColor(mContext.getResources().getColor(textColorResId));
    }
}
