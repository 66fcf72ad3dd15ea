/*
 * Describes a group of tab pages, each with a link value, a title, display-effect settings and
 * optional operator entries. The static factory builds a group holding one page, and its helper
 * derives that page's navigation, list and bottom-tab effect data from an ext string. PageEntity
 * can be written to and rebuilt from an Android Parcel, and its parcel constructor must read
 * fields in exactly the order writeToParcel writes them. The effect-type and link-type checks on
 * PageEntity turn its integer fields into yes/no answers for callers.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.component.utils.ComponentUtils;

import java.util.ArrayList;
import java.util.List;

import app.feed4.FeedItem;

public class PageGroupEntity extends BaseEntity {

    public List<PageEntity> pages;
    public String hitStrategyId;
    public ChannelRedHot channelRedHot;

    /**
     * Builds a group with exactly one page; hitStrategyId and channelRedHot stay null. A null or
     * empty label becomes "", since TextUtils.isEmpty treats both alike, and linkValue is stored
     * as both linkValue and code. For example, linkValue "abc" and label null give a page titled
     * "" whose linkValue and code are both "abc".
     */
    public static PageGroupEntity newEmptyPageInstance(
        String linkValue, String label, String ext, String channelCode) {
        PageGroupEntity pageGroupEntity = new PageGroupEntity();
        PageGroupEntity.PageEntity pageEntity = new PageGroupEntity.PageEntity();
        List<PageGroupEntity.PageEntity> pageEntityList = new ArrayList<>();
        pageEntity.title = TextUtils.isEmpty(label) ? "" : label;
        // The effect fields stay null when the ext string yields no parsed entity, so callers must
        // allow for pages without effect data.
        setImmerseFromExt(pageEntity, ext);
        pageEntity.linkValue = linkValue;
        pageEntity.code = linkValue;
        pageEntity.channelCode = channelCode;
        pageEntityList.add(pageEntity);
        pageGroupEntity.pages = pageEntityList;
        return pageGroupEntity;
    }


    /**
     * Parses the ext string once and spreads its values over three new effect objects. The same
     * switch value and the same immersive back colour feed the navigation immersive colour, the
     * list background and the bottom-tab background. For example, a switch of 1 and colour C give
     * all three objects switch 1, with C as the navigation colour, list colour and tab colour.
     */
    private static void setImmerseFromExt(PageGroupEntity.PageEntity pageEntity, String ext) {
        TabInfoExtEnity extEnity = new TabInfoExtEnity().parseExt(ext);
        // Nothing is assigned when either the page or the parsed entity is null, so the page keeps
        // whatever effect data it already had.
        if (pageEntity != null && extEnity != null) {
            PageGroupEntity.PageEntity.PageNavigationEffectData navigationEffectData =
                                                           new PageGroupEntity.PageEntity.PageNavigationEffectData();
            PageGroupEntity.PageEntity.PageListEffectData listEffectData =
                                                              new PageGroupEntity.PageEntity.PageListEffectData();
            PageGroupEntity.PageEntity.PageBottomTabEffectData bottomTabEffectData =
                                                            new PageGroupEntity.PageEntity.PageBottomTabEffectData();
            int pageEffectSwitch = extEnity.getPageEffectSwitch();
            String immersiveBackColor = extEnity.getImmersiveBackColor();
            navigationEffectData.pageEffectSwitch = pageEffectSwitch;
            navigationEffectData.immersiveBackColor = immersiveBackColor;
            listEffectData.pageEffectSwitch = pageEffectSwitch;
            listEffectData.pageListBackColor = immersiveBackColor;
            listEffectData.moduleTitleColor = extEnity.getModuleTitleColor();
            listEffectData.programTitleColor = extEnity.getProgramTitleColor();
            listEffectData.programSubTitleColor = extEnity.getProgramSubTitleColor();
            bottomTabEffectData.pageEffectSwitch = pageEffectSwitch;
            bottomTabEffectData.pageTabBackColor = immersiveBackColor;
            String textFocusUrl = extEnity.getTextFocusUrl();
            // Only a non-empty focus URL is copied, and it fills the default, default-immersive
            // and focus URL fields alike. The tab therefore uses one image in every state. When
            // the URL is empty, all three stay null.
            if (!TextUtils.isEmpty(textFocusUrl)) {
                navigationEffectData.textDefaultUrl = textFocusUrl;
                navigationEffectData.defaultTabImmersiveUrl = textFocusUrl;
                navigationEffectData.textFocusUrl = textFocusUrl;
            }
            String focusTabColor = extEnity.getFocusTabColor();
            // The focus colour likewise sets both the focused and the default tab colour. An empty
            // value leaves both null.
            if (!TextUtils.isEmpty(focusTabColor)) {
                navigationEffectData.focusTabColor = focusTabColor;
                navigationEffectData.defaultTabColor= focusTabColor;
            }
            pageEntity.pageNavigationEffectData = navigationEffectData;
            pageEntity.pageListEffectData = listEffectData;
            pageEntity.pageBottomTabEffectData = bottomTabEffectData;
        }
    }

    /**
     * One tab page, usable as a feed item. It carries routing data (linkType, linkValue, code),
     * display-effect data and operator entries.
     */
    public static class PageEntity extends BaseEntity implements FeedItem {

        public String linkValue;
        public String filterLinkValue;
        public boolean filterFlag;
        public String title;
        public String code;
        public ImmerseColorEntity immerseColorEntity;
        public PageNavigationEffectData pageNavigationEffectData;
        public PageListEffectData pageListEffectData;
        public PageBottomTabEffectData pageBottomTabEffectData;
        public List<PageOperatorInfo> pageOperatorInfoList;
        public String channelCode;
        public SkinDetailBean cardSkinDetail;
        public ChannelRt channelRt;
        public boolean iconColor;
        public String strategyId;
        public String secondFloorPageTitle;
        public String secondFloorPageDeepLink;
        /**
         * Starts at -1 so that none of the pure-colour, absorb-colour, pure-picture or grayscale
         * checks match until a real type is assigned.
         */
        public int pageEffectType = -1;
        public PageImmersionData pageImmersionData;
        public int pageEffectSwitch;


        public int linkType;
        /**
         * Rebuilds pages through the parcel constructor, so it depends on that constructor
         * mirroring writeToParcel.
         */
        public static final Creator<PageEntity> CREATOR = new Creator<PageEntity>() {
            @Override
            public PageEntity createFromParcel(Parcel in) {
                return new PageEntity(in);
            }

            @Override
            public PageEntity[] newArray(int size) {
                return new PageEntity[size];
            }
        };

        //type  0:首页单Tab，1:首页tab分组, 2:特殊页面
        public int homePage;
        //type= 0 : 0 首页小窗单Tab， 1 首页大窗单Tab，type=1 : 0 普通tab，1 带背景图的Tab
        public String position;

        //是否是恒久不变的Tab
        public int isDefault;

        public String pageId;

        public PageEntity() {
            super(null);
        }

        public PageEntity(String linkValue, String title) {
            super(null);
            this.linkValue = linkValue;
            this.title = title;
        }

        /**
         * Reads the base-class state first, then each field in the same order writeToParcel writes
         * them. Reordering or adding a field on one side only would shift every later read.
         */
        public PageEntity(Parcel in) {
            super(in);
            linkType = in.readInt();
            linkValue = in.readString();
            title = in.readString();
            code = in.readString();
            immerseColorEntity = in.readParcelable(ImmerseColorEntity.class.getClassLoader());
            pageNavigationEffectData = in.readParcelable(PageNavigationEffectData.class.getClassLoader());
            pageListEffectData = in.readParcelable(PageListEffectData.class.getClassLoader());
            pageBottomTabEffectData = in.readParcelable(PageBottomTabEffectData.class.getClassLoader());
            channelRt = in.readParcelable(ChannelRt.class.getClassLoader());
            // Pairs with writeTypedList. A list written as null comes back as null, not as an
            // empty list.
            pageOperatorInfoList = in.createTypedArrayList(PageOperatorInfo.CREATOR);
            // Parcel.readBoolean is only available on newer platform versions
            if (ComponentUtils.isAtLeastQ()) {
                // The writer checks the same platform condition before writing iconColor. Both
                // sides therefore skip the boolean together on older versions, and the fields
                // after it stay aligned; on those versions iconColor keeps its default false.
                iconColor = in.readBoolean();
            }
            strategyId = in.readString();
            secondFloorPageDeepLink = in.readString();
            secondFloorPageTitle = in.readString();
            pageEffectType = in.readInt();
            pageImmersionData = in.readParcelable(PageImmersionData.class.getClassLoader());
            pageEffectSwitch = in.readInt();
        }

        /**
         * Any new parcelled field must be added here and in the parcel constructor at the same
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(linkType);
            dest.writeString(linkValue);
            dest.writeString(title);
            dest.writeString(code);
            dest.writeParcelable(immerseColorEntity, flags);
            dest.writeParcelable(pageNavigationEffectData, flags);
            dest.writeParcelable(pageListEffectData, flags);
            dest.writeParcelable(pageBottomTabEffectData, flags);
            dest.writeParcelable(channelRt, flags);
            dest.writeTypedList(pageOperatorInfoList);
            if (ComponentUtils.isAtLeastQ()) {
                dest.writeBoolean(iconColor);
            }
            dest.writeString(strategyId);
            dest.writeString(secondFloorPageDeepLink);
            dest.writeString(secondFloorPageTitle);
            dest.writeInt(pageEffectType);
            dest.writeParcelable(pageImmersionData, flags);
            dest.writeInt(pageEffectSwitch);
        }

        public boolean checkIsFilmChannel() {
            return 102 == linkType;
        }

        public boolean checkIsSmallVideo() {
            return 6 == linkType;
        }

        public boolean checkIsShortVideo() {
            return 5 == linkType;
        }

        public boolean checkIsFastApp() {
            return 1003 == linkType;
        }

        public boolean checkIsHtml5() {
            return 12 == linkType;
        }

        /**
         * Only the deep link decides this: a null or empty deep link means no second floor,
         * whatever secondFloorPageTitle holds.
         */
        public boolean hasSecondFloor() {
            return !TextUtils.isEmpty(secondFloorPageDeepLink);
        }

        public boolean isPureColorPageEffect() {
            return pageEffectType == 0;
        }

        public boolean isAbsorbColorPageEffect() {
            return pageEffectType == 1;
        }

        public boolean isPurePicturePageEffect() {
            return pageEffectType == 2;
        }

        /**
         * Unlike the other effect-type checks, this one also needs the effect switch on. Type 3
         * with pageEffectSwitch 0 returns false.
         */
        public boolean isGrayScalePageEffect() {
            return isOpenPageEffectSwitch() && pageEffectType == 3;
        }

        /**
         * Only the value 1 counts as on; 0, -1 or any other value count as off.
         */
        public boolean isOpenPageEffectSwitch() {
            return pageEffectSwitch == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NonNull
        @Override
        public String getItemID() {
            return null;
        }

        @Nullable
        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            // Every page reports view type 0, so all pages share one view type.
            return 0;
        }

        /**
         * An entry shown on a page, with an icon taken either from drawable resource ids or from
         * image URLs. A drawable value of -1 marks that no resource id is set.
         */
        public static class PageOperatorInfo extends BaseEntity {
            public String type;
            public String dpLink;
            public String title;
            public String image;
            public String darkImage;
            public int iconId;
            public String tips;
            public String verticalIcon;
            public int drawable;
            public int darkDrawable;

            /**
             * Reads fields in the order writeToParcel writes them; the parcelled drawable values
             * replace the -1 defaults set first.
             */
            public PageOperatorInfo(Parcel in) {
                drawable = -1;
                darkDrawable =-1;
                type = in.readString();
                dpLink = in.readString();
                title = in.readString();
                image = in.readString();
                darkImage = in.readString();
                iconId = in.readInt();
                tips = in.readString();
                verticalIcon = in.readString();
                drawable = in.readInt();
                darkDrawable = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(type);
                dest.writeString(dpLink);
                dest.writeString(title);
                dest.writeString(image);
                dest.writeString(darkImage);
                dest.writeInt(iconId);
                dest.writeString(tips);
                dest.writeString(verticalIcon);
                dest.writeInt(drawable);
                dest.writeInt(darkDrawable);
            }

            public static final Creator<PageOperatorInfo> CREATOR = new Creator<PageOperatorInfo>() {
                @Override
                public PageOperatorInfo createFromParcel(Parcel in) {
                    return new PageOperatorInfo(in);
                }

                @Override
                public PageOperatorInfo[] newArray(int size) {
                    return new PageOperatorInfo[size];
                }
            };

            /**
             * Builds a drawable-based entry. The image URLs are set to "" rather than null, so
             * URL-based display has nothing to load.
             */
            public PageOperatorInfo(String type, String dpLink,
                                    String title, int drawable, int darkDrawable, int iconId, String tips, String verticalIcon) {
                this.type = type;
                this.dpLink = dpLink;
                this.title = title;
                this.image = "";
                this.darkImage = "";
                this.iconId = iconId;
                this.tips = tips;
                this.verticalIcon = verticalIcon;
                this.drawable = drawable;
                this.darkDrawable = darkDrawable;
            }

            /**
             * 功能描述: 默认图标是后台返回给的，选中态点击图标来自于android端硬编码
             *
             * @param defaultImage 小编默认显示的图片
             * @param darkImage 深色模式下图片
             * @param selectedImage 小编选中态显示的图片
             */
            public PageOperatorInfo(String type, String dpLink,
                                    String title, String defaultImage, String darkImage, int selectedImage, String tips, String verticalIcon) {
                // The URL-based entry stores the selected-state icon in iconId and marks both
                // drawables -1, so isDrawableValid returns false and the image URLs are used
                // instead.
                this.type = type;
                this.dpLink = dpLink;
                this.title = title;
                this.image = defaultImage;
                this.darkImage = darkImage;

                this.iconId = selectedImage;
                this.tips = tips;
                this.verticalIcon = verticalIcon;
                this.drawable = -1;
                this.darkDrawable = -1;
            }

            /**
             * Both drawables start at -1, so isDrawableValid reports false until a positive id is
             * assigned.
             */
            public PageOperatorInfo() {
                drawable = -1;
                darkDrawable = -1;
            }

            /**
             * Only a positive id counts, and only the id for the requested mode is checked, with
             * no fallback to the other one. For example, dark mode with darkDrawable 0 and
             * drawable 5 returns false.
             */
            public boolean isDrawableValid(boolean isDarkMode) {
                if (isDarkMode) {
                    return darkDrawable > 0;
                }
                return drawable > 0;
            }
        }

        /**
         * Channel data attached to a page; fromId and channel feed reporting, and type marks the
         * page effect.
         */
        public static class ChannelRt extends BaseEntity {
            public String name;
            @Deprecated
            public String pageId;
            public int pageStyle;
            public int detailPageStyle;
            public String source;
            /**
             * 策略ID，用于上报
             */
            public String fromId;
            /**
             * 频道，用于上报
             */
            public String channel;
            // RT类型, 用于标识页面特效
            public String type;
        }

        /**
         * Bottom-tab effect settings; setImmerseFromExt fills only the switch and the tab back
         * colour.
         */
        public static class PageBottomTabEffectData extends BaseEntity {
            public int pageEffectSwitch;
            public String pageTabBackColor;
            public boolean pageTabIconColor;
        }

        /**
         * List effect settings; setImmerseFromExt fills the switch, the background and the three
         * title colours, and leaves the card and ad colours null.
         */
        public static class PageListEffectData extends BaseEntity {
            public int pageEffectSwitch;
            public String pageListBackColor;
            public boolean pageListIconColor;
            public String moduleTitleColor;
            public String programTitleColor;
            public String programSubTitleColor;
            public String cardBackgroundColor;
            public String cardFallbackColor;
            public String adButtonBackgroundColor;
            public String adKeyNoteColor;
        }

        /**
         * Navigation effect settings; setImmerseFromExt fills the switch, the back colour and the
         * tab URLs and colours. The black-navigation images, headFigUrl and underlineColor are
         * left unset there.
         */
        public static class PageNavigationEffectData extends BaseEntity {
            public int pageEffectSwitch;
            public String immersiveBackColor;
            public boolean iconColor;
            public String textFocusUrl;
            public String textDefaultUrl;
            public String focusTabColor;
            public String defaultTabColor;
            public String defaultTabImmersiveUrl;
            public String blackNavigateImmerseImage;
            public String headFigUrl;
            public String underlineColor;
            public String blackNavigateImage;
            public String blackNavigateFocusImage;
        }

        public static class PageImmersionData extends BaseEntity {
            public String headFigUrl;
        }
    }

    public PageGroupEntity() {
        super(null);
    }

    /**
     * All reading is handed to the base class; pages and the other fields declared here are not
     * read by this constructor.
     */
    public PageGroupEntity(Parcel in) {
        super(in);
    }
}
