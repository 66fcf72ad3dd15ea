/*
 * Groups a titled row of SignContentEntity items with its own link fields, strategy id and report
 * context. CREATOR rebuilds it through the Parcel constructor, which passes only the parcel to
 * BaseEntity and reads nothing else here.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;

import java.util.List;

public class SlideRankEntity extends BaseEntity {
    public static final Parcelable.Creator<SlideRankEntity> CREATOR = new Parcelable.Creator<SlideRankEntity>() {
        @Override
        public SlideRankEntity createFromParcel(Parcel parcel) {
            return new SlideRankEntity(parcel);
        }

        @Override
        public SlideRankEntity[] newArray(int i) {
            return new SlideRankEntity[i];
        }
    };
    public List<SignContentEntity> contents;
    public String deepLink;
    public String hitStrategyId;
    public int linkType;
    public String linkValue;
    /**
     * Private and reached only through the accessors; it stays null until setReportContext is
     * called.
     */
    private FilmChannelReportContext reportContext;
    public String title;

    public SlideRankEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FilmChannelReportContext getReportContext() {
        return this.reportContext;
    }

    public void setReportContext(FilmChannelReportContext filmChannelReportContext) {
        this.reportContext = filmChannelReportContext;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public SlideRankEntity(Parcel parcel) {
        super(parcel);
    }
}
