package special;

import com.heytap.longvideo.home.report.RvShowTimeScrollListener;

/**
 * A list item that holds a nested list with its own exposure listener. The parent list's
 * RvShowTimeScrollListener starts and stops that child listener as the item scrolls in and out.
 */
public interface AdActionCallback {

    /** The nested list's exposure listener, or null when the item holds none. */
    RvShowTimeScrollListener getScrollListener();
}
