/*
 * Holds an album's display data as plain public fields with no logic: id, title, summary, type
 * code and name, tags, source, and horizontal and vertical images.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

public class AlbumDetailBean {
    //专辑id
    public String   sid;
    //专辑名称
    public String title;
    //专辑简介
    public String information;
    //类型
    public String contentType;
    //标签
    public String[] tags;
    public String source;
    //横图
    public String horizontalImage;
    //竖图
    public String verticalImage;
    public String contentTypeName;
}
