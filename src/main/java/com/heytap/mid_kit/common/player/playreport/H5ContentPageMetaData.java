/*
 * Holds metadata for an H5 content page, filled from JSON by parse or through setters, and is
 * Serializable. Setting the page URL derives source from the openFrom query and the landing page
 * id from the URL's last path segment, overwriting values set earlier. H5CommonStat copies these
 * getters into click report fields and uses resolveLandingPageId for enter events.
 */
package com.heytap.mid_kit.common.player.playreport;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.heytap.common.json.JsonUnified;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5ContentPageMetaData implements Serializable {

    private String contentList;

    private String contentProvider;

    private String guideID;

    private String guidePosition;

    private String guideTitle;

    private String landingpageID;

    private String mediaID;

    private String mediaName;

    private String pageUrl;

    private String positionType;

    private String source;

    public static H5ContentPageMetaData parse(String metaDataJson) {
        // Null or empty JSON returns null without calling the parser.
        if (metaDataJson == null || metaDataJson.length() < 1) {
            return null;
        }
        return JsonUnified.fromJson(metaDataJson, new TypeToken<H5ContentPageMetaData>() {
        }.getType());
    }

    public static String resolveLandingPageId(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The pattern matches optional slashes, a captured run of digits (group 2), a dot and
            // at least one more character. find searches anywhere, so "abc123.html" gives "123",
            // "12.34.html" gives "12", and "123" with no dot gives "".
            Pattern articlePattern = Pattern.compile("(/*(\\d+)\\.(.+))");
            Matcher articleMatcher = articlePattern.matcher(path);
            if (articleMatcher.find()) {
                return articleMatcher.group(2);
            }
        }
        return "";
    }

    public void resolveExtra() {
        // A parse failure is swallowed, leaving whatever fields were already set.
        try {
            // An empty pageUrl leaves source and landingpageID as they were. A URL without
            // openFrom sets source to null.
            if (!TextUtils.isEmpty(pageUrl)) {
                Uri uri = Uri.parse(pageUrl);
                this.source = uri.getQueryParameter("openFrom");
                landingpageID = resolveLandingPageId(uri.getLastPathSegment());
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Order matters: setPageUrl overwrites source and landingpageID, so to keep explicit values,
     * call their setters after this one.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        resolveExtra();
    }

    public String getContentList() {
        return contentList;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public String getGuideID() {
        return guideID;
    }

    public String getGuidePosition() {
        return guidePosition;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public String getLandingpageID() {
        return landingpageID;
    }

    public String getMediaID() {
        return mediaID;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getSource() {
        return source;
    }

    public void setContentList(String contentList) {
        this.contentList = contentList;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public void setGuideID(String guideID) {
        this.guideID = guideID;
    }

    public void setGuidePosition(String guidePosition) {
        this.guidePosition = guidePosition;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public void setLandingpageID(String landingpageID) {
        this.landingpageID = landingpageID;
    }

    public void setMediaID(String mediaID) {
        this.mediaID = mediaID;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
