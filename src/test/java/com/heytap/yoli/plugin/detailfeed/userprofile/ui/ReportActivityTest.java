package com.heytap.yoli.plugin.detailfeed.userprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg;
import com.heytap.yoli.plugin.detailfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The report route opens the feedback page for the reported video, with submit off until a reason is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportActivityTest {

    @Test
    public void routeOpensTheFeedbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        AccuseArg arg = new AccuseArg();
        arg.setDocid("doc1");
        arg.setStyleType("1");
        ARouter.getInstance().build("/yoliUserProfile/report").withSerializable("accuseArg", arg).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());

        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        TextView title = page.findViewById(R.id.title_layout).findViewById(com.heytap.browser.video.common.R.id.title);
        assertEquals(app.getString(R.string.feedback_title), title.getText().toString());
        assertFalse(page.findViewById(R.id.submit).isEnabled());
    }
}
