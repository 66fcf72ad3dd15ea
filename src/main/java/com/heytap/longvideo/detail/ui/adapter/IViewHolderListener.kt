package com.heytap.longvideo.detail.ui.adapter

/**
 * The detail page's holders reach the page that hosts them under this name; it is the page's
 * [FilmDetailActionListener], which the detail fragments implement.
 */
typealias IViewHolderListener = FilmDetailActionListener
