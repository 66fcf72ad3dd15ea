package com.heytap.longvideo.detail.offline.ui.adapter.holder

/**
 * bind sets the whole row; bindPayloads updates only the parts its payloads name.
 */
interface EntityBinder<T> {

    fun bind(data: T, pos: Int, showEditMode: Boolean)

    fun bindPayloads(data: T, pos: Int, showEditMode: Boolean, payloads: List<Any>)
}
