package app.base;

import com.cdo.oaps.exception.NotContainsKeyException;

import java.util.Map;

import app.install.OapsRequest;
import app.install.ParamKeys;

/**
 * The common parameters of an oaps request, written into (and read from) the request's map:
 * caller key and secret, caller app package and key, target package, platform, app id, source,
 * description, width, test flag. Every setter returns this, so calls chain.
 */
public class BaseParams extends OapsRequest {

    public static final String KEY_KEY = "key";
    public static final String KEY_SECRET = ParamKeys.secret;
    public static final String KEY_BASE_PKG = ParamKeys.base_pkg;
    public static final String KEY_MAX_COUNT = "max_count";
    public static final String KEY_APP_KEY = ParamKeys.KEY_CKEY;
    public static final String KEY_APP_PACKAGE = ParamKeys.KEY_CAPKG;
    public static final String KEY_TARGET_PACKAGE = "tpkg";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_ANDROID_FLAG = "android";
    public static final String KEY_APP_ID = ParamKeys.KEY_AID;
    public static final String KEY_FROM = ParamKeys.KEY_FROM;
    public static final String KEY_DESC = "desc";
    public static final String KEY_WIDTH = "w";
    /** The test flag: set ("1") for test requests, read back by getValue. */
    public static final String KEY_TEST_VALUE = "tv";

    public BaseParams(Map<String, Object> map) {
        super(map);
    }

    public static BaseParams from(Map<String, Object> map) {
        return new BaseParams(map);
    }

    public static BaseParams fromMap(Map<String, Object> map) {
        return from(map);
    }

    public static BaseParams fromParams(Map<String, Object> map) {
        return from(map);
    }

    public static BaseParams wrap(Map<String, Object> map) {
        return from(map);
    }

    private String getStringOrEmpty(String key) {
        try {
            Object value = getOrThrow(key);
            return value == null ? "" : String.valueOf(value);
        } catch (NotContainsKeyException e) {
            return "";
        }
    }

    public BaseParams setKey(String key) {
        return (BaseParams) put(KEY_KEY, key);
    }

    public String getKey() {
        return getStringOrEmpty(KEY_KEY);
    }

    public BaseParams setSecret(String secret) {
        return (BaseParams) put(KEY_SECRET, secret);
    }

    public String getSecret() {
        return getStringOrEmpty(KEY_SECRET);
    }

    public BaseParams setBasePkg(String basePkg) {
        return (BaseParams) put(KEY_BASE_PKG, basePkg);
    }

    public String getBasePkg() {
        return getStringOrEmpty(KEY_BASE_PKG);
    }

    public BaseParams setMaxCount(String maxCount) {
        return (BaseParams) put(KEY_MAX_COUNT, maxCount);
    }

    public String getMaxCount() {
        return getStringOrEmpty(KEY_MAX_COUNT);
    }

    public BaseParams setAppKey(String appKey) {
        return (BaseParams) put(KEY_APP_KEY, appKey);
    }

    public String getAppKey() {
        return getStringOrEmpty(KEY_APP_KEY);
    }

    public BaseParams setAppPackage(String appPackage) {
        return (BaseParams) put(KEY_APP_PACKAGE, appPackage);
    }

    public String getAppPackage() {
        return getStringOrEmpty(KEY_APP_PACKAGE);
    }

    public BaseParams setTargetPackage(String targetPackage) {
        return (BaseParams) put(KEY_TARGET_PACKAGE, targetPackage);
    }

    public String getTargetPackage() {
        return getStringOrEmpty(KEY_TARGET_PACKAGE);
    }

    public BaseParams setPlatform(String platform) {
        return (BaseParams) put(KEY_PLATFORM, platform);
    }

    public String getPlatform() {
        return getStringOrEmpty(KEY_PLATFORM);
    }

    public BaseParams setAndroidFlag(String flag) {
        return (BaseParams) put(KEY_ANDROID_FLAG, flag);
    }

    public BaseParams setAppId(String appId) {
        return (BaseParams) put(KEY_APP_ID, appId);
    }

    public String getAppId() {
        return getStringOrEmpty(KEY_APP_ID);
    }

    public BaseParams setFrom(String from) {
        return (BaseParams) put(KEY_FROM, from);
    }

    public String getFrom() {
        return getStringOrEmpty(KEY_FROM);
    }

    public BaseParams setDesc(String desc) {
        return (BaseParams) put(KEY_DESC, desc);
    }

    public String getDesc() {
        return getStringOrEmpty(KEY_DESC);
    }

    public BaseParams addWidth(String width) {
        return (BaseParams) put(KEY_WIDTH, width);
    }

    public BaseParams setTestValue(String value) {
        return (BaseParams) put(KEY_TEST_VALUE, value);
    }

    /** The test flag, "" when unset. */
    public String getValue() {
        return getStringOrEmpty(KEY_TEST_VALUE);
    }
}
