package com.heytap.yoli.uniformlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.privacy.PrivacyUserInfo;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The uniform login service keeps each account's privacy choice: saved per user, updated in place, dropped when the account goes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UniformLoginServiceImplTest {

    private IUniformLoginService login;

    @After
    public void tearDown() {
        if (login != null) {
            login.updateSession("u77");
        }
    }

    @Test
    public void privacyChoiceIsKeptPerAccount() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        login = ServiceRouter.getService(IUniformLoginService.class);

        login.performLogin("u77", "ADULT", true, "3");
        PrivacyUserInfo saved = login.getAccountInfo("u77");
        assertEquals("ADULT", saved.getAgeLevel());
        assertTrue(saved.isBasicPrivacy());
        assertNull(login.getAccountInfo("u78"));

        login.performLogin("u77", "CHILD", false, "5");
        PrivacyUserInfo updated = login.getAccountInfo("u77");
        assertEquals("CHILD", updated.getAgeLevel());
        assertFalse(updated.isBasicPrivacy());
        assertEquals("5", updated.getVersionPrivacy());

        login.updateSession("u77");
        assertNull(login.getAccountInfo("u77"));
    }
}
