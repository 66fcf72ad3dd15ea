package com.heytap.yoli.payhistory.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.UserSteps;

/** The pay history from its link: the programs bought and the memberships, each with its order number. */
@RunWith(RobolectricTestRunner.class)
public class PayHistoryActivityTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    @Test
    public void linkListsTheProgramsAndMembershipsBought() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-settings");
        Activity page = user.openLink("yoli://yoli.com/longvideo/payhistory");
        assertTrue(page instanceof PayHistoryActivity);
        assertTrue(UserSteps.waitFor(page, "已购影片甲", 4000));
        assertTrue(UserSteps.shows(page, "P1002"));
        assertTrue(UserSteps.shows(page, "¥ 5.0"));
        assertTrue(UserSteps.shows(page, "年度会员"));
        assertTrue(UserSteps.shows(page, "¥ 198.0"));
    }
}
