package longvideo.home.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.heytap.longvideo.home.ui.FilmChannelFragment;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;

import com.heytap.longvideo.protocols.home.IHomeService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import app.tracking.AnalyticsListener;
import router.ARouterInitializer;

/** The film home service: a page that adds its listener hears the home's load callbacks until it removes it, and a film channel's page is built for that channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmHomeServiceTest {

    private IHomeService home;
    private AnalyticsListener page;

    @After
    public void tearDown() {
        if (home != null && page != null) {
            home.removeHomeListener(page);
        }
    }

    private IHomeService service() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        return ServiceRouter.getService(IHomeService.class);
    }

    @Test
    public void pageListenerHearsHomeCallbacksUntilRemoved() {
        home = service();
        List<String> heard = new ArrayList<>();
        page = new AnalyticsListener() {
            @Override
            public void onMainPreloadSuccess(int pageOffset) {
                heard.add("preload " + pageOffset);
            }
        };
        home.addPageListener(page);
        home.getHomeListener().onMainPreloadSuccess(2);
        home.removeHomeListener(page);
        home.getHomeListener().onMainPreloadSuccess(3);
        assertEquals("[preload 2]", heard.toString());
    }

    @Test
    public void channelPageIsBuiltForItsChannel() {
        Channel channel = new Channel();
        channel.setPageId("p7");
        channel.setValue("link7");
        channel.setName("Films");
        channel.setChannelId("c7");
        channel.setStrategyID("s7");
        Fragment page = service().createChannelFragment(channel, "homeTab");
        assertEquals(FilmChannelFragment.class, page.getClass());
        Bundle args = page.getArguments();
        assertEquals("p7 link7 Films c7 s7 homeTab", args.getString("aarPageId") + " " + args.getString("linkValue") + " "
                + args.getString("title") + " " + args.getString("channelCode") + " " + args.getString("strategyId") + " "
                + args.getString("pageCode"));
    }
}
