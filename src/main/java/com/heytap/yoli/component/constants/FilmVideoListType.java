/*
 * String-valued constants naming the two kinds of video list, unlike the int-valued constant
 * groups around it.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilmVideoListType {
    String EPISODES = "episodes";//剧集
    String FLOWERS = "flowers"; //花絮
}
