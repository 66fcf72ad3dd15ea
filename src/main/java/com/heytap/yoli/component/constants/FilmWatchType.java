/*
 * Watch-mode codes that start at 1, so 0 is not a defined mode here.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilmWatchType {
    int NORMAL = 1;//普通
    int FLOWERS = 2;//花絮
}
