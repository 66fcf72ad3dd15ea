/*
 * Carries the ad lists inserted into a detail page's content feed: one list of domestic BannerAd
 * groups and one list of TransAdInfo entries. Each BannerAd pairs a list of AdLongListBean ads
 * with an int position. The accessors return and store the list references exactly as given,
 * without copying or checking them.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import com.heytap.common.ad.bean.AdLongListBean;

import java.util.ArrayList;

/**
 * @ClassName : FilmInsertAdEntity
 * @Description : 详情页内容流插入国内广告实体
 */

public class FilmInsertAdEntity {

    //国内广告
    private ArrayList<BannerAd> bannerAd;
    //国际广告
    private ArrayList<TransAdInfo> transAdInfo;

    public ArrayList<BannerAd> getBannerAd() {
        return bannerAd;
    }

    /**
     * Despite its name this reads the transAdInfo list, not bannerAd; setBannerSdkAd below writes
     * that same field.
     */
    public ArrayList<TransAdInfo> getBannerSdkAd() {
        return transAdInfo;
    }

    public void setBannerAd(ArrayList<BannerAd> bannerAd) {
        this.bannerAd = bannerAd;
    }

    public void setBannerSdkAd(ArrayList<TransAdInfo> transAdInfo) {
        this.transAdInfo = transAdInfo;
    }

    /**
     * @ClassName : BannerAd
     * @Description : 国内广告
     */
    public static class BannerAd {
        // 广告数据
        private ArrayList<AdLongListBean> ads;
        // 位置
        private int position;

        public ArrayList<AdLongListBean> getAds() {
            return ads;
        }

        public int getPosition() {
            return position;
        }

        public void setAds(ArrayList<AdLongListBean> ads) {
            this.ads = ads;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
