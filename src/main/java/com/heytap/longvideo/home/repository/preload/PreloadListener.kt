/*
 * Outcome callbacks for a preload; both default to no-ops, so implementers override only what they
 * need.
 */
package com.heytap.longvideo.home.repository.preload

import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult

/**
 * Describe：预加载监听器
 */
interface PreloadListener {
    fun onCompleted(entity: UnifiedFilmMainPreloadResult, isRefresh: Boolean) {}
    fun onFailed(entity: UnifiedFilmMainPreloadResult, isRefresh: Boolean) {}
}
