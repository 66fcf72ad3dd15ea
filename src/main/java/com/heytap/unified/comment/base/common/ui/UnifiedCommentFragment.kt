/*
 * A comment panel shown as a bottom dialog, which runs only when `initByBuilder` is set and its
 * collaborators were injected beforehand. `onAttach` checks these, may pick a frameless style,
 * then hands view, controller, base-param and cloud-config setup to `mCommentUiInitializer`.
 * `onViewCreated` makes a private bus key for this instance and passes it to the event center, the
 * controllers and the callback. Later steps use that key: `onResume` posts the list expose event,
 * and `onDestroy` clears the bus entries and releases the event center. The `attached` and
 * `detached` flags gate `refresh` through `isLifeCycleEnabled`.
 */
package com.heytap.unified.comment.base.common.ui

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.event.track.CommentListExposeEvent
import app.event4.EventBus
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
import java.util.UUID

abstract class UnifiedCommentFragment : DialogFragment(), IUnifiedCommentUi {

    private val TAG = "UnifiedCommentFragment"

    /**
     * Must be true before the fragment attaches, otherwise `onAttach` dismisses it at once.
     */
    override var initByBuilder = false

    override var userActionFactory: IUnifiedUserActionFactory? = null

    var attached = false

    /**
     * Set in `onDetach` and never reset, so an instance attached a second time is dismissed in
     * `onAttach`.
     */
    var detached = false

    override var stateCallBack: IUnifiedCommentCallBack? = null

    override var liveDataEventCenter: IUnifiedLiveDataEventCenter? = null

    override var commentConfig: UnifiedCommentConfig? = null

    override var cloudConfigChangeListener: OnGetCloudConfigChangedListener? = null

    override var userActionEntry = UnifiedCommentUserActionEntry()

    override var baseParamLiveData = MutableLiveData<BaseParam>()

    override var commentDenyFeatureLiveData = MutableLiveData<CommentDenyFeature>()

    private var mCommentUiInitializer: IUnifiedCommentUiInitializer =
        DefaultUnifiedCommentUiInitializer()

    override var viewTreeHelper: UnifiedViewTreeHelper? = null

    override var lastCommentDeniedValue = -1

    override var lastTopicIsOnValue = 1

    /**
     * Assigned in `onViewCreated`, then used by the expose event and by the cleanup in
     * `onDestroy`.
     */
    private var mPrivateBusKey = ""

    /**
     * True only while the fragment was built by the builder, has passed `onAttach`, and has not
     * yet detached.
     */
    fun isLifeCycleEnabled(): Boolean {
        return initByBuilder && attached && !detached
    }

    override fun initBaseInfo() {
        mCommentUiInitializer.initBaseParam(this)
    }

    override fun initCloudConfigChangeListener() {
        mCommentUiInitializer.initCloudConfigChangeListener(this)
    }

    override fun initViewAndController() {
        // Without a host activity the views and controllers are left uninitialized.
        if (activity == null) {
            return
        }
        mCommentUiInitializer.initViewAndController(this)
    }


    override fun onResume() {
        super.onResume()
        sendCommentListExposeEvent()
    }

    private fun initDialogFragmentLayoutParam() {
        // When the fragment is embedded rather than shown as a dialog, the window is left
        // untouched.
        if (!showsDialog) {
            return
        }
        val dialog: Dialog = getDialog() ?: return
        val window: Window = dialog.window ?: return
        window.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // A zero or negative configured height is dropped, so the height falls back to half the
        // screen: on a 2400 px tall display that gives 1200 px.
        val fragmentHeight = commentConfig?.fragmentHeight?.takeIf { it > 0 }
        window.attributes?.height = fragmentHeight ?: (resources.displayMetrics.heightPixels / 2)
        window.attributes?.gravity = Gravity.BOTTOM
        isCancelable = true
        dialog.setCanceledOnTouchOutside(true)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // The callback runs after the defaults are applied, so anything it changes on the window
        // takes precedence.
        stateCallBack?.onInitDialogFragmentLayoutParam(window)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDialogFragmentLayoutParam()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Refuses instances not created through the builder or already detached once.
        if (!initByBuilder || detached) {
            dismissAllowingStateLoss()
            return
        }
        attached = true
        // `checkNotNull` throws `IllegalStateException` with this message when the dependency is
        // missing.
        checkNotNull(userActionFactory) { "userActionFactory of type IUnifiedUserActionFactory not set!!!" }
        checkNotNull(liveDataEventCenter) { "liveDataEventCenter of type IUnifiedLiveDataEventCenter not set!!!" }
        // Only an explicit `false` switches styles; a null config keeps the default one.
        // `setStyle` has to run here, before the dialog is created, to take effect.
        if (commentConfig?.windowIsFloating == false) {
            setStyle(STYLE_NO_FRAME, R.style.UnifiedCommentDialogFragmentStyle)
        }
        // Runs in this order: views and controllers first, then base parameters, then the cloud
        // config listener.
        initViewAndController()
        initBaseInfo()
        initCloudConfigChangeListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Goes out on the shared channel, not the private key, so every observer of that name
        // receives it.
        UnifiedLiveDataBus.get().with("onConfigurationChanged").postValue(newConfig)
    }

