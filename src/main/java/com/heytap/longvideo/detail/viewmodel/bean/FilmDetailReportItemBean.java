/*
 * Adapts a FilmRetainDialogBean to the ReportItemInfo interface by returning its inherited fields.
 * getCommonData asks getReportCommonData for report data and passes true as the flag only when
 * itemType is 213 or 214.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import report.ReportItemInfo;

import java.util.Map;

public class FilmDetailReportItemBean extends FilmRetainDialogBean implements ReportItemInfo {

    public FilmDetailReportItemBean(int type) {
        super(type);
    }

    @Override
    public Map<String, String> getCommonData() {
        return getReportCommonData(this, 213 == itemType || 214 == itemType);
    }

    @Override
    public SourcePageInfoEntity getSourcePageInfo() {
        return sourcePageInfoEntity;
    }

    @Override
    public String getModuleId() {
        return moduleId;
    }

    @Override
    public String getModuleType() {
        return moduleType;
    }

}
