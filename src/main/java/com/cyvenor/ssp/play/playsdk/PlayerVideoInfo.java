/*
 * Holds what a player knows about one video: supported definitions, total length, frame size,
 * preview state and length, and per-definition details. All fields are public and the accessors
 * add no checks, so a value may read as null or 0 if it was never set. The three-argument
 * constructor fills only duration, height and width.
 */
package com.cyvenor.ssp.play.playsdk;

import java.util.List;
import java.util.Map;

public class PlayerVideoInfo {
    /**
     * 支持的清晰度
     */
    public List<Integer> allDefinitions;
    /**
     * 视频总时长
     */
    public int videoDuration;
    /**
     * 视频高
     */
    public int videoHeight;
    /**
     * 视频宽
     */
    public int videoWidth;
    /**
     * 是否是试看
     */
    public boolean isPreview;
    /**
     * 试看总时长
     */
    public int previewDuration;
    /**
     * Has no getter or setter, so it is reached only through the public field, like
     * livePreviewBeginTime and listDefinitionInfo.
     */
    public int livePreviewDuration;
    public boolean isOffLine;
    /**
     * Stored as a long, unlike the int durations.
     */
    public long livePreviewBeginTime;
    /**
     * Each entry carries a definition, pay flag and size; mDefinitionSizeMap holds sizes keyed by
     * definition on its own, and nothing here keeps the two in step.
     */
    public List<DefinitionInfo> listDefinitionInfo;
    // 每种清晰度的视频大小
    public Map<Integer,Long> mDefinitionSizeMap;

    public List<Integer> getAllDefinitions() {
        return allDefinitions;
    }

    public int getPreviewDuration() {
        return previewDuration;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isOffLine() { return isOffLine; }

    public boolean isPreview() {
        return isPreview;
    }

    public void setAllDefinitions(List<Integer> allDefinitions) {
        this.allDefinitions = allDefinitions;
    }

    public void setOffLine(boolean offLine) { isOffLine = offLine; }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setPreviewDuration(int previewDuration) {
        this.previewDuration = previewDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public PlayerVideoInfo() {
    }

    /**
     * Parameter order is duration, height, width; passing width before height would swap them
     * without any error.
     */
    public PlayerVideoInfo(int videoDuration, int videoHeight, int videoWidth) {
        this.videoDuration = videoDuration;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    /**
     * needPay is an int rather than a boolean, and its values are not checked here.
     */
    public static class DefinitionInfo {
        // 清晰度
        public int definition;
        // 是否需要付费才能播
        public int needPay;
        // 视频大小
        public long size;
    }
}
