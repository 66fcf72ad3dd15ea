/*
 * Builds a UnifiedWebCommentPage rather than a fragment. It derives from the common builder
 * directly, so its JS setters are its own and not overrides. buildInternal2 fills the page with
 * the JS parts, a default web view factory, a new view model and the activity. build() then adds
 * the shared fields.
 */
package app.comment.config

import android.view.View
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterfaceFactory
import com.heytap.unified.comment.base.common.ui.UnifiedWebCommentPage
import com.heytap.unified.comment.web.viewmodel.AbstractWebCommentViewModel

/**
 * Web评论功能构造器
 */
class WebCommentPageBuilder : CommentBuilder<UnifiedWebCommentPage>() {

    /** JSInterfaceFactory*/
    private var jsInterfaceFactory: IUnifiedJSInterfaceFactory? = null

    /** Web评论jsApiEntry*/
    private var jsApiEntry: IUnifiedJSAPIEntry? = null
    private var preView: View? = null

    /**
     * Reads getActivity(), so setActivity must be called before build.
     */
    override fun buildInternal2(): UnifiedWebCommentPage {
        val page = UnifiedWebCommentPage()
        //live data配置实现
        page.liveDataEventCenter = null

        //设置jsApiEntry
        page.jsApiEntry = (
            jsApiEntry ?: run {
                UnifiedImplementsFactory.createJsApiEntry() as IUnifiedJSAPIEntry
            }
        )

        //设置JSInterfaceFactory
        page.jsInterfaceFactory = (
            jsInterfaceFactory ?: run {
                UnifiedImplementsFactory.createJSInterfaceFactory() as IUnifiedJSInterfaceFactory
            }
        )

        //设置评论视图工厂
        page.viewFactory = UnifiedImplementsFactory.createWebCommentViewFactory()

        //设置评论ViewModel对象
        (
            UnifiedImplementsFactory.creteWebCommentViewModel() as AbstractWebCommentViewModel
        ).also {
            // The view model delegate takes the config's dbConfig, or null when no config is set.
            it.delegate = getConfig()?.dbConfig
            page.mWebCommentViewModel = it
        }

        page.mActivity = getActivity()
        return page
    }

    /**
     * Setters only store the value. A field that is still null at build time means the
     * UnifiedImplementsFactory default is used.
     */
    fun setJsApiEntry(apiEntry: IUnifiedJSAPIEntry): WebCommentPageBuilder {
        jsApiEntry = apiEntry
        return this
    }

    fun setJsInterfaceFactory(factory: IUnifiedJSInterfaceFactory): WebCommentPageBuilder {
        jsInterfaceFactory = factory
        return this
    }
}
