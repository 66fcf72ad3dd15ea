package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Public fields with no accessors; the boxed Booleans here and in Label may be null when not set.
 */
public class Interests implements Serializable {

    public String id;// id
    public String statisticsName;// 统计名
    public String statisticsid; // 详情id
    public String image; // 图片url
    public ArrayList<Label> labels; // 标签
    public String labelSource; // 标签来源
    public Boolean hasMore; // 是否展示相关更多内容
    public int style; // 详情样式
    public int styleType; // 内容类型

    /**
     * Static nested class, so unlike ChannelExt.Log it carries no reference to an Interests
     * instance.
     */
    public static class Label implements Serializable{
        public String name; // 名字
        public String labelId; // id
        public String image; // 图片
        public Boolean isDefaultSelected; // 是否默认选中
        public Boolean isShowInCard; // 是否显示在小卡片

    }
}
