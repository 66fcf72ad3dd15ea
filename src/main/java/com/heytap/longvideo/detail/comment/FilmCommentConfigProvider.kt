/*
 * Assembles the UnifiedCommentConfig used for film comments. createCommentConfig feeds HTTP
 * settings, input-dialog and emoji options, interface implementation class names, paging,
 * Room-backed storage, login-state rules and toast overrides into one builder chain. As a side
 * effect, it registers a scoped HTTP config under "yoliVideo" with
 * UnifiedScopedHttpRequestFactory. Two nested classes supply fixed behaviour:
 * DefaultLoginStateConfig answers login-state questions with constants, and CommentPagingStrategy
 * picks page sizes and load-more labels by list type. Each call builds fresh objects and calls
 * putHttpConfig again.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.longvideo.detail.R

import android.content.Context
import app.AppContextHolder
import comment.config.CommentConfigManager
import com.heytap.login.webservice.DeviceIdentifyInterceptor
import app.pref.PrefsHelper
import com.heytap.longvideo.detail.comment.impl.FilmCommentModelImpl
import com.heytap.unified.comment.base.common.StrategyListType
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.UnifiedEmojiKeyBoardConfig
import com.heytap.unified.comment.base.common.UnifiedInputDialogConfig
import com.heytap.unified.comment.base.common.PelmeNoOverrideConfig
import com.heytap.unified.comment.base.common.interact.IUnifiedLoginStateConfig
import com.heytap.unified.comment.base.common.interface_impl.UnifiedInterfaceImplClassProvider
import com.heytap.unified.comment.base.common.interface_impl.UnifiedInterfaceKey
import com.heytap.unified.comment.base.common.ui.android.IUnifiedPagingStrategy
import com.heytap.unified.db_impl.impl.UnifiedCommentInfoRoomImpl
import com.heytap.unified.db_impl.impl.CynoLiaOldDataRemoveStrategyImpl
import com.heytap.unified.db_impl.impl.UnifiedThumbStatusInfoRoomImpl
import com.heytap.unifiedcomment.webservice.UnifiedHttpConfig
import com.heytap.unifiedcomment.webservice.UnifiedScopedHttpRequestFactory
import com.heytap.yoli.common.comment.log.UnifiedLoggerYoliImpl
import com.heytap.yoli.common.comment.view.YoliImageLoader
import com.heytap.yoli.common.comment.view.LoginCommentControllerFactory
import cynolia.CommentDbConfig
import webservice.WebServiceHttpRequest

/**
 * 影片评论配置
 */
object FilmCommentConfigProvider {