    override fun onDetach() {
        super.onDetach()
        detached = true
    }

    override fun onDestroy() {
        // Cleanup runs before `super.onDestroy()`: SDK-added events first, then this instance's
        // private key, then the event center.
        UnifiedLiveDataBus.get().clearCommentSDKAddedEvent()
        UnifiedLiveDataBus.get().removePrivateKey(mPrivateBusKey)
        liveDataEventCenter?.release()
        super.onDestroy()
    }

    open fun refresh(isPullRefresh: Boolean = false) {
        // Calls outside the enabled window are ignored; otherwise only the base parameters are
        // rebuilt.
        if (!isLifeCycleEnabled()) {
            return
        }
        initBaseInfo()
    }

    @MainThread
    open fun updateCommentDenyFeature(newCommentDenyFeature: CommentDenyFeature) {
        // Setting `value` directly requires the main thread; observers are notified synchronously.
        commentDenyFeatureLiveData.value = newCommentDenyFeature
    }

    override val component: UnifiedComponent
        get() = UnifiedComponent(activity, this)

    open fun sendCommentListExposeEvent() {
        // Fires on every resume, scoped to this instance's private key.
        EventBus.postKeyed(mPrivateBusKey, CommentListExposeEvent::class.java,
            EventData.obtain())
    }

    fun initPrivateUnifiedLiveDataBus(privateBusKey: String) {
        // Controllers that are still null are skipped. Because the observer below uses
        // `viewLifecycleOwner`, this must run only once the view exists, as `onViewCreated` does.
        liveDataEventCenter?.initialize(privateBusKey)
        userActionEntry.mBottomBarController?.mPrivateBusKey = privateBusKey
        userActionEntry.mListActionController?.mPrivateBusKey = privateBusKey
        userActionEntry.mAddUser2BlackListController?.mPrivateBusKey = privateBusKey
        stateCallBack?.onInitPrivateBusKey(privateBusKey)
        // Reset the picture preview and report the new comment count on every comment change
        UnifiedLiveDataBus.get().withPrivate(privateBusKey, "event_comment_change", EventData::class.java)
            .observe(viewLifecycleOwner) { event ->
                userActionEntry.mBottomBarView?.initPicturePreShow(null)
                // A missing count is reported as 0.
                val count = event.get("key_comment_count_changed") as Int? ?: 0
                stateCallBack?.onCommentNumChange(count)
            }
    }

    private fun initObserve(privateBusKey: String) {
        // Without a context no statistics observer is registered.
        context?.let {
            UnifiedImplementsFactory.getStatInitImpl<MutableLiveData<BaseParam>>()
                .initStatObserve(it, this, baseParamLiveData, privateBusKey, 2)
        }
    }

    fun addLiveDataEventListener(listener: UnifiedLiveDataEventListener) {
        liveDataEventCenter?.addLiveDataEventListener(listener)
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    fun isDisabledShowCommentList(): Boolean {
        // Reports false when no bottom bar controller is set.
        return userActionEntry.mBottomBarController?.isDisabledShowCommentList() ?: false
    }

    abstract override fun onCommentDenyFeatureStateChanged()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each created view gets a fresh key from the current time and a random UUID, keeping this
        // instance's bus events apart from those of other comment fragments.
        val privateBusKey = "private_bus_key_" + System.currentTimeMillis() + "_" + UUID.randomUUID()
        // The key is also kept on the root view tag, so code holding the view can read it.
        view.setTag(R.id.private_bus_key, privateBusKey)
        mPrivateBusKey = view.getTag(R.id.private_bus_key) as? String? ?: ""
        // The bus and controllers get the key before the statistics observer is registered.
        initPrivateUnifiedLiveDataBus(mPrivateBusKey)
        initObserve(mPrivateBusKey)
    }
}
