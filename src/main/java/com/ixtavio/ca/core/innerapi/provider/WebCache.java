package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.ixtavio.cmn.an.logan.LogTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pre-caches the web resources (scripts, styles, images) that ad landing pages use, in the app's
 * cache folder, so a page can be served from disk. A resource is stored under the MD5 of its url;
 * fetching runs on one background thread.
 */
public class WebCache {
    private static final String TAG = "WebCache";
    private static final String DIR_NAME = "feed_web_cache";

    private final Context mContext;
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);
    private volatile File mCacheDir;
    private volatile ExecutorService mExecutor;
    /** While paused, fetches wait here and start again on {@link #resume()}. */
    private final java.util.List<String> mPending = new java.util.ArrayList<>();
    private boolean mPaused;

    public WebCache(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    /** Creates the cache folder and the worker thread once; later calls do nothing. */
    public void init() {
        if (!mInitialized.compareAndSet(false, true)) {
            return;
        }
        try {
            if (mContext != null) {
                File dir = new File(mContext.getCacheDir(), DIR_NAME);
                if (dir.isDirectory() || dir.mkdirs()) {
                    mCacheDir = dir;
                }
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "init: ", e);
        }
        mExecutor = Executors.newSingleThreadExecutor();
    }

    /** Runs a task on the cache's worker thread (inline when the cache was never initialized). */
    public void execute(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ExecutorService executor = mExecutor;
        if (executor == null) {
            runnable.run();
        } else {
            executor.execute(runnable);
        }
    }

    /** Holds back new fetches (those already running finish). */
    public void pause() {
        synchronized (mPending) {
            mPaused = true;
        }
    }

    /** Starts the fetches held back while paused. */
    public void resume() {
        java.util.List<String> pending;
        synchronized (mPending) {
            mPaused = false;
            pending = new java.util.ArrayList<>(mPending);
            mPending.clear();
        }
        for (String url : pending) {
            startCacheResource(url);
        }
    }

    /** Fetches the url into the cache unless it is cached already. */
    public void startCacheResource(final String url) {
        if (TextUtils.isEmpty(url) || mCacheDir == null) {
            return;
        }
        synchronized (mPending) {
            if (mPaused) {
                if (!mPending.contains(url)) {
                    mPending.add(url);
                }
                return;
            }
        }
        execute(new Runnable() {
            @Override
            public void run() {
                download(url);
            }
        });
    }

    /** The cached copy of the url, or null when it is not cached. */
    public WebResourceResponse loadResourceFormLocalCache(String url) {
        File file = cacheFile(url);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new WebResourceResponse(mimeType(url), "UTF-8", new FileInputStream(file));
        } catch (Throwable e) {
            LogTool.w(TAG, "loadResourceFormLocalCache: ", e);
            return null;
        }
    }

    private File cacheFile(String url) {
        File dir = mCacheDir;
        if (dir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String key = md5(url);
        return key == null ? null : new File(dir, key);
    }

    private void download(String url) {
        File file = cacheFile(url);
        if (file == null || file.isFile()) {
            return;
        }
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                return;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (Throwable e) {
            tmp.delete();
            LogTool.w(TAG, "download: " + url, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String mimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = TextUtils.isEmpty(ext) ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "application/octet-stream" : type;
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
