package com.heytap.yoli.plugin.mine.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.heytap.yoli.plugin.mine.entity.MinePreviewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The "我的" preview strip: a download refresh posts a new list and leaves the shown one alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinePreviewViewModelTest {

    @Test
    public void downloadRefreshLeavesTheShownListUnchanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        MinePreviewViewModel model = new MinePreviewViewModel(app);
        List<MinePreviewBean> shown = new ArrayList<>();
        shown.add(new MinePreviewBean("s1", "Film", "", MinePreviewBean.TYPE_DOWNLOADED));
        model.getPreviewBeanLiveData().setValue(shown);
        List<List<MinePreviewBean>> seen = new ArrayList<>();
        model.getPreviewBeanLiveData().observeForever(seen::add);   // receives the shown list at once

        model.updateDownloadData();   // no downloads are stored, so the refreshed list is empty
        for (int i = 0; i < 500 && seen.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, seen.size());
        assertEquals(0, seen.get(1).size());
        assertEquals(1, shown.size());
    }
}
