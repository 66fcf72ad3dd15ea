/*
 * Builds the WebView comment fragment. buildInternal2 fills a new UnifiedWebCommentFragment with a
 * JS API entry, a JS interface factory, an optional loading view, a web comment view factory, a
 * configured controller and a new view model. Each part comes from its setter when one was called,
 * otherwise from UnifiedImplementsFactory. The base class build() then adds the shared fields. The
 * database config goes both to the controller and to the view model's delegate.
 */
package app.comment.config

import android.view.View
import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterfaceFactory
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.unified.comment.web.ui.UnifiedWebCommentFragment
import com.heytap.unified.comment.web.viewmodel.AbstractWebCommentViewModel

/**
 * WebView版评论功能实现类构造器（Fragment嵌套形式）
 */
class WebCommentFragmentBuilder : WebCommentBuilderBase<UnifiedWebCommentFragment>() {
    /**
     * Null means use the default, except for preView, which is passed on as is, so a null preView
     * leaves loadingView null.
     */
    private var webCommentViewFactory: IUnifiedWebCommentViewFactory? = null
    private var jsApiEntry: IUnifiedJSAPIEntry? = null
    private var preView: View? = null
    private var jsInterfaceFactory: IUnifiedJSInterfaceFactory? = null
    private var controller: AbstractUnifiedCommentController? = null

    /**
     * setActivity must be called first, since the controller is attached to getActivity(). With no
     * config, the controller's settings and the view model delegate are all null.
     */
    override fun buildInternal2(): UnifiedWebCommentFragment {
        val fragment = UnifiedWebCommentFragment()

        //1.设置jsApiEntry
        fragment.jsApiEntry = (
            jsApiEntry ?: run {
                UnifiedImplementsFactory.createJsApiEntry() as IUnifiedJSAPIEntry
            }
        )

        //2.设置JSInterfaceFactory
        fragment.jsInterfaceFactory = (
            jsInterfaceFactory ?: run {
                UnifiedImplementsFactory.createJSInterfaceFactory() as IUnifiedJSInterfaceFactory
            }
        )

        //3.设置webview加载视图
        fragment.loadingView = preView

        //4.设置ViewFactory
        fragment.webCommentViewFactory = (
            webCommentViewFactory
                ?: run {
                    // This default is assigned without a cast.
                    UnifiedImplementsFactory.createWebCommentViewFactory()
                }
        )

        //5.初始化controller
        val controllerReal: AbstractUnifiedCommentController =
            controller ?: run {
                UnifiedImplementsFactory.createCommentController() as AbstractUnifiedCommentController
            }
        // The controller here receives only the database, paging and login settings from the
        // config.
        controllerReal.setDbSession(getConfig()?.dbConfig)
        controllerReal.setPagingStrategy(getConfig()?.listPagingStrategy)
        controllerReal.setLoginStateConfig(getConfig()?.loginStateConfig)
        fragment.controller = controllerReal
        // The controller is read back from the fragment after the assignment above.
        fragment.controller.attachActivity(getActivity())

        //6.初始化评论ViewModel对象
        (
            UnifiedImplementsFactory.creteWebCommentViewModel() as AbstractWebCommentViewModel
        ).let {
            // A new view model is made for each build and given the same dbConfig as the
            // controller.
            it.delegate = getConfig()?.dbConfig
            fragment.webCommentViewModel = it
        }

        return fragment
    }

    /**
     * The overrides narrow the return type, so chained calls keep the concrete builder.
     */
    override fun setWebCommentViewFactory(viewFactory: IUnifiedWebCommentViewFactory): WebCommentFragmentBuilder {
        webCommentViewFactory = viewFactory
        return this
    }

    override fun setJsApiEntry(apiEntry: IUnifiedJSAPIEntry): WebCommentFragmentBuilder {
        jsApiEntry = apiEntry
        return this
    }

    /** 设置webview页面加载占位视图*/
    fun setPreView(preView: View): WebCommentFragmentBuilder {
        this.preView = preView
        return this
    }

    /** 设置JSInterface接口工厂类*/
    fun setJsInterfaceFactory(factory: IUnifiedJSInterfaceFactory): WebCommentFragmentBuilder {
        jsInterfaceFactory = factory
        return this
    }
}
