/*
 * Gson-mapped category entry whose JSON "url" field fills imageUrl; count has no JSON mapping and
 * starts at 0.
 */
package com.heytap.config.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @description : 本地视频分类标签模型
 */
public class LocalVideoCategoryBean implements Serializable {

    @SerializedName("name")
    public String name = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("keyword")
    public String keyword = "";

    @SerializedName("url")
    public String imageUrl = "";

    public int count = 0;

    /**
     * Returns a separate object, so changing count or any field on the copy leaves the original as
     * it was.
     */
    public LocalVideoCategoryBean copy() {
        LocalVideoCategoryBean categoryBean = new LocalVideoCategoryBean();
        categoryBean.count = count;
        categoryBean.name = name;
        categoryBean.id = id;
        categoryBean.imageUrl = imageUrl;
        categoryBean.keyword = keyword;
        return categoryBean;
    }
}
