/*
 * Lists the three collect tab names; the source-only annotation marks parameters or fields that
 * take one of these strings.
 */
package com.heytap.yoli.plugin.mine.ui.collect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface CollectTab {
    String SHORT = "short";
    String LONG = "long";
    String FILM_SHEET = "filmSheet";
}
