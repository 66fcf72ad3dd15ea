package com.heytap.common.image.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes stream sources through the shared downsampler; a stream that cannot mark/reset is
 * buffered (with Glide's array pool) first, since the downsampler reads the header and rewinds.
 */
public class YoliStreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    private final YoliDownsampler downsampler;
    private final ArrayPool byteArrayPool;

    public YoliStreamBitmapDecoder(YoliDownsampler downsampler, ArrayPool byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        if (source.markSupported()) {
            return downsampler.decode(source, width, height, options);
        }
        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(source, byteArrayPool);
        try {
            return downsampler.decode(buffered, width, height, options);
        } finally {
            buffered.release();
        }
    }
}
