package app.router2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.plugin.detailfeed.album.topic.TopicActivity;
import com.heytap.yoli.plugin.searchvideo.HotSpotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** Old page paths, in a path or in a link, still open their pages: the router rewrites them to today's routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PathReplacerTest {

    @Test
    public void oldPathsOpenTodaysPages() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/yoli/topic").withString("id", "t5").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t5", started.getStringExtra("id"));

        ARouter.getInstance().build(Uri.parse("yoli://yoli.com/yoli/hotspot?id=h9")).navigation(app);
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(HotSpotActivity.class.getName(), started.getComponent().getClassName());
    }
}
