/*
 * Describes one playback request: the episode ceCode, an optional cmCode, a user id, the chosen
 * Definition and the short-video, remote and online flags. Each constructor that takes a ceCode
 * also copies it into mUniqueID, which has no setter, so a later setCeCode leaves mUniqueID at the
 * old value. isValid accepts a request only when its ceCode is non-empty. FSVideoReqDataDecrator
 * extends this class with resolved play data.
 */
package com.milavia.xm;

import android.text.TextUtils;

public class FSVideoReqData {

    public boolean mIsShortVideo = false;

    /**
     * Null after the no-arg constructor, or when a caller passes null.
     */
    public Definition mSelectedDefinition;

    /**
     * Written only by the constructors, where it always equals the ceCode given.
     */
    public String mUniqueID;

    public String mUid;

    public String mCeCode;

    public String mCmCode;

    public String highLightVideoId;

    /**
     * The constructors never set isRemotePlay or isPlayOnline; they start false and change only
     * through their setters.
     */
    public boolean isRemotePlay = false;

    public boolean isPlayOnline = false;

    /**
     * Leaves every string null, so isValid returns false until setCeCode is called.
     */
    public FSVideoReqData() {

    }

    public FSVideoReqData(String ceCode, Definition definition) {
        mCeCode = ceCode;
        mSelectedDefinition = definition;
        mUniqueID = ceCode;
        mIsShortVideo = false;
    }

    public FSVideoReqData(String ceCode, Definition definition, boolean isShortVideo) {
        mCeCode = ceCode;
        mSelectedDefinition = definition;
        mUniqueID = ceCode;
        mIsShortVideo = isShortVideo;
    }

    public FSVideoReqData(String ceCode, String uid, Definition definition) {
        mCeCode = ceCode;
        mSelectedDefinition = definition;
        mUniqueID = ceCode;
        mUid = uid;
        mIsShortVideo = false;
    }

    /**
     * Takes cmCode first and ceCode second; both are Strings, so swapped arguments still compile
     * and give the wrong mUniqueID.
     */
    public FSVideoReqData(String cmCode, String ceCode, String uid, Definition definition) {
        mCmCode = cmCode;
        mCeCode = ceCode;
        mSelectedDefinition = definition;
        mUniqueID = ceCode;
        mUid = uid;
        mIsShortVideo = false;
    }

    public FSVideoReqData(String ceCode, String uid, Definition definition, boolean isShortVideo) {
        mCeCode = ceCode;
        mSelectedDefinition = definition;
        mUniqueID = ceCode;
        mUid = uid;
        mIsShortVideo = isShortVideo;
    }

    /**
     * Returns false for a null request and for a null or empty ceCode, e.g. new FSVideoReqData("",
     * d) is invalid.
     */
    public static boolean isValid(FSVideoReqData data) {
        if (data == null)
            return false;
        return !TextUtils.isEmpty(data.getCeCode());
    }

    public String getCeCode() {
        return mCeCode;
    }

    public String getCmCode() {
        return mCmCode;
    }

    public String getHighLightVideoId() {
        return highLightVideoId;
    }

    public Definition getSelectedDefinition() {
        return mSelectedDefinition;
    }

    public String getUid() {
        return mUid;
    }

    public String getUniqueID() {
        return mUniqueID;
    }

    public boolean isPlayOnline() {
        return isPlayOnline;
    }

    public boolean isRemotePlay() {
        return isRemotePlay;
    }

    public boolean isShortVideo() {
        return mIsShortVideo;
    }

    /**
     * Does not update mUniqueID.
     */
    public void setCeCode(String ceCode) {
        this.mCeCode = ceCode;
    }

    public void setCmCode(String cmCode) {
        this.mCmCode = cmCode;
    }

    public void setHighLightVideoId(String id) {
        this.highLightVideoId = id;
    }

    public void setPlayOnline(boolean isPlayOnline) {
        this.isPlayOnline = isPlayOnline;
    }

    public void setRemotePlay(boolean isRemotePlay) {
        this.isRemotePlay = isRemotePlay;
    }

    public void setSelectedDefinition(Definition definition) {
        this.mSelectedDefinition = definition;
    }

    public void setShortVideo(boolean isShortVideo) {
        this.mIsShortVideo = isShortVideo;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    @Override
    public String toString() {
        // Leaves isPlayOnline out.
        return "FSVideoReqData{" + "mUniqueID='" + mUniqueID + '\'' + ", mIsShortVideo=" + mIsShortVideo + ", mSelectedDefinition=" + mSelectedDefinition + ", mUid='" + mUid + '\'' + ", mCeCode='" + mCeCode + '\'' + ", isRemotePlay=" + isRemotePlay + ", mCmCode='" + mCmCode + '\'' + ", highLightVideoId='" + highLightVideoId + '\'' + '}';
    }
}
