/*
 * Shared constant values for event reporting: result codes passed to
 * STListener.EventListener.onEventReturn, parameter encryption flags and version, upload-mode and
 * data-type markers, and the key names used in event header and body maps. Other entries hold
 * brand names taken from Brand, query parameter fragments and host suffixes. Literal string and
 * int fields here are compile-time constants, so their values are copied into the classes that use
 * them, and a change needs those classes rebuilt too.
 */
package com.ixtavio.acs.cmn;

import com.ixtavio.cmn.biz.ext.Brand;

public class Constants {
    /**************************************数据上传相关**************************************/
    /**
     * 上传成功
     */
    public static final int UPLOAD_OK = 1;
    /**
     * 上传失败
     */
    public static final int UPLOAD_FAILURE = 2;
    /**
     * 无需上传
     */
    public static final int NO_NEED_UPLOAD = 3;
    /**
     * 参数错误
     */
    public static final int PARAM_ERROR = 4;
    /**
     * 已保存进数据库
     */
    public static final int SAVED_ON_DB = 5;
    /**
     * 未配置STCommon配置
     */
    public static final int REPORT_NO_STCONFIG = 6;
    /**
     * 数据处理完毕，一般指EventListener中的回调方法
     */
    public static final int REPORT_FINISH = 7;
    /**
     * 参数加密，无加密
     */
    public static final String NO_CRYPT_FLAG = "0";
    /**
     * 参数加密，AES加密
     */
    public static final String AES_CRYPT_FLAG = "1";
    /**
     * 参数加密，SHA256加密
     */
    public static final String SHA256_CRYPT_FLAG = "2";

    public static final String MD5_CRYPT_FLAG = "3";

    /**
     * 参数加密版本
     */
    public static final String CRYPT_VERSION = "1";

    public static final String CRYPT_SEPERATOR = "_";

    /**
     * Upload mode markers are the strings "1", "2" and "3", the same texts as some crypt flags, so
     * the two sets are told apart by where they are used, not by value.
     */
    public static final String UPLOAD_OLD = "1";
    public static final String UPLOAD_NEW_OLD = "2";
    public static final String UPLOAD_NEW = "3";
    public static final String DATATYPE_OLD = "legacy";
    public static final String DATATYPE_NEW = "wbs";

    /**
     * 每次上传数据中最多能上传的批量事件的个数上限
     */
    public static final int MAX_BIZ_MOVE_NUM = 200;

    /*************************************** 以下是SDK 上报事件参数相关 ***********************************/
    /**
     * Map
     */
    public static final String HEADER = "header";
    public static final String EXT = "ext";
    public static final String EVENT_KEYS = "eventKeys";
    public static final String EVENT_VALUE = "eventValue";

    /**
     * 内部逻辑使用
     */
    public static final String START_REPORT_TIMER = "startReportTimer";
    public static final String STAT_UPLOAD_STRATEGY = "statUploadStrategy";
    public static final String SESSION_ID_REPLACE = "sessionIdRpl";

    /**
     * header keys
     */
    public static final String GUID = "guId";
    public static final String SDK_VERSION = "sdkVersion";
    public static final String COUNTRY = "country";
    public static final String AREA = "area";
    public static final String APP_PKG = "appPkg";
    public static final String APP_VERSION = "appVersion";
    public static final String ROM_VERSION = "romVersion";
    public static final String ANDROID_VERSION = "androidVersion";
    public static final String LANG = "lang";
    public static final String SESSION_ID = "sessionId";
    public static final String NETWORK_ID = "networkId";
    public static final String BRAND = "brand";
    public static final String MODEL = "model";
    public static final String IMEI = "imei";
    public static final String OUID = "ouId";
    public static final String DUID = "duId";
    public static final String ANID = "anId";
    public static final String GAID = "gaid";
    public static final String OUID_STATUS = "ouidStatus";
    public static final String COUNT = "count";
    public static final String REGION = "region";
    public static final String DM = "dm";
    public static final String OS_VERSION = "osVersion";

    /**
     * body keys
     */
    public static final String EVT_ID = "evtId";
    public static final String PAR_EVT_ID = "parEvtId";
    public static final String LOCAL_ID = "localId";
    public static final String FIRST_BOOT_TIME = "firstBootTime";
    public static final String CLIENT_TIME = "clientTime";
    public static final String CLIENT_MODE = "clientMode";
    public static final String APP_CODE = "appCode";
    public static final String EVTTIME = "evtTime";
    public static final String MAC = "mac";
    public static final String LOCAL = "local";
    public static final String EXTRAS_KEY_UNKNOWN = "";
    public static final String AD_ID = "adId";
    public static final String CLICK_ID = "clickId";
    public static final String AD_POS_ID = "adposId";
    public static final String DATA_TYPE = "dataType";

    /** 参数中新加值 **/
    public static final String KEY_SCREEN_ORI = "scOri";
    public static final String KEY_UA = "ua";
    public static final String KEY_WEB_UA = "webUA";
    public static final String KEY_ST_SDK_VERSION = "statSdkVer";
    public static final String KEY_ORI_DATATYPE = "oriDatatype";
    public static final String KEY_CARRIER = "carrier";

    /**
     * body keys
     */
    public static final String BODY = "body";
    public static final String CATEGORY = "category";
    public static final String REGION_OF_CN = "CN";
    /**
     * One string holding five single-quoted event names separated by commas and spaces, not an
     * array, so it is handled as a single text.
     */
    public static final String LIMIT_DELETE_EVENT_TYPE = "'cpd-app-expose', 'cpd-srh-expose', 'bd-expose', 'feeds-expose', 'sms-expose'";

    /***数据上传时上传给服务端的字段***/
    public static final String HEADERS = "headers";

    /***************************************以下是SDK 品牌字段 ************************************/
    public static final String BRAND_OF_O = Brand.O;
    public static final String BRAND_OF_P = Brand.P;
    public static final String BRAND_OF_R = Brand.R;

    /***************************************埋点品牌联邦列表 ************************************/
    public static final String PARAM_OF_2U = "2u";
    /**
     * PARAM_OF_VX_2 starts a query with '?', and PARAM_OF_VX_1 adds to an existing query with '&';
     * the choice depends on whether the URL already has a query.
     */
    public static final String PARAM_OF_2V = "2v";
    public static final String PARAM_OF_VX_1 = "&vx=";
    public static final String PARAM_OF_VX_2 = "?vx=";


    public static final String ALL_INSTALLED_PKG_NAMES = "allInstalledPkgNames";

    /***回调功能key****/
    public static final String A = "a";

    public static final String ENCODE_URI_WEATHER_DB = "Y29udGVudDovL2NvbS5vcHBvLndlYXRoZXIucHJvdmlkZXIuZGF0YS9hdHRlbnRfY2l0eQ==";

    public static final String ENCODE_ROM_VERSION = "cm8uYnVpbGQudmVyc2lvbi5vcHBvcm9t";

    // grey data aes key
    public static final String X_GRAY_DATA_AES_KEY = "GRAY_DATA_AES_KEY_PLACEHOLDER";

    public static final String PKG_NAME_OF_ENCODE_OPOS_MOB_AD = "Y29tLm9wcG8udW5pb24=";

    // miaoZhen domain
    public static final String SUFFIX_OF_MIAOZHEN_HOST = ".miaozhen.com";
    public static final String SUFFIX_OF_ADMASTER_HOST = "admaster.com.cn";

}
