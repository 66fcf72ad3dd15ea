/*
 * Builds and wires the comment UI objects stored on an IUnifiedCommentUi; the class keeps no state
 * of its own and all results are written back to that UI. initBaseParam hands the shared BaseParam
 * LiveData to the state callback, keeps its feedssession in step with login status, and passes
 * that LiveData to the list-action and blacklist controllers. initCloudConfigChangeListener caches
 * the deny-feature and topic values and notifies the UI when commenting switches to or from
 * disabled. initViewAndController creates the controllers and then the views from the user action
 * factory, links them both ways, attaches the event center and login config, and finally
 * initializes the bottom bar controller.
 */
package com.heytap.unified.comment.base.common.ui

import androidx.lifecycle.Lifecycle

import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeatureState
import com.heytap.unified.comment.base.common.cloudconfig.IUnifiedConfigChangedListener
import com.heytap.unified.login_framework.LoginCallback
import com.heytap.unified.login_framework.LoginStatus
import com.heytap.unified.login_framework.UnifiedLoginProxy

/**
 * 统一UI初始化
 * 主要包含一些UI和数据的资源初始化：基础数据、视图和Controller的绑定、云控配置变化监听等
 */
internal open class DefaultUnifiedCommentUiInitializer : IUnifiedCommentUiInitializer {

    /**
     * 视图控件和控制器进行绑定
     */
    private fun bindViewAndController(unifiedCommentUi: IUnifiedCommentUi) {
        // Binding runs in both directions: each view receives its controller and each controller
        // receives its view, and a null on either side skips only that direction.
        unifiedCommentUi.userActionEntry.mBottomBarController?.let {
            unifiedCommentUi.userActionEntry.mBottomBarView?.setCommentBottomBarController(
                it
            )
        }
        unifiedCommentUi.userActionEntry.mBottomBarView?.let {
            unifiedCommentUi.userActionEntry.mBottomBarController?.setCommentBottomBar(it)
        }

        unifiedCommentUi.userActionEntry.mListActionController?.let {
            unifiedCommentUi.userActionEntry.mListActionView?.setCommentListActionController(it)
        }
        unifiedCommentUi.userActionEntry.mListActionView?.let {
            unifiedCommentUi.userActionEntry.mListActionController?.setCommentListActionView(it)
        }

        // The blacklist controller has no view of its own and is attached to the list action view,
        // so it stays unattached when mListActionView is null.
        unifiedCommentUi.userActionEntry.mAddUser2BlackListController?.let {
            unifiedCommentUi.userActionEntry.mListActionView?.setUserBlackListController(
                it
            )
        }
    }


    /**
     * 为特定控制器设置基础信息
     */
    private fun refreshGlobalBaseParam(unifiedCommentUi: IUnifiedCommentUi) {
        // Skipped without a user action factory; the controllers are only created by
        // initViewAndController under the same condition, so they would be null anyway.
        if (unifiedCommentUi.userActionFactory != null) {
            // The LiveData object itself is handed over, not a copy of its value, so the
            // controller reads later values through it.
            unifiedCommentUi.userActionEntry.mListActionController?.globalBaseParam = unifiedCommentUi.baseParamLiveData
            unifiedCommentUi.userActionEntry.mAddUser2BlackListController?.setGlobalBaseParam(
                unifiedCommentUi.baseParamLiveData
            )
        }
    }

    /**
     * 初始化组态信息
     */
    override fun initBaseParam(unifiedCommentUi: IUnifiedCommentUi) {
        unifiedCommentUi.stateCallBack?.onInitBaseInfo(unifiedCommentUi.baseParamLiveData)
        // The session follows login status: it is set to the current session only when logged in
        // and not cancelled, and any other status clears it to null. The BaseParam is changed in
        // place, so nothing happens when the LiveData holds no value, and observers are not
        // notified.
        UnifiedLoginProxy.getLogin().registerLoginCallback(object : LoginCallback {
            override fun onLoginStatusChanged(status: LoginStatus) {
                if (status.loggedIn && !status.cancelled) {
                    unifiedCommentUi.baseParamLiveData.value?.feedssession = UnifiedLoginProxy.getLogin().getSession()
                } else {
                    unifiedCommentUi.baseParamLiveData.value?.feedssession = null
                }
            }

            // Gives the login framework the same lifecycle that the LiveData observers below use.
            override fun getLifecycle(): Lifecycle =
                unifiedCommentUi.lifecycleOwner.lifecycle
        })
        // This block runs on every emission from baseParamLiveData while the owner is at least
        // STARTED.
        unifiedCommentUi.baseParamLiveData.observe(unifiedCommentUi.lifecycleOwner) {
            // 适配登录框架
            unifiedCommentUi.baseParamLiveData.value?.feedssession = UnifiedLoginProxy.getLogin().getSession()

            // The session is written into the current value without setValue, so it does not emit
            // again and cannot re-trigger this observer.
            refreshGlobalBaseParam(unifiedCommentUi)
        }
        // Also runs once right away, because the observer only fires once the owner is started and
        // a value is present.
        refreshGlobalBaseParam(unifiedCommentUi)
    }

