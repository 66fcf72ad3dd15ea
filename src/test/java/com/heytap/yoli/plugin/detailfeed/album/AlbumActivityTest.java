package com.heytap.yoli.plugin.detailfeed.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.heytap.mid_kit.common.network.action.AlbumDetailAction;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.plugin.detailfeed.album.album.AlbumActivity;
import com.heytap.yoli.plugin.detailfeed.album.album.AlbumFragment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A carousel item for an album opens the album page, whose list asks for that album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumActivityTest {

    @Test
    public void carouselItemOpensTheAlbumListForItsId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter starts context-less navigations from the application it was first set up with.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, Object> param = new HashMap<>();
        param.put("tab_id", "tab3");
        new AlbumDetailAction().action(new SowingItem("s1", "p", "album", "a7", 0, "1", 0, 0, null, null, null, null, null), host, param);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());

        AlbumActivity page = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(AlbumTool.ComeFromTypeAlbum.COME_FROM_TYPE_ALBUM_LIST_BANNER, page.getType());
        assertEquals("tab3", page.getFromID());
        AlbumFragment list = (AlbumFragment) page.getSupportFragmentManager().findFragmentByTag("AlbumFragment");
        assertTrue(list.isResumed());
        assertEquals("a7", list.generateRequestParam().get("alubm_id"));
    }
}
