/*
 * Gives view holders an optional binding hook that does nothing unless overridden.
 */
package com.oplus.localvideo.adapter

interface ViewBinder {
    fun onBindDefault() {
    }
}
