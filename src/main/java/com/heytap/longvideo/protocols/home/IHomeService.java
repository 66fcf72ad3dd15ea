package com.heytap.longvideo.protocols.home;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.heytap.common.image.analyse.IImageAnalyticsListener;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.component.app.service.Service;

import app.hooks.StringCodec;
import app.hooks.TaskCallback;

import app.tracking.AnalyticsListener;

/**
 * Registered under HOME_PATH. Lookups by that path resolve to this interface's implementation.
 */
@Service(path = IService.HOME_PATH)
public interface IHomeService extends IService {

    /**
     * Raw Class returns let callers start activities without depending on the home module's types.
     */
    Class getHomeActivityClass();

    Class getDetailActivityClass();

    Class getSearchActivityClass();

    /** The long-video home fragment that the main tab bar shows for the film tabs. */
    Class getFilmMainFragmentClass();

    IImageAnalyticsListener getImageAnalyticsListener();

    void preloadHome();

    StringCodec getHomeConfig();

    TaskCallback getChannelProvider();

    Fragment createChannelFragment(Channel channel, String channelSource);

    boolean isHomeFragment(Fragment fragment);

    int getFragmentIndex(Fragment fragment);

    void openFragmentWithUri(Fragment parent, Uri uri);

    void openChannel(Fragment parent, String channelId);

    AnalyticsListener getHomeListener();

    /**
     * This registers through addPageListener, while removal goes through removeHomeListener. Pair
     * the two calls for the same listener.
     */
    void addPageListener(AnalyticsListener listener);

    void removeHomeListener(AnalyticsListener listener);

    void refreshHome();

    void releaseHome();

    /**
     * Whether the fragment is shown inside the home's two-level (second-floor) page. No home
     * implementation in the tree hosts one, so by default no fragment is.
     */
    default boolean isTwoLevelPage(Fragment fragment) {
        return false;
    }

    /** Top padding (px) that a page inside the two-level page leaves for its bar; none by default. */
    default int getTwoLevelTopPadding(Fragment fragment) {
        return 0;
    }
}
