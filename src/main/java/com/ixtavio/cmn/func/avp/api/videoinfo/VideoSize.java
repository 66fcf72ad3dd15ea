package com.ixtavio.cmn.func.avp.api.videoinfo;

/**
 * The decoded size of a video frame, in pixels.
 */
public class VideoSize {

    public final int width;
    public final int height;

    private VideoSize(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    @Override
    public String toString() {
        return "VideoSize{width=" + width + ", height=" + height + '}';
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public VideoSize build() {
            return new VideoSize(this);
        }
    }
}
