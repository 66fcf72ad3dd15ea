/*
 * Three window sizes, declared in SMALL, MEDIUM, LARGE ordinal order.
 */
package com.oplus.localvideo.utils

enum class WindowKind {
    SMALL,

    MEDIUM,

    LARGE
}
