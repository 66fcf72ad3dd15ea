/*
 * Describes one static creative resource (URL, type string, size, checksum, style and click data)
 * and classifies it lazily as zip, picture, video, file or error. Each is*Resource query runs
 * getResourceType only while resourceType still holds the unclassified marker. The category is
 * therefore fixed by the url and type present at the first query that sees a non-empty url.
 * Parcelling carries only the video click info; every other field comes back at its default.
 */
package com.teltenix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvivel.mgutil.StringUtils2;

public class VASTStaticResource implements Parcelable {


    /**
     * Rebuilds an instance by reading back the single Clicks value written in writeToParcel, using
     * the Clicks class loader.
     */
    public static final Creator<VASTStaticResource> CREATOR = new Creator<VASTStaticResource>() {
        @Override
        public VASTStaticResource createFromParcel(Parcel source) {
            VASTStaticResource some = new VASTStaticResource();
            some.videoClick = source.readParcelable(Clicks.class.getClassLoader());

            return some;
        }

        @Override
        public VASTStaticResource[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable creators do.
            VASTStaticResource[] retVal = new VASTStaticResource[size];
            return retVal;
        }
    };
    /**
     * Category codes: 100 to 103 are the recognised kinds, -200 marks an unmatched resource, and
     * -100 means not yet classified.
     */
    private static final int RESOURCE_CREATIVE_TYPE_ZIP = 100;
    private static final int RESOURCE_CREATIVE_TYPE_PIC = 101;
    private static final int RESOURCE_CREATIVE_TYPE_VIDEO = 102;
    private static final int RESOURCE_CREATIVE_TYPE_FILE = 103;
    private static final int RESOURCE_CREATIVE_TYPE_FILE_ERROR = -200;
    public static final int RESOURCE_CREATIVE_TYPE_INVALID = -100;

    private int adStrict = 0;
    private String type;
    private int width;
    private int height;
    private String url;
    private Clicks videoClick;
    private float adWratio;
    private String style;
    private String md5;
    private String cid;
    /**
     * Starts unclassified so that the first query triggers getResourceType.
     */
    private int resourceType = RESOURCE_CREATIVE_TYPE_INVALID;
    private ViewClickListener staticResourceBinder;


    /**
     * URL checks win over the type string: a url ending in ".zip" with type "video/mp4" is a zip.
     * The type is consulted only when the url matches none of the suffix or StringUtils2 checks.
     * For example, "x.bin" with type "ai_follow" becomes a file, provided both StringUtils2 checks
     * reject it. Anything still unmatched gets the error code. An empty or null url leaves the
     * field untouched.
     */
    private void getResourceType() {
        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith(".zip")) {
                resourceType = RESOURCE_CREATIVE_TYPE_ZIP;
            } else if (StringUtils2.isImageUrl(url)) {
                resourceType = RESOURCE_CREATIVE_TYPE_PIC;
            } else if (StringUtils2.isVideoUrl(url)) {
                resourceType = RESOURCE_CREATIVE_TYPE_VIDEO;
            } else if (url.endsWith(".json")) {
                resourceType = RESOURCE_CREATIVE_TYPE_FILE;
            } else if (!TextUtils.isEmpty(type) && type.equals("file/h5_zip")) {
                resourceType = RESOURCE_CREATIVE_TYPE_ZIP;
            } else if (!TextUtils.isEmpty(type) && type.startsWith("image")) {
                resourceType = RESOURCE_CREATIVE_TYPE_PIC;
            } else if (!TextUtils.isEmpty(type) && type.startsWith("video")) {
                resourceType = RESOURCE_CREATIVE_TYPE_VIDEO;
            } else if (!TextUtils.isEmpty(type) && (type.equals("ai_implant") || type.equals("ai_follow"))) {
                resourceType = RESOURCE_CREATIVE_TYPE_FILE;
            } else {
                resourceType = RESOURCE_CREATIVE_TYPE_FILE_ERROR;
            }
        }
    }

    /**
     * Once classified, the result is cached: a later setUrl or setType does not reclassify. If the
     * url was empty at query time, classification is retried on a later call.
     */
    public boolean isFileResource() {
        if (resourceType == RESOURCE_CREATIVE_TYPE_INVALID) {
            getResourceType();
        }
        return resourceType == RESOURCE_CREATIVE_TYPE_FILE;
    }

    public boolean isPictureResource() {
        if (resourceType == RESOURCE_CREATIVE_TYPE_INVALID) {
            getResourceType();
        }
        return resourceType == RESOURCE_CREATIVE_TYPE_PIC;
    }

    /**
     * An empty url keeps the unclassified code, which is not the error code, so such a resource
     * reports valid. Only non-empty urls that match nothing are invalid.
     */
    public boolean isResourceValid() {
        if (resourceType == RESOURCE_CREATIVE_TYPE_INVALID) {
            getResourceType();
        }
        return resourceType != RESOURCE_CREATIVE_TYPE_FILE_ERROR;
    }

    public boolean isVideoResource() {
        if (resourceType == RESOURCE_CREATIVE_TYPE_INVALID) {
            getResourceType();
        }
        return resourceType == RESOURCE_CREATIVE_TYPE_VIDEO;
    }

    public boolean isZipResource() {
        if (resourceType == RESOURCE_CREATIVE_TYPE_INVALID) {
            getResourceType();
        }
        return resourceType == RESOURCE_CREATIVE_TYPE_ZIP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAdStrict() {
        return adStrict;
    }

    public float getAdWratio() {
        return adWratio;
    }

    public String getCid() {
        return cid;
    }

    public int getHeight() {
        return height;
    }

    public String getMd5() {
        return md5;
    }

    public ViewClickListener getStaticResourceBinder() {
        return staticResourceBinder;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Clicks getVideoClick() {
        return videoClick;
    }

    public int getWidth() {
        return width;
    }

    public void setAdStrict(int adStrict) {
        this.adStrict = adStrict;
    }

    public void setAdWratio(float adWratio) {
        this.adWratio = adWratio;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setStaticResourceBinder(ViewClickListener staticResourceBinder) {
        this.staticResourceBinder = staticResourceBinder;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoClick(Clicks videoClick) {
        this.videoClick = videoClick;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes only videoClick, and must stay in step with createFromParcel, which reads exactly one
     * parcelable back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(videoClick, flags);

    }

}
