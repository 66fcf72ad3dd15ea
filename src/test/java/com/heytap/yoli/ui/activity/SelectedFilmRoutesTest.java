package com.heytap.yoli.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService;
import com.heytap.yoli.facade.SelectedFilmServiceImpl;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.fragment.TicketStubListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The selected-film service is registered, and the ticket stub list opens through its route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectedFilmRoutesTest {

    @Test
    public void serviceRouterFindsTheSelectedFilmService() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ISelectedFilmService service = ServiceRouter.getService(ISelectedFilmService.class);
        assertTrue(service instanceof SelectedFilmServiceImpl);
        service.setFilmPanelVisible(true);
        assertTrue(service.isFilmSelected());
    }

    @Test
    public void ticketStubListRouteOpensTheList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/selectedfilm/ticket_stub_list_activity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketStubListActivity.class.getName(), started.getComponent().getClassName());
        TicketStubListActivity page = Robolectric.buildActivity(TicketStubListActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment list = page.getSupportFragmentManager().findFragmentById(R.id.ticket_stub_detail_container_fl);
        assertTrue(list instanceof TicketStubListFragment);
        assertTrue(list.isResumed());
    }
}