    /**
     * Reads the environment from PrefsHelper, and the emoji and quick-comment switches from
     * CommentConfigManager, at call time, so later changes to those values only show up in a
     * config built by a later call.
     */
    fun createCommentConfig(): UnifiedCommentConfig {
        val builder = UnifiedHttpConfig.Builder()
            .setRequestImplClassType(WebServiceHttpRequest::class.java)
            .setENV(PrefsHelper.getEnvConfig().toInt())
        // The device-identification interceptor is added before either build, so both httpConfig
        // and commentHttpConfig come from a builder that already carries it.
        builder.addInterceptors(DeviceIdentifyInterceptor(AppContextHolder.getInstance().appContext as android.app.Application))
        val httpConfig = builder.build()
        // httpConfig is built before setBizDomain is called on the same builder, and
        // commentHttpConfig after it; only commentHttpConfig is registered under the "yoliVideo"
        // key, while httpConfig goes to setHttpConfig below.
        val commentHttpConfig = builder.setBizDomain(CommentUrlConfig.UrlSet::class.java).build()
        UnifiedScopedHttpRequestFactory.putHttpConfig("yoliVideo", commentHttpConfig)
        val emojiKeyBoardConfig = UnifiedEmojiKeyBoardConfig.Builder()
            .setShowEmojiKeyBoard(CommentConfigManager.isShowEmoji())
            .setEmojiDeleteItemLayoutId(R.layout.item_emoji_delete)
            .setEmojiGridViewLayoutId(R.layout.layout_emoji_grideview)
            .setEmojiItemLayout(R.layout.item_emoji_text)
            .build()
        // Empty text cannot be sent and typing past the character limit is disallowed; the input
        // is synced to the fake input when the dialog is dismissed.
        val inputDialogConfig = UnifiedInputDialogConfig.Builder()
            .setEnableSyncInput2FakeOnDismiss(true)
            .setShowFastComments(CommentConfigManager.isShowQuickComment())
            .setEmojiKeyBoardConfig(emojiKeyBoardConfig)
            .enableSendButtonWithEmptyText(false)
            .setEnableOverCharLimitInput(false)
            .build()
        // Implementations are registered by fully qualified class name, not by instance, each
        // under its UnifiedInterfaceKey.
        val classProvider = UnifiedInterfaceImplClassProvider.Builder()
            .setInterfaceImpl(
                UnifiedInterfaceKey.INTERFACE_IMAGE_LOADER, YoliImageLoader::class.java.name
            )
            .setInterfaceImpl(
                UnifiedInterfaceKey.INTERFACE_LOG_KIT, UnifiedLoggerYoliImpl::class.java.name
            )
            .setInterfaceImpl(
                UnifiedInterfaceKey.INTERFACE_LOGIN_FACTORY, LoginCommentControllerFactory::class.java.name
            )
            .setInterfaceImpl(
                UnifiedInterfaceKey.INTERFACE_COMMENT_MODEL, FilmCommentModelImpl::class.java.name
            )
            .build()
        val commentPagingStrategy = CommentPagingStrategy()
        // All three storage pieces are created with the application context from AppContextHolder
        // rather than an activity context.
        val dbConfig = CommentDbConfig.CommentDbConfigBuilder()
            .setCommentInfoImpl(UnifiedCommentInfoRoomImpl(AppContextHolder.getInstance().appContext))
            .setThumbStatusInfoImpl(UnifiedThumbStatusInfoRoomImpl(AppContextHolder.getInstance().appContext))
            .setOldDataRemoveStrategy(
                CynoLiaOldDataRemoveStrategyImpl(AppContextHolder.getInstance().appContext)
            )
            .build()
        val toastOverrideConfig = PelmeNoOverrideConfig()
        // Keys are toast string resources and values the resources given as their overrides, so
        // the age-unfit and pending success toasts are each paired with a tips variant.
        val map = HashMap<Int, Int>()
        map[R.string.comments_toast_comment_success_ageunfit] =
            R.string.comments_toast_comment_success_ageunfit_tips
        map[R.string.comments_toast_comment_success_pending] =
            R.string.comments_toast_comment_success_pending_tips
        toastOverrideConfig.setToastOverrideById(map)
        // Reported comments are kept after a successful report, and content is capped at 5 lines.
        // The comment-deny feature is on and may be updated from the service, the default JS
        // interface is not initialised, and CHILD and TEEN are passed as the age levels.
        return UnifiedCommentConfig.Builder()
            .setDeleteCommentWhenReportSucc(false)
            .setHttpConfig(httpConfig)
            .setInputDialogConfig(inputDialogConfig)
            .setListPagingStrategy(commentPagingStrategy)
            .setInterfaceImplClassProvider(classProvider)
            .setEnableInitDefaultJsInterface(false)
            .setEnableCommentDenyFeature(true)
            .setMaxContentLines(5)
            .setDBConfig(dbConfig)
            .setLoginStateConfig(DefaultLoginStateConfig())
            .setAgeLevels(arrayListOf("CHILD", "TEEN"))
            .setToastOverrideConfig(toastOverrideConfig)
            .setDenyFeatureUpdatedFromService(true)
            .build()
    }

    /**
     * Constant answers: the child-disable option is enabled, but isCurrentChildLogin always
     * returns false, so the current login is never reported as a child login.
     */
    class DefaultLoginStateConfig : IUnifiedLoginStateConfig {
        override fun enableChildDisableComment(): Boolean {
            return true
        }

        override fun isCurrentChildLogin(): Boolean {
            return false
        }
    }


    /**
     * Page sizes depend only on the list type; none of the count arguments are read.
     */
    class CommentPagingStrategy : IUnifiedPagingStrategy {
        /**
         * The first page holds 10 items for REPLY lists and 12 for every other list type.
         */
        override fun provideInitPagingSize(listType: StrategyListType): Int {
            return if (listType == StrategyListType.REPLY) {
                10
            } else {
                12
            }
        }

        /**
         * Matches the initial sizes, so a COMMENT list loads 12 and then 12 more per page,
         * whatever platformCount, localCount or thisPageCount are.
         */
        override fun provideNextPagingSize(
            listType: StrategyListType,
            platformCount: Int,
            localCount: Int,
            thisPageCount: Int,
        ): Int {
            return if (listType == StrategyListType.REPLY) {
                10
            } else {
                12
            }
        }

        override fun provideLoadMoreText(
            listType: StrategyListType,
            context: Context,
            platformCount: Int,
            localCount: Int,
            currentPageCount: Int,
        ): String {
            // COMMENT lists get a fixed label; any other type formats the reply label with
            // localCount, e.g. localCount 7 puts 7 into the format string's placeholder.
            return if (listType == StrategyListType.COMMENT) {
                context.getString(R.string.film_comment_load_more)
            } else {
                val format = context.getString(R.string.film_reply_load_more)
                String.format(format, localCount)
            }
        }
    }
}
