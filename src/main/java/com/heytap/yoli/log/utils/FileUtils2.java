/*
 * Static helpers for creating directories and for moving, copying, reading, writing, deleting and
 * sizing files. Most operations come in pairs. A throwing method does the I/O, and a Safely or
 * WithCleanup wrapper catches IOException, logs it through YoliLog and returns false or null. Some
 * wrappers also delete the partly written target. Content writers first call ensureParentDirectory
 * and ignore its result. Byte copies go through copyStream, which closes nothing, so each caller
 * closes only the streams it opened itself. No state is kept between calls.
 */
package com.heytap.yoli.log.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.utils.StringUtils;
import app.log4.YoliLog;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class FileUtils2 {
    private static final String TAG = "Files";
    private static final int BUFFER_SIZE = 4096;

    private FileUtils2() {
    }

    /**
     * The result comes from isDirectory, checked again after mkdirs, not from the return of
     * mkdirs, so a directory created concurrently still counts as success. Null, or a path that
     * exists as a regular file, gives false.
     */
    public static boolean ensureDirectory(File dir) {
        if (dir != null) {
            if (!dir.isDirectory()) {
                dir.mkdirs();
                return dir.isDirectory();
            }
            return true;
        }
        return false;
    }

    /**
     * A bare relative name such as "a.txt" has no parent, so getParentFile returns null and this
     * gives false.
     */
    public static boolean ensureParentDirectory(File child) {
        return child != null && ensureDirectory(child.getParentFile());
    }

    public static boolean deleteFile(@Nullable File file) {
        return file != null ? file.delete() : false;
    }

    /**
     * An existing destination is deleted first. If the rename fails, for example across file
     * systems, the code copies the file and then deletes the source. If the source cannot be
     * deleted, the copy is removed so that only one file remains. The exception names the
     * destination only when that removal also fails.
     */
    public static void moveFile(File source, File destination) throws IOException {
        if (destination.exists() && !destination.delete()) {
            throw new IOException("Unable to delete " + destination);
        } else if (!source.renameTo(destination)) {
            copyFile(source, destination);
            if (!source.delete()) {
                if (!destination.delete()) {
                    throw new IOException("Unable to delete " + destination);
                } else {
                    throw new IOException("Unable to delete " + source);
                }
            }
        }
    }

    // Moves newFile onto oldFile, using file as a temporary backup.
    public static boolean replaceFile(File file, File oldFile, File newFile) {
        // With the backup already present, oldFile is discarded, newFile takes its name and the
        // backup is deleted. Otherwise an existing oldFile moves to the backup, which is deleted
        // only once newFile is in place. Short-circuiting returns false at the first failed step
        // and skips any later steps.
        if (file.isFile()) {
            oldFile.delete();
            return !newFile.renameTo(oldFile) || !file.delete() ? false : true;
        } else if (oldFile.isFile()) {
            return !oldFile.renameTo(file) || !newFile.renameTo(oldFile) || !file.delete() ? false : true;
        } else {
            return newFile.renameTo(oldFile);
        }
    }

    public static boolean copyStreamSafely(InputStream src, File dstFile) {
        return copyStreamWithCleanup(src, dstFile, true);
    }

    /**
     * copied becomes true only after copyStreamToFile returns. The finally block therefore deletes
     * the target after an IOException and also after an unchecked exception, which still
     * propagates.
     */
    public static boolean copyStreamWithCleanup(InputStream src, File dstFile, boolean deleteOnFailure) {
        boolean copied = false;

        try {
            copyStreamToFile(src, dstFile);
            copied = true;
            return copied;
        } catch (IOException e) {
            YoliLog.warn("Files", "checkCopy", e);
        } finally {
            if (!copied && deleteOnFailure) {
                deleteFile(dstFile);
            }

        }

        return false;
    }

    /**
     * If the parent directory could not be made, opening dst throws FileNotFoundException, which
     * is an IOException.
     */
    public static void copyFile(File src, File dst) throws IOException {
        ensureParentDirectory(dst);
        try (FileInputStream is = new FileInputStream(src);
             FileOutputStream os = new FileOutputStream(dst)) {
            copyStream(is, os);
        }
    }

    public static void copyFileToStream(File src, OutputStream dstStream) throws IOException {
        try (FileInputStream is = new FileInputStream(src)) {
            copyStream(is, dstStream);
        }
    }

    public static void copyStreamToFile(InputStream dstStream, File dst) throws IOException {
        ensureParentDirectory(dst);
        try (FileOutputStream os = new FileOutputStream(dst)) {
            copyStream(dstStream, os);
        }
    }

    /**
     * Each pass writes exactly the count read, so a final short read of 100 bytes writes 100. The
     * loop stops at -1 without flushing or closing either stream.
     */
    public static void copyStream(InputStream src, @NonNull OutputStream dst) throws IOException {
        byte[] buffer = new byte[4096];

        while (true) {
            int len = src.read(buffer, 0, 4096);
            if (len == -1) {
                return;
            }

            dst.write(buffer, 0, len);
        }
    }

    /**
     * Returns null for a null path, a missing path or a directory. A file longer than
     * Integer.MAX_VALUE bytes cannot fit in one array and raises an IOException. Otherwise the
     * buffer is presized to the file length.
     */
    public static byte[] readBytes(@Nullable File file) throws IOException {
        if (file != null && file.isFile()) {
            if (file.length() > 2147483647L) {
                throw new IOException();
            } else {
                try (FileInputStream is = new FileInputStream(file)) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream((int) file.length());
                    copyStream(is, os);
                    return os.toByteArray();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Null here covers both a missing file and a read failure, and the caller cannot tell them
     * apart.
     */
    public static byte[] readBytesSafely(File in) {
        byte[] data = null;

        try {
            data = readBytes(in);
        } catch (IOException e) {
            YoliLog.warnThrown("Files", e, "checkToByteArray: %s", new Object[]{in});
        }

        return data;
    }

    public static String readString(File file) throws IOException {
        if (file != null && file.isFile()) {
            try (FileInputStream is = new FileInputStream(file)) {
                return streamToString(is);
            }
        } else {
            return null;
        }
    }

    public static String readStringSafely(File in) {
        String data = null;

        try {
            data = readString(in);
        } catch (IOException e) {
            YoliLog.warnThrown("Files", e, "checkToString: %s", new Object[]{in});
        }

        return data;
    }

    /**
     * Decodes with the platform default charset, 1024 chars at a time. Closing the reader also
     * closes the caller's stream.
     */
    public static String streamToString(InputStream is) throws IOException {
        char[] buff = new char[1024];
        StringBuilder data = new StringBuilder();
        try (InputStreamReader isr = new InputStreamReader(is)) {
            while (true) {
                int len = isr.read(buff);
                if (len == -1) {
                    break;
                }

                data.append(buff, 0, len);
            }
        }
        return data.toString();
    }

    public static String streamToStringSafely(InputStream is) {
        String result = null;

        try {
            result = streamToString(is);
        } catch (IOException e) {
            YoliLog.warn("Files", "checkToString", e);
        }

        return result;
    }

    /**
     * FileWriter without append mode truncates any existing content.
     */
    public static void writeString(String content, File file) throws IOException {
        ensureParentDirectory(file);
        try (FileWriter fw = new FileWriter(file)) {
            fw.write(StringUtils.nullToEmpty(content));
            fw.flush();
        }
    }

    public static boolean writeStringSafely(String data, File out) {
        return writeStringWithCleanup(data, out, true);
    }

    public static boolean writeStringWithCleanup(String data, File out, boolean cleanup) {
        try {
            writeString(data, out);
            return true;
        } catch (IOException e) {
            YoliLog.warn("Files", "checkWrite", e);
            if (cleanup && out != null) {
                out.delete();
            }
        }

        return false;
    }

    public static boolean writeBytesSafely(byte[] data, File out) {
        return writeBytesWithCleanup(data, out, true);
    }

    public static boolean writeBytesWithCleanup(byte[] data, File out, boolean cleanup) {
        try {
            writeBytes(data, out);
            return true;
        } catch (IOException e) {
            YoliLog.warn("Files", "checkWrite", e);
            if (cleanup) {
                deleteFile(out);
            }
        }

        return false;
    }

    /**
     * A null array still creates or truncates the file, leaving it empty.
     */
    public static void writeBytes(byte[] data, File out) throws IOException {
        ensureParentDirectory(out);
        try (FileOutputStream os = new FileOutputStream(out)) {
            if (data != null) {
                os.write(data);
            }

            os.flush();
        }
    }

    /**
     * The output is always PNG, which is lossless, so the quality of 100 has no effect. A false
     * result from compress may still leave partial bytes in the file.
     */
    public static boolean writeBitmap(Bitmap image, File out) throws IOException {
        ensureParentDirectory(out);
        boolean result;
        try (FileOutputStream os = new FileOutputStream(out)) {
            result = image.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
        }

        return result;
    }

    /**
     * result stays false both after an IOException and when compress returns false, so either case
     * deletes out.
     */
    public static boolean writeBitmapSafely(Bitmap bmp, File out) {
        boolean result = false;

        try {
            result = writeBitmap(bmp, out);
        } catch (IOException e) {
            YoliLog.warn("Files", "checkWriteBitmap", e);
        } finally {
            if (!result) {
                deleteFile(out);
            }

        }

        return result;
    }

    /**
     * The newline goes before the text, so appending "a" and then "b" to an empty file gives a
     * leading blank line, then "a", then "b". A null text still adds the newline.
     */
    public static boolean appendText(File file, String text) {
        ensureParentDirectory(file);
        boolean ok = true;

        FileWriter writer;
        try {
            writer = new FileWriter(file, true);
            try {
                writer.append("\n");
                if (text == null) {
                    text = "";
                }

                writer.append(text);
                writer.flush();
            } catch (Throwable e) {
                try {
                    writer.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
        } catch (Throwable e) {
            YoliLog.warnThrown(TAG, e, "appendText", new Object[0]);
            ok = false;
            return ok;
        }

        // A failure while closing is logged but does not fail the append.
        try {
            writer.close();
        } catch (Throwable e) {
            YoliLog.warnThrown(TAG, e, "appendText", new Object[0]);
        }
        return ok;
    }

    /**
     * Unlike copyStreamSafely, this leaves any partly written dst in place.
     */
    public static boolean copyFileSafely(File src, File dst) {
        boolean ok;
        try {
            copyFile(src, dst);
        } catch (IOException e) {
            ok = false;
            YoliLog.warn(TAG, "checkCopy", e);
            return ok;
        }

        ok = true;
        return ok;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                YoliLog.warn(TAG, "close", e);
            }
        }
    }

    /**
     * Returns false without error when f already exists. If the parent still cannot be made,
     * createNewFile throws IOException.
     */
    public static boolean createFileWithParents(File f) throws IOException {
        File dir = f.getParentFile();
        if (dir != null && !dir.exists()) {
            ensureDirectory(dir);
        }

        return f.createNewFile();
    }

    /**
     * The listFiles filter serves as an iterator. Each child is deleted inside it, and the filter
     * returns false, so the resulting array is empty. dir itself is kept.
     */
    public static void clearDirectory(@Nullable File dir) {
        if (dir != null && dir.isDirectory()) {
            dir.listFiles(child -> {
                deleteRecursively(child);
                return false;
            });
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Failed deletes are
     * ignored, so parts of the tree can remain.
     */
    public static void deleteRecursively(@Nullable File f) {
        if (f != null) {
            if (f.isDirectory()) {
                File[] children = f.listFiles();
                if (children != null) {
                    File[] list = children;
                    int count = children.length;

                    for (int i = 0; i < count; ++i) {
                        File child = list[i];
                        deleteRecursively(child);
                    }
                }
            }

            deleteFile(f);
        }
    }

    /**
     * Directory entries add 0. A folder holding a 10-byte file and a subfolder with a 5-byte file
     * gives 15.
     */
    public static long directorySize(File dir) {
        long size = 0L;
        File[] files = dir.listFiles();

        for (int i = 0; i < files.length; ++i) {
            if (files[i].isDirectory()) {
                size += directorySize(files[i]);
            } else {
                size += files[i].length();
            }
        }

        return size;
    }

    /**
     * Gives true for a null or empty name, a missing path, a directory or a zero-length file.
     */
    public static boolean isEmptyFile(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return true;
        } else {
            File file = new File(filename);
            return !file.isFile() || !file.exists() || file.length() <= 0L;
        }
    }

    /**
     * Returns the file that now holds src's content: dst after a successful rename, or src if the
     * rename fails even though dst was already deleted. When src is not a regular file, dst is
     * returned unchanged.
     */
    public static File renameOrFallback(File src, File dst) {
        if (src.isFile()) {
            dst.delete();
            if (!src.renameTo(dst)) {
                return src;
            }
        }

        return dst;
    }

}
