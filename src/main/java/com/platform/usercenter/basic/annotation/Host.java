package com.platform.usercenter.basic.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The server hosts of a request parameter class, one per environment (release, test1, test3,
 * dev); the values are kept coded in the source.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Host {
    String host_release();

    String host_test1() default "";

    String host_test3() default "";

    String host_dev() default "";
}
