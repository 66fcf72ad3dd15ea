/*
 * Holds the parameters of a cached-ad request: position ids, module id, channel, system id and
 * scenes id. fromJson reads them from a JSON string, and toJson writes them back using the same
 * keys. In fromJson a missing string key becomes an empty string, a missing scenesId becomes 0,
 * and a missing or empty posId array becomes null.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheAdRequest {

    private String channel;
    private String systemId;
    private String moduleId;
    private String[] posIds;
    private int scenesId;

    /**
     * Returns null for a null or empty array, and also when reading any element fails, so callers
     * never receive a partly filled array.
     */
    private static String[] parseStringArray(JSONArray array) {
        try {
            if (array != null && array.length() > 0) {
                String[] result = new String[array.length()];

                for (int i = 0; i < array.length(); ++i) {
                    result[i] = array.getString(i);
                }

                return result;
            }
        } catch (Exception e) {
            LogTool.w("CacheAdRequest", "", e);
        }

        return null;
    }

    /**
     * Returns null for empty input or text that is not a JSON object. Otherwise it returns a
     * request whose absent fields take the defaults listed above.
     */
    @Nullable
    public static CacheAdRequest fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            CacheAdRequest cacheAdRequest = new CacheAdRequest();
            cacheAdRequest.setPosIds(parseStringArray(json.optJSONArray("posId")));
            cacheAdRequest.setModuleId(json.optString("moduleId"));
            cacheAdRequest.setChannel(json.optString("channel"));
            cacheAdRequest.setSystemId(json.optString("systemId"));
            cacheAdRequest.setScenesId(json.optInt("scenesId"));

            return cacheAdRequest;
        } catch (Exception e) {
            LogTool.w("CacheAdRequest", "createFromJson", e);
        }

        return null;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public String[] getPosIds() {
        return this.posIds;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // A null posIds array would make this constructor throw, so the posId key is left out
            // and the keys after it are still written.
            if (this.posIds != null) {
                json.put("posId", new JSONArray(this.posIds));
            }
            // With org.json, putting a null value removes the key, so null string fields are left
            // out of the output. fromJson then reads them back as empty strings.
            json.put("moduleId", this.moduleId);
            json.put("channel", this.channel);
            json.put("systemId", this.systemId);
            json.put("scenesId", this.scenesId);
        } catch (Exception e) {
            LogTool.w("CacheAdRequest", "toJson", e);
        }

        return json;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setPosIds(String[] posIds) {
        this.posIds = posIds;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setScenesId(int i) {
        scenesId = i;
    }

    public int getScenesId() {
        return scenesId;
    }
    public String getSystemId() {
        return systemId;
    }
}
