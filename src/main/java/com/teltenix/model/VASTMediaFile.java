package com.teltenix.model;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * A MediaFile of a VAST ad: the media address (the element's text), its delivery ("progressive"
 * or "streaming"), MIME type and size, the ad's duration in seconds and its video clicks.
 */
public class VASTMediaFile implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;
    private String delivery;
    private String type;
    private BigInteger width;
    private BigInteger height;
    private int duration;
    private Clicks videoClick;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigInteger getWidth() {
        return width;
    }

    public void setWidth(BigInteger width) {
        this.width = width;
    }

    public BigInteger getHeight() {
        return height;
    }

    public void setHeight(BigInteger height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Clicks getVideoClick() {
        return videoClick;
    }

    public void setVideoClick(Clicks videoClick) {
        this.videoClick = videoClick;
    }

    @Override
    public String toString() {
        return "VASTMediaFile{value=" + value + ", delivery=" + delivery + ", type=" + type + ", width=" + width
                + ", height=" + height + ", duration=" + duration + "}";
    }
}
