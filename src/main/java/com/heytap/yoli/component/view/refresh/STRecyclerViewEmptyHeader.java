/*
 * Header that inflates no layout of its own, so a refresh layout gets a blank pull-down area with
 * InternalAbstract's default behaviour.
 */
package com.heytap.yoli.component.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Description: 空白的头部
 */
public class STRecyclerViewEmptyHeader extends InternalAbstract implements RefreshHeader {

    /**
     * Same as the two-argument form with null attrs and style 0.
     */
    public STRecyclerViewEmptyHeader(Context context) {
        super(context, null, 0);
    }

    public STRecyclerViewEmptyHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public STRecyclerViewEmptyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
