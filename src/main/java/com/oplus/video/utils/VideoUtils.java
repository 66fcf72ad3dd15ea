/*
 * Static helpers for the local video screens, covering MediaStore video queries, file path and
 * name extraction, a back-press dialog with a daily cap, system bar styling and a platform package
 * check. The query methods return open cursors over the shared VIDEO_PROJECTION, and the path
 * helpers read columns from such cursors by fixed index. The back dialog path runs
 * showBackInterceptDialog, then createBackDialog, then configureBackDialog, whose listeners report
 * each choice and end the activity once the dialog closes. The daily show counter and its reset
 * time are kept in ViewTypeConfig and read and written only by showBackInterceptDialog.
 */
package com.oplus.video.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.heytap.config.utils.ConfigFacade;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DateFormatUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.oplus.video.LocalVideoStatistics;
import com.oplus.video.R;
import com.oplus.video.cast.CastManager;
import com.oplus.video.cast.CastPlayer;
import app.AppContextHolder;
import local.video.prefs.ViewTypeConfig;
import app.log4.YoliLog;
import app.pref.PrefsHelper;

import java.io.File;

import kotlin.Unit;

public class VideoUtils {
    public static final String DOT = ".";
    public static final String EXTRA_VIDEO_ID = "videoID";
    public static final String PREF_STATEMENT_AGREE = "pref_statement_agree";
    public static final String PREF_SAVE_PLAY_POSITION = "pref_save_play_position";
    public static final String PREF_SAVE_VIDEO_ID = "pref_save_video_id";
    public static final String PREF_RECENTLY_USED_CAST_DEVICE = "pref_recently_used_cast_device";
    public static final int INT_EIGHT = 8;
    public static final int INT_MIN_VALUE = Integer.MIN_VALUE;
    /**
     * query treats 0 as no bucket filter, 1 as only the Camera bucket and any other value as
     * everything outside the Camera bucket, so the higher kinds filter the same way as 2.
     */
    public static final int LIST_KIND_ALL = 0;
    public static final int LIST_KIND_CAMERA = 1;
    public static final int LIST_KIND_ELEVEN = 11;
    public static final int LIST_KIND_FIVE = 5;
    public static final int LIST_KIND_FOUR = 4;
    public static final int LIST_KIND_NINE = 9;
    public static final int LIST_KIND_NON_CAMERA = 2;
    public static final int LIST_KIND_SIX = 6;
    public static final int LIST_KIND_TEN = 10;
    public static final int LIST_KIND_THREE = 3;
    public static final String MIME_TYPE_MP4 = "video/mp4";
    public static final String MIME_TYPE_VIDEO_ANY = "video/*";
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int QUERY_MODE_NONE = -1;
    public static final int QUERY_MODE_ONE = 1;
    public static final int QUERY_MODE_TWO = 2;
    public static final int SECONDS_PER_MINUTE = 60;
    /**
     * Only the values 0, 1 and 2 are acted on by query's videoSort switch: 0 sorts by path, 1 by
     * date modified and 2 by duration.
     */
    public static final int SORT_MODE_ALT = 1;
    public static final int SORT_MODE_DATE = 1;
    public static final int SORT_MODE_DURATION = 2;
    public static final int SORT_MODE_NAME = 0;
    public static final int SORT_MODE_NONE = 0;
    private static final String COLUMN_IS_DRM = "is_drm";
    private static final String[] UNSUPPORTED_DEVICES = new String[]{"trinket"};
    private static final String EXTENSION_MP4 = ".mp4";
    /**
     * Column order is relied on by index: 0 (_id) in getUriFromCursor, 1 (_data) in
     * getFileNameWithoutSuffix and 6 (_size) in getVideoSize, so reordering this array changes
     * what those methods read.
     */
    private static final String[] VIDEO_PROJECTION = {"_id", "_data", "title", "duration", "bookmark", "mime_type", "_size", "height", "width", "date_modified", COLUMN_IS_DRM, "date_added"};
    private static final String ACTION_GALLERY_SHARE = "oppo.intent.action.galleryshare";
    private static final String TALKBACK_SERVICE_COMPONENT = "com.google.android.marvin.talkback/com.google.android.marvin.talkback.TalkBackService";
    private static final String LOG_TAG = "VideoUtils";
    private static boolean sFlagR = false;
    private static boolean sFlagS = false;
    private static boolean sFlagT = false;
    public static final String SCHEME_CONTENT = "content";
    /**
     * Default order for query, used for videoSort 0 and any unknown value; for 0 the result is
     * then wrapped in SortedCursor.
     */
    public static final String SORT_BY_TITLE = MediaStore.Video.Media.TITLE + " DESC";
    public static final String SORT_BY_DATE_MODIFIED = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
    public static final String SORT_BY_DURATION = MediaStore.Video.Media.DURATION + " DESC";
    public static final Uri VIDEO_CONTENT_URI_PRIMARY = MediaStore.Video.Media.getContentUri("external_primary");
    public static final Uri EXTERNAL_VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    public static boolean isVideoSupported() {
        return true;
    }

