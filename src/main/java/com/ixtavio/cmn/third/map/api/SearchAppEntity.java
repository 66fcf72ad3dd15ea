/*
 * Holds one app found by a search: its package name, icon and display name, fixed at construction.
 * Callers fill a Builder through chained setters in any order, then call build(), which copies the
 * builder's current values into the final fields; any value never set stays null.
 */
package com.ixtavio.cmn.third.map.api;

import android.graphics.drawable.Drawable;

public class SearchAppEntity {
    public final String pkgName;
    public final Drawable appIcon;
    public final String appName;

    /**
     * Only Builder can reach this constructor, so every instance is made through build().
     */
    private SearchAppEntity(Builder builder){
        this.pkgName = builder.pkgName;
        this.appIcon = builder.appIcon;
        this.appName = builder.appName;
    }

    public static class Builder {
        private String pkgName;
        private Drawable appIcon;
        private String appName;

        public Builder() {
        }

        public Builder setPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public Builder setAppIcon(Drawable appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public SearchAppEntity build() {
            return new SearchAppEntity(this);
        }
    }

    @Override
    public String toString() {
        return "SearchAppEntity{" +
                "pkgName=" + this.pkgName +
                ", appIcon=" + this.appIcon +
                ", appName=" + this.appName +
                '}';
    }
}
