package com.teltenix.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 静态模糊工具
 */

public class BlurUtils {

    /**
     * Output is one fifth of the input size in each dimension, e.g. 1000x500 becomes 200x100;
     * callers must scale it back up if they need full size.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // Scale the source bitmap down and create an output bitmap of the same size
        float BITMAP_SCALE = 0.2f;
        // Math.round can give 0 for inputs under 3 pixels, which makes createScaledBitmap throw.
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * BITMAP_SCALE),
                Math.round(bitmap.getHeight() * BITMAP_SCALE), false);
        // createBitmap copies bitmap2, so the output allocation never aliases the input
        // allocation.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap2);

        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Create the Allocations (in/out) with the Renderscript and the in/out
        // bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap2);
        // Element.U8_4 expects ARGB_8888 pixels; other bitmap configs may not match this element.
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        // Set the radius of the Blur
        blurScript.setRadius(radius);

        // Perform the Renderscript
        blurScript.setInput(allIn);
        // ScriptIntrinsicBlur only accepts radii in (0, 25]; values outside that range throw.
        blurScript.forEach(allOut);

        // Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);

        // Destroy the RenderScript context, script and allocations once the output is copied.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outBitmap;
    }


}
