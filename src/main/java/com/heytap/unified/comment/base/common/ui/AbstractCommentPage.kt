/*
 * Base comment page that is its own LifecycleOwner: the host calls onCreate, onStart, onResume,
 * onPause, onStop and onDestroy, and each forwards the matching event to a private
 * LifecycleRegistry. onCreate first requires userActionFactory, liveDataEventCenter and
 * initByBuilder to be set, then runs a fixed init sequence: views and controllers, base params,
 * subclass listeners, the private bus, cloud config listening and stat observing. A per-instance
 * bus key links the event center, controllers and state callback to one private channel, which
 * onDestroy removes. Subclasses must supply onCommentDenyFeatureStateChanged.
 */
package com.heytap.unified.comment.base.common.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import java.util.UUID

import app.event4.EventData

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.UnifiedCommentUserActionEntry
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.utils.clearCommentSDKAddedEvent
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

abstract class AbstractCommentPage : IUnifiedCommentUi, LifecycleOwner {

    private val TAG = "AbstractCommentPage"

    /**
     * Observers that pass this page as owner, such as the comment-count observer, follow only the
     * events this class dispatches by hand.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    /**
     * Must be true before onCreate or it throws; it also gates refresh through isLifeCycleEnabled.
     */
    override var initByBuilder: Boolean = false

    /**
     * 状态回调接口
     * [IUnifiedCommentCallBack]
     */
    override var stateCallBack: IUnifiedCommentCallBack? = null

    /**
     * 总线key
     */
    val mPrivateBusKey = "private_bus_key_" + System.currentTimeMillis() + "_" + UUID.randomUUID()

    /**
     * http请求的baseInfo信息
     */
    override var baseParamLiveData: MutableLiveData<BaseParam> = MutableLiveData<BaseParam>()

    /**
     * 评论禁用控制数据
     */
    override var commentDenyFeatureLiveData: MutableLiveData<CommentDenyFeature> = MutableLiveData<CommentDenyFeature>()

    /**
     * 用户行为
     */
    override var userActionEntry: UnifiedCommentUserActionEntry = UnifiedCommentUserActionEntry()

    /**
     * 评论组件配置
     * [UnifiedCommentConfig]
     */
    override var commentConfig: UnifiedCommentConfig? = null

    /**
     * 云控配置变更监听
     */
    override var cloudConfigChangeListener: OnGetCloudConfigChangedListener? = null

    /**
     * 用户行为接口
     * [IUnifiedUserActionFactory]
     */
    override var userActionFactory: IUnifiedUserActionFactory? = null

    /**
     * 评论/话题的数据控制接口
     * [IUnifiedLiveDataEventCenter]
     */
    override var liveDataEventCenter: IUnifiedLiveDataEventCenter? = null

    /**
     * view树辅助对象
     * [UnifiedViewTreeHelper]
     */
    override var viewTreeHelper: UnifiedViewTreeHelper? = null

    /**
     * 评论UI初始化器
     * [IUnifiedCommentUiInitializer]
     */
    private var mCommentUiInitializer: IUnifiedCommentUiInitializer = DefaultUnifiedCommentUiInitializer()

    /**
     * 上次评论权限缓存数据
     */
    override var lastCommentDeniedValue: Int = -1

    /**
     * 上次话题是否开启的数据缓存
     */
    override var lastTopicIsOnValue: Int = 1

    /**
     * Once set, the pause, resume, start and stop calls still update mActive but stop forwarding
     * events to the registry; only another onCreate clears it.
     */
    private var mDestroyed: Boolean = false
    var mActivity: FragmentActivity? = null
    /**
     * Set true by onStart and onResume, false by onPause and onStop; refresh does nothing while it
     * is false.
     */
    private var mActive: Boolean = false

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    /**
     * Built anew on every read from the current mActivity, so it reflects a later assignment and
     * holds null if none was set.
     */
    override val component: UnifiedComponent
        get() = UnifiedComponent(mActivity, null)

    override val lifecycleOwner: LifecycleOwner
        get() = this

    abstract override fun onCommentDenyFeatureStateChanged()

