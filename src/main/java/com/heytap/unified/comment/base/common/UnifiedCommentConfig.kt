/*
 * Holds every setting a comment screen is built from (HTTP and database config, dialog and toast
 * config, list paging, scrolling, folding, footer and bottom-bar switches, and optional callbacks
 * and listeners) in one mutable object. The nested Builder starts with defaults, lets callers
 * override them through chained setters that each return the same Builder, and build() passes
 * every value positionally into the primary constructor. The init block then copies each argument
 * onto its matching property. Because every property is a var, code holding the config can still
 * change a setting after it is built.
 */
package com.heytap.unified.comment.base.common

import androidx.recyclerview.widget.RecyclerView

import com.heytap.unified.comment.base.common.callback.IUnifiedCommentListDataInterceptor
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentRequestCallBack
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.IUnifiedLoginStateConfig
import com.heytap.unified.comment.base.common.interact.topic.IUnifiedTopicActionClick
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.interface_impl.UnifiedInterfaceImplClassProvider
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unifiedcomment.webservice.UnifiedHttpConfig

import java.util.ArrayList

import cynolia.CommentDbConfig

/**
 * The primary constructor takes all twenty-five settings as plain parameters rather than
 * properties, so each value reaches a property only through the init block below. Callers normally
 * go through Builder, which supplies the defaults.
 */
class UnifiedCommentConfig(httpConfig: UnifiedHttpConfig, inputDialogConfig: UnifiedInputDialogConfig, toastOverrideConfig: PelmeNoOverrideConfig?, fragmentHeight: Int, enableContentFold: Boolean, maxContentLines: Int, listPagingStrategy: IUnifiedPagingStrategy, implClassProvider: UnifiedInterfaceImplClassProvider, enableInitDefaultJsInterface: Boolean, windowIsFloating: Boolean, dbConfig: CommentDbConfig, commentListDataInterceptor: ArrayList<IUnifiedCommentListDataInterceptor>, recyclerViewItemChangeAnimator: RecyclerView.ItemAnimator?, showBottomBar: Boolean, canRecyclerViewScroll: Boolean, showCommentListFooter: Boolean, enableCommentDenyFeature: Boolean, commentRequestCallBack: IUnifiedCommentRequestCallBack?, topicActionImpl: IUnifiedTopicActionClick?, commentCloudConfigChangedListener: OnGetCloudConfigChangedListener?, deleteCommentWhenReportSucc: Boolean, topicDialogConfig: UnifiedTopicDialogConfig?, ageLevels: ArrayList<String>?, loginStateConfig: IUnifiedLoginStateConfig?, isDenyFeatureUpdatedFromService: Boolean) {
    /**
     * The initial values on these properties (null, false, 0) never survive construction. Kotlin
     * runs property initializers before the init block because they come earlier in the class, and
     * the init block then overwrites each property with the constructor argument.
     */
    var ageLevels: ArrayList<String>? = null
    /**
     * Non-null properties without an initializer, such as this one, compile only because the init
     * block assigns each of them exactly once.
     */
    var dbConfig: CommentDbConfig
    var enableCommentDenyFeature = false
    var httpConfig: UnifiedHttpConfig
    var loginStateConfig: IUnifiedLoginStateConfig? = null
    var recyclerViewItemChangeAnimator: RecyclerView.ItemAnimator? = null
    var showBottomBar = false
    var showCommentListFooter = false
    var topicActionImpl: IUnifiedTopicActionClick? = null

    var canRecyclerViewScroll = false

    var commentCloudConfigChangedListener: OnGetCloudConfigChangedListener? = null
    /**
     * This is the same ArrayList object the Builder collected into, not a copy. Interceptors added
     * later through that Builder, or through this property, are seen by every config built from
     * it.
     */
    var commentListDataInterceptor: ArrayList<IUnifiedCommentListDataInterceptor>
    var commentRequestCallBack: IUnifiedCommentRequestCallBack? = null
    var deleteCommentWhenReportSucc = false
    var enableContentFold = false
    var fragmentHeight = 0
    var implClassProvider: UnifiedInterfaceImplClassProvider
    var inputDialogConfig: UnifiedInputDialogConfig
    var listPagingStrategy: IUnifiedPagingStrategy
    var maxContentLines = 0
    var topicDialogConfig: UnifiedTopicDialogConfig? = null
    var toastOverrideConfig: PelmeNoOverrideConfig? = null
    var enableInitDefaultJsInterface = false
    var windowIsFloating = false
    var isDenyFeatureUpdatedFromService = false

