package com.oplus.localvideo.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.heytap.yoli.component.utils.ComponentUtils;

import app.log4.YoliLog;

import java.io.File;

/**
 * 文件Uri转换
 */
public class FileUriUtils {
    private static String TAG = "j";

    private static Uri buildFileUri(File file) {
        if (ComponentUtils.INSTANCE.shouldDisableFileUriCheck()) {
            try {
                StrictMode.class.getDeclaredMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                YoliLog.error(TAG, e.toString());
            }
        }
        //noinspection UnnecessaryLocalVariable
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        return uri;
    }

    @SuppressLint("Range")
    private static Uri queryFileUri(Context context, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        // Matches rows whose DATA column equals the absolute path exactly; only the first match's
        // _ID is used, and a null cursor or no match returns null.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {
                        MediaStore.Files.FileColumns._ID
                },
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[] {
                        filePath
                }, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                uri = MediaStore.Files.getContentUri("external", id);
            }
            cursor.close();
        }
        return uri;
    }

    @SuppressLint("Range")
    private static Uri queryVideoUri(Context context, File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Files.FileColumns._ID
                },
                MediaStore.Files.FileColumns.DATA + "=? ",
                new String[] {
                        filePath
                }, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                // Built only for the debug log, to print next to the Uri from withAppendedId.
                Uri test = Uri.withAppendedPath(Uri.parse("content://media/external/video/media"), "" + id);
                YoliLog.debug(TAG, "URI = " + uri.toString() + " xx " + test.toString());
            }
            cursor.close();
        }
        if (uri == null) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, filePath);
                uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                YoliLog.error(TAG, "getVideoContentUri: " + e.getMessage());
            }
        }
        return uri;
    }

    //删除视频文件在媒体库中的记录
    public static void deleteVideoFile(File file, Context activity) {
        Uri uri = getFileUri(activity, FileContentType.VIDEO, file);
        if (uri == null || !"content".equals(uri.getScheme())) {
            YoliLog.error(TAG, "deleteFileFromUri no content uri for file.");
            return;
        }
        int result = activity.getContentResolver().delete(uri, null, null);
        YoliLog.info(TAG, "deleteFileFromUri " + result);
    }

    /**
     * 获取文件的uri
     *
     * 解决方案如下：
     * D1. 通过查询数据库的方式，找到此文件资源在数据库中的id；
     * D2. 视频文件如果没有找到，则将做一次insert操作，让mediastore接纳此文件；
     * D3. 通过id拼出此文件在数据库中的uri，作为file的uri，提交给系统调用。
     *
     * M1. 查询不到时关闭系统的文件uri检测；
     * M2. 文件实体uri（file://xxx/xxx）；
     *
     * @param context 接收此Uri的上下文。
     * @param type 接收此文件的类型。
     * @param file 准备发送的文件。
     * @return 如果返回空，则表明此文件无法分享。
     */
    public static Uri getFileUri(final Context context, FileContentType type, final File file) {
        if (null == context) {
            YoliLog.error(TAG, "getFileUri current activity is null.");
            return null;
        }
        if (null == file || !file.exists()) {
            YoliLog.error(TAG, "getFileUri file is null or not exists.");
            return null;
        }
        // On scoped storage the permission check is skipped entirely.
        if ((!ComponentUtils.isScopedStorage()) &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            YoliLog.error(TAG, "getFileUri miss WRITE_EXTERNAL_STORAGE permission.");
            return null;
        }
        if (type == null) {
            type = FileContentType.FILE;
        }
        Uri uri = null;
        switch (type) {
            case FILE:
            case TEXT:
                uri = queryFileUri(context, file);
                break;
            case VIDEO:
                uri = queryVideoUri(context, file);
                break;
        }
        if (uri == null) {
            uri = buildFileUri(file);
        }
        return uri;
    }
}
