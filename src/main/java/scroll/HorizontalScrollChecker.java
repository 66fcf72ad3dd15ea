package scroll;

/**
 * Lets an H5 channel page coordinate its own horizontal gestures with the pager that holds it.
 * The page's script says whether its content takes horizontal swipes ({@link #setCanScroll}); the
 * pager side may also follow the page's visibility. Both are optional for an implementer.
 */
public interface HorizontalScrollChecker {

    /** The H5 content can (true) or cannot (false) scroll horizontally. */
    default void setCanScroll(boolean canScroll) {
    }

    /** The pager that holds the page may (true) or may not (false) be swiped sideways. */
    default void setScrollEnabled(boolean enable) {
    }

    /** The H5 page became visible (true) or hidden (false). */
    default void onVisibilityChanged(boolean visibility) {
    }
}
