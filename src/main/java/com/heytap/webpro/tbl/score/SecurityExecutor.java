package com.heytap.webpro.tbl.score;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The trust score a page must hold to call the annotated executor: 0 lets any page call it,
 * higher scores only pages from trusted domains.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SecurityExecutor {
    int score() default 0;

    /** The kind of device permission the executor needs (0: none). */
    int permissionType() default 0;
}
