package com.heytap.yoli.plugin.detailfeed.userprofile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.heytap.yoli.plugin.detailfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenSoftNoticeActivityTest {

    @Test
    public void theNoticeIsReadFromTheAssetsAndShownInPlaceOfTheLoadingIndicator() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        OpenSoftNoticeActivity page = Robolectric.buildActivity(OpenSoftNoticeActivity.class).setup().get();
        TextView notice = page.findViewById(R.id.notic_textview);
        for (int i = 0; i < 100 && notice.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String expected;
        try (InputStream in = page.getAssets().open("open_source_notice.txt")) {
            expected = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(expected.contains("Apache License 2.0"));
        assertEquals(expected, notice.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.refresh_loading).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll_view).getVisibility());
    }
}
