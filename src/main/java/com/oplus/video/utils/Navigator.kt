/*
 * Contract with three navigation actions: last, next and first.
 */
package com.oplus.video.utils

interface Navigator {

    fun last()

    fun next()

    fun first()
}
