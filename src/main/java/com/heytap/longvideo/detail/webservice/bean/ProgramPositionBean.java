/*
 * Holds one program position from the detail page response: a code, a title, a version and a list
 * of elements, each element carrying a grid layout and sign groups of content items. ElementsBean
 * works out its display type and grid shape from the layout items on each call, and stores the
 * computed column and row counts back into its own fields. getDataType is the shared decision
 * point: parseSimilarParam, checkIsBigPic and callers use it or the same column and banner checks.
 * The column and row getters read layout.items, so layout must be filled before they give anything
 * other than the stored defaults.
 */
package com.heytap.longvideo.detail.webservice.bean;

import android.text.TextUtils;

import com.heytap.yoli.component.utils.ListUtils;

import com.google.gson.annotations.Expose;
import com.heytap.common.ad.bean.AdListBean;
import com.heytap.common.json.annotations.SerializeField;
import com.heytap.longvideo.framework.entity.ElementLayoutEntity;
import com.heytap.longvideo.framework.entity.LayoutItemEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import operation.VideoSourceType;

public class ProgramPositionBean {
    private String code;
    private List<ElementsBean> elements;
    private String title;

    private int version;

    public String getCode() {
        return code;
    }

    public List<ElementsBean> getElements() {
        return elements;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Builds the query parameters for the similar-program recommendation element. It scans
     * elements in order and uses only the first one whose resolved data type matches, so later
     * duplicates are ignored. Example: showNum 6 and showRecommendMsg 1 give
     * {"showNum":"6","showRecommendMsg":"1","code":code}.
     */
    public Map<String, String> parseSimilarParam() {
        List<ElementsBean> elements = getElements();
        // An empty element list, or one that ListUtils treats as empty, yields null rather than an
        // empty map, so callers must null-check.
        if (ListUtils.isEmpty(elements)) {
            return null;
        }
        int elementsSize = elements.size();
        for (int i = 0; i < elementsSize; i++) {
            ElementsBean elementsBean = elements.get(i);
            // getDataType can only derive squared, loopBanner or big_pic, so this type matches
            // only when the server set dataType explicitly.
            if ("similar_program_recommand".equals(elementsBean.getDataType())) {
                HashMap<String, String> map = new HashMap<>();
                // Integers are turned into decimal strings by concatenation; code is stored as is
                // and may be null.
                map.put("showNum", "" + elementsBean.getShowNum());
                map.put("showRecommendMsg", "" + elementsBean.getShowRecommendMsg());
                map.put("code", elementsBean.getCode());
                return map;
            }
        }
        // No matching element also yields null, the same as the empty case.
        return null;
    }

    /**
     * One module inside a position, with its layout grid, display switches and the sign groups
     * that hold its content items.
     */
    public static class ElementsBean {
        public ElementLayoutEntity layout;
        private String dataType;
        private String layoutImgUrl;
        private SourcePageInfoEntity sourcePageInfoEntity;
        public int showRightTags = 1;//用来控制可否显示右上角控件
        private int showTitle;
        private int showFlag;
        /**
         * Starts at -1 and is only read back through its getter; nothing in this class interprets
         * it.
         */
        private long timeThreshold = -1;
        /**
         * rows and columns default to 1 and act as caches: getRows and getColumns overwrite them
         * whenever layout has items.
         */
        private int rows = 1;
        private int columns = 1;
        private String code;
        private int showNum;
        private int showRecommendMsg;
        private int enableEmpty;
        private int viewType;//用于创建ViewHodler
        private String title;

        private List<SignGroupsBean> signGroups;

        public String getCode() {
            return code;
        }

        /**
         * An explicit non-empty dataType always wins; otherwise the type is inferred from the
         * column count, which also refreshes the cached columns field as a side effect.
         */
        public String getDataType() {
            if(!TextUtils.isEmpty(dataType))
                return dataType;

            // Example: a 3-column layout with no explicit type resolves to squared; 1 column
            // resolves to loopBanner when the first sign group has two or more contents, else
            // big_pic.
            if(getColumns() == 2 || getColumns() == 3){
                return "squared";
            } else if(getColumns() == 1){
                if(isBannerContent()){
                    return "loopBanner";
                } else {
                    return "big_pic";
                }
            }

            // Any other column count, such as 4, falls through and returns the stored value, which
            // is null or empty here.
            return dataType;
        }

        public int getEnableEmpty() {
            return enableEmpty;
        }

        public String getLayoutImgUrl() {
            return layoutImgUrl;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public int getShowNum() {
            return showNum;
        }

        public int getShowRecommendMsg() {
            return showRecommendMsg;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public List<SignGroupsBean> getSignGroups() {
            return signGroups;
        }

        public SourcePageInfoEntity getSourcePageInfoEntity() {
            return sourcePageInfoEntity;
        }

        public long getTimeThreshold() {
            return timeThreshold;
        }

        public String getTitle() {
            return title;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * True only when the first sign group holds more than one content item; a single item is
         * treated as a single picture.
         */
        public boolean isBannerContent() {
            return signGroups != null && signGroups.size() > 0 && signGroups.get(0).contents != null && signGroups.get(0).contents.size() > 1;
        }

        /**
         * Uses the same rule as getDataType's one-column branch, so it agrees with a derived
         * big_pic, though an explicit dataType may differ.
         */
        public boolean checkIsBigPic(){
            return getColumns() == 1 && !isBannerContent();
        }

        /**
         * Looks only at the link type of the first content of the first sign group; missing groups
         * or contents give false.
         */
        public boolean checkIsChannelMenu(){
            if(null != signGroups && signGroups.size() > 0
                    && null != signGroups.get(0).getContents()
                    && signGroups.get(0).getContents().size() > 0) {
                return VideoSourceType.isSpecialType(signGroups.get(0).getContents().get(0).getLinkType());
            } else {
                return false;
            }
        }

        /**
         * Compares the raw field, not getDataType, so an inferred type never counts as a related
         * recommendation.
         */
        public boolean isDetailRecommend(){
            return "relatedRecomment".equals(dataType);
        }

        /**
         * 获取列数
         * @return
         */
        public int getColumns() {
            // 动态获取矩阵信息
            if(layout != null&&layout.items!=null&& layout.items.size() > 0){
                HashSet<Integer> integerHashSet=new HashSet<>();
                // This local count shadows the field; the field is written only through
                // this.columns below and read by the final return.
                int columns=1;
                // Holds the third position value of the first valid item; seeing that value again
                // marks the start of the next row.
                int top=-1;
                for(LayoutItemEntity layoutItem:layout.items){
                    // Items without a four-value position array are skipped and do not affect the
                    // count.
                    if (layoutItem.position != null && layoutItem.position.length == 4) {
                        int tmp=layoutItem.position[2];
                        integerHashSet.add(tmp);

                        // The first valid item only sets the marker; its value is already in the
                        // set, so it counts toward the first row.
                        if(top==-1){
                            top=tmp;
                            continue;
                        }
                        // When the marker value repeats, the set holds the distinct values of the
                        // row just finished plus the marker, and is reset to hold the marker for
                        // the next row. Example: values 0,100,200,0,100,200 give a set of size 3
                        // at the second 0, so columns becomes 3.
                        if(tmp==top){
                            if(integerHashSet.size()>columns){
                                columns=integerHashSet.size();
                            }
                            integerHashSet.clear();
                            integerHashSet.add(tmp);
                        }
                    }
                }
                // The last row never meets a repeated marker, so its set size is compared here.
                // Example: values 0,100 give 2. With no valid items the set is empty and the
                // result is 1.
                this.columns = Math.max(columns, integerHashSet.size());
            }
            // Returns the field: the value just computed, or the stored value when layout or its
            // items are missing or empty.
            return columns;
        }

        /**
         * 获取行数
         * @return
         */
        public int getRows() {
            // 动态获取矩阵信息
            if(layout!=null&&layout.items!=null&&layout.items.size()>0){
                // Counts distinct fourth position values among items with four-value positions.
                // Example: values 0,0,50,50 give 2 rows.
                HashSet<Integer> integerHashSet=new HashSet<>();
                for(LayoutItemEntity layoutItem:layout.items){
                    if (layoutItem.position!=null&&layoutItem.position.length==4){
                        integerHashSet.add(layoutItem.position[3]);
                    }
                }
                // Unlike getColumns, items that all lack valid positions leave the set empty, so
                // rows becomes 0 rather than 1.
                rows = integerHashSet.size();
            }
            return rows;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setEnableEmpty(int enableEmpty) {
            this.enableEmpty = enableEmpty;
        }

        public void setLayoutImgUrl(String layoutImgUrl) {
            this.layoutImgUrl = layoutImgUrl;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public void setShowNum(int showNum) {
            this.showNum = showNum;
        }

        public void setShowRecommendMsg(int showRecommendMsg) {
            this.showRecommendMsg = showRecommendMsg;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public void setSignGroups(List<SignGroupsBean> signGroups) {
            this.signGroups = signGroups;
        }

        public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
            this.sourcePageInfoEntity = sourcePageInfoEntity;
        }

        public void setTimeThreshold(long timeThreshold) {
            this.timeThreshold = timeThreshold;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * A group of content items; the elements' banner, big picture and channel menu checks look
         * only at the first group.
         */
        public static class SignGroupsBean {
            public int sign;
            private List<ContentsBean> contents;

            public List<ContentsBean> getContents() {
                return contents;
            }

            public void setContents(List<ContentsBean> contents) {
                this.contents = contents;
            }

            /**
             * One displayable content item. Most getters return the raw field, but area, year,
             * content type name, program info and recommend info return an empty string instead of
             * null.
             */
            public static class ContentsBean {
                public String deeplink;
                private double score;
                private String imgUrl;
                private int showTitle;
                /**
                 * Marked to be skipped by both serializers in either direction; Gson honors Expose
                 * only when built to require that annotation.
                 */
                @SerializeField(serialize = false, deserialize = false)
                @Expose(serialize = false, deserialize = false)
                private String itemDynamicInfo;
                private int showSubTitle;
                //显示line4 的信息
                private String programInfo;
                private String title;
                private int showSubTitleWhenFocus;
                private int showTitleWhenFocus;
                private String styleType;
                private String itemContentTypeName;
                private int linkType;
                private String linkValue;
                private int showScore;
                private int itemDuration;
                private String recommendInfo;
                private String itemArea;//相关推荐 地区
                private String itemYear;//相关推荐 年份

                private int clickBehavier;
                public String programInfoColor;

                private String relatedRecommentTag;
                private int rightTagType;

                public HashMap contentCommonData;//点击后上报的参数

                public int vipType;
                public String horizontalIcon;
                public String verticalIcon;

                /**
                 * These two are excluded from serialization the same way, so any values here have
                 * to be filled in after parsing.
                 */
                public @Expose(serialize = false, deserialize = false) @SerializeField(deserialize = false, serialize = false) int modulePosition;
                public @Expose(serialize = false, deserialize = false) @SerializeField(deserialize = false, serialize = false) String elementCode;

                private int featureType;
                private String gifUrl;
                private String contentType;

                public String parentSid;

                public String supply;
                public String source;

                public String moduleType;
                public int contentPosition;

                private String tagIconCode;
                private String interactionTemplate;
                private int showBanner;
                private int windowLinkType;

                private int titleType;
                private int sign;

                private String isCoverTag;
                private int updateInfoType;
                private ActivityInfoBean activityInfo;
                /**
                 * Only the first entry is used by getAd and setAd; getAds exposes the whole list.
                 */
                private ArrayList<AdListBean> ads;

                public String markCode;

                public int payStatus;


                /**
                 * Returns the first ad, or null when the list is missing or empty.
                 */
                public AdListBean getAd() {
                    if (ads != null && !ads.isEmpty()) {
                        return ads.get(0);
                    }
                    return null;
                }

                /**
                 * Creates the list on first use, then clears it so exactly one ad remains. The
                 * list object is kept, so a list obtained earlier from getAds sees the change.
                 */
                public void setAd(AdListBean adBean) {
                    if (ads == null) {
                        ads = new ArrayList<>();
                    }
                    // A null argument still leaves a one-element list holding null: getAd then
                    // returns null while getAds is not empty.
                    ads.clear();
                    ads.add(adBean);
                }

                /**
                 * Only the exact style type titleButtonLayout counts; a null styleType gives
                 * false.
                 */
                public boolean checkIsTitleContent(){
                    return "titleButtonLayout".equals(styleType);
                }

                public ActivityInfoBean getActivityInfo() {
                    return activityInfo;
                }

                public ArrayList<AdListBean> getAds() {
                    return ads;
                }

                public int getClickBehavier() {
                    return clickBehavier;
                }

                public String getContentType() {
                    return contentType;
                }

                public String getDeeplink() {
                    return deeplink;
                }

                public int getFeatureType() {
                    return featureType;
                }

                public String getGifUrl() {
                    return gifUrl;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getInteractionTemplate() {
                    return interactionTemplate;
                }

                public String getIsCoverTag() {
                    return isCoverTag;
                }

                public String getItemArea() {
                    // Null becomes an empty string so display code can use the value directly; the
                    // setter still stores null.
                    if (itemArea == null) {
                        return "";
                    }

                    return itemArea;
                }

                public String getItemContentTypeName() {
                    return itemContentTypeName == null ? "" : itemContentTypeName;
                }

                public int getItemDuration() {
                    return itemDuration;
                }

                public String getItemYear() {
                    if (itemYear == null) {
                        return "";
                    }

                    return itemYear;
                }

                public int getLinkType() {
                    return linkType;
                }

                public String getLinkValue() {
                    return linkValue;
                }

                /**
                 * Same null-to-empty rule as the area and year getters; getProgramInfoColor has no
                 * such fallback.
                 */
                public String getProgramInfo() {
                    return null == programInfo ? "" : programInfo;
                }

                public String getProgramInfoColor() {
                    return programInfoColor;
                }

                public String getRecommendInfo() {
                    return (recommendInfo == null) ? "" : recommendInfo;
                }

                public String getRelatedRecommentTag() {
                    return relatedRecommentTag;
                }

                public int getRightTagType() {
                    return rightTagType;
                }

                public double getScore() {
                    return score;
                }

                public int getShowBanner() {
                    return showBanner;
                }

                public int getShowScore() {
                    return showScore;
                }

                public int getShowSubTitle() {
                    return showSubTitle;
                }

                public int getShowSubTitleWhenFocus() {
                    return showSubTitleWhenFocus;
                }

                public int getShowTitle() {
                    return showTitle;
                }

                public int getShowTitleWhenFocus() {
                    return showTitleWhenFocus;
                }

                public int getSign() {
                    return sign;
                }

                public String getStyleType() {
                    return styleType;
                }

                public String getTagIconCode() {
                    return tagIconCode;
                }

                public String getTitle() {
                    return title;
                }

                public int getTitleType() {
                    return titleType;
                }

                public int getUpdateInfoType() {
                    return updateInfoType;
                }

                public int getWindowLinkType() {
                    return windowLinkType;
                }

                public String getItemDynamicInfo() {
                    return itemDynamicInfo;
                }

                public void setActivityInfo(ActivityInfoBean activityInfoBean) {
                    activityInfo = activityInfoBean;
                }

                public void setClickBehavier(int clickBehavier) {
                    this.clickBehavier = clickBehavier;
                }

                public void setContentType(String contentType) {
                    this.contentType = contentType;
                }

                public void setDeeplink(String deeplink) {
                    this.deeplink = deeplink;
                }

                public void setFeatureType(int featureType) {
                    this.featureType = featureType;
                }

                public void setGifUrl(String gifUrl) {
                    this.gifUrl = gifUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public void setInteractionTemplate(String interactionTemplate) {
                    this.interactionTemplate = interactionTemplate;
                }

                public void setIsCoverTag(String isCoverTag) {
                    this.isCoverTag = isCoverTag;
                }

                public void setItemArea(String itemArea) {
                    this.itemArea = itemArea;
                }

                public void setItemContentTypeName(String itemContentTypeName) {
                    this.itemContentTypeName = itemContentTypeName;
                }

                public void setItemDuration(int itemDuration) {
                    this.itemDuration = itemDuration;
                }

                public void setItemDynamicInfo(String itemDynamicInfo) {
                    this.itemDynamicInfo = itemDynamicInfo;
                }

                public void setItemYear(String itemYear) {
                    this.itemYear = itemYear;
                }

                public void setLinkType(int linkType) {
                    this.linkType = linkType;
                }

                public void setLinkValue(String linkValue) {
                    this.linkValue = linkValue;
                }

                public void setProgramInfo(String programInfo) {
                    this.programInfo = programInfo;
                }

                public void setProgramInfoColor(String programInfoColor) {
                    this.programInfoColor = programInfoColor;
                }

                public void setRecommendInfo(String recommendInfo) {
                    this.recommendInfo = recommendInfo;
                }

                public void setRelatedRecommentTag(String relatedRecommentTag) {
                    this.relatedRecommentTag = relatedRecommentTag;
                }

                public void setRightTagType(int rightTagType) {
                    this.rightTagType = rightTagType;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public void setShowBanner(int showBanner) {
                    this.showBanner = showBanner;
                }

                public void setShowScore(int showScore) {
                    this.showScore = showScore;
                }

                public void setShowSubTitle(int showSubTitle) {
                    this.showSubTitle = showSubTitle;
                }

                public void setShowSubTitleWhenFocus(int showSubTitleWhenFocus) {
                    this.showSubTitleWhenFocus = showSubTitleWhenFocus;
                }

                public void setShowTitle(int showTitle) {
                    this.showTitle = showTitle;
                }

                public void setShowTitleWhenFocus(int showTitleWhenFocus) {
                    this.showTitleWhenFocus = showTitleWhenFocus;
                }

                public void setSign(int sign) {
                    this.sign = sign;
                }

                public void setStyleType(String styleType) {
                    this.styleType = styleType;
                }

                public void setTagIconCode(String tagIconCode) {
                    this.tagIconCode = tagIconCode;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTitleType(int titleType) {
                    this.titleType = titleType;
                }

                public void setUpdateInfoType(int updateInfoType) {
                    this.updateInfoType = updateInfoType;
                }

                public void setWindowLinkType(int windowLinkType) {
                    this.windowLinkType = windowLinkType;
                }
            }
        }
    }
}
