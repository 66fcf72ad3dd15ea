package com.heytap.yoli.longvideo.datalist.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.stat.StatReporter2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A tapped channel card (a VIP card, say) is reported as a content click, not as an exposure. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureReporterTest {

    @After
    public void tearDown() {
        StatReporter2.setSink(null);
    }

    @Test
    public void tappedCardIsReportedAsAContentClick() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        List<String> events = new ArrayList<>();
        StatReporter2.setSink((category, eventId, params) -> events.add(eventId));
        SourcePageInfoEntity page = new SourcePageInfoEntity();
        page.setPosition("0");

        ExposureReporter.reportContentExposure(new SignContentEntity(), page, "vip_card");

        assertTrue(events.toString(), events.contains("20180006"));   // content click
        assertFalse(events.toString(), events.contains("20180007"));  // content exposure
    }
}
