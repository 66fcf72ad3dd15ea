package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The outer layout of a template: as wide as its content (contentWidth) but never wider than the
 * space its host gives (hostWidth), and as high as that width over the content's aspect ratio.
 */
public class RootLayout extends RelativeLayout {

    public static class SizeInfo {
        public final int hostWidth;
        public final int hostHeight;
        public final int contentWidth;
        public final float aspectRatio;

        public SizeInfo(int hostWidth, int hostHeight, int contentWidth, float aspectRatio) {
            this.hostWidth = hostWidth;
            this.hostHeight = hostHeight;
            this.contentWidth = contentWidth;
            this.aspectRatio = aspectRatio;
        }
    }

    private final SizeInfo sizeInfo;

    public RootLayout(Context context, SizeInfo sizeInfo) {
        super(context);
        this.sizeInfo = sizeInfo;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = sizeInfo.hostWidth > 0 ? Math.min(sizeInfo.contentWidth, sizeInfo.hostWidth) : sizeInfo.contentWidth;
        int height = Math.round(width / sizeInfo.aspectRatio);
        if (sizeInfo.hostHeight > 0) {
            height = Math.min(height, sizeInfo.hostHeight);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }
}
