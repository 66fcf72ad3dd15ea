package vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.longvideo.protocols.vip.IFilmVipService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import app.vip.callback.PayCallback;
import app.vip.callback.PayTaskCallback2;
import router.ARouterInitializer;

/** The film VIP service, as players look it up, answers that the viewer has not paid and that no purchase went through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmVipServiceImplTest {

    @Test
    public void answersUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IFilmVipService vip = ServiceRouter.getService(IFilmVipService.class);
        assertTrue(vip instanceof FilmVipServiceImpl);
        vip.initVipService(app);
        assertTrue(vip.isInitialized());
        assertFalse(vip.isVipUser());
        assertFalse(vip.isVipContent("mgmobile") && vip.isPaying());
        assertEquals("", vip.getVipExpireTime());

        List<String> heard = new ArrayList<>();
        vip.showVipPurchase("mongo_video_vip", new PayTaskCallback2() {
            @Override
            public void onPayTaskResult(boolean start, JSONObject json, String msg) {
                heard.add("purchase " + start);
            }
        }, 1, "sid1", "action", null);
        vip.jumpToPurchase(new PayCallback() {
            @Override
            public void onSuccess(boolean isLogin, int openPayPanel) {
                heard.add("paid");
            }

            @Override
            public void onFail(String message) {
                heard.add("failed");
            }
        }, "page", 1, true);
        assertEquals("[purchase false, failed]", heard.toString());
    }
}
