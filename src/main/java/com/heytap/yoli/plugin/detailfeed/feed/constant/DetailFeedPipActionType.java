/*
 * Source-retained int annotation listing action codes: ACTION_INVALID is -1, and the other five
 * run from 1 to 5.
 */
package com.heytap.yoli.plugin.detailfeed.feed.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DetailFeedPipActionType {
    int ACTION_INVALID = -1;
    int ACTION_PLAY = 1;
    int ACTION_PAUSE = 2;
    int LAST_EPISODE = 3;
    int NEXT_EPISODE = 4;
    int AD_LINK = 5;
}
