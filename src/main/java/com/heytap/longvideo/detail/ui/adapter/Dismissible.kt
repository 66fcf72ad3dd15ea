/*
 * Marks an owner that can be closed; episode holders call dismiss after posting a selection.
 */
package com.heytap.longvideo.detail.ui.adapter

interface Dismissible {
  fun dismiss()
}
