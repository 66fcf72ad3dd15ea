package com.heytap.yoli.commoninterface.longvideo.bean;

import java.io.Serializable;

/**
 * A tag shown on a film's detail page: tagType "1" is a category tag (contentType, tagName),
 * "2" a ranking tag that opens linkValue.
 */
public class TagInfoBean implements Serializable {

    public String tagType;

    public String tagName;

    public String title;

    public String contentType;

    public String linkValue;
}
