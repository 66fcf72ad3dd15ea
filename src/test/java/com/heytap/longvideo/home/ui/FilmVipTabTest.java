package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertTrue;

import com.heytap.longvideo.FilmScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 会员 tab from the main tab screen: its channel's page from the server's data, the VIP notice and the members' row. */
@RunWith(RobolectricTestRunner.class)
public class FilmVipTabTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        screens.close();
    }

    @Test
    public void vipTabShowsItsChannelsNoticeAndRows() {
        screens = FilmScreens.start("film-home");
        screens.tap("会员");
        assertTrue(screens.waitFor("雨夜来信", 10000));
        assertTrue(screens.shows("开通会员"));
        assertTrue(screens.shows("星河长路"));
    }

    /** The notice asks the VIP service to buy; the pay stand-in answers "not paid" and the tab says so. */
    @Test
    public void vipNoticeTapAsksToBuyAndTellsThePayFailed() {
        screens = FilmScreens.start("film-home");
        screens.tap("会员");
        assertTrue(screens.waitFor("开通会员", 10000));
        screens.tap("开通会员");
        assertTrue(screens.waitForToast("支付失败", 5000));
    }
}
