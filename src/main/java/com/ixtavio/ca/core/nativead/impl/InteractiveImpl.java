/*
 * Holds one interactive-creative configuration: a type code plus 21 further numeric, text and map
 * settings, each read from and written to a JSON key of its own. createFromJson reads all 22 keys
 * with org.json's lenient opt getters into a Builder, and build passes the Builder to the private
 * constructor, which copies each value into a field. toJSONObject writes the same keys under the
 * same names createFromJson reads. No value is range-checked; each keeps what the JSON gave, or
 * the opt default when a key is absent.
 */
package com.ixtavio.ca.core.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.impl.NativeAdUtilities;

import java.util.Map;

import org.json.JSONObject;

/**
 * 互动创意数据
 */
public class InteractiveImpl extends Interactive {
    private static final String TAG = "InteractiveImpl";

    /**
     * These names are shared by createFromJson and toJSONObject, so renaming one changes both the
     * key that is read and the key that is written.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_HOVER_APPEAR_COUNT_DOWN = "hoverAppearCountDown";
    private static final String KEY_HOVER_FADE_COUNT_DOWN = "hoverFadeCountDown";
    private static final String KEY_HOVER_VALID_PERCENT = "hoverValidPercent";
    private static final String KEY_ACCELERATION = "acceleration";
    private static final String KEY_ACC_REC_INTERVAL = "accRecInterval";
    private static final String KEY_MAIN_TITLE = "mainTitle";
    private static final String KEY_SUB_TITLE = "subTitle";
    private static final String KEY_SHAKE_WAIT_TIME_MILL = "shakeWaitTimeMill";
    private static final String KEY_AD_EXPOSE_MEASURE = "adExposeMeasure";
    private static final String KEY_TITLE_TEXT_COLOR = "titleTextColor";
    private static final String KEY_SLIDE_OFFSET_ANGLE= "slideOffsetAngle";
    private static final String KEY_SLIDE_STRAIGHT_DISTANCE= "slideStraightDistance";
    private static final String KEY_ACCELERATION_OLD = "accelerationOld";
    private static final String KEY_SHAKE_METHOD="shakeMethod";
    private static final String KEY_MAP_DATA="mapData";
    private static final String KEY_BROKEN_WINDOW_APPEAR_COUNT_DOWN="brokenWindowAppearCountDown";
    private static final String KEY_BROKEN_WINDOW_MAT="brokenWindowMat";
    private static final String KEY_BROKEN_WINDOW_MAT_WIDTH="brokenWindowMatWidth";
    private static final String KEY_BROKEN_WINDOW_MAT_HEIGHT="brokenWindowMatHeight";
    private static final String KEY_BROKEN_WINDOW_MAT_DURATION="brokenWindowMatDuration";
    private static final String KEY_BROKEN_WINDOW_CACHE_PERCENT="brokenWindowCachePercent";

    /**
     * Stored as parsed; nothing here checks it against the TYPE_ constants of Interactive, so an
     * unknown code such as 99 is kept as is.
     */
    private final int type;
    private final int hoverAppearCountDown;
    private final int hoverFadeCountDown;
    /**
     * Kept as parsed even outside 0 to 100; a JSON value of 150 gives 150.
     */
    private final int hoverValidPercent;
    /**
     * The only float field; it comes from optDouble cast down, so a JSON value of 0.1 is stored as
     * 0.1f.
     */
    private final float acceleration;
    private final int accRecInterval;
    private final String mainTitle;
    private final String subTitle;
    private final int shakeWaitTimeMill;
    private final int adExposeMeasure;
    /**
     * A String although the JSON may hold a number: optString turns "titleTextColor": 1 into "1".
     */
    private final String titleTextColor;
    /**
     * Unlike most fields these two are not final, though within this class they are set only in
     * the constructor.
     */
    private int slideOffsetAngle;
    private int slideStraightDistance;
    private final int accelerationOld;
    private final int shakeMethod;
    /**
     * May be null when the Builder's map was never set, since the constructor keeps the reference
     * as given.
     */
    private final Map<String,String> mapData;
    private final long brokenWindowAppearCountDown;
    private final String brokenWindowMat;
    private final int brokenWindowMatWidth;
    private final int brokenWindowMatHeight;
    private final int brokenWindowMatDuration;
    private final int brokenWindowCachePercent;

