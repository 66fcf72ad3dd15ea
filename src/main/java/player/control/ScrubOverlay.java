/*
 * Drives a seek-by-drag overlay. startScrub swaps the normal view for the scrub view and maps the
 * current position onto a track that is the parent's width minus a 30 dp margin on each side.
 * scrollBy moves that offset and updates the times, the direction icon and the progress bar.
 * stopScrub ends the drag and returns the target position. The cancelled and dragActive flags
 * carry state across these calls until stopScrub clears them. The listener hears of the start,
 * each move and the stop, always with null as its first argument.
 */
package player.control;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.heytap.browser.player.ui.widget.TimeSeekBar;

import app.log2.PlaybackUtils;
import app.player3.DensityUtils;

public class ScrubOverlay {
    private boolean cancelled;
    private long duration;
    private boolean dragActive;
    private final float edgeMarginPx;
    private final TextView currentTimeText;
    private final TextView totalTimeText;
    private final ImageView directionIcon;
    private final ProgressBar progressBar;
    private final View normalView;
    private final View parent;
    private final View container;
    private final View scrubView;
    private final TimeSeekBar.ScrubListener listener;
    private long position;
    private int trackWidth;
    private int offsetX;

    public ScrubOverlay(ViewGroup seekBar2, ViewGroup container, TimeSeekBar.ScrubListener listener) {
        this.listener = listener;
        this.container = container;
        this.parent = seekBar2;

        this.scrubView = container.findViewById(2131365251);
        this.directionIcon = container.findViewById(2131365247);
        this.currentTimeText = container.findViewById(2131365250);
        this.totalTimeText = container.findViewById(2131365246);
        this.progressBar = container.findViewById(2131365248);
        this.normalView = container.findViewById(2131365245);

        this.edgeMarginPx = DensityUtils.dp2px(container.getContext(), 30.0F);
    }

    private void resetScrubState() {
        this.offsetX = 0;
        this.position = 0L;
        this.duration = 0L;
        this.cancelled = false;
        this.dragActive = false;
    }

    /**
     * Returns -1 after a cancel and reports 0 and true to the listener. Otherwise it returns the
     * last scrub position. State is cleared before the listener runs, and view visibility is left
     * unchanged here.
     */
    public long stopScrub() {
        if (cancelled) {
            resetScrubState();
            if (this.listener != null) {
                this.listener.onScrubStop(null, 0L, true);
            }
            return -1L;
        } else {
            long targetPosition = this.position;
            resetScrubState();
            if (this.listener != null) {
                this.listener.onScrubStop(null, targetPosition, false);
            }
            return targetPosition;
        }
    }

    public void startScrub(long currentPosition, long totalDuration) {
        this.duration = totalDuration;
        this.position = currentPosition;
        this.trackWidth = (int) (parent.getWidth() - edgeMarginPx * 2.0F);
        // Example: a position of 30000 out of 120000 ms on a 900 px track gives an offsetX of 225.
        float progress = (float) currentPosition / totalDuration;
        this.offsetX = (int) (progress * trackWidth);
        this.scrubView.setVisibility(0);
        this.normalView.setVisibility(8);
        if (this.listener != null) {
            this.listener.onScrubStart(null, this.position);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showTime(long newPosition, long newDuration) {
        // Updates only the stored position and duration and the two labels. offsetX and the
        // progress bar keep their values.
        this.position = newPosition;
        this.duration = newDuration;
        String currentStr = PlaybackUtils.formatDuration(newPosition);
        this.currentTimeText.setText(currentStr);
        String totalStr = " / " + PlaybackUtils.formatDuration(this.duration);
        this.totalTimeText.setText(totalStr);
    }

    @SuppressLint("SetTextI18n")
    public void scrollBy(float x, float distanceX) {
        // Once dragging has started, moving outside the track cancels the scrub
        if (this.dragActive && (x < edgeMarginPx || x > (trackWidth + edgeMarginPx))) {
            cancelScrub();
            return;
        }
        // The first move skips the bounds check and only turns it on for later moves. After a
        // cancel, cancelled stays set, so stopScrub still returns -1 even if later moves come back
        // into range.
        this.dragActive = true;
        if (this.trackWidth <= 0) {
            return;
        }
        // Only position is clamped, not offsetX, so after overshooting an end the finger must
        // travel back over the overshoot before position changes. For example, 225 plus 90 gives
        // 315, which is 0.35 of 900, or 42000 of 120000 ms.
        this.offsetX = (int) (this.offsetX + distanceX);
        float newProgress = (float) this.offsetX / this.trackWidth;
        this.position = (long) (newProgress * this.duration);
        if (this.position < 0) {
            this.position = 0L;
        }
        if (this.position > this.duration) {
            this.position = this.duration;
        }
        // The icon follows the sign of this move's distanceX. A move of zero picks the second
        // resource.
        int iconResId = distanceX < 0.0F ? 2131233402 : 2131233401;
        this.directionIcon.setImageResource(iconResId);
        String currentStr = PlaybackUtils.formatDuration(this.position);
        this.currentTimeText.setText(currentStr);
        String totalStr = " / " + PlaybackUtils.formatDuration(this.duration);
        this.totalTimeText.setText(totalStr);
        int progress = (int) ((float) this.position / (float) this.duration * 100.0F);
        this.progressBar.setProgress(progress);
        if (this.listener != null) {
            this.listener.onScrubMove(null, this.position, false);
        }
    }

    public void cancelScrub() {
        // The listener is not told here. It learns of the cancel at stopScrub.
        this.cancelled = true;
        this.normalView.setVisibility(0);
        this.scrubView.setVisibility(8);
    }

    public void setContainerVisibility(int visibility) {
        this.container.setVisibility(visibility);
    }
}
