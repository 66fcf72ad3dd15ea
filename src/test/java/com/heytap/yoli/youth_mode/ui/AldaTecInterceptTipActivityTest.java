package com.heytap.yoli.youth_mode.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AldaTecInterceptTipActivityTest {

    // The ids the page and its shared header write as numbers: title text, edit history, back.
    private static final int TITLE_TEXT = 2131888908;
    private static final int EDIT_HISTORY = 2131363048;
    private static final int SETTING_RETURN = 2131365308;

    @Test
    public void theYouthModeTipShowsItsTitleHidesEditHistoryAndBackCloses() {
        // What the app's Application does first (App.kt is not built yet).
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        AldaTecInterceptTipActivity page = Robolectric.buildActivity(AldaTecInterceptTipActivity.class).setup().get();

        TextView title = page.findViewById(R.id.title);
        assertEquals(page.getString(TITLE_TEXT), title.getText().toString());
        assertEquals(View.GONE, page.findViewById(EDIT_HISTORY).getVisibility());

        page.findViewById(SETTING_RETURN).performClick();
        assertTrue(page.isFinishing());
    }
}
