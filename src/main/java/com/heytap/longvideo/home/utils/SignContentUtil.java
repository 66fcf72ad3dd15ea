/*
 * Decides whether a sign content entry differs from the previous one by joining six of its fields
 * into one string and comparing the results.
 */
package com.heytap.longvideo.home.utils;

import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;

public class SignContentUtil {

    public static boolean isSignContentChanged(SignContentEntity newSignContent, SignContentEntity oldSignContent) {
        // A missing entry on either side counts as a change.
        if (oldSignContent == null || newSignContent == null) {
            return true;
        }

        // Null fields are appended as the text null rather than throwing.
        String newStr = newSignContent.linkValue + newSignContent.title + newSignContent.episodeTitle
                + newSignContent.itemDuration + newSignContent.second + newSignContent.programInfo;

        String oldStr = oldSignContent.linkValue + oldSignContent.title + oldSignContent.episodeTitle
                + oldSignContent.itemDuration + oldSignContent.second + oldSignContent.programInfo;

        return !newStr.equals(oldStr);
    }
}
