package com.ixtavio.cmn.biz.web.cache.a;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.ixtavio.cmn.biz.web.cache.api.CacheResourceRequest;
import com.ixtavio.cmn.biz.web.cache.api.InitParams;
import com.ixtavio.cmn.biz.web.cache.thread.NamedThreadFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * File cache of web resources: preloads urls on a worker pool into cacheDir/webview_cache (one file
 * per url, named by the url's md5), answers WebView requests from those files, and keeps the
 * directory under InitParams.cacheSize by deleting the oldest files. pauseAll holds the queued
 * downloads until startAll.
 */
public class WebViewCacheImpl implements CacheController {
    private static final String CACHE_DIR = "webview_cache";
    private static final int TIMEOUT_MS = 15000;

    private final Object mPauseLock = new Object();
    private volatile boolean mPaused;
    private File mCacheDir;
    private long mCacheSize;
    private ThreadPoolExecutor mExecutor;

    @Override
    public synchronized void init(Context context, InitParams initParams) {
        if (mExecutor != null) {
            return;
        }
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), CACHE_DIR);
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        mCacheSize = initParams.cacheSize;
        mExecutor = new ThreadPoolExecutor(initParams.cacheThreadNum, initParams.cacheThreadNum,
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory("webview_cache"));
        mExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void startAll() {
        synchronized (mPauseLock) {
            mPaused = false;
            mPauseLock.notifyAll();
        }
    }

    @Override
    public void pauseAll() {
        mPaused = true;
    }

    @Override
    public void startCacheResource(String url, String currentTitle) {
        startCacheResource(Arrays.asList(new CacheResourceRequest(url)));
    }

    @Override
    public void startCacheResource(List<CacheResourceRequest> cacheResourceRequestList) {
        if (mExecutor == null || cacheResourceRequestList == null) {
            return;
        }
        for (final CacheResourceRequest request : cacheResourceRequestList) {
            if (request == null || TextUtils.isEmpty(request.url)) {
                continue;
            }
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    waitWhilePaused();
                    download(request);
                }
            });
        }
    }

    @Override
    public WebResourceResponse loadResourceFormLocalCache(String url) {
        if (mCacheDir == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File file = cacheFile(url);
        if (!file.isFile()) {
            return null;
        }
        try {
            file.setLastModified(System.currentTimeMillis());
            return new WebResourceResponse(mimeType(url), "UTF-8", new FileInputStream(file));
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public ThreadPoolExecutor getExecutor() {
        return mExecutor;
    }

    private void waitWhilePaused() {
        synchronized (mPauseLock) {
            while (mPaused) {
                try {
                    mPauseLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void download(CacheResourceRequest request) {
        File file = cacheFile(request.url);
        if (file.isFile()) {
            return;
        }
        File tmp = new File(file.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(request.url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            if (!TextUtils.isEmpty(request.md5) && !request.md5.equalsIgnoreCase(md5Of(tmp))) {
                return;
            }
            if (tmp.renameTo(file)) {
                trim();
            }
        } catch (Throwable t) {
            // a failed preload only means the page loads from the network
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (tmp.exists()) {
                tmp.delete();
            }
        }
    }

    /**
     * Deletes the least recently used files until the directory fits in the cache size.
     */
    private synchronized void trim() {
        File[] files = mCacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= mCacheSize) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= mCacheSize) {
                break;
            }
            long len = f.length();
            if (f.delete()) {
                total -= len;
            }
        }
    }

    private File cacheFile(String url) {
        return new File(mCacheDir, md5Of(url.getBytes()));
    }

    private static String mimeType(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url);
        String mime = TextUtils.isEmpty(ext) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        return mime != null ? mime : "application/octet-stream";
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                digest.update(buf, 0, n);
            }
            return hex(digest.digest());
        } catch (Throwable t) {
            return null;
        }
    }

    private static String md5Of(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Throwable t) {
            return String.valueOf(Arrays.hashCode(data));
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return sb.toString();
    }
}
