/*
 * Updates a channel list adapter's items in place and tells the adapter which rows changed. Ad
 * entries are spliced into the content list of the first row whose item type is 8. Every content
 * in that row then gets its own copy of the first content's report context, and the row is redrawn
 * with a banner-refresh flag set. If the list has not yet reported a visible row past the first,
 * this work waits for one global layout and is then posted. The other public methods walk the
 * adapter items to collect link values, swap the history content, push VIP status into special
 * modules, set or restore per-link "TelveNex" flags, and replace a range of rows.
 */
package film.channel.update;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.home.utils.SignContentUtil;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedSubscribeEntity;
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.FilmInsertAdEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter;
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils;

import longvideo.holder.ItemExtensionsKt;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common3.BuildFlags;
import app.feed.entity.FeedEntityUtilKt;

/**
 * Holds no state beyond the log tag, so one instance can serve any number of adapters.
 */
public class UpdateAdapterUtil {

    private static final String logTag = "UpdateAdapterUtil";

    /**
     * SDK ads win: if bannerSdkAdsList has any entry, only those are inserted and bannerAdList is
     * ignored. Each ad is wrapped in a new SignContentEntity and inserted at its 1-based position,
     * clamped to the range 0 to size. Insertions run in list order against the growing list, so
     * later positions count ads already inserted. Example: with 3 contents and ads at pos 2 and 9,
     * the first goes to index 1 (size becomes 4), and the second is clamped from 8 to 4 and
     * appended.
     */
    private void insertAds(ArrayList<FilmInsertAdEntity.BannerAd> bannerAdList,
                           ArrayList<TransAdInfo> bannerSdkAdsList,
                           List<SignContentEntity> bannerContentList) {
        if (ListUtils.isNotEmpty(bannerSdkAdsList)) {
            for (TransAdInfo sdkAds : bannerSdkAdsList) {
                SignContentEntity adSignContent = new SignContentEntity();
                adSignContent.transAdInfo = sdkAds;

                // 广告位从1开始，替换从0开始，需要减1
                int insertPosition = sdkAds.pos - 1;
                // A position of 0 or below puts the ad at the front.
                if (insertPosition < 0) {
                    insertPosition = 0;
                }
                // 如果广告位置大于顶部banner的全部播放源的个数(特别是个数较少时)，广告应该放到最后
                if (insertPosition > bannerContentList.size()) {
                    insertPosition = bannerContentList.size();
                }
                YoliLog.debug(logTag, "bannerSdkAdsList--->bannerContentListInsertAd insertPosition: " + insertPosition);
                bannerContentList.add(insertPosition, adSignContent);
            }
            // Returning here keeps the server ad list from being inserted as well.
            return;
        }

        // Used only when there are no SDK ads.
        if (ListUtils.isNotEmpty(bannerAdList)) {
            for (FilmInsertAdEntity.BannerAd insertAd : bannerAdList) {
                SignContentEntity adSignContent = new SignContentEntity();
                adSignContent.ads = insertAd.getAds();

                // 广告位从1开始，替换从0开始，需要减1
                int insertPosition = insertAd.getPosition() - 1;
                if (insertPosition < 0) {
                    insertPosition = 0;
                }
                // 如果广告位置大于顶部banner的全部播放源的个数(特别是个数较少时)，广告应该放到最后
                if (insertPosition > bannerContentList.size()) {
                    insertPosition = bannerContentList.size();
                }
                YoliLog.debug(logTag, "bannerAdList--->bannerContentListInsertAd insertPosition: " + insertPosition);
                bannerContentList.add(insertPosition, adSignContent);
            }
        }
    }

