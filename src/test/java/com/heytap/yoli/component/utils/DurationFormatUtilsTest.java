package com.heytap.yoli.component.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DurationFormatUtilsTest {

    @Test
    public void formatsMinutesAndHours() {
        assertEquals("02:05", DurationFormatUtils.formatDuration(125));
        assertEquals("00:00", DurationFormatUtils.formatDuration(0));
        assertEquals("01:02:05", DurationFormatUtils.formatDuration(3725));
        assertEquals("10:00:09", DurationFormatUtils.formatDuration(36009));
    }
}
