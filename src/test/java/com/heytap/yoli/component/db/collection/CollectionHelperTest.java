package com.heytap.yoli.component.db.collection;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import kotlin.Pair;

/**
 * The personal-information collection list counts, per data type, the records kept in the chosen
 * window before today, and shows the latest one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectionHelperTest {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void countsRecordsOfOneTypeInsideTheWindow() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        long todayStart = now - now % DAY;
        CollectionHelper helper = CollectionHelper.INSTANCE;
        helper.insertRecord(DataType.USER_NAME, "old", todayStart - 10 * DAY);   // before the 7 days
        helper.insertRecord(DataType.USER_NAME, "a", todayStart - 3 * DAY);
        helper.insertRecord(DataType.USER_NAME, "b", todayStart - DAY);
        helper.insertRecord(DataType.USER_EMAIL, "other type", todayStart - DAY);
        helper.insertRecord(DataType.USER_NAME, "today", now);                   // today is not counted yet
        Pair<Integer, String> result = null;
        for (int i = 0; i < 50; i++) {
            result = helper.getCollectionRecord(DataType.USER_NAME, TimeInterval.SEVEN_DAYS, todayStart, false).blockingGet();
            if (result.getFirst() == 2) {
                break;
            }
            Thread.sleep(100);   // inserts run on the disk thread
        }
        assertEquals(Integer.valueOf(2), result.getFirst());
        assertEquals("b", result.getSecond());
    }
}
