package frameworkservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The conversion service, as the window player asks it for a bean: it finds the registered converter by the type wanted and the value given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertProviderTest {

    @Test
    public void playerBeanBecomesWindowBean() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IConvertService convert = ServiceRouter.getService(IConvertService.class);

        VideosBean episode = new VideosBean();
        episode.setSid("s31");
        episode.setTitle("Episode 3");
        episode.setUrl("https://film.example/play/31");
        WindowVideoBean window = convert.getConverter(WindowVideoBean.class).convert(episode);
        assertEquals("s31", window.getSid());
        assertEquals("Episode 3", window.getTitle());
        assertEquals("https://film.example/play/31", window.getFilmUrl());
        assertEquals("formal", window.getFilmPlayType());

        // a value no registered converter takes gives nothing
        assertNull(convert.getConverter(WindowVideoBean.class).convert("not a player bean"));
    }
}
