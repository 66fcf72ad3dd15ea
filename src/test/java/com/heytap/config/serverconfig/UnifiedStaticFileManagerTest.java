package com.heytap.config.serverconfig;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The static files that the server config hands down, read back by their key. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedStaticFileManagerTest {

    @Test
    public void theContentOfAKeyIsTheTextOfItsFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UnifiedStaticFileManager manager = UnifiedStaticFileManager.Companion.getInstance();
        manager.init(context, ServerConfig.Companion.newConfig());
        File dir = new File(context.getFilesDir(), "staticFiles");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "static-notice.dat"))) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("hello", manager.getContent("notice"));
    }
}
