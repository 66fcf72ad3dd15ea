package com.heytap.browser.common.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fullInitWritesWhatPassesTheReleaseLevelAndExportsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = tmp.newFolder("logs");
        Log.init(context, false, dir.getPath(), "yoli");
        Log.i("T", "hello %s", "world");
        Log.d("T", "debug %s", "hidden");
        Log.appenderFlush(true);

        String text = new String(Files.readAllBytes(Paths.get(Log.getCurrLogFilePath())), StandardCharsets.UTF_8);
        assertTrue(text.contains("hello world"));
        assertFalse(text.contains("debug hidden"));

        File out = tmp.newFolder("out");
        assertTrue(Log.exportRecentLogsForUpload(out.getPath(), "recent.xlog"));
        assertTrue(new String(Files.readAllBytes(new File(out, "recent.xlog").toPath()), StandardCharsets.UTF_8)
                .contains("hello world"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void fullInitNeedsALogDirectory() {
        Log.init(RuntimeEnvironment.getApplication(), false, "", "yoli");
    }
}
