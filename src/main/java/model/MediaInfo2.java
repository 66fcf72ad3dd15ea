/*
 * Immutable description of a playable video: URL, title, cover, source, episode number and name.
 * It is built either through the constructor or through the nested Builder, whose setters each
 * return the builder for chaining.
 */
package model;

/**
 * 媒体数据信息
 */
public class MediaInfo2 {

    private String url;// 视频播放url
    private String title;// 视频标题
    private String cover;// 视频封面
    private String source;// 视频来源
    private int episode;// 视频剧集
    private String name;// 视频名称

    /**
     * Parameter order puts episode before name, and positional callers must match it, as build
     * does.
     */
    public MediaInfo2(String url, String title, String cover, String source, int episode, String name) {
        this.url = url;
        this.title = title;
        this.cover = cover;
        this.source = source;
        this.episode = episode;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getEpisode() {
        return episode;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public String getCover() {
        return cover;
    }

    public static class Builder {
        private String url;
        private String title;
        private String cover;
        private String source;
        private String name;
        /**
         * Episode defaults to -1 when setEpisode is never called, while the string fields default
         * to null.
         */
        private int episode = -1;

        /**
         * Can be called repeatedly. Each call makes a new MediaInfo2 from the builder's current
         * values, so later setter calls do not affect instances already built.
         */
        public MediaInfo2 build() {
            return new MediaInfo2(url, title, cover, source, episode, name);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setEpisode(int episode) {
            this.episode = episode;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }
    }
}
