package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The base-user privacy service, as pages ask for the full agreement: a base user is shown the statement, and agreeing records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserPrivacyServiceTest {

    /** The agreement is stored where the app's preferences live, which outlive a test: later tests start with none. */
    @After
    public void clearTheAgreement() {
        AppContextHolder.getInstance().getAppContext().getSharedPreferences("yoli_prefs", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void baseUserAgreesThroughTheStatement() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        IBaseUserPrivacyService privacy = ServiceRouter.getService(IBaseUserPrivacyService.class);
        PrefsHelper.setPrivacyUserBase(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        List<Boolean> answers = new ArrayList<>();
        Function1<Boolean, Unit> answer = agreed -> {
            answers.add(agreed);
            return Unit.INSTANCE;
        };
        privacy.requestPrivacyAgreement(host, null, answer);
        shadowOf(Looper.getMainLooper()).idle();
        // no answer while the statement waits for the user
        assertEquals("[]", answers.toString());
        Dialog statement = ShadowDialog.getLatestDialog();
        assertNotNull(statement);
        assertTrue(statement.isShowing());

        statement.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true]", answers.toString());
        assertFalse(PrefsHelper.isPrivacyUserBase());
        assertEquals("privacyAgree", PrefsHelper.getPrivacyAgreeVersion());
        // agreed: a second request is answered at once, with no statement
        answers.clear();
        privacy.requestPrivacyAgreement(host, null, answer);
        assertEquals("[true]", answers.toString());
    }
}
