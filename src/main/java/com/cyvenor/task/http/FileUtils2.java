/*
 * Small I/O and hashing helpers that report failure through return values instead of exceptions:
 * failed writes return false, and failed reads and md5 return an empty string. writeFile opens a
 * FileOutputStream and hands it to writeString, and readFile opens a FileInputStream and hands it
 * to readStream. Both paths end by closing their streams through closeQuietly, so callers must not
 * reuse a stream they pass in.
 */
package com.cyvenor.task.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class FileUtils2 {
    /**
     * The text is encoded as UTF-8 and the stream is closed in every outcome once writing is
     * attempted; a null string returns false before the try block, so in that case the stream is
     * left open.
     */
    public static boolean writeString(@Nullable String string, @NonNull OutputStream outputStream) {
        if (string == null) {
            return false;
        }
        try {
            outputStream.write(string.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(outputStream);
        }
    }

    public static boolean writeFile(@Nullable String string, @NonNull File file) {
        return writeFile(string, file, false);
    }

    public static boolean writeFile(@Nullable String string, @NonNull File file, boolean append) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file, append);
            return writeString(string, outputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } finally {
            // outputStream stays null when the file can't be opened, which closeQuietly accepts;
            // on success writeString has already closed it.
            closeQuietly(outputStream);
        }
    }

    @NonNull
    public static String readStream(@NonNull InputStream inputStream) {
        return readStream(inputStream, "UTF-8");
    }

    @NonNull
    public static String readStream(@NonNull InputStream inputStream, String charsetName) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Copies in 16 KiB chunks into memory, so the whole content must fit in the heap; running
        // out of memory is caught below and yields an empty string.
        byte[] bytes = new byte[16 * 1024];
        int readBytes;
        try {
            while ((readBytes = inputStream.read(bytes)) > 0) {
                byteArrayOutputStream.write(bytes, 0, readBytes);
            }
            return new String(byteArrayOutputStream.toByteArray(), charsetName);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return "";
        } finally {
            closeQuietly(byteArrayOutputStream);
            // Closes the caller's input stream too, even on success.
            closeQuietly(inputStream);
        }
    }

    @NonNull
    public static String readFile(@NonNull File file) {
        try {
            return readStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static String md5(@NonNull String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking gives 0..255, and bytes below 0x10 get a leading zero, e.g. 10 becomes
                // "0a" rather than "a". On success the 16-byte digest therefore yields 32
                // lowercase hex digits.
                int i = b & 0xFF;
                if (i < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }
}
