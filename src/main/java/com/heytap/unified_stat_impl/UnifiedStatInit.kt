/*
 * Connects stats reporting to the event bus: initStatObserve wraps the context, the lifecycle
 * owner and the shared base-parameter LiveData in a UnifiedStatEventHandler, and registers it with
 * EventRegistry under privateBusKey.
 */
package com.heytap.unified_stat_impl

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.event3.EventRegistry

import app.stats.UnifiedStatEventHandler

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.stat.IUnifiedStatInit

class UnifiedStatInit : IUnifiedStatInit<MutableLiveData<BaseParam>> {

    override fun initStatObserve(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        baseParam: MutableLiveData<BaseParam>,
        privateBusKey: String,
        env: Int
    ) {
        EventRegistry.register(
            UnifiedStatEventHandler(context, lifecycleOwner, baseParam), privateBusKey
        )
    }
}
