package com.heytap.longvideo.framework.loginstate

/**
 * The service domains of the film pages, by the name the catch, subscribe and rank repositories
 * use: each is the one [LongVideoDomains] holds, created on first use.
 */
object LoginStateHolder {

    fun getMainDomain(): LongVideoDomain = LongVideoDomains.mainDomain

    fun getMainPbDomain(): LongVideoDomain = LongVideoDomains.mainPbDomain

    fun getHistoryDomain(): LongVideoDomain = LongVideoDomains.historyDomain
}
