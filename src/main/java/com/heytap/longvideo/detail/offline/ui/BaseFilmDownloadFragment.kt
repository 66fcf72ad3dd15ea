package com.heytap.longvideo.detail.offline.ui

import com.heytap.longvideo.framework.app.FilmFragment

/**
 * Base of the offline download list pages: a film fragment (state view, page-stay report) whose
 * list has an edit mode with multi-selection that the host can ask about and leave.
 */
abstract class BaseFilmDownloadFragment : FilmFragment() {

    /** Leaves the edit (multi-select) mode and restores the normal list. */
    abstract fun exitEditMode()

    /** Whether the list is in edit (multi-select) mode. */
    abstract fun isEditMode(): Boolean
}
