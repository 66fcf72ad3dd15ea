/*
 * Installs custom bitmap decoders into a Glide registry. One YoliDownsampler, built from the
 * registry's header parsers, the display metrics and Glide's bitmap and array pools, is shared by
 * a ByteBuffer decoder and an InputStream decoder.
 */
package com.heytap.common.image.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public class BitmapComponent {

    public static void registerComponents(@NonNull @NotNull Context context, @NonNull @NotNull Glide glide, @NonNull @NotNull Registry registry) {

        YoliDownsampler bitmapDownsampler = new YoliDownsampler(registry.getImageHeaderParsers(), context.getResources().getDisplayMetrics(), glide.getBitmapPool(), glide.getArrayPool());
        YoliByteBufferBitmapDecoder byteBufferBitmapDecoder = new YoliByteBufferBitmapDecoder(bitmapDownsampler);
        YoliStreamBitmapDecoder streamBitmapDecoder = new YoliStreamBitmapDecoder(bitmapDownsampler, glide.getArrayPool());
        // 添加自定义Bitmap解码器（拦截原有的bitmap）
        registry.prepend("Bitmap", ByteBuffer.class, Bitmap.class, byteBufferBitmapDecoder);
        // prepend places both decoders ahead of the existing Bitmap decoders for these source
        // types, so Glide tries them first and uses the existing ones only when their handles
        // check returns false.
        registry.prepend("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
    }
}
