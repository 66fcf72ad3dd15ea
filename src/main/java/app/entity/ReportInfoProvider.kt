package app.entity

import com.heytap.video.unified.biz.inf.UnifiedReportInfo

/**
 * 上报信息提供者接口
 */
interface ReportInfoProvider {
    /**
     * 获取上报信息
     * @return 上报信息
     */
    val reportInfo: UnifiedReportInfo
}
