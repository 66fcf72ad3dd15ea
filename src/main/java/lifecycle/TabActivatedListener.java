package lifecycle;

/**
 * Told when a channel tab button has one of its images loaded and applied (LongTabButton), so
 * the page can re-apply its tab colours over it.
 */
public interface TabActivatedListener {

    void onActivated();
}
