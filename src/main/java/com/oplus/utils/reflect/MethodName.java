package com.oplus.utils.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a {@link RefMethod} or {@link RefConstructor} field: the member's name when it differs from
 * the field's, and its parameter types when the name alone does not pick one member.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodName {

    String name() default "";

    Class<?>[] params() default {};
}
