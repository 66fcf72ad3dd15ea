package com.heytap.longvideo.award;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.run;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.heytap.yoli.R;
import com.heytap.yoli.maintabact.MainTabActivity;
import com.heytap.yoli.tellaTo.ui.FromTheStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The awards entry that the data's activity config puts on the main tab screen: a tap asks for
 * sign-in before the task centre page (the first tap signs in, and the page does not open); signed
 * in, a tap opens the task centre page on the config's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class AwardHtmlActivityTest {

    private FromTheStart start;

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void awardsEntrySignsInThenOpensTheTaskCentre() throws Exception {
        start = new FromTheStart("drama-tasks");
        MainTabActivity main = start.mainTabs(3);
        tap(main, "短视频");
        // the entry comes once the activity config has arrived
        View entry = main.findViewById(R.id.indicator);
        for (int i = 0; i < 50 && (entry == null || !entry.isShown()); i++) {
            run(200);
            entry = main.findViewById(R.id.indicator);
        }
        assertTrue(entry.isShown());
        // with nobody signed in the tap signs in and the page stays closed
        entry.performClick();
        assertNull(start.next(main));
        // signed in, the tap opens the task centre page on the address the activity config gives
        android.app.Activity page = null;
        for (int i = 0; i < 5 && page == null; i++) {
            run(1000);
            entry.performClick();
            page = start.next(main);
        }
        assertEquals(AwardHtmlActivity.class, page.getClass());
        assertTrue(((AwardHtmlActivity) page).isTaskCenterPage());
        assertEquals("http://media.example/awards/task_center.html", page.getIntent().getStringExtra("url"));
    }
}