    /**
     * Each assignment copies one constructor parameter onto the property of the same name. When
     * adding a setting, add the parameter, the property and the assignment here together, or the
     * property keeps its placeholder value.
     */
    init {
        this.httpConfig = httpConfig
        this.inputDialogConfig = inputDialogConfig
        this.toastOverrideConfig = toastOverrideConfig
        this.fragmentHeight = fragmentHeight
        this.enableContentFold = enableContentFold
        this.maxContentLines = maxContentLines
        this.listPagingStrategy = listPagingStrategy
        this.implClassProvider = implClassProvider
        this.enableInitDefaultJsInterface = enableInitDefaultJsInterface
        this.windowIsFloating = windowIsFloating
        this.dbConfig = dbConfig
        this.commentListDataInterceptor = commentListDataInterceptor
        this.recyclerViewItemChangeAnimator = recyclerViewItemChangeAnimator
        this.showBottomBar = showBottomBar
        this.canRecyclerViewScroll = canRecyclerViewScroll
        this.showCommentListFooter = showCommentListFooter
        this.enableCommentDenyFeature = enableCommentDenyFeature
        this.commentRequestCallBack = commentRequestCallBack
        this.topicActionImpl = topicActionImpl
        this.commentCloudConfigChangedListener = commentCloudConfigChangedListener
        this.deleteCommentWhenReportSucc = deleteCommentWhenReportSucc
        this.topicDialogConfig = topicDialogConfig
        this.ageLevels = ageLevels
        this.loginStateConfig = loginStateConfig
        this.isDenyFeatureUpdatedFromService = isDenyFeatureUpdatedFromService
    }

    /**
     * Collects settings with defaults and produces a UnifiedCommentConfig. Both httpConfig and
     * dbConfig are lateinit, so setHttpConfig and setDBConfig must be called before build().
     * Otherwise Kotlin throws UninitializedPropertyAccessException when build() reads them.
     */
    class Builder {
        /**
         * These defaults apply whenever the matching setter is not called: scrolling, floating
         * window, list footer, content folding, the default JS interface and the bottom bar are
         * on, and the deny feature, delete-on-report and service-updated deny flag are off.
         */
        private var canRecyclerViewScroll = true
        private var cloudConfigChangeListener: OnGetCloudConfigChangedListener? = null
        private lateinit var dbConfig: CommentDbConfig
        private var recyclerViewItemChangeAnimator: RecyclerView.ItemAnimator? = null
        /**
         * Each new Builder builds its own default input dialog config, paging strategy and class
         * provider when it is constructed. A setter replaces them only afterwards.
         */
        private var inputDialogConfig: UnifiedInputDialogConfig = UnifiedInputDialogConfig.Builder().build()
        private var topicDialogConfig: UnifiedTopicDialogConfig? = null
        private var toastOverrideConfig: PelmeNoOverrideConfig? = null
        /**
         * UnifiedImplementsFactory is called once per Builder instance, even if
         * setListPagingStrategy later replaces its result.
         */
        private var listPagingStrategy: IUnifiedPagingStrategy = UnifiedImplementsFactory.createListPagingStrategy()
        private var implClassProvider: UnifiedInterfaceImplClassProvider = UnifiedInterfaceImplClassProvider.Builder().build()
        /**
         * This starts empty and only grows. No method removes or clears entries, and adding the
         * same interceptor twice stores it twice.
         */
        private var commentDataInterceptorList: ArrayList<IUnifiedCommentListDataInterceptor> = ArrayList()
        private var enableCommentDenyFeature = false
        private lateinit var httpConfig: UnifiedHttpConfig
        private var commentRequestCallBack: IUnifiedCommentRequestCallBack? = null
        private var deleteCommentWhenReportSucc = false
        private var topicActionImpl: IUnifiedTopicActionClick? = null
        private var windowIsFloating = true
        private var showCommentListFooter = true
        private var isDenyFeatureUpdatedFromService = false
        private var loginStateConfig: IUnifiedLoginStateConfig? = null
        private var enableContentFold = true
        private var enableInitDefaultJsInterface = true
        /**
         * If setMaxContentLines is never called, the limit is 10 lines.
         */
        private var maxContentLines = 10
        private var ageLevels: ArrayList<String>? = null
        /**
         * If setFragmentHeight is never called, the height is -1.
         */
        private var fragmentHeight = -1
        private var showBottomBar = true

        /**
         * Interceptors are kept in the order they are added, because the list is appended to and
         * never reordered here.
         */
        fun addCommentListDataInterceptor(interceptor: IUnifiedCommentListDataInterceptor): Builder {
            commentDataInterceptorList.add(interceptor)
            return this
        }

        /**
         * The caller's list is stored by reference, so later edits to it by the caller show up in
         * the built config.
         */
        fun setAgeLevels(ageLevels: ArrayList<String>): Builder {
            this.ageLevels = ageLevels
            return this
        }

        fun setCanRecyclerViewScroll(canScroll: Boolean): Builder {
            this.canRecyclerViewScroll = canScroll
            return this
        }

        /**
         * Stored under the name cloudConfigChangeListener and passed to the config's
         * commentCloudConfigChangedListener. Passing null clears an earlier listener.
         */
        fun setCloudConfigChangedListener(listener: OnGetCloudConfigChangedListener?): Builder {
            cloudConfigChangeListener = listener
            return this
        }

