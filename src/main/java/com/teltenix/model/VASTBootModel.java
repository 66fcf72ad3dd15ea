/*
 * Carries one boot ad's media file, tracking and click lists, and jump settings as public fields.
 * It implements Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor must handle fields in the same order, because a Parcel is read back by
 * position, and CREATOR builds instances through that constructor.
 */
package com.teltenix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VASTBootModel implements Parcelable {
    public static final Parcelable.Creator<VASTBootModel> CREATOR = new Parcelable.Creator<VASTBootModel>() {

        @Override // android.os.Parcelable.Creator
        public VASTBootModel createFromParcel(Parcel parcel) {
            return new VASTBootModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VASTBootModel[] newArray(int i) {
            return new VASTBootModel[i];
        }
    };
    public List<String> backup_url;
    public List<String> click;
    public String clickTracking;
    public String childId;
    public int duration;
    public List<String> impression;
    public String jumpId;
    public String jumpKind;
    public String jump_type;
    public List<String> jump_val;
    public String mediaFile;
    public String pageUrl;
    public String update_url;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Starts impression as an empty list and clickTracking and mediaFile as empty strings; every
     * other field starts null or 0.
     */
    public VASTBootModel() {
        this.impression = new ArrayList();
        this.clickTracking = "";
        this.mediaFile = "";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the Parcel constructor exactly; adding or moving a field
        // on one side only shifts every later read onto the wrong field.
        parcel.writeStringList(this.impression);
        parcel.writeString(this.clickTracking);
        parcel.writeString(this.mediaFile);
        parcel.writeStringList(this.click);
        parcel.writeString(this.jumpKind);
        parcel.writeString(this.jumpId);
        parcel.writeString(this.childId);
        parcel.writeString(this.pageUrl);
        parcel.writeString(this.jump_type);
        parcel.writeStringList(this.jump_val);
        parcel.writeString(this.update_url);
        parcel.writeInt(this.duration);
        parcel.writeStringList(this.backup_url);
    }

    /**
     * The defaults set first are overwritten by the reads below, so a null list or string that was
     * written comes back as null, not as the default.
     */
    public VASTBootModel(Parcel parcel) {
        this.impression = new ArrayList();
        this.clickTracking = "";
        this.mediaFile = "";
        this.impression = parcel.createStringArrayList();
        this.clickTracking = parcel.readString();
        this.mediaFile = parcel.readString();
        this.click = parcel.createStringArrayList();
        this.jumpKind = parcel.readString();
        this.jumpId = parcel.readString();
        this.childId = parcel.readString();
        this.pageUrl = parcel.readString();
        this.jump_type = parcel.readString();
        this.jump_val = parcel.createStringArrayList();
        this.update_url = parcel.readString();
        // duration is read as an int between update_url and backup_url, mirroring the position
        // where writeToParcel wrote it.
        this.duration = parcel.readInt();
        this.backup_url = parcel.createStringArrayList();
    }

    @Override
    public String toString() {
        // Leaves out jumpKind, jumpId, childId and pageUrl, so those fields never appear in this
        // text.
        return "VASTBootModel{impression=" + this.impression + ", clickTracking='" + this.clickTracking + "', mediaFile='" + this.mediaFile + "', click=" + this.click + ", jump_type='" + this.jump_type + "', jump_val=" + this.jump_val + ", update_url='" + this.update_url + "', duration=" + this.duration + ",backupUrl=" + this.backup_url + '}';
    }
}
