/*
 * Detail page RecyclerView adapter built on FilmListAdapter that installs DetailItemViewFactory,
 * removes ad entries when a delete request arrives, and forwards detach and configuration events
 * to the view holders that implement the matching interfaces. deleteItem walks the data list in
 * order and stops at the first entry whose ad uid matches. Carousel (223) and top banner (229)
 * entries drop only the matching sub-ad unless it is their last one. Types 216, 217 and 46 take
 * their uid from their ad bean and are removed whole on a match.
 */
package com.heytap.longvideo.detail.ui.adapter;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterCallbacks;
import adapter.ConfigurationListener;
import adapteritem.ItemContext;
import app.feed.entity.FeedEntityUtilKt;
import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedRollCardAdEntity;
import com.heytap.video.unified.biz.entity.UnifiedTopAdOrAdListEntity;
import com.heytap.video.unified.biz.entity.UnifiedTopBannerAdEntity;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilmDetailAdapter extends FilmListAdapter {
    private static final String TAG = "FilmDetailAdapter";

    private boolean enabled;

    public FilmDetailAdapter(@NonNull ItemContext itemContext) {
        super(itemContext);
        // Assigned after the base constructor has run; the factory is given this adapter.
        adapterItemFactory = new DetailItemViewFactory(this);
    }


    /**
     * 删除Item
     */
    public void deleteItem(DeleteInfo deleteInfo) {
        if (getDataArrayList().isEmpty()) {
            return;
        }
        YoliLog.info(TAG, "DeleteItem, deleteInfo: adId: %s, fromId: %s, posId: %s", deleteInfo.getAdId(), deleteInfo.getFromId(), deleteInfo.getPosId());
        // Every branch returns right after a removal, so indexes shifted by deleteItem(i) are
        // never reused in this loop.
        for (int i = 0; i < getDataArrayList().size(); i++) {
            DrareVanContentEntity contentEntity = (DrareVanContentEntity) getDataArrayList().get(i);
            YoliLog.debug(TAG, "deleteItem  item fromId is: %s", contentEntity.getFromId());

            int styleType = contentEntity.getStyleType();
            if (styleType == 223) {
                if (deleteRollCardAd(i, deleteInfo, contentEntity)) {
                    return;
                }
            } else if (styleType == 229) {
                if (deleteTopAdBannerItem(i, deleteInfo, contentEntity)) {
                    return;
                }
            } else {
                String adUid = "";
                if (styleType == 216) {
                    UnifiedAdCardEntity adCardEntity = FeedEntityUtilKt.castTo(contentEntity, UnifiedAdCardEntity.class);
                    // A failed cast ends the whole search, not just this entry; the same holds for
                    // types 217 and 46.
                    if (adCardEntity == null) {
                        return;
                    }
                    if (adCardEntity.getCardMixAd() != null) {
                        adUid = adCardEntity.getCardMixAd().adUid;
                    }
                } else if (styleType == 217) {
                    UnifiedTopAdOrAdListEntity adListEntity = FeedEntityUtilKt.castTo(contentEntity, UnifiedTopAdOrAdListEntity.class);
                    if (adListEntity == null) {
                        return;
                    }
                    adUid = adListEntity.getMixAdListBean().adUid;
                } else if (styleType == 46) {
                    UnifiedLongVideoCommonEntity videoCommonEntity = FeedEntityUtilKt.castTo(contentEntity, UnifiedLongVideoCommonEntity.class);
                    if (videoCommonEntity == null || videoCommonEntity.getContent() == null) {
                        return;
                    }
                    adUid = videoCommonEntity.getContent().getAd().adUid;
                }
                // For type 46, the rows that moved up are rebound. Example: with 10 items and a
                // removal at 3, getItemCount() is 9, so positions 3 to 8 are notified.
                if (deleteItemIfAdUidMatches(i, deleteInfo, adUid)) {
                    if (styleType == 46) {
                        notifyItemRangeChanged(i, getItemCount() - i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns true once a matching sub-ad is handled. If it is the only one, the whole row goes;
     * otherwise it is removed from the entity's own list and the row rebinds. A failed cast, an
     * empty list or no match returns false, so the caller keeps scanning.
     */
    private boolean deleteRollCardAd(int i, DeleteInfo deleteInfo, DrareVanContentEntity contentEntity) {
        UnifiedRollCardAdEntity rollCardAdEntity = FeedEntityUtilKt.castTo(contentEntity, UnifiedRollCardAdEntity.class);
        if (rollCardAdEntity == null) {
            return false;
        }
        List<AdLongListBean> rollCardMixAds = rollCardAdEntity.getRollCardMixAds();
        if (ListUtils.isEmpty(rollCardMixAds)) {
            return false;
        }
        Iterator<AdLongListBean> iterator = rollCardMixAds.iterator();
        while (iterator.hasNext()) {
            AdLongListBean adListBean = iterator.next();
            YoliLog.info(TAG, "deleteItem 比对的adListBean adId:" + adListBean.adUid);
            if (!TextUtils.equals(deleteInfo.getAdUid(), adListBean.adUid)) {
                continue;
            }
            if (ListUtils.size(rollCardMixAds) == 1) {
                YoliLog.info(TAG, "deleteItem 删除 " + i);
                deleteItem(i);
            } else {
                YoliLog.info(TAG, "deleteItem 删除 子元素 " + i);
                iterator.remove();
                notifyItemChanged(i);
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as deleteRollCardAd, applied to the top banner entity's mix ad list.
     */
    private boolean deleteTopAdBannerItem(int i, DeleteInfo deleteInfo, DrareVanContentEntity contentEntity) {
        UnifiedTopBannerAdEntity topBannerEntity = FeedEntityUtilKt.castTo(contentEntity, UnifiedTopBannerAdEntity.class);
        if (topBannerEntity == null) {
            return false;
        }
        ArrayList<AdLongListBean> mixAdListBeans = topBannerEntity.getMixAdListBeans();
        if (ListUtils.isEmpty(mixAdListBeans)) {
            return false;
        }
        Iterator<AdLongListBean> iterator = mixAdListBeans.iterator();
        while (iterator.hasNext()) {
            AdLongListBean adListBean = iterator.next();
            YoliLog.info(TAG, "deleteTopAdBannerItemFromList: deleteItem adUid = " + adListBean.adUid);
            if (!TextUtils.equals(deleteInfo.getAdUid(), adListBean.adUid)) {
                continue;
            }
            if (ListUtils.size(mixAdListBeans) == 1) {
                YoliLog.info(TAG, "deleteTopAdBannerItemFromList: deleteItem one ad i = " + i + ", adId = " + adListBean.id);
                deleteItem(i);
            } else {
                YoliLog.info(TAG, "deleteTopAdBannerItemFromList: deleteItem more id i = " + i + ", adId = " + adListBean.id);
                iterator.remove();
                notifyItemChanged(i);
            }
            return true;
        }
        return false;
    }

    /**
     * Compares with TextUtils.equals, so two null uids also count as a match.
     */
    private boolean deleteItemIfAdUidMatches(int i, DeleteInfo deleteInfo, String adUid) {
        if (TextUtils.equals(deleteInfo.getAdUid(), adUid)) {
            deleteItem(i);
            return true;
        }
        return false;
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Positions without a laid-out holder return null from findViewHolderForAdapterPosition
        // and fail the instanceof check, so only live holders are told.
        for (int i = 0; i < getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof AdapterCallbacks) {
                ((AdapterCallbacks) viewHolder).onDetachedFromRecyclerView();
            }
        }
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        // Needs the item context's RecyclerView and a non-empty data list; otherwise no holder is
        // told of the new configuration.
        if (getItemContext().recyclerView == null || ListUtils.isEmpty(getDataList())) {
            return;
        }
        for (int i = 0; i < getDataList().size(); i++) {
            RecyclerView.ViewHolder viewHolder = getItemContext().recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof ConfigurationListener) {
                ((ConfigurationListener) viewHolder).onConfigurationChanged(newConfig);
            }
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Delegates straight to setDataList.
     */
    public void replaceDataList(List<DrareVanContentEntity> newList) {
        setDataList(newList);
    }
}
