/*
 * Helpers for the TellaTo screens: they build play and query URLs, run a countdown tied to an
 * activity's lifecycle, and read type and reward flags from TellaToInfo. The functions share no
 * state; buildPlayUrl reads the codec choice and the login session each time it is called.
 */
package com.heytap.yoli.tellaTo.utils

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.service.ServiceRouter
import java.util.regex.Pattern
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

const val LOG_TAG = "TellaToUtils"

const val REWARD_TYPE_SHORTCUT = "shortcut"

const val REWARD_TYPE_XIFAN_INSTALL = "xifanInstall"

const val PAGE_FEED = "TellaToFeed"

const val PAGE_DETAIL = "TellaToDetail"

const val PAGE_HOME = "TellaToHome"

const val SESSION_KEY = "session"

/**
 * Each pair is appended, not replaced, so a key already in the URL appears twice; an empty map
 * returns the URL as Uri re-serializes it.
 */
fun addQueryParams(url: String, map: Map<String, String>): String {
    return Uri.parse(url).buildUpon().apply {
        map.forEach { (k, v) ->
            appendQueryParameter(k, v)
        }
    }.build().toString()
}

/**
 * Counts down from [from] to 0, one tick per second, in the activity's lifecycle scope.
 */
fun FragmentActivity.countDown(
    from: Int,
    onStart: (suspend () -> Unit)? = null,
    onTick: (suspend (Int) -> Unit)? = null,
    onCancelled: (suspend () -> Unit)? = null,
    onFinish: (suspend () -> Unit)? = null
): Job = (from downTo 0).asFlow().cancellable().flowOn(Dispatchers.Default)
    .onStart { onStart?.invoke() }
    .onEach {
        // The tick comes before the delay, so from = 3 gives ticks 3, 2, 1, 0 and ends about four
        // seconds later; a negative from skips ticks and finishes at once.
        onTick?.invoke(it)
        delay(1000L)
    }
    .onCompletion {
        // Cancelling the returned Job, or destroying the activity, leads here; the callbacks run
        // on the lifecycle scope's dispatcher, since flowOn only moves the upstream.
        if (it is CancellationException) {
            onCancelled?.invoke()
        } else {
            onFinish?.invoke()
        }
    }.launchIn(lifecycleScope)

fun TellaToEpisode.buildPlayUrl(): String {
    val codecType = if (PlayerConfig.isH264()) {
        "h264"
    } else {
        "h265"
    }
    val session = ServiceRouter.getService(IUniformLoginService::class.java).session
    // This joins with '&', so playUrl must already hold a query; the session is inserted without
    // encoding.
    return "${playUrl}&ocodectype=$codecType&$SESSION_KEY=$session"
}

// Maps the drama type (2, 3) to the codes 1 and 2; any other type gives 0.
fun TellaToInfo.getTypeCode(): Int = when (type) {
    2 -> 1
    3 -> 2
    else -> 0
}

fun TellaToInfo.isShortcutRewarded(): Boolean = REWARD_TYPE_SHORTCUT in rewardedTypeList

fun TellaToInfo.isXifanInstallRewarded(): Boolean = REWARD_TYPE_XIFAN_INSTALL in rewardedTypeList

fun String.isHttpUrl(): Boolean = Pattern.matches("^https?://.*", this)

/**
 * Without this name, the Java signature would clash with the extension getTypeCode.
 */
@JvmName("typeCodeOf")
fun getTypeCode(info: TellaToInfo): Int = info.getTypeCode()
