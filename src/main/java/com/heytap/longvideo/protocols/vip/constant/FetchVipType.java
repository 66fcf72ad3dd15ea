/*
 * Declares six int codes, 1 through 6, under an int-def annotation so lint can flag any other
 * value in an annotated int.
 */
package com.heytap.longvideo.protocols.vip.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention leaves nothing for runtime reflection; the check is static only.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        FetchVipType.TYPE_DEFAULT,
        FetchVipType.TYPE_LOGIN_IN,
        FetchVipType.TYPE_BUY_VIP,
        FetchVipType.TYPE_EXCHANGE_PAGE_BACK,
        FetchVipType.TYPE_RECEIVE_VIP,
        FetchVipType.TYPE_MINE_VIP,
})
public @interface FetchVipType {
    int TYPE_DEFAULT = 1;
    int TYPE_LOGIN_IN = 2;
    int TYPE_BUY_VIP = 3;
    int TYPE_EXCHANGE_PAGE_BACK = 4;
    int TYPE_RECEIVE_VIP = 5;
    int TYPE_MINE_VIP = 6;
}
