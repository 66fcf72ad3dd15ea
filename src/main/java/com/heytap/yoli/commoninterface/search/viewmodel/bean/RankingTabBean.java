/*
 * Beans for ranking tabs: a top-level holder lists CategoryOneBean first-level categories, and
 * each of those holds CategoryTwoBean second-level entries. Both nested classes are Parcelable and
 * write and read their fields in one fixed order. CategoryOneBean writes its child list with
 * writeTypedList and restores it through CategoryTwoBean.CREATOR. CategoryTwoBean also implements
 * AppUsageStatsUtils and DataItem, supplying report data, a module type, a title and a view type
 * for list display.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import stats.AppUsageStatsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad2.DataItem;

/**
 * The outer holder is not Parcelable itself; only the nested category beans cross a Parcel.
 */
public class RankingTabBean {

    /**
     * View type returned by every CategoryTwoBean from getViewType. It is a mutable public static,
     * so assigning it changes the type that all instances report.
     */
    public static int RANKING_CONTENT_TAB_ITEM = 2;

    private List<CategoryOneBean> categoryOne;

    public List<CategoryOneBean> getCategoryOne() {
        return categoryOne;
    }

    public void setCategoryOne(List<CategoryOneBean> categoryOne) {
        this.categoryOne = categoryOne;
    }

    /**
     * First-level ranking category with its second-level entries; pageId is public with no
     * accessor but is still parcelled.
     */
    public static class CategoryOneBean implements Parcelable {
        private String contentType = "";
        private int index = 0;
        private String contentTypenName = "";
        /**
         * Null until set. Parcel.writeTypedList accepts null, and createTypedArrayList then
         * returns null, so a null list survives a round trip.
         */
        private List<CategoryTwoBean> categoryTwo = null;
        public String pageId = "";

