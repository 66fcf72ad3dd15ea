package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /**
     * An adapter whose words may be shown in pairs: the forms take the position of a second word,
     * or -1 for none. The flipper shows one word a flip, so it passes -1.
     */
    public abstract static class BaseDataAdapter
            extends com.heytap.longvideo.framework.widget.TextFlipperView.BaseDataAdapter {

        public abstract String getItem(int position, int nextPosition, TextView textView, ViewGroup parent);

        public abstract void onReportStat(Context context, int position, int nextPosition);

        @Override
        public String getItem(int position, TextView convertView, ViewGroup parent) {
            return getItem(position, -1, convertView, parent);
        }

        @Override
        public void onReportStat(Context context, int position) {
            onReportStat(context, position, -1);
        }
    }
}
