package com.heytap.yoli.mine.entrance;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.heytap.yoli.commoninterface.app.init.TaskStrategy;
import com.heytap.yoli.component.jump.jumper.RouterCallback;
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister;
import com.heytap.yoli.init.MainNet1Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The mine-tab entrance, which the start's network task runs: its link rewrite sends the old history link to the mine tab's history page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineTabEntranceTest {

    @Test
    public void oldHistoryLinkIsRewrittenToTheHistoryPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        new MainNet1Task(new TaskStrategy.Builder().build(), app).run();

        RouterCallback history = null;
        for (RouterCallback callback : YoliRouterCallbackRegister.INSTANCE.getListeners()) {
            if ("HISTORY_CALLBACK_KEY".equals(callback.getKey())) {
                history = callback;
            }
        }
        assertEquals("/mine_tab_yoli/history", history.replaceUri(Uri.parse("yoli://yoli.com/yoli/history?from=push")).getPath());
    }
}
