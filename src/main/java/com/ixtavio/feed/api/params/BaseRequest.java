/*
 * Describes one ad request. A mutable Builder collects the app fields, location, supported image
 * modes, type codes and ad abilities, a view factory, extension JSON, bidding entries, reward
 * settings and two pass-through maps, and build() hands them to a BaseRequest whose fields are all
 * final. The constructor also stamps a fresh requestId and requestTime and creates an empty
 * requestSharedData object, so every build() call yields a distinct request even from the same
 * Builder. ExtBuilder and its two subclasses assemble the JSONObject meant for setExtJson. The
 * subclasses write their typed fields at build() time and fire a forced stat report when those
 * fields are empty.
 */
package com.ixtavio.feed.api.params;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.IServerBidding;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.feed.api.AbsAdViewFactory;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * 基础请求数据类
 */
public class BaseRequest {
    /**
     * 请求应用包名
     */
    public final String marketModule;
    /**
     * 请求应用的pid
     */
    public final String marketCpd;

    /**
     * 地理位置參數(可空填值： 0)
     */
    public final double lat;
    /**
     * 地理位置參數(可空填值：0)
     */
    public final double lon;

    /**
     * 支持图集图片的模式
     */
    public final int[] supportImageModes;

    /**
     * 自渲染支持的事件属性
     */
    public final int[] supportTypeCodes;

    /**
     * 支持的广告能力
     */
    public final int[] supportAdAbility;

    /**
     * 请求ID，每次创建请求时生成
     */
    public final String requestId;

    /**
     * 请求的发起时间
     */
    public final long requestTime;

    /**
     * 请求共享数据，创建时为空对象
     */
    public final JSONObject requestSharedData;

    /**
     * 广告控件工厂，可定制化广告控件样式
     */
    public final AbsAdViewFactory adViewFactory;

    /**
     * 请求拓展数据，用于服务端数据扩展
     */
    public final JSONObject extJson;

    /**
     * 携带的Bidding信息
     */
    public final IServerBidding[] serverBidding;

    /**
     * 激励视频的奖励名称
     */
    private final String rewardName;

    /**
     * 激励视频的奖励数量
     */
    private final int rewardAmount;

    /**
     * 透传媒体数据
     */
    @Nullable
    public final Map<String, String> mediaTransparent;

    /**
     * 透传数据统计相关
     */
    @Nullable
    public final Map<String, String> statTransparent;

    /**
     * Takes each Builder value by reference with no checks, so arrays, maps and JSON objects are
     * the same instances the Builder held, and unset values arrive as null, 0 or 0.0. Only
     * requestId, requestTime and requestSharedData are produced here rather than taken from the
     * Builder. Building twice from one Builder therefore gives two requests with different ids and
     * times that still share the same arrays and maps.
     */
    public BaseRequest(Builder builder) {
        marketModule = builder.marketModule;
        marketCpd = builder.marketCpd;
        lat = builder.lat;
        lon = builder.lon;
        supportImageModes = builder.supportImageModes;
        supportTypeCodes = builder.supportTypeCodes;
        supportAdAbility = builder.supportAdAbility;
        requestId = IdUtilities.generateRequestId();
        requestTime = System.currentTimeMillis();
        // A new empty object per request, which is what lets getRequestSharedData be marked
        // non-null. The field is final but the object stays writable, so any code holding the
        // request can add entries to it.
        requestSharedData = new JSONObject();
        adViewFactory = builder.adViewFactory;
        extJson = builder.extJson;
        serverBidding = builder.serverBidding;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        mediaTransparent = builder.mediaTransparent;
        statTransparent = builder.statTransparent;
    }

