/*
 * Compares deep-link URIs and tests where an Intent or Uri came from by its openFrom value.
 * isSameSourceLink is lenient: an openFrom or linkValue that is missing or empty on either side
 * causes no conflict. isSameLink needs exact equality, where both values missing counts as equal.
 */
package com.heytap.yoli.component.extendskt

import android.content.Intent
import android.net.Uri

fun Intent.isFromPush() = "notification_push" == this.getStringExtra("openFrom")

fun Uri.isSameSourceLink(uri: Uri): Boolean {
    val openFrom = this.getQueryParameter("openFrom")
    val openFrom2 = uri.getQueryParameter("openFrom")
    // A mismatch counts only when both values are non-empty, so openFrom "a" against an absent
    // openFrom still passes.
    val notSameOpenFrom = !openFrom.isNullOrEmpty() && !openFrom2.isNullOrEmpty() && openFrom != openFrom2

    val linkValue = this.getQueryParameter("linkValue")
    val linkValue2 = uri.getQueryParameter("linkValue")
    val notSameLinkValue = !linkValue.isNullOrEmpty() && !linkValue2.isNullOrEmpty() && linkValue != linkValue2

    return uri.path == this.path &&
            uri.host == this.host &&
            !notSameLinkValue &&
            !notSameOpenFrom
}

fun Uri.isSameLink(uri: Uri): Boolean {
    val openFrom = this.getQueryParameter("openFrom")
    val openFrom2 = uri.getQueryParameter("openFrom")

    val linkValue = this.getQueryParameter("linkValue")
    val linkValue2 = uri.getQueryParameter("linkValue")

    // Unlike isSameSourceLink, a parameter present on one URI and absent on the other makes the
    // links differ.
    return uri.path == this.path &&
            uri.host == this.host &&
            openFrom == openFrom2 && linkValue == linkValue2
}

fun Uri.isPushUri() = "notification_push" == this.getQueryParameter("openFrom")

/**
 * Any openFrom value that starts with "widget" matches; a missing parameter gives false.
 */
fun Uri.isWidgetUri() = this.getQueryParameter("openFrom")?.startsWith("widget")?:false
