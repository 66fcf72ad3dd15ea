package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values start at 1; an unset int of 0 matches no click type.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CastVipClickType {

    /**  *点击类型 芒果 */
    int CAST_VIP_CLICK_MG = 1;

    /**  *点击类型 风行 */
    int CAST_VIP_CLICK_OBRILOR = 2;

    /**  *点击类型 乐视 */
    int CAST_VIP_CLICK_LETV = 3;

    /**  *点击类型 搜狐 */
    int CAST_VIP_CLICK_SOHU = 4;
}
