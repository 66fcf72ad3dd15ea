/*
 * Holds a user's VIP account data: name, avatar, VipInfo tiers, guidance and preview counts,
 * account activities and purchase page menus. Nested classes model each list item and the
 * copywriting text. VipInfo and AccountVipActivity implement FeedItem and report their names as
 * the title. Equality is value-based over chosen fields at each level, and each hashCode uses the
 * same fields as its equals.
 */
package com.heytap.longvideo.protocols.vip.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import app.feed4.FeedItem;

public class VipInfoEntity {
    public String userName;
    public String avatar;
    public List<VipInfo> vipInfos;
    public int paidGuidTimes;
    public String gsonVipInfoBase64Str = null;
    public int previewSeconds;
    public List<AccountVipActivity> activityList;
    public List<PurchasePageMenu> purchasePageMenu;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VipInfoEntity)) {
            return false;
        }
        VipInfoEntity that = (VipInfoEntity) o;
        // Compares only userName, avatar, vipInfos and activityList, ignoring paidGuidTimes,
        // previewSeconds, gsonVipInfoBase64Str and purchasePageMenu; two entities that differ only
        // in previewSeconds, say 30 against 60, are equal. The list comparisons call element
        // equals, and instanceof lets a subclass instance compare equal.
        return Objects.equals(userName, that.userName) && Objects.equals(avatar, that.avatar) && Objects.equals(vipInfos, that.vipInfos)
                && Objects.equals(activityList, that.activityList);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals; a field added to one must be added to the other,
        // or equal objects may hash differently.
        return Objects.hash(userName, avatar, vipInfos, activityList);
    }

    public static class VipInfo implements FeedItem {
        public String vipType;
        public boolean isVip;
        public String vipName;
        public String expireTime;
        public String originPayAmount;
        public String payAmount;
        public String tag;
        public String vipPurchasePageUrl;
        public String vipPurchasePageEntranceId;
        public Copywriting vipCopy;//用于vip文案展示

        @Override
        @NonNull
        public String getItemID() {
            return null;
        }

        @Override
        @Nullable
        public String getTitle() {
            return vipName;
        }

        @Override
        public int getViewType() {
            // Both FeedItem classes here return view type 0, so view type alone does not tell a
            // VipInfo from an AccountVipActivity.
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            VipInfo vipInfo = (VipInfo) o;
            // Compares every field except vipCopy. Unlike the outer instanceof check, getClass
            // keeps a subclass from ever equalling a plain VipInfo. Two tiers with identical
            // prices and dates but different vipCopy text are equal.
            return isVip == vipInfo.isVip && Objects.equals(vipType, vipInfo.vipType) && Objects.equals(vipName, vipInfo.vipName) &&
                    Objects.equals(expireTime, vipInfo.expireTime) && Objects.equals(originPayAmount, vipInfo.originPayAmount) &&
                    Objects.equals(payAmount, vipInfo.payAmount) && Objects.equals(tag, vipInfo.tag) &&
                    Objects.equals(vipPurchasePageUrl, vipInfo.vipPurchasePageUrl) &&
                    Objects.equals(vipPurchasePageEntranceId, vipInfo.vipPurchasePageEntranceId);
        }

        @Override
        public int hashCode() {
            // Uses the same nine fields as equals, with vipCopy excluded.
            return Objects.hash(vipType, isVip, vipName, expireTime, originPayAmount, payAmount, tag, vipPurchasePageUrl, vipPurchasePageEntranceId);
        }
    }

    /**
     * Copywriting overrides neither equals nor hashCode, so two instances with identical text
     * compare equal only if they are the same object.
     */
    public static class Copywriting {
        public String previewTips1;
        public String previewTips2;
        public String previewTips3;
        public String previewFinishTips1;
        public String previewFinishTips2;
        public String vipViewPayTips;
        public String vipViewFreeTips;
        public String skipAdTips;
        public String playStart;
        public String playEnd;
        public String playEndButton;
        public String channelButton;
        public String personCenter;
        public String singlePaidGuidTip1;
        public String singlePaidGuidTip2;
        public String singlePaidGuidTip3;
        public String unVipPaidGuidTip1;
        public String unVipPaidGuidTip2;
        public String unVipPaidGuidTip3;
        public String vipExpiredPaidGuidTip1;
        public String vipExpiredPaidGuidTip2;
        public String vipExpiredPaidGuidTip3;
        public String singleMoviePreviewTips1;
        public String singleMoviePreviewTips2;
        public String singleMoviePreviewFinishTips;
    }

    public static class AccountVipActivity implements FeedItem {
        public String revealValue;
        public String title;
        public String subTitle;
        public String linkType;
        public String linkValue;
        public String id;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AccountVipActivity activity = (AccountVipActivity) o;
            // revealValue is left out, so activities that differ only in revealValue count as
            // equal.
            return Objects.equals(title, activity.title) && Objects.equals(subTitle, activity.subTitle)
                    && Objects.equals(linkType, activity.linkType) && Objects.equals(linkValue, activity.linkValue)
                    && Objects.equals(id, activity.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, subTitle, linkType, linkValue, id);
        }

        @Override
        @NonNull
        public String getItemID() {
            return null;
        }

        @Override
        @Nullable
        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * PurchasePageMenu also keeps Object identity equality, and the outer equals ignores
     * purchasePageMenu entirely.
     */
    public static class PurchasePageMenu {
        public String linkType;
        public String linkValue;
        public String title;
    }
}