        public CategoryOneBean() {
            // empty
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: contentType, index,
         * contentTypenName, the child list, then pageId. Reordering one side without the other
         * misreads every field after the change.
         */
        public CategoryOneBean(Parcel in) {
            contentType = in.readString();
            index = in.readInt();
            contentTypenName = in.readString();
            categoryTwo = in.createTypedArrayList(CategoryTwoBean.CREATOR);
            pageId = in.readString();
        }

        /**
         * Parcel rebuilds instances through this creator, which delegates to the Parcel
         * constructor.
         */
        public static final Creator<CategoryOneBean> CREATOR = new Creator<CategoryOneBean>() {
            @Override
            public CategoryOneBean createFromParcel(Parcel in) {
                return new CategoryOneBean(in);
            }

            @Override
            public CategoryOneBean[] newArray(int size) {
                return new CategoryOneBean[size];
            }
        };

        public List<CategoryTwoBean> getCategoryTwo() {
            return categoryTwo;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentTypenName() {
            return contentTypenName;
        }

        public int getIndex() {
            return index;
        }

        public void setCategoryTwo(List<CategoryTwoBean> categoryTwo) {
            this.categoryTwo = categoryTwo;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setContentTypenName(String contentTypenName) {
            this.contentTypenName = contentTypenName;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The child list goes through writeTypedList, so each CategoryTwoBean writes itself using
         * its own field order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contentType);
            dest.writeInt(index);
            dest.writeString(contentTypenName);
            dest.writeTypedList(categoryTwo);
            dest.writeString(pageId);
        }

        /**
         * Second-level ranking entry that is parcelled, reported to usage stats and shown as a
         * list item. Only eleven fields cross the Parcel. position, isChecked,
         * sourcePageInfoEntity and pageId are not written, so after unparcelling they are 0,
         * false, null and null.
         */
        public static class CategoryTwoBean implements  Parcelable, AppUsageStatsUtils, DataItem {
            private String contentType;
            private int heatShow;
            private int id;
            private int playCountShow;
            private int publishStatus;
            private int recommendType;
            private int status;
            private String topCode;
            private int topIndex;
            private String topName;
            public int position;

            public boolean isChecked;
            private SourcePageInfoEntity sourcePageInfoEntity;
            private String contentTypenName;
            public String pageId;

            /**
             * Strings start empty and ints start at 0, while pageId and sourcePageInfoEntity stay
             * null.
             */
            public CategoryTwoBean() {
                contentType = "";
                heatShow = 0;
                id = 0;
                playCountShow = 0;
                publishStatus = 0;
                recommendType = 0;
                status = 0;
                topCode = "";
                topIndex = 0;
                topName = "";
                contentTypenName = "";
            }

            /**
             * Builds a new map on each call, with topCode, contentTypenName under the key
             * channelName, and a fixed page URI under pageValue. A null field goes into the
             * HashMap as a null value.
             */
            @Override
            public Map<String, String> getCommonData() {
                Map<String, String> data = new HashMap<>();
                data.put("topCode", topCode);
                data.put("channelName", contentTypenName);
                data.put("pageValue", "yoli://yoli.com/rank/longvideo/rank");
                return data;
            }

            /**
             * Must read in the same order writeToParcel writes; the four fields that are not
             * parcelled keep their Java defaults here.
             */
            public CategoryTwoBean(Parcel in) {
                contentType = in.readString();
                heatShow = in.readInt();
                id = in.readInt();
                playCountShow = in.readInt();
                publishStatus = in.readInt();
                recommendType = in.readInt();
                status = in.readInt();
                topCode = in.readString();
                topIndex = in.readInt();
                topName = in.readString();
                contentTypenName = in.readString();
            }

            public static final Creator<CategoryTwoBean> CREATOR = new Creator<CategoryTwoBean>() {
                @Override
                public CategoryTwoBean createFromParcel(Parcel in) {
                    return new CategoryTwoBean(in);
                }

                @Override
                public CategoryTwoBean[] newArray(int size) {
                    return new CategoryTwoBean[size];
                }
            };

            public String getContentType() {
                return contentType;
            }

            public String getContentTypenName() {
                return contentTypenName;
            }

            public int getHeatShow() {
                return heatShow;
            }

            public int getId() {
                return id;
            }

            /**
             * The module id is always empty for these entries, while the module type is the fixed
             * string ranking_second_tab.
             */
            @Override
            public String getModuleId() {
                return "";
            }

            @Override
            public String getModuleType() {
                return "ranking_second_tab";
            }

            public int getPlayCountShow() {
                return playCountShow;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public int getRecommendType() {
                return recommendType;
            }

            /**
             * getSourcePageInfo and getSourcePageInfoEntity return the same field. It is set only
             * through setSourcePageInfoEntity and is not parcelled.
             */
            @Override
            public SourcePageInfoEntity getSourcePageInfo() {
                return sourcePageInfoEntity;
            }

            public SourcePageInfoEntity getSourcePageInfoEntity() {
                return sourcePageInfoEntity;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The title used through the DataItem and stats interfaces is the topName.
             */
            @Override
            public String getTitle() {
                return getTopName();
            }

            public String getTopCode() {
                return topCode;
            }

            public int getTopIndex() {
                return topIndex;
            }

            public String getTopName() {
                return topName;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public void setContentTypenName(String contentTypenName) {
                this.contentTypenName = contentTypenName;
            }

            public void setHeatShow(int heatShow) {
                this.heatShow = heatShow;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPlayCountShow(int playCountShow) {
                this.playCountShow = playCountShow;
            }

            public void setPublishStatus(int publishStatus) {
                this.publishStatus = publishStatus;
            }

            public void setRecommendType(int recommendType) {
                this.recommendType = recommendType;
            }

            public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
                this.sourcePageInfoEntity = sourcePageInfoEntity;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTopCode(String topCode) {
                this.topCode = topCode;
            }

            public void setTopIndex(int topIndex) {
                this.topIndex = topIndex;
            }

            public void setTopName(String topName) {
                this.topName = topName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This field order is the format that CategoryTwoBean(Parcel) reads. Strings and ints
             * alternate, so a mismatch with the reader may not fail at once but corrupts every
             * later field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(contentType);
                dest.writeInt(heatShow);
                dest.writeInt(id);
                dest.writeInt(playCountShow);
                dest.writeInt(publishStatus);
                dest.writeInt(recommendType);
                dest.writeInt(status);
                dest.writeString(topCode);
                dest.writeInt(topIndex);
                dest.writeString(topName);
                dest.writeString(contentTypenName);
            }

            /**
             * Always returns an empty string, so this value is the same for every entry; the
             * numeric id is available through getId.
             */
            @NonNull
            @Override
            public String getItemID() {
                return "";
            }

            /**
             * Reads RANKING_CONTENT_TAB_ITEM each time it is called, so it reflects any later
             * assignment to that static field.
             */
            @Override
            public int getViewType() {
                return RANKING_CONTENT_TAB_ITEM;
            }
        }
    }
}
