/*
 * Display model for one subscription or chasing item, a BaseEntity that is also a DataItem,
 * holding content, layout and play-progress fields. It turns its integer chase flags into booleans
 * and builds a colored SpannableStringBuilder summary from content type, score and duration. It
 * can be read from a Parcel only through BaseEntity's constructor, and writing it to a Parcel
 * throws.
 */
package com.heytap.longvideo.detail.telvenex.webservice.bean;

import com.heytap.longvideo.detail.R;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.bean.AdListBean;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.framework.entity.ShortVideoCard;
import com.heytap.longvideo.protocols.player.bean.VideosBean;
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;
import com.heytap.yoli.component.utils.DurationFormatUtils;
import com.heytap.yoli.component.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Map;

import app.ad2.DataItem;

public class SubscribeItemEntity extends BaseEntity implements DataItem {

    /**
     * Recreates items through the Parcel constructor, which calls only super(parcel), so only what
     * BaseEntity reads is restored and none of this class's own fields come back.
     */
    public static final Parcelable.Creator<SubscribeItemEntity> CREATOR = new Parcelable.Creator<SubscribeItemEntity>() {
        @Override
        public SubscribeItemEntity createFromParcel(Parcel in) {
            return new SubscribeItemEntity(in);
        }

        @Override
        public SubscribeItemEntity[] newArray(int size) {
            return new SubscribeItemEntity[size];
        }
    };

    public static final int RIGHT_TAG_TYPE_HIDE = 0;
    public static final int RIGHT_TAG_TYPE_SHOW = 1;

    /**
     * Compared with showScore in getItemDynamicInfo: the score is shown only for SHOW_SCORE_SHOW
     * together with a positive score.
     */
    public static final int SHOW_SCORE_HIDE = 0;
    public static final int SHOW_SCORE_SHOW = 1;

    public static final String CONTENT_INTERACTION_TEMPLATE_1 = "interactionTemplate1";
    public static final String CONTENT_INTERACTION_TEMPLATE_2 = "interactionTemplate2";
    public static final String CONTENT_INTERACTION_TEMPLATE_3 = "interactionTemplate3";
    public static final String CONTENT_TITLE_BUTTON_LAYOUT = "titleButtonLayout";

    public String markCode;
    public String source;

    public String title;
    public String imgUrl;
    public String horizontalIcon;

    public int vipType;
    public String programInfo;
    public int payStatus;

    public double score;
    public int showScore;

    public String isUpdate;

    public String linkValue;
    public int linkType;
    public String contentType;
    public int contentPosition;
    public String interactionTemplate;

    public String sourceAlbumId;
    public String sourceVideoId;
    public String sourceSite;
    public String supply;
    public String deepLink;
    public String eid;
    public long showTime;
    public String showOnlineTime;
    public String buttonTips;

    public String verticalIcon;

    // 展示外露标签  0:不展示；1：展示
    public int showRightTags;

    /**
     * Stored as ints where only 1 means true; the boolean setters write 1 or 0, and any other
     * value received reads as false.
     */
    private int allowChaseAlbum;
    private int chaseAlbumStatus;
    public String parentSid;

    public String watchEid;
    public Map<String, String> contentCommonData;
    public int itemDuration;
    public int firstVideoVipType;
    public int firstVideoDuration;
    public int second;
    public long elementShowStartTime;
    public String pageId;

    public boolean isSelected;

    public String endTime;
    public String startTime;

    public WindowVideoBean windowVideoBean;
    public VideosBean videoDetail;
    /**
     * Defaults to -1, so isComplete stays false until a play time is set.
     */
    public int videoPlayTime = -1;
    public int watchType;
    public long windowWatchTime = -1;
    public long watchTime = -1;
    public String episodeTitle;
    public ImmerseColorEntity immerseColorEntity;

    public String elementCode;
    public int position; //元素的位置
    public boolean contentIsShow; //元素是否已展现
    public boolean isLastElement; //是否是最后一个元素
    public boolean isFirstElement; //是否是第一个元素
    public boolean isLastLine; //是否为最后一排
    public int modulePosition; //元素所在模块的位置
    public String moduleType;//模块的moduleType
    public String moduleTitle;
    public PageGroupEntity.PageEntity pageEntity;
    public String styleType;//业务中心类型
    public SourcePageInfoEntity sourcePageInfoEntity;
    public ArrayList<AdListBean> ads;
    public ShortVideoCard shortCard;
    public String recommendInfo;  //相关事件日志
    public AlbumDetailBean albumDetail;
    public String gifUrl;
    /*动态信息*/
    private String itemDynamicInfo;
    public int chaseSourceType = -1;
    public int featureType;

