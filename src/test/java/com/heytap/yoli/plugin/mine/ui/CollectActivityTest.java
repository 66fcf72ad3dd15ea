package com.heytap.yoli.plugin.mine.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.UserSteps;

/** The favourites page from its link lists the long videos the server holds as collected. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    @Test
    public void linkListsTheCollectedFilms() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-tab");
        Activity page = user.openLink("yoli://yoli.com/yoli/collect");
        assertTrue(page instanceof CollectActivity);
        assertTrue(UserSteps.waitFor(page, "收藏的电影甲", 4000));
        assertTrue(UserSteps.shows(page, "收藏的电影乙"));
        assertTrue(UserSteps.shows(page, "全20集"));
    }
}
