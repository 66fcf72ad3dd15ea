package com.heytap.yoli.plugin.mine.ui.mine;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The mine tab that the main tab asks its service for opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {

    @Test
    public void mineTabServiceGivesTheMinePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Class<?> page = ServiceRouter.getService(IMineTabService.class).getFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment mine = (Fragment) page.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine, "mine").commitNow();
        ShadowLooper.idleMainLooper();
        dump(mine.getView(), "");
        assertEquals(MineFragment.class, page);
    }

    private static void dump(View v, String in) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        System.out.println(in + v.getClass().getSimpleName() + " " + id + " " + (v.getVisibility() == View.VISIBLE ? "V" : "g") + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + "  ");
        }
    }
}
