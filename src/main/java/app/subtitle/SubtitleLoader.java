/*
 * Base type for subtitle loaders. It holds the path and the lookup state that subclasses update
 * (currentIndex, active, loaded), and the time constants used to turn timestamps into
 * milliseconds.
 */
package app.subtitle;

import android.content.Context;

import java.util.List;

public abstract class SubtitleLoader {
    public static final int DEFAULT_PAD_WIDTH = 7;
    public static final int INVALID_INDEX = -1;
    public static final int SEEK_STEP = 2;
    public static final int MILLIS_PER_HOUR = 3600 * 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_SECOND = 1000;
    public String path;
    /**
     * Stays at INVALID_INDEX until a lookup places it on an event.
     */
    public int currentIndex;
    public boolean active;
    public boolean loaded;

    public SubtitleLoader(Context context, String path) {
        this.path = path;
        currentIndex = INVALID_INDEX;
        loaded = false;
        active = false;
    }

    public abstract String getCurrentText();

    public abstract int getDefaultTextColor();

    public abstract List<String> getTextAt(int millis);

    public abstract void setPath(String path);
}
