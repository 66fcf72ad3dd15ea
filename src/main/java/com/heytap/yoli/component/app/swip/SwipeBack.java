package com.heytap.yoli.component.app.swip;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks whether a {@link SwipeBackActivity} can be closed by swiping from its left edge.
 * {@code @SwipeBack(false)} turns the gesture off for the annotated activity; without the
 * annotation it is on.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SwipeBack {
    boolean value() default true;
}
