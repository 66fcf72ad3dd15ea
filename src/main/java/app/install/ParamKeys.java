/*
 * Shared string keys under which request and response values are stored in the parameter maps
 * passed around this package. Several constants share one value: KEY_NAME and KEY_NAME_ALIAS are
 * both "name", KEY_AD and KEY_AD_ALIAS both "ad", and KEY_U and KEY_U_ALIAS both "u", so each pair
 * addresses one map entry. Keys are case-sensitive and go into URIs unencoded, so their exact
 * spelling is part of the protocol.
 */
package app.install;

/**
 * 公共参数key
 */

public class ParamKeys {
    /**
     * Changing a value here changes what the other side receives, since map entries are matched by
     * these literal strings.
     */
    public static final String KEY_TRACE_ID = "traceId";

    /**
     * KEY_ATD and KEY_ADT differ only in letter order; they are separate entries.
     */
    public static final String KEY_ATD = "atd";

    public static final String KEY_ADT = "adt";

    public static final String KEY_ID = "id";
    /**
     * Same value as KEY_NAME below; both read and write the single "name" entry.
     */
    public static final String KEY_NAME_ALIAS = "name";

    public static final String KEY_SPE = "spe";
    public static final String KEY_SRC = "src";
    public static final String KEY_SIZE = "size";
    public static final String KEY_CALLER = "caller";
    public static final String KEY_SAFE_CALLER = "safe_caller";
    public static final String KEY_SHARED_USER_ID = "sharedUserId";

    public static final String KEY_STYLE = "style";
    public static final String KEY_TOKEN = "token";
    /**
     * BgBizPaths reads the provider answer through the literal strings "code" and "content", which
     * match these two keys.
     */
    public static final String KEY_CODE = "code";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_CLIENT_TRACE_ID = "clientTraceId";
    public static final String KEY_UID_FOR_PKG_LIST = "uidForPkgList";
    public static final String KEY_PRE_ENTER_ID = "preEnterId";
    public static final String KEY_PRE_ENTER_MOD = "preEnterMod";
    public static final String KEY_PRE_ENTER_MOD2 = "preEnterMod2";

    public static final String KEY_CL1 = "cl1";
    public static final String KEY_CL2 = "cl2";
    public static final String KEY_CL3 = "cl3";

    public static final String KEY_IU = "iu";
    public static final String KEY_G = "g";
    public static final String KEY_BG = "bg";
    public static final String KEY_DC = "dc";
    public static final String KEY_DLD = "dld";


    public static final String KEY_ADID = "adid";
    public static final String KEY_STYLE_ID = "style_id";
    public static final String KEY_STYLE_TYPE = "style_type";
    public static final String KEY_ADPOS = "adpos";
    public static final String KEY_ADCONTENT = "adcontent";
    public static final String KEY_SAT = "sat";

    public static final String KEY_P = "p";
    public static final String KEY_CHPKG = "chpkg";

    public static final String KEY_PRE_KW = "pre_kw";
    public static final String KEY_AD = "ad";
    public static final String KEY_AC = "ac";
    public static final String KEY_FROM = "from";
    public static final String KEY_REF = "ref";
    public static final String KEY_REF_TYPE = "ref_type";
    public static final String KEY_VIEWS = "views";
    public static final String KEY_HB = "hb";
    public static final String KEY_POINT = "point";
    public static final String KEY_TAG = "tag";
    public static final String KEY_FTP = "ftp";
    public static final String KEY_RTP = "rtp";
    public static final String KEY_ABK = "abk";
    public static final String KEY_GOBACK = "goback";
    public static final String KEY_ENTER_ID = "enterId";
    public static final String KEY_ENTER_MOD = "enterMod";
    /**
     * Unlike its neighbours, this key is capitalised and hyphenated; UriParser.buildUri appends it
     * as is, since only values are URL-encoded.
     */
    public static final String KEY_EXT_MODULE = "Ext-Module";
    public static final String KEY_ENTER_MOD2 = "enterMod2";
    public static final String KEY_ACDD = "acdd";
    public static final String KEY_PB = "pb";

    public static final String KEY_M = "m";
    public static final String KEY_PK = "pk";
    public static final String KEY_NAME = "name";
    public static final String KEY_SID = "sid";

    public static final String KEY_IDS = "ids";
    public static final String KEY_NAMES = "names";
    public static final String KEY_U = "u";
    public static final String KEY_T = "t";
    public static final String KEY_TS = "ts";
    public static final String KEY_CK = "ck";
    /**
     * Named by its value rather than with a KEY_ prefix, like secret, byd, base_pkg, params and
     * action further down.
     */
    public static final String tp = "tp";

    public static final String KEY_PT = "pt";
    public static final String KEY_AID = "aid";
    public static final String KEY_PKG = "pkg";
    public static final String KEY_VID = "vid";
    public static final String KEY_MD5 = "md5";
    public static final String KEY_CS = "cs";
    /**
     * Duplicates KEY_AD; writing either one overwrites the other.
     */
    public static final String KEY_AD_ALIAS = "ad";
    public static final String KEY_ADD = "add";
    /**
     * Duplicates KEY_U, so the two cannot hold different values in one map.
     */
    public static final String KEY_U_ALIAS = "u";

    public static final String KEY_TRANSFER_STAT_DATA = "transferStatData";
    public static final String KEY_SUB_CALLER = "sub_caller";

    public static final String KEY_KW = "kw";

    public static final String KEY_PRICE = "price";
    public static final String KEY_CHARGE = "charge";
    /**
     * Plain keys v_name and v_code, separate from the oaps_version_name and oaps_version_code keys
     * in OapsRequest.
     */
    public static final String KEY_V_NAME = "v_name";
    public static final String KEY_V_CODE = "v_code";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_PRO_DESC = "pro_desc";
    public static final String KEY_PRO_NAME = "pro_name";
    public static final String KEY_CKEY = "ckey";
    public static final String KEY_CB = "cb";
    /**
     * Marked deprecated like KEY_SGTP; the key string itself is unchanged, so maps may still carry
     * it.
     */
    @Deprecated
    public static final String KEY_CAPKG = "capkg";
    public static final String KEY_BCB = "bcb";

    public static final String KEY_PRELOAD_INSTANT = "preload_instant";
    public static final String KEY_PKGS = "pkgs";
    public static final String KEY_DURL = "durl";
    public static final String KEY_ORIGIN_URI = "origin_uri";
    public static final String KEY_TK_REF = "tk_ref";
    public static final String KEY_TK_CON = "tk_con";
    public static final String KEY_AD_TRACK_CONTENT = "adTrackContent";
    public static final String KEY_TK_ID = "tk_id";
    public static final String KEY_LONG_CLICK = "long_click";
    public static final String KEY_DT_CST = "dt_cst";

    public static final String KEY_PRE_CHANNEL_PKG = "preChannelPkg";
    public static final String KEY_SHOW_NOTI = "showNoti";
    public static final String KEY_SRC_KEY = "src_key";
    @Deprecated
    public static final String KEY_SGTP = "sgtp";

    /**
     * Only the key name "secret", not a secret value.
     */
    public static final String secret = "secret";

    public static final String byd = "byd";

    public static final String KEY_BYD_MD5 = "byd_md5";

    public static final String KEY_DRT_TP = "drt_tp";


    public static final String base_pkg = "base_pkg";

    /**
     * The literal "params"; an entry under it is just another key, and this class implies no
     * nesting.
     */
    public static final String params = "params";

    public static final String action = "action";


}
