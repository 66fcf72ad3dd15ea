package app.util;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the log kit's snapshot writer: the snapshot folder, and a new file at a path.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /** The folder at the path, or null when the path is empty or names no existing folder. */
    public static File getDir(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File dir = new File(path);
        return dir.isDirectory() ? dir : null;
    }

    /** The file at the path, made (with its parent folders) when it does not exist yet. */
    public static File createFile(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
}
