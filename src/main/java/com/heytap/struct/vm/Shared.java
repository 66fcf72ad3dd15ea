package com.heytap.struct.vm;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a ViewModel whose one instance is meant to be shared by the screens that ask for it
 * (rather than one per owner).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Shared {
    SharedType type() default SharedType.SHARED;

    enum SharedType {
        /** one instance shared by every owner */
        SHARED,
        /** one instance per owner */
        NONE
    }
}
