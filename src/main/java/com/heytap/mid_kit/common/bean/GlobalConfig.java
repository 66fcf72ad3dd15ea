/*
 * Holds the global config delivered with the tab list: a hot card URL, an optional tab ad config
 * and two search configs. An instance comes either from the protobuf message, which marks it as
 * needing a tab refresh, or from SharedPreferences, which restore only the URL and rebuild both
 * search configs locally. commit persists the URL, so a later createFromStore yields an instance
 * that isValidate accepts when that URL was non-empty.
 */
package com.heytap.mid_kit.common.bean;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.mid_kit.common.network.pb.PbTabList;

import java.io.Serializable;

public class GlobalConfig implements Serializable {
    /**
     * Prefix for the preferences key; Breeno also passes it to SpManager to get the preferences
     * that createFromStore reads.
     */
    public static final String PREFIX = "yoli_GlobalConfig";
    private String asHotCardUrl;

    private TabAdConfig tabAdConfig;

    private SearchConfigBiz searchConfigBiz;
    private SearchConfigV2Biz searchConfigV2Biz;

    /**
     * Only the protobuf constructor sets this to true, so a stored or default instance reports no
     * refresh.
     */
    private boolean needRefresh = false;

    public GlobalConfig() {
    }

    /**
     * Writes just asHotCardUrl, under the key "yoli_GlobalConfig_asHotCardUrl", with a synchronous
     * commit whose boolean result is ignored; the ad and search configs are not persisted.
     */
    public GlobalConfig commit(SharedPreferences sp) {
        sp.edit()
                .putString(PREFIX + "_asHotCardUrl", asHotCardUrl)
                .commit();
        return this;
    }

    /**
     * True only for a non-null, non-empty URL, for example false after a load that found no stored
     * key.
     */
    public boolean isValidate() {
        return !TextUtils.isEmpty(asHotCardUrl);
    }

    private GlobalConfig(PbTabList.GlobalConfig pb) {
        // A null message leaves every field at its default, so needRefresh stays false.
        if (pb != null) {
            asHotCardUrl = pb.getAsHotCardUrl();
            if (pb.hasTabAdConfig()) {
                tabAdConfig = TabAdConfig.createFromPb(pb.getTabAdConfig());
            } else {
                tabAdConfig = null;
            }
            if (pb.hasSearchConfig()) {
                searchConfigBiz = SearchConfigBiz.createFromPb(pb.getSearchConfig());
            } else {
                // A missing search section falls back to the locally built config rather than
                // null, and the V2 branch below does the same.
                searchConfigBiz = SearchConfigBiz.createFromLocal();
            }
            if(pb.hasSearchConfigV2()){
                searchConfigV2Biz = SearchConfigV2Biz.createFromPb(pb.getSearchConfigV2());
            } else {
                searchConfigV2Biz = SearchConfigV2Biz.createFromLocal();
            }

            needRefresh = true; //来自 pb 的 needRefresh 为 true
        }
    }

    private GlobalConfig(SharedPreferences sp) {
        // A missing key yields "", which makes isValidate false; tabAdConfig stays null and
        // needRefresh stays false here.
        asHotCardUrl = sp.getString(PREFIX + "_asHotCardUrl", "");
        searchConfigBiz = SearchConfigBiz.createFromLocal();
        searchConfigV2Biz = SearchConfigV2Biz.createFromLocal();
    }

    public static GlobalConfig createFromPb(PbTabList.GlobalConfig pb) {
        return new GlobalConfig(pb);
    }

    public static GlobalConfig createFromStore(SharedPreferences sp) {
        return new GlobalConfig(sp);
    }

    public String getAsHotCardUrl() {
        return asHotCardUrl;
    }

    @NonNull
    public SearchConfigBiz getSearchConfig() {
        return searchConfigBiz;
    }

    @NonNull
    public SearchConfigV2Biz getSearchConfigV2(){
        return searchConfigV2Biz;
    }

    @Nullable
    public TabAdConfig getTabAdConfig() {
        return tabAdConfig;
    }

    public boolean needRefreshTab() {
        return needRefresh;
    }

    @Override
    public String toString() {
        return "GlobalConfig{" +
                "asHotCardUrl='" + asHotCardUrl + '\'' +
                '}';
    }
}
