package com.ixtavio.cmn.biz.monitor;

import java.util.List;
import java.util.Map;

/**
 * What happened around one monitor (tracking) report: where the user clicked, what the click
 * led to, how long the video played, and the maps passed through to the report.
 * The click position and result travel as the string codes the tracking URLs expect.
 */
public class MonitorEvent {

    /** Where on the ad the click landed. */
    public enum ClickPositionType {
        OTHER("0"),
        IMAGE("1"),
        TEXT("2"),
        CLICK_BUTTON("3"),
        OPEN_BUTTON("4");

        private final String code;

        ClickPositionType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /** What the click opened. */
    public enum ClickResultType {
        OTHER("0"),
        WEB_URL("1"),
        DEEP_LINK("2"),
        QA("3"),
        DOWNLOADER("4"),
        MINI_PROGRAM("5"),
        APP_HOME("6"),
        APP_SHOP("7");

        private final String code;

        ClickResultType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private final String clickPositionType;
    private final String clickResultType;
    private final int videoPlayedTime;
    private final List<String> contentUrls;
    private final Map<String, String> transparentMap;
    private final Map<String, String> customHeaderMap;

    private MonitorEvent(Builder builder) {
        this.clickPositionType = builder.clickPosition == null ? "" : builder.clickPosition.getCode();
        this.clickResultType = builder.clickResultType == null ? "" : builder.clickResultType.getCode();
        this.videoPlayedTime = builder.videoPlayedTime;
        this.contentUrls = builder.contentUrls;
        this.transparentMap = builder.transparentMap;
        this.customHeaderMap = builder.customHeaderMap;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The click position code, "" when unset. */
    public String getClickPositionType() {
        return clickPositionType;
    }

    /** The click result code, "" when unset. */
    public String getClickResultType() {
        return clickResultType;
    }

    /** Played time of the video in milliseconds, -1 when unset. */
    public int getVideoPlayedTime() {
        return videoPlayedTime;
    }

    public List<String> getContentUrls() {
        return contentUrls;
    }

    public Map<String, String> getTransparentMap() {
        return transparentMap;
    }

    public Map<String, String> getCustomHeaderMap() {
        return customHeaderMap;
    }

    public static class Builder {
        private ClickPositionType clickPosition;
        private ClickResultType clickResultType;
        private int videoPlayedTime = -1;
        private List<String> contentUrls;
        private Map<String, String> transparentMap;
        private Map<String, String> customHeaderMap;

        public Builder setClickPosition(ClickPositionType clickPosition) {
            this.clickPosition = clickPosition;
            return this;
        }

        public Builder setClickResultType(ClickResultType clickResultType) {
            this.clickResultType = clickResultType;
            return this;
        }

        public Builder setVideoPlayedTime(int videoPlayedTime) {
            this.videoPlayedTime = videoPlayedTime;
            return this;
        }

        public Builder setContentUrls(List<String> contentUrls) {
            this.contentUrls = contentUrls;
            return this;
        }

        public Builder setTransparentMap(Map<String, String> transparentMap) {
            this.transparentMap = transparentMap;
            return this;
        }

        public Builder setCustomHeaderMap(Map<String, String> customHeaderMap) {
            this.customHeaderMap = customHeaderMap;
            return this;
        }

        public MonitorEvent build() {
            return new MonitorEvent(this);
        }
    }
}
