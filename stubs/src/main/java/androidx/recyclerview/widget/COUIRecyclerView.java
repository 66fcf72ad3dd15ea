// Stand-in for the maker's UI widget library (its RecyclerView extension in the androidx.recyclerview.widget package): a RecyclerView with spring overscroll and divider decorations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class COUIRecyclerView extends RecyclerView {
    /** A row that tells the divider decoration whether and where to draw its divider. */
    public interface ICOUIDividerDecorationInterface {
        default boolean drawDivider() {
            return true;
        }

        default View getDividerStartAlignView() {
            return null;
        }

        default View getDividerEndAlignView() {
            return null;
        }

        default int getDividerStartInset() {
            return 0;
        }

        default int getDividerEndInset() {
            return 0;
        }
    }

    /** Draws a thin divider under each row whose holder allows it. */
    public static class COUIRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int height;

        public COUIRecyclerViewItemDecoration(Context context) {
            paint.setColor(0x1F000000);
            height = Math.max(1, (int) (0.33f * context.getResources().getDisplayMetrics().density));
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
                if (holder instanceof ICOUIDividerDecorationInterface) {
                    ICOUIDividerDecorationInterface d = (ICOUIDividerDecorationInterface) holder;
                    if (!d.drawDivider()) {
                        continue;
                    }
                    int left = child.getLeft() + d.getDividerStartInset();
                    int right = child.getRight() - d.getDividerEndInset();
                    c.drawRect(left, child.getBottom() - height, right, child.getBottom(), paint);
                }
            }
        }
    }

    private boolean overScrollEnable = true;
    private boolean useNativeOverScroll;
    private boolean itemClickableWhileSlowScrolling = true;
    private boolean itemClickableWhileOverScrolling = true;

    public COUIRecyclerView(Context context) {
        super(context);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverScrollEnable(boolean enable) {
        overScrollEnable = enable;
        setOverScrollMode(enable ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public boolean isOverScrollEnable() { return overScrollEnable; }

    public void setIsUseNativeOverScroll(boolean useNative) { useNativeOverScroll = useNative; }

    public void setItemClickableWhileSlowScrolling(boolean clickable) { itemClickableWhileSlowScrolling = clickable; }

    public void setItemClickableWhileOverScrolling(boolean clickable) { itemClickableWhileOverScrolling = clickable; }

    public void setDispatchEventWhileScrolling(boolean dispatch) {
    }

    private int horizontalItemAlign;

    /** How items snap when a horizontal list stops: 0 none, 1 start, 2 center. */
    public void setHorizontalItemAlign(int align) {
        horizontalItemAlign = align;
    }

    public int getHorizontalItemAlign() { return horizontalItemAlign; }

    private boolean enablePointerDownAction = true;

    /** Whether a second finger going down is passed on to the list (on by default). */
    public void setEnablePointerDownAction(boolean enable) { enablePointerDownAction = enable; }

    public boolean isEnablePointerDownAction() { return enablePointerDownAction; }
}
