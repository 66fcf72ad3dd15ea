/*
 * Flags for whether a title offers more than one language, as 1 for yes and 0 for no, retained
 * only in source.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description:是否有多语言
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EpisodeMoreLanguage {
    public static final int TRUE = 1;
    public static final int FALSE = 0;
}
