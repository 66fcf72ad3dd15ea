/*
 * Pay-status codes that rise with restriction, from 0 free for everyone up to 2 for a single paid
 * purchase.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilmPayStatus {
    int SINGLE_PAID = 2;//单点付费
    int FREE_FOR_VIP = 1;//会员免费
    int FREE_FOR_ALL = 0;//免费
}
