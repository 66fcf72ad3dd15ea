/*
 * Holds a snapshot of a cast player's state (player name, play state, item id, position, duration,
 * volume, mute flag, speed and an extra string) and moves it through a Parcel. writeToParcel and
 * the Parcel constructor handle the nine fields in the same order, and CREATOR calls that
 * constructor, which is how the listener stub rebuilds the object on the receiving side.
 */
package com.oplus.ocs.cast.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PlayContentInfo implements Parcelable {
    /**
     * CREATOR is built as a raw Creator, so its methods return Object and Object[], and the
     * declared generic type is what gives callers a PlayContentInfo.
     */
    public static final Parcelable.Creator<PlayContentInfo> CREATOR = new Parcelable.Creator() {

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new PlayContentInfo(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new PlayContentInfo[i];
        }
    };
    public String currentPlayUniqueId = null;
    public String currentPlayer = null;
    public String customExtra = null;
    public int duration = 0;
    public int muted = 0;
    public int playState = 0;
    /**
     * playSpeed defaults to 1.0, while the numeric fields below and above it default to 0.
     */
    public double playSpeed = 1.0d;
    public int position = 0;
    public int volume = 0;

    public PlayContentInfo() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Compares only currentPlayer, playState, currentPlayUniqueId, position and duration, so
     * volume, muted, playSpeed and customExtra never affect the result. A null string on this
     * object skips that field's comparison.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlayContentInfo playContentInfo = (PlayContentInfo) obj;
        String str = this.currentPlayer;
        if (str != null && !str.equals(playContentInfo.currentPlayer)) {
            return false;
        }
        if (this.playState != playContentInfo.playState) {
            return false;
        }
        String str2 = this.currentPlayUniqueId;
        if (str2 != null && !str2.equals(playContentInfo.currentPlayUniqueId)) {
            return false;
        }
        if (this.position != playContentInfo.position) {
            return false;
        }
        return this.duration == playContentInfo.duration;
    }

    public int hashCode() {
        // Hashes only the fields equals always compares; the nullable strings are left out because
        // a null on one side matches any value in equals.
        return Objects.hash(Integer.valueOf(this.playState), Integer.valueOf(this.position), Integer.valueOf(this.duration));
    }

    public String toString() {
        return "PlayInfo{mCurrentPlayer='" + this.currentPlayer + "', mPlayState='" + this.playState + "', mCurrentPlayUniqueId='" + this.currentPlayUniqueId + "', mPosition=" + this.position + ", mDuration='" + this.duration + "', mVolume='" + this.volume + "', mMuted='" + this.muted + "', mPlaySpeed='" + this.playSpeed + "', mCustomExtra='" + this.customExtra + "'}";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.currentPlayer);
        parcel.writeInt(this.playState);
        parcel.writeString(this.currentPlayUniqueId);
        parcel.writeInt(this.position);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.volume);
        parcel.writeInt(this.muted);
        parcel.writeDouble(this.playSpeed);
        parcel.writeString(this.customExtra);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Reading any one out of order would
     * shift every later value.
     */
    public PlayContentInfo(Parcel parcel) {
        this.currentPlayer = parcel.readString();
        this.playState = parcel.readInt();
        this.currentPlayUniqueId = parcel.readString();
        this.position = parcel.readInt();
        this.duration = parcel.readInt();
        this.volume = parcel.readInt();
        this.muted = parcel.readInt();
        this.playSpeed = parcel.readDouble();
        this.customExtra = parcel.readString();
    }
}
