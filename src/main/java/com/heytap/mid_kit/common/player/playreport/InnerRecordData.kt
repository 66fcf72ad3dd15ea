/*
 * Mutable holder for one playback's tracking state, handed to recorders through setData, which
 * read page ids, duration, positions, accumulated play time and the Playable from it. Integer
 * fields that mark an index or a type start at -1, while counters and positions start at 0.
 */
package com.heytap.mid_kit.common.player.playreport

import player.api.Playable

/**
 * 内部打点数据
 */
class InnerRecordData {
    companion object {
        const val AUTO_NEXT = "autoNext"

        const val USER_ACION_MUTE = 0

        const val USER_ACION_NOT_MUTE = 1

        const val PLAY_TYPE_FIRST_MUTE_AUTO = 2
    }

    /**
     * -1 marks no list position, and H5PlayRecorderImpl passes this value straight into the stat
     * slot.
     */
    var videoInListPosition: Int = -1
    var duration: Long = 0
    var currentPosition: Long = 0
    var finalPageId: String? = null
    var rPageId: String? = null
    var rootGid: String? = null
    var startCurrentMills: Long = 0
    var totalPlayTime: Long = 0
    var startPageId: String? = null
    var playSource: String? = null
    var playMode: String? = null
    var info: Playable? = null
    var curSpeed: String? = null
    var actionId: String? = null
    var startPosition: Long = 0
    var playType: Int = -1
    var userAction: Int = -1
    var stopMode: String? = null
    var continuePosition: Long = 0
    var playbackState = 0
    var startPlayType = -1
    var playPauseIsUser: Boolean = false

    /**
     * Builds a new instance with all 22 fields copied. info is assigned, so both instances refer
     * to the same Playable. A field added to the class must also be added here and in reset, or
     * snapshots lose it.
     */
    fun copy(): InnerRecordData {
        val data = InnerRecordData()
        data.videoInListPosition = videoInListPosition
        data.duration = duration
        data.currentPosition = currentPosition
        data.finalPageId = finalPageId
        data.startCurrentMills = startCurrentMills
        data.totalPlayTime = totalPlayTime
        data.startPageId = startPageId
        data.playSource = playSource
        data.playMode = playMode
        data.info = info
        data.curSpeed = curSpeed
        data.actionId = actionId
        data.startPosition = startPosition
        data.playType = playType
        data.userAction = userAction
        data.rPageId = rPageId
        data.rootGid = rootGid
        data.stopMode = stopMode
        data.continuePosition = continuePosition
        data.playbackState = playbackState
        data.startPlayType = startPlayType
        data.playPauseIsUser = playPauseIsUser
        return data
    }

    /**
     * Restores the initial value of every field, so a reset instance matches a fresh one and can
     * be reused for the next playback.
     */
    fun reset() {
        videoInListPosition = -1
        duration = 0
        currentPosition = 0
        finalPageId = null
        startCurrentMills = 0
        totalPlayTime = 0
        startPageId = null
        playSource = null
        playMode = null
        info = null
        curSpeed = null
        actionId = null
        startPosition = 0
        playType = -1
        userAction = -1
        rPageId = null
        rootGid = null
        stopMode = null
        continuePosition = 0
        playbackState = 0
        startPlayType = -1
        playPauseIsUser = false
    }
}
