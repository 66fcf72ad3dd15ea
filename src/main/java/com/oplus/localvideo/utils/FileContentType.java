package com.oplus.localvideo.utils;

/**
 * Kind of content a file holds when it is shared; FileUriUtils picks how to build the file's Uri
 * from it (media store query for videos, file query for text and other files).
 */
public enum FileContentType {
    VIDEO,
    TEXT,
    FILE
}