    open fun onCreate() {
        mDestroyed = false
        // ON_CREATE is dispatched before the checks below, so a failing check leaves the registry
        // already in CREATED state.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        if (userActionFactory == null) {
            throw IllegalStateException("userActionFactory of type IUnifiedUserActionFactory not set!!!")
        }
        if (liveDataEventCenter == null) {
            throw IllegalStateException("liveDataEventCenter of type IUnifiedLiveDataEventCenter not set!!!")
        }
        if (!initByBuilder) {
            throw IllegalStateException("$TAG must init by builder")
        }

        // Order matters: the private bus step gives the key only to controllers present on
        // userActionEntry at that moment; the safe calls skip null ones, and those never receive
        // the key later.
        initViewAndController()
        initBaseInfo()
        initLiveDataListener()
        initPrivateUnifiedLiveDataBus()
        initCloudConfigChangeListener()
        initObserve()
    }

    private fun initObserve() {
        mActivity?.let {
            // Runs only when mActivity is set; env falls back to 0 when commentConfig or its
            // httpConfig is null.
            UnifiedImplementsFactory.getStatInitImpl<MutableLiveData<BaseParam>>().initStatObserve(it, this, baseParamLiveData, mPrivateBusKey, commentConfig?.httpConfig?.env ?: 0)
        }
    }

    open fun onDestroy() {
        mDestroyed = true
        // ON_DESTROY goes out before the bus is removed, so LiveData observers owned by this page
        // are detached first.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        UnifiedLiveDataBus.get().clearCommentSDKAddedEvent()
        // Removing by this page's key leaves the buses of other pages, which have different keys,
        // untouched.
        UnifiedLiveDataBus.get().removeBus(mPrivateBusKey)
    }

    private fun initPrivateUnifiedLiveDataBus() {
        // The event center is initialized with the key first; the controllers and the callback
        // then get the same key so all of them address one channel.
        liveDataEventCenter?.initialize(mPrivateBusKey)

        userActionEntry.mBottomBarController?.mPrivateBusKey = mPrivateBusKey
        userActionEntry.mListActionController?.mPrivateBusKey = mPrivateBusKey
        userActionEntry.mAddUser2BlackListController?.mPrivateBusKey = mPrivateBusKey

        stateCallBack?.onInitPrivateBusKey(mPrivateBusKey)

        // Bound to this page's registry, the observer delivers only between onStart and onStop and
        // is removed on destroy.
        UnifiedLiveDataBus.get().getEventLiveData(mPrivateBusKey, "event_comment_change", EventData::class.java).observe(this) { eventData ->
            //将更新评论数量回调给外部
            val count = eventData.get("key_comment_count_changed") as Int? ?: 0
            stateCallBack?.onCommentNumChange(count)
        }


    }

    open fun onPause() {
        mActive = false
        // mActive is updated before the destroyed check, so it tracks the last call even after
        // destroy.
        if (mDestroyed) {
            return
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    open fun onResume() {
        mActive = true
        if (mDestroyed) {
            return
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun onStart() {
        mActive = true
        if (mDestroyed) {
            return
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    open fun onStop() {
        mActive = false
        if (mDestroyed) {
            return
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    /**
     * Reloads base params only when built by builder and active; after onStop, for example, it is
     * a no-op until onStart or onResume runs.
     */
    open fun refresh() {
        if (!isLifeCycleEnabled) {
            return
        }

        initBaseInfo()
    }

    private val isLifeCycleEnabled: Boolean
        get() = initByBuilder && mActive

    fun addLiveDataEventListener(listener: UnifiedLiveDataEventListener) {
        // Does nothing while liveDataEventCenter is null; after a successful onCreate it is
        // non-null unless reassigned.
        liveDataEventCenter?.let { it.addLiveDataEventListener(listener) }
    }

    override fun initViewAndController() {
        // Delegates to the initializer, passing the page itself.
        mCommentUiInitializer.initViewAndController(this)
    }

    override fun initBaseInfo() {
        mCommentUiInitializer.initBaseParam(this)
    }

    /**
     * Empty hook that onCreate calls after initBaseInfo and before the private bus setup, so an
     * override runs before the bus key is handed out.
     */
    open fun initLiveDataListener() {}

    override fun initCloudConfigChangeListener() {
        mCommentUiInitializer.initCloudConfigChangeListener(this)
    }
}
