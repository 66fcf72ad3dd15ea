/*
 * Holds the settings shared by every comment builder and runs the build as a template. build()
 * first installs process-wide services from the current config: HTTP config, implementation
 * provider, toast, log and login factory. It then asks the subclass for its UI object through
 * buildInternal2 and fills the shared fields on that object. Setters only store values.
 * setActivity must be called before build because the activity is lateinit and read during it. The
 * services are static, so each build overwrites what an earlier build installed.
 */
package app.comment.config

import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentUi
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedViewTreeHelper
import com.heytap.unified.comment.base.common.utils.IToast
import com.heytap.unified.login_framework.LoginFactory
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedcomment.webservice.UnifiedHttpRequestFactory
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import app.config9.LogDispatcher
import app.config9.Logger2
import app.toast.ToastManager

/**
 * 构造器基类
 */
open class CommentBuilder<T : IUnifiedCommentUi> : CommentBuilderApi {
    /**
     * Both stay null unless set. A null stateCallBack is passed on as is, while a null
     * userActionFactory is replaced by a default in build().
     */
    private var stateCallBack: IUnifiedCommentCallBack? = null
    private var userActionFactory: IUnifiedUserActionFactory? = null

    /**
     * 评论功能配置bean
     */
    private var config: UnifiedCommentConfig? = null

    /**
     * Activity
     */
    private lateinit var mActivity: FragmentActivity

    /**
     * View容器解析工厂类
     */
    private var viewContainerFactory: IUnifiedCommentViewContainerFactory? = null

    /**
     * 实际构造方法，需要子类重写
     */
    open fun buildInternal2(): T {
        // Calling build() on this base class itself ends here, so only subclasses can produce a
        // result.
        throw RuntimeException("sub class must override buildInternal() !!!")
    }

    /**
     * final 构造模板方法
     */
    fun build(): T {
        //1.设置http请求配置
        UnifiedHttpRequestFactory.config = config?.httpConfig

        //1.1设置实现类提供者
        UnifiedImplementsFactory.implClassProvider = config?.implClassProvider

        //1.2支持多个http请求注入
        UnifiedScopedHttpRequestFactory.putHttpConfig(
            "comment",
            config?.httpConfig
        )

        //2.设置Toast工具类实现
        ToastManager.setToast(
            UnifiedImplementsFactory.createToastUtil() as IToast
        )
        //2.1设置全局toast修改监听器
        ToastManager.setOverrideConfig(config?.toastOverrideConfig)
        //3.设置Log日志工具类实现
        LogDispatcher.setLogImpl(
            UnifiedImplementsFactory.createLogKit() as Logger2
        )

        //4.设置Account登录框架实现
        UnifiedLoginProxy.setFactory(
            UnifiedImplementsFactory.createLoginFactory() as LoginFactory,
        )

        // The subclass runs only after the static setup above, so any defaults it creates through
        // UnifiedImplementsFactory come after implClassProvider has been assigned from this
        // config. With no config, the HTTP config, the implementation provider and the toast
        // override were all set to null.
        val result: T = buildInternal2()

        // These shared fields are written after buildInternal2 returns, so they override anything
        // the subclass set for the same fields.
        result.stateCallBack = stateCallBack
        // 设置云控监听
        result.cloudConfigChangeListener = getConfig()?.commentCloudConfigChangedListener

        //强制设置用户交互工厂实现
        result.userActionFactory = (
            userActionFactory ?: run {
                // The default is created only when no factory was set, and it is cast to the
                // interface type.
                UnifiedImplementsFactory.createUserActionFactory() as IUnifiedUserActionFactory
            }
        )

        //设置Livedata事件中心
        result.liveDataEventCenter = UnifiedLiveDataEventCenter(
            getActivity(),
            result.lifecycleOwner,
            result.userActionEntry,
            result.baseParamLiveData
        )
        //强制设置评论配置bean
        result.commentConfig = getConfig()

        //设置ViewTreeHelper
        result.viewTreeHelper = (
            UnifiedViewTreeHelper().also {
                // A view container factory given through setViewContainerFactory takes priority;
                // otherwise a default is created. Each build gets a fresh UnifiedViewTreeHelper.
                it.setViewContainerFactory(
                    getViewContainerFactory() ?: run {
                        UnifiedImplementsFactory.createViewContainerFactory() as IUnifiedCommentViewContainerFactory
                    },
                )
            }
        )

        //设置构造模式
        result.initByBuilder = true
        // initByBuilder is set last, after every field above has been filled.
        return result
    }

    /**
     * Throws UninitializedPropertyAccessException if neither setActivity nor assignActivity has
     * run, since mActivity is lateinit.
     */
    fun getActivity(): FragmentActivity {
        return mActivity
    }

    /**
     * Null until setConfig or assignConfig runs. Callers use safe calls, so a missing config
     * yields null settings rather than an exception.
     */
    fun getConfig(): UnifiedCommentConfig? {
        return config
    }

    fun getViewContainerFactory(): IUnifiedCommentViewContainerFactory? {
        return viewContainerFactory
    }

    /**
     * The set methods delegate to the assign methods and return this for chaining. The assign
     * methods for config and view container factory also accept null, which clears the stored
     * value.
     */
    override fun setActivity(activity: FragmentActivity): CommentBuilder<T> {
        assignActivity(activity)
        return this
    }

    override fun setViewContainerFactory(
        factory: IUnifiedCommentViewContainerFactory,
    ): CommentBuilder<T> {
        assignViewContainerFactory(factory)
        return this
    }

    fun assignActivity(
        activity: FragmentActivity
    ) {
        this.mActivity = activity
    }

    fun assignConfig(config: UnifiedCommentConfig?) {
        this.config = config
    }

    fun assignViewContainerFactory(factory: IUnifiedCommentViewContainerFactory?) {
        this.viewContainerFactory = factory
    }

    /**
     * Stored only; build() copies it onto the result.
     */
    override fun setStateCallBack(callback: IUnifiedCommentCallBack): CommentBuilder<T> {
        this.stateCallBack = callback
        return this
    }

    override fun setConfig(config: UnifiedCommentConfig): CommentBuilder<T> {
        this.assignConfig(config)
        return this
    }

    override fun setUserActionFactory(factory: IUnifiedUserActionFactory): CommentBuilder<T> {
        this.userActionFactory = factory
        return this
    }

}
