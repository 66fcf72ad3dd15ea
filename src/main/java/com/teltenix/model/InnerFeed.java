/*
 * Plain public holder for one feed item's image, title, duration and size.
 */
package com.teltenix.model;

public class InnerFeed {

    public String imageUrl;

    public String title;

    public int duration;

    public int width;

    public int height;

    public InnerFeed() {

    }
}
