/*
 * Holds one selected film's details as an immutable value: ids, display text, links, people,
 * timing values and an optional ticket stub.
 */
package com.heytap.yoli.data.entity

import androidx.annotation.Keep

import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity

@Keep
data class SelectedFilmDetailEntity(
    val issue: Long = 0,
    val sid: String = "",
    val imgUrl: String = "",
    val title: String = "",
    val source: String = "",
    val contentType: String = "",
    val featureType: String = "",
    val score: String = "",
    val status: Int = 0,
    val markCodeUrl: String = "",
    val tag: String = "",
    val area: String = "",
    val year: String = "",
    val duration: Long = 0L,
    val persons: List<SelectedFilmPersonEntity> = emptyList(),
    val popularity: Long = 0,
    val posters: List<String>? = null,
    val information: String = "",
    val brief: String = "",
    val publishStartTime: Long = 0L,
    val freeEndTime: Long = 0L,
    val publishEndTime: Long = 0L,
    val deepLink: String = "",
    val timeToEnd: Long? = null,
    val ticketStub: TicketStubDetailEntity? = null,
)
