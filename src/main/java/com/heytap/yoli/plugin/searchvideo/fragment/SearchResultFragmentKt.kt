/*
 * Page counts for the result pager on normal and special-shaped devices.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

const val VP_NORMAL_SIZE = 3
const val VP_TABLET_SIZE = 1
