package com.heytap.yoli.component.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Setting the subtitles again replaces the earlier texts and dividers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomItemSubTextViewTest {

    @Test
    public void secondSetSubtitlesReplacesTheFirst() {
        Application app = RuntimeEnvironment.getApplication();
        CustomItemSubTextView view = new CustomItemSubTextView(app);

        view.setSubtitles(app, "a", "b");
        view.setSubtitles(app, "c", "d");

        assertEquals(3, view.getChildCount());
        assertEquals(2, view.getTextArray().size());
    }
}
