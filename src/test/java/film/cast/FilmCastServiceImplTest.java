package film.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean;
import com.heytap.longvideo.protocols.cast.GetCastUrlCallback;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The film cast service, as the player looks it up: a cast started offline is refused with a toast and the player hears why. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCastServiceImplTest {

    @Test
    public void castOfflineIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ICastService cast = ServiceRouter.getService(ICastService.class);
        assertTrue(cast instanceof FilmCastServiceImpl);
        List<String> heard = new ArrayList<>();
        cast.registerGetCastUrlCallback(new GetCastUrlCallback() {
            @Override
            public void onGetCastUrlSuccess(String castUrl) {
                heard.add(castUrl);
            }

            @Override
            public void onGetCastUrlFail(int errorCode, String msg) {
                heard.add(errorCode + " " + msg);
            }
        });
        VideoCastDataBean episodes = new VideoCastDataBean();
        episodes.setEpisodeBeans(Collections.singletonList(new EpisodeBean()));
        cast.startCastService(1, "castButton", 1, episodes, new VideoDetailBean(),
                Collections.singletonList(new PlayerDefinitionEntity(2)), 2, 0L);
        ShadowLooper.idleMainLooper();
        assertEquals("[0 network not available]", heard.toString());
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertFalse(cast.isConnecting());
    }
}
