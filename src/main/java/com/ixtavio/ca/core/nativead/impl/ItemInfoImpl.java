/*
 * Turns one item-info JSON object into a value with a type code, a heat value, a heat icon type
 * string and a list of tag strings, and writes it back out as a JSONObject. createFromJson fills a
 * Builder from the four keys, and build passes it to the private constructor, which keeps each
 * value as given. Parse failures are logged and give null.
 */
package com.ixtavio.ca.core.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.ItemInfo;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.impl.NativeAdUtilities;

import java.util.List;

import org.json.JSONObject;

/**
 * 物料信息
 */
public class ItemInfoImpl extends ItemInfo {
    private static final String TAG = "ItemInfoImpl";

    /** 样式:0，无; 1, 热点标签（配合heatIcon 或 tags)***/
    private final int type;
    /** 热度值***/
    private final long heatValue;
    /** 热度icon类型 1:有热度标识 ***/
    private final String heatIconType;
    /** 推荐语列表***/
    private final List<String> tags;

    private static final String KEY_TYPE = "type";
    private static final String KEY_HEAT_VALUE = "heatValue";
    private static final String KEY_HEAT_ICON_TYPE = "heatIconType";
    private static final String KEY_TAGS = "tags";

    /**
     * Returns null for a null or empty string, and for text that is not a JSON object, after
     * logging the exception. Absent keys give 0 for the numbers and "" for heatIconType;
     * "heatIconType": 1 becomes "1".
     */
    @Nullable
    public static ItemInfoImpl createFromJson(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        ItemInfoImpl itemInfo = null;
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            ItemInfoImpl.Builder jsonBuilder = new ItemInfoImpl.Builder();
            jsonBuilder.setType(jsonObject.optInt(KEY_TYPE));
            jsonBuilder.setHeatValue(jsonObject.optLong(KEY_HEAT_VALUE));
            jsonBuilder.setHeatIconType(jsonObject.optString(KEY_HEAT_ICON_TYPE));
            // optString turns a tags array into its JSON text, so an array written by toJSONObject
            // reaches jsonToList as a string.
            jsonBuilder.setTags(NativeAdUtilities.jsonToList(jsonObject.optString(KEY_TAGS)));

            itemInfo = jsonBuilder.build();
        }catch (Exception e){
            LogTool.w(TAG, "createFromJson", e);
        }

        return itemInfo;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(KEY_TYPE, type);
            jsonObject.put(KEY_HEAT_VALUE, heatValue);
            // A null heatIconType, possible only through the Builder, leaves the key out, since
            // JSONObject.put with a null value removes the name.
            jsonObject.put(KEY_HEAT_ICON_TYPE, heatIconType);
            jsonObject.put(KEY_TAGS, NativeAdUtilities.listToJSONArray(tags));
        }catch (Exception e){
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    private ItemInfoImpl(ItemInfoImpl.Builder builder) {
        this.type = builder.type;
        this.heatValue = builder.heatValue;
        this.heatIconType = builder.heatIconType;
        // The list reference is kept, not copied, so later changes to it are seen through getTags
        // and toJSONObject.
        this.tags = builder.tags;
    }

    /**
     * Null only when built through the Builder without a value; createFromJson always sets at
     * least "".
     */
    @Nullable
    @Override
    public String getHeatIconType() {
        return heatIconType;
    }

    @Override
    public long getHeatValue() {
        return heatValue;
    }

    @Nullable
    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ItemInfoImpl{" +
                "type=" + type +
                ", heatValue=" + heatValue +
                ", heatIconType=" + heatIconType +
                ", tags=" + tags +
                '}';
    }

    public static final class Builder {
        private int type;
        private long heatValue;
        private String heatIconType;
        private List<String> tags;

        /**
         * Unset fields pass through as 0 or null; each call makes a new instance.
         */
        public ItemInfoImpl build() {
            return new ItemInfoImpl(this);
        }

        public ItemInfoImpl.Builder setHeatIconType(String heatIconType) {
            this.heatIconType = heatIconType;
            return this;
        }

        public ItemInfoImpl.Builder setHeatValue(long heatValue) {
            this.heatValue = heatValue;
            return this;
        }

        public ItemInfoImpl.Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public ItemInfoImpl.Builder setType(int type) {
            this.type = type;
            return this;
        }
    }
}
