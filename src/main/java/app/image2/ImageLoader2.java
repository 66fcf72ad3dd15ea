/*
 * Wraps one ImageEngine as a LoaderFactory. create fills in a default config when none is given,
 * and load(url) returns a request builder bound to that engine. load(url, tag) looks up an image's
 * raw bytes synchronously, first in the engine's byte caches and then through its stream loaders.
 */
package app.image2;

import android.content.Context;
import android.text.TextUtils;

import imageapi.BytesCache;
import imageapi.LoaderConfig;
import imageapi.LoaderFactory;
import imageapi.RequestBuilder2;
import imageapi.StreamLoader;

import imageutil.KeyUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Collection;

public class ImageLoader2 implements LoaderFactory {
    /**
     * Assigned once in initialize; volatile so threads calling load see the engine built by
     * create.
     */
    private volatile ImageEngine engine;

    /**
     * The constructor is private, so an instance can only come from here and always has initialize
     * run before it is returned.
     */
    public static LoaderFactory create(Context context, LoaderConfig config) {
        ImageLoader2 engine = new ImageLoader2();
        engine.initialize(context, config);
        return engine;
    }

    private void initialize(Context context, LoaderConfig config) {
        if (config == null) {
            config = DefaultLoaderConfig.defaultConfig(context);
        }
        this.engine = new ImageEngine(context, config);
    }

    @Override
    public RequestBuilder2 load(String url) {
        return new ImageRequest.Builder(engine).setUrl(url);
    }

    @Override
    public InputStream load(String url, String tag) {
        if (this.engine != null) {
            if (TextUtils.isEmpty(tag)) {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                tag = KeyUtils.toKey(url);
            }
            // cached bytes are checked before the stream loaders
            Collection<BytesCache> bytesCaches = engine.getBytesCaches();
            if (bytesCaches != null) {
                // Caches are tried in the collection's iteration order, and the first non-null
                // byte array wins and is wrapped in a fresh in-memory stream.
                for (BytesCache cache : bytesCaches) {
                    byte[] bytes = cache.get(tag);
                    if (bytes != null) return new ByteArrayInputStream(bytes);
                }
            }
            Collection<StreamLoader> loaders = engine.getStreamLoaders();
            if (loaders != null) {
                // Stream loaders are consulted only after every cache missed; the first non-null
                // stream is returned, and null means no source had the key.
                for (StreamLoader loader : loaders) {
                    InputStream is = loader.load(tag);
                    if (is != null) return is;
                }
            }
        }
        return null;
    }

    private ImageLoader2() {
    }

}
