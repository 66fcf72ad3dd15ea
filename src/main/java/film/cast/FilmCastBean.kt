package film.cast

import dlna.DlnaClient
import player.api.MediaPlayer2

/**
 * What a cast (screen projection) of a long video needs: the player and the episode, the source
 * (sourceType picks the fetcher) with that source's ids, the wanted definition, and the values that
 * decide whether the content may be cast (playType, contentId, vipType).
 */
class FilmCastBean {
    /** The player (a player.api.MediaPlayer2) whose video is cast. */
    var player: Any? = null
    var sourceType: String? = null
    var index: Int? = null
    var vipType: Int = 0
    var playType: Int = 0
    var contentId: String? = null

    /** Numeric definition (1 lowest) of the stream to cast. */
    var definition: Int = 0
    /** The play url the fetchers read is the play source that the cast params set. */
    var playUrl: String?
        get() = playSource
        set(value) { playSource = value }
    var playSource: String? = null

    var filmId: String? = null
    var videoId: String? = null
    var sourceId: String? = null
    var uid: String? = null
    var sourceAlbumId: String? = null
    var sourceVideoId: String? = null
    var numericVideoId: Long = 0L
    var sourceSite: Int = 0
    /** The Sohu video id is the numeric video id that the cast params set for "sohu". */
    var shVideoId: Long
        get() = numericVideoId
        set(value) { numericVideoId = value }
    var shCookie: String? = null

    /** The client that starts a DLNA cast url request on [player]. */
    val castClient: DlnaClient
        get() = DlnaClient(player as MediaPlayer2?)

    override fun toString(): String {
        return "FilmCastBean(sourceType=$sourceType, index=$index, definition=$definition, " +
            "playType=$playType, contentId=$contentId, vipType=$vipType)"
    }
}
