/*
 * Turns a feed content entity into a share call for QQ friends, Qzone, WeChat chat, WeChat Moments
 * or Weibo. Each method chooses title and summary by style type. For small-video styles, the title
 * is the short_video_share_tips string filled with the source name and the summary is the entity's
 * own title. Otherwise the title is the entity title and the summary comes from getShareSummery.
 * The target URL, preload image URL and a ShareStateEntity tagged with the platform's ShareEnum
 * and shareSource then go to QQshare, WxShare or SinaShareHelper.
 */
package com.heytap.mid_kit.common.share;

import android.app.Activity;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.video_log.ShareEnum;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;
import com.heytap.yoli.component.utils.StringFormatUtils;

import app.common3.StyleTypeCheckKt;

import app.feed.entity.FeedEntityUtilKt;

import app.AppContextHolder;

public class SharePlatformUtils {

    /**
     * QQ installation is checked first with the Activity; if QQ is missing, a toast is shown and
     * nothing is shared.
     */
    public static void ShareQQ(Activity activity, DrareVanContentEntity drareVanBean, final String summery, String shareSource) {
        if (!AppUtils.isApkInstalled(activity, QQshare.QQ_PACKAGE_NAME)) {
            ToastEx.makeText(activity.getApplicationContext(), R.string.share_weixin_login_fect_name_qq_not_installed).show();
            return;
        }
        String title = drareVanBean.getTitle();
        if (StyleTypeCheckKt.isSmallVideoStyle(drareVanBean.getStyleType())) {
            // For a small video whose source name is S, the title becomes the tips string
            // formatted with S, and the entity's original title moves into the summary slot.
            title = activity.getResources().getString(R.string.short_video_share_tips, FeedEntityUtilKt.getSourceName2(drareVanBean));
            QQshare.shareToFriend(activity, title, drareVanBean.getTitle(), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), ShareStateEntity.createFrom(ShareEnum.QQ_FRIENDS, shareSource, drareVanBean));
        } else {
            QQshare.shareToFriend(activity, title, getShareSummery(drareVanBean), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), ShareStateEntity.createFrom(ShareEnum.QQ_FRIENDS, shareSource, drareVanBean));
        }
    }

    /**
     * Same flow as ShareQQ but targets Qzone, and here the small-video title is formatted through
     * StringFormatUtils rather than getResources().getString.
     */
    public static void ShareQQZone(Activity activity, DrareVanContentEntity drareVanBean, final String summery, String shareSource) {
        if (!AppUtils.isApkInstalled(activity, QQshare.QQ_PACKAGE_NAME)) {
            ToastEx.makeText(activity.getApplicationContext(), R.string.share_weixin_login_fect_name_qq_not_installed).show();
            return;
        }
        String title;
        if (StyleTypeCheckKt.isSmallVideoStyle(drareVanBean.getStyleType())) {
            title = StringFormatUtils.getFormattedString(activity, R.string.short_video_share_tips,
                    FeedEntityUtilKt.getSourceName2(drareVanBean));
            QQshare.shareToZone(activity, title, drareVanBean.getTitle(), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), ShareStateEntity.createFrom(ShareEnum.QQ_ZONE, shareSource, drareVanBean));
        } else {
            // Only the non-small-video branch uses the raw entity title; a null title is passed on
            // unchanged.
            title = drareVanBean.getTitle();
            QQshare.shareToZone(activity, title, getShareSummery(drareVanBean), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), ShareStateEntity.createFrom(ShareEnum.QQ_ZONE, shareSource, drareVanBean));
        }
    }

    /**
     * No install check here; WxShare.shareImpl checks for WeChat only after the thumbnail image
     * has loaded. Passing false as shareToTimeLine selects the chat session scene.
     */
    public static void ShareWeChatFriend(DrareVanContentEntity drareVanBean, final String shareSource, Activity activity) {
        String title = drareVanBean.getTitle();
        if (StyleTypeCheckKt.isSmallVideoStyle(drareVanBean.getStyleType())) {
            title = activity.getResources().getString(R.string.short_video_share_tips, FeedEntityUtilKt.getSourceName2(drareVanBean));
            WxShare.shareHtml(title, drareVanBean.getTitle(), FeedEntityUtilKt.getTargetUrl2(drareVanBean), drareVanBean.getCanPreloadImageUrl(),
                    false, ShareStateEntity.createFrom(ShareEnum.WX_FRIENDS, shareSource, drareVanBean));
        } else {
            WxShare.shareHtml(title, getShareSummery(drareVanBean), FeedEntityUtilKt.getTargetUrl2(drareVanBean), drareVanBean.getCanPreloadImageUrl(),
                    false, ShareStateEntity.createFrom(ShareEnum.WX_FRIENDS, shareSource, drareVanBean));
        }
    }

    /**
     * Passing true as shareToTimeLine makes WxShare send to the Moments scene instead of a chat.
     */
    public static void ShareWechatFriendCircle(DrareVanContentEntity drareVanBean,
                                               final String shareSource, Activity activity) {
        String title = drareVanBean.getTitle();
        if (StyleTypeCheckKt.isSmallVideoStyle(drareVanBean.getStyleType())) {
            title = StringFormatUtils.getFormattedString(activity, R.string.short_video_share_tips,
                    FeedEntityUtilKt.getSourceName2(drareVanBean));
            WxShare.shareHtml(title, drareVanBean.getTitle(), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), true, ShareStateEntity.createFrom(ShareEnum.WX_MOMENTS, shareSource, drareVanBean));
        } else {
            WxShare.shareHtml(title, getShareSummery(drareVanBean), FeedEntityUtilKt.getTargetUrl2(drareVanBean),
                    drareVanBean.getCanPreloadImageUrl(), true, ShareStateEntity.createFrom(ShareEnum.WX_MOMENTS, shareSource, drareVanBean));
        }
    }

    /**
     * Unlike the other methods, a null target URL, a null image URL and, outside small-video
     * style, a null title are all replaced with empty strings before handing off to
     * SinaShareHelper.
     */
    public static void ShareWeibo(DrareVanContentEntity drareVanBean, Activity activity,String shareSource) {
        String url = FeedEntityUtilKt.getTargetUrl2(drareVanBean);
        if (url == null) {
            url = "";
        }
        String imgUrl = "";
        if (drareVanBean.getCanPreloadImageUrl() != null) {
            imgUrl = drareVanBean.getCanPreloadImageUrl();
        }
        String title;
        if (StyleTypeCheckKt.isSmallVideoStyle(drareVanBean.getStyleType())) {
            title = StringFormatUtils.getFormattedString(activity, R.string.short_video_share_tips,
                    FeedEntityUtilKt.getSourceName2(drareVanBean));
            SinaShareHelper.shareHtml(activity, title, drareVanBean.getTitle(), url, imgUrl,ShareStateEntity.createFrom(ShareEnum.WEIBO,shareSource, drareVanBean));
        } else {
            // The title is read twice; the empty-string fallback applies only when getTitle
            // returns null.
            title = drareVanBean.getTitle() != null ? drareVanBean.getTitle() : "";
            SinaShareHelper.shareHtml(activity, title, getShareSummery(drareVanBean), url, imgUrl,ShareStateEntity.createFrom(ShareEnum.WEIBO, shareSource, drareVanBean));
        }
    }

    /**
     * Builds the summary from the publisher name using the application context from
     * AppContextHolder. It returns an empty string when the entity has no publisher info, so this
     * path never yields a null summary.
     */
    private static String getShareSummery(DrareVanContentEntity drareVanBean) {
        final PublisherInfo publisher = FeedEntityUtilKt.getPublisherInfo2(drareVanBean);
        if (null != publisher) {
            return AppContextHolder.getInstance().getAppContext().getString(R.string.short_video_publisher_share_summary, publisher.getName());
        } else {
            return "";
        }
    }
}
