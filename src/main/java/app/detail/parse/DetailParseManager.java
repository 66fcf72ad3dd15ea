/*
 * Assembles the ordered list of content entities shown on a film detail page, from parsed detail
 * data, optional cached episode lists and previously built items. buildDetailEntities and
 * buildCardEntities add sections in a fixed order: player card ads, summary, episodes, top banner
 * ads, trailers, then horizontal ads. Each section comes from UnifiedJsonCardHelper, called with a
 * QueryParam that carries the extend bean. buildCardEntities reuses cloned items from an existing
 * list by style type and merges freshly delivered trailer ads into them by position.
 * parseAndExcludeTrailerAds resolves the ad entries of one trailer list through the SDK helper,
 * drops those that fail, and reports the resolved ones for exclusion.
 */
package app.detail.parse;

import android.util.Pair;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.ad.cavideo.longdetail.FilmDetailFlowerAdSdkHelper;
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean;
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailEpisodeEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SubscribeDetailVo;
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.heytap.yoli.utils.UnifiedJsonCardHelper;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log4.YoliLog;
import app.video.drawer.TitleEntityBuilder;

public class DetailParseManager {
    private static final String TAG = "DetailParseManager";

    /**
     * Appends the helper's banner entities at the current end of the list, so where banners land
     * depends only on when the caller invokes this; both builders call it right after the episode
     * items.
     */
    private void addTopBannerAds(List<DrareVanContentEntity> drareVanContentEntityList,
                                 PageDetailElementEntity pageDetailElementEntity,
                                 QueryParam queryParam) {
        YoliLog.debug(TAG, "start parse top ad");
        drareVanContentEntityList.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedTopBannerAdEntityList(pageDetailElementEntity, queryParam));
    }

    /**
     * Appends clones of the style-212 trailer items from dataList to resultList. When the freshly
     * parsed detail carries trailer ads with a position, those ads are merged into the clones
     * first. Example: a local trailer list [a, b, c] and an online ad with adPos 1 becomes [a, ad,
     * b, c]; adPos 3 appends at the end; adPos 4 is skipped.
     */
    private void addTrailerAds(List<DrareVanContentEntity> resultList,
                               PageDetailElementEntity detailBean,
                               List<DrareVanContentEntity> dataList,
                               QueryParam queryParam) {
        List<DrareVanContentEntity> localTrailers = filterByStyleType(dataList, 212);
        List<UnifiedTrailerEntity> detailTrailers = UnifiedJsonCardHelper.INSTANCE.getUnifiedTrailerEntityList(detailBean, queryParam);
        // With no positioned ad online, the clones are added unchanged, keeping whatever ad
        // entries they already held.
        if (!hasAdTrailers(detailTrailers)) {
            resultList.addAll(localTrailers);
            return;
        }

        // 移除本地预告片中已有的广告条目
        for (DrareVanContentEntity feedsEntity : localTrailers) {
            if (feedsEntity instanceof UnifiedTrailerEntity) {
                EpisodeBean localBean = ((UnifiedTrailerEntity) feedsEntity).getMediaDetail();
                if (localBean == null) {
                    continue;
                }
                ArrayList<EpisodeBean.EpisodesBean> episodeList = localBean.getTrailers();
                if (episodeList == null || episodeList.isEmpty()) {
                    continue;
                }

                episodeList.removeIf(EpisodeBean.EpisodesBean::isAdDataType);
            }
        }

        // Online trailer i is paired with local trailer i by index. Online entries beyond the
        // local count are ignored, and a local item that is not a trailer entity leaves its online
        // partner unused.
        for (int i = 0; i < detailTrailers.size(); i++) {
            UnifiedTrailerEntity onlineEntity = detailTrailers.get(i);
            if (i < localTrailers.size()) {
                DrareVanContentEntity local = localTrailers.get(i);
                if (!(local instanceof UnifiedTrailerEntity)) {
                    continue;
                }
                EpisodeBean localBean = ((UnifiedTrailerEntity) local).getMediaDetail();
                EpisodeBean onlineBean = onlineEntity.getMediaDetail();

                if (localBean == null || onlineBean == null) {
                    continue;
                }
                ArrayList<EpisodeBean.EpisodesBean> localEpisodeList = localBean.getTrailers();
                ArrayList<EpisodeBean.EpisodesBean> onlineEpisodeList = onlineBean.getTrailers();

                if (localEpisodeList == null
                        || localEpisodeList.isEmpty()
                        || onlineEpisodeList == null
                        || onlineEpisodeList.isEmpty()) {
                    continue;
                }

                // Ads are inserted in online list order, so each position counts against a list
                // that already holds earlier inserts. With local [a, b, c], ads at positions 1
                // then 2 give [a, ad1, b, c] and then [a, ad1, ad2, b, c]. Online entries without
                // adPos are not inserted.
                for (EpisodeBean.EpisodesBean adOnline : onlineEpisodeList) {
                    if (adOnline.getAdPos() == null) {
                        continue;
                    }
                    int pos = adOnline.getAdPos();
                    // A position equal to the list size is accepted as an append; negative or
                    // larger positions are dropped.
                    if (pos < 0 || pos > localEpisodeList.size()) {
                        continue;
                    }

                    if (pos == localEpisodeList.size()) {
                        localEpisodeList.add(adOnline);
                    } else {
                        localEpisodeList.add(pos, adOnline);
                    }
                }
            }
        }

        resultList.addAll(localTrailers);
    }

    /**
     * Returns clones of the items whose style type matches, in their original order; a null or
     * empty dataList yields an empty list. Items are read without a null check, so dataList must
     * not contain nulls.
     */
    private List<DrareVanContentEntity> filterByStyleType(List<DrareVanContentEntity> dataList,
                                                              final int styleType) {
        List<DrareVanContentEntity> localTrailers = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (DrareVanContentEntity item : dataList) {
                if (item.getStyleType() == styleType) {
                    localTrailers.add(item.clone());
                }
            }
        }
        return localTrailers;
    }

    /**
     * Each call creates a new QueryParam holding the extend bean under the key
     * "unifiedExtendBean". buildModuleEntities therefore passes separate instances to the title
     * builder and to the content helper.
     */
    private QueryParam buildQueryParam(UnifiedExtendBean extendBean) {
        QueryParam queryParam = new QueryParam();
        queryParam.addParam("unifiedExtendBean", extendBean);
        return queryParam;
    }

    /**
     * Returns true as soon as any trailer episode of any online entity has a non-null ad position.
     * Entities without media detail or with empty trailer lists are skipped, and an empty input
     * gives false.
     */
    private boolean hasAdTrailers(List<UnifiedTrailerEntity> detailTrailers) {
        for (int i = 0; i < detailTrailers.size(); i++) {
            UnifiedTrailerEntity onlineEntity = detailTrailers.get(i);
            EpisodeBean bean = onlineEntity.getMediaDetail();
            if (bean == null) {
                continue;
            }
            ArrayList<EpisodeBean.EpisodesBean> episodeList = bean.getTrailers();
            if (episodeList == null || episodeList.isEmpty()) {
                continue;
            }
            for (EpisodeBean.EpisodesBean episodesBean : episodeList) {
                if (episodesBean.getAdPos() == null) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Picks one trailer list. With localData present it is the first cached EpisodeBean that has
     * trailers, and detailBean is not consulted even if none has them; otherwise it is the first
     * trailer module of the detail. Ad entries carrying trans info are parsed. On success the ad
     * is attached to the entry and collected; on failure the entry is removed from that list in
     * place. Ad entries without trans info stay as they are.
     */
    public void parseAndExcludeTrailerAds(PageDetailElementEntity detailBean,
                                          FilmDetailFlowerAdSdkHelper sdkHelper,
                                          Pair<SelectEpisodeItemBean, List<EpisodeBean>> localData) {

        List<EpisodeBean.EpisodesBean> until = null;
        if (localData != null) {
            for (EpisodeBean pair : localData.second) {
                if (!ListUtils.isNotEmpty(pair.getTrailers())) {
                    continue;
                }
                until = pair.getTrailers();
                break;
            }
        } else if (detailBean != null && detailBean.mediaDetail != null && !ListUtils.isEmpty(detailBean.mediaDetail.getTrailerModules())) {
            until = detailBean.mediaDetail.getTrailerModules().get(0).trailers;
        }

        if (until == null) {
            return;
        }

        List<UniqueAd> excludeAds = new ArrayList<>();
        // An explicit iterator is used so that failed entries can be removed during traversal
        // without a ConcurrentModificationException.
        Iterator<EpisodeBean.EpisodesBean> iterator = until.iterator();
        while (iterator.hasNext()) {
            EpisodeBean.EpisodesBean bean = iterator.next();
            if (!bean.isAdDataType()) {
                continue;
            }
            if (bean.getTransAdInfo() != null) {
                EpisodeBean.TransAdInfo adInfo = bean.getTransAdInfo();
                UniqueAd uniqueAd = sdkHelper.parseAd(adInfo.adPosId, adInfo.pos, adInfo.adModuleId, adInfo.adTransparentByteArray);
                if (uniqueAd != null) {
                    adInfo.uniqueAd = uniqueAd;
                    excludeAds.add(uniqueAd);
                } else {
                    iterator.remove();
                }
            }
        }

        // Called even when nothing was collected, in which case the helper receives an empty list.
        sdkHelper.excludeAds(excludeAds);
    }


    /**
     * Turns page elements into entities, stamping each non-null element with the extend bean, page
     * code and positions. modulePosition is the start index plus the index in the input list, so
     * null elements still consume a slot: start 3 with [e0, null, e2] gives 3 and 5. Titles are
     * added only when the element produced content, and they come before it.
     */
    public List<DrareVanContentEntity> buildModuleEntities(List<PageElementEntity> elementEntityList,
                                                               UnifiedExtendBean unifiedExtendBean,
                                                               boolean addTitleEntity) {
        List<DrareVanContentEntity> result = new ArrayList<>();
        if (ListUtils.isEmpty(elementEntityList)) {
            return result;
        }

        // unifiedExtendBean is dereferenced here without a check, so it must be non-null whenever
        // the list is non-empty.
        int startModuleIndex = unifiedExtendBean.getModulePosition();
        int position = unifiedExtendBean.getPosition();
        String pageCode = unifiedExtendBean.getCode();
        for (int i = 0; i < elementEntityList.size(); i++) {
            PageElementEntity elementEntity = elementEntityList.get(i);
            if (elementEntity == null) {
                continue;
            }

            elementEntity.extendBean = unifiedExtendBean;
            elementEntity.modulePosition = startModuleIndex + i;
            elementEntity.pageCode = pageCode;
            elementEntity.entityIdentity = "film_detail";
            elementEntity.position = position;
            List<DrareVanContentEntity> titles = null;
            if (addTitleEntity) {
                titles = TitleEntityBuilder.buildTitle(elementEntity, buildQueryParam(unifiedExtendBean));
            }

            List<DrareVanContentEntity> entityList = UnifiedJsonCardHelper.INSTANCE.getDrareVanContentEntityList(elementEntity, buildQueryParam(unifiedExtendBean));
            if (!entityList.isEmpty()) {
                if (titles != null) {
                    result.addAll(titles);
                }
                result.addAll(entityList);
            }
        }
        return result;
    }

    /**
     * Returns an empty list when detailBean is null. Otherwise sections are added in this order:
     * card ads, an operation or VIP card, summary, subscribe card, episodes, top banner ads,
     * trailers, horizontal ads.
     */
    public List<DrareVanContentEntity> buildDetailEntities(PageDetailElementEntity detailBean,
                                                               PageDetailCopyWriting detailCopyWriting,
                                                               Pair<SelectEpisodeItemBean, List<EpisodeBean>> localData,
                                                               UnifiedExtendBean extendBean,
                                                               SubscribeDetailVo subscribeDetailVo) {
        List<DrareVanContentEntity> result = new ArrayList<>();

        QueryParam queryParam = buildQueryParam(extendBean);
        if (detailBean != null) {
            if (ListUtils.isNotEmpty(detailBean.cardMixAds) ||
                    ListUtils.isNotEmpty(detailBean.cardSdkAds)) {
                YoliLog.debug(TAG, "start parse player card ad");
                result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedAdCardEntityList(detailBean, queryParam));
            }

            ActivityInfoBean activityInfoBean = detailBean.activityInfo;
            if (activityInfoBean != null) {
                // An operation activity takes the place of the VIP card. Any other activity type,
                // or no activity at all, falls back to the VIP card when detail copy is present.
                if ("playOperation".equals(activityInfoBean.getActivityType())) {
                    result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedOperationEntityList(detailBean, queryParam));
                } else if (detailCopyWriting != null && detailCopyWriting.getDetailCopy() != null) {
                    result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedVipCardEntityList(detailBean, detailCopyWriting.getDetailCopy(), queryParam));
                }
            } else if (detailCopyWriting != null && detailCopyWriting.getDetailCopy() != null) {
                result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedVipCardEntityList(detailBean, detailCopyWriting.getDetailCopy(), queryParam));
            }

            List<UnifiedDetailVideoInfoEntity> infoEntityList = UnifiedJsonCardHelper.INSTANCE.getUnifiedDetailVideoInfoEntityList(detailBean, queryParam);
            YoliLog.debug(TAG, "start parse summary");
            result.addAll(infoEntityList);

            if (subscribeDetailVo != null) {
                result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedSubscribeCardEntity(detailBean, queryParam, subscribeDetailVo));
            }

            // Cached path. A cached EpisodeBean with episodes becomes an episode entity (style
            // 211); otherwise, one with trailers becomes a trailer entity (style 212). A bean with
            // neither is dropped, and a bean with both counts only as episodes.
            if (localData != null && !localData.second.isEmpty()) {
                YoliLog.debug(TAG, "start parse local data:cacheDataSize = %d", localData.second.size());
                List<EpisodeBean> positiveList = new ArrayList<>();
                List<EpisodeBean> trailerList = new ArrayList<>();
                for (EpisodeBean episodeBean : localData.second) {
                    if (!ListUtils.isEmpty(episodeBean.getEpisodes())) {
                        positiveList.add(episodeBean);
                    } else if (!ListUtils.isEmpty(episodeBean.getTrailers())) {
                        trailerList.add(episodeBean);
                    }
                }

                if (!ListUtils.isEmpty(positiveList)) {
                    for (EpisodeBean episodeBean : positiveList) {
                        // A fresh element holding only the extend bean serves as the source
                        // element for the locally built entity.
                        PageDetailElementEntity localEntity = new PageDetailElementEntity();
                        localEntity.extendBean = extendBean;
                        UnifiedDetailEpisodeEntity entity = new UnifiedDetailEpisodeEntity(localEntity, "", 211);
                        entity.setMediaDetail(episodeBean);
                        entity.setReportContext(episodeBean.getReportContent());
                        result.add(entity);
                    }
                }

                // Banner ads sit between the episode and trailer sections, the same as in the
                // non-cached path below.
                addTopBannerAds(result, detailBean, queryParam);

                if (!ListUtils.isEmpty(trailerList)) {
                    for (EpisodeBean episodeBean : trailerList) {
                        PageDetailElementEntity localEntity = new PageDetailElementEntity();
                        localEntity.extendBean = extendBean;
                        UnifiedTrailerEntity entity = new UnifiedTrailerEntity(localEntity, "", 212);
                        entity.setMediaDetail(episodeBean);
                        entity.setReportContext(episodeBean.getReportContent());
                        result.add(entity);
                    }
                }
            } else {
                YoliLog.debug(TAG, "start parse positive");
                // This path reads detailBean.mediaDetail without a null check, so it must be
                // present when no cached data is given.
                if (!ListUtils.isEmpty(detailBean.mediaDetail.getEpisodes())) {
                    YoliLog.debug(TAG, "start parse episode");
                    result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedDetailEpisodeEntityList(detailBean, queryParam));
                }
                addTopBannerAds(result, detailBean, queryParam);
                if (ListUtils.isNotEmpty(detailBean.mediaDetail.getTrailerModules())) {
                    YoliLog.debug(TAG, "start parse around");
                    result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedTrailerEntityList(detailBean, queryParam));
                }
            }

            if (!ListUtils.isEmpty(detailBean.rollCardMixAds)) {
                YoliLog.debug(TAG, "start parse horizontal AD");
                result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedRollCardAdEntityList(detailBean, queryParam));
            }
        }

        return result;
    }

    /**
     * Rebuilds the list from dataList: fresh card ads, then clones of style types 221, 228, 210
     * and 211 in that order, fresh top banner ads, trailers with merged ads, and fresh horizontal
     * ads. Items of any other style type in dataList are not carried over, and a null detailBean
     * gives an empty list.
     */
    public List<DrareVanContentEntity> buildCardEntities(PageDetailElementEntity detailBean,
                                                             List<DrareVanContentEntity> dataList,
                                                             UnifiedExtendBean unifiedExtendBean) {
        List<DrareVanContentEntity> result = new ArrayList<>();
        if (detailBean == null) {
            return result;
        }

        QueryParam queryParam = buildQueryParam(unifiedExtendBean);
        if (ListUtils.isNotEmpty(detailBean.cardMixAds) ||
                ListUtils.isNotEmpty(detailBean.cardSdkAds)) {
            YoliLog.debug(TAG, "start parse player card ad");
            result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedAdCardEntityList(detailBean, queryParam));
        }

        result.addAll(filterByStyleType(dataList, 221));
        result.addAll(filterByStyleType(dataList, 228));
        result.addAll(filterByStyleType(dataList, 210));
        result.addAll(filterByStyleType(dataList, 211));
        addTopBannerAds(result, detailBean, queryParam);
        addTrailerAds(result, detailBean, dataList, queryParam);

        if (!ListUtils.isEmpty(detailBean.rollCardMixAds)) {
            YoliLog.debug(TAG, "start parse horizontal AD");
            result.addAll(UnifiedJsonCardHelper.INSTANCE.getUnifiedRollCardAdEntityList(detailBean, queryParam));
        }

        return result;
    }

    /**
     * Returns the first card ad entity the helper produces, or null when detailBean is null or no
     * card ad results.
     */
    public UnifiedAdCardEntity getAdCardEntity(PageDetailElementEntity detailBean, UnifiedExtendBean extendBean) {
        if (detailBean == null) {
            return null;
        }

        QueryParam queryParam = buildQueryParam(extendBean);
        List<UnifiedAdCardEntity> list = UnifiedJsonCardHelper.INSTANCE.getUnifiedAdCardEntityList(detailBean, queryParam);
        if (!list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
