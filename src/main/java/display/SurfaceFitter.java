/*
 * Sizes a SurfaceView to a media's aspect ratio inside a box, which is the container view's size
 * or, in full screen, the screen. The caller first sets the MediaSize and the ViewSize. fitSurface
 * then computes the width and height, centers the surface with FrameLayout params and asks the
 * container to lay out again. The container is held weakly.
 */
package display;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public class SurfaceFitter {

    /**
     * Weak, so the fitter does not keep the container alive; getView returns null once it is
     * collected.
     */
    public WeakReference<View> viewRef;
    public MediaSize mediaSize;
    public ViewSize viewSize;


    public SurfaceFitter(View view) {
        this.viewRef = new WeakReference<>(view);
    }




    //调整surface大小
    public void fitSurface(SurfaceView surfaceView, boolean isFullScreen) {
        View parent = getView();
        if (surfaceView == null || parent == null || getMediaSize() == null || getViewSize() == null) {
            return;
        }
        int maxw = getViewSize().getWidth();
        int maxh = getViewSize().getHeight();
        float viewRatio = maxw / (maxh * 1.0f);

        // Float division: a height of 0 gives Infinity or NaN, not an exception.
        float videoRatio = getMediaSize().getWidth() / (getMediaSize().getHeight() * 1.0f);
        int height;
        int width;
        if (isFullScreen) {
            // Example: a 2340 × 1080 screen with a status bar of 80 gives a width of 2260. 2000 ×
            // 1000 media has ratio 2.0, which is less than 2260 / 1080 ≈ 2.09. So the height is
            // 1080 and the width is 2160.
            width = ScreenUtil2.getScreenWidth(parent.getContext()) - ScreenUtil2.getStatusBarHeight(parent.getContext());
            if (videoRatio > width / (float) ScreenUtil2.getScreenHeight(parent.getContext())) {
                height = (int) (width / videoRatio);
            } else {
                height = ScreenUtil2.getScreenHeight(parent.getContext());
                width = (int) (height * videoRatio);
            }
        } else {
            // Media wider than the box fills the width, otherwise it fills the height: a 1000 ×
            // 1000 box with 2000 × 1000 media gives 1000 × 500.
            if (videoRatio > viewRatio) {
                width = maxw;
                height = (int) (width / videoRatio);
            } else {
                height = maxh;
                width = (int) (height * videoRatio);
            }
        }


        // These are FrameLayout params with center gravity, so the surface is expected to sit in a
        // FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(layoutParams);


        // getView may return null once the view is collected; that case returned early above.
        parent.requestLayout();
    }

    public View getView() {
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                return view;
            }
        }
        return null;
    }


    public ViewSize getViewSize() {
        return viewSize;
    }

    public void setViewSize(ViewSize viewSize) {
        this.viewSize = viewSize;
    }

    public void setMediaSize(MediaSize mediaSize) {
        this.mediaSize = mediaSize;
    }

    public MediaSize getMediaSize() {
        return mediaSize;
    }

    //媒体的像素宽高， 不是绘制后显示出来的大小，  即eg(1280 * 720)
    public static class MediaSize {
        public int width;
        public int height;

        public MediaSize(int width, int height, float pixelRatio) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    //外部视图 控件大小
    public static class ViewSize {
        public int width;
        public int height;

        public ViewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
}
