package com.heytap.struct.webservice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Base URLs of a web service, read by {@link WebServiceFactory}: each array holds two entries,
 * [https, http]. value() is the production pair and the fallback of every other environment.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BaseUrl {
    String[] value();

    String[] pre_rls() default {};

    String[] test() default {};

    String[] dev() default {};
}
