/*
 * Declares one Pangle ad slot code id string for each of seven page scenes.
 */
package com.heytap.common.ad.pangle

interface IPangleAdCodeIds {
    val pangleAdCodeIdShortChannelPageList: String
    val pangleAdCodeIdShortDetailList: String
    val pangleAdCodeIdLongChasing: String
    val pangleAdCodeIdLongEpisode: String
    val pangleAdCodeIdAuthorPage: String
    val pangleAdCodeIdDetailFeed: String
    val pangleAdCodeIdMine: String
}
