/*
 * Builds the native Android comment fragment. The base class build() sets up shared services and
 * then calls buildInternal2. That method assembles a UnifiedAndroidCommentFragment from a
 * controller, a root list view, an item holder factory and an attachment view factory. Each part
 * comes from its setter when one was called. Otherwise UnifiedImplementsFactory creates it and it
 * is cast to the expected type, so a default of the wrong type fails with ClassCastException. The
 * controller is configured and set on the fragment before the activity and root layout are
 * attached through it.
 */
package app.comment.config

import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.android.IAttachmentViewFactory
import app.comment.ui.CommentItemHolderFactory
import app.comment.ui.CommentListView

/**
 * Android 原生评论功能构造者类
 */
class AndroidCommentBuilder : CommentBuilder<UnifiedAndroidCommentFragment>() {
    /**
     * These are optional overrides. Each stays null until its setter runs, and null means
     * buildInternal2 creates the default.
     */
    private var commentViewFactory: CommentItemHolderFactory<*>? = null
    private var controller: AbstractUnifiedCommentController? = null
    private var rootView: CommentListView? = null
    private var attachmentViewFactory: IAttachmentViewFactory? = null

    /**
     * Config fields are read through getConfig(), so with no config set every controller setting
     * receives null. getActivity() is also called here, and it throws if setActivity was never
     * called.
     */
    override fun buildInternal2(): UnifiedAndroidCommentFragment {
        val mUiFragment = UnifiedAndroidCommentFragment()
        val controllerReal: AbstractUnifiedCommentController =
            when (controller) {
                null -> UnifiedImplementsFactory.createCommentController() as AbstractUnifiedCommentController
                else -> controller!!
            }
        //设置db配置
        controllerReal.setDbSession(getConfig()?.dbConfig)
        //设置分页策略
        controllerReal.setPagingStrategy(getConfig()?.listPagingStrategy)
        // 设置自定义的数据拦截器
        controllerReal.setListDataInterceptors(getConfig()?.commentListDataInterceptor)
        // 设置底部提示
        controllerReal.setEnableFlag(getConfig()?.showCommentListFooter)
        //评论模块登录状态配置
        controllerReal.setLoginStateConfig(getConfig()?.loginStateConfig)
        //设置controller
        mUiFragment.setController(controllerReal)
        //设置根布局
        mUiFragment.viewDelegate = (
            when (rootView) {
                null -> {
                    UnifiedImplementsFactory.createRootContentView() as CommentListView
                }

                else -> rootView!!
            }
        )
        // The attach goes through the fragment's controller, read back after setController above.
        // The activity must already be assigned because mActivity is lateinit.
        mUiFragment.getController().attachActivity(getActivity())

        // attachRootLayout runs only when viewDelegate reads back non-null.
        mUiFragment.viewDelegate?.also {
            mUiFragment.getController().attachRootLayout(it)
        }

        mUiFragment.commentViewFactory = (
            when (commentViewFactory) {
                null -> {
                    UnifiedImplementsFactory.createCommentViewFactory() as CommentItemHolderFactory<*>
                }

                else -> commentViewFactory!!
            }.also {
                // The config is pushed into the item factory whether the caller supplied it or the
                // default was created, so a caller's own factory has its commentConfig replaced
                // here.
                it.commentConfig = getConfig()
            }
        )

        // The attachment factory is the one part that is not given the config.
        mUiFragment.viewFactory = (
            attachmentViewFactory ?: run {
                UnifiedImplementsFactory.createAttachmentViewFactory() as IAttachmentViewFactory
            }
        )

        // After this returns, build() still writes the callback, config, user action factory and
        // other shared fields onto this fragment.
        return mUiFragment
    }

    /**
     * 设置评论条附件视图填充工厂类
     */
    fun setAttachmentViewFactory(factory: IAttachmentViewFactory): AndroidCommentBuilder {
        // Setters only store the value and return this. Nothing is checked until build() runs, and
        // a later call replaces an earlier one.
        attachmentViewFactory = factory
        return this
    }

    /**
     * 设置评论条目填充工厂
     */
    fun setCommentViewFactory(factory: CommentItemHolderFactory<*>): AndroidCommentBuilder {
        commentViewFactory = factory
        return this
    }

    /**
     * 设置评论controller
     */
    fun setCommentController(controller: AbstractUnifiedCommentController): AndroidCommentBuilder {
        this.controller = controller
        return this
    }

    /**
     * 设置评论列表view
     */
    fun setRootView(rootView: CommentListView): AndroidCommentBuilder {
        this.rootView = rootView
        return this
    }
}
