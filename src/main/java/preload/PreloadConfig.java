package preload;

import com.platform.usercenter.credits.preload.ICreditLocationCallback;

import preload4.ParallelInterceptListener;

/**
 * Preload settings of one business: its code, region, the listener told of parallel-intercept
 * outcomes and the location callback. Made through {@link Builder}.
 */
public final class PreloadConfig {
    public final String businessCode;
    public final String region;
    public final ParallelInterceptListener parallelInterceptListener;
    public final ICreditLocationCallback locationCallback;

    private PreloadConfig(Builder builder) {
        this.businessCode = builder.businessCode;
        this.region = builder.region;
        this.parallelInterceptListener = builder.parallelInterceptListener;
        this.locationCallback = builder.locationCallback;
    }

    public static final class Builder {
        private String businessCode;
        private String region;
        private ParallelInterceptListener parallelInterceptListener;
        private ICreditLocationCallback locationCallback;

        public Builder setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setParallelInterceptListener(ParallelInterceptListener listener) {
            this.parallelInterceptListener = listener;
            return this;
        }

        public Builder setLocationCallback(ICreditLocationCallback locationCallback) {
            this.locationCallback = locationCallback;
            return this;
        }

        public PreloadConfig build() {
            return new PreloadConfig(this);
        }
    }
}
