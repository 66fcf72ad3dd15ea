package com.heytap.unified.comment.inner.android_impl.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** A comment's time shows its count of days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelativeTimeFormatterTest {

    @Test
    public void commentFromDaysAgoShowsItsDays() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        int time = (int) (today.getTimeInMillis() / 1000 - 2 * RelativeTimeFormatter.DAY_SECONDS - 3600);
        String text = RelativeTimeFormatter.INSTANCE.formatRelativeTime(time, RuntimeEnvironment.getApplication());
        assertTrue(text, text.contains("3") && !text.contains("%"));
    }
}
