package app.drarenex;

import android.content.Context;

import java.io.File;

/** TrackKit's folder in the app's files (made when missing), with a trailing separator. */
public final class PathResolver {
    private PathResolver() {
    }

    public static String resolveDir(Context context) {
        File dir = new File(context.getFilesDir(), "trackkit");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
