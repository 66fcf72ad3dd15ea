package com.ixtavio.cmn.an.io.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.InputStream;

/**
 * Reads files packed in the app's assets.
 */
public final class AssetsTool {
    private AssetsTool() {
    }

    /** The image at the assets path as a drawable, or null when it is missing or unreadable. */
    public static Drawable getDrawable(Context context, String assetPath) {
        if (context == null || TextUtils.isEmpty(assetPath)) {
            return null;
        }
        try (InputStream in = context.getAssets().open(assetPath)) {
            return Drawable.createFromStream(in, assetPath);
        } catch (Exception e) {
            return null;
        }
    }
}
