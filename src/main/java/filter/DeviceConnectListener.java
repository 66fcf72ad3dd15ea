package filter;

/**
 * Receives the filter settings of the film channel page on screen, so that the filter entrance
 * opens on that page's filter.
 */
public interface DeviceConnectListener {
    void updateFilter(FilterConfig config);

    /** The page's filter: whether its list is a card list, and its link values. */
    class FilterConfig {
        public boolean linkType;
        public String filterLinkValue;
        public String linkValue;
        public String videoLinkValue;
    }
}
