/*
 * Load-more footer for an author video list that shows either a no-more-data message or a
 * list-specific state text.
 */
package com.heytap.yoli.followdynamic.view;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.mid_kit.common.view.RecycleViewFooter;
import com.heytap.yoli.followdynamic.R;

public class AuthorVideoListRecycleViewFooter extends RecycleViewFooter {

    public AuthorVideoListRecycleViewFooter(Context context, int footerType) {
        super(context, footerType);
    }

    public AuthorVideoListRecycleViewFooter(Context context) {
        super(context);
    }

    public AuthorVideoListRecycleViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthorVideoListRecycleViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Changes the label only when the flag actually flips, so repeated calls with the same value
     * leave the text alone; it reports true in every case.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mRefreshText.setText(R.string.no_more_data);
            } else {
                mRefreshText.setText(R.string.follow_author_video_list_state_text);
            }
        }
        return true;
    }
}
