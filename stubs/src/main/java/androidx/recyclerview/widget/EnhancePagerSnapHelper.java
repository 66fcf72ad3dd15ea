// Stand-in for the maker's RecyclerView extension (androidx.recyclerview.widget package): a
// PagerSnapHelper that keeps the page a fling is heading to and the finger-up vertical speed.
package androidx.recyclerview.widget;

import app.scroll.FlingInfo;

public class EnhancePagerSnapHelper extends PagerSnapHelper implements FlingInfo {

    private int targetPosition = RecyclerView.NO_POSITION;
    private int absVelocityYOnFingerUp;

    // A new drag starts without a fling speed until the finger lifts fast enough to fling.
    private final RecyclerView.OnScrollListener dragListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                absVelocityYOnFingerUp = 0;
            }
        }
    };
    private RecyclerView attached;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        if (attached != null) {
            attached.removeOnScrollListener(dragListener);
        }
        super.attachToRecyclerView(recyclerView);
        attached = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(dragListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        absVelocityYOnFingerUp = Math.abs(velocityY);
        return super.onFling(velocityX, velocityY);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        return targetPosition;
    }

    @Override
    public int getTargetPosition() {
        return targetPosition;
    }

    @Override
    public int getAbsVelocityYOnFingerUp() {
        return absVelocityYOnFingerUp;
    }
}
