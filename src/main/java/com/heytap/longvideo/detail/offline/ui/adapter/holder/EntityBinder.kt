package com.heytap.longvideo.detail.offline.ui.adapter.holder

/**
 * bind sets the whole row; bindWithPayloads updates only the parts its payloads name.
 */
interface EntityBinder<T> {

    fun bind(data: T, pos: Int, showEditMode: Boolean)

    fun bindWithPayloads(data: T, pos: Int, showEditMode: Boolean, payloads: List<Any>)
}
