/*
 * A source-only IntDef for two item view type codes, 1000 and 1001, which lint checks on annotated
 * ints.
 */
package com.heytap.longvideo.framework.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ItemViewType.ITEM_TYPE_INFO,ItemViewType.ITEM_TYPE_END})
@Retention(RetentionPolicy.SOURCE)
public @interface ItemViewType {

    int ITEM_TYPE_INFO = 1000;
    int ITEM_TYPE_END = 1001;



}
