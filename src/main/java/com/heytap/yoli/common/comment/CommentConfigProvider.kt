/*
 * Assembles the comment library's configuration for the native comment UI. createConfig builds the
 * leaf configs first: the HTTP config, then the emoji keyboard config, which is nested into the
 * input dialog config. It then builds an interface-implementation map and a Room-backed database
 * config, and hands them all to one UnifiedCommentConfig builder. Feature flags come from
 * CommentConfigManager and the environment from PrefsHelper on every call, so each result reflects
 * their values at that moment. Paging sizes and load-more text come from the private
 * CommentPagingStrategy, which the final config holds.
 */
package com.heytap.yoli.common.comment

import android.content.Context
import app.AppContextHolder
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.UnifiedEmojiKeyBoardConfig
import com.heytap.unified.comment.base.common.UnifiedInputDialogConfig
import com.heytap.unified.comment.base.common.interface_impl.UnifiedInterfaceImplClassProvider
import com.heytap.unified.comment.base.common.interface_impl.UnifiedInterfaceKey
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.db_impl.impl.UnifiedCommentInfoRoomImpl
import com.heytap.unified.db_impl.impl.CynoLiaOldDataRemoveStrategyImpl
import com.heytap.unified.db_impl.impl.UnifiedThumbStatusInfoRoomImpl
import com.heytap.unifiedcomment.webservice.UnifiedHttpConfig
import com.heytap.yoli.common.comment.log.UnifiedLoggerYoliImpl
import com.heytap.yoli.common.comment.view.YoliImageLoader
import com.heytap.yoli.common.comment.view.LoginCommentControllerFactory
import com.heytap.yoli.common.comment.view.YoliCommentToast
import com.heytap.yoli.common.comment.view.YoliCommentViewContainerFactory
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import comment.config.CommentConfigManager
import app.pref.PrefsHelper
import cynolia.CommentDbConfig
import webservice.WebServiceHttpRequest

object CommentConfigProvider {

    /**
     * Each call creates fresh config objects, including three new database helpers on the
     * application context. The environment preference is parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException and no config is returned.
     */
    fun createConfig(): UnifiedCommentConfig {
        //评论网络配置
        val httpConfig = UnifiedHttpConfig.Builder()
            //自定义http请求
            .setRequestImplClassType(WebServiceHttpRequest::class.java)
            //环境
            .setENV(Integer.parseInt(PrefsHelper.getEnvConfig()))
            .build()
        // Built before the input dialog config because it reaches the final config only through
        // setEmojiKeyBoardConfig there. Whether the keyboard shows is fixed by the flag's value at
        // build time.
        val emojiKeyBoardConfig = UnifiedEmojiKeyBoardConfig.Builder()
            //是否显示emoji键盘
            .setShowEmojiKeyBoard(CommentConfigManager.isShowEmoji())
            //删除控件布局
            .setEmojiDeleteItemLayoutId(R.layout.unified_emoji_delete_item)
            //网格布局
            .setEmojiGridViewLayoutId(R.layout.unified_emoji_keyboard_content_layout_new)
            .setEmojiItemLayout(R.layout.unified_emoji_exp_item)
            .build()
        val inputDialogConfig = UnifiedInputDialogConfig.Builder()
            //关闭时同步数据
            .setEnableSyncInput2FakeOnDismiss(true)
            //快捷评论
            .setShowFastComments(CommentConfigManager.isShowQuickComment())
            .setEmojiKeyBoardConfig(emojiKeyBoardConfig)
            //输入框没有文字时，发送按钮是否可点击
            .enableSendButtonWithEmptyText(false)
            //输入内容超过字数限制后是否允许继续输入
            .setEnableOverCharLimitInput(false)
            .build()
        // Maps each of six interface keys to the fully qualified class name of an app
        // implementation, passed as a string rather than an instance; the web config registers a
        // different set.
        val interfaceImplProviderHashMap = UnifiedInterfaceImplClassProvider.Builder()
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_IMAGE_LOADER, YoliImageLoader::class.java.name)
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_LOG_KIT, UnifiedLoggerYoliImpl::class.java.name)
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_LOGIN_FACTORY, LoginCommentControllerFactory::class.java.name)
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_TOAST_UTIL, YoliCommentToast::class.java.name)
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_COMMENT_ROOT_VIEW, CommentRootLayout::class.java.name)
            .setInterfaceImpl(UnifiedInterfaceKey.INTERFACE_VIEW_CONTAINER_FACTORY, YoliCommentViewContainerFactory::class.java.name)
            .build()

        // Besides the commented settings below, a new CommentPagingStrategy is created for each
        // config, and the age levels list holds exactly "CHILD" and "TEEN".
        return UnifiedCommentConfig.Builder()
            //发布评论/回复成功后是否在本地删除对应的数据
            .setDeleteCommentWhenReportSucc(false)
            .setHttpConfig(httpConfig)
            .setInputDialogConfig(inputDialogConfig)
            //配置业务相关的分页参数
            .setListPagingStrategy(CommentPagingStrategy())
            //设置一些必要的接口实现类
            .setInterfaceImplClassProvider(interfaceImplProviderHashMap)
            //不使用默认支持的js对接能力
            .setEnableInitDefaultJsInterface(false)
            //评论内容折叠的最大行数
            .setMaxContentLines(10)
            .setDBConfig(
                CommentDbConfig.CommentDbConfigBuilder()
                .setCommentInfoImpl(UnifiedCommentInfoRoomImpl(AppContextHolder.getInstance().appContext)) //设置自定义评论表操作接口
                .setThumbStatusInfoImpl(UnifiedThumbStatusInfoRoomImpl(AppContextHolder.getInstance().appContext)) //设置自定义点赞表操作接口
                .setOldDataRemoveStrategy(CynoLiaOldDataRemoveStrategyImpl(AppContextHolder.getInstance().appContext)) //设置自定义数据清理策略
                .build()
            )
            .setAgeLevels(arrayListOf("CHILD", "TEEN"))
            .build()
    }

    /**
     * Page sizes depend only on the list type: REPLY lists fetch 10 and every other type fetches
     * 12, for the first page and for each later page.
     */
    private class CommentPagingStrategy : IUnifiedPagingStrategy {
        override fun provideInitPagingSize(listType: StrategyListType): Int {
            return if (listType == StrategyListType.REPLY) {
                //拉取回复列表初始分页数量
                10
            } else {
                //拉取评论列表初始分页数量
                12
            }
        }

        /**
         * rootId, parentId and followId do not affect the size; for example, a COMMENT list
         * loading more always asks for 12 items and a REPLY list for 10.
         */
        override fun provideNextPagingSize(
            listType: StrategyListType,
            rootId: Int,
            parentId: Int,
            followId: Int
        ): Int {
            return if (listType == StrategyListType.REPLY) {
                //回复列表每次加载更多时候拉取的分页大小
                10
            } else {
                //评论列表每次加载更多时候拉取的分页大小
                12
            }
        }

        override fun provideLoadMoreText(
            listType: StrategyListType,
            context: Context,
            rootId: Int,
            parentId: Int,
            followId: Int
        ): String {
            //此回调返回值为回复下查看更多回复 文本
            return if (listType == StrategyListType.COMMENT) {
                // Only the COMMENT type gets this fixed string resource, with no format arguments.
                context.getString(2131888294)
            } else {
                // Every other type, REPLY included, uses this resource as a format pattern filled
                // with parentId alone, through Kotlin's String.format in the default locale.
                context.getString(2131888296).format(parentId)
            }
        }
    }
}
