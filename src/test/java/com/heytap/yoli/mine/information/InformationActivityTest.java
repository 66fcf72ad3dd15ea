package com.heytap.yoli.mine.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InformationActivityTest {

    @Test
    public void theMessageEntryHandsItsIntentToTheSplitEntryPageAndCloses() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InformationActivity.class).putExtra("tab", 2);
        InformationActivity entry = Robolectric.buildActivity(InformationActivity.class, open).setup().get();

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals("com.heytap.yoli.mine.information.ui.SplitEntryInformationActivity", next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("tab", 0));
        assertTrue(entry.isFinishing());
    }
}