    /**
     * Prints every field: Arrays.toString renders a null array as "null", and the JSON fields
     * print as their JSON text.
     */
    @Override
    public String toString() {
        return "BaseRequest{" +
                "marketModule='" + marketModule + '\'' +
                ", marketCpd='" + marketCpd + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", supportImageModes=" + Arrays.toString(supportImageModes) +
                ", supportTypeCodes=" + Arrays.toString(supportTypeCodes) +
                ", supportAdAbility=" + Arrays.toString(supportAdAbility) +
                ", requestId='" + requestId + '\'' +
                ", requestTime=" + requestTime +
                ", requestSharedData=" + requestSharedData +
                ", adViewFactory=" + adViewFactory +
                ", extJson=" + extJson +
                ", serverBidding=" + Arrays.toString(serverBidding) +
                ", rewardName='" + rewardName + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", mediaTransparent=" + mediaTransparent +
                ", statTransparent=" + statTransparent +
                '}';
    }

    public AbsAdViewFactory getAdViewFactory() {
        return adViewFactory;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMarketCpd() {
        return marketCpd;
    }

    public String getMarketModule() {
        return marketModule;
    }

    /**
     * Null when setMediaTransparent was never called or was given null.
     */
    public @Nullable
    Map<String, String> getMediaTransparent() {
        return mediaTransparent;
    }

    public String getRequestId() {
        return requestId;
    }

    public @NonNull
    JSONObject getRequestSharedData() {
        return requestSharedData;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * Zero unless setRewardAmount was called.
     */
    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public IServerBidding[] getServerBidding() {
        return serverBidding;
    }

    public @Nullable
    Map<String, String> getStatTransparent() {
        return statTransparent;
    }

    public int[] getSupportAdAbility() {
        return supportAdAbility;
    }

    public int[] getSupportImageModes() {
        return supportImageModes;
    }

    public int[] getSupportTypeCodes() {
        return supportTypeCodes;
    }

    /**
     * Mutable collector for BaseRequest whose setters return this for chaining. Most fields are
     * public and can also be assigned directly; the reward values and the two transparent maps are
     * private and can be set only through their setters.
     */
    public static class Builder {
        public String marketModule;
        public String marketCpd;
        public double lat;
        public double lon;
        public int[] supportImageModes;
        public int[] supportTypeCodes;
        public int[] supportAdAbility;
        public AbsAdViewFactory adViewFactory;
        public JSONObject extJson;
        public IServerBidding[] serverBidding;
        private String rewardName;
        private int rewardAmount;
        private Map<String, String> mediaTransparent;
        private Map<String, String> statTransparent;

        /**
         * Each call constructs a new BaseRequest, so one Builder can be reused, and the result
         * shares whatever arrays and maps the Builder currently holds.
         */
        public BaseRequest build() throws Exception {
            return new BaseRequest(this);
        }

        public Builder setAdViewFactory(AbsAdViewFactory adViewFactory) {
            this.adViewFactory = adViewFactory;
            return this;
        }

        public Builder setExtJson(JSONObject extJson) {
            this.extJson = extJson;
            return this;
        }

        /**
         * Sets both coordinates together; without this call both stay 0.0, the value the field
         * comments give for an empty location.
         */
        public Builder setLocation(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            return this;
        }

        public Builder setMarketCpd(String marketCpd) {
            this.marketCpd = marketCpd;
            return this;
        }

        public Builder setMarketModule(String marketModule) {
            this.marketModule = marketModule;
            return this;
        }

        public Builder setMediaTransparent(Map<String, String> mediaTransparent) {
            this.mediaTransparent = mediaTransparent;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        /**
         * Varargs: a call with no arguments stores an empty array rather than null, while passing
         * an array stores that array itself.
         */
        public Builder setServerBidding(IServerBidding... serverBidding) {
            this.serverBidding = serverBidding;
            return this;
        }

        public Builder setStatTransparent(Map<String, String> statTransparent) {
            this.statTransparent = statTransparent;
            return this;
        }

        /**
         * Follows the same varargs rule as setServerBidding: no arguments give an empty array, and
         * a passed int[] is kept as the same instance.
         */
        public Builder setSupportAdAbility(int... supportAdAbility) {
            this.supportAdAbility = supportAdAbility;
            return this;
        }

        public Builder setSupportImageModes(int... supportImageModes) {
            this.supportImageModes = supportImageModes;
            return this;
        }

        public Builder setSupportTypeCodes(int... supportTypeCodes) {
            this.supportTypeCodes = supportTypeCodes;
            return this;
        }
    }

    /**
     * Accumulates arbitrary key/value pairs into one JSONObject. build() returns that same
     * internal object every time, so set calls made after build() still change JSON already handed
     * out.
     */
    public static class ExtBuilder {
        private final JSONObject extJson = new JSONObject();

        public JSONObject build() {
            return extJson;
        }

        /**
         * In org.json, putting a null value removes the key instead of storing null, while a null
         * key or a non-finite number throws. The exception is caught here, so the failing pair is
         * simply left out and the chain goes on.
         */
        public ExtBuilder set(String key, Object val) {
            try {
                extJson.put(key, val);
            } catch (Exception e) {
                // 忽略写入失败的键值
            }
            return this;
        }
    }

    /**
     * @see BaseRequest.ExtBuilder
     * keyword	否	   string	广告搜索关键词
     */
    public static class QueryExtBuilder extends ExtBuilder {
        private String keyword;

        /**
         * Writes keyword just before returning the JSON, so a null keyword removes any "keyword"
         * entry put earlier through set(). A null or empty keyword also fires a forced stat
         * report, but the JSON is still returned.
         */
        @Override
        public JSONObject build() {
            set("keyword", keyword);
            if(TextUtils.isEmpty(keyword)){
                Stat.newStat(null, 18).putStatMsg("query ext empty").setReportForce(true).fire();
            }
            return super.build();
        }

        @Override
        public ExtBuilder set(String key, Object val) {
            super.set(key, val);
            return this;
        }

        public QueryExtBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }
    }

    /**
     * @see BaseRequest.ExtBuilder
     * pkg	否	    string	应用包名
     * title	    否	    string	应用应用标题
     * fileName	否	   string	包下文件名字
     * fileSize	    否	    number	包文件大小
     * fileType	    否	   string	包文件类型
     * webUrl	    否	   string	下载的web页面地址
     * downloadUrl	否	   string	下载地址
     * keyword      否       string	广告搜索关键词
     */
    public static class DownloadExtBuilder extends ExtBuilder {
        private String pkg;
        private String title;
        private String fileName;
        private long fileSize;
        private String fileType;
        private String webUrl;
        private String downloadUrl;
        private String keyword;

        /**
         * Writes every typed field at build() time, so these values replace the same keys given
         * earlier through set(). Null strings remove their keys rather than storing null.
         */
        @Override
        public JSONObject build() {
            set("webUrl", webUrl);
            set("downloadUrl", downloadUrl);
            set("keyword", keyword);
            set("title", title);
            set("fileName", fileName);
            set("fileType", fileType);
            // Written only when positive, so the default 0 leaves the key out entirely.
            if(fileSize > 0){
                set("fileSize", fileSize);
            }
            set("pkg", pkg);
            // The report fires only when every string is null or empty and fileSize is 0. A single
            // non-empty field, such as only setPkg("x"), suppresses it, and keys added through the
            // generic set() are not counted.
            if(TextUtils.isEmpty(webUrl) && TextUtils.isEmpty(downloadUrl) &&
                    TextUtils.isEmpty(keyword) && TextUtils.isEmpty(title) &&
                    TextUtils.isEmpty(fileName) && TextUtils.isEmpty(fileType) &&
                    TextUtils.isEmpty(pkg) && fileSize == 0
            ){
                Stat.newStat(null, 18).putStatMsg("download ext empty").setReportForce(true).fire();
            }
            return super.build();
        }

        /**
         * Narrows the return type so generic set() calls can be chained with the typed setters.
         */
        @Override
        public DownloadExtBuilder set(String key, Object val) {
            super.set(key, val);
            return this;
        }

        public DownloadExtBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public DownloadExtBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadExtBuilder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public DownloadExtBuilder setFileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public DownloadExtBuilder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public DownloadExtBuilder setPkg(String pkg) {
            this.pkg = pkg;
            return this;
        }

        public DownloadExtBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadExtBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }
    }
}
