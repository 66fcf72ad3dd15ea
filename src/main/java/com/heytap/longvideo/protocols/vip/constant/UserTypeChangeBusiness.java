/*
 * Declares six int codes, 0 through 5, checked by lint through the int-def annotation.
 */
package com.heytap.longvideo.protocols.vip.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权益结束时，用户的操作
 * */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        UserTypeChangeBusiness.BUSINESS_NONE,
        UserTypeChangeBusiness.BUSINESS_BUY_SINGLE,
        UserTypeChangeBusiness.BUSINESS_BUY_VIP,
        UserTypeChangeBusiness.BUSINESS_LOGIN,
        UserTypeChangeBusiness.BUSINESS_RECEIVE_VIP,
        UserTypeChangeBusiness.BUSINESS_EXCHANGE_PAGE_BACK
})
public @interface UserTypeChangeBusiness {
    // Zero matches an unset int field's default. Codes differ from the fetch-type set: buying VIP
    // is 2 here and 3 there, so values don't carry across.
    int BUSINESS_NONE = 0;
    int BUSINESS_BUY_SINGLE = 1;
    int BUSINESS_BUY_VIP = 2;
    int BUSINESS_LOGIN = 3;
    int BUSINESS_RECEIVE_VIP = 4;
    int BUSINESS_EXCHANGE_PAGE_BACK = 5;
}
