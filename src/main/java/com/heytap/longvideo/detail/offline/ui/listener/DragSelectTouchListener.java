package com.heytap.longvideo.detail.offline.ui.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Slide selection of the episode grid of the download dialogs. Every touch on a cell is first
 * offered to {@link Callback#onItemTouch}; when the callback starts a selection there
 * ({@link #startSelect}), the finger then sweeps cells: each cell between the first one and the
 * one under the finger takes the selection state given at the start, and a cell the sweep leaves
 * again goes back to the opposite state. A tap that does not sweep goes to
 * {@link Callback#onItemClick}. Near the top or bottom edge of the list, the list scrolls on by
 * itself while the finger stays there.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    /** What the dialogs hear from the listener. */
    public interface Callback {
        /** A touch event on a cell; true takes the gesture. */
        boolean onItemTouch(@Nullable View itemView, int adapterPosition, @NonNull MotionEvent ev);

        /** A tap on a cell that did not start a sweep; true consumes it. */
        boolean onItemClick(@Nullable View itemView, int adapterPosition);

        /** Cells {@code start..end} (inclusive) took the state {@code isSelected}. */
        void onSelectChange(int start, int end, boolean isSelected);
    }

    /** {@link Callback} under the name one dialog uses. */
    public interface DragSelectCallback extends Callback {
    }

    /** {@link Callback} under the name one dialog uses. */
    public interface OnDragSelectListener extends Callback {
    }

    private static final int AUTO_SCROLL_STEP_DP = 8;

    private final RecyclerView recyclerView;
    private final Callback callback;
    private final int touchSlop;
    private final int autoScrollStep;

    private boolean selecting;
    private boolean selectState;
    private int startPosition = RecyclerView.NO_POSITION;
    private int rangeStart = RecyclerView.NO_POSITION;
    private int rangeEnd = RecyclerView.NO_POSITION;
    private float downX;
    private float downY;
    private boolean moved;
    private float lastX;
    private float lastY;

    private int leftBorder = Integer.MIN_VALUE;
    private int rightBorder = Integer.MAX_VALUE;
    private int edgeHeight;
    private int autoScrollDirection;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (!selecting || autoScrollDirection == 0) {
                return;
            }
            recyclerView.scrollBy(0, autoScrollDirection * autoScrollStep);
            updateSelection(lastX, lastY);
            recyclerView.postOnAnimation(this);
        }
    };

    public DragSelectTouchListener(Context context, RecyclerView recyclerView, Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.autoScrollStep = (int) (AUTO_SCROLL_STEP_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Starts a sweep at {@code position}; the swept cells take {@code selected}. The cell at
     * {@code position} itself is left to the caller.
     */
    public void startSelect(int position, boolean selected) {
        selecting = true;
        selectState = selected;
        startPosition = position;
        rangeStart = position;
        rangeEnd = position;
    }

    public void startSlideSelect(int position, boolean selected) {
        startSelect(position, selected);
    }

    /**
     * The horizontal band ({@code left..right}) in which touches count, and the height of the
     * list, whose upper and lower eighths are the auto-scroll zones.
     */
    public void setTouchBorder(int left, int right, int height) {
        leftBorder = left;
        rightBorder = right;
        edgeHeight = Math.max(0, height / 8);
    }

    public void setTouchArea(int left, int right, int height) {
        setTouchBorder(left, right, height);
    }

    public boolean isSelecting() {
        return selecting;
    }

    private View childAt(float x, float y) {
        if (x < leftBorder || x > rightBorder) {
            return null;
        }
        return recyclerView.findChildViewUnder(x, y);
    }

    private int positionOf(View child) {
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            moved = false;
            selecting = false;
        } else if (action == MotionEvent.ACTION_MOVE
                && (Math.abs(e.getX() - downX) > touchSlop || Math.abs(e.getY() - downY) > touchSlop)) {
            moved = true;
        }
        View child = childAt(e.getX(), e.getY());
        int position = positionOf(child);
        if (position == RecyclerView.NO_POSITION) {
            return selecting;
        }
        boolean taken = callback.onItemTouch(child, position, e);
        if (action == MotionEvent.ACTION_UP && !moved && !selecting) {
            return callback.onItemClick(child, position) || taken;
        }
        if (selecting) {
            lastX = e.getX();
            lastY = e.getY();
            return true;
        }
        return taken && action != MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (!selecting) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastX = e.getX();
                lastY = e.getY();
                updateSelection(lastX, lastY);
                updateAutoScroll(lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                View child = childAt(e.getX(), e.getY());
                int position = positionOf(child);
                if (position != RecyclerView.NO_POSITION) {
                    callback.onItemTouch(child, position, e);
                }
                stop();
                break;
            default:
                break;
        }
    }

    private void updateAutoScroll(float y) {
        int direction = 0;
        if (edgeHeight > 0) {
            if (y < edgeHeight) {
                direction = -1;
            } else if (y > recyclerView.getHeight() - edgeHeight) {
                direction = 1;
            }
        }
        if (direction != autoScrollDirection) {
            autoScrollDirection = direction;
            recyclerView.removeCallbacks(autoScroll);
            if (direction != 0) {
                recyclerView.postOnAnimation(autoScroll);
            }
        }
    }

    private void updateSelection(float x, float y) {
        int position = positionOf(childAt(x, y));
        if (position == RecyclerView.NO_POSITION || startPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int newStart = Math.min(startPosition, position);
        int newEnd = Math.max(startPosition, position);
        if (newStart == rangeStart && newEnd == rangeEnd) {
            return;
        }
        // Cells that left the range go back to the opposite state.
        if (rangeStart < newStart) {
            callback.onSelectChange(rangeStart, newStart - 1, !selectState);
        }
        if (rangeEnd > newEnd) {
            callback.onSelectChange(newEnd + 1, rangeEnd, !selectState);
        }
        callback.onSelectChange(newStart, newEnd, selectState);
        rangeStart = newStart;
        rangeEnd = newEnd;
    }

    private void stop() {
        selecting = false;
        autoScrollDirection = 0;
        recyclerView.removeCallbacks(autoScroll);
        startPosition = RecyclerView.NO_POSITION;
        rangeStart = RecyclerView.NO_POSITION;
        rangeEnd = RecyclerView.NO_POSITION;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
