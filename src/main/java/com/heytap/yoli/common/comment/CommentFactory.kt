/*
 * Chooses and builds the comment fragment for a video. Both entry points require a
 * UnifiedVideoArticleEntity and read the article's cmtNumShowType only when CommentConfigManager
 * reports the SDK is open; otherwise they force SHOW_TYPE_1. The resolved type picks a web wrapper
 * (2), a native comment manager (3) or a default web fragment or dialog (anything else).
 * createFragment first checks a content-type-5 case that skips this selection and splits branches
 * on isContentType5, while createFragmentWithCallback forwards the caller's TabLayoutConfig. Most
 * fragments receive their inputs as Bundle arguments under string keys.
 */
package com.heytap.yoli.common.comment

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activitystack.TabLayoutConfig
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.entity.CommentCountable
import app.feed.entity.castTo
import app.log4.YoliLog
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isAltContentType5
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.common.comment.fragment.SmallWebCommentFragment
import com.heytap.yoli.common.comment.fragment.YoliCommentFragment
import com.heytap.yoli.common.comment.fragment.YoliWebCommentFragment
import com.heytap.yoli.common.comment.micro.bean.CommentPageSource
import com.heytap.yoli.common.comment.micro.dialog.SmallVideoTTSourceCommentDialog
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import comment.config.CommentConfigManager

object CommentFactory {

    private const val TAG = "CommentFactory"

    /**
     * SHOW_TYPE_1 is never matched in the when blocks; it is only the forced value when the SDK is
     * off, and it lands in the else branch.
     */
    private const val SHOW_TYPE_1 = 1

    private const val SHOW_TYPE_2 = 2

    private const val SHOW_TYPE_3 = 3

    /**
     * contentHeight reaches only the web wrapper and the small native manager, and colorRes
     * reaches only the native manager for videos that are not content type 5.
     */
    fun createFragment(aty : FragmentActivity, videoInfo: CommentCountable, info: SourcePageInfo?, showInput: Boolean,
        pageId: String, contentHeight: Int, @ColorRes colorRes: Int) : Fragment {
        // Throws IllegalArgumentException for any other CommentCountable and smart-casts videoInfo
        // for the rest of the method.
        require(videoInfo is UnifiedVideoArticleEntity)
        // Content-type-5 videos that are not isAltContentType5, or whose styleType counts as ad or
        // transparent, always get YoliCommentFragment, whatever the SDK flag or show type.
        if (videoInfo.isContentType5() &&
            (!videoInfo.castTo(UnifiedVideoArticleEntity::class.java).isAltContentType5() ||
                isAdOrTransparent(videoInfo.styleType))) {
            val source = CommentPageSource(videoInfo.id, "", videoInfo.publisherInfo.id, videoInfo.commentCount.toLong(),
                videoInfo.source, videoInfo.reportInfo.transparent,
                "smallVideo", videoInfo.title, videoInfo.source, pageId ,isAdOrTransparent(videoInfo.styleType),
                true, videoInfo.videoArticle.contentType, false)
            val fragment = YoliCommentFragment.getFragment(info)
            // If the fragment has no arguments bundle, run is skipped on null and the source is
            // not stored.
            fragment.arguments?.run {
                putSerializable("KEY_SOURCE", source)
            }
            return fragment
        }
        val useSdk = CommentConfigManager.isOpenSdk()
        // Example: with the SDK open and cmtNumShowType 3 the result is 3; with the SDK closed it
        // is 1 whatever the article says, so the else branch runs.
        val cmtNumShowType = if (useSdk) {
            videoInfo.videoArticle.cmtNumShowType
        } else {
            SHOW_TYPE_1
        }
        YoliLog.info(
            TAG,
            "commentShowType:%d useSdk:%s showType:%d DEBUG:%s",
            videoInfo.videoArticle.cmtNumShowType,
            useSdk,
            cmtNumShowType,
            BuildFlags.isDebug
        )
        return when (cmtNumShowType) {
            SHOW_TYPE_2 -> {
                SmallVideoWebCommentFragmentWrapper().apply {
                    // A null cmtUrl becomes an empty string here.
                    setData(aty, videoInfo.videoArticle.cmtUrl ?: "", videoInfo, info, showInput)
                    setContentHeight(contentHeight)
                }
            }
            SHOW_TYPE_3 -> {
                if (videoInfo.isContentType5()) {
                    SmallNativeCommentManager().apply {
                        setData(aty, videoInfo, info, showInput)
                        setContentHeight(contentHeight)
                    }
                } else {
                    // Gets EmptyCommentCallback because this entry point has no caller callback to
                    // forward.
                    NativeCommentManager.getFragment(aty, videoInfo, info, showInput, colorRes,
                        EmptyCommentCallback()
                    )
                }
            }
            else -> {
                if (videoInfo.isContentType5()) {
                    // Arguments are written through ?., so nothing is stored if getFragment
                    // returns a fragment without a bundle.
                    SmallVideoTTSourceCommentDialog.getFragment().apply {
                        arguments?.putSerializable("KEY_INFO", videoInfo)
                        arguments?.putBoolean("KEY_OPEN_INPUT", showInput)
                        arguments?.putString("KEY_PAGE_ID", pageId)
                    }
                } else {
                    // A new Bundle replaces any existing arguments; unlike the SHOW_TYPE_2 path, a
                    // null cmtUrl is stored as is.
                    SmallWebCommentFragment().apply {
                        // 创建Bundle对象并存入参数
                        val arguments = Bundle().apply {
                            putCharSequence("url", videoInfo.videoArticle.cmtUrl)
                            putSerializable("video_info", videoInfo)
                            putSerializable("source_pageinfo", info)
                            putBoolean("comment_input", showInput)
                        }
                        // 将Bundle设置到Fragment
                        this.arguments = arguments
                    }
                }
            }
        }
    }

