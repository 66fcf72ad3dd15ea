/*
 * Handles a tap on a subscribed-series item. reportAndJump builds a statistics map and a
 * navigation-extras map from one SubscribeItemEntity, reports the click, and may preload detail
 * data through IDetailService before navigating through jumpTo. jumpTo prefers a deeplink and
 * otherwise builds a routing Postcard. All methods are static, and reportAndJump and jumpTo take
 * their Context from AppContextHolder.
 */
package telvenex.exposure;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.AppContextHolder;
import app.route.PageNavigationUtils;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;
import longvideo.deeplink.DeeplinkParams;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.protocols.detail.IDetailService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;

import app.log4.YoliLog;

import java.util.Map;

/**
 * description ：追剧点击工具类
 */
public class SubscribeClickUtils {
    private static final String TAG = "FilmSubscribeClickUtils";

    private static final int CLICK_INTERVAL_MS = 1000;
    private static long lastClickTime;

    /**
     * extra carries navigation arguments for the target page, while values carries
     * click-statistics fields; both are filled from the same entity.
     */
    public static void reportAndJump(SubscribeItemEntity subscribeItemEntity, SourcePageInfoEntity sourcePageInfoEntity) {
        Map<String, String> extra = new ArrayMap<>();
        // The same processed linkValue is used for the stat params, the preload key and the jump,
        // so all three refer to the same content.
        final String linkValue = PageNavigationUtils.stripCaretSuffix(subscribeItemEntity.linkValue);
        extra.put("parentSid", subscribeItemEntity.parentSid);
        extra.put("linkType", String.valueOf(subscribeItemEntity.linkType));
        // Only the cover is skipped when null; parentSid and the other fields are stored as they
        // are.
        if (subscribeItemEntity.horizontalIcon != null) {
            extra.put("videoCover", subscribeItemEntity.horizontalIcon);
        }
        if (95 == subscribeItemEntity.linkType) {
            extra.put("content_title", subscribeItemEntity.title);
            extra.put("content_imgUrl", subscribeItemEntity.imgUrl);
        }
        Map<String, String> values = StatUtils2.buildDetailStatParams(linkValue, subscribeItemEntity.contentType, subscribeItemEntity.title, subscribeItemEntity.featureType, subscribeItemEntity.contentCommonData);
        SourcePageInfoEntity releaseInfoEntity = StatUtils2.copyWithModuleInfo(sourcePageInfoEntity, subscribeItemEntity.modulePosition, subscribeItemEntity.moduleType,
                subscribeItemEntity.elementCode, subscribeItemEntity.contentPosition, subscribeItemEntity.moduleTitle, subscribeItemEntity.pageEntity);
        values.put("contentProvider", subscribeItemEntity.source);
        values.put("deepUrl", subscribeItemEntity.deepLink);
        values.put("title", subscribeItemEntity.title);
        values.put("totalTime", String.valueOf(subscribeItemEntity.itemDuration));
        // A non-empty watchEid is written under both videoEid and docID.
        if (!TextUtils.isEmpty(subscribeItemEntity.watchEid)) {
            values.put("videoEid", subscribeItemEntity.watchEid);
            values.put("docID", subscribeItemEntity.watchEid);
        }
        if (!TextUtils.isEmpty(subscribeItemEntity.isUpdate)) {
            values.put("isUpdate", subscribeItemEntity.isUpdate);
        }
        // A chaseSourceType of -1 is treated as absent, so no listVideoType entry is reported.
        if (subscribeItemEntity.chaseSourceType != -1) {
            values.put("listVideoType", String.valueOf(subscribeItemEntity.chaseSourceType));
        }
        // The click is reported before any preload or navigation happens.
        FilmEventReportUtil.reportContentClickWithoutExtra(AppContextHolder.getInstance().getContext(), releaseInfoEntity, values);
        // Example: linkType 1 with watchEid "e1" adds videoEid "e1" and the watch time to extra
        // and skips the preload. Any other linkType, or linkType 1 with an empty watchEid,
        // preloads detail data instead.
        if (1 == subscribeItemEntity.linkType && !TextUtils.isEmpty(subscribeItemEntity.watchEid)) {
            extra.put("videoEid", subscribeItemEntity.watchEid);
            extra.put("videoPlayTime", subscribeItemEntity.watchTime + "");
        } else {
            preloadDetail(subscribeItemEntity, linkValue);
        }
        // These fields are added after the branch, so both paths pass watchType and title to the
        // jump.
        extra.put("watchType", String.valueOf(subscribeItemEntity.watchType));
        extra.put("title", subscribeItemEntity.title);

        jumpTo(subscribeItemEntity.deepLink, subscribeItemEntity.linkType, linkValue, subscribeItemEntity.title, extra, releaseInfoEntity);
    }

    public static void jumpTo(String deepLink, int linkType, String linkValue, String title, Map<String, String> extra, SourcePageInfoEntity pageEntity) {
        final Context context = AppContextHolder.getInstance().getContext();
        // A non-empty deepLink takes precedence, and linkType, linkValue and title are then
        // ignored.
        if (!TextUtils.isEmpty(deepLink)) {
            com.heytap.yoli.component.jump.deeplink.CommonDeeplink.Builder extras = DeeplinkParams.buildDeeplink(extra, pageEntity);
            JumpHelper.jumpByDeeplink(deepLink, context.getApplicationContext(), extras);
        } else {
            Postcard postcard = PageNavigationUtils.buildPostcardFromSource(context, linkType, linkValue, title, extra, pageEntity);
            // When no postcard can be built, the method returns without navigating or reporting
            // anything.
            if (null != postcard) {
                JumpHelper.jumpByPostcard(postcard, context);
            }
        }
    }

    /**
     * Does nothing unless the detail service is available, itemEntity is non-null and linkValue is
     * non-empty; otherwise it copies item fields into a DetailInfo and stores it under linkValue.
     */
    public static void preloadDetail(SubscribeItemEntity itemEntity, String linkValue) {
        IDetailService detailService = ServiceRouter.getService(IDetailService.class);
        if (detailService != null && itemEntity != null && !TextUtils.isEmpty(linkValue)) {
            YoliLog.info(TAG, "PreloadInfo : source: " + itemEntity.source + " ,sourceAlbumId : " + itemEntity.sourceAlbumId
                    + " ,sourceSite ： " + itemEntity.sourceSite + " ,sourceVideoId : " + itemEntity.sourceVideoId + " ,realLinkValue : " + linkValue + " duration:" + itemEntity.itemDuration);
            IDetailService.DetailInfo detailInfo = new IDetailService.DetailInfo();
            detailInfo.videoId = itemEntity.sourceAlbumId;
            detailInfo.title = itemEntity.sourceSite;
            detailInfo.sid = itemEntity.sourceVideoId;
            detailInfo.coverUrl = itemEntity.source;
            detailInfo.type = itemEntity.featureType;
            detailInfo.page = itemEntity.firstVideoDuration;
            detailInfo.status = itemEntity.firstVideoVipType;
            detailInfo.url = itemEntity.contentType;
            detailService.putDetailInfo(linkValue, detailInfo);
        }
    }

}
