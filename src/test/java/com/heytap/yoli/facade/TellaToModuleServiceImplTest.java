package com.heytap.yoli.facade;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService;
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment;
import com.heytap.yoli.tellaTo.fragment.TellaToFeedFragment;
import com.heytap.yoli.tellaTo.ui.TellaToHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The short drama module service, as the tabs ask it for a drama page: each page type gets its own fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellaToModuleServiceImplTest {

    @Test
    public void pageTypeChoosesTheFragment() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        TellaToModuleService service = ServiceRouter.getService(TellaToModuleService.class);
        assertTrue(service.createFragment(1) instanceof TellaToFeedFragment);
        assertTrue(service.createFragment(2) instanceof TellaToDetailFragment);
        assertTrue(service.createFragment(3) instanceof TellaToHomeFragment);
        assertThrows(Exception.class, () -> service.createFragment(4));
    }
}