    /**
     * Returns null for a null or empty string, and for text that is not a JSON object, after
     * logging the exception. Absent keys never fail: optInt and optLong give 0, optString gives
     * "". The setter calls can come in any order, since build only reads the finished Builder.
     */
    @Nullable
    public static InteractiveImpl createFromJson(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        InteractiveImpl interactive = null;
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            Builder interactiveBuilder = new Builder();
            // optInt coerces numeric strings and truncates decimals: "type": "1" gives 1, 2.9
            // gives 2, and "abc" gives 0.
            interactiveBuilder.setType(jsonObject.optInt(KEY_TYPE));
            interactiveBuilder.setHoverAppearCountDown(jsonObject.optInt(KEY_HOVER_APPEAR_COUNT_DOWN));
            interactiveBuilder.setHoverFadeCountDown(jsonObject.optInt(KEY_HOVER_FADE_COUNT_DOWN));
            interactiveBuilder.setHoverValidPercent(jsonObject.optInt(KEY_HOVER_VALID_PERCENT));
            // optDouble returns NaN when the key is missing or not numeric, and the cast keeps
            // NaN. toJSONObject leaves such a value out, because JSONObject rejects NaN.
            interactiveBuilder.setAcceleration((float) jsonObject.optDouble(KEY_ACCELERATION));
            interactiveBuilder.setAccRecInterval(jsonObject.optInt(KEY_ACC_REC_INTERVAL));
            // An absent title becomes "", not null, so text fields parsed here are never null.
            interactiveBuilder.setMainTitle(jsonObject.optString(KEY_MAIN_TITLE));
            interactiveBuilder.setSubTitle(jsonObject.optString(KEY_SUB_TITLE));
            interactiveBuilder.setShakeWaitTimeMill(jsonObject.optInt(KEY_SHAKE_WAIT_TIME_MILL));
            interactiveBuilder.setAdExposeMeasure(jsonObject.optInt(KEY_AD_EXPOSE_MEASURE));
            interactiveBuilder.setTitleTextColor(jsonObject.optString(KEY_TITLE_TEXT_COLOR));
            interactiveBuilder.setSlideOffsetAngle(jsonObject.optInt(KEY_SLIDE_OFFSET_ANGLE));
            interactiveBuilder.setSlideStraightDistance(jsonObject.optInt(KEY_SLIDE_STRAIGHT_DISTANCE));
            // The only long field; optLong keeps values past the int range that optInt would not.
            interactiveBuilder.setBrokenWindowAppearCountDown(jsonObject.optLong(KEY_BROKEN_WINDOW_APPEAR_COUNT_DOWN));
            interactiveBuilder.setBrokenWindowMat(jsonObject.optString(KEY_BROKEN_WINDOW_MAT));
            interactiveBuilder.setBrokenWindowMatWidth(jsonObject.optInt(KEY_BROKEN_WINDOW_MAT_WIDTH));
            interactiveBuilder.setBrokenWindowMatHeight(jsonObject.optInt(KEY_BROKEN_WINDOW_MAT_HEIGHT));
            interactiveBuilder.setBrokenWindowMatDuration(jsonObject.optInt(KEY_BROKEN_WINDOW_MAT_DURATION));
            // This always overrides the Builder's default of 50, so a JSON object without the key
            // gives 0, not 50.
            interactiveBuilder.setBrokenWindowCachePercent(jsonObject.optInt(KEY_BROKEN_WINDOW_CACHE_PERCENT));

            interactiveBuilder.setAccelerationOld(jsonObject.optInt(KEY_ACCELERATION_OLD));
            interactiveBuilder.setShakeMethod(jsonObject.optInt(KEY_SHAKE_METHOD));

            // optString turns a nested mapData object into its JSON text, so a map written by
            // toJSONObject reaches jsonToMap as a string.
            interactiveBuilder.setMapData(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_MAP_DATA)));
            interactive = interactiveBuilder.build();

        }catch (Exception e){
            // Catching Exception also covers anything thrown by jsonToMap, which likewise makes
            // the result null.
            LogTool.w(TAG, "createFromJson", e);
        }

        return interactive;
    }

    /**
     * Builds a fresh JSONObject on each call from the current field values.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(KEY_TYPE, type);
            jsonObject.put(KEY_HOVER_APPEAR_COUNT_DOWN, hoverAppearCountDown);
            jsonObject.put(KEY_HOVER_FADE_COUNT_DOWN, hoverFadeCountDown);
            jsonObject.put(KEY_HOVER_VALID_PERCENT, hoverValidPercent);
            // If a put throws, the catch logs it and returns the object built so far, without the
            // later keys. A NaN acceleration (no key when parsed) is left out, as JSONObject
            // rejects NaN.
            if (!Float.isNaN(acceleration)) {
                jsonObject.put(KEY_ACCELERATION, acceleration);
            }
            jsonObject.put(KEY_ACC_REC_INTERVAL, accRecInterval);
            // A null string field, possible only through the Builder, leaves its key out, since
            // JSONObject.put with a null value removes the name.
            jsonObject.put(KEY_MAIN_TITLE, mainTitle);
            jsonObject.put(KEY_SUB_TITLE, subTitle);
            jsonObject.put(KEY_SHAKE_WAIT_TIME_MILL, shakeWaitTimeMill);
            jsonObject.put(KEY_AD_EXPOSE_MEASURE,adExposeMeasure);
            jsonObject.put(KEY_TITLE_TEXT_COLOR,titleTextColor);
            jsonObject.put(KEY_SLIDE_OFFSET_ANGLE,slideOffsetAngle);
            jsonObject.put(KEY_SLIDE_STRAIGHT_DISTANCE,slideStraightDistance);

            // put with a long keeps the full value, so a count down past the int range is written
            // unchanged.
            jsonObject.put(KEY_BROKEN_WINDOW_APPEAR_COUNT_DOWN,brokenWindowAppearCountDown);
            jsonObject.put(KEY_BROKEN_WINDOW_MAT,brokenWindowMat);
            jsonObject.put(KEY_BROKEN_WINDOW_MAT_WIDTH,brokenWindowMatWidth);
            jsonObject.put(KEY_BROKEN_WINDOW_MAT_HEIGHT,brokenWindowMatHeight);
            jsonObject.put(KEY_BROKEN_WINDOW_MAT_DURATION,brokenWindowMatDuration);
            jsonObject.put(KEY_BROKEN_WINDOW_CACHE_PERCENT,brokenWindowCachePercent);

            jsonObject.put(KEY_ACCELERATION_OLD,accelerationOld);
            jsonObject.put(KEY_SHAKE_METHOD,shakeMethod);
            // Written last, so a failure in mapToJSONObject still leaves every earlier key in the
            // result.
            jsonObject.put(KEY_MAP_DATA, NativeAdUtilities.mapToJSONObject(mapData));
        }catch (Exception e){
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    /**
     * Only reachable through Builder.build, so every instance is made from a Builder's current
     * values.
     */
    private InteractiveImpl(Builder builder) {
        this.type = builder.type;
        this.hoverAppearCountDown = builder.hoverAppearCountDown;
        this.hoverFadeCountDown = builder.hoverFadeCountDown;
        this.hoverValidPercent = builder.hoverValidPercent;
        this.acceleration = builder.acceleration;
        this.accRecInterval = builder.accRecInterval;
        this.mainTitle = builder.mainTitle;
        this.subTitle = builder.subTitle;
        this.shakeWaitTimeMill = builder.shakeWaitTimeMill;
        this.adExposeMeasure = builder.adExposeMeasure;
        this.titleTextColor = builder.titleTextColor;
        this.slideOffsetAngle = builder.slideOffsetAngle;
        this.slideStraightDistance = builder.slideStraightDistance;
        this.brokenWindowAppearCountDown = builder.brokenWindowAppearCountDown;
        this.brokenWindowMat = builder.brokenWindowMat;
        this.brokenWindowMatWidth = builder.brokenWindowMatWidth;
        this.brokenWindowMatHeight = builder.brokenWindowMatHeight;
        this.brokenWindowMatDuration = builder.brokenWindowMatDuration;
        this.brokenWindowCachePercent = builder.brokenWindowCachePercent;
        this.accelerationOld = builder.accelerationOld;
        this.shakeMethod=builder.shakeMethod;
        // The map reference is kept, not copied, so changes to the map after build are seen
        // through getMapData and toJSONObject.
        this.mapData = builder.mapData;
    }


    @Override
    public int getAccRecInterval() {
        return accRecInterval;
    }


    @Override
    public float getAcceleration() {
        // Can be NaN for a parsed object with no numeric acceleration key; every comparison with
        // NaN, such as value > 2, is false.
        return acceleration;
    }


    @Override
    public int getAccelerationOld() {
        return accelerationOld;
    }


    @Override
    public int getAdExposeMeasure() {
        return adExposeMeasure;
    }


    @Override
    public long getBrokenWindowAppearCountDown() {
        return brokenWindowAppearCountDown;
    }


    @Override
    public int getBrokenWindowCachePercent() {
        // From createFromJson this is 0 when the key is absent; 50 only appears when a Builder is
        // built without setting it.
        return brokenWindowCachePercent;
    }


    @Override
    public String getBrokenWindowMat() {
        return brokenWindowMat;
    }


    @Override
    public int getBrokenWindowMatDuration() {
        return brokenWindowMatDuration;
    }


    @Override
    public int getBrokenWindowMatHeight() {
        return brokenWindowMatHeight;
    }


    @Override
    public int getBrokenWindowMatWidth() {
        return brokenWindowMatWidth;
    }


    @Override
    public int getHoverAppearCountDown() {
        return hoverAppearCountDown;
    }


    @Override
    public int getHoverFadeCountDown() {
        return hoverFadeCountDown;
    }


    @Override
    public int getHoverValidPercent() {
        return hoverValidPercent;
    }


    @Override
    public String getMainTitle() {
        return mainTitle;
    }


    @Override
    public Map<String, String> getMapData() {
        // Returns the stored reference itself, which is null when the Builder never set a map.
        return mapData;
    }


    @Override
    public int getShakeMethod() {
        return shakeMethod;
    }


    @Override
    public int getShakeWaitTimeMill() {
        return shakeWaitTimeMill;
    }


    @Override
    public int getSlideOffsetAngle() {
        return slideOffsetAngle;
    }


    @Override
    public int getSlideStraightDistance() {
        return slideStraightDistance;
    }


    @Override
    public String getSubTitle() {
        return subTitle;
    }


    @Override
    public String getTitleTextColor() {
        return titleTextColor;
    }


    @Override
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Prints every field, so it reflects the map's contents at call time rather than at build
        // time.
        return "InteractiveImpl{" +
                "type=" + type +
                ", hoverAppearCountDown=" + hoverAppearCountDown +
                ", hoverFadeCountDown=" + hoverFadeCountDown +
                ", hoverValidPercent=" + hoverValidPercent +
                ", acceleration=" + acceleration +
                ", accRecInterval=" + accRecInterval +
                ", mainTitle='" + mainTitle + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", shakeWaitTimeMill=" + shakeWaitTimeMill +
                ", adExposeMeasure=" + adExposeMeasure +
                ", titleTextColor=" + titleTextColor +
                ", slideOffsetAngle=" + slideOffsetAngle +
                ", slideStraightDistance=" + slideStraightDistance +
                ", brokenWindowAppearCountDown=" + brokenWindowAppearCountDown +
                ", brokenWindowMat='" + brokenWindowMat + '\'' +
                ", brokenWindowMatWidth=" + brokenWindowMatWidth +
                ", brokenWindowMatHeight=" + brokenWindowMatHeight +
                ", brokenWindowMatDuration=" + brokenWindowMatDuration +
                ", brokenWindowCachePercent=" + brokenWindowCachePercent +
                ", accelerationOld=" + accelerationOld +
                ", shakeMethod=" + shakeMethod +
                ", mapData=" + mapData +
                '}';
    }

    /**
     * Setters return the Builder for chaining; build may be called more than once, each call
     * giving a new instance over the same values.
     */
    public static final class Builder {
        private int type;
        private int hoverAppearCountDown;
        private int hoverFadeCountDown;
        private int hoverValidPercent;
        private float acceleration;
        private int accRecInterval;
        private String mainTitle;
        private String subTitle;
        private int shakeWaitTimeMill;
        private int adExposeMeasure;
        private String titleTextColor;
        private int slideOffsetAngle;
        private int slideStraightDistance;
        private long brokenWindowAppearCountDown;
        private String brokenWindowMat;
        private int brokenWindowMatWidth;
        private int brokenWindowMatHeight;
        private int brokenWindowMatDuration;
        /**
         * The only field with a non-zero default; all others start at 0, 0f or null.
         */
        private int brokenWindowCachePercent  = 50;
        private int accelerationOld;
        private int shakeMethod;
        private Map<String, String> mapData;

        /**
         * Unset fields pass through as their defaults: 0, 0f, null, or 50 for the cache percent.
         */
        public InteractiveImpl build() {
            return new InteractiveImpl(this);
        }

        public InteractiveImpl.Builder setAccRecInterval(int accRecInterval) {
            this.accRecInterval = accRecInterval;
            return this;
        }

        public InteractiveImpl.Builder setAcceleration(float acceleration) {
            this.acceleration = acceleration;
            return this;
        }

        public InteractiveImpl.Builder setAccelerationOld(int accelerationOld) {
            this.accelerationOld = accelerationOld;
            return this;
        }

        public InteractiveImpl.Builder setAdExposeMeasure(int adExposeMeasure) {
            this.adExposeMeasure = adExposeMeasure;
            return this;
        }

        public InteractiveImpl.Builder setBrokenWindowAppearCountDown(long brokenWindowAppearCountDown) {
            this.brokenWindowAppearCountDown = brokenWindowAppearCountDown;
            return this;
        }

        /**
         * Any int is accepted; no range check is made here or in the constructor.
         */
        public InteractiveImpl.Builder setBrokenWindowCachePercent(int brokenWindowCachePercent) {
            this.brokenWindowCachePercent = brokenWindowCachePercent;
            return this;
        }

        public InteractiveImpl.Builder setBrokenWindowMat(String brokenWindowMat) {
            this.brokenWindowMat = brokenWindowMat;
            return this;
        }

        public InteractiveImpl.Builder setBrokenWindowMatDuration(int brokenWindowMatDuration) {
            this.brokenWindowMatDuration = brokenWindowMatDuration;
            return this;
        }

        public InteractiveImpl.Builder setBrokenWindowMatHeight(int brokenWindowMatHeight) {
            this.brokenWindowMatHeight = brokenWindowMatHeight;
            return this;
        }

        public InteractiveImpl.Builder setBrokenWindowMatWidth(int brokenWindowMatWidth) {
            this.brokenWindowMatWidth = brokenWindowMatWidth;
            return this;
        }

        public InteractiveImpl.Builder setHoverAppearCountDown(int hoverAppearCountDown) {
            this.hoverAppearCountDown = hoverAppearCountDown;
            return this;
        }

        public InteractiveImpl.Builder setHoverFadeCountDown(int hoverFadeCountDown) {
            this.hoverFadeCountDown = hoverFadeCountDown;
            return this;
        }

        public InteractiveImpl.Builder setHoverValidPercent(int hoverValidPercent) {
            this.hoverValidPercent = hoverValidPercent;
            return this;
        }

        public InteractiveImpl.Builder setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
            return this;
        }

        public InteractiveImpl.Builder setMapData(Map<String, String> mapData) {
            this.mapData = mapData;
            return this;
        }

        public InteractiveImpl.Builder setShakeMethod(int shakeMethod) {
            this.shakeMethod = shakeMethod;
            return this;
        }

        public InteractiveImpl.Builder setShakeWaitTimeMill(int shakeWaitTimeMill) {
            this.shakeWaitTimeMill = shakeWaitTimeMill;
            return this;
        }

        public InteractiveImpl.Builder setSlideOffsetAngle(int slideOffsetAngle) {
            this.slideOffsetAngle = slideOffsetAngle;
            return this;
        }

        public InteractiveImpl.Builder setSlideStraightDistance(int slideStraightDistance) {
            this.slideStraightDistance = slideStraightDistance;
            return this;
        }

        public InteractiveImpl.Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public InteractiveImpl.Builder setTitleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public InteractiveImpl.Builder setType(int type) {
            this.type = type;
            return this;
        }
    }
}
