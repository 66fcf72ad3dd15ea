package com.heytap.yoli.plugin.searchvideo.filmsheet.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The film sheet route opens the sheet page, which shows its sheet fragment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmSheetActivityTest {

    @Test
    public void sheetRouteShowsTheSheet() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/sheet/longvideo/sheetview").withString("linkValue", "sheet-1").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        FilmSheetActivity page = Robolectric.buildActivity(FilmSheetActivity.class, entry).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment sheet = page.getSupportFragmentManager().findFragmentByTag("FilmSheetFragment");
        assertTrue(sheet.isResumed());
        assertTrue(sheet.getView() != null);
    }
}
