/*
 * A mutable data holder extending BaseEntity that groups what a page detail response carries: page
 * elements, an optional play element, copy text, skin, source, subscription and immersive color
 * data, plus link and title values. Every field is public and has no initializer, so each stays
 * null or 0 until assigned.
 */
package com.heytap.yoli.longvideo.datalist.beans;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailCopyWriting;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SubscribeDetailVo;

import java.util.List;

public class PageDetailEntity extends BaseEntity {
    public List<PageElementEntity> elements;
    @Nullable
    public PageDetailElementEntity playElement;
    public PageDetailCopyWriting copyWriting;
    public PageGroupEntity.PageEntity pageEntity;
    public SkinDetailBean skinDetail;
    public SourcePageInfoEntity sourcePageInfoEntity;
    public SubscribeDetailVo subscribeDetailVO;
    public ImmerseColorEntity immerseColorEntity;
    public String code;
    public String title;
    public String linkValue;
    public int linkType;
    public int fragmentHashCode;

    public PageDetailEntity() {
    }

    /**
     * Hands the parcel to BaseEntity only, and this class adds no reading of its own fields from
     * it.
     */
    public PageDetailEntity(Parcel in) {
        super(in);
    }
}
