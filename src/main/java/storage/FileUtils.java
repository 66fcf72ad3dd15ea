package storage;

import androidx.annotation.NonNull;

import com.obrilor.toolkits.android.tksdk.io.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Utility class for file operations.
 */
@SuppressWarnings("PMD")
public final class FileUtils {

    /**
     * store stream data into file.
     * @param is input stream
     * @param filepath file path
     */
    @SuppressWarnings("PMD.BooleanGetMethodName")
    public static void writeStreamToFile(@NonNull final InputStream is,
                                         @NonNull final String filepath) {
        // Writes is to filepath under an exclusive lock; any failure is printed and swallowed, so
        // callers cannot tell whether the write succeeded.
        FileLock fileLock = null;
        FileOutputStream fos = null;
        File file;
        try {
            file = new File(filepath);
            // Parent directories must exist first, or the FileOutputStream constructor throws
            // FileNotFoundException.
            createParentDirectory(file);
            fos = new FileOutputStream(filepath);
            FileChannel fileChannel = fos.getChannel();
            // Blocks until an exclusive lock on the whole file is obtained.
            fileLock = fileChannel.lock();
            if (fileLock.isValid()) {
                StreamUtils.copyStream(is, fos);
                fileLock.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the stream also closes its channel, which releases the lock, so the release
            // below normally finds it invalid.
            StreamUtils.closeQuietly(fos);
            if (fileLock != null && fileLock.isValid()) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * create directory.
     * @param path path
     * @throws IOException including throw IOException
     */
    public static void createDirectory(String path) throws IOException {
        File dir = new File(path);
        // Also reached when path names an existing regular file; mkdirs then fails and an
        // IOException is thrown.
        if (!dir.exists() || !dir.isDirectory()) {
            if (!dir.mkdirs()) {
                throw new IOException(String.format(
                        "mkdirs for \"%s\" failed", dir));
            }
        }
    }

    /**
     * write bytes into file.
     * @param baos byte arrays
     * @param filepath path
     */
    public static void writeBytesToFile(@NonNull final byte[] baos,
                                        @NonNull final String filepath) {
        ByteArrayInputStream is = null;

        try {
            is = new ByteArrayInputStream(baos);
            // Write errors are swallowed inside writeStreamToFile, so this method does not report
            // them.
            writeStreamToFile(is, filepath);
        } finally {
            StreamUtils.closeQuietly(is);
        }

    }

    /**
     * create parent directory.
     * @param filepath file whose parent directory is created.
     * @throws IOException including throw IOException
     */
    public static void createParentDirectory(File filepath) throws IOException {
        // Null is ignored and nothing is created.
        if (filepath == null || filepath.getParent() == null) {
            return;
        }
        createDirectory(filepath.getParent());
    }
}
