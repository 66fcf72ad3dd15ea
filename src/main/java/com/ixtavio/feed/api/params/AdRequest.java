/*
 * Immutable parameter set for a feed ad request, plus helpers that assemble extension JSON.
 * Callers chain setters on Builder, which extends BaseRequest.Builder, and then call build().
 * build() checks that the first position id and the system id are non-empty, then passes itself to
 * the AdRequest constructor. The constructor hands the builder to BaseRequest and copies every
 * remaining field into a final field. Arrays, the correlation and the experiment map are stored by
 * reference, so the request and the builder share them. ExtBuilder wraps one JSONObject.
 * DownloadExtBuilder and QueryExtBuilder write their typed fields into it at build time and fire a
 * forced stat report when all of those fields are empty.
 */
package com.ixtavio.feed.api.params;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.Correlation;
import com.ixtavio.ca.core.api.params.IServerBidding;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.feed.api.AbsAdViewFactory;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告请求参数
 */

public class AdRequest extends BaseRequest {

    /**
     * 媒体广告唯一uid值
     */
    public final String[] adUids;
    /**
     * 广告位编号
     */
    public final int[] posIndexes;

    /**
     * Builder.build() rejects the request unless this array is non-null, has at least one element
     * and has a non-empty first element.
     */
    public final String[] posIds;

    /**
     * advertorial类型广告位id
     */
    public final String[] advertorialPosIds;


    /**
     * 获取广告的最大超时时间，默认为 5000 毫秒
     */
    public final long timeout;

    /**
     * 媒体分类ID,默认为0
     */
    public final String moduleId;

    /**
     * 渠道编码
     */
    public final String channel;

    /**
     * 联盟内容打通ID
     */
    public final String systemId;

    /**
     * 场景id
     */
    public final int scenesId;

    /**
     * 内容打通，通过入口
     */
    public final String source;

    /**
     * 父moduleId
     */
    public final String parModuleId;

    public final boolean isDown;

    /**
     * 连续下拉刷新次数
     */
    public final int downCycleCount;

    /**
     * 连续上拉加载次数
     */
    public final int upCycleCount;

    /* 灰度参数 */
    public final String adAbTestSid;

    /**
     * Defaults to true in Builder, while acceptOptionAd defaults to false.
     */
    public final boolean appOuidStatus;

    public final boolean acceptOptionAd;

    /**
     * 请求广告次数
     */
    public final int requestCount;

    /**
     * content广告数量
     */
    public final int requestContentAdCount;

    /**
     * Passport Open ID
     */
    public final String ssoid;

    /**
     * 关联广告
     */
    public final Correlation correlation;
    /**
     * 查询归属广告的语义标签
     */
    public final int[] queryIntentTagIds;


    /**
     * 实验参数
     */
    public final Map<String, String> mediaExps;

    /**
     * False unless the builder sets it; isUseHttp() and getUseHttp() both return this same value.
     */
    public final boolean useHttp;

    /**
     * Defaults to true in Builder; getCallbackOnMainThread() and isCallbackOnMainThread() read
     * this same field.
     */
    public final boolean callbackOnMainThread;

    /**
     * 客户端调用webview的ua
     */
    public final String webUA;

    /**
     * 是否支持rom 首页开屏焦点图
     */
    public final boolean supportSkyFull;

    /**
     * 是否支持rom 首页焦点图 icon
     */
    public final boolean supportSkyFullSubScript;

    public boolean isSupportSkyFullSubScript() {
        return supportSkyFullSubScript;
    }

    public boolean isUseHttp() {
        return useHttp;
    }

    /**
     * Returns the map given to the builder, not a copy; it is null when setMediaExps was never
     * called.
     */
    public Map<String, String> getMediaExps() {
        return mediaExps;
    }

    /**
     * Null unless setAdUids was called, because build() does not require uids.
     */
    public String[] getAdUids() {
        return adUids;
    }

    /**
     * Null unless setPosIndexes was called; build() does not compare its length with posIds.
     */
    public int[] getPosIndexes() {
        return posIndexes;
    }

    public String[] getPosIds() {
        return posIds;
    }

