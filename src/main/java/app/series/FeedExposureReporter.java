/*
 * Reports exposure statistics for the cards of a channel feed. bindAdapter sets up an exposure
 * adapter with a 0.01 out-percent and a 1000 ms exposure time, and gives it reportBatch as the
 * consumer and isExposable as the filter. Each batch item goes through reportItem, which chooses a
 * reporter by the card's view type. Some types are dropped, most end as content exposures via
 * reportCommonCard, ranking and film-list cards are sent as non-content exposures, VIP cards as
 * purchase-entrance show time, and the chasing card as an ad-style stat. The instance keeps no
 * state between calls.
 */
package app.series;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.video.unified.biz.entity.UnifiedChasingEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity;
import com.heytap.video.unified.biz.entity.UnifiedSpecialCardEntity;
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity;
import com.heytap.video.unified.biz.entity.UnifiedVipEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.stat.VipPurchaseStat;

import app.statreport.FilmEventReportUtil;
import app.feed.entity.FeedEntityUtilKt;
import feeds.stat.FeedsStatisticsHelper;

import java.util.List;
import java.util.Map;

/**
 * 频道 feeds 卡片曝光上报
 */
public class FeedExposureReporter {


    public static final String channelExposedEvent = "channelExposed";

    /**
     * Reports only when the item casts to UnifiedLongVideoCommonEntity; any other item is dropped
     * silently.
     */
    private void reportLongVideo(DrareVanContentEntity item, long visibleDuration) {
        UnifiedLongVideoCommonEntity entity = FeedEntityUtilKt.castTo(item, UnifiedLongVideoCommonEntity.class);
        if (entity == null) return;
        reportCommonCard(entity, visibleDuration);
    }
    /** 影片列表卡和排行榜卡 */
    private void reportFilmList(UnifiedLongVideoCommonEntity item, long visibleDuration) {
        // The report context may be null here, and sourcePageInfoEntity then stays null when it is
        // passed on.
        FilmChannelReportContext reportContext = item.getReportContext();
        SourcePageInfoEntity sourcePageInfoEntity = null;
        if (reportContext != null) {
             sourcePageInfoEntity = FilmChannelReportContext.copySourcePageInfo(reportContext);
        }
        Map<String, String> params = UnifiedCommonHelper.INSTANCE.buildReportParams(item, null);
        params.put("showTime", String.valueOf(visibleDuration));
        // View type 49 is labelled "ranking". The other caller type, 50, is labelled "film_list".
        params.put("category", item.getViewType() == 49 ? "ranking" : "film_list");
        params.put("clipFrom", "-1");
        if (null != item.getContent() && null != item.getContent().operationCardItem) {
            // Title and deep link fall back to "-1" when empty. Both keys are left out entirely
            // when the content or its operation card is missing.
            params.put("title", TextUtils.isEmpty(item.getContent().operationCardItem.getTitle()) ? "-1" : item.getContent().operationCardItem.getTitle());
            params.put("deepUrl", !TextUtils.isEmpty(item.getContent().operationCardItem.getDeepLink()) ? item.getContent().operationCardItem.getDeepLink() : "-1");
        }
        FilmEventReportUtil.reportNonContentExposure(sourcePageInfoEntity, params);
    }

    private void reportChasing(DrareVanContentEntity item) {
        UnifiedChasingEntity entity = FeedEntityUtilKt.castTo(item, UnifiedChasingEntity.class);
        if (entity == null) return;
        SourcePageInfoEntity pageInfoEntity = FilmChannelReportContext.copySourcePageInfo(entity.getReportContext());
        // This is an ad-style stat, not a content exposure. It is stamped with the current clock
        // time instead of a visible duration.
        FeedsStatisticsHelper.INSTANCE.reportAdStat(
                "you_watching",
                pageInfoEntity.getModulePos(),
                pageInfoEntity.getModuleID(),
                pageInfoEntity.getModuleTitle(),
                null,
                entity.getContentTemplateCode(),
                "1",
                null,
                null,
                System.currentTimeMillis(),
                false);
    }

    private void reportBatch(@NonNull List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>> list) {
        for (AbsExposedAdapter.ExposureItem<DrareVanContentEntity> item : list) {
            reportItem(item);
        }
    }

