/*
 * Represents a blocking tag that may contain nested sub-tags, and converts trees of such tags to
 * and from JSON. createFromJson parses one object and hands its subTags entry to
 * jsonToBlockingTags, which calls createFromJson again for each array element, so parsing recurses
 * down the whole tree. In the other direction, toJSONObject calls blockingTagsToJSONArray on the
 * sub-tags, which calls toJSONObject on each child. Instances are built through the nested Builder
 * and keep the sub-tag list they were given.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.BlockingTag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockingTagImpl extends BlockingTag {
    private static final String TAG = "BlockingTagImpl";

    private final int type;
    private final String id;
    private final String name;
    private final String desc;
    private final String transparent;
    private final List<? extends BlockingTag> subTags;
    private final String url;

    private static final String KEY_TYPE = "type";
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESC = "desc";
    private static final String KEY_TRANSPARENT = "transparent";
    private static final String KEY_SUB_TAGS = "subTags";
    private static final String KEY_URL = "url";

    /**
     * Returns null for a null list, otherwise an array holding the JSON of each element that is a
     * BlockingTagImpl. Null elements and elements of any other BlockingTag subclass are skipped,
     * so a list of three tags with one of a foreign type gives a two-element array.
     */
    public static JSONArray blockingTagsToJSONArray(List<? extends BlockingTag> blockingTags) {
        if (blockingTags == null) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();

        for (BlockingTag blockingTag : blockingTags) {
            if (blockingTag instanceof BlockingTagImpl) {
                jsonArray.put(((BlockingTagImpl) blockingTag).toJSONObject());
            }
        }
        // Logs the full serialized array at debug level on every call, including the nested calls
        // made for sub-tags.
        LogTool.d(TAG, "blockingTagsToJSONArray: " + jsonArray.toString());
        return jsonArray;
    }

    /**
     * Returns null for empty input or invalid JSON. Missing fields become 0 or empty strings. A
     * missing or unparsable subTags entry leaves subTags null, because jsonToBlockingTags returns
     * null there instead of throwing.
     */
    @Nullable
    public static BlockingTagImpl createFromJson(String jsonStr)  {
        if (TextUtils.isEmpty(jsonStr))
            return null;
        BlockingTagImpl blockingTag = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString on a subTags array returns the array's JSON text, which jsonToBlockingTags
            // parses again; this is what lets the output of toJSONObject be read back.
            blockingTag = new BlockingTagImpl.Builder().
                    setType(jsonObject.optInt(KEY_TYPE)).
                    setId(jsonObject.optString(KEY_ID)).
                    setName(jsonObject.optString(KEY_NAME)).
                    setDesc(jsonObject.optString(KEY_DESC)).
                    setTransparent(jsonObject.optString(KEY_TRANSPARENT)).
                    setSubTags(BlockingTagImpl.jsonToBlockingTags(jsonObject.optString(KEY_SUB_TAGS))).
                    setUrl(jsonObject.optString(KEY_URL)).
                    build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
        }
        return blockingTag;
    }

    /**
     * Parses a JSON array of tag objects. Returns null for empty input, for text that is not an
     * array, or when any element is not an object, and in that last case it discards the tags
     * parsed before the failure. An input of [] gives an empty list rather than null.
     */
    @Nullable
    public static List<BlockingTagImpl> jsonToBlockingTags(String json) {
        if (TextUtils.isEmpty(json)) return null;
        List<BlockingTagImpl> list = null;
        try {
            list = new ArrayList<BlockingTagImpl>();
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Each element is turned back into text and parsed by createFromJson, which also
                // parses that element's own sub-tags.
                BlockingTagImpl blockingTag = BlockingTagImpl.createFromJson(jsonObject.toString());
                if (blockingTag != null) {
                    list.add(blockingTag);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "jsonToBlockingTags", e);
            return null;
        }
        return list;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(KEY_TYPE, this.type);
            jsonObject.put(KEY_ID, this.id);
            jsonObject.put(KEY_NAME, this.name);
            jsonObject.put(KEY_DESC, this.desc);
            jsonObject.put(KEY_TRANSPARENT, this.transparent);
            // With null subTags, blockingTagsToJSONArray returns null and put then leaves the key
            // out, so reading the result back gives null subTags again.
            jsonObject.put(KEY_SUB_TAGS,
                    BlockingTagImpl.blockingTagsToJSONArray(this.subTags)

            );
            jsonObject.put(KEY_URL, this.url);

        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    private BlockingTagImpl(Builder builder) {
        this.type = builder.type;
        this.id = builder.id;
        this.name = builder.name;
        this.desc = builder.desc;
        this.transparent = builder.transparent;
        this.subTags = builder.subTags;
        this.url = builder.url;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, cast to List<BlockingTag>; it is null when no sub-tags were
     * set or parsed.
     */
    @Nullable
    @Override
    public List<BlockingTag> getSubTags() {
        return (List<BlockingTag>) subTags;
    }

    @Override
    public String getTransparent() {
        return transparent;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public static final class Builder {
        private int type;
        private String id;
        private String name;
        private String desc;
        private String transparent;
        private List<? extends BlockingTag> subTags;
        private String url;

        public Builder() {
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Stores the number as its decimal string, so setId(42) gives the id "42", the same as
         * setId("42").
         */
        public Builder setId(int id) {
            this.id = "" + id;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setTransparent(String transparent) {
            this.transparent = transparent;
            return this;
        }

        /**
         * Keeps the given list reference as it is; neither this setter nor the constructor copies
         * it.
         */
        public Builder setSubTags(List<? extends BlockingTag> subTags) {
            this.subTags = subTags;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public BlockingTagImpl build() {
            return new BlockingTagImpl(this);
        }
    }

    @Override
    public String toString() {
        return "BlockingTagImpl{" +
                "type=" + type +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", desc='" + desc + '\'' +
                ", transparent='" + transparent + '\'' +
                ", subTags=" + subTags +
                ", url='" + url + '\'' +
                '}';
    }
}
