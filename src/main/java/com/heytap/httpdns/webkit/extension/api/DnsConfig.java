/*
 * Holds the settings for the DNS client, filled in through a fluent Builder whose setters store
 * one value each and return the same builder. build() hands the builder to the private
 * constructor, which copies every value across through the builder's static getters. Values that
 * were never set keep the builder's defaults: an empty channel, debug false, secure false, and
 * null for everything else. All fields except debug are final, so only debug can change after the
 * config is built.
 */
package com.heytap.httpdns.webkit.extension.api;

import com.heytap.httpdns.webkit.extension.util.DnsEnv;
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel;

public class DnsConfig {


    /**
     * The only non-final field. Right after build it is never null, because setDebug takes a
     * primitive that is boxed and the builder's default is false.
     */
    public Boolean debug;//调试模式

    public final String appId;

    public final String channel;

    public final String region;//区域

    public final dnsstrategy.HostSelector hostSelector;//机房策略

    public final net.IpResolver ipResolver;//gslb ip解析

    public final boolean secure;// http请求是否使用https

    public final DnsEnv env;//环境

    public final dnsstrategy.CacheStrategy cacheStrategy;//缓存策略

    public final DnsLogLevel logLevel;//日志等级

    /**
     * Each field is copied by plain assignment, so reference values such as hostSelector,
     * ipResolver and cacheStrategy are the same objects the builder holds, not copies of them.
     */
    private DnsConfig(Builder builder) {
        appId = Builder.getAppId(builder);
        channel = Builder.getChannel(builder);
        region = Builder.getRegion(builder);
        hostSelector = Builder.getHostSelector(builder);
        ipResolver = Builder.getIpResolver(builder);
        secure = Builder.getSecure(builder);
        env = Builder.getEnv(builder);
        cacheStrategy = Builder.getCacheStrategy(builder);
        logLevel = Builder.getLogLevel(builder);
        debug = Builder.getDebug(builder);
    }


    /**
     * Builder类
     */
    public static class Builder {
        public Builder() {

        }

        private String appId;

        /**
         * Starts as an empty string, so a config built without setChannel has "" here instead of
         * null.
         */
        private String channel = "";

        private String region;

        private DnsEnv env;

        private dnsstrategy.HostSelector hostSelector;

        private dnsstrategy.CacheStrategy cacheStrategy;

        private net.IpResolver ipResolver;

        /**
         * A primitive, so it is false unless setSecure(true) is called.
         */
        private boolean secure;

        private DnsLogLevel logLevel;

        private Boolean debug = false;


        /**
         * 设置调试模式
         *
         * @param debug
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Checks no field, so a missing appId simply comes through as null. The builder can be
         * reused: each call makes a new config from its current values.
         */
        public DnsConfig build() {
            return new DnsConfig(this);
        }

        public Builder setEnv(DnsEnv env) {
            this.env = env;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }


        /**
         * 可选，可不设
         */
        public Builder setCacheStrategy(dnsstrategy.CacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setLogLevel(DnsLogLevel level) {
            this.logLevel = level;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setIpResolver(net.IpResolver ipResolver) {
            this.ipResolver = ipResolver;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setHostSelector(dnsstrategy.HostSelector hostSelector) {
            this.hostSelector = hostSelector;
            return this;
        }

        /**
         * 可选，可不设
         */
        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }


        /**
         * These static accessors take the builder explicitly; the private constructor uses them to
         * read each pending value.
         */
        public static String getAppId(Builder builder) {
            return builder.appId;
        }

        public static String getChannel(Builder builder) {
            return builder.channel;
        }

        public static String getRegion(Builder builder) {
            return builder.region;
        }

        public static dnsstrategy.HostSelector getHostSelector(Builder builder) {
            return builder.hostSelector;
        }

        public static net.IpResolver getIpResolver(Builder builder) {
            return builder.ipResolver;
        }

        public static boolean getSecure(Builder builder) {
            return builder.secure;
        }

        public static DnsEnv getEnv(Builder builder) {
            return builder.env;
        }

        public static dnsstrategy.CacheStrategy getCacheStrategy(Builder builder) {
            return builder.cacheStrategy;
        }

        public static DnsLogLevel getLogLevel(Builder builder) {
            return builder.logLevel;
        }

        public static Boolean getDebug(Builder builder) {
            return builder.debug;
        }

    }

}
