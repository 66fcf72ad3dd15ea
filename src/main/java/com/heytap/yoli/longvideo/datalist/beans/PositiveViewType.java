/*
 * Int constants for card view types, numbered 0 through 11 with no repeats. SOURCE retention
 * strips the annotation from compiled classes, so it serves only compile-time and lint checks on
 * int values.
 */
package com.heytap.yoli.longvideo.datalist.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * type of cards
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PositiveViewType {
    //long video list

    int TYPE_LIST_NUMBER = 0;
    int TYPE_POP_NUMBER = 1;
    int TYPE_POP_NUMBER_DARK = 2;
    int TYPE_LIST_THUMBNAIL = 3;
    int TYPE_POP_THUMBNAIL = 4;
    int TYPE_POP_THUMBNAIL_DARK = 5;
    int TYPE_NUMBER_OPERATE = 6;
    int TYPE_POP_NUMBER_OPERATE_DARK = 7;
    int TYPE_LIST_TRAILER_AD = 8;
    int TYPE_POP_TRAILER_AD = 9;
    int TYPE_POP_NUMBER_OPERATE = 10;
    int TYPE_LOAD_MORE = 11;
}
