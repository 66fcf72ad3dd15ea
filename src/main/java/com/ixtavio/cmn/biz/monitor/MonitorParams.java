/*
 * Immutable per-report options built through the nested Builder. The private constructor copies
 * the builder's three fields through its static getters, so later builder changes do not affect an
 * instance that is already built.
 */
package com.ixtavio.cmn.biz.monitor;

public class MonitorParams {

    /**
     * 是否需将宏替换后的url直接上报，默认true，为false的话，直接上报原url。
     */
    public final boolean needReplaceUrl;

    /**
     * 是否需要失败重试
     */
    @Deprecated
    public final boolean needRetry;

    /**
     * 延迟上报的毫秒数，如果不大于0 ，直接上报
     */
    public final long delayMill;

    private MonitorParams(Builder builder) {
        needReplaceUrl = Builder.getNeedReplaceUrl(builder);
        needRetry = Builder.getNeedRetry(builder);
        delayMill = Builder.getDelayMill(builder);
    }

    public static class Builder {
        /**
         * Defaults are macro replacement on, needRetry false and delay 0, so new Builder().build()
         * reports the replaced url immediately.
         */
        private boolean needReplaceUrl = true;

        private boolean needRetry;

        private long delayMill;

        public Builder setNeedReplaceUrl(boolean needReplaceUrl) {
            this.needReplaceUrl = needReplaceUrl;
            return this;
        }

        @Deprecated
        public Builder setNeedRetry(boolean needRetry) {
            this.needRetry = needRetry;
            return this;
        }

        /**
         * A value of 0 or below means send at once; for example, 5000 schedules the send about
         * five seconds later.
         */
        public Builder setDelayMill(long delayMill) {
            this.delayMill = delayMill;
            return this;
        }

        public static boolean getNeedReplaceUrl(Builder builder) {
            return builder.needReplaceUrl;
        }

        public static boolean getNeedRetry(Builder builder) {
            return builder.needRetry;
        }

        public static long getDelayMill(Builder builder) {
            return builder.delayMill;
        }

        public MonitorParams build() {
            return new MonitorParams(this);
        }
    }


}
