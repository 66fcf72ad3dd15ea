package imagetask;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.image2.ImageEngine;
import app.image2.ImageRequest;

import com.bytedance.sdk.component.h.yk_2;

import imageapi.BytesCache;
import imageapi.ImageResponse;
import imageapi.StreamLoader;

import imageutil.KeyUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

/**
 * Reads the image's bytes (the request's local source, else the engine's byte caches and stream
 * loaders by cache key, else the url over HTTP), decodes them unless the load mode is RAW, and
 * hands the result to the request's listener.
 */
public class LoadTask implements Task2 {
    @Override
    public String getType() {
        return "load";
    }

    @Override
    public void run(ImageRequest request) {
        try {
            byte[] bytes = readAll(request.getSource().open());
            if (bytes == null) {
                bytes = fromEngine(request);
            }
            if (bytes == null && !TextUtils.isEmpty(request.getUrl())) {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                try {
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        ImageRequest.sendError(request, code, "http " + code, null);
                        return;
                    }
                    bytes = readAll(connection.getInputStream());
                } finally {
                    connection.disconnect();
                }
            }
            if (bytes == null) {
                ImageRequest.sendError(request, 1001, "no image source", null);
                return;
            }
            if (request.getLoadMode() == yk_2.RAW) {
                request.getListener().onSuccess(new ImageResponse(bytes));
                return;
            }
            Bitmap bitmap = decode(bytes, request);
            if (bitmap == null) {
                ImageRequest.sendError(request, 1002, "decode failed", null);
                return;
            }
            request.getListener().onSuccess(new ImageResponse(bitmap));
        } catch (IOException e) {
            ImageRequest.sendError(request, 2000, e.getMessage(), e);
        }
    }

    private static byte[] fromEngine(ImageRequest request) throws IOException {
        ImageEngine engine = request.getExecutorProvider();
        String key = request.getCacheKey();
        if (TextUtils.isEmpty(key)) {
            if (TextUtils.isEmpty(request.getUrl())) {
                return null;
            }
            key = KeyUtils.toKey(request.getUrl());
        }
        Collection<BytesCache> caches = engine.getBytesCaches();
        if (caches != null) {
            for (BytesCache cache : caches) {
                byte[] bytes = cache.get(key);
                if (bytes != null) return bytes;
            }
        }
        Collection<StreamLoader> loaders = engine.getStreamLoaders();
        if (loaders != null) {
            for (StreamLoader loader : loaders) {
                byte[] bytes = readAll(loader.load(key));
                if (bytes != null) return bytes;
            }
        }
        return null;
    }

    /** Decodes at the request's config, sampled down to about its width and height when given. */
    private static Bitmap decode(byte[] bytes, ImageRequest request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (request.getConfig() != null) {
            options.inPreferredConfig = request.getConfig();
        }
        if (request.getWidth() > 0 && request.getHeight() > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= request.getWidth()
                    && options.outHeight / (sample * 2) >= request.getHeight()) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
