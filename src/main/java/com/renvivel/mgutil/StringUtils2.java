/*
 * String helpers for ad URLs and values: encoding, hashing, parsing with fallbacks, substring
 * extraction, macro substitution and URL type checks. Most methods return a default such as "", 0,
 * null or false on null, empty or malformed input instead of throwing. The type checks are
 * case-sensitive prefix, suffix or substring tests on the raw text.
 */
package com.renvivel.mgutil;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.common.AdDeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 字符串处理工具类
 *
 */
public class StringUtils2 {

    /**
     * 以 utf-8 进行 URL 编码，为 null 或编码失败时返回空串
     * @param url
     * @return
     */
    public static String urlEncode(String url) {
        if(url == null){
            return  "";
        }
        try {
            // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c", with '+' for the space
            // rather than %20.
            String encoded = URLEncoder.encode(url, "utf-8");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 判断字符串是否是空（长度为0，或者是空格）
     * @param str 待判断字符串
     * @return true 是空字符串,false 非空字符串
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;// 空的
        }
        // trim strips every char up to U+0020, so text of only tabs and newlines also counts as
        // blank.
        return str.trim().length() == 0;
    }

    /**
     * 拆分URL
     * @param sourceUrl
     * @return
     */
    public static String[] splitUrlHost(String sourceUrl){
        String url = null;
        if (sourceUrl!=null){
            String firstSplit[] = sourceUrl.split("\\?");
            if (firstSplit!=null && firstSplit.length>0){
                url =firstSplit[0] ;
                url =  url.replace("https://","");
                url = url.replace("http://","");
                String secondSplit[] = url.split("/",2);
                return secondSplit;
            }
        }
        return null;
    }

    @NonNull
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder hex = new StringBuilder();
        for (byte aHash : hash) {
            // Padding bytes below 0x10 gives two digits per byte, so non-empty input always yields
            // 32 uppercase hex characters.
            if ((aHash & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(aHash & 0xFF));
        }
        String s = hex.toString().toUpperCase();
        return s;
    }

