/*
 * Thin static wrappers over Glide's entry points: setup and teardown for tests, the photo cache
 * directory, and lookups of a request manager for an activity, fragment, view or context. Each
 * with-style method casts Glide's result to YoliRequestManager, so Glide must be configured to
 * create that subclass; otherwise the cast throws ClassCastException.
 */
package com.heytap.yoli.component.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
    private GlideUtils() {
    }
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }
    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Returns the process-wide Glide singleton and builds it from the context on first use.
        return Glide.get(context);
    }
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void isGlideInitialized() {
        Glide.isInitialized();
    }
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        Glide.tearDown();
    }
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Glide returns null when no cache directory is available, hence the Nullable.
        return Glide.getPhotoCacheDir(context);
    }
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideInstance(Glide glide) {
        Glide.init(glide);
    }
    @Deprecated
    @NonNull
    public static YoliRequestManager withActivity(@NonNull Activity activity) {
        return (YoliRequestManager) Glide.with(activity);
    }
    @Deprecated
    @NonNull
    public static YoliRequestManager withFragment(@NonNull android.app.Fragment fragment) {
        return (YoliRequestManager) Glide.with(fragment);
    }
    @NonNull
    public static YoliRequestManager withContext(@NonNull Context context) {
        // With an application context, the request manager follows the application lifecycle, so
        // its loads are not paused or cleared along with a screen.
        return (YoliRequestManager) Glide.with(context);
    }

    @NonNull
    public static YoliRequestManager withView(@NonNull View fragment) {
        // Glide resolves the view to its enclosing fragment or activity, so requests follow that
        // owner's lifecycle.
        return (YoliRequestManager) Glide.with(fragment);
    }
    @NonNull
    public static YoliRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (YoliRequestManager) Glide.with(fragment);
    }
    @NonNull
    public static YoliRequestManager withFragmentActivity(@NonNull FragmentActivity fragment) {
        return (YoliRequestManager) Glide.with(fragment);
    }
}
