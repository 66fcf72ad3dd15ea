/*
 * Shared constants: four numeric states from idle to failed, fixed strings naming the blank page,
 * a local error page, a local intercept page and a reader mode host, and integer result codes
 * where zero is success.
 */
package com.heytap.unified.jsapi_framework.core

/**
 * 常量定义
 */
object BridgeConstants {

    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_READY = 2
    const val STATE_FAILED = 3

    /**
     * about:blank
     */
    const val ABOUT_BLANK_URL = "about:blank"

    /**
     * 本地错误request URL
     */
    const val LOCAL_ERROR_PAGE = "heytap_browser_local_error_page"

    /**
     * 本地拦截request URL
     */
    const val LOCAL_INTERCEPT_PAGE = "heytap_browser_local_intercept_page"

    /**
     * Reader Mode Host
     */
    const val READER_MODE_HOST = "reader.site.example"

    /**
     * Apart from success, each code constant equals the number in its own name.
     */
    const val CODE_SUCCESS = 0
    const val CODE_2003 = 2003
    const val CODE_2004 = 2004
    const val CODE_2005 = 2005
    const val CODE_2006 = 2006
    const val CODE_2007 = 2007
    const val CODE_2008 = 2008
    const val CODE_2009 = 2009
    const val CODE_2010 = 2010
    const val CODE_2011 = 2011
}
