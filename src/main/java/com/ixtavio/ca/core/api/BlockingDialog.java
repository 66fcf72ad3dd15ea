/*
 * Abstract ad-blocking dialog plus static helpers that turn an ad's JSON into blocking tags and
 * statistic monitors. Subclasses implement show and onModeChanged, and show receives a
 * BlockingDialogParams built through its Builder. The static getters read fixed keys from the ad
 * object: "blockingTags", "exposeMonitor" and "clickMonitor". getBlockingTags recurses into each
 * tag's "tags" array to build sub-tags, and getMonitor reads "urls" and "sdkTypes" into a
 * StatisticMonitorImpl. Parse errors are absorbed rather than thrown, so callers get null or a
 * partial list.
 */
package com.ixtavio.ca.core.api;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.StatisticMonitors;
import com.ixtavio.feed.nativead.impl.BlockingTagImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告屏蔽弹窗，并提供从 JSON 解析屏蔽标签和监测信息的工具方法
 */
public abstract class BlockingDialog {
    private static final String TAG = "BlockingDialog";

    /**
     * The boolean selects showing or not; the view may be null, and the params carry the blocking
     * JSON, the ad and the feedback listener.
     */
    public abstract void show(boolean show, @Nullable View view, @NonNull BlockingDialogParams blockingDialogParams);

    public abstract void onModeChanged(boolean mode);

    @Nullable
    public static List<BlockingTag> getBlockingTags(@NonNull JSONObject adObject) {
        // A missing "blockingTags" key gives a null array, so the result is null rather than an
        // empty list.
        return getBlockingTags(adObject.optJSONArray("blockingTags"));
    }

    /**
     * Returns null when the monitor object is absent or has no "urls" array, so no monitor is
     * built from "sdkTypes" alone.
     */
    private static StatisticMonitors.StatisticMonitor getMonitor(int monitorType, JSONObject monitorObject) {
        if (monitorObject == null) {
            return null;
        } else {
            JSONArray array = monitorObject.optJSONArray("urls");
            if (array == null) {
                return null;
            } else {
                List<String> urls = new ArrayList<>();

                int index;
                // If reading an element throws, the loop stops and the URLs read so far are kept,
                // so the monitor can hold a partial list.
                try {
                    for(index = 0; index < array.length(); ++index) {
                        urls.add(array.getString(index));
                    }
                } catch (Exception e) {
                }

                // The array variable is reused. Unlike "urls", a missing "sdkTypes" still yields a
                // monitor, with an empty type list.
                array = monitorObject.optJSONArray("sdkTypes");
                List<Integer> sdkTypes = new ArrayList<>();
                if (array != null) {
                    try {
                        // Reading stops at the first element getInt cannot convert; for example
                        // [1, "x", 3] gives [1].
                        for(index = 0; index < array.length(); ++index) {
                            sdkTypes.add(array.getInt(index));
                        }
                    } catch (Exception e) {
                    }
                }

                return (new StatisticMonitorImpl.Builder(monitorType)).setMonitorUrls(urls).setMonitorSdkTypes(sdkTypes).build();
            }
        }
    }

    @Nullable
    private static List<BlockingTag> getBlockingTags(JSONArray tagArray) {
        // A null array gives null, while an empty array gives an empty list.
        if (tagArray == null) {
            return null;
        } else {
            List<BlockingTag> tags;
            try {
                tags = new ArrayList<>();

                for(int i = 0; i < tagArray.length(); ++i) {
                    JSONObject tagObject = tagArray.getJSONObject(i);
                    // Missing keys take the opt defaults, 0 for ints and "" for strings. Sub-tags
                    // come from a recursive call that catches its own errors, so a bad nested
                    // array becomes null sub-tags while the outer tag is still added.
                    tags.add((new BlockingTagImpl.Builder()).setType(tagObject.optInt("type")).setId(tagObject.optInt("id")).setName(tagObject.optString("name")).setDesc(tagObject.optString("desc")).setTransparent(tagObject.optString("transparent")).setSubTags(getBlockingTags(tagObject.optJSONArray("tags"))).setUrl(tagObject.optString("url")).build());
                }

                return tags;
            } catch (Exception e) {
                LogTool.w("BlockingDialog", "getBlockingTags", e);
                return null;
            }
        }
    }

    @Nullable
    public static StatisticMonitors.StatisticMonitor getExposeMonitor(@NonNull JSONObject adObject) {
        // The expose monitor is built with type code 501, and the click monitor below with 502.
        return getMonitor(501, adObject.optJSONObject("exposeMonitor"));
    }

    @Nullable
    public static StatisticMonitors.StatisticMonitor getClickMonitor(@NonNull JSONObject adObject) {
        return getMonitor(502, adObject.optJSONObject("clickMonitor"));
    }

    /**
     * Values are copied from the Builder once at construction. Any setter that was not called
     * leaves its field null.
     */
    public static class BlockingDialogParams {
        public final JSONObject blockingJSONObject;
        public final UniqueAd uniqueAd;
        public final BlockingDialog.OnFeedbackListener onFeedbackListener;

        public BlockingDialogParams(BlockingDialogParams.Builder builder) {
            this.blockingJSONObject = builder.blockingJSONObject;
            this.uniqueAd = builder.uniqueAd;
            this.onFeedbackListener = builder.onFeedbackListener;
        }

        @Override
        public String toString() {
            return "BlockingDialogParams{blockingJSONObject=" + this.blockingJSONObject + ", uniqueAd=" + this.uniqueAd + ", onFeedbackListener=" + this.onFeedbackListener + "}";
        }

        public static class Builder {
            private JSONObject blockingJSONObject;
            private BlockingDialog.OnFeedbackListener onFeedbackListener;
            private UniqueAd uniqueAd;

            public Builder() {
            }

            public BlockingDialogParams build() {
                return new BlockingDialogParams(this);
            }

            public BlockingDialogParams.Builder setBlockingJSONObject(JSONObject blockingJSONObject) {
                this.blockingJSONObject = blockingJSONObject;
                return this;
            }

            public BlockingDialogParams.Builder setOnFeedbackListener(BlockingDialog.OnFeedbackListener onFeedbackListener) {
                this.onFeedbackListener = onFeedbackListener;
                return this;
            }

            public BlockingDialogParams.Builder setUniqueAd(UniqueAd uniqueAd) {
                this.uniqueAd = uniqueAd;
                return this;
            }
        }
    }

    public abstract static class OnFeedbackListener {
        public OnFeedbackListener() {
        }

        /**
         * The tag may be null.
         */
        public abstract void onFeedback(@Nullable BlockingTag blockingTag);
    }
}