    /**
     * Non-numeric, space-padded or out-of-range text such as "3000000000" gives 0, the same as
     * "0".
     */
    public static int parseIntSafe(String s) {
        if (TextUtils.isEmpty(s)){
            return 0;
        }
        int rst = 0;
        try {
            rst = Integer.valueOf(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rst;
    }

    /**
     * 判断是否为裸露链接
     * @return
     */
    public static boolean isPlainLink(String url) {
        if (!isApkUrl(url) && !isMiniProgram(url)) {
            return isNotHttpUrl(url);
        }
        return false;
    }

    public static int parseColorOrWhite(String colorStr) {
        if (colorStr == null) {
            return 0xFFFFFF;
        }
        int color = 0xFFFFFF;
        // "ff0000" and "#ff0000" parse alike, but a name such as "red" becomes "#red", fails, and
        // keeps the fallback.
        if (!colorStr.contains("#")) {
            colorStr = "#" + colorStr;
        }
        try {
            color = Color.parseColor(colorStr);
        } catch (IllegalArgumentException ignore) {
        }
        return color;
    }

    public static boolean isVideoUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        // Only the raw ending counts, so "a.mp4?x=1" is not a video.
        return url.endsWith("mp4") || url.endsWith("MP4") || url.endsWith("m3u8");
    }

    public static String substringBetween(String tagText, String openingTag, String closingTag) {
        String subStr = null;
        try {
            // For "<a>x</a>" with "<a>" and "</a>" the result is "x"; a null argument or missing
            // closing tag throws here and null is returned.
            int startGain = tagText.indexOf(openingTag) + openingTag.length();
            int endGain = tagText.indexOf(closingTag, startGain);
            subStr = tagText.substring(startGain, endGain);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return subStr;
    }

    public static boolean isSpecialBrand() {
        String brand = Build.BRAND;

        if (!TextUtils.isEmpty(brand)) {
            brand = brand.toLowerCase();
            SourceKitLogger.d("isMyDevices", "brand = " + brand);
            if (brand.equals("huawei") || brand.equals("vivo") || brand.equals("redmi") || brand.equals("oppo") || brand.equals("xiaomi")) {
                return true;
            }
        }
        SourceKitLogger.d("isMyDevices", "false brand = " + brand);
        return false;
    }

    public static String substringAfter(String tagText, String openingTag) {
        String subStr = null;
        try {
            int startGain = tagText.indexOf(openingTag) + openingTag.length();
            subStr = tagText.substring(startGain);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return subStr;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 替换参数
     *
     * @param url
     * @return
     */
    public static String replaceMacros(String url, String bid) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // One chain covers all lookups, so a throw from any helper, or a null replacement
            // value, which String.replace rejects, returns the untouched URL; __OS__ and __IP__
            // always become "0".
            String replaced = url.replace("__OS__", "0")
                    .replace("__IP__", "0")
                    .replace("__UA__", DeviceInfo2.getUserAgent(AdGlobalContext.getAppContext()))
                    .replace("__IMEI__", AdViewFactory2.encodeId(DeviceInfo2.getImei(AdGlobalContext.getAppContext())))
                    .replace("__ANDROIDID__", AdViewFactory2.hashId(DeviceInfo2.getAndroidId(AdGlobalContext.getAppContext())))
                    .replace("__DID__", AdDeviceInfo.getDeviceIdentifier(AdGlobalContext.getAppContext()))
                    .replace("__MAC__", AdViewFactory2.encodeId(DeviceInfo2.getMacAddress(AdGlobalContext.getAppContext())))
                    .replace("__MAKE__", DeviceInfo2.getBrand())
                    .replace("__MODEL__", DeviceInfo2.getModel())
                    .replace("__VERSION__", AdDeviceInfo.getAppTag())
                    .replace("__OSV__", Build.VERSION.RELEASE)
                    .replace("__TS__", String.valueOf(System.currentTimeMillis()));

            // Location is read as "lon,lat": "12.5,45.0" fills __LON__ with 12.5 and __LAT__ with
            // 45.0; with no comma both placeholders stay.
            String location = AdDeviceInfo.getLocation2(AdGlobalContext.getAppContext());
            if (!TextUtils.isEmpty(location)) {
                String[] lonAndLat = location.split("\\,");
                if (lonAndLat.length >= 2) {
                    replaced = replaced.replace("__LON__", lonAndLat[0])
                            .replace("__LAT__", lonAndLat[1]);
                }
            }
            if (bid != null) {
                replaced = replaced.replace("__BID__", bid);
            }
            return replaced;
        } catch (Exception e) {
            return url;
        }
    }

    public static String[] splitAdUrls(String url) {
        if (url == null) {
            return null;
        }
        // Splits on the literal "|||": "a|||b" gives ["a", "b"], and text without it gives a
        // one-element array.
        return url.split("\\|\\|\\|");
    }

    public static boolean isGif(String url) {
        return !TextUtils.isEmpty(url) && (url.endsWith("gif") || url.endsWith("GIF"));
    }

    public static boolean isApkUrl(String url) {
        // ".apk" may appear anywhere, including the query, and the scheme test is a plain "http"
        // prefix check.
        return !TextUtils.isEmpty(url) && url.contains(".apk") && (url.startsWith("http") || url.startsWith("https"));
    }

    public static boolean isMiniProgram(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("MiniProgram");
    }

    public static boolean isMarketUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("market://");
    }

    public static boolean isImageUrl(String url) {
        return !TextUtils.isEmpty(url) && (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".gif"));
    }

    public static boolean isZipUrl(String url) {
        return !TextUtils.isEmpty(url) && url.endsWith(".zip");
    }

    public static boolean isNotHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://");
    }

    public static boolean isHiAppLink(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("hiapplink://");
    }
}
