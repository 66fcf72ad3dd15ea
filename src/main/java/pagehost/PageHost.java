package pagehost;

import android.net.Uri;

/**
 * A page shown inside a host page (a main tab, a single-channel activity).
 */
public interface PageHost {

    /**
     * The page as its host sees it: a deep link that opens the host at this page hands its uri
     * on, and the page selects the channel tab the uri names (channelId, or the default tab when
     * selectDefaultTab=true).
     */
    interface Callback {

        void selectTab(Uri data);
    }
}
