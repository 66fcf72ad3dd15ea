/*
 * Source-only int constants for player initialisation state: in progress -1, failed 0, succeeded
 * 1.
 */
package com.heytap.longvideo.framework.player.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface InitState {
    int INIT_ING = -1;
    int INIT_FAIL = 0;
    int INIT_SUCCESS = 1;
}
