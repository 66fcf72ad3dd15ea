package com.ixtavio.cmn.an.logan.api;

/**
 * Parameters of LogTool.tryUpload: whether the upload may only run on Wi-Fi, and the business
 * the logs belong to.
 */
public class UploadParams {
    public final boolean onlyWifi;
    public final String businessType;

    private UploadParams(Builder builder) {
        this.onlyWifi = builder.onlyWifi;
        this.businessType = builder.businessType;
    }

    public static class Builder {
        private boolean onlyWifi = true;
        private String businessType;

        public Builder setOnlyWifi(boolean onlyWifi) {
            this.onlyWifi = onlyWifi;
            return this;
        }

        public Builder setBusinessType(String businessType) {
            this.businessType = businessType;
            return this;
        }

        public UploadParams build() {
            return new UploadParams(this);
        }
    }
}
