/*
 * Holds the path suffixes that ApiUrlBuilder appends to the base hosts from ApiHost.
 */
package app.api2

object ApiPaths {
    // 浏览代理API分组管理-查询分组状态
    const val groupApiListPath = "/cloud/jsapi/auth/groupApiList"

    // CPC系统配置-获取静态文件列表
    // 内部使用，CPC_SAAS_BASE_URL + /common/setting/getStaticFileList
    const val staticFileListPath = "/common/setting/getStaticFileList"
}
