package testenv;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * The device's media store (the system MediaProvider, authority "media") as apps reach it: the
 * video rows of content://media/VOLUME/video/media[/ID], with the columns apps read, SQL selection
 * and sort order in both query forms, and the trashed rows that MediaStore leaves out unless the
 * query's QUERY_ARG_MATCH_TRASHED asks for them. {@link #scan} does what the media scanner does
 * with a phone's files: each video file of a folder goes into external storage at the same
 * relative path and gets a row (name, size, times from the file, MIME type from the extension,
 * duration from an MP4 movie header when the file has one, else 0).
 */
public class DeviceMediaStore extends ContentProvider {

    private static final Map<String, String> VIDEO_TYPES = Map.of(
            "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska",
            "webm", "video/webm", "mov", "video/quicktime", "avi", "video/avi", "ts", "video/mp2ts");

    private SQLiteDatabase db;

    /** Registers the media store in the running Application and scans each video file of dir into it. */
    public static void scan(File dir) throws IOException {
        DeviceMediaStore store = Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        File root = Environment.getExternalStorageDirectory();
        File[] files = dir.isDirectory() ? dir.listFiles() : null;
        if (files == null) {
            throw new IOException("no media folder " + dir);
        }
        Arrays.sort(files);
        for (File file : files) {
            store.scanTree(file, new File(root, file.getName()));
        }
    }

    /**
     * The intent with which the phone's file manager opens the video at path (relative to the storage
     * root): ACTION_VIEW of its media item, with the item's MIME type and a read grant.
     */
    public static Intent viewIntent(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {"_id", "mime_type"}, "_data = ?",
                new String[] {file.getAbsolutePath()}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new IllegalArgumentException("the media store holds no " + path);
            }
            return new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                            cursor.getString(1))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    private void scanTree(File from, File to) throws IOException {
        if (from.isDirectory()) {
            File[] children = from.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                scanTree(child, new File(to, child.getName()));
            }
            return;
        }
        String name = from.getName();
        String mime = VIDEO_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        if (mime == null) {
            return;
        }
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        long seconds = to.lastModified() / 1000;
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, to.getAbsolutePath());
        row.put(MediaStore.Video.Media.SIZE, to.length());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(MediaStore.Video.Media.MIME_TYPE, mime);
        row.put(MediaStore.Video.Media.DATE_ADDED, seconds);
        row.put(MediaStore.Video.Media.DATE_MODIFIED, seconds);
        row.put(MediaStore.Video.Media.DURATION, mp4DurationMs(to));
        row.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, to.getParentFile().getName());
        insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** The duration that an MP4 file's movie header (moov/mvhd) gives, in ms; 0 when it has none. */
    private static long mp4DurationMs(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long left = file.length();
            while (left >= 8) {
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                if (size < 8 || size > left) {
                    return 0;
                }
                left -= size;
                if (type == 0x6d6f6f76) { // moov: its boxes follow
                    left = size - 8;
                } else if (type == 0x6d766864) { // mvhd
                    int version = in.readInt() >>> 24;
                    in.skipBytes(version == 1 ? 16 : 8);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                } else {
                    in.skipNBytes(size - 8);
                }
            }
        }
        return 0;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER,"
                + " _display_name TEXT, title TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER,"
                + " duration INTEGER, bucket_display_name TEXT, relative_path TEXT, width INTEGER, height INTEGER,"
                + " bookmark INTEGER, is_drm INTEGER DEFAULT 0, is_trashed INTEGER DEFAULT 0, date_expires INTEGER)");
        return true;
    }

    /** The row selection that the uri (one item or all) and the trashed match add to the caller's. */
    private static String where(Uri uri, String selection, int matchTrashed) {
        StringBuilder where = new StringBuilder(selection == null || selection.isEmpty() ? "1" : "(" + selection + ")");
        if (isItem(uri)) {
            where.append(" AND _id = ").append(ContentUris.parseId(uri));
        }
        if (matchTrashed == MediaStore.MATCH_EXCLUDE) {
            where.append(" AND is_trashed = 0");
        } else if (matchTrashed == MediaStore.MATCH_ONLY) {
            where.append(" AND is_trashed = 1");
        }
        return where.toString();
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        args = args == null ? Bundle.EMPTY : args;
        String sort = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        if (sort == null && args.containsKey(ContentResolver.QUERY_ARG_SORT_COLUMNS)) {
            sort = ContentResolver.createSqlSortClause(args);
        }
        String where = where(uri, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_EXCLUDE));
        Cursor cursor = db.query("files", projection, where,
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sort);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    @Override
    public String getType(Uri uri) {
        return isItem(uri) ? "vnd.android.cursor.item/video" : "vnd.android.cursor.dir/video";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, db.insert("files", null, values));
        getContext().getContentResolver().notifyChange(uri, null);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rows = db.update("files", values, where(uri, selection, MediaStore.MATCH_INCLUDE), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File[] gone = filesOf(uri, selection, selectionArgs);
        int rows = db.delete("files", where(uri, selection, MediaStore.MATCH_INCLUDE), selectionArgs);
        for (File file : gone) {
            file.delete();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rows;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File[] files = isItem(uri) ? filesOf(uri, null, null) : new File[0];
        if (files.length == 0) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files[0], ParcelFileDescriptor.parseMode(mode));
    }

    /** A deleted row's file goes with it, as MediaProvider deletes it. */
    private File[] filesOf(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = db.query("files", new String[] {"_data"}, where(uri, selection, MediaStore.MATCH_INCLUDE),
                selectionArgs, null, null, null)) {
            File[] files = new File[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                files[i] = new File(cursor.getString(0));
            }
            return files;
        }
    }
}
