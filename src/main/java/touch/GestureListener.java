package touch;

import android.view.MotionEvent;

/**
 * Touch gestures that a player's gesture layer reports to its player: single and double taps,
 * scrolls and the first touch of each gesture.
 */
public interface GestureListener {

    void onSingleTap(MotionEvent event);

    void onDoubleTap(MotionEvent event);

    void onScroll(MotionEvent event);

    void onDown(MotionEvent event);
}
