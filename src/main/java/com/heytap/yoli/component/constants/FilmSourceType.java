/*
 * Codes for where a film's source comes from, numbered 1 to 3, so 0 is not a defined source type.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FilmSourceType {
    int SELF_SOURCE = 1;//自采源
    int COOPERATIVE_SOURCE = 2 ;//合作源
    int THREE_PARTY_SOURCE = 3;//第三方源
}