    /**
     * Dispatches one exposed item by view type. The value from item.getStartTimeMillis() is what
     * every branch passes on as showTime.
     */
    private void reportItem(AbsExposedAdapter.ExposureItem<DrareVanContentEntity> item) {
        DrareVanContentEntity entity = item.getItem2();
        switch (entity.getViewType()) {
            // 这些卡片不上报曝光
            case 1:
            case 8:
            case 210:
            case 211:
            case 212:
            case 213:
            case 214:
            case 216:
            case 217:
            case 218:
            case 219:
            case 25:
            case 30:
            case 35:
            case 40:
            case 42:
            case 46:
            case 223:
            case 225:
            case 53:
            case 34:
                // The listed types are matched here and produce no report at all.
                break;
            case 32:
                reportChasing(entity);
                break;
            case 4:
                reportSpecialCard(entity, item.getStartTimeMillis());
                break;
            case 5:
            case 6:
            case 23:
                reportVip(entity, item.getStartTimeMillis());
                break;
            case 47:
            case 16:
                reportLongVideo(entity, item.getStartTimeMillis());
                break;
            case 12:
            case 13:
                reportSquared(entity, item.getStartTimeMillis());
                break;
            case 49: // 排行榜
            case 50:
                // Both 49 and 50 are cast before the call, so reportFilmList receives the
                // common-entity view.
                reportFilmList(FeedEntityUtilKt.castTo(entity, UnifiedLongVideoCommonEntity.class), item.getStartTimeMillis());
                break;
            case 57:
                reportSlideDrawer(entity, item.getStartTimeMillis());
                break;
            default:
                // Unlisted view types are reported as plain content only when they cast to the
                // common entity; otherwise nothing is sent.
                UnifiedLongVideoCommonEntity commonEntity = FeedEntityUtilKt.castTo(entity, UnifiedLongVideoCommonEntity.class);
                if (null != commonEntity) {
                    reportCommonCard(commonEntity, item.getStartTimeMillis());
                }
                break;
        }
    }

    private void reportSpecialCard(DrareVanContentEntity item, long visibleDuration) {
        UnifiedSpecialCardEntity entity = FeedEntityUtilKt.castTo(item, UnifiedSpecialCardEntity.class);
        // A special card with an empty inner list is skipped, and that includes the card itself.
        if (null == entity || entity.getInnerList().isEmpty()) return;

        // The parent card is reported first, then each inner item. A card with 3 inner items
        // therefore yields 4 content exposures with the same showTime.
        reportCommonCard(entity, visibleDuration);

        for (UnifiedSpecialCardEntity subItem : entity.getInnerList()) {
            reportCommonCard(subItem, visibleDuration);
        }

    }

    private void reportCommonCard(UnifiedLongVideoCommonEntity item, long visibleDuration) {
        SourcePageInfoEntity pageInfoEntity = FilmChannelReportContext.copySourcePageInfo(item.getReportContext());
        Map<String, String> params = UnifiedCommonHelper.INSTANCE.buildReportParams(item, null);
        params.put("showTime", String.valueOf(visibleDuration));
        params.put("moduleOpen", "0");
        // buildReportParams may already supply a category, and that value wins; "longVideo" only
        // fills the gap.
        if (params.get("category") == null) {
            params.put("category", "longVideo");
        }
        if (null != item.getContent() && !TextUtils.isEmpty(item.getContent().pursuitType)) {
            params.put("issuedReason", item.getContent().pursuitType);
        }

        FilmEventReportUtil.reportContentExposure(pageInfoEntity, params);
    }

    private void reportSlideDrawer(DrareVanContentEntity item, long visibleDuration) {
        UnifiedSlideDrawerEntity entity = FeedEntityUtilKt.castTo(item, UnifiedSlideDrawerEntity.class);
        // The inner list is checked for emptiness but not iterated: only the drawer card itself is
        // reported.
        if (null == entity || entity.getInnerList().isEmpty()) return;

        reportCommonCard(entity, visibleDuration);
    }

    private void reportSquared(DrareVanContentEntity item, long visibleDuration) {
        UnifiedSquaredEntity entity = FeedEntityUtilKt.castTo(item, UnifiedSquaredEntity.class);
        if (null == entity || entity.getInnerList().isEmpty()) return;

        // Only the inner items are reported, never the squared parent. Items whose content is an
        // ad are skipped, so 4 items with 1 ad give 3 exposures.
        for (UnifiedSquaredEntity subItem : entity.getInnerList()) {
            if (subItem.getContent() != null && subItem.getContent().isAdType()) {
                continue;
            }

            reportCommonCard(subItem, visibleDuration);
        }
    }

    private void reportVip(DrareVanContentEntity item, long visibleDuration) {
        UnifiedVipEntity entity = FeedEntityUtilKt.castTo(item, UnifiedVipEntity.class);
        if (null == entity || entity.getInnerList().isEmpty()) return;

        // Style types 20, 22 and 23 select the incremental VIP labels. For example, style 22 gives
        // "mongo_video_vip" and "vip_card_2", and style 5 gives "video_vip" and "vip_card_1".
        boolean increment = item.getStyleType() == 20
                || item.getStyleType() == 23
                || item.getStyleType() == 22;
        new VipPurchaseStat()
                .setVipEntrance(
                        "purchase_entrance", null, increment ? "mongo_video_vip" : "video_vip",
                        increment ? "vip_card_2" : "vip_card_1", null
                )
                .reportShowTime(String.valueOf(visibleDuration));
    }

    /** 用于绑定 feeds列表， 收集曝光数据并上报 */
    public void bindAdapter(AbsExposedAdapter<DrareVanContentEntity, ?> absExposedAdapter) {
        absExposedAdapter.setDefaultOutPercent(0.01f)
                .setDefaultExposureTime(1000L)
                .setExposureFunc(this::reportBatch, this::isExposable);
    }

    /**
     * Accepts every item, so the adapter's own thresholds alone decide what gets exposed.
     */
    @SuppressWarnings("all")
    private boolean isExposable(@NonNull AbsExposedAdapter.ExposureItem<DrareVanContentEntity> item) {
        return true;
    }
}
