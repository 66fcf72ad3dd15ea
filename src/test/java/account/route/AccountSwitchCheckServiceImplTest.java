package account.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.accountswitch.AccountSwitchCheckerActivity;
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountSwitchCheckService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The account switch service, as the login helper reports a user's age level: it opens the switch checker with the user, once for a burst. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSwitchCheckServiceImplTest {

    private IAccountSwitchCheckService switcher;

    /** ARouter keeps the provider for the JVM: forget the time of this test's report. */
    @After
    public void forgetLastNavigate() {
        if (switcher != null) {
            ReflectionHelpers.setField(switcher, "lastNavigateTime", -1L);
        }
    }

    @Test
    public void ageLevelReportOpensCheckerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the first test's application: pages open from this test's one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        switcher = ServiceRouter.getService(IAccountSwitchCheckService.class);
        forgetLastNavigate();

        switcher.reportUserAgeLevel("uid77", "2");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AccountSwitchCheckerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("uid77", opened.getStringExtra("uid"));
        assertEquals("2", opened.getStringExtra("ageLevel"));

        switcher.reportUserAgeLevel("uid77", "2");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