    /**
     * Returns 0 when the app platform is installed and enabled, 1 when it is disabled
     * and 2 when it is not installed.
     */
    public static int getAppPlatformState(final Context context) {
        // getAppPlatformInfo yields null only when the package is not found, so a null here means
        // not installed.
        final ApplicationInfo appPlatformInfo = getAppPlatformInfo(context);
        if (appPlatformInfo != null) {
            return appPlatformInfo.enabled ? 0 : 1;
        } else {
            return 2;
        }
    }


    public static boolean isNightMode(Context context) {
        // Masking with 48 (0x30) keeps the night-mode bits of uiMode, and 32 (0x20) is the
        // night-yes value.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        return 32 == nightMode;
    }

    public static void setImmersiveMode(Window window, boolean enable) {
        if (ComponentUtils.INSTANCE.supportsLightSystemBars()) {
            View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }

            // 8192 and 16 are the light status bar and light navigation bar flags
            int visibility = decorView.getSystemUiVisibility();
            if (enable) {
                decorView.setSystemUiVisibility(visibility | 8192 | 16);
            } else {
                // -8193 and -17 are the bitwise complements of 8192 and 16, so only those two
                // flags are cleared; for example 0x2014 becomes 0x0004.
                decorView.setSystemUiVisibility(visibility & -8193 & -17);
            }
        }
    }

    public static void logError(Throwable e) {
        VideoLogger.error(LOG_TAG, "showErrorMessage", e);
    }

    /**
     * Builder callback for DialogHelper; it returns Unit because the builder takes a Kotlin
     * function. Gravity 80 places the window at the bottom.
     */
    private static Unit configureBackDialog(LocalVideoStatistics statistics, Activity activity, DialogHelper.Params params) {
        params.setWindowGravity(80);
        params.setTitleRes(R.string.video_back_dialog_title);
        params.setNegativeButton(R.string.video_user_tips_cancel, (dialog, which) -> {
            onCancelClick(statistics, dialog, which);
        });
        params.setPositiveButton(R.string.video_dialog_positive_button_recommend, (dialog, which) -> {
            onRecommendClick(activity, statistics, dialog, which);
        });

        params.setOnKeyListener((dialog, keyCode, event) -> {
            return onBackKeyPressed(statistics, dialog, keyCode, event);
        });

        // With the dialog not cancelable, the default back handling does not close it, so the key
        // listener is the only back path and it reports "back" before cancelling.
        params.setCancelable(false);
        // Every button and the back key cancel the dialog, which leads here, so each choice ends
        // the hosting activity.
        params.setOnDismissListener((dialog) -> {
            onBackDialogDismissed(activity, dialog);
        });

        return Unit.INSTANCE;
    }


    private static void onCancelClick(LocalVideoStatistics statistics, DialogInterface dialog, int which) {
        dialog.cancel();
        statistics.castTo(LocalVideoStatistics.class).reportTypeSelect("cancel");
    }

    private static void onRecommendClick(Activity activity, LocalVideoStatistics statistics, DialogInterface dialog, int which) {
        JumpHelper.jump("yoli://yoli.com/yoli/main/longvideo", activity, null, true);
        dialog.cancel();
        statistics.castTo(LocalVideoStatistics.class).reportTypeSelect("recommend");
    }

    /**
     * The parameter named which receives the key code; returning true consumes the back key so it
     * does not reach the activity.
     */
    private static boolean onBackKeyPressed(LocalVideoStatistics statistics, DialogInterface dialog, int which, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == which) {
            dialog.cancel();
            statistics.castTo(LocalVideoStatistics.class).reportTypeSelect("back");
            return true;
        } else {
            return false;
        }
    }

    private static void onBackDialogDismissed(Activity activity, DialogInterface dialog) {
        // Skips finish when the activity is already finishing, for example after the recommend
        // jump has started closing it.
        if (!activity.isFinishing()) {
            activity.finish();
        }

    }

    /**
     * Returns null when the feature is off, the configured limit is 0 or today's cap has been
     * reached. With createOnly the dialog is built without counting, pausing playback or
     * reporting.
     */
    public static Dialog showBackInterceptDialog(Activity activity, LocalVideoStatistics statistics, boolean createOnly) {
        int limit = getBackInterceptLimit();
        if (PrefsHelper.isBackInterceptEnabled() && limit > 0) {
            if (!createOnly) {
                // The stored reset time is the end of the day of the last check; once now is past
                // it the counter restarts at 0.
                long resetTime = ViewTypeConfig.getBackInterceptResetTime();
                if (System.currentTimeMillis() > resetTime) {
                    ViewTypeConfig.setBackInterceptShowCount(0);
                }

                // The reset time then moves to the end of today so the next call compares against
                // the current day.
                long todayEnd = DateFormatUtils.getTodayEndMillis();
                if (resetTime != todayEnd) {
                    ViewTypeConfig.setBackInterceptResetTime(todayEnd);
                }

                int showCount = ViewTypeConfig.getBackInterceptShowCount();
                // Example: with a limit of 2, the first two calls in a day raise the count to 1
                // and then 2, and the third returns null until the day rolls over.
                if (showCount >= limit) {
                    return null;
                }

                // The count is raised before the dialog is built, so this attempt counts toward
                // the cap even if building fails.
                ViewTypeConfig.setBackInterceptShowCount(showCount + 1);
            }

            Dialog dialog = createBackDialog(activity, statistics);
            if (createOnly) {
                return dialog;
            } else {
                // Both local playback and any cast session are paused while the dialog is up.
                if (PlayControlPanel.getInstance() != null) {
                    PlayControlPanel.getInstance().pause(true);
                }

                CastPlayer castPlayer = CastManager.INSTANCE.getCastHelper();
                if (castPlayer != null) {
                    castPlayer.pause();
                }

                statistics.castTo(LocalVideoStatistics.class).reportSettingsOpen();
                return dialog;
            }
        } else {
            return null;
        }
    }

    public static boolean isCursorPositionValid(Cursor cursor) {
        // True only for an open cursor sitting on a row in the range 0 to count minus 1; a cursor
        // before the first row gives false.
        return null != cursor && !cursor.isClosed() && cursor.getPosition() >= 0 && cursor.getPosition() < cursor.getCount();
    }

    public static boolean hasRows(Cursor cursor) {
        // Requires at least one row and one column; null or closed cursors give false.
        return null != cursor && !cursor.isClosed() && cursor.getCount() > 0 && cursor.getColumnCount() > 0;
    }

    public static void closeSilently(Cursor cursor) {
        if (null != cursor) {
            try {
                cursor.close();
            } catch (Exception e) {
                // Close failures are logged and swallowed so callers in finally blocks never throw
                // from cleanup.
                VideoLogger.warn("VideoUtils", "closeSilently.Cursor fail to close", e);
            }

        }
    }

    public static boolean isFlagTSet() {
        return sFlagT;
    }

    public static boolean isFlagSSet() {
        return sFlagS;
    }

    private static ApplicationInfo getAppPlatformInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();

        try {
            // Flag 512 (MATCH_DISABLED_COMPONENTS) makes a disabled package still resolve, which
            // lets getAppPlatformState tell disabled (1) from missing (2).
            ApplicationInfo info = packageManager.getApplicationInfo("com.oplus.appplatform", 512);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            YoliLog.error("AppPlatformAvailability", "AppPlatform not installed");
            return null;
        }
    }

    private static Dialog createBackDialog(Activity activity, LocalVideoStatistics statistics) {
        Dialog dialog = DialogHelper.Companion.build((params) -> {
            return configureBackDialog(statistics, activity, params);
        }).showDialog(activity);
        return dialog;
    }

    private static int getBackInterceptLimit() {
        String value = ConfigFacade.INSTANCE.getConfigValue("videoPlayerBackIntercept");
        // matches needs the whole string to fit, so only a single digit is accepted: "3" gives a
        // limit of 3, while "10", "" or null give 0 and disable the dialog.
        if (value != null && value.matches("\\d")) {
            return Integer.parseInt(value);
        } else {
            return 0;
        }
    }

    /**
     * Treats a 10-digit timestamp as seconds and converts it to milliseconds.
     */
    public static long toMillis(long videoTimestamp) {
        // Example: 1600000000 has ten digits and becomes 1600000000000, while a thirteen-digit
        // value passes through unchanged. The minus sign counts as a digit, so a negative
        // nine-digit value is also multiplied.
        return String.valueOf(videoTimestamp).length() == 10 ? videoTimestamp * 1000L : videoTimestamp;
    }

    /**
     * Looks up the row whose _data equals the path exactly. The cursor is returned open, on its
     * first row when one exists, and the caller must close it; it is null if the query throws.
     */
    public static Cursor getCursorForFile(Context context, String filePath) {
        StringBuilder selection = (new StringBuilder()).append(MediaStore.Video.Media.DATA).append("=?");
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(EXTERNAL_VIDEO_URI, VIDEO_PROJECTION, selection.toString(), new String[]{filePath}, (String)null);
            if (hasRows(cursor)) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            VideoLogger.warn("VideoUtils", "getCursorFromFile, faild!");
        }

        return cursor;
    }

    public static String getFileName(String path, boolean withSuffix) {
        if (path != null) {
            // 47 is '/' and 46 is '.'. A path with no slash returns null even if it has a name.
            int slashIndex = path.lastIndexOf(47);
            if (slashIndex >= 0) {
                if (withSuffix) {
                    return path.substring(slashIndex + 1);
                }

                // Example: "/sdcard/x.y/clip.mp4" gives "clip". A dot only in a folder name, as in
                // "/x.y/clip", gives null because the last dot must come after the last slash.
                int dotIndex = path.lastIndexOf(46);
                if (dotIndex > slashIndex) {
                    return path.substring(slashIndex + 1, dotIndex);
                }
            }
        }

        return null;
    }

    public static String getFileNameWithoutSuffix(Cursor cursor) {
        if (!hasRows(cursor)) {
            VideoLogger.error("VideoUtils", "getFileNameWithNoSuffix, cursor is null, return null.");
            return null;
        } else {
            // Index 1 is _data only for cursors built with VIDEO_PROJECTION, and the cursor must
            // already be on a row.
            int dataColumn = 1;
            String path = cursor.getString(dataColumn);
            return path != null ? getFileName(path, false) : null;
        }
    }

    public static String getFileNameById(Context context, long id) {
        String path = getFilePathById(context, id);
        // Keeps the extension, e.g. "/sdcard/a.mp4" gives "a.mp4".
        return path != null ? getFileName(path, true) : null;
    }

    public static String getFilePathById(Context context, long id) {
        Cursor cursor = null;

        String path;
        try {
            // Queries the single row for this id on the external video volume.
            cursor = context.getContentResolver().query(ContentUris.withAppendedId(EXTERNAL_VIDEO_URI, id), new String[]{"_data"}, (String) null, (String[]) null, (String) null);
            if (hasRows(cursor)) {
                cursor.moveToFirst();
                path = cursor.getString(0);
                return path;
            }
        } catch (Exception e) {
            VideoLogger.warn("VideoUtils", "getFilePath, faild!");
            return null;
        } finally {
            // Runs on every exit, including the early return of the path, so the cursor is always
            // closed here.
            closeSilently(cursor);
        }

        return null;
    }

    /**
     * Resolves a content URI through its _data column and a file URI through its path. Any other
     * scheme, a missing row or an empty result falls back to the URI string, so the result is
     * never null for a non-null uri.
     */
    public static String getFilePath(Context context, Uri uri) {
        VideoLogger.debug("VideoUtils", "getFilePath, uri=" + uri);
        Cursor cursor = null;
        String path = null;
        String scheme = uri.getScheme();
        if (SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
                if (hasRows(cursor)) {
                    cursor.moveToFirst();
                    path = cursor.getString(0);
                }
            } catch (Exception e) {
                VideoLogger.debug("VideoUtils", "getFilePath, faild!");
            } finally {
                closeSilently(cursor);
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            path = uri.getPath();
        }

        if (TextUtils.isEmpty(path)) {
            path = uri.toString();
        }

        VideoLogger.debug("VideoUtils", "getFilePath, videoFilePath=" + path);
        return path;
    }

    public static Cursor query(Context context, Uri specifyUri, int videoListKind) {
        // Defaults the sort to 1, newest modification date first.
        return query(context, specifyUri, videoListKind, 1);
    }

    /**
     * Example: "/a/b.mp4" gives "mp4". Paths ending in the separator, names like ".nomedia" whose
     * only dot is first, names without a dot and inputs of length 0 or 1 all give "".
     */
    public static String getFileExtension(String path) {
        if (path != null) {
            int length = path.length();
            if (length > 1) {
                int separatorIndex = path.lastIndexOf(File.separator);
                if (separatorIndex < length - 1) {
                    if (separatorIndex < 0) {
                        separatorIndex = -1;
                    }

                    path = path.substring(separatorIndex + 1);
                    int dotIndex = path.lastIndexOf(".");
                    // dotIndex must be above 0, so a leading dot is not taken as an extension
                    // separator.
                    return dotIndex > 0 && path.length() > 1 ? path.substring(dotIndex + 1) : "";
                }
            }
        }

        return "";
    }

    public static Uri getUriFromCursor(Cursor cursor) {
        Uri uri = null;
        // Needs column 0 to be _id and the cursor to be on a valid row; otherwise null is
        // returned.
        if (hasRows(cursor) && isCursorPositionValid(cursor)) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(EXTERNAL_VIDEO_URI, id);
        }

        return uri;
    }

    public static long getVideoSize(Context context, long id) {
        Cursor cursor = null;

        long size;
        try {
            // Unlike the other lookups, query failures are not caught here and propagate to the
            // caller; the finally block still closes the cursor.
            cursor = context.getContentResolver().query(ContentUris.withAppendedId(EXTERNAL_VIDEO_URI, id), VIDEO_PROJECTION, null, null, null);
            if (hasRows(cursor)) {
                cursor.moveToFirst();
                // Index 6 is _size in VIDEO_PROJECTION.
                size = cursor.getLong(6);
                return size;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        // -1 means no row was found for the id.
        return -1L;
    }

    public static Cursor query(Context context, Uri specifyUri, int videoListKind, int videoSort) {
        VideoLogger.debug(LOG_TAG, "query, specifyUri=" + specifyUri + ", sVideoListKind=" + videoListKind + " mVideoSort:" + videoSort);
        Cursor cursor = null;
        // A null context or uri returns null without querying.
        if (context != null && specifyUri != null) {
            StringBuilder selection = new StringBuilder();
            // Rows without a file path or with zero size are always excluded.
            selection.append(MediaStore.Video.Media.DATA).append(" not null AND ").append(MediaStore.Video.Media.SIZE).append(" > '0'");
            if (videoListKind != 0) {
                // Example: kind 2 appends " AND bucket_display_name <> 'Camera'", while kind 1
                // uses " = ".
                selection.append(" AND ").append(MediaStore.Video.Media.BUCKET_DISPLAY_NAME).append(videoListKind == 1 ? " = " : " <> ").append("'Camera'");
            }

            String sortOrder = SORT_BY_TITLE;
            switch (videoSort) {
                case 0:
                default:
                    break;
                case 1:
                    sortOrder = SORT_BY_DATE_MODIFIED;
                    break;
                case 2:
                    sortOrder = SORT_BY_DURATION;
            }

            try {
                cursor = context.getContentResolver().query(specifyUri, VIDEO_PROJECTION, selection.toString(), null, sortOrder);

                // Name sort wraps the title-ordered result in SortedCursor keyed on the _data
                // column and logs how long the wrap took.
                if (videoSort == 0) {
                    long startTime = System.currentTimeMillis();
                    cursor = new SortedCursor(cursor, MediaStore.Video.Media.DATA);
                    VideoLogger.debug(LOG_TAG, "query, ORDER_BY_NAME, sort costs:" + (System.currentTimeMillis() - startTime));
                }

                if (cursor != null) {
                    VideoLogger.debug(LOG_TAG, "query, count = " + cursor.getCount());
                    // The cursor is returned open on its first row, and the caller owns closing
                    // it.
                    cursor.moveToFirst();
                }
            } catch (Exception e) {
                VideoLogger.warn(LOG_TAG, "Cursor query, faild!");
            }
        }

        return cursor;
    }


    public static boolean isAutoRotateEnabled(Context context) {
        // If the setting is absent the default 0 makes this false.
        int rotation = Settings.System.getInt(context.getContentResolver(), "accelerometer_rotation", 0);
        return rotation == 1;
    }

    public static void setActivityImmersiveMode(Activity context, boolean enable) {
        setImmersiveMode(context.getWindow(), enable);
    }

    public static boolean isFlagRSet() {
        return sFlagR;
    }

    public static boolean isAppPlatformAvailable() {
        // True both when the package is enabled (0) and when it is not installed (2); only a
        // disabled package gives false.
        return 1 != getAppPlatformState(AppContextHolder.getInstance().getContext());
    }

    public static Uri getVideoUri(long videoId) {
        // Builds the content URI from the id alone without checking that the row exists.
        return ContentUris.withAppendedId(EXTERNAL_VIDEO_URI, videoId);
    }
}
