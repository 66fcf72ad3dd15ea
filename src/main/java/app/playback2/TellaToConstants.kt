/*
 * Collects fixed key strings, marker values, numeric flags and sentinels, and one service route as
 * compile-time constants, so callers share one spelling of each; the object holds no state and
 * runs no code.
 */
package app.playback2

object TellaToConstants {
    const val SHORT_KEY = "short"
    const val FILM_SHEET_KEY = "filmSheet"
    const val DUANJU_ID_KEY = "duanjuId"
    const val EPISODE_ID_KEY = "episodeId"
    const val SOURCE_KEY = "source"
    const val INDEX_KEY = "index"
    const val PLAY_POSITION_KEY = "playPosition"
    const val OFFSET_KEY = "offset"
    const val PAGE_ID_KEY = "pageID"
    const val CATEGORY_ID_KEY = "category_id"
    const val CATEGORY_NAMES_KEY = "categoryNames"
    const val CATEGORY_VERSION_KEY = "categoryVersion"
    const val REQ_TYPE_KEY = "reqType"
    /**
     * These are values to store under a key, not keys themselves.
     */
    const val HOMESCREEN_VALUE = "homescreen"
    const val OTHER_VALUE = "other"
    const val DP_UNIT = "dp"
    const val ONE_INT = 1
    const val ZERO_INT = 0
    const val ALL_VALUE = "all"
    const val PACKAGE_NAME = "com.xifan.drama"

    const val GROUP_ID_KEY = "group_id"
    const val DRAMA_ID_KEY = "drama_id"
    const val TITLE_KEY = "title"
    /**
     * Holds the same string as INDEX_KEY, so both names address the same entry.
     */
    const val EPISODE_INDEX_KEY = "index"
    const val STATUS_KEY = "status"
    const val TOTAL_KEY = "total"
    const val COVER_IMAGE_KEY = "cover_image"
    const val VIDEO_WIDTH_KEY = "video_width"
    const val VIDEO_HEIGHT_KEY = "video_height"
    const val VIDEO_DURATION_KEY = "video_duration"
    const val VIDEO_SIZE_KEY = "video_size"
    const val SCRIPT_AUTHOR_KEY = "script_author"
    const val SCRIPT_NAME_KEY = "script_name"
    const val TYPE_KEY = "type"
    const val DESC_KEY = "desc"

    /**
     * There are two different id sentinels, -1 here and 0 in ZERO_ID, and a check against one does
     * not match the other.
     */
    const val NO_ID = -1L
    const val ENABLED_FLAG = 1
    const val DISABLED_FLAG = 0
    const val ZERO_ID = 0L
    const val SIX_CODE = 6
    const val FIVE_CODE = 5
    const val NINE_CODE = 9
    const val THREE_CODE = 3

    const val TAB_KEY = "tab"
    const val ELLATIA_VALUE = "ellatia"

    /**
     * This nested object is read as TellaToConstants.ServicePaths.SERVICE_MANAGER_PATH.
     */
    object ServicePaths {
        const val SERVICE_MANAGER_PATH = "/short_drama/service/manager"
    }
}
