package com.ixtavio.cmn.func.acsdownload;

/**
 * Immutable description of one download for an IDownloadEngine: where from, where to, and what the
 * saved file must match (length and md5; an unset check is skipped). Fields are copied from a
 * Builder at construction.
 */
public class DownloadRequest {

    final public String url;

    final public String savePath;

    /**
     * Expected md5 of the saved file; null or empty skips the md5 check.
     */
    final public String md5;

    /**
     * Expected length in bytes; -1 skips the length check.
     */
    final public long contentLength;

    public DownloadRequest(Builder builder) {
        url = builder.url;
        savePath = builder.savePath;
        md5 = builder.md5;
        contentLength = builder.contentLength;
    }

    @Override
    public String toString() {
        return "DownloadRequest{" + "url=" + url
                + ", savePath=" + savePath
                + ", md5=" + md5
                + ", contentLength=" + contentLength + '}';
    }

    public static class Builder {

        private String url;

        private String savePath;

        private String md5;

        private long contentLength = -1L;

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(final String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setMd5(final String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setContentLength(final long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
