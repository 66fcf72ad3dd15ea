package com.heytap.yoli.mine.utils;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.heytap.yoli.component.utils.ComponentUtils;

import app.log4.YoliLog;

import java.io.File;

/**
 * 文件的URI工具
 */
public class FileUriUtils {
    private static String TAG = "g";

    /**
     * Because this goes through getVideoUri, a file that is not yet in MediaStore is first
     * inserted and then deleted.
     */
    public static void deleteFile(File file, Context context) {
        Uri uri = getFileUri(context, FileContentType.VIDEO, file);
        if (uri == null || !"content".equals(uri.getScheme())) {
            YoliLog.error(TAG, "deleteFileFromUri no content uri for file.");
            return;
        }
        // result is the number of rows the provider reports as deleted.
        int result = context.getContentResolver().delete(uri, null, null);
        YoliLog.info(TAG, "deleteFileFromUri " + result);
    }

    /**
     * 将文件转成Uri
     *
     * @param file 文件
     * @return 对应的Uri
     */
    private static Uri fileToUri(File file) {
        if (ComponentUtils.INSTANCE.isFileUriExposureRestricted()) {
            try {
                java.lang.reflect.Method method = StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                YoliLog.error(TAG, e.toString());
            }
        }
        return Uri.parse("file://" + file.getAbsolutePath());
    }

    /**
     * 根据文件的绝对路径获取到Uri
     *
     * @param context 上下文
     * @param file    文件
     * @return 文件Uri
     */
    @Nullable
    private static Uri queryFileUri(Context context, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        // Matches the Files table's data column, which holds absolute paths, against this file's
        // path and fetches only the _ID column.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Files.getContentUri("external"), new String[]{
                        MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                uri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }
        return uri;
    }

    /**
     * 根据不同类型的内容获取Uri
     *
     * @param context     上下文
     * @param contentType 内容类型
     * @param file        文件
     * @return 文件对应的Uri
     */
    public static Uri getFileUri(Context context, FileContentType contentType, File file) {
        // Null context, a missing file or a missing permission each return null before any lookup,
        // so callers must handle null.
        if (context == null) {
            YoliLog.error(TAG, "getFileUri current activity is null.");
            return null;
        }
        if (file == null || !file.exists()) {
            YoliLog.error(TAG, "getFileUri file is null or not exists.");
            return null;
        }
        // 外部存储写入权限检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // From API 33 (TIRAMISU) onward the permission check is skipped; below it, a missing
            // grant returns null.
            int permission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                YoliLog.error(TAG, "getFileUri miss WRITE_EXTERNAL_STORAGE permission.");
                return null;
            }
        }

        Uri uri = null;
        // A null content type is treated as FILE.
        if (contentType == null) {
            contentType = FileContentType.FILE;
        }
        switch (contentType) {
            case VIDEO:
                uri = getVideoUri(context, file);
                break;

            case TEXT:
            case FILE:
                uri = queryFileUri(context, file);
                break;

            default:
                break;
        }

        if (uri == null) {
            uri = fileToUri(file);
        }
        return uri;
    }

    /**
     * 根据文件绝对路径获取Uri
     *
     * @param context 上下文
     * @param file    视频文件
     * @return 文件Uri
     */
    private static Uri getVideoUri(Context context, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                // pathUri is built from the same id only for the debug log line.
                Uri pathUri = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"),
                        "" + id);
                YoliLog.debug(TAG, "URI = " + uri.toString() + " xx " + pathUri.toString());
            }
            cursor.close();
        }
        // When the path is not yet indexed, a new Video row whose data column holds the path is
        // inserted and its Uri is returned; insert may itself return null.
        if (uri == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, filePath);
            uri = context.getContentResolver().insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        return uri;
    }

}
