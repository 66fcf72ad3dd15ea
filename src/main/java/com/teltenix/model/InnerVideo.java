/*
 * Extends the base ad with video duration, looping, a second cover URL, play count and star info
 * parsed from JSON text.
 */
package com.teltenix.model;

import android.text.TextUtils;

import com.renvivel.netlib.json.JsonParser2;

public class InnerVideo extends BaseAdInfo {

    public int videoDuration;

    public boolean loop;

    public String coverUrl2;

    public StarInfo starInfo;

    public int playCount;

    public InnerVideo() {

    }

    // Parses the JSON text into starInfo; empty text clears it
    public void parseStarInfo(String ext) {
        // TextUtils.isEmpty treats null as empty too, so a null argument also clears starInfo.
        if (!TextUtils.isEmpty(ext)) {
            this.starInfo = JsonParser2.fromJson(ext, StarInfo.class);
        } else {
            this.starInfo = null;
        }
    }

}
