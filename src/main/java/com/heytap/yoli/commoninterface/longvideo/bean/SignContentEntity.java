/*
 * Holds one content card of the long-video listing, with its display, linking, ad, chase and
 * reporting fields. Its methods turn raw flags and strings into display decisions: showSwitch bit
 * tests choose between a score and a duration, and allowChaseAlbum and chaseAlbumStatus drive the
 * subscribe state. parseHistoryDataEntity builds a card from the first watch-history record, which
 * also yields a progress label. getItemDynamicInfo reads the module type from the report context,
 * so setReportContext must run first for history-only duration display to take effect.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.AppContextHolder;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.utils.StringExtendsKt;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.video.pb.pojo.common.ReasonObjBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.R;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.DurationFormatUtils;
import com.heytap.yoli.component.utils.ResourceUtils;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SignContentEntity extends BaseEntity {
    /**
     * Rebuilds instances through the Parcel constructor, which hands the parcel to BaseEntity.
     */
    public static final Parcelable.Creator<SignContentEntity> CREATOR = new Parcelable.Creator<SignContentEntity>() {
        @Override
        public SignContentEntity createFromParcel(Parcel parcel) {
            return new SignContentEntity(parcel);
        }

        @Override
        public SignContentEntity[] newArray(int i) {
            return new SignContentEntity[i];
        }
    };
    public ArrayList<AdLongListBean> ads;
    public int aiSource;
    public AlbumDetailBean albumDetail;
    public int allowChaseAlbum;
    public String area;
    public String baseImgColor;
    public String buttonLabel;
    public String buttonTips;
    public int chaseAlbumStatus;
    public int chaseSourceType;
    public Map<String, String> contentCommonData;
    public boolean contentIsShow;
    public int contentPosition;
    public String contentTemplateCode;
    public String contentType;
    public String contentTypeName;
    public String darkImgUrl;
    public String deepLink;
    public List<String> dislikeReasons;
    public String dynamicWebpUrl;
    public String eid;
    public String elementCode;
    public long elementShowStartTime;
    public String endTime;
    public String episodeTitle;
    public boolean favoriteStatus;
    public int featureType;
    public String gifUrl;
    public String hitStrategyId;
    public String horizontalIcon;
    public int imageSwitch;
    public String imgUrl;
    public boolean isPlayCompleted;
    public int isRace;
    public boolean isSelected;
    public int isUpdate;
    public int itemDuration;
    public String itemHitStrategyId;
    public int linkType;
    public String linkValue;
    public int loginStatus;
    public String loopMode;
    public int markCodePos;
    public String markCodeUrl;
    public String moduleHitStrategyId;
    public int modulePosition;
    public String moduleTitle;
    public String moduleType;
    public List<ReasonObjBean> multiLevelDislikeReasons;
    public OperationCardItem operationCardItem;
    public PageGroupEntity.PageEntity pageEntity;
    public String pageId;
    public String parentSid;
    public int payStatus;
    public String pictureRatio;
    public String programInfo;
    public String pursuitType;
    public int raceId;
    public int raceItemId;
    public String recommendInfo;
    public String recommendInfoDp;
    public String recommendInfoIconType;
    public String recommendInfoType;
    public int refreshCount;
    public int relateType;
    /**
     * Private, unlike most fields, and reached only through the accessors; stays null until
     * setReportContext is called.
     */
    private FilmChannelReportContext reportContext;
    public double score;
    public int second;
    public ShortVideoItemBean shortVideoItem;
    public String showMsg;
    public int showRightTags;
    public int showSwitch;
    public long showTime;
    public String source;
    public String startTime;
    public String staticImgUrl;
    public String title;
    public TransAdInfo transAdInfo;
    public String verticalIcon;
    public UnifiedVideoArticleEntity videoArticleEntity;
    public VideosBean videoDetail;
    public int vipType;
    public String watchEid;
    public int watchType;
    public WindowVideoBean windowVideoBean;
    public String year;
    /**
     * Null marks that no background was supplied, which isGetVideoBriefIntroBgFromWebService
     * reports as false.
     */
    public Integer videoBriefIntroBg = null;
    public boolean isNightModeColor = false;
    /**
     * Both start at -1 rather than 0; parseHistoryDataEntity overwrites videoPlayTime with the
     * history progress.
     */
    public long watchTime = -1;
    public int videoPlayTime = -1;

    /**
     * Routes through the Parcel constructor with a null parcel, so loopMode also starts as ""
     * here.
     */
    public SignContentEntity() {
        this(null);
    }

    /**
     * Reads only the first record; a null or empty list returns null, and any later records are
     * ignored.
     */
    public static SignContentEntity parseHistoryDataEntity(List<HistoryDataEntity> list) {
        if (ListUtils.isNullOrEmpty(list)) {
            return null;
        }
        HistoryDataEntity historyDataEntity = list.get(0);
        SignContentEntity signContentEntity = new SignContentEntity();
        signContentEntity.linkValue = historyDataEntity.sid;
        signContentEntity.linkType = 95;
        signContentEntity.title = historyDataEntity.title;
        signContentEntity.imgUrl = historyDataEntity.horizontalIcon;
        int second = historyDataEntity.second;
        // The history progress is stored twice, in videoPlayTime and second.
        signContentEntity.videoPlayTime = second;
        signContentEntity.second = second;
        int duration = historyDataEntity.duration;
        signContentEntity.itemDuration = duration;
        signContentEntity.eid = historyDataEntity.eid;
        signContentEntity.contentType = historyDataEntity.contentType;
        signContentEntity.programInfo = historyDataEntity.programInfo;
        signContentEntity.deepLink = historyDataEntity.deepLink;
        // Builds the label from the same progress and duration, for example 30 of 120 gives a 25%
        // progress text.
        signContentEntity.recommendInfo = signContentEntity.getHistoryRecommend(second, duration);
        signContentEntity.episodeTitle = historyDataEntity.episodeTitle;
        signContentEntity.source = historyDataEntity.cpSource;
        signContentEntity.featureType = historyDataEntity.featureType;
        signContentEntity.payStatus = historyDataEntity.payStatus;
        return signContentEntity;
    }

    /**
     * An empty or null string appends nothing and sets no span.
     */
    private void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder, String str, ForegroundColorSpan foregroundColorSpan, StyleSpan styleSpan) {
        if (TextUtils.isEmpty(str)) {
            spannableStringBuilder.append((CharSequence) "");
            return;
        }
        spannableStringBuilder.append((CharSequence) str);
        // Spans run from index 0 to str.length(), so they cover the text only when it is the first
        // text in the builder; each caller in getItemDynamicInfo appends once to a new builder.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, str.length(), 33);
        if (styleSpan != null) {
            spannableStringBuilder.setSpan(styleSpan, 0, str.length(), 33);
        }
    }

    /**
     * True only when chasing is allowed (allowChaseAlbum == 1) and featureType is anything other
     * than 1.
     */
    public boolean canShowSubscribeBtn() {
        return this.featureType != 1 && isAllowTelveNex();
    }

    public boolean checkIsAiSource() {
        return this.aiSource == 1;
    }

    /**
     * Returns the first ad only, or null when the list is null or empty.
     */
    public AdLongListBean getAd() {
        ArrayList<AdLongListBean> arrayList = this.ads;
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        return this.ads.get(0);
    }

    /**
     * Joins the content-type name, area and year with a middle dot, placing a separator only
     * between non-empty parts; a blank type name with area "X" and year "Y" gives "X·Y".
     */
    public String getFilmShortInfo() {
        StringBuilder sb = new StringBuilder();
        String name = ContentType.getName(this.contentType);
        if (!TextUtils.isEmpty(name)) {
            sb.append(name);
        }
        if (!TextUtils.isEmpty(this.area)) {
            if (sb.length() != 0) {
                sb.append("\u00b7");
            }
            sb.append(this.area);
        }
        if (!TextUtils.isEmpty(this.year)) {
            if (sb.length() != 0) {
                sb.append("\u00b7");
            }
            sb.append(this.year);
        }
        return sb.toString();
    }

    /**
     * Returns the finished text when progress reaches a non-zero duration. Otherwise the percent
     * is truncated and clamped to at least 1, so 0 of 120 and a zero duration both show 1%, and 30
     * of 120 shows 25%.
     */
    public String getHistoryRecommend(int progress, int duration) {
        float percent = 0.0f;
        // A zero duration never counts as finished, so it falls through to the percent branch.
        if (progress >= duration && duration != 0) {
            YoliLog.info("SignContentEntity", "当前播放,进度/总时长：" + progress + "/" + duration);
            return AppContextHolder.getInstance().getContext().getResources().getString(R.string.wacth_end_title);
        }
        if (duration != 0) {
            percent = (float) (progress * 100) / duration;
        }
        // The clamp keeps an early or zero progress from showing 0%; values above 1 are truncated,
        // so 99.9 shows 99.
        return AppContextHolder.getInstance().getContext().getResources().getString(R.string.watch_onging_title, Integer.valueOf(percent > 1.0f ? (int) percent : 1)) + "%";
    }

    /**
     * Builds the single grey or score-colored line shown on a card: a movie score, a formatted
     * duration, or showMsg, depending on contentType and showSwitch.
     */
    public SpannableStringBuilder getItemDynamicInfo() {
        String str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resourceUtils.getColor(R.color.metrial_color_black_alpha_50));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(resourceUtils.getColor(R.color.film_score_font_color));
        // A movie whose score passes showMovieScore shows showMsg in the score color with a style
        // span; every other case uses the grey color.
        if (ContentType.MOVIE.getType().equals(this.contentType)) {
            if (showMovieScore()) {
                setSpannableStringBuilder(spannableStringBuilder, this.showMsg, foregroundColorSpan2, new StyleSpan(1));
            } else {
                FilmChannelReportContext filmChannelReportContext = this.reportContext;
                String moduleType = filmChannelReportContext != null ? filmChannelReportContext.getModuleType() : "";
                int historyDuration = this.itemDuration;
                // A movie that fails the score check shows its duration only when itemDuration is
                // non-zero and either showSwitch bit 8 is set or the report context's module type
                // is "history"; otherwise the text is empty.
                String formatDuration = (historyDuration == 0 || !"history".equals(moduleType)) ? "" : DurationFormatUtils.formatDuration(historyDuration);
                int duration = this.itemDuration;
                setSpannableStringBuilder(spannableStringBuilder, (duration == 0 || (this.showSwitch & 8) == 0) ? formatDuration : DurationFormatUtils.formatDuration(duration), foregroundColorSpan, null);
            }
        } else if (ContentType.UGC.getType().equals(this.contentType) || ContentType.FENGXING_SHORT.getType().equals(this.contentType)) {
            // For these types showMsg carries a duration as an integer string; a non-numeric or
            // null value throws NumberFormatException, which leaves the text empty.
            try {
                str = DurationFormatUtils.formatDuration(Integer.parseInt(this.showMsg));
            } catch (NumberFormatException e) {
                YoliLog.info("SignContentEntity", e.toString());
                str = "";
            }
            setSpannableStringBuilder(spannableStringBuilder, str, foregroundColorSpan, null);
        } else {
            int duration = this.itemDuration;
            String info = this.showMsg;
            // Other types show showMsg, replaced by the formatted itemDuration only when
            // showSwitch bit 8 is set and the duration is non-zero.
            if (duration != 0 && (this.showSwitch & 8) != 0) {
                info = DurationFormatUtils.formatDuration(duration);
            }
            setSpannableStringBuilder(spannableStringBuilder, info, foregroundColorSpan, null);
        }
        return spannableStringBuilder;
    }

    public FilmChannelReportContext getReportContext() {
        return this.reportContext;
    }

    /**
     * Gives showMsg only for a movie with showSwitch bit 1 set and a non-empty message, and "" in
     * every other case.
     */
    public String getShowScore() {
        return (ContentType.MOVIE.getType().equals(this.contentType) && 1 == (this.showSwitch & 1)) ? !TextUtils.isEmpty(this.showMsg) ? this.showMsg : "" : "";
    }

    /**
     * True only when chasing is allowed and the status is also 1.
     */
    public boolean hasSubscribed() {
        return isAllowTelveNex() && isTelveNex();
    }

    /**
     * Covers both ad sources: a non-empty ads list or a present transAdInfo.
     */
    public boolean isAdType() {
        return isApiAdType() || isSDKAdType();
    }

    public boolean isAllowTelveNex() {
        return this.allowChaseAlbum == 1;
    }

    public boolean isApiAdType() {
        ArrayList<AdLongListBean> arrayList = this.ads;
        return (arrayList == null || arrayList.isEmpty()) ? false : true;
    }

    public boolean isTelveNex() {
        return this.chaseAlbumStatus == 1;
    }

    public boolean isChasingAd() {
        return ContentType.CHASING_AD.getType().equals(this.contentType);
    }

    /**
     * Compares the operation card's link type as a string, so a null operationCardItem yields
     * false, as in isRankListType.
     */
    public boolean isFormType() {
        OperationCardItem operationCardItem = this.operationCardItem;
        return operationCardItem != null && "1010".equals(operationCardItem.getLinkType());
    }

    public boolean isGetVideoBriefIntroBgFromWebService() {
        return this.videoBriefIntroBg != null;
    }

    public boolean isHighLight() {
        return this.relateType == 3;
    }

    /**
     * Only 1 and 2 map to a corner, so any other markCodePos is neither left nor right.
     */
    public boolean isLeftTopMark() {
        return this.markCodePos == 1;
    }

    /**
     * loginStatus 0 is unlogged and 2 is logged-in VIP; the shown code gives no meaning to other
     * values.
     */
    public boolean isLoginAndVip() {
        return this.loginStatus == 2;
    }

    public boolean isLongFallsFlow() {
        return this.linkType == 1;
    }

    public boolean isRankListType() {
        OperationCardItem operationCardItem = this.operationCardItem;
        return operationCardItem != null && "1001".equals(operationCardItem.getLinkType());
    }

    public boolean isRightTopMark() {
        return this.markCodePos == 2;
    }

    public boolean isSDKAdType() {
        return this.transAdInfo != null;
    }

    public boolean isShowScore() {
        return ContentType.MOVIE.getType().equals(this.contentType) && 1 == (this.showSwitch & 1) && !TextUtils.isEmpty(this.showMsg);
    }

    public boolean isUnLogin() {
        return this.loginStatus == 0;
    }

    public boolean isVipType() {
        return this.vipType == 1;
    }

    public boolean isZTV() {
        String str = this.source;
        if (str == null) {
            return false;
        }
        return "ztv".equals(str);
    }

    /**
     * Stricter than isShowScore: it also requires showMsg to parse to at least 6.0, so "7.5" is
     * shown and "5.9" is not.
     */
    public boolean showMovieScore() {
        boolean equals = ContentType.MOVIE.getType().equals(this.contentType);
        int showSwitch = this.showSwitch;
        boolean highScore = true;
        boolean scoreEnabled = (showSwitch & 1) == 1;
        if (TextUtils.isEmpty(this.showMsg) || StringExtendsKt.safeToFloat(this.showMsg) < 6.0d) {
            highScore = false;
        }
        return equals && scoreEnabled && highScore;
    }

    /**
     * loopMode is reset to "" after the BaseEntity part is read.
     */
    public SignContentEntity(Parcel parcel) {
        super(parcel);
        this.loopMode = "";
    }

    /**
     * Stores the boolean as 1 or 0 so that the == 1 checks in isAllowTelveNex match; setIsTelveNex
     * does the same for chaseAlbumStatus.
     */
    public void setIsAllowTelveNex(boolean allowChaseAlbum) {
        this.allowChaseAlbum = allowChaseAlbum ? 1 : 0;
    }

    public void setIsTelveNex(boolean chaseAlbumStatus) {
        this.chaseAlbumStatus = chaseAlbumStatus ? 1 : 0;
    }

    public void setReportContext(FilmChannelReportContext filmChannelReportContext) {
        this.reportContext = filmChannelReportContext;
    }
}
