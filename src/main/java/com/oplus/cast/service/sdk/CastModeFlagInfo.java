/*
 * Carries a description of the app being cast, together with a cast mode, cast flags and a
 * callback method name, and sends it between processes as a Parcelable. The description covers the
 * package, component, size, task and stack ids. The bit constants split an int into a lower half
 * for per-mode flags and an upper half for the mode itself. The fields hold whatever ints are set,
 * because no setter checks them against those masks. CREATOR routes unparcelling through the
 * Parcel constructor, which must read fields in the same order writeToParcel writes them.
 */
package com.oplus.cast.service.sdk;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CastModeFlagInfo implements Parcelable {

    /**
     * Parcelable entry point used by Parcel readers; createFromParcel delegates all field decoding
     * to the Parcel constructor.
     */
    public static final Creator<CastModeFlagInfo> CREATOR = new Creator<CastModeFlagInfo>() {

        @Override
        public CastModeFlagInfo createFromParcel(Parcel source) {
            return new CastModeFlagInfo(source);
        }

        @Override
        public CastModeFlagInfo[] newArray(int size) {
            return new CastModeFlagInfo[size];
        }
    };

    /* flag of each cast mode (lower 16bits) */
    public static final int FLAG_MASK = 0xffff;

    /**
     * Occupies bit 0, inside FLAG_MASK: 0x01 & 0xffff is 0x01, so it survives masking out the mode
     * bits.
     */
    public static final int FLAG_POWER_SAVE = 0x01;

    /* flag for cast mode 0x10 reserved for privacy protection*/
    public static final int FLAG_PRIVACY_PROTECTION = 1 << 4;

    /* cast mode (upper 16bits) */
    public static final int MODE_MASK = ~FLAG_MASK;

    /**
     * Both modes sit above bit 15. MODE_MASK, as the complement of 0xffff, equals 0xffff0000, so
     * it keeps them while FLAG_MASK clears them. For example, 1 << 24 is 0x01000000, and
     * 0x01000000 & 0xffff is 0.
     */
    public static final int MODE_MIRROR_CAST = 1 << 24;

    public static final int MODE_SINGLE_APP_CAST = 1 << 25;

    public String pkgName; //运行在前台的应用包名

    public ComponentName cpnName; //运行在前台的应用ComponentName

    public int width; //运行在前台的应用的宽

    public int height; //运行在前台的应用的高

    public int taskId; //运行在前台的应用的taskId

    public int stackId; //运行在前台的应用的stackId

    public Bundle extension; //留作扩展使用

    public boolean windowShown; //当前app是否是已经显示到投屏界面上了

    /**
     * Any int is stored as given; combining it with castFlag into one value is left to the caller.
     */
    public int castMode;

    public int castFlag;

    public String callbackMethod;

    /**
     * Leaves every field at its Java default (null, 0 or false) for callers to fill through the
     * setters.
     */
    public CastModeFlagInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCallbackMethod() {
        return callbackMethod;
    }

    public int getCastFlag() {
        return castFlag;
    }

    public int getCastMode() {
        return castMode;
    }

    public ComponentName getCpnName() {
        return cpnName;
    }

    public Bundle getExtension() {
        return extension;
    }

    public int getHeight() {
        return height;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getStackId() {
        return stackId;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getWidth() {
        return width;
    }

    public boolean isWindowShown() {
        return windowShown;
    }

    public void setCallbackMethod(String callbackMethod) {
        this.callbackMethod = callbackMethod;
    }

    public void setCastFlag(int castFlag) {
        this.castFlag = castFlag;
    }

    public void setCastMode(int castMode) {
        this.castMode = castMode;
    }

    public void setCpnName(ComponentName cpnName) {
        this.cpnName = cpnName;
    }

    public void setExtension(Bundle extension) {
        this.extension = extension;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setStackId(int stackId) {
        this.stackId = stackId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWindowShown(boolean windowShown) {
        this.windowShown = windowShown;
    }

    @Override
    public String toString() {
        return "CastModeFlagInfo{" +
            "pkgName='" + pkgName + '\'' +
            ", cpnName=" + cpnName +
            ", width=" + width +
            ", height=" + height +
            ", taskId=" + taskId +
            ", stackId=" + stackId +
            ", extension=" + extension +
            ", windowShown=" + windowShown +
            ", castMode=" + castMode +
            ", castFlag=" + castFlag +
            ", callbackMethod='" + callbackMethod + '\'' +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkgName);
        // writeParcelable records the class name before the data, and a null component is written
        // as a null marker that reads back as null.
        dest.writeParcelable(cpnName, flags);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(taskId);
        dest.writeInt(stackId);
        // A null extension is written as a null marker and comes back as null rather than as an
        // empty Bundle.
        dest.writeBundle(extension);
        dest.writeBoolean(windowShown);
        dest.writeInt(castMode);
        dest.writeInt(castFlag);
        dest.writeString(callbackMethod);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value read.
     */
    public CastModeFlagInfo(Parcel in) {
        pkgName = in.readString();
        // The ComponentName class loader is passed so readParcelable can recreate the stored
        // component.
        cpnName = in.readParcelable(ComponentName.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        taskId = in.readInt();
        stackId = in.readInt();
        extension = in.readBundle(Bundle.class.getClassLoader());
        windowShown = in.readBoolean();
        castMode = in.readInt();
        castFlag = in.readInt();
        callbackMethod = in.readString();
    }
}
