/*
 * Describes one piece of content whose kind is fixed by the type string given to the constructor.
 * That kind decides where setContent stores its value. Name, subtitle, desc and link are set
 * through setters that return this, so calls can be chained, e.g. new
 * ContentSpec("text").setName(n).setContent(s).
 */
package com.renvivel.viewgroup.dynamicview;

import android.text.TextUtils;

public class ContentSpec {

    // 1 = text, 2 = image, 3 = any other type
    private int contentType = 3;
    private String text;
    private String name;
    private String subtitle;
    private String image;
    private String desc;
    private String link;
    private String type;

    /**
     * Only the exact lowercase strings "text" and "image" change contentType; null, empty, "Text"
     * or any other value keeps the default 3.
     */
    public ContentSpec(String type) {
        this.type = type;
        // The emptiness check also guards against null before equals is called.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("text")) {
                contentType = 1;
            } else if (type.equals("image")) {
                contentType = 2;
            }
        }
    }

    public String getText() {
        return text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getContentType() {
        return contentType;
    }

    public ContentSpec setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ContentSpec setName(String name) {
        this.name = name;
        return this;
    }

    public ContentSpec setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ContentSpec setLink(String link) {
        this.link = link;
        return this;
    }

    // Stored as text or image depending on the content type; ignored otherwise
    public ContentSpec setContent(String content) {
        // Nothing in this class changes contentType after construction, so the constructor's
        // argument settles which field is filled.
        int contentType = this.contentType;
        if (contentType == 1) {
            this.text = content;
        } else if (contentType == 2) {
            image = content;
        }
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }
}
