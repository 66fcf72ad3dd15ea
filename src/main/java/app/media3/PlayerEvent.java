package app.media3;

import androidx.annotation.NonNull;

/**
 * The video size the player reported: width and height in pixels, the rotation to apply and the
 * pixel aspect ratio.
 */
public class PlayerEvent {
    public final int width;
    public final int height;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;

    public PlayerEvent(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public float getPixelWidthHeightRatio() {
        return pixelWidthHeightRatio;
    }

    /**
     * Width over height as displayed: the pixel ratio applied and width and height swapped for a
     * quarter turn; 0 while the size is unknown.
     */
    public float getDisplayAspectRatio() {
        if (width <= 0 || height <= 0) {
            return 0f;
        }
        float ratio = pixelWidthHeightRatio > 0 ? pixelWidthHeightRatio : 1f;
        float aspect = width * ratio / height;
        return (rotationDegrees % 180 == 90) ? 1f / aspect : aspect;
    }

    @NonNull
    @Override
    public String toString() {
        return "PlayerEvent{" + width + "x" + height + ", rotation=" + rotationDegrees
                + ", pixelRatio=" + pixelWidthHeightRatio + '}';
    }
}
