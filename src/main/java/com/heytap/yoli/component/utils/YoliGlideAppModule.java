/*
 * A Glide app module marked for Glide's annotation processor. Its applyOptions only calls the base
 * module, so it adds no options of its own.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.heytap.common.image.GlideAppModule;

@GlideModule
public class YoliGlideAppModule extends GlideAppModule {
    private static final String TAG = "YoliGlideAppModule";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
    }
}
