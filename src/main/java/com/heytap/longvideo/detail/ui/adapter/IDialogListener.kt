package com.heytap.longvideo.detail.ui.adapter

/**
 * A page shown in a dialog that its child pages can ask to close.
 */
interface IDialogListener {
    fun dismiss()
}
