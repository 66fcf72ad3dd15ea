package com.heytap.yoli.component.utils

import android.app.Activity
import android.content.Context

/**
 * Receiver forms of the ResponsiveUtils checks, for callers that write `activity.isFolded()`.
 */
@JvmName("isFoldedOf")
fun Context?.isFolded(): Boolean = isFolded(this)

/** The split type of this activity's window. */
@JvmName("getWindowSplitTypeOf")
fun Activity?.getWindowSplitType(): WindowSplitType = getWindowSplitType(this)

/** The split type of [fragment]'s activity window (the fragment must be attached). */
fun getFragmentWindowSplitType(fragment: androidx.fragment.app.Fragment): WindowSplitType =
    getWindowSplitType(fragment.requireActivity())

/** Whether this activity shares the screen with another window. */
val Activity?.isInMultiWindow: Boolean
    get() = isInMultiWindow(this)

/** The call form of [isInMultiWindow], for callers that write `activity.isInMultiWindow()`. */
@JvmName("isInMultiWindowOf")
fun Activity?.isInMultiWindow(): Boolean = isInMultiWindow(this)

/** Whether the device is mirrored to another screen (see the context form). */
@JvmName("isDeviceInterconnectedOf")
fun Context?.isDeviceInterconnected(): Boolean = isDeviceInterconnected(this)
