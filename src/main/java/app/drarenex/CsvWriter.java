package app.drarenex;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

/**
 * TrackKit's config file. The app names no config server, so nothing is downloaded: fetchConfig
 * unpacks a config archive (config.gz) already in TrackKit's folder into the config file beside it.
 */
public final class CsvWriter {
    private static volatile Application application;

    private CsvWriter() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void fetchConfig(Application app, File gzFile) {
        if (!gzFile.isFile()) {
            return;
        }
        String name = gzFile.getName();
        File target = new File(gzFile.getParentFile(), name.substring(0, name.length() - ".gz".length()));
        try (InputStream in = new GZIPInputStream(new FileInputStream(gzFile));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.w("TrackKit", "config unpack failed: " + e.getMessage());
        }
    }
}