    /**
     * Returns the index of the first item that casts to the common entity and has item type 8, or
     * -1. Items whose cast yields null are skipped.
     */
    private int findBannerModulePosition(List<DrareVanContentEntity> channelList) {
        for (int i = 0; i < channelList.size(); i++) {
            UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                    channelList.get(i), UnifiedLongVideoCommonEntity.class);
            if (item != null && 8 == item.getItemType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when both ad lists are empty. The module is read back through adapter.getItem
     * at the index found in channelList, so channelList has to be the adapter's own list;
     * refreshListAdFromEntity passes adapter.getItems().
     */
    private void refreshListAd(FilmChannelAdapter adapter,
                               List<DrareVanContentEntity> channelList,
                               ArrayList<FilmInsertAdEntity.BannerAd> bannerAdList,
                               ArrayList<TransAdInfo> bannerSdkAdsList) {
        if (ListUtils.isEmpty(bannerAdList) && ListUtils.isEmpty(bannerSdkAdsList)) {
            return;
        }
        int bannerModulePosition = findBannerModulePosition(channelList);
        if (bannerModulePosition < 0) {
            YoliLog.info(logTag, "refreshListAd insertBannerAd not find banner module");
            return;
        }
        UnifiedLongVideoCommonEntity bannerModule = FeedEntityUtilKt.castTo(
                adapter.getItem(bannerModulePosition), UnifiedLongVideoCommonEntity.class);
        if (bannerModule == null) {
            return;
        }

        final List<SignContentEntity> bannerContentList = bannerModule.getPageElementEntity().contents;
        // The first content is captured before insertion so that its report context, refresh
        // count, strategy id and template code are copied onto every entry, new ad entries
        // included. This requires the module's contents to be non-empty.
        SignContentEntity detail = bannerContentList.get(0);
        insertAds(bannerAdList, bannerSdkAdsList, bannerContentList);
        // Positions are renumbered after insertion so each entry reports its final index.
        applyModuleReportContext(bannerContentList, detail);

        YoliLog.debug(logTag, "refreshListAd bannerModulePosition: " + bannerModulePosition);

        // The refresh flag is set on the adapter's item context before the change notice. The
        // module itself is passed as the payload, so the adapter gets a partial-bind change rather
        // than a full rebind.
        ItemExtensionsKt.setBannerRefresh(adapter.getItemContext(), true);
        adapter.notifyItemChanged(bannerModulePosition, bannerModule);
    }

    /**
     * Returns true when the range must be rejected. That is the case if start is after end, if the
     * inclusive span length differs from itemList's size, if the adapter is null or its list is
     * empty, or if endIndex is not a valid index. Example: start 3, end 5 and 3 items pass with 6
     * adapter items, but are rejected with 5 adapter items.
     */
    private boolean isOutOfRange(FilmChannelAdapter adapter, List<DrareVanContentEntity> itemList, int startIndex, int endIndex) {
        if (startIndex > endIndex || (endIndex - startIndex + 1) != itemList.size()) return true;
        if (adapter == null) return true;
        List<DrareVanContentEntity> adapterItems = adapter.getItems();
        return ListUtils.isEmpty(adapterItems) || adapterItems.size() < startIndex || adapterItems.size() <= endIndex;
    }

    /**
     * Null adapter, empty item list and null entity all end the call without touching any row.
     */
    private void refreshListAdFromEntity(FilmChannelAdapter adapter,
                                         FilmInsertAdEntity adEntity) {
        if (adapter == null) {
            return;
        }
        final List<DrareVanContentEntity> channelList = adapter.getItems();
        if (channelList.isEmpty()) {
            YoliLog.info(logTag, "refreshListAd channelList is empty");
            return;
        }
        if (adEntity == null) {
            YoliLog.info(logTag, "refreshListAd adEntity is empty");
            return;
        }
        refreshListAd(
                adapter,
                channelList,
                adEntity.getBannerAd(),
                adEntity.getBannerSdkAd()
        );
    }

    /**
     * Overwrites slots with set, so the adapter list keeps its size. The caller must have checked
     * the range first, because indexes are not checked here.
     */
    private void replaceItems(FilmChannelAdapter adapter,List<DrareVanContentEntity> reportBeans, int startIndex) {
        List<DrareVanContentEntity>adapterItems=adapter.getItems();
        for (int i = 0; i < reportBeans.size(); i++) {
            adapterItems.set(startIndex + i, reportBeans.get(i));
        }
    }

    /**
     * The source context is read once before the loop, because copy may itself be an element of
     * contentList and have its context replaced. Each entry gets a separate copy, so setting its
     * position does not affect the others. The entity's hitStrategyId lands in
     * moduleHitStrategyId.
     */
    private void applyModuleReportContext(List<SignContentEntity> contentList, SignContentEntity copy) {
        FilmChannelReportContext reportContext = copy.getReportContext();
        for (int i = 0; i < contentList.size(); i++) {
            SignContentEntity item = contentList.get(i);
            FilmChannelReportContext currentContext = FilmChannelReportContext.copy(reportContext);
            currentContext.setPosition(i);
            item.setReportContext(currentContext);
            item.refreshCount = copy.refreshCount;
            item.moduleHitStrategyId = copy.hitStrategyId;
            item.contentTemplateCode = copy.contentTemplateCode;
        }
    }

    /**
     * Appends each link value followed by a comma, leaving a trailing comma. Item type 16
     * contributes its single content, while item type 30 and style type 8 contribute every
     * content. Note that the last case tests style type, not item type.
     */
    public void collectLinkValues(FilmChannelAdapter adapter, StringBuilder linkValue) {
        if (adapter == null) {
            return;
        }
        List<DrareVanContentEntity> channelList = adapter.getItems();
        if (ListUtils.isEmpty(channelList)) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                    channelList.get(i), UnifiedLongVideoCommonEntity.class);
            if (item == null) {
                continue;
            }
            if (item.getItemType() == 16) {
                if (item.getContent() != null) {
                    linkValue.append(item.getContent().linkValue).append(String.valueOf(","));
                }
                continue;
            }
            if (item.getItemType() == 30) {
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    linkValue.append(signContentEntity.linkValue).append(String.valueOf(","));
                }
                continue;
            }
            if (item.getStyleType() == 8) {
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    linkValue.append(signContentEntity.linkValue).append(String.valueOf(","));
                }
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(logTag, "updateDataByCatchBtn: BANNER");
                }
            }
        }
    }

    /**
     * Only the first item of type 2 is considered. The loop breaks after it whether or not it
     * changed, and the row is redrawn only when isSignContentChanged reports a difference.
     */
    public void updateHistoryContent(FilmChannelAdapter adapter, SignContentEntity observeContent) {
        if (adapter == null) {
            return;
        }
        List<DrareVanContentEntity> channelList = adapter.getItems();
        if (channelList.isEmpty()) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                    channelList.get(i), UnifiedLongVideoCommonEntity.class);
            if (item == null || 2 != item.getItemType()) {
                continue;
            }
            SignContentEntity historyContent = item.getContent();
            if (SignContentUtil.isSignContentChanged(historyContent, observeContent)) {
                YoliLog.info(logTag, "getHistoryContent-- observe refresh historyPosition： " + i);
                item.setContent(observeContent);
                adapter.notifyItemChanged(i);
            }
            break;
        }
    }

    /**
     * When the reported last visible position is above 0, ads are applied at once. Otherwise they
     * are applied after the next layout. The adapter and entity are captured as passed, so a later
     * call does not replace them.
     */
    public void refreshListAdByView(RecyclerView recyclerView,
                                    FilmChannelAdapter adapter,
                                    FilmInsertAdEntity adEntity) {
        if (recyclerView == null) {
            YoliLog.info(logTag, "refreshListAdByView recyclerView is null");
            return;
        }
        if (RecyclerViewUtils.getLastVisiblePosition(recyclerView) > 0) {
            refreshListAdFromEntity(adapter, adEntity);
        } else {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private void refreshListAdPost(FilmChannelAdapter adapter,
                                               FilmInsertAdEntity adEntity) {
                    YoliLog.info(logTag, "refreshListAdByView recyclerView.post refreshListAd");
                    refreshListAdFromEntity(adapter, adEntity);
                }

                @Override
                public void onGlobalLayout() {
                    YoliLog.info(logTag, "refreshListAdByView onGlobalLayout");
                    // The listener removes itself on its first callback. Without this, every later
                    // layout would run insertAds again and add the same ads to the banner once
                    // more.
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Posting defers the insertion until the current layout pass has finished.
                    recyclerView.post(() -> refreshListAdPost(adapter, adEntity));
                }
            });
        }
    }

    /**
     * Unlike the history update, this does not stop at the first match. Every special module gets
     * the same bean and its own change notice with the item as payload.
     */
    public void refreshVipModule(FilmChannelAdapter adapter, LongVipStatusBean vipStatusBean) {
        if (adapter == null) {
            return;
        }
        List<DrareVanContentEntity> channelList = adapter.getItems();
        if (channelList.isEmpty()) {
            return;
        }
        for (int i = 0; i < channelList.size(); i++) {
            UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                    channelList.get(i), UnifiedLongVideoCommonEntity.class);
            if (item == null || !UnifiedCommonHelper.INSTANCE.isSpecialModuleType(item.getItemType())) {
                continue;
            }
            YoliLog.info(logTag, "refreshVipModule position : " + i);
            item.getPageElementEntity().vipChannelInfo = vipStatusBean;
            adapter.notifyItemChanged(i, item);
        }
    }

    /**
     * Rows are matched by style type and then cast to the entity type that style uses. For each
     * content whose linkValue equals sid, the allow flag is set to true and the state to
     * isCatched. No change notice is sent here.
     */
    public void updateCatchState(FilmChannelAdapter adapter, Boolean isCatched, String sid) {
        if (adapter == null) {
            return;
        }
        List<DrareVanContentEntity> channelList = adapter.getItems();
        if (ListUtils.isEmpty(channelList)) {
            return;
        }
        for (DrareVanContentEntity channelEntity : channelList) {
            if (channelEntity.getStyleType() == 16) {
                UnifiedWindowPlayEntity item = FeedEntityUtilKt.castTo(
                        channelEntity, UnifiedWindowPlayEntity.class);
                if (item == null || item.getContent() == null) {
                    continue;
                }
                if (TextUtils.equals(item.getContent().linkValue, sid)) {
                    item.isCanTelveNex = true;
                    item.setTelveNex(isCatched);
                }
            } else if (channelEntity.getStyleType() == 30) {
                UnifiedSubscribeEntity item = FeedEntityUtilKt.castTo(
                        channelEntity, UnifiedSubscribeEntity.class);
                if (item == null) {
                    continue;
                }
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    if (TextUtils.equals(signContentEntity.linkValue, sid)) {
                        signContentEntity.setIsAllowTelveNex(true);
                        signContentEntity.setIsTelveNex(isCatched);
                    }
                }
            } else if (channelEntity.getStyleType() == 8) {
                UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                        channelEntity, UnifiedLongVideoCommonEntity.class);
                if (item == null) {
                    continue;
                }
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    if (TextUtils.equals(signContentEntity.linkValue, sid)) {
                        signContentEntity.setIsAllowTelveNex(true);
                        signContentEntity.setIsTelveNex(isCatched);
                        if (BuildFlags.DEBUG) {
                            String bannerTitle = signContentEntity.title;
                            YoliLog.debug(logTag,
                                    "updateDataByCatchBtn: BANNER, title=%s, sid=%s",
                                    bannerTitle,
                                    sid
                            );
                        }
                    }
                }
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(logTag, "updateDataByCatchBtn: BANNER");
                }
            }
        }
    }

    /**
     * The lookup key is linkValue, with "_subscribe" added unless featureType is 1. A value counts
     * as on only when it equals the String "1". Example: linkValue "abc" with featureType 2 gives
     * key "abc_subscribe"; a value of "1" sets true and "0" sets false. Items whose key is absent
     * keep their flag, and no change notice is sent.
     */
    public void updateCatchStateFromMap(FilmChannelAdapter adapter, Map<String, Object> state) {
        if (state == null || state.isEmpty()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<DrareVanContentEntity> channelList = adapter.getItems();
        if (ListUtils.isEmpty(channelList)) {
            return;
        }
        for (DrareVanContentEntity channelEntity : channelList) {
            UnifiedLongVideoCommonEntity item = FeedEntityUtilKt.castTo(
                    channelEntity, UnifiedLongVideoCommonEntity.class);
            if (item == null) {
                continue;
            }
            if (item.getItemType() == 16) {
                SignContentEntity signContentEntity = item.getContent();
                if (signContentEntity == null) {
                    continue;
                }
                String key = signContentEntity.linkValue;
                if (signContentEntity.featureType != 1) {
                    key = key + "_subscribe";
                }
                if (state.containsKey(key)) {
                    // Here a key that is present with a null value sets the flag to false. The
                    // list branches below leave the flag untouched for null.
                    item.setTelveNex(String.valueOf(1).equals(state.get(key)));
                }
            } else if (item.getItemType() == 30) {
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    String key = signContentEntity.linkValue;
                    if (signContentEntity.featureType != 1) {
                        key = key + "_subscribe";
                    }
                    if (state.containsKey(key)) {
                        Object cacheState = state.get(key);
                        if (cacheState != null) {
                            signContentEntity.setIsTelveNex(String.valueOf(1).equals(cacheState));
                        }
                    }
                }
            } else if (channelEntity.getStyleType() == 8) {
                for (SignContentEntity signContentEntity : item.getPageElementEntity().contents) {
                    String key = signContentEntity.linkValue;
                    if (signContentEntity.featureType != 1) {
                        key = key + "_subscribe";
                    }
                    if (state.containsKey(key)) {
                        Object cacheState = state.get(key);
                        if (null != cacheState) {
                            signContentEntity.setIsTelveNex(String.valueOf(1).equals(cacheState));
                            if (BuildFlags.DEBUG) {
                                YoliLog.debug(logTag, "updateDataByCatchBtn: BANNER, title=%s, sidKey=%s", signContentEntity.title, key);
                            }
                        }
                    }
                }
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(logTag, "updateDataByStateMap: BANNER");
                }
            }
        }
    }

    /**
     * startIndex is the index just before the first replaced row, so rows startIndex+1 through
     * startIndex+n are replaced. Example: startIndex 2 with 3 items gives endIndex 5, which
     * replaces rows 3, 4 and 5 and needs at least 6 adapter items. The string payload marks the
     * change for the adapter.
     */
    public void refreshItemRange(FilmChannelAdapter adapter,List<DrareVanContentEntity> itemList, int startIndex) {
        if (ListUtils.isEmpty(itemList)) {
            return;
        }
        int itemCount = itemList.size();
        int endIndex = startIndex + itemCount;
        if (isOutOfRange(adapter, itemList, startIndex + 1, endIndex)) {
            return;
        }
        replaceItems(adapter, itemList, startIndex + 1);
        adapter.notifyItemRangeChanged(startIndex + 1, itemCount, "refresh_item_need_expose");
    }
}
