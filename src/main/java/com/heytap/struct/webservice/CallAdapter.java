package com.heytap.struct.webservice;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Call adapters that {@link WebServiceFactory} adds to the Retrofit of a web service.
 * Default adds none (plain retrofit2.Call).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CallAdapter {
    CallAdapterType[] value() default {CallAdapterType.Default};

    enum CallAdapterType {
        Default,
        RxJava2
    }
}
