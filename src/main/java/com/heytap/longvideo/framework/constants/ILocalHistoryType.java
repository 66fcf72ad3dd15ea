/*
 * A source-retained IntDef that limits annotated ints to four local-history type codes:
 * LOCAL_DEFAULT is zero and the others are one to three.
 */
package com.heytap.longvideo.framework.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ILocalHistoryType.LOCAL_HISTORY, ILocalHistoryType.LOCAL_SET_EPISODE,
        ILocalHistoryType.LOCAL_DEFAULT, ILocalHistoryType.LOCAL_MY_DOWNLOAD})
@Retention(RetentionPolicy.SOURCE)
public @interface ILocalHistoryType {

    int LOCAL_HISTORY = 1;

    int LOCAL_SET_EPISODE = 2;

    int LOCAL_DEFAULT = 0;

    int LOCAL_MY_DOWNLOAD = 3;
}