    /**
     * 评论组件功能状态监听
     */
    override fun initCloudConfigChangeListener(unifiedCommentUi: IUnifiedCommentUi) {
        // The config value arrives as a string and is parsed with toInt; a non-numeric string
        // throws. Without a config listener the cached value is -1.
        unifiedCommentUi.lastCommentDeniedValue = (unifiedCommentUi.cloudConfigChangeListener?.onGetConfigValue(
            CommentDenyFeatureState.key(),
            CommentDenyFeature.TYPE_DEFAULT.value.toString()
        )?.toInt() ?: -1)

        // Only this initial read sets lastTopicIsOnValue; the change listener below never updates
        // it. Without a config listener it is 1.
        unifiedCommentUi.lastTopicIsOnValue = (unifiedCommentUi.cloudConfigChangeListener?.onGetConfigValue(
            "topic_is_on_state",
            "1"
        )?.toInt() ?: 1)

        // The change callback does nothing unless commentConfig is set, enableCommentDenyFeature
        // is true and the changed keys include the deny-feature key.
        unifiedCommentUi.cloudConfigChangeListener?.let {  listener ->
            listener.addCloudConfigChangedListener(object : IUnifiedConfigChangedListener {
                override fun onConfigChange(changedConfigKeys: MutableList<String>) {
                    unifiedCommentUi.commentConfig?.let { config ->
                        if (config.enableCommentDenyFeature) {
                            if (changedConfigKeys.contains(CommentDenyFeatureState.key())) {
                                // Unlike the initial read, this parses the returned string
                                // directly, so a non-numeric value throws here.
                                val newValue =  listener.onGetConfigValue(
                                   CommentDenyFeatureState.key(),
                                    CommentDenyFeature.TYPE_DEFAULT.value.toString()
                                ).toInt()

                                // The UI is notified only when the old or the new value is
                                // TYPE_DISABLE. For example, going from disabled to default
                                // notifies, two non-disabled values do not, and disabled to
                                // disabled also notifies.
                                if (unifiedCommentUi.lastCommentDeniedValue == CommentDenyFeature.TYPE_DISABLE.value || newValue == CommentDenyFeature.TYPE_DISABLE.value) {
                                    unifiedCommentUi.onCommentDenyFeatureStateChanged()
                                }
                                // The cache is updated after the comparison, so the check above
                                // sees the previous value.
                                unifiedCommentUi.lastCommentDeniedValue = newValue
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 初始化视图和Controller
     */
    override fun initViewAndController(unifiedCommentUi: IUnifiedCommentUi) {
        val component = unifiedCommentUi.component
        val owner = unifiedCommentUi.lifecycleOwner
        // Everything below runs only when a user action factory is set; otherwise the entry's
        // controllers and views are left as they were.
        unifiedCommentUi.userActionFactory?.let { uiFactory ->
            // Controller初始化
            val controllerFactory =
                uiFactory.createUserActionControllerFactory(unifiedCommentUi.cloudConfigChangeListener)
            with(unifiedCommentUi.userActionEntry) {
                this.mBottomBarController =
                    controllerFactory.createCommentBottomBarController(
                        component,
                        owner, unifiedCommentUi.cloudConfigChangeListener
                    ).apply {
                        // The bottom bar controller receives each BaseParam value through
                        // updateBaseParam, while the other two controllers are given the LiveData
                        // itself.
                        unifiedCommentUi.baseParamLiveData.observe(unifiedCommentUi.lifecycleOwner) { baseParam ->
                            updateBaseParam(baseParam)
                        }
                    }


                this.mListActionController =
                    controllerFactory.createCommentListActionController(
                        component,
                        owner, unifiedCommentUi.cloudConfigChangeListener
                    ).apply {
                        // refreshGlobalBaseParam assigns the same LiveData again on later
                        // emissions.
                        globalBaseParam = unifiedCommentUi.baseParamLiveData
                        globalUserActionFactory = uiFactory
                    }
                this.mAddUser2BlackListController =
                    controllerFactory.createCommentUserBlackListController(
                        component,
                        owner, unifiedCommentUi.cloudConfigChangeListener
                    ).apply {
                        setGlobalBaseParam(unifiedCommentUi.baseParamLiveData)
                    }
            }

            // View初始化
            val viewFactory = uiFactory.createUserActionViewFactory()
            with(unifiedCommentUi.userActionEntry) {
                // Views are created after the controllers so that bindViewAndController, called
                // next, finds both sides present.
                this.mBottomBarView =
                    viewFactory.createCommentBottomBarView(component, owner).apply {
                        setCommentConfig(unifiedCommentUi.commentConfig)
                    }
                // The list action view receives the whole comment UI instead of the lifecycle
                // owner.
                this.mListActionView =
                    viewFactory.createCommentListActionView(component, unifiedCommentUi)
            }


            // View和Controller绑定
            bindViewAndController(unifiedCommentUi)

            // LiveDataBus事件接收 && 处理
            unifiedCommentUi.liveDataEventCenter?.let {
                // All three controllers subscribe to the same event center; with no event center,
                // none of them subscribes.
                unifiedCommentUi.userActionEntry.mBottomBarController?.bindLiveDataBusEvent(it)
                unifiedCommentUi.userActionEntry.mListActionController?.bindLiveDataBusEvent(it)
                unifiedCommentUi.userActionEntry.mAddUser2BlackListController?.bindLiveDataBusEvent(
                    it
                )
            }


            // 登录态配置
            unifiedCommentUi.commentConfig?.loginStateConfig?.let {
                // Only the bottom bar controller receives the login state config, and it is
                // initialized last, after its view, events and config are in place.
                unifiedCommentUi.userActionEntry.mBottomBarController?.setLoginStateConfig(it)
            }

            // 各个控制器处理事件初始化
            unifiedCommentUi.userActionEntry.mBottomBarController?.initialize()
        }
    }

}
