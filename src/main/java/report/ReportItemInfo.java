package report;

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import java.util.Map;

/**
 * What a reported item gives the report: its common data, the page it was shown on, and the
 * module that holds it.
 */
public interface ReportItemInfo {

    Map<String, String> getCommonData();

    SourcePageInfoEntity getSourcePageInfo();

    String getModuleId();

    String getModuleType();
}