    /**
     * Uses the same show-type resolution as createFragment but without the content-type-5 checks;
     * types 2 and 3 receive contentHeight and the caller's callBack.
     */
    fun createFragmentWithCallback(
        aty: FragmentActivity,
        sourcePageInfo: SourcePageInfo,
        videoInfo: CommentCountable,
        showInput: Boolean,
        contentHeight: Int,
        callBack: TabLayoutConfig): Fragment {
        require(videoInfo is UnifiedVideoArticleEntity)
        val useSdk = CommentConfigManager.isOpenSdk()
        val cmtNumShowType = if (useSdk) {
            videoInfo.videoArticle.cmtNumShowType
        } else {
            SHOW_TYPE_1
        }
        YoliLog.info(
            TAG,
            "commentShowType:%d useSdk:%s showType:%d DEBUG:%s",
            videoInfo.videoArticle.cmtNumShowType,
            useSdk,
            cmtNumShowType,
            BuildFlags.isDebug
        )
        return when (cmtNumShowType) {
            SHOW_TYPE_2 -> {
                WebCommentFragmentWrapper
                    .createFragment(aty, videoInfo.videoArticle.cmtUrl ?: "", videoInfo, sourcePageInfo, showInput, contentHeight, callBack)
            }
            SHOW_TYPE_3 -> {
                NativeCommentManager.getFragment(aty, videoInfo, sourcePageInfo, showInput, contentHeight, callBack)
            }
            else -> {
                // Default path when the SDK is closed or the show type is not recognized; its
                // arguments use the same keys as SmallWebCommentFragment.
                YoliWebCommentFragment().apply {
                    // 创建Bundle对象并存入参数
                    val arguments = Bundle().apply {
                        putCharSequence("url", videoInfo.videoArticle.cmtUrl)
                        putSerializable("video_info", videoInfo)
                        putSerializable("source_pageinfo", sourcePageInfo)
                        putBoolean("comment_input", showInput)
                    }
                    // 将Bundle设置到Fragment
                    this.arguments = arguments
                }
            }
        }
    }

    /**
     * Ignores every call, so the native manager can be built without a real tab layout.
     */
    private class EmptyCommentCallback : TabLayoutConfig {
        override fun enableTabLayoutLine(enable: Boolean) {

        }
    }
}
