/*
 * Glide decoder that turns a ByteBuffer into a Bitmap by reading it as an InputStream and passing
 * that to the YoliDownsampler.
 */
package com.heytap.common.image.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class YoliByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

    /**
     * In BitmapComponent this same downsampler instance is also given to the stream decoder.
     */
    private final YoliDownsampler downsampler;

    public YoliByteBufferBitmapDecoder(YoliDownsampler downsampler) {
        this.downsampler = downsampler;
    }


    @Override
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        InputStream is = ByteBufferUtil.toStream(source);//将byteBuffer或得到Stream
        // The downsampler decodes at the width and height Glide requested, under the given
        // options.
        return downsampler.decode(is, width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) {
        // Whether this decoder takes a buffer is left to the downsampler's check of the raw
        // buffer.
        return downsampler.handles(source);
    }
}
