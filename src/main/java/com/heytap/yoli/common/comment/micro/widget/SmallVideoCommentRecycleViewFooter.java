/*
 * Footer for the comment list that shows no text when there is no more data and a "view more"
 * label otherwise.
 */
package com.heytap.yoli.common.comment.micro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.mid_kit.common.view.RecycleViewFooter;

public class SmallVideoCommentRecycleViewFooter extends RecycleViewFooter {

    public SmallVideoCommentRecycleViewFooter(Context context) {
        super(context);
    }

    public SmallVideoCommentRecycleViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallVideoCommentRecycleViewFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 根据是否无更多数据设置底部文字
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The text changes only when the state flips; the method returns true in every case.
        if(mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if(mNoMoreData){
                mRefreshText.setText("");
            }
            else{
                mRefreshText.setText(R.string.view_more);
            }
        }
        return true;
    }
}
