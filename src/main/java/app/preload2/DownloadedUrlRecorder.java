/*
 * Process-wide record of download URLs. Empty text is neither stored nor ever reported as present,
 * and lookups scan the list in insertion order.
 */
package app.preload2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.webpro.preload.res.db.PreloadResBase;

import java.util.ArrayList;

public class DownloadedUrlRecorder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DownloadedUrlRecorder INSTANCE = new DownloadedUrlRecorder();

    @NonNull
    private final ArrayList<String> urls;

    private DownloadedUrlRecorder() {
        PreloadResBase.getInstance();
        urls = new ArrayList<>();
    }

    public void addUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Duplicates are kept; containsUrl still stops at the first match.
        urls.add(url);
    }

    public boolean containsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String item : urls) {
            if (TextUtils.equals(url, item)) {
                return true;
            }
        }
        return false;
    }

    public static DownloadedUrlRecorder getInstance() {
        return INSTANCE;
    }
}
