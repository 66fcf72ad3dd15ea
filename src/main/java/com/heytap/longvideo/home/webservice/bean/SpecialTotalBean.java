/*
 * Top-level result of SpecialApiService.getSpecialDetail. It holds the topic's code, title,
 * pageValue and version, and its modules as SpecialDataBean elements, shown in list order.
 * sourcePageInfoEntity is a public field with no accessor, so callers set and read it directly.
 * Color values come from ColorBean.
 */
package com.heytap.longvideo.home.webservice.bean;

import com.heytap.longvideo.home.viewmodel.bean.ColorBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.List;

public class SpecialTotalBean extends ColorBean {
    private String code;//专题code
    /**
     * This stays null until it is set, so callers must check it before iterating.
     */
    private List<SpecialDataBean> elements;//模块列表
    private String pageValue;
    private String title;
    private int version;
    public SourcePageInfoEntity sourcePageInfoEntity;

    public String getCode() {
        return code;
    }

    public List<SpecialDataBean> getElements() {
        return elements;
    }

    public String getPageValue() {
        return pageValue;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setElements(List<SpecialDataBean> elements) {
        this.elements = elements;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
