package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flipping hot-word line of the search bar (layout yoli_videocom_search_layout). It is the
 * shared flipper view of the long-video framework: words come from a
 * {@link com.heytap.longvideo.framework.widget.TextFlipperView.BaseDataAdapter} set with
 * setAdapter, and flip in turn.
 */
public class TextFlipperView extends com.heytap.longvideo.framework.widget.TextFlipperView {

    public TextFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