    /**
     * Null unless setAdvertorialPosIds was called; build() does not check it.
     */
    public String[] getAdvertorialPosIds() {
        return advertorialPosIds;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getChannel() {
        return channel;
    }

    public String getSystemId() {
        return systemId;
    }

    /**
     * 0 when setScenesId was never called.
     */
    public int getScenesId() {
        return scenesId;
    }

    public String getSource() {
        return source;
    }

    public String getParModuleId() {
        return parModuleId;
    }

    public boolean isDown() {
        return isDown;
    }

    /**
     * Stored exactly as given; nothing here bounds, increments or resets this counter or
     * upCycleCount.
     */
    public int getDownCycleCount() {
        return downCycleCount;
    }

    public int getUpCycleCount() {
        return upCycleCount;
    }

    public String getAdAbTestSid() {
        return adAbTestSid;
    }

    public boolean isAppOuidStatus() {
        return appOuidStatus;
    }

    public boolean isAcceptOptionAd() {
        return acceptOptionAd;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public int getRequestContentAdCount() {
        return requestContentAdCount;
    }

    /**
     * An empty string by default, so it is null only when setSsoid(null) was called.
     */
    public String getSsoid() {
        return ssoid;
    }

    /**
     * Null when setCorrelation was never called, since the builder field starts null.
     */
    @Nullable
    public Correlation getCorrelation() {
        return correlation;
    }

    /**
     * Returns the array held by the builder, so writes through it change both the request and the
     * builder.
     */
    public int[] getQueryIntentTagIds() {
        return queryIntentTagIds;
    }

    public boolean getCallbackOnMainThread() {
        return callbackOnMainThread;
    }

    /**
     * Null unless setWebUA was called.
     */
    public String getWebUA() {
        return webUA;
    }

    public boolean isCallbackOnMainThread() {
        return callbackOnMainThread;
    }

    public boolean getUseHttp() {
        return useHttp;
    }

    /**
     * super(builder) runs first so BaseRequest can read the settings its own setters stored. The
     * assignments below then copy this class's fields one for one. This public constructor does no
     * validation of its own, so a direct call skips the posIds and systemId checks in build().
     */
    public AdRequest(Builder builder) {
        super(builder);
        this.adUids = builder.adUids;
        this.posIndexes = builder.posIndexes;
        this.posIds = builder.posIds;
        this.advertorialPosIds = builder.advertorialPosIds;
        this.timeout = builder.timeout;
        this.moduleId = builder.moduleId;
        this.channel = builder.channel;
        this.systemId = builder.systemId;
        this.scenesId = builder.scenesId;
        this.source = builder.source;
        this.parModuleId = builder.parModuleId;
        this.isDown = builder.isDown;
        this.downCycleCount = builder.downCycleCount;
        this.upCycleCount = builder.upCycleCount;
        this.adAbTestSid = builder.adAbTestSid;
        this.appOuidStatus = builder.appOuidStatus;
        this.acceptOptionAd = builder.acceptOptionAd;
        this.requestCount = builder.requestCount;
        this.requestContentAdCount = builder.requestContentAdCount;
        this.ssoid = builder.ssoid;
        this.correlation = builder.correlation;
        this.queryIntentTagIds = builder.queryIntentTagIds;
        this.mediaExps = builder.mediaExps;
        this.useHttp = builder.useHttp;
        this.callbackOnMainThread = builder.callbackOnMainThread;
        this.webUA = builder.webUA;
        this.supportSkyFull = builder.supportSkyFull;
        this.supportSkyFullSubScript = builder.supportSkyFullSubScript;

    }

    /**
     * Arrays print element by element through Arrays.toString, and a null array prints as "null".
     * String fields are wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "AdRequest{" +
                "adUids=" + Arrays.toString(adUids) +
                ", posIndexes=" + Arrays.toString(posIndexes) +
                ", posIds=" + Arrays.toString(posIds) +
                ", advertorialPosIds=" + Arrays.toString(advertorialPosIds) +
                ", timeout=" + timeout +
                ", moduleId='" + moduleId + '\'' +
                ", channel='" + channel + '\'' +
                ", systemId='" + systemId + '\'' +
                ", source='" + source + '\'' +
                ", parModuleId='" + parModuleId + '\'' +
                ", scenesId=" + scenesId +
                ", isDown=" + isDown +
                ", downCycleCount=" + downCycleCount +
                ", upCycleCount=" + upCycleCount +
                ", adAbTestSid='" + adAbTestSid + '\'' +
                ", appOuidStatus=" + appOuidStatus +
                ", acceptOptionAd=" + acceptOptionAd +
                ", requestCount=" + requestCount +
                ", requestContentAdCount=" + requestContentAdCount +
                ", ssoid='" + ssoid + '\'' +
                ", correlation=" + correlation +
                ", queryIntentTagIds=" + Arrays.toString(queryIntentTagIds) +
                ", mediaExps=" + mediaExps +
                ", useHttp=" + useHttp +
                ", callbackOnMainThread=" + callbackOnMainThread +
                ", webUA='" + webUA + '\'' +
                ", supportSkyFull=" + supportSkyFull +
                ", supportSkyFullSubScript=" + supportSkyFullSubScript +
                '}';
    }

    /**
     * 下载扩展信息统一添加
     */
    public static class DownloadExtBuilder extends ExtBuilder {

        /**
         * Each field stays null, or 0 for fileSize, until its setter runs; values reach the JSON
         * only when build() is called.
         */
        private String webUrl;
        private String downloadUrl;
        private String keyword;
        private String title;
        private String fileName;
        private String fileType;
        private long fileSize;
        private String pkg;

        /**
         * Overridden only to return DownloadExtBuilder, so the chain can continue with the typed
         * setters.
         */
        @Override
        public DownloadExtBuilder set(String key, Object value) {
            super.set(key, value);
            return this;
        }

        public DownloadExtBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public DownloadExtBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public DownloadExtBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public DownloadExtBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadExtBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadExtBuilder setFileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public DownloadExtBuilder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public DownloadExtBuilder setPkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        /**
         * Copies the typed fields into the shared JSON and then returns it. With Android's
         * JSONObject a null value removes the key, so unset fields are left out rather than
         * written as null. Calling build() twice writes the same fields again and can fire the
         * report again.
         */
        @Override
        public JSONObject build() {
            set("webUrl", webUrl);
            set("downloadUrl", downloadUrl);
            set("keyword", keyword);
            set("title", title);
            set("fileName", fileName);
            set("fileType", fileType);
            // A size is written only when it is positive, so 0 or a negative value is left out of
            // the JSON.
            if (fileSize > 0) {
                set("fileSize", fileSize);
            }
            set("pkg", pkg);
            // The builder counts as empty only when every string is null or empty and fileSize is
            // exactly 0. For example, calling only setFileSize(1024) counts as filled and skips
            // the report. Keys added through set() are not considered here. The report does not
            // stop the build: the JSON is still returned below.
            if (TextUtils.isEmpty(webUrl) &&
                    TextUtils.isEmpty(downloadUrl) &&
                    TextUtils.isEmpty(keyword) &&
                    TextUtils.isEmpty(title) &&
                    TextUtils.isEmpty(fileName) &&
                    TextUtils.isEmpty(fileType) &&
                    TextUtils.isEmpty(pkg) &&
                    fileSize == 0
            ) {
                Stat.newStat(null, 18).putStatMsg("download ext empty")
                        .setReportForce(true)
                        .fire();
            }
            return super.build();
        }
    }

    /**
     * Query extension that carries a single keyword.
     */
    public static class QueryExtBuilder extends ExtBuilder {

        private String keyword;

        @Override
        public ExtBuilder set(String key, Object value) {
            super.set(key, value);
            return this;
        }

        public QueryExtBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        /**
         * Writes keyword, which is dropped from the JSON when null. It reports when the keyword is
         * null or empty and returns the JSON in both cases.
         */
        @Override
        public JSONObject build() {
            set("keyword", keyword);
            if (TextUtils.isEmpty(keyword)) {
                Stat.newStat(null, 18).putStatMsg("query ext empty")
                        .setReportForce(true)
                        .fire();
            }
            return super.build();
        }


    }

    /**
     * 扩展信息泛型 Builder
     */
    public static class ExtBuilder {

        /**
         * One JSON object per builder. build() returns this same instance every time, so later
         * set() calls change JSON that was already handed out.
         */
        private final JSONObject extJson = new JSONObject();

        /**
         * Any exception from put is swallowed and the entry is skipped, such as a JSONException
         * for a null key or a NaN or infinite number. The builder is returned either way.
         */
        public ExtBuilder set(String key, Object value) {
            try {
                extJson.put(key, value);
            } catch (Exception ignored) {

            }
            return this;
        }

        public JSONObject build() {
            return extJson;
        }

    }


    /**
     * Mutable staging area for AdRequest. The public fields may be set directly or through the
     * chainable setters, and the defaults below apply when neither happens.
     */
    public static final class Builder extends BaseRequest.Builder {
        public String[] adUids;

        public int[] posIndexes;
        public String[] posIds;
        public String[] advertorialPosIds;

        public long timeout = 5000;

        public String moduleId = "0";

        public String channel;

        public String systemId;

        public int scenesId;

        public String source;

        public String parModuleId;

        public boolean isDown;

        public int downCycleCount;

        public int upCycleCount;

        public String adAbTestSid;

        /**
         * appOuidStatus and callbackOnMainThread default to true; every other boolean in this
         * builder starts false.
         */
        public boolean appOuidStatus = true;

        public boolean acceptOptionAd;

        public int requestCount;

        public int requestContentAdCount;

        /**
         * ssoid starts as an empty string and moduleId as "0"; every other string field in this
         * builder starts null.
         */
        public String ssoid = "";

        public Correlation correlation;

        public int[] queryIntentTagIds;


        public Map<String, String> mediaExps;

        public boolean useHttp = false;

        public boolean callbackOnMainThread = true;

        public String webUA;

        public boolean supportSkyFull = false;
        public boolean supportSkyFullSubScript = false;

        public Builder setSupportSkyFullSubScript(boolean supportSkyFullSubScript) {
            this.supportSkyFullSubScript = supportSkyFullSubScript;
            return this;
        }

        public Builder setSupportSkyFull(boolean supportSkyFull) {
            this.supportSkyFull = supportSkyFull;
            return this;
        }

        public Builder setWebUA(String webUA) {
            this.webUA = webUA;
            return this;
        }

        public Builder setUseHttp(boolean useHttp) {
            this.useHttp = useHttp;
            return this;
        }

        public Builder setCallbackOnMainThread(boolean isOnMainThread) {
            this.callbackOnMainThread = isOnMainThread;
            return this;
        }

        /**
         * Varargs: a call with no arguments stores an empty array rather than null.
         */
        public Builder setQueryIntentTagIds(int... queryIntentTagIds) {
            this.queryIntentTagIds = queryIntentTagIds;
            return this;
        }


        /**
         * @param mediaExps 实验参数,根据具体业务传递
         */
        public Builder setMediaExps(Map<String, String> mediaExps) {
            this.mediaExps = mediaExps;
            return this;
        }


        public Builder setCorrelation(Correlation correlation) {
            this.correlation = correlation;
            return this;
        }

        public Builder setSsoid(String ssoid) {
            this.ssoid = ssoid;
            return this;
        }

        public Builder setAdUids(String... adUids) {
            this.adUids = adUids;
            return this;
        }

        public Builder setPosIndexes(int... posIndexes) {
            this.posIndexes = posIndexes;
            return this;
        }

        /**
         * Varargs: setPosIds() with no arguments stores an empty array, which build() then
         * rejects.
         */
        public Builder setPosIds(String... posIds) {
            this.posIds = posIds;
            return this;
        }

        public Builder setAdvertorialPosIds(String... advertorialPosIds) {
            this.advertorialPosIds = advertorialPosIds;
            return this;
        }

        /**
         * No range check, so zero or a negative timeout is stored as given.
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Replaces the "0" default; null is accepted and kept.
         */
        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSystemId(String systemId) {
            this.systemId = systemId;
            return this;
        }

        public Builder setScenesId(int scenesId) {
            this.scenesId = scenesId;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setParModuleId(String parModuleId) {
            this.parModuleId = parModuleId;
            return this;
        }

        public Builder setIsDown(boolean isDown) {
            this.isDown = isDown;
            return this;
        }

        public Builder setDownCycleCount(int downCycleCount) {
            this.downCycleCount = downCycleCount;
            return this;
        }

        public Builder setUpCycleCount(int upCycleCount) {
            this.upCycleCount = upCycleCount;
            return this;
        }

        public Builder setAdAbTestSid(String adAbTestSid) {
            this.adAbTestSid = adAbTestSid;
            return this;
        }

        public Builder setAppOuidStatus(boolean appOuidStatus) {
            this.appOuidStatus = appOuidStatus;
            return this;
        }

        public Builder setAcceptOptionAd(boolean acceptOptionAd) {
            this.acceptOptionAd = acceptOptionAd;
            return this;
        }

        public Builder setRequestCount(int requestCount) {
            this.requestCount = requestCount;
            return this;
        }

        public Builder setRequestContentAdCount(int requestContentAdCount) {
            this.requestContentAdCount = requestContentAdCount;
            return this;
        }

        /**
         * Declared to throw Exception, so every caller must handle it even though only
         * IllegalArgumentException is thrown here. Checks no fields besides posIds and systemId,
         * including adUids, timeout and moduleId.
         */
        @Override
        public AdRequest build() throws Exception {
            // Only posIds[0] is checked: {"", "p2"} throws, while {"p1", ""} passes.
            if (this.posIds == null || this.posIds.length == 0 || TextUtils.isEmpty(posIds[0])) {
                throw new IllegalArgumentException("posId is empty");
            }

            // Checked after posIds, so when both are missing the message names posId.
            // TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(this.systemId)) {
                throw new IllegalArgumentException("systemId is empty");
            }
            return new AdRequest(this);
        }

        /**
         * This and the overrides below call the BaseRequest.Builder setter and return this, so the
         * chain keeps the AdRequest.Builder type and still reaches this class's build().
         */
        @Override
        public Builder setAdViewFactory(AbsAdViewFactory adViewFactory) {
            super.setAdViewFactory(adViewFactory);
            return this;
        }

        @Override
        public Builder setExtJson(JSONObject localData) {
            super.setExtJson(localData);
            return this;
        }

        @Override
        public Builder setRewardName(String rewardName) {
            super.setRewardName(rewardName);
            return this;
        }

        @Override
        public Builder setRewardAmount(int rewardAmount) {
            super.setRewardAmount(rewardAmount);
            return this;
        }

        @Override
        public Builder setSupportAdAbility(int... supportAdAbility) {
            super.setSupportAdAbility(supportAdAbility);
            return this;
        }

        @Override
        public Builder setSupportTypeCodes(int... supportTypeCodes) {
            super.setSupportTypeCodes(supportTypeCodes);
            return this;
        }

        @Override
        public Builder setSupportImageModes(int... imageModes) {
            super.setSupportImageModes(imageModes);
            return this;
        }

        @Override
        public Builder setMarketCpd(String cpd) {
            super.setMarketCpd(cpd);
            return this;
        }

        @Override
        public Builder setMarketModule(String module) {
            super.setMarketModule(module);
            return this;
        }

        @Override
        public Builder setServerBidding(IServerBidding... serverBidding) {
            super.setServerBidding(serverBidding);
            return this;
        }

        /**
         * Takes longitude first and latitude second, and passes both through in that order.
         */
        @Override
        public Builder setLocation(double longitude, double latitude) {
            super.setLocation(longitude, latitude);
            return this;
        }

        @Override
        public Builder setStatTransparent(Map<String, String> statTransparent) {
            super.setStatTransparent(statTransparent);
            return this;
        }

        @Override
        public Builder setMediaTransparent(Map<String, String> mediaTransparent) {
            super.setMediaTransparent(mediaTransparent);
            return this;
        }
    }
}
