package longvideo.home.widget;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.common.image.analyse.IImageAnalyticsListener;
import com.heytap.longvideo.home.ui.FilmChannelFragment;
import com.heytap.longvideo.home.ui.FilmMainActivity;
import com.heytap.longvideo.home.ui.FilmMainFragment;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.longvideo.protocols.framework.IService;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.plugin.searchvideo.SearchActivity;

import app.analytics.CompositeAnalyticsListener;
import app.analytics.HomeAnalyticsListener;
import app.analytics.ImageLoaderAnalyticsListener;
import app.film.repository.FilmPreloadRepository;
import app.hooks.StringCodec;
import app.hooks.TaskCallback;
import app.service.ServiceRouter;
import app.tracking.AnalyticsListener;

/**
 * The film (long video) home service: owns the film tab's preloads (tab list, home page, tag
 * icons), the home's analytics listeners, and the film home's screens and fragments.
 */
@Route(path = IService.HOME_PATH)
public class FilmHomeService implements IHomeService {

    private FilmPreloadRepository preloadManager;

    /**
     * Fans the home's load and play callbacks out to the listeners pages add; the default
     * listener maps them onto launch trace spans.
     */
    private CompositeAnalyticsListener homeListener;

    private IImageAnalyticsListener imageAnalyticsListener;

    @Override
    public void init(Context context) {
        preloadManager = new FilmPreloadRepository();
        homeListener = new CompositeAnalyticsListener();
        homeListener.addListener(new HomeAnalyticsListener());
        imageAnalyticsListener = new ImageLoaderAnalyticsListener();
    }

    @Override
    public Class getHomeActivityClass() {
        return FilmMainActivity.class;
    }

    @Override
    public Class getDetailActivityClass() {
        return ServiceRouter.getService(IDetailService.class).getDetailClass();
    }

    @Override
    public Class getSearchActivityClass() {
        return SearchActivity.class;
    }

    @Override
    public Class getFilmMainFragmentClass() {
        return FilmMainFragment.class;
    }

    @Override
    public IImageAnalyticsListener getImageAnalyticsListener() {
        return imageAnalyticsListener;
    }

    @Override
    public void preloadHome() {
        preloadManager.execute();
    }

    @Override
    public StringCodec getHomeConfig() {
        return preloadManager.getTagData();
    }

    @Override
    public TaskCallback getChannelProvider() {
        return preloadManager;
    }

    @Override
    public Fragment createChannelFragment(Channel channel, String channelSource) {
        return FilmChannelFragment.newInstance6(channel.getPageId(), channel.getValue(), channelSource,
                channel.getName(), channel.getChannelId(), channel.getStrategyID(), null, null, null, null, false);
    }

    @Override
    public boolean isHomeFragment(Fragment fragment) {
        return fragment != null && fragment.getParentFragment() instanceof FilmMainFragment;
    }

    @Override
    public int getFragmentIndex(Fragment fragment) {
        if (!isHomeFragment(fragment)) {
            return -1;
        }
        return fragment.getParentFragment().getChildFragmentManager().getFragments().indexOf(fragment);
    }

    @Override
    public void openFragmentWithUri(Fragment parent, Uri uri) {
        if (parent instanceof FilmMainFragment) {
            ((FilmMainFragment) parent).selectTab(uri);
        }
    }

    @Override
    public void openChannel(Fragment parent, String channelId) {
        openFragmentWithUri(parent, new Uri.Builder().appendQueryParameter("channelId", channelId).build());
    }

    @Override
    public AnalyticsListener getHomeListener() {
        return homeListener;
    }

    @Override
    public void addPageListener(AnalyticsListener listener) {
        homeListener.addListener(listener);
    }

    @Override
    public void removeHomeListener(AnalyticsListener listener) {
        homeListener.removeListener(listener);
    }

    @Override
    public void refreshHome() {
        preloadManager.refresh();
    }

    /**
     * Loads the tag icons again (callers ask for it when the tag config is not ready or the network
     * comes back).
     */
    @Override
    public void releaseHome() {
        // the tag task runs only with a listener: the repository's tag preload sets one
        preloadManager.preloadTagInfo();
    }
}
