/*
 * Represents a corner-tag icon, with getters and setters for code, name, type, image URL and a
 * list of per-template image items. The two static methods convert between this bean and the
 * TagIconEntity database class. getTagIconEntities copies the scalar fields and stores the items
 * list as JSON text through JsonUnified. parseTagIconBeans reverses that, parsing the text back
 * into ItemsBean objects.
 */
package com.heytap.longvideo.framework.entity;

import com.google.gson.reflect.TypeToken;
import com.heytap.common.json.JsonUnified;
import com.heytap.longvideo.database.tag.entity.TagIconEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频角标实体
 */
public class TagIconBean {
    private String code;
    private String name;
    private int type;
    private String imageUrl;
    private List<ItemsBean> items;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Pairs an image URL with a template code; a list of these is what the entity side keeps as
     * JSON text.
     */
    public static class ItemsBean {
        private String imageUrl;
        private String templateCode;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTemplateCode() {
            return templateCode;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTemplateCode(String templateCode) {
            this.templateCode = templateCode;
        }
    }

    /**
     * 将接口返回的TagIconBean转为本地class
     */
    public static List<TagIconEntity> getTagIconEntities(List<TagIconBean> tagIconBeans) {
        // A null list gives an empty list rather than null, and null entries are skipped, so the
        // result may be shorter than the input but keeps its order.
        List<TagIconEntity> tagIconEntities = new ArrayList<>();
        if (tagIconBeans == null) {
            return tagIconEntities;
        }

        for (int i = 0; i < tagIconBeans.size(); i++) {
            TagIconBean tagIconBean = tagIconBeans.get(i);
            if (tagIconBean != null) {
                TagIconEntity tagIconEntity = new TagIconEntity();
                tagIconEntity.code = tagIconBean.getCode();
                tagIconEntity.name = tagIconBean.getName();
                tagIconEntity.type = tagIconBean.getType();
                tagIconEntity.imageUrl = tagIconBean.getImageUrl();
                // The items list becomes JSON text through JsonUnified, and parseTagIconBeans
                // reads that same text back, so the two methods must agree on the format.
                tagIconEntity.items = JsonUnified.toJson(tagIconBean.items);

                tagIconEntities.add(tagIconEntity);
            }
        }

        return tagIconEntities;
    }

    /**
     * 将本地数据库中的class转为TagIconBean
     */
    public static List<TagIconBean> parseTagIconBeans(List<TagIconEntity> tagIconEntities) {
        // Same handling as getTagIconEntities: an empty list for null input, with null entries
        // skipped.
        List<TagIconBean> tagIconBeans = new ArrayList<>();
        if (tagIconEntities == null) {
            return tagIconBeans;
        }

        for (int i = 0; i < tagIconEntities.size(); i++) {
            TagIconEntity tagIconEntity = tagIconEntities.get(i);
            if (tagIconEntity != null) {
                TagIconBean tagIconBean = new TagIconBean();
                tagIconBean.setCode(tagIconEntity.code);
                tagIconBean.setName(tagIconEntity.name);
                tagIconBean.setType(tagIconEntity.type);
                tagIconBean.setImageUrl(tagIconEntity.imageUrl);
                // The anonymous TypeToken subclass captures the full List<ItemsBean> type, so the
                // parser is told to build ItemsBean objects and not just a raw List.
                List<ItemsBean> list = JsonUnified.fromJson(tagIconEntity.items, new TypeToken<List<ItemsBean>>() {
                }.getType());
                tagIconBean.setItems(list);

                tagIconBeans.add(tagIconBean);
            }
        }

        return tagIconBeans;
    }
}
