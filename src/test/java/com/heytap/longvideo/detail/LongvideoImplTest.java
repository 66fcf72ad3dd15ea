package com.heytap.longvideo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.longvideo.protocols.cast.ICastListener;
import com.heytap.longvideo.protocols.cast.ICastService;
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The long-video service relays the cast connection to the main page's listener until preload withdraws it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongvideoImplTest {

    @Test
    public void castConnectionReachesTheListenerUntilPreload() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ILongvideoService longVideo = ServiceRouter.getService(ILongvideoService.class);
        assertTrue(longVideo instanceof LongvideoImpl);
        ICastService cast = ServiceRouter.getService(ICastService.class);
        longVideo.preload();
        int before = cast.getCastListeners().size();
        List<Boolean> heard = new ArrayList<>();
        longVideo.setChangeListener(heard::add);
        assertEquals(before + 1, cast.getCastListeners().size());
        for (ICastListener listener : new ArrayList<>(cast.getCastListeners())) {
            listener.onConnectStateChange(true);
        }
        assertEquals(true, heard.get(heard.size() - 1));
        longVideo.preload();
        assertEquals(before, cast.getCastListeners().size());
    }
}
