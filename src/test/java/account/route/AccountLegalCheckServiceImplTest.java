package account.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.accountswitch.AccountLegalCheckerActivity;
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType;
import com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountLegalCheckService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The legal check service, as the privacy settings page calls it: it opens the statement checker once for a burst of taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountLegalCheckServiceImplTest {

    private IAccountLegalCheckService legal;

    /** ARouter keeps the provider for the JVM: forget the time of this test's call. */
    @After
    public void forgetLastShow() {
        if (legal != null) {
            ReflectionHelpers.setField(legal, "lastShowTime", -1L);
        }
    }

    @Test
    public void privacyStatementOpensCheckerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the first test's application: pages open from this test's one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        legal = ServiceRouter.getService(IAccountLegalCheckService.class);
        forgetLastShow();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        legal.showPrivacyDialog(host, PrivacyDialogType.USER_WITHDRAW_POLICY, true, null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AccountLegalCheckerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PrivacyDialogType.USER_WITHDRAW_POLICY.getType(), opened.getIntExtra("statementType", -1));
        assertTrue(opened.getBooleanExtra("basePrivacy", false));

        // a second tap straight after opens nothing more
        legal.showPrivacyDialog(host, PrivacyDialogType.USER_WITHDRAW_POLICY, true, null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
