/*
 * Plain holder for one short video card: id, title, image, source video URL and origin, all public
 * strings with no logic.
 */
package com.heytap.longvideo.framework.entity;

public class ShortVideoCard {

    /*
    * 视频ID
    * */
    public String id;
    /**
     * 视频标题
     */
    public String title;
    /**
     * 视频图
     */
    public String image;
    /**
     * 视频源地址
     */
    public String videoUrl;
    /**
     * 视频来源
     */
    public String source;
}
