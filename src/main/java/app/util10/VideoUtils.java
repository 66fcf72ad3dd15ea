/*
 * Works with video entries in the external MediaStore, covering id and URI conversion, insertion,
 * deletion and lookup of a file path. It also formats durations, times, progress and file sizes
 * for display. addVideoFile gathers metadata from the file and hands it to insertVideo.
 * getDataPath maps a file or content URI back to a path through the _data column.
 */
package app.util10;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class VideoUtils {
    /**
     * getDataPath reads only this single column, which it fetches at index 0.
     */
    public static final String[] DATA_PROJECTION = new String[]{"_data"};
    public static final String TAG = "h0";

    /**
     * Parses the trailing numeric path segment of a URI built by getVideoUri.
     */
    public static long getVideoId(Uri uri) {
        return ContentUris.parseId(uri);
    }

    public static Uri getVideoUri(long j) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j);
    }

    public static boolean deleteVideoById(Context context, long j) {
        // Returns true only when exactly one row was deleted, and 0 rows gives false.
        return context.getContentResolver().delete(getVideoUri(j), null, null) == 1;
    }

    public static boolean deleteVideoByPath(Context context, String str) {
        // Deletes by matching the stored file path. It returns true only when exactly one row
        // matches.
        return context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{String.valueOf(str)}) == 1;
    }

    /**
     * Returns null when the file does not exist. The date taken is the current time rather than
     * the file's own time. Duration is stored exactly as passed in.
     */
    public static Uri addVideoFile(Context context, String str, int i) {
        if (!FileUtils2.exists(str)) {
            return null;
        }
        // The initial capacity matches the seven columns put below.
        ContentValues contentValues = new ContentValues(7);
        String fileName = FileUtils2.getFileName(str);
        String fileExtension = FileUtils2.getFileExtension(str);
        long currentTimeMillis = System.currentTimeMillis();
        long fileSize = FileUtils2.getFileSize(str);
        String mimeType = getMimeType(fileExtension);
        contentValues.put("title", fileName);
        contentValues.put("_display_name", fileName);
        contentValues.put("datetaken", Long.valueOf(currentTimeMillis));
        contentValues.put("mime_type", mimeType);
        contentValues.put("_data", str);
        contentValues.put("_size", Long.valueOf(fileSize));
        contentValues.put("duration", Integer.valueOf(i));
        return insertVideo(context, contentValues);
    }

    /**
     * Returns null for null or empty values, and also when the insert throws, in which case the
     * exception is logged.
     */
    public static Uri insertVideo(Context context, ContentValues contentValues) {
        Uri uri = null;
        if (contentValues != null && contentValues.size() != 0) {
            Uri uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            try {
                return contentResolver.insert(uri2, contentValues);
            } catch (Exception e) {
                LogUtils2.e(TAG, e);
                return uri;
            }
        }
        return uri;
    }

    public static String getMimeType(String str) {
        // Only the extension "3gp", in any letter case, maps to video/3gpp. Every other extension,
        // and a blank one, maps to video/mp4.
        return StringUtils2.isBlank(str) ? "video/mp4" : str.equalsIgnoreCase("3gp") ? "video/3gpp" : "video/mp4";
    }

    public static String getDataPath(ContentResolver contentResolver, Uri uri) {
        String scheme = uri.getScheme();
        // File URIs need no query, so their path is returned directly.
        if (scheme.equals("file")) {
            return uri.getPath();
        }
        if (!scheme.equals("content")) {
            LogUtils2.log(TAG, "\u975e\u6cd5\u7684Url");
            return null;
        }
        Cursor cursor = null;
        try {
            // Returns null when the query gives no cursor or no rows. The finally block closes the
            // cursor on every path, including the early returns.
            cursor = contentResolver.query(uri, DATA_PROJECTION, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        } catch (Exception e) {
            LogUtils2.logException(TAG, e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Works like formatTime, but puts unit characters in the format instead of colons and does not
     * zero-pad. For example, 65000 ms is 1 minute and 5 seconds.
     */
    public static String formatDurationLocalized(int i) {
        int i2 = i / 1000;
        if (i < 1000 && i > 0) {
            i2 = 1;
        }
        int i3 = i2 / 60;
        int i4 = i3 / 60;
        i3 %= 60;
        i2 %= 60;
        return i4 == 0 ? String.format("%d\u5206%d\u79d2", new Object[]{Integer.valueOf(i3), Integer.valueOf(i2)}) : String.format("%d\u65f6%d\u5206%d\u79d2", new Object[]{Integer.valueOf(i4), Integer.valueOf(i3), Integer.valueOf(i2)});
    }

    /**
     * Takes milliseconds, and a positive value under one second counts as one second. When z is
     * true, a seconds field of 0 is shown as 1, so 120000 ms gives "02:01" instead of "02:00".
     */
    public static String formatTime(int i, boolean z) {
        int i2 = i / 1000;
        if (i < 1000 && i > 0) {
            i2 = 1;
        }
        int i3 = i2 / 60;
        int i4 = i3 / 60;
        int i5 = i3 % 60;
        i3 = i2 % 60;
        if (z && i3 == 0) {
            i3 = 1;
        }
        return i4 == 0 ? String.format("%02d:%02d", new Object[]{Integer.valueOf(i5), Integer.valueOf(i3)}) : String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i3)});
    }

    /**
     * Takes seconds, not milliseconds. For example, 3725 gives "01:02:05".
     */
    public static String formatTimeShort(int i) {
        int i2 = i / 60;
        int i3 = i2 / 60;
        i2 %= 60;
        i %= 60;
        return i3 == 0 ? String.format("%02d:%02d", new Object[]{Integer.valueOf(i2), Integer.valueOf(i)}) : String.format("%02d:%02d:%02d", new Object[]{Integer.valueOf(i3), Integer.valueOf(i2), Integer.valueOf(i)});
    }

    /**
     * Shows only the percent when the size is not positive. For example, (45, 2048) gives "45%
     * 2.0KB".
     */
    public static String formatProgress(int i, long j) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(i);
        stringBuilder.append("%");
        String stringBuilder2 = stringBuilder.toString();
        if (j <= 0) {
            return stringBuilder2;
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append(stringBuilder2);
        stringBuilder.append(" ");
        stringBuilder.append(formatFileSize(j));
        return stringBuilder.toString();
    }

    /**
     * Uses binary units, and each threshold is strict. For example, 1024 gives "1024B", 1025 gives
     * "1.0KB", and exactly 1048576 stays in KB as "1024.0KB". The decimal separator follows the
     * default locale.
     */
    public static String formatFileSize(long j) {
        if (j > 1099511627776L) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("%.1f", new Object[]{Float.valueOf(((float) j) / 1.09951162778E12f)}));
            stringBuilder.append("TB");
            return stringBuilder.toString();
        } else if (j > 1073741824) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(String.format("%.1f", new Object[]{Float.valueOf(((float) j) / 1.07374182E9f)}));
            stringBuilder2.append("GB");
            return stringBuilder2.toString();
        } else if (j > 1048576) {
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(String.format("%.1f", new Object[]{Float.valueOf(((float) j) / 1048576.0f)}));
            stringBuilder3.append("MB");
            return stringBuilder3.toString();
        } else if (j <= 1024) {
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(String.valueOf(j));
            stringBuilder4.append("B");
            return stringBuilder4.toString();
        } else {
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append(String.format("%.1f", new Object[]{Float.valueOf(((float) j) / 1024.0f)}));
            stringBuilder5.append("KB");
            return stringBuilder5.toString();
        }
    }
}
