/*
 * Repeats Android's three View visibility values under this annotation type, so each constant
 * equals the matching View constant exactly.
 */
package com.heytap.yoli.component.constants;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description：View显示的Type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ViewVisibility {
    int VISIBLE = View.VISIBLE;
    int INVISIBLE = View.INVISIBLE;
    int GONE = View.GONE;
}
