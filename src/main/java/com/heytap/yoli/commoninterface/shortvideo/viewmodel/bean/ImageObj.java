package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;

/**
 * An image of a card (a section title or a "more" entry): the picture with its size, the link it
 * opens, its texts, and the third-party URL to call when it is exposed.
 */
public class ImageObj implements Serializable {

    private String url;

    private String image;

    private int width;

    private int height;

    private String name;

    private String subName;

    private String thirdpartyExposeUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getThirdpartyExposeUrl() {
        return thirdpartyExposeUrl;
    }

    public void setThirdpartyExposeUrl(String thirdpartyExposeUrl) {
        this.thirdpartyExposeUrl = thirdpartyExposeUrl;
    }
}
