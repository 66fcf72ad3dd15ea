package channel;

import androidx.fragment.app.Fragment;

/**
 * The page that holds the film channels (tab bar, search group and channel pager), as a channel
 * page sees it: the channel reports a refreshed response and a changed filter, and may lock the
 * pager's swiping (scrolling and immersion go through OnChannelListener).
 */
public interface ChannelContainer {

    void setViewPagerScrollable(boolean isCanScroll);

    void onRefreshChannel(Fragment fragment, String resp);

    void refreshFilter(RefreshFilterInfo filterInfo);

    /**
     * The filter state of one channel: the channel is found by its linkValue, and gets the filter
     * flag and the link of its filter page.
     */
    class RefreshFilterInfo {
        public String linkValue;
        public boolean filterFlag;
        public String filterLinkValue;

        public RefreshFilterInfo(String linkValue, boolean filterFlag, String filterLinkValue) {
            this.linkValue = linkValue;
            this.filterFlag = filterFlag;
            this.filterLinkValue = filterLinkValue;
        }

        @Override
        public String toString() {
            return "RefreshFilterInfo{linkValue=" + linkValue + ", filterFlag=" + filterFlag
                    + ", filterLinkValue=" + filterLinkValue + "}";
        }
    }
}
