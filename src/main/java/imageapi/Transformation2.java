package imageapi;

import android.graphics.Bitmap;

/** Turns a loaded bitmap into the one the listener receives; null keeps the original. */
public interface Transformation2 {
    Bitmap transform(Bitmap source);
}
