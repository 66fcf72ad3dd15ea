/*
 * Callback for asking a channel to refresh.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

interface ChannelRefreshListener {

    fun onRefresh()
}
