package com.heytap.longvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig;
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The operation dialog config service, as the home pages report an operation dialog shown and closed: while one shows, no push dialog may come. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDialogConfigServiceImplTest {

    private IDialogConfigService dialogs;
    private final BaseDialogConfig shown = new BaseDialogConfig();

    /** ARouter keeps the provider for the JVM: leave no dialog registered as showing. */
    @After
    public void closeDialog() {
        if (dialogs != null) {
            dialogs.unregisterShownOperationDialog(shown);
        }
    }

    @Test
    public void shownDialogHoldsBackPushUntilClosed() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        dialogs = ServiceRouter.getService(IDialogConfigService.class);
        shown.setId(12);
        shown.setType("home_pop");

        dialogs.registerShownOperationDialog(shown);
        ShadowLooper.idleMainLooper();
        assertTrue(dialogs.hasPendingDialog());
        assertEquals(Boolean.TRUE, dialogs.observeDialogState().getValue());
        assertFalse(dialogs.isDialogShowing());

        dialogs.unregisterShownOperationDialog(shown);
        ShadowLooper.idleMainLooper();
        assertFalse(dialogs.hasPendingDialog());
        assertEquals(Boolean.FALSE, dialogs.observeDialogState().getValue());
    }
}
