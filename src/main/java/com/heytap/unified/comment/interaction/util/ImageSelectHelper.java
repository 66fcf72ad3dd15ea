/*
 * Loads device images from MediaStore on background threads, groups them into folders and can keep
 * the result in a static cache while a media observer is registered. startObserving sets the
 * observing flag, registers one ContentObserver on the external images URI and starts a forced
 * reload. Each change notice reloads again, and only loads made while observing are stored in the
 * cache. loadImages returns the cached folders or builds new ones, handing them to the callback
 * from the worker thread. release clears the flag, unregisters the observer and drops the cache,
 * so later loads query MediaStore again.
 */
package com.heytap.unified.comment.interaction.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import app.config9.LogDispatcher;
import app.folder.Folder;

import com.heytap.unified.comment.interaction.R;
import com.heytap.unified.comment.interaction.entry.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectHelper {

    /**
     * Folder list from the last load made while observing; null means the next non-forced load
     * must query MediaStore. It is read and written under the class lock in the worker threads.
     */
    private static ArrayList<Folder> cachedImages;
    /**
     * Set by startObserving and cleared by release; decides whether a fresh load is written to the
     * cache.
     */
    private static boolean observing;
    /**
     * At most one observer is registered at a time, and it holds the application context rather
     * than the caller's context.
     */
    private static MediaObserver observer;

    /**
     * Built with no Handler; each change notice starts a forced reload with no callback, which
     * goes through the permission check first.
     */
    public static class MediaObserver extends ContentObserver {
        public Context context;
        public MediaObserver(Context context) {
            super(null);
            this.context = context;
        }

        @Override
        public void onChange(boolean doCanon, Uri mUri) {
            reloadImages(context);
        }
    }

    /**
     * Index 0 is always the all-images entry holding the whole list. Every other image goes into
     * the folder named by its parent directory, created the first time that name is seen, so
     * folders keep the order in which their first image appears. Images whose path yields no
     * parent name appear only in the all-images entry. Example: /DCIM/Camera/a.jpg and
     * /DCIM/Camera/b.jpg add one Camera folder holding both.
     */
    private static ArrayList<Folder> groupByFolder(Context context, ArrayList<Image> images) {
        ArrayList<Folder> result = new ArrayList<>();
        result.add(new Folder(context.getString(R.string.unified_image_all_folders),images));
        if (images != null && !images.isEmpty()) {
            int size = images.size();
            for (int i = 0; i < size; ++i) {
                String folderName = getParentFolderName(images.get(i).getPath());
                if (TextFormatter.INSTANCE.isNotEmpty(folderName)) {
                    findOrCreateFolder(folderName, result).addImage(images.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Clearing the cache runs on a new thread that takes the class lock, so it waits for any load
     * in progress before dropping the list.
     */
    public static void release(Context c) {
        observing = false;
        if (observer != null) {
            c.getApplicationContext().getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ImageSelectHelper.class) {
                    if (getCachedImages() != null) {
                        getCachedImages().clear();
                        setCachedImages(null);
                    }
                }
            }
        }).start();
    }

    public static ArrayList getCachedImages() {
        return cachedImages;
    }

    public static ArrayList setCachedImages(ArrayList images) {
        cachedImages = images;
        return images;
    }

    public static ArrayList getImages(Context context) {
        return queryImages(context);
    }

    public interface ImageLoadCallback2 {
        void onLoaded(ArrayList<Folder> folders);
    }

    /**
     * The whole load runs under the class lock, so concurrent loads run one after another. The
     * callback is called on the worker thread while the lock is still held, so callers must move
     * to the main thread before touching views. forceReload skips the cache and always queries
     * MediaStore.
     */
    private static void loadImagesAsync(
            Context context, boolean forceReload, ImageLoadCallback2 cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ImageSelectHelper.class) {
                    ArrayList<Folder> result;
                    String savePath;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        savePath = getImageCacheDir(context);
                    } else {
                        savePath = getImageCacheDir(context);
                    }
                    if (getCachedImages() == null || forceReload) {
                        ArrayList<Image> allImage = getImages(context);
                        // The query sorts by date added in ascending order, so reversing the list
                        // puts the newest images first.
                        Collections.reverse(allImage);
                        result = buildFolders(context, allImage);
                        // A result is cached only while observing, because without the observer no
                        // change notice would trigger a reload of the cached list.
                        if (isObserving()) {
                            setCachedImages(result);
                        }
                    } else {
                        result = getCachedImages();
                    }
                    LogDispatcher.INSTANCE.info("filesize",result.size()+"");
                    if (cb != null) {
                        cb.onLoaded(result);
                    }
                }
            }
        }).start();
    }

    public static ArrayList buildFolders(Context context, ArrayList allImage) {
        return groupByFolder(context, allImage);
    }

    public static boolean isObserving() {
        return observing;
    }

    public static void reloadImages(Context context) {
        loadImagesIfPermitted(context);
    }

    public static void loadImages(Context context, ImageLoadCallback2 cb) {
        loadImagesAsync(context, false, cb);
    }

    /**
     * Returns the second-to-last path segment, e.g. /storage/emulated/0/DCIM/Camera/a.jpg gives
     * Camera; a bare file name or an empty path gives an empty string.
     */
    private static String getParentFolderName(String imagePath) {
        if (TextFormatter.INSTANCE.isNotEmpty(imagePath)) {
            String[] folders = imagePath.split(File.separator);
            if (folders.length >= 2) {
                return folders[folders.length - 2];
            }
        }
        return "";
    }

    /**
     * Returns the path of a subdirectory named image_select; the directory itself is not created
     * here.
     */
    public static String getImageCacheDir(Context context) {
        String cachePath;
        // External storage is used when it is mounted or not removable and its directory is
        // available; otherwise internal cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            // From Android Q the app's external Pictures directory is used, and before Q the
            // external cache directory. Either may be null, in which case the internal cache
            // directory is used.
            File dir = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    : context.getExternalCacheDir();
            cachePath = dir != null ? dir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath + File.separator + "image_select";
    }

    /**
     * Static synchronized, so it shares the class lock with the load and release blocks and can be
     * entered from inside them. Rows with a size of zero are skipped. Each image gets a content
     * URI made by appending its row id to the external images URI.
     */
    private static synchronized ArrayList<Image> queryImages(Context context) {
        Cursor imageCursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE
        },
                null, null, MediaStore.Images.Media.DATE_ADDED
        );
        ArrayList<Image> all = new ArrayList<>();
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size == 0) {
                    continue;
                }
                long id = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                String data = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String title = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long dataAddedSecond = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                String type = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
                all.add(new Image(data, dataAddedSecond, title, type, uri));
            }
            imageCursor.close();
        }
        return all;
    }

    // 查询所有 SVG 类型图片
    private static synchronized ArrayList<Image> querySvgImages(Context context) {
        Uri collectionUri = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor imageCursor = contentResolver.query(
                collectionUri,
                new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_ADDED,
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.MIME_TYPE,
                        MediaStore.Images.Media.SIZE
                },
                MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/svg+xml"},
                MediaStore.Images.Media.DATE_ADDED
        );
        ArrayList<Image> svgList = new ArrayList<>();
        if (imageCursor != null) {
            while (imageCursor.moveToNext()) {
                long size = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                if (size == 0) {
                    continue;
                }
                long id = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                String data = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String title = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long dataAddedSecond = imageCursor.getLong(imageCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                String type = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(id)).build();
                svgList.add(new Image(data, dataAddedSecond, title, type, uri));
            }
            imageCursor.close();
        }
        return svgList;
    }

    /**
     * Any one of write storage, read storage or read media images permission is enough to start a
     * forced reload. With none granted, nothing is loaded and the cache stays as it was.
     */
    private static void loadImagesIfPermitted(Context context) {
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            permission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permission != PackageManager.PERMISSION_GRANTED) {
            permission = ContextCompat.checkSelfPermission(context,
                    "android.permission.READ_MEDIA_IMAGES");
        }
        if (permission == PackageManager.PERMISSION_GRANTED) {
            loadImagesAsync(context, true, null);
        }
    }

    /**
     * Registering only when no observer exists keeps repeated calls from adding duplicate
     * observers, but the reload runs on every call. Descendant URIs are not observed because the
     * flag passed is false.
     */
    public static void startObserving(Context context) {
        observing = true;
        if (observer == null) {
            observer = new MediaObserver(context.getApplicationContext());
            context.getApplicationContext().getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
        }
        loadImagesIfPermitted(context);
    }

    /**
     * Linear search by exact name that returns the first match. Otherwise a new empty folder is
     * appended to the list and returned, which is how groupByFolder grows its result.
     */
    private static Folder findOrCreateFolder(String folderName, List<Folder> folders) {
        Folder folder;
        if (!folders.isEmpty()) {
            int size = folders.size();
            for (int i = 0; i < size; i++) {
                folder = folders.get(i);
                String name = folder.getName();
                if (folderName.equals(name)) {
                    return folder;
                }
            }
        }

        folder = new Folder(folderName);
        folders.add(folder);
        return folder;
    }

    /**
     * Returns the text after the last dot, e.g. photo.v2.png gives png. A path with no dot, a
     * trailing dot, or an empty or null path gives an empty string.
     */
    public static String getFileExtension(String path) {
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf('.');
            if (i > -1 && i < (path.length() - 1)) {
                return path.substring(i + 1);
            }
        }

        return "";
    }

}
