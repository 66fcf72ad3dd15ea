/*
 * Declares a file-private tag string for the dialog code in this package.
 */
package com.heytap.longvideo.activity.ui.vontract

private val DIALOG_TAG: String = "VontractDialog"
