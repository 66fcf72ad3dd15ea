package com.heytap.yoli.tellaTo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.tellaTo.R;
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment;
import com.heytap.yoli.tellaTo.utils.TellaToManager;
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** TellaToManager opens the drama home with its list, and a drama's detail page on the drama and episode asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellaToPagesTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the context and handler of the first init in this JVM; a context-less
        // navigation() (as TellaToManager makes) must start from this test's application.
        Class<?> router = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "mContext", app);
        ReflectionHelpers.setStaticField(router, "mHandler", new Handler(Looper.getMainLooper()));
    }

    @Test
    public void openHomeShowsTheDramaHome() {
        TellaToManager.INSTANCE.openHome();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TellaToHomeActivity.class.getName(), started.getComponent().getClassName());

        TellaToHomeActivity page = Robolectric.buildActivity(TellaToHomeActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.index_fragment) instanceof TellaToHomeFragment);
    }

    @Test
    public void detailOpensOnTheDramaAndEpisode() throws InterruptedException {
        // the app's start (MainNet1Task) sets up the player before any page plays
        PlayerInit.INSTANCE.init(app);
        // the main tab's list pages (film home, short-video home) set up the list player, which
        // registers the play strategies that the feed's items take theirs from
        ListPlayDispatcher.getInstance();
        TellaToManager.INSTANCE.navigateDetail("d7", 3, 0L, false, false, "src", null, "-1",
                "000000", "-1", "-1", false, "-1", null, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TellaToDetailActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<TellaToDetailActivity> controller = Robolectric.buildActivity(TellaToDetailActivity.class, started).setup();
        TellaToDetailActivity page = controller.get();
        TellaToDetailViewModel model = new ViewModelProvider(page).get(TellaToDetailViewModel.class);
        assertEquals("d7", model.getJumpParam().getDramaId());
        assertEquals("src", model.getJumpParam().getSource());
        assertEquals(3, model.getEpisodeIndex());
        // the drama's answer puts the detail page into the container, with its feed's list on screen
        // (it comes from a network thread: wait for it)
        for (int i = 0; i < 200 && page.getSupportFragmentManager().findFragmentById(R.id.ellatia_container) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        TellaToDetailFragment detail = (TellaToDetailFragment) page.getSupportFragmentManager().findFragmentById(R.id.ellatia_container);
        assertNotNull(detail.getView());
        assertTrue(detail.requirePlayPageView().getRecyclerView().isShown());
        // the drama request's answer must not reach a later test's looper: closing the page
        // cancels it with the view model
        controller.pause().stop().destroy();
    }
}
