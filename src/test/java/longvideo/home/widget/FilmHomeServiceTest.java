package longvideo.home.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

/** The film home service: a page that adds its listener hears the home's load callbacks until it removes it. */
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

    @Test
    public void pageListenerHearsHomeCallbacksUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        home = ServiceRouter.getService(IHomeService.class);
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
}
