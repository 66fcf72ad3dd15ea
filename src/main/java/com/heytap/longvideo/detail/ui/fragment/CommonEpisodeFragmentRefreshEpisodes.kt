/*
 * Waits for an optional delay, then requests episodes and subscribes to them with a subscription
 * bound to the fragment's view lifecycle. Success goes to RefreshEpisodesCallback, which also
 * receives onRefreshEnd; failure hides the list, shows the error state and fixes padding. The
 * resulting disposable is kept as pageDisposable and registered with addDisposable.
 */
package com.heytap.longvideo.detail.ui.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.COUIRecyclerView
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.uber.autodispose.AutoDispose
import kotlinx.coroutines.delay
import app.lifecycle.LifecycleScopeProvider

suspend fun CommonEpisodeFragment.refreshEpisodes(
    inflateDelay: Long,
    sid: String,
    episode: Int,
    pageType: Int,
    adapter: PositiveAdapter,
    nearRecyclerView: COUIRecyclerView,
    sourcePageInfoEntity: SourcePageInfoEntity?,
    type: Int,
    onRefreshEnd: (() -> Unit)? = null,
) {
    // A zero or negative delay starts the request without suspending.
    if (inflateDelay > 0L) {
        delay(inflateDelay)
    }
    val observable = requestEpisodes(sid, episode, pageType)
    // The request is disposed together with the fragment's view
    val disposable = observable
        ?.`as`(
            AutoDispose.autoDisposable(
                LifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
            )
        )
        ?.subscribe(
            RefreshEpisodesCallback(this, adapter, nearRecyclerView, sourcePageInfoEntity, type, onRefreshEnd),
            { _: Throwable ->
                listContent.setVisibility(View.GONE)
                showErrorState(type)
                setPopNumberPadding(nearRecyclerView)
                // Both the error path and the callback get onRefreshEnd, so either outcome can
                // signal the end.
                onRefreshEnd?.invoke()
            }
        )
    // This is null when requestEpisodes returns null, and then nothing is stored.
    disposable?.also {
        pageDisposable = it
        addDisposable(it)
    }
}
