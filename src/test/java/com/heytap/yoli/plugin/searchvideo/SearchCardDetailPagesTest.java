package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The search card detail pages hand the card's code, title and page to their list, as recommend (2) or series (1) cards; a series without a title gets the series card title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchCardDetailPagesTest {

    private static Bundle listArgs(Class<? extends FragmentActivity> page, Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        FragmentActivity detail = Robolectric.buildActivity(page, extras.setClass(app, page)).setup().get();
        ShadowLooper.idleMainLooper();
        return detail.getSupportFragmentManager().findFragmentByTag("SearchCommonDetailFragment").getArguments();
    }

    @Test
    public void recommendDetailListsTheCard() {
        Bundle args = listArgs(SearchLongRecommendDetailActivity.class,
                new Intent().putExtra("code", "rec9").putExtra("title", "Picks").putExtra("pageIndex", "3"));
        assertEquals("rec9", args.getString("code"));
        assertEquals("Picks", args.getString("title"));
        assertEquals(3, args.getInt("page_index"));
        assertEquals(2, args.getInt("type"));
    }

    @Test
    public void seriesDetailFallsBackToTheSeriesTitle() {
        Bundle args = listArgs(SearchSeriesCardDetailActivity.class, new Intent().putExtra("code", "ser4"));
        assertEquals("ser4", args.getString("code"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yoli_searchvideo_series_card_title), args.getString("title"));
        assertEquals(1, args.getInt("type"));
    }
}
