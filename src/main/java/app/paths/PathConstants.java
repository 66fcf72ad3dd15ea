/*
 * Holds one shared constant: the path string for videos.
 */
package app.paths;

public class PathConstants {
    public static final String VIDEO_PATH = "/Long/videos";
}
