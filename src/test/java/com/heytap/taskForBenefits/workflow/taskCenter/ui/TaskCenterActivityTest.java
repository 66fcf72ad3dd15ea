package com.heytap.taskForBenefits.workflow.taskCenter.ui;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.tap;
import static com.heytap.yoli.tellaTo.ui.FromTheStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.tellaTo.ui.FromTheStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The task centre, opened by its link: its first tab shows the data's recommendations, its
 * rewarded tab the data's tasks whose episodes are unlocked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class TaskCenterActivityTest {

    private FromTheStart start;

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void linkOpensTheTaskCentreWithTheDatasTasks() throws Exception {
        start = new FromTheStart("drama-tasks");
        JumpHelper.jump("yoli://yoli.com/taskCenter/TaskCenterActivity", RuntimeEnvironment.getApplication());
        Activity page = start.next(null);
        assertEquals(TaskCenterActivity.class, page.getClass());
        assertTrue(waitFor(page, "长河落日"));
        assertTrue(waitFor(page, "小城故事"));
        tap(page, page.getString(R.string.task_been_rewarded));
        assertTrue(waitFor(page, "逆风归来"));
        assertTrue(waitFor(page, "山海之约"));
    }
}
