package com.heytap.common.image.bitmap;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The app's bitmap downsampler, shared by the buffer and the stream decoders: decodes through
 * Glide's downsampler with the registry's header parsers, the display metrics and Glide's pools.
 */
public class YoliDownsampler {

    private final Downsampler downsampler;

    public YoliDownsampler(List<ImageHeaderParser> parsers, DisplayMetrics displayMetrics,
                           BitmapPool bitmapPool, ArrayPool byteArrayPool) {
        downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, byteArrayPool);
    }

    public boolean handles(@NonNull InputStream source) {
        return downsampler.handles(source);
    }

    public boolean handles(@NonNull ByteBuffer source) {
        return downsampler.handles(source);
    }

    /** The bitmap of the stream, sampled down to about width x height as the options ask. */
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        return downsampler.decode(source, width, height, options);
    }
}
