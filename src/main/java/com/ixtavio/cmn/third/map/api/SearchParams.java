/*
 * Carries a search keyword and an optional latitude and longitude as final fields, set once
 * through a chained Builder. Values never set keep the builder's defaults: null for the keyword
 * and the sentinel for each coordinate.
 */
package com.ixtavio.cmn.third.map.api;

/**
 * 搜索参数
 */
public class SearchParams {
    /**
     * 查询关键字
     */
    public final String queryKey;
    /**
     * 纬度，默认Double.MAX_VALUE
     */
    public final double searchLat;
    /**
     * 经度，默认Double.MAX_VALUE
     */
    public final double searchLon;

    private SearchParams(Builder builder) {
        this.queryKey = builder.queryKey;
        this.searchLat = builder.searchLat;
        this.searchLon = builder.searchLon;
    }

    public static class Builder {
        private String queryKey;
        /**
         * Double.MAX_VALUE lies outside every valid latitude and longitude, so it can mark a
         * coordinate that was never given.
         */
        private static double LAT_LNG_DEFAULT = Double.MAX_VALUE;
        private double searchLat = LAT_LNG_DEFAULT;
        private double searchLon = LAT_LNG_DEFAULT;

        public Builder() {
        }

        public Builder setQueryKey(String queryKey) {
            this.queryKey = queryKey;
            return this;
        }

        public Builder setSearchLat(double searchLat) {
            this.searchLat = searchLat;
            return this;
        }

        public Builder setSearchLon(double searchLon) {
            this.searchLon = searchLon;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current state, so one builder can
         * produce several instances.
         */
        public SearchParams build() {
            return new SearchParams(this);
        }

    }

    @Override
    public String toString() {
        return "SearchParams{" +
                "queryKey=" + this.queryKey +
                ", searchLat=" + this.searchLat +
                ", searchLon=" + this.searchLon +
                '}';
    }
}
