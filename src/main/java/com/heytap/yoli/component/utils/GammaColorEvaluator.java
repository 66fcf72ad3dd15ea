/*
 * Interpolates two ARGB colors for property animations in linear light. Each RGB channel is
 * decoded from 0..255 with a 2.2 power, mixed by fraction, then re-encoded with the inverse power
 * 1/2.2. Alpha is mixed linearly. A shared instance comes from getInstance.
 */
package com.heytap.yoli.component.utils;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {
    private static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @Override
    public Object evaluate(float fraction, Object start, Object end) {
        // start and end must be Integer color values; any other type fails the cast.
        int alphaStart = ((Integer)start >> 24 & 255);
        int redStart = ((Integer)start >> 16 & 255);
        int greenStart = ((Integer)start >> 8 & 255);
        int blueStart = ((Integer)start & 255);

        int alphaEnd = ((Integer)end >> 24 & 255);
        int redEnd = ((Integer)end >> 16 & 255);
        int greenEnd = ((Integer)end >> 8 & 255);
        int blueEnd = ((Integer)end & 255);

        float rStart = redStart /  (float)255.0;
        rStart = (float)Math.pow(rStart, 2.2);
        float gStart = greenStart /  (float)255.0;
        gStart = (float)Math.pow(gStart, 2.2);
        float bStart = blueStart /  (float)255.0;
        bStart = (float)Math.pow(bStart, 2.2);

        float rEnd = redEnd /  (float)255.0;
        rEnd = (float)Math.pow(rEnd, 2.2);
        float gEnd = greenEnd /  (float)255.0;
        gEnd = (float)Math.pow(gEnd, 2.2);
        float bEnd = blueEnd /  (float)255.0;
        bEnd = (float)Math.pow(bEnd, 2.2);

        // Example from black to white at fraction 0.5: linear values 0 and 1 mix to 0.5,
        // 0.5^(1/2.2) is about 0.73, and times 255 gives 186. Plain RGB mixing would give 128.
        float r = rStart + ((rEnd - rStart) * fraction);
        r = (float)Math.pow(r, 0.45454545454545453);
        r *= 255.0;

        float g = gStart + ((gEnd - gStart) * fraction);
        g = (float)Math.pow(g, 0.45454545454545453);
        g *= 255.0;

        float b = bStart + ((bEnd - bStart) * fraction);
        b = (float)Math.pow(b, 0.45454545454545453);
        b *= 255.0;

        float a = (alphaStart / (float)255.0) + fraction *
                ( (alphaEnd / (float)255.0) - (alphaStart / (float)255.0) );
        a *= 255.0f;

        a = Math.round(a);
        // The shifted int is stored back into the float. The alpha fits in 8 bits, so k << 24 is a
        // multiple of 2^24 that a float holds exactly, and the cast on the return line restores
        // the same bits.
        a = (int)a << 24;

        return (int) a | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }
}
