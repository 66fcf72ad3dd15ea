/*
 * Describes one module of a video list page: its template and data type, title, jump targets,
 * contents, extension data, ranking list, member status and preloaded ads. Most behavior keys off
 * the dataType string. The check methods test it against fixed values to decide refresh, chasing,
 * VIP, waterfall and ad handling, and the statistics methods turn it into report codes that fall
 * back to "-1" for unknown or null types. The class is Parcelable through BaseEntity, but its own
 * writeToParcel writes nothing.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.common.ad.bean.AdLongListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @ClassName : PageElementEntity
 * @Description : 视频列表模块数据
 */

public class PageElementEntity extends BaseEntity {
    public static final String FILM_DETAIL_ENTITY_IDENTITY = "film_detail";
    private int columns = 1;
    public String             layoutImageLinkValue;
    public String             operationPositionLinkValue;//位置跳转id
    public String             operationPositionName;//位置名称
    public String             entityIdentity;//实体标识
    /**
     * Kept private and reached only through setTransparent and getTransparent at the end of the
     * class.
     */
    private String transparent;
    public int            nextPageIndex;//下一页
    //自定义类型：0-跳转专辑，1-跳转列表页
    public int                layoutImageLinkType;
    public String             deepLink;
    public int                favoriteStatus;
    //浮层卡片
    public String relatedDrawerType;
    public String relatedDrawerCode;
    public int    isShowOperationPosition;//是否展示位置
    public String             dataType;        // 专辑分页类型
    public int                operationPositionType;
    public String             pageCode;        // 页面code
    public String             contentTemplateCode;
    public String             title;           // 标题
    public String             code;            // 模版 code
    public String             memberType;      // 会员类型  FREE_MEMBER免费会员
    public String             programTypes;    // 内容类型
    public String             memberChannelId;
    public int                aiSource;
    public String            operationPositionDpLink; // 跳转 dp
    public int               operationPositionLinkType; // 打开类型

    public String             pageId;
    public List<SignContentEntity>       contents;
    public UnifiedExtendBean   extendBean;
    /** info */
    public String             layoutTitle;
    public String             layoutSubTitle;
    public String             layoutImgUrl;
    /**排行榜*/
    public List<SlideRankEntity>    slideRankList;
    /* 会员状态*/
    public LongVipStatusBean        vipChannelInfo;

    //预加载的广告
    public ArrayList<AdLongListBean>    recommendMixAds;

    public String             hitStrategyId;
    public int               position;
    public int               modulePosition;
    //标题是否显示： 0-不显示，1-显示
    public int               showTitle;
    //详情接口视图类型：0-icon接口，1-单图接口
    public int               viewType;
    public int               imageSwitch;
    public int               immerseSwitch;
    /**
     * Starts at 1, as refreshCount starts at -1, so an entity that never receives these values
     * keeps those defaults rather than 0.
     */
    public int               showRightTags = 1;
    public int refreshCount = -1;

    /**
     * Leaves all Parcel reading to the BaseEntity constructor; none of this class's own fields are
     * read from in, so they keep their field defaults.
     */
    public PageElementEntity(Parcel in) {
        super(in);
    }

    public PageElementEntity() {
    }

    /**
     * 判断是否需要定时请求
     */
    public boolean checkIsNeedRequest() {
        // True only for "2*N", "3*N" and "short_video_card"; calling equals on the constant makes
        // a null dataType return false instead of throwing. "short_video_card" also passes
        // checkIsShortCard.
        return "2*N".equals(dataType) || "3*N".equals(dataType)
                || "short_video_card".equals(dataType);
    }

    /** 判断是否为追剧列表 */
    public boolean checkIsChasingList() {
        return "chasing".equals(dataType);
    }

    /** 判断是否为短视频卡片 */
    public boolean checkIsShortCard() {
        return "short_video_card".equals(dataType);
    }

    public boolean checkIsSpecialCardList() {
        return "page_subject".equals(dataType);
    }

    public boolean checkIsVipList() {
        return "vip_list".equals(dataType);
    }

    public boolean checkIsVipNotice() {
        return "vip_notice".equals(dataType);
    }

    public boolean checkIsVipStatus() {
        return "vip_status".equals(dataType);
    }

    /**
     * True when dataType is any one of "vip_status", "vip_list" or "vip_notice".
     */
    public boolean checkIsVipModule() {
        return checkIsVipStatus() || checkIsVipList()
                || checkIsVipNotice();
    }

    /**
     * Matches the three waterfall types; the same three also count as ad-carrying in
     * isIncludeAdModule.
     */
    public boolean isFallsFlowStart() {
        return "one_column_waterfall_flow".equals(dataType)||"preview_window_waterfall_shortvideo".equals(dataType)||
                "two_column_waterfall_flow".equals(dataType);
    }

