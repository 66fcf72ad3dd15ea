package dispatch;

/**
 * Hands the state of the pages a pager holds on to the page that holds the pager.
 */
public final class PageDispatcher {

    private PageDispatcher() {
    }

    /**
     * The holder of a pager of channel pages (the film home): an H5 channel page reports through
     * it whether it became visible (true) or hidden (false). A holder that does not follow its
     * pages' visibility keeps the default, which ignores the report.
     */
    public interface VisibilityListener {

        default void onVisibilityChanged(boolean visibility) {
        }
    }
}