        /**
         * Accepts null, so a previously set callback can be cleared. The same holds for
         * setTopicActionImpl.
         */
        fun setCommentRequestCallBack(callback: IUnifiedCommentRequestCallBack?): Builder {
            commentRequestCallBack = callback
            return this
        }

        fun setDBConfig(dbConfig: CommentDbConfig): Builder {
            this.dbConfig = dbConfig
            return this
        }

        fun setDeleteCommentWhenReportSucc(flag: Boolean): Builder {
            this.deleteCommentWhenReportSucc = flag
            return this
        }

        fun setDenyFeatureUpdatedFromService(isDenyFeatureUpdatedFromService: Boolean): Builder {
            this.isDenyFeatureUpdatedFromService = isDenyFeatureUpdatedFromService
            return this
        }

        fun setEnableCommentDenyFeature(enable: Boolean): Builder {
            this.enableCommentDenyFeature = enable
            return this
        }

        fun setEnableContentFold(enable: Boolean): Builder {
            this.enableContentFold = enable
            return this
        }

        fun setEnableInitDefaultJsInterface(isInit: Boolean): Builder {
            this.enableInitDefaultJsInterface = isInit
            return this
        }

        fun setFragmentHeight(height: Int): Builder {
            this.fragmentHeight = height
            return this
        }

        /**
         * This is one of the two settings build() cannot do without, as the field is lateinit.
         */
        fun setHttpConfig(config: UnifiedHttpConfig): Builder {
            this.httpConfig = config
            return this
        }

        fun setInputDialogConfig(config: UnifiedInputDialogConfig): Builder {
            this.inputDialogConfig = config
            return this
        }

        fun setInterfaceImplClassProvider(provider: UnifiedInterfaceImplClassProvider): Builder {
            implClassProvider = provider
            return this
        }

        fun setListPagingStrategy(strategy: IUnifiedPagingStrategy): Builder {
            this.listPagingStrategy = strategy
            return this
        }

        /**
         * Unlike the nullable setters, this one and setAgeLevels, setRecyclerViewItemChangeAnim,
         * setToastOverrideConfig and setTopicDialogConfig take non-null values. Once set through
         * the Builder, these cannot be reset to null there.
         */
        fun setLoginStateConfig(loginStateConfig: IUnifiedLoginStateConfig): Builder {
            this.loginStateConfig = loginStateConfig
            return this
        }

        fun setMaxContentLines(lines: Int): Builder {
            this.maxContentLines = lines
            return this
        }

        fun setRecyclerViewItemChangeAnim(recyclerItemAnimator: RecyclerView.ItemAnimator): Builder {
            recyclerViewItemChangeAnimator = recyclerItemAnimator
            return this
        }

        fun setShowBottomBar(showBottomBar: Boolean): Builder {
            this.showBottomBar = showBottomBar
            return this
        }

        fun setShowCommentListFooter(showCommentListFooter: Boolean): Builder {
            this.showCommentListFooter = showCommentListFooter
            return this
        }

        fun setToastOverrideConfig(toastConfig: PelmeNoOverrideConfig): Builder {
            this.toastOverrideConfig = toastConfig
            return this
        }

        fun setTopicActionImpl(topicActionImpl: IUnifiedTopicActionClick?): Builder {
            this.topicActionImpl = topicActionImpl
            return this
        }

        fun setTopicDialogConfig(config: UnifiedTopicDialogConfig): Builder {
            this.topicDialogConfig = config
            return this
        }

        fun setWindowIsFloating(isFloat: Boolean): Builder {
            this.windowIsFloating = isFloat
            return this
        }

        /**
         * Each call creates a new config, but configs built from one Builder share its interceptor
         * list. Calling build() again after addCommentListDataInterceptor therefore changes
         * earlier results too.
         */
        fun build(): UnifiedCommentConfig {
            // The arguments are matched to the constructor by position, not by name. Several
            // adjacent Booleans (showBottomBar, canRecyclerViewScroll, showCommentListFooter,
            // enableCommentDenyFeature) could be swapped without a compile error, so keep this
            // order in step with the constructor.
            return UnifiedCommentConfig(this.httpConfig, this.inputDialogConfig, this.toastOverrideConfig, this.fragmentHeight, this.enableContentFold, this.maxContentLines, this.listPagingStrategy, this.implClassProvider, this.enableInitDefaultJsInterface, this.windowIsFloating, this.dbConfig, this.commentDataInterceptorList, this.recyclerViewItemChangeAnimator, this.showBottomBar, this.canRecyclerViewScroll, this.showCommentListFooter, this.enableCommentDenyFeature, this.commentRequestCallBack, this.topicActionImpl, this.cloudConfigChangeListener, this.deleteCommentWhenReportSucc, this.topicDialogConfig, this.ageLevels, this.loginStateConfig, this.isDenyFeatureUpdatedFromService)
        }
    }
}
