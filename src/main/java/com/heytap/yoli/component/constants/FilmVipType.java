/*
 * Two int codes that mark a film as free (0) or paid (1).
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilmVipType {
    int FREE = 0;
    int PAID = 1;
}
