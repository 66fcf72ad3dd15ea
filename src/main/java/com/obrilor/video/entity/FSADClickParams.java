package com.obrilor.video.entity;

/**
 * Where an ad of the SDK's ad module was clicked, and what it opens; the ad listeners receive it
 * with a click.
 */
public class FSADClickParams {
    public String adId;
    public String clickUrl;
    public int x;
    public int y;
}
