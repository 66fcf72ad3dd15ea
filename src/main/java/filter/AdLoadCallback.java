package filter;

import androidx.fragment.app.Fragment;

/**
 * A film channel page as its host sees it: the host can ask it to refresh and hand it the
 * listener that receives the page's filter settings.
 */
public interface AdLoadCallback {
    void requestRefresh(Fragment fragment, String reason);

    void setFilterListener(DeviceConnectListener filterListener);
}
