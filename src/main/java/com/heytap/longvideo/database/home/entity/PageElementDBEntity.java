/*
 * Holds one page element's data as a plain mutable record: module position, view and data type,
 * layout title, subtitle and image with its link type and value, a related link, member and
 * sign-group strings, a page id, and a code and title. Every value can be read and written through
 * a getter and setter pair, and all fields except code and title are also public, so callers may
 * set them directly. No method validates, converts or links one field to another; each setter only
 * stores its argument. It implements Serializable so instances can go through Java serialization,
 * and every field type here, String or int, is serializable.
 */
package com.heytap.longvideo.database.home.entity;

import java.io.Serializable;

public class PageElementDBEntity implements Serializable {


    /**
     * Public fields can be assigned directly, bypassing the setters; both routes write the same
     * storage, so a value set either way is what the matching getter returns.
     */
    public String memberType;
    public String memberChannelId;
    public String signGroups;
    public int modulePosition;
    public int viewType;
    public String dataType;
    public String layout;
    /**
     * Int fields such as this one read as 0 until set, while String fields read as null, and the
     * getters return these defaults unchanged.
     */
    public int showTitle;
    public String layoutTitle;
    public String layoutsubTitle;
    public String layoutImgUrl;
    public int layoutImageLinkType;
    public String layoutImageLinkValue;
    public int showFlag;
    public int relatedLinkType;
    public String relatedLinkValue;
    public String pageId;
    /**
     * Unlike the fields above, code and title are private, so outside code reaches them only
     * through getCode/setCode and getTitle/setTitle.
     */
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public String getDataType() {
        return dataType;
    }

    public String getLayout() {
        return layout;
    }

    public int getLayoutImageLinkType() {
        return layoutImageLinkType;
    }

    public String getLayoutImageLinkValue() {
        return layoutImageLinkValue;
    }

    public String getLayoutImgUrl() {
        return layoutImgUrl;
    }

    public String getLayoutTitle() {
        return layoutTitle;
    }

    public String getLayoutsubTitle() {
        return layoutsubTitle;
    }

    public String getMemberChannelId() {
        return memberChannelId;
    }

    public String getMemberType() {
        return memberType;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public String getPageId() {
        return pageId;
    }

    public int getRelatedLinkType() {
        return relatedLinkType;
    }

    public String getRelatedLinkValue() {
        return relatedLinkValue;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public String getSignGroups() {
        return signGroups;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Setters store the argument as given, so null or an empty string is kept and later returned
     * by the matching getter.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setLayoutImageLinkType(int layoutImageLinkType) {
        this.layoutImageLinkType = layoutImageLinkType;
    }

    public void setLayoutImageLinkValue(String layoutImageLinkValue) {
        this.layoutImageLinkValue = layoutImageLinkValue;
    }

    public void setLayoutImgUrl(String layoutImgUrl) {
        this.layoutImgUrl = layoutImgUrl;
    }

    public void setLayoutTitle(String layoutTitle) {
        this.layoutTitle = layoutTitle;
    }

    public void setLayoutsubTitle(String layoutsubTitle) {
        this.layoutsubTitle = layoutsubTitle;
    }

    public void setMemberChannelId(String memberChannelId) {
        this.memberChannelId = memberChannelId;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setRelatedLinkType(int relatedLinkType) {
        this.relatedLinkType = relatedLinkType;
    }

    public void setRelatedLinkValue(String relatedLinkValue) {
        this.relatedLinkValue = relatedLinkValue;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setSignGroups(String signGroups) {
        this.signGroups = signGroups;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
