package com.heytap.yoli.component.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IAlbumService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The album service's default author page is the placeholder, which shows its own name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceholderActivityTest {

    @Test
    public void defaultAuthorPageShowsItsName() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Class<?> page = new IAlbumService() { }.getAuthorWorksActivityCls();
        assertEquals(PlaceholderActivity.class, page);

        PlaceholderActivity activity = Robolectric.buildActivity(PlaceholderActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("PlaceholderActivity", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
