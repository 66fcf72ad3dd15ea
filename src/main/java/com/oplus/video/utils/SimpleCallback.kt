/*
 * Base callback whose start and stop hooks default to doing nothing.
 */
package com.oplus.video.utils

abstract class SimpleCallback {

    open fun onStart() = Unit

    open fun onStop() = Unit
}