    public int refreshTime; //刷新时间
    //登录状态：0未登录 1非VIP 2VIP
    public int loginStatus;
    public SubscribeItemEntity() {
        // Delegates to the Parcel constructor with null, so BaseEntity's Parcel constructor
        // receives a null Parcel.
        this(null);
    }

    public AdListBean getAd() {
        // The first ad in the list, or null when ads is null or empty; isAdType applies the same
        // test.
        return (ads != null && !ads.isEmpty()) ? ads.get(0) : null;
    }

    public boolean isAllowTelveNex() {
        return allowChaseAlbum == 1;
    }

    public void setIsAllowTelveNex(boolean isAllow) {
        allowChaseAlbum = isAllow ? 1 : 0;
    }

    public boolean isTelveNex() {
        return chaseAlbumStatus == 1;
    }

    public void setIsTelveNex(boolean isChaseVideo) {
        this.chaseAlbumStatus = isChaseVideo ? 1 : 0;
    }

    /**
     * 完播返回true
     */
    public boolean isComplete() {
        // For example, itemDuration 120 with videoPlayTime 120 is complete and 119 is not, while
        // an itemDuration of 0 is never complete.
        return (itemDuration > 0) && (videoPlayTime >= itemDuration);
    }

    public boolean isUnLogin() {
        // Reads loginStatus using the codes above; isVipType reads the separate vipType field
        // instead, where only 1 counts.
        return loginStatus == 0;
    }

    public boolean isVipType() {
        return vipType == 1;
    }

    public boolean isLoginAndVip() {
        return loginStatus == 2;
    }

    public boolean isAdType() {
        boolean isAdType = (ads != null && !ads.isEmpty());
        return isAdType;
    }

    @Override
    @NonNull
    public String getItemID() {
        // Always "" and not derived from any field; getTitle likewise returns "" regardless of the
        // title field.
        return "";
    }

    @Nullable
    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getViewType() {
        // Every instance reports view type 1000.
        return 1000;
    }

    private static final int DEF_PLAY_PROGRESS = 1;

    /**
     * The span covers 0 to info.length(), which matches the appended text only while the builder
     * starts empty, as the fresh builder in getItemDynamicInfo does. A null or empty info appends
     * nothing and sets no span.
     */
    private void setSpannableStringBuilder(SpannableStringBuilder stringBuilder, String info, ForegroundColorSpan colorSpan){
        if(TextUtils.isEmpty(info)){
            stringBuilder.append("");
        }else {
            stringBuilder.append(info);
            stringBuilder.setSpan(colorSpan, 0, info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Builds a new builder and new color spans on every call. The text starts as programInfo,
     * which TV, SHOW, COMIC, DOC and KIDS keep. MOVIE shows the score when it is enabled and
     * positive; otherwise it shows the formatted itemDuration when that is nonzero and moduleType
     * is "history", and otherwise empty text. Any other type shows the formatted itemDuration when
     * it is nonzero and otherwise keeps programInfo, which may be null and then yields an empty
     * builder.
     */
    public SpannableStringBuilder getItemDynamicInfo() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        ForegroundColorSpan averageColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(R.color.color_999999));
        ForegroundColorSpan yellowColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(R.color.yellow));
        String info = programInfo;
        if (ContentType.TV.getType().equals(contentType) || ContentType.SHOW.getType().equals(contentType)
                || ContentType.COMIC.getType().equals(contentType) ||  ContentType.DOC.getType().equals(contentType)
                || ContentType.KIDS.getType().equals(contentType)) {
            info = programInfo;
        }else if(ContentType.MOVIE.getType().equals(contentType)){
            if (SHOW_SCORE_SHOW == showScore && score>0) {
                // The double is concatenated as text, so a score of 8.5 gives "8.5" and a score of
                // 9 gives "9.0".
                info = ""+score;
            } else if(itemDuration !=0 && "history".equals(moduleType)){
                info = DurationFormatUtils.formatDuration(itemDuration);
            }else {
                info = "";
            }
        } else if(itemDuration !=0){
            info = DurationFormatUtils.formatDuration(itemDuration);
        }
        // Caches the chosen plain text in the private field on every call.
        itemDynamicInfo = info;
        // The text is yellow exactly when the movie score branch was taken; every other result
        // uses the color_999999 resource.
        if(ContentType.MOVIE.getType().equals(contentType) && SHOW_SCORE_SHOW == showScore && score>0) {
            setSpannableStringBuilder(stringBuilder, info, yellowColorSpan);
        }else {
            setSpannableStringBuilder(stringBuilder, info, averageColorSpan);
        }
        return stringBuilder;
    }

    public void setItemDynamicInfo(String itemDynamicInfo) {
        this.itemDynamicInfo = itemDynamicInfo;
    }

    public SubscribeItemEntity(Parcel parcel){
        super(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing is not supported: any attempt to put this entity into a Parcel throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