    /**
     * Tests its parameter, which hides the dataType field, so the result depends only on what the
     * caller passes; Objects.equals makes a null argument return false. "recommendAd" is not in
     * this set, while isAdModule tests only that value.
     */
    public boolean isIncludeAdModule(String dataType){
        return Objects.equals(dataType, "loopBanner")
                || Objects.equals(dataType, "2*N")
                || Objects.equals(dataType, "two_column_waterfall_flow")
                || Objects.equals(dataType, "one_column_waterfall_flow")||
                Objects.equals(dataType, "preview_window_waterfall_shortvideo");
    }
    /**
     * Returns 0 because no file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The body is empty, so neither this class's fields nor BaseEntity's are written to dest by
     * this override, while createFromParcel still hands the Parcel to the BaseEntity constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates arrays of the requested size
     * during Parcelable unmarshalling.
     */
    public static final Parcelable.Creator<PageElementEntity> CREATOR = new Parcelable
            .Creator<PageElementEntity>() {
        @Override
        public PageElementEntity createFromParcel(Parcel in) {
            return new PageElementEntity(in);
        }

        @Override
        public PageElementEntity[] newArray(int size) {
            return new PageElementEntity[size];
        }
    };

    /**
     * 添加简介模块事件上报的moduleType
     */
    public String getModuleType4Statistics() {
        // Switching on a null String throws NullPointerException, so null is mapped to "", which
        // no case matches and which falls through to "-1". Several types share a code: "3*N" and
        // "short_video_card" both give "high-list", and "rollCardAd" and "cardAd" both give
        // "ad_card_list".
        switch (dataType == null ? "" : dataType) {
            case "loopBanner":
                return "rotation-pic";
            case "playOperation":
                return "activity_banner";
            case "trailer":
                return "related-shortvideo";
            case "episode":
                return "positive-shortvideo";
            case "2*N":
                return "wide-list";
            case "3*N":
            case "short_video_card":
                return "high-list";
            case "one_column_waterfall_flow":
                return "preview_window_waterfall";
            case "two_column_waterfall_flow":
                return "masonry_layout_waterfall";
            case "preview_window_waterfall_shortvideo":
                return "preview_window_waterfall_shortvideo";
            case "recommendAd":
                return "ad_detail_list";
            case "rollCardAd":
            case "cardAd":
                return "ad_card_list";
            case "media":
                return "detail_top";
            case "window":
                return "preview_window";
            case "lantern":
                return "icon-list";
            case "page_albumDetail":
                return "single-banner";
            case "chasing":
                return "you_watching";
            case "subscribe":
                return "appointment_area";
            case "slide_drawer_card":
            case "slide_drawer_user_define":
                return "horizontal_series_list";
            case "slide_tab_list":
                return "horizontal_tag_list";
            case "vip_status":
                return "vip_status";
            case "vip_list":
                return "vip_list";
            case "vip_notice":
                return "vip_notice";
            case "page_subject":
                return "topic_banner";
            case "littleListAd":
            case "listAd":
                return "ad_list";
            case "lvAdTaskV2":
                return "ad_vip_list";
            case "live":
                return "live";
            case "slide_rank_list":
                return "rank_list";
            default:
        }
        return "-1";
    }

    /**
     * 添加简介模块事件上报的adLocation
     */
    public String getAdLocation4Statistics() {
        // Uses the same null guard as above. Only eight types have an ad location: "listAd" gives
        // "horizontalFeed" while "littleListAd" gives "longvideo_horizontalFeed", and "3*N" or any
        // unlisted type gives "-1".
        switch (dataType == null ? "" : dataType) {
            case "loopBanner":
                return "longvideo_banner";
            case "littleListAd":
                return "longvideo_horizontalFeed";
            case "listAd":
                return "horizontalFeed";
            case "recommendAd":
                return "detailPage";
            case "2*N":
                return "long2N";
            case "one_column_waterfall_flow":
                return "singleFlow";
            case "two_column_waterfall_flow":
                return "doubleFlow";
            case "preview_window_waterfall_shortvideo":
                return "shortvideo_singleFlow";
            default:
        }
        return "-1";
    }

    /**
     * Checks the field, unlike isIncludeAdModule, which checks its argument; only "recommendAd"
     * returns true.
     */
    public boolean isAdModule(){
        return Objects.equals(dataType, "recommendAd");
    }

    /**
     * 添加简介模块事件上报的adType
     */
    public String getAdType() {
        // "littleListAd", "2*N" and both column waterfall types give "bigPicture", and
        // "loopBanner" gives "banner"; the short video waterfall, null and every other type give
        // "-1".
        switch (dataType == null ? "" : dataType) {
            case "littleListAd":
            case "2*N":
            case "one_column_waterfall_flow":
            case "two_column_waterfall_flow":
                return "bigPicture";
            case "loopBanner":
                return "banner";
            default:
        }
        return "-1";
    }
    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }
    public String getTransparent() {
        return transparent;
    }

}
