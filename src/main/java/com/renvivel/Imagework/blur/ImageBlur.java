/*
 * Blurs a bitmap with the RenderScript intrinsic Gaussian blur and returns the same Bitmap object
 * with its pixels overwritten. The pixels go into one allocation, the blur writes into a second
 * allocation of the same type, and the result is copied back over the caller's bitmap. The finally
 * block destroys the RenderScript context and both allocations even if a step throws.
 */
package com.renvivel.Imagework.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class ImageBlur {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) 
    public static Bitmap blurBitmap(Context context, final Bitmap bitmap, int radius) throws RSRuntimeException {
        Bitmap outBitmap = bitmap;
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            rs = RenderScript.create(context);
            rs.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(
                    rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            output = Allocation.createTyped(rs, input.getType());
            // U8_4 is four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps.
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // The intrinsic accepts only 0 < radius <= 25 and throws RSIllegalArgumentException
            // otherwise.
            blur.setRadius(radius);
            blur.forEach(output);
            blur.destroy();
            output.copyTo(outBitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            if (input != null) {
                input.destroy();
            }  
            if (output != null) {
                output.destroy();
            }      
        }

        return outBitmap;
    }


}
