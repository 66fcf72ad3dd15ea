package com.heytap.yoli.developer.stat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;
import app.bravovik.BravoVikManager;

/** The stat list counts the recorded events and a query by group lists only that group's events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BravoVikActivityTest {

    @Test
    public void queryByGroupListsThatGroupsEvents() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        BravoVikManager.INSTANCE.clearData();
        Map<String, String> params = new HashMap<>();
        params.put("k", "v");
        BravoVikManager.INSTANCE.onReport(1L, "play", "start", params);
        BravoVikManager.INSTANCE.onReport(2L, "click", "tab", params);

        BravoVikActivity page = Robolectric.buildActivity(BravoVikActivity.class).setup().get();
        assertEquals("已记录：2", ((TextView) page.findViewById(R.id.tv_record_count)).getText().toString());
        ((EditText) page.findViewById(R.id.tv_event_group)).setText("play");
        page.findViewById(R.id.tv_query).performClick();
        assertEquals("结果：1", ((TextView) page.findViewById(R.id.tv_result_count)).getText().toString());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_result_list)).getAdapter().getItemCount());
    }
}
