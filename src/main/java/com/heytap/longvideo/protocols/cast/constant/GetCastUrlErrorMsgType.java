/*
 * String codes for why fetching a cast link failed; being strings, they must be compared with
 * equals rather than ==.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The codes skip "2", so no constant matches that value.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GetCastUrlErrorMsgType {
    /**
     * 成功
     */
    String SUCCESS = "";
    /**
     * 没网络
     */
    String NO_NET = "0";
    /**
     * 没有登录
     */
    String NOT_LOGIN = "1";
    /**
     * 非会员或者网络会员
     */
    String AUTH_VIP_FAIL = "3";
    /**
     * 没获取到播放链接
     */
    String GET_CAST_URL_FAIL = "4";

    /**
     * 不支持当前版本投屏，需要更新
     */
    String NOT_SUPPORT_CAST = "5";

}
