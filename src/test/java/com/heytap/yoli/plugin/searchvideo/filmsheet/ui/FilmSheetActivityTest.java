package com.heytap.yoli.plugin.searchvideo.filmsheet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.heytap.longvideo.FilmScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The film sheet's link opens the sheet page; a sheet that the server lacks gets the page's error
 * state in place of the films.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmSheetActivityTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        screens.close();
    }

    @Test
    public void sheetLinkForASheetTheServerLacksShowsTheErrorState() {
        screens = FilmScreens.start("film-home");
        Activity home = screens.top();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://yoli.com/sheet/longvideo/sheetview?linkValue=nosheet"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(home.getPackageName());
        link.setComponent(new ComponentName(home, home.getPackageManager().resolveActivity(link, 0).activityInfo.name));
        screens.open(link);
        for (int i = 0; i < 10 && !(screens.top() instanceof FilmSheetActivity); i++) {
            screens.run(500);
        }
        Activity page = screens.top();
        assertTrue(page instanceof FilmSheetActivity);
        View error = page.findViewById(page.getResources().getIdentifier("status_view", "id", page.getPackageName()));
        for (int i = 0; i < 20 && (error == null || !error.isShown()); i++) {
            screens.run(400);
            error = page.findViewById(page.getResources().getIdentifier("status_view", "id", page.getPackageName()));
        }
        assertTrue("the error state", error != null && error.isShown());
        View films = page.findViewById(page.getResources().getIdentifier("recycler_view", "id", page.getPackageName()));
        assertEquals(View.GONE, films.getVisibility());
    }
}
