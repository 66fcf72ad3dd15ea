/*
 * Describes a slide topic card: its colours, title and more-link images, a list of SlideTopicItem
 * entries, and a last position and offset held on the card. Each item is a FeedItem whose equality
 * uses only id, title and followStatus, so a follow change makes an item differ while changes to
 * its other fields do not. Card equality follows the same scheme as the poster groups: a key built
 * from the card id and each item id, guarded by a size check on the item lists. A styleType of 9
 * marks the card as an advert card.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.yoli.component.constants.StyleServerType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import app.feed4.FeedItem;

public class SlideTopicStyle  implements Serializable {
    /**
     * The styleType value that isAdvertSlideTopic tests for.
     */
    public static final int STYLE_TYPE_ADVERT_SLIDE_TOPIC = 9;

    public String id;

    public String type;

    public int bgColor;

    public int textColor;

    private List<SlideTopicItem> slideTopicItems;

    public Ext ext;

    public ImageObj title;

    public ImageObj moreImage;

    public String moreUrl;

    public int styleType;

    /**
     * lastPosition and lastOffset are only stored and returned in this class; nothing here
     * computes them.
     */
    public int lastPosition;

    public int lastOffset;

    public static class SlideTopicItem implements Serializable , FeedItem {

        /**
         * Item type values held alongside the type field; none of them is checked inside this
         * class.
         */
        public static final int SLIDE_TOPICS_TYPE = 1;
        public static final int TYPE_ADVERT_SLIDETOPIC_ITEM = 7;
        public static final int SLIDE_FOLLOW_DYNAMIC_MORE = 8;
        public String id;

        public boolean followStatus;

        public int type;

        public String imageUrl;

        public String title;

        public String summary;

        public String source;

        public String ext;

        public AppInfoBean appInfo;

        public String issuedReason;

        public String deeplink;

        public int length;

        public boolean hasExpose;

        public String buttontxt;

        public boolean hasUpdate;

        public boolean isSelected;

        public SlideTopicItemExt.AdvertExt advertExt;

        /**
         * Two items are equal only when they are the same class and have equal titles, equal ids
         * and the same followStatus; the ternary returns false as soon as any one of these
         * differs.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj){
                return true;
            }
            if (obj == null || getClass() != obj.getClass()){
                return false;
            }
            SlideTopicItem that = (SlideTopicItem) obj;
            return (followStatus != that.followStatus
                    || !Objects.equals(title, that.title)
                    || !Objects.equals(id, that.id))
                    ? false : true;
        }

        /**
         * Hashes the same three fields that equals compares, so equal items give equal hashes.
         * Changing one of these fields while the item sits in a HashSet or HashMap leaves it filed
         * under its old hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(title, id, followStatus);
        }

        @NonNull
        @Override
        public String getItemID() {
            return id;
        }

        /**
         * Always reports the follow-dynamic card view type, whatever the item's own type field
         * holds.
         */
        @Override
        public int getViewType() {
            return StyleServerType.FOLLOW_DYNAMIC_CARD.getType();
        }

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }
    }

    public List<SlideTopicItem> getSlideTopicItems() {
        return slideTopicItems;
    }

    public void setSlideTopicItems(List<SlideTopicItem> slideTopicItems) {
        this.slideTopicItems = slideTopicItems;
    }

    public static class Ext implements Serializable {
        public int detailCount;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public static boolean contentEquals(SlideTopicStyle aimedSlideTopicStyle, SlideTopicStyle targetSlideTopicStyle) {
        // Rejects null cards and cards without items before comparing, so two empty cards with the
        // same id are unequal here.
        if (aimedSlideTopicStyle == null || targetSlideTopicStyle == null) {
            return false;
        }
        if (!isValidatePosterGroup(aimedSlideTopicStyle) || !isValidatePosterGroup(targetSlideTopicStyle)) {
            return false;
        }
        return aimedSlideTopicStyle.contentEquals(targetSlideTopicStyle);
    }

    /**
     * A card is valid only when its item list is non-null and non-empty.
     */
    public static boolean isValidatePosterGroup(SlideTopicStyle posterGroup) {
        return posterGroup != null && posterGroup.slideTopicItems != null && !posterGroup.slideTopicItems.isEmpty();
    }

    /**
     * this function used to judge this content equals to otherPosterGroup or not
     * @param otherPosterGroup other compared posterGroup data
     * @return true or false {@link Boolean}
     */
    public boolean contentEquals(SlideTopicStyle otherPosterGroup) {
        if (otherPosterGroup == null) {
            return false;
        }
        // The early size check runs only when both item lists exist.
        if (slideTopicItems != null && otherPosterGroup.slideTopicItems != null
                && slideTopicItems.size() != otherPosterGroup.slideTopicItems.size()) {
            return false;
        }
        // For example, card id t with items a and b gives t_a_b on both sides for a match. Item
        // equality (title, followStatus) is not consulted, so a follow change alone leaves the
        // cards equal.
        if (genSlideTopicStyleId(this).equals(genSlideTopicStyleId(otherPosterGroup))) {
            return true;
        }
        return false;
    }

    /**
     * 根据group信息获取一个唯一的groupId，包括每个item的id
     */
    public static String genSlideTopicStyleId(SlideTopicStyle topicStyle) {
        if (topicStyle == null) {
            return null;
        }
        // Without items, the key is the bare card id.
        if (!isValidatePosterGroup(topicStyle)) {
            return topicStyle.id;
        }
        StringBuilder sb = new StringBuilder(topicStyle.id);
        for (SlideTopicItem slideTopicItem : topicStyle.slideTopicItems) {
            sb.append("_" + slideTopicItem.id);
        }
        return sb.toString();
    }

    /**
     * True only when styleType equals 9.
     */
    public boolean isAdvertSlideTopic() {
        return  styleType == STYLE_TYPE_ADVERT_SLIDE_TOPIC;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(int lastOffset) {
        this.lastOffset = lastOffset;
    }
}
