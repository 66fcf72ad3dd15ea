/*
 * Describes one module of a topic page: its layout mode, title, code, position and the
 * SpecialContentEntity items it shows, plus the page info and scroll listener used for exposure
 * reporting. getCommonData builds that module's report map. Title rows report nothing.
 * Single-content layouts, modes 1, 2 and 8, also report fields from their first item. Every other
 * module reports the module fields from sourcePageInfoEntity. getModuleType maps modeType to the
 * layout name used in reports.
 */
package com.heytap.longvideo.home.webservice.bean;

import app.route.PageNavigationUtils;

import com.heytap.longvideo.home.report.RvShowTimeScrollListener;
import com.heytap.longvideo.home.viewmodel.bean.ColorBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import special.AdActionCallback;
import special.AdLoadCallback;

public class SpecialDataBean extends ColorBean implements AdActionCallback, AdLoadCallback {
    private List<SpecialContentEntity> contents;
    private int modeType;// 布局模式:1:头图;2:预告;3:横滑;4:竖滑;5:宽列表;6:高列表;7:图标列表;8:single-banner
    private int showTitle;
    private String code;
    private String pageId;
    private String title;
    private int modulePosition;
    private int itemType;
    private boolean titlePart;//为true时不上报通用数据
    private String pageValue;
    /**
     * getCommonData writes into this map when it is non-null, and the copy constructor shares the
     * same map object with the copy.
     */
    public HashMap reportData = new HashMap();
    public SourcePageInfoEntity sourcePageInfoEntity;
    public RvShowTimeScrollListener showTimeScrollListener;

    public SpecialDataBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Field assignment shares the references, so the copy and the source use the same contents
     * list, report map, page info and listener. pageValue is not carried over and stays null in
     * the copy.
     */
    public SpecialDataBean(SpecialDataBean specialDataBean) {
        title = specialDataBean.title;
        code = specialDataBean.code;
        showTitle = specialDataBean.showTitle;
        contents = specialDataBean.contents;

        modeType = specialDataBean.modeType;
        pageId = specialDataBean.pageId;
        modulePosition = specialDataBean.modulePosition;
        titlePart = specialDataBean.titlePart;
        itemType = specialDataBean.itemType;
        sourcePageInfoEntity = specialDataBean.sourcePageInfoEntity;
        showTimeScrollListener = specialDataBean.showTimeScrollListener;
        reportData = specialDataBean.reportData;
    }

    @Override
    public Map<String, String> getCommonData() {
        // Title rows return null instead of a map.
        if (titlePart) {
            return null;
        }

        Map<String, String> commenData = null;
        if (reportData != null) {
            commenData = reportData;
        } else {
            commenData = new HashMap<>();
        }
        // 单内容模块同时上报首个内容的数据
        if (isSingleContentModule()) {
            SpecialContentEntity contentEntity = contents.get(0);
            // The head-picture mode, modeType 1, skips the item's id, name and class, leaving
            // those keys as they are in reportData.
            if (modeType != 1) {//头图样式只上报外层数据
                String tempLinkValue = PageNavigationUtils.stripCaretSuffix(contentEntity.getLinkValue());
                commenData.put("videoID", tempLinkValue);
                commenData.put("name", contentEntity.getTitle());
                commenData.put("sid", tempLinkValue);
                commenData.put("sidName", contentEntity.getTitle());
                commenData.put("classID", contentEntity.getContentType());
            }
            commenData.put("source", contentEntity.getSource());
            commenData.put("payType", String.valueOf(contentEntity.payStatus));
            commenData.put("supply", contentEntity.supply);
            // Here videoType depends only on featureType, whereas SpecialContentEntity also checks
            // watchType.
            commenData.put("videoType", contentEntity.getFeatureType() == 1 ? "0" : "1");
            // This replaces the item title written to "name" above with the module title. In mode
            // 2, for example, "name" ends up as the module title while "sidName" keeps the item
            // title.
            commenData.put("name", title);
            commenData.put("contentProvider", contentEntity.getSource());
            commenData.put("position", String.valueOf(contentEntity.position));
            commenData.put("clipFrom", contentEntity.getFeatureType() == 1 ? "10" : "12");
            commenData.put("deepUrl", contentEntity.getDeepLink());
            commenData.put("docID", contentEntity.getEid());
            commenData.put("title", contentEntity.getTitle());
        }
        // sourcePageInfoEntity must be set for every module that is not a title row, because these
        // reads have no null check.
        commenData.put("moduleTitle", sourcePageInfoEntity.getModuleTitle());
        commenData.put("moduleType", sourcePageInfoEntity.getModuleType());
        commenData.put("moduleID", sourcePageInfoEntity.getModuleID());
        commenData.put("modulePos", sourcePageInfoEntity.getModulePos());

        return commenData;
    }

    private boolean isSingleContentModule() {
        return modeType == 1 || modeType == 2 || modeType == 8;
    }

    public String getCode() {
        return code;
    }

    public List<SpecialContentEntity> getContents() {
        return contents;
    }

    public int getItemType() {
        return itemType;
    }

    public int getModeType() {
        return modeType;
    }

    @Override
    public String getModuleId() {
        // The module id reported is the module's code.
        return code;
    }

    public int getModulePosition() {
        return modulePosition;
    }


    @Override
    public String getModuleType() {
        String type = "";
        // A modeType outside 1 to 8, including the default 0, yields an empty string.
        switch (modeType) {
            case 1:
                type = "head_picture";
                break;
            case 2:
                type = "preview_window";
                break;
            case 3:
                type = "side_slip_horizontal";
                break;
            case 4:
                type = "side_slip_vertical";
                break;
            case 5:
                type = "wide-list";
                break;
            case 6:
                type = "high-list";
                break;
            case 7:
                type = "icon-list";
                break;
            case 8:
                type = "single-banner";
                break;
        }
        return type;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageValue() {
        return pageValue;
    }

    @Override
    public RvShowTimeScrollListener getScrollListener() {
        return showTimeScrollListener;
    }

    public int getShowTitle() {
        return showTitle;
    }

    @Override
    public SourcePageInfoEntity getSourcePageInfo() {
        return sourcePageInfoEntity;
    }

    public String getTitle() {
        return title;
    }

    public boolean getTitlePart() {
        return titlePart;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContents(List<SpecialContentEntity> contents) {
        this.contents = contents;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlePart(boolean titlePart) {
        this.titlePart = titlePart;
    }

}
