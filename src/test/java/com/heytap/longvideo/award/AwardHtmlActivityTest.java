package com.heytap.longvideo.award;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.run;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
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
 * sign-in before the task centre page, and with no one signed in (the sign-in stand-in) the page
 * does not open.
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
    public void awardsEntryAsksForSignInBeforeTheTaskCentre() throws Exception {
        start = new FromTheStart("drama-tasks");
        MainTabActivity main = start.mainTabs(2);
        tap(main, "短视频");
        // the entry comes once the activity config has arrived
        View entry = main.findViewById(R.id.indicator);
        for (int i = 0; i < 50 && (entry == null || !entry.isShown()); i++) {
            run(200);
            entry = main.findViewById(R.id.indicator);
        }
        assertTrue(entry.isShown());
        entry.performClick();
        assertNull(start.next(main));
    }
}
